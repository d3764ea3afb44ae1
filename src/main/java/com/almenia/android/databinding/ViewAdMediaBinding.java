package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.almenia.android.R;

/**
 * Binding for view_ad_media. The layout's views are added straight into the given parent, and that
 * parent becomes the binding root.
 */
public final class ViewAdMediaBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivAdMediaImage;

    @NonNull
    public final ProgressBar pbAdMediaLoading;

    @NonNull
    public final PlayerView pvAdMediaVideo;

    private ViewAdMediaBinding(@NonNull View rootView, @NonNull ImageView ivAdMediaImage,
            @NonNull ProgressBar pbAdMediaLoading, @NonNull PlayerView pvAdMediaVideo) {
        this.rootView = rootView;
        this.ivAdMediaImage = ivAdMediaImage;
        this.pbAdMediaLoading = pbAdMediaLoading;
        this.pvAdMediaVideo = pvAdMediaVideo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAdMediaBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at runtime, so a null parent is rejected here before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to parent, so they are searched for under
        // parent below.
        inflater.inflate(R.layout.view_ad_media, parent);
        // getRoot() returns the caller's parent, not a view created by this layout.
        return bind(parent);
    }

    @NonNull
    public static ViewAdMediaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_ad_media_image;
            ImageView ivAdMediaImage = ViewBindings.findChildViewById(rootView, id);
            if (ivAdMediaImage == null) {
                break missingId;
            }

            id = R.id.pb_ad_media_loading;
            ProgressBar pbAdMediaLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbAdMediaLoading == null) {
                break missingId;
            }

            id = R.id.pv_ad_media_video;
            PlayerView pvAdMediaVideo = ViewBindings.findChildViewById(rootView, id);
            if (pvAdMediaVideo == null) {
                break missingId;
            }

            return new ViewAdMediaBinding(rootView, ivAdMediaImage, pbAdMediaLoading,
                    pvAdMediaVideo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

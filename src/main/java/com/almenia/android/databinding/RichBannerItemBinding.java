/*
 * Binds the rich_banner_item layout to a typed reference for its one required child, a
 * TxRichBannerItemView. inflate builds the view tree and passes its root to bind. bind finds the
 * child and wraps it together with the root, so a missing child stops construction with an
 * exception instead of leaving a null field.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;
import com.almenia.android.widget.TxRichBannerItemView;

public final class RichBannerItemBinding implements ViewBinding {
    @NonNull
    public final TxRichBannerItemView txRichBannerItemView;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public static RichBannerItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RichBannerItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params; attaching happens
        // below and needs a non-null parent when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.rich_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private RichBannerItemBinding(@NonNull FrameLayout rootView,
            @NonNull TxRichBannerItemView txRichBannerItemView) {
        this.rootView = rootView;
        this.txRichBannerItemView = txRichBannerItemView;
    }

    @NonNull
    public static RichBannerItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup records its ID and breaks out of this labeled block to the shared
        // error path; a successful lookup returns from inside it.
        missingId: {
            TxRichBannerItemView txRichBannerItemView = ViewBindings.findChildViewById(rootView, R.id.tx_rich_banner_item_view);
            if (txRichBannerItemView == null) {
                id = R.id.tx_rich_banner_item_view;
                break missingId;
            }
            // The cast requires the root given to bind to be a FrameLayout, otherwise a
            // ClassCastException is thrown.
            return new RichBannerItemBinding((FrameLayout) rootView, txRichBannerItemView);
        }
        // The resource name, not the raw integer ID, goes into the message so the missing view can
        // be identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

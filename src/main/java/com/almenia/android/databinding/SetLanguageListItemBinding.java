/*
 * Binds the set_language_list_item layout, exposing an ImageView and a TextView under a
 * FrameLayout root. inflate builds the tree and forwards its root to bind. bind looks the two
 * children up in a fixed order and builds the binding only when both are found. If a child is
 * missing, bind throws a NullPointerException naming the first absent ID.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class SetLanguageListItemBinding implements ViewBinding {
    @NonNull
    public final ImageView ivSetLanguageListItemCheck;

    @NonNull
    public final TextView tvSetLanguageListItemName;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public static SetLanguageListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SetLanguageListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent lends layout params while attachToRoot stays false; attaching is a separate
        // step below and requires a non-null parent.
        View root = layoutInflater.inflate(R.layout.set_language_list_item, parent, false);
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

    private SetLanguageListItemBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivSetLanguageListItemCheck, @NonNull TextView tvSetLanguageListItemName) {
        this.rootView = rootView;
        this.ivSetLanguageListItemCheck = ivSetLanguageListItemCheck;
        this.tvSetLanguageListItemName = tvSetLanguageListItemName;
    }

    @NonNull
    public static SetLanguageListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The image is checked first, so if both children are missing only the image's ID is
            // reported.
            ImageView ivSetLanguageListItemCheck = ViewBindings.findChildViewById(rootView, R.id.iv_set_language_list_item_check);
            if (ivSetLanguageListItemCheck == null) {
                id = R.id.iv_set_language_list_item_check;
                break missingId;
            }
            // This lookup runs only after the image was found, because the earlier break skips it.
            TextView tvSetLanguageListItemName = ViewBindings.findChildViewById(rootView, R.id.tv_set_language_list_item_name);
            if (tvSetLanguageListItemName == null) {
                id = R.id.tv_set_language_list_item_name;
                break missingId;
            }
            // Casting to FrameLayout means bind rejects a root of any other type with a
            // ClassCastException.
            return new SetLanguageListItemBinding((FrameLayout) rootView, ivSetLanguageListItemCheck,
                    tvSetLanguageListItemName);
        }
        // The ID holds whichever lookup failed first; its resource name makes the message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

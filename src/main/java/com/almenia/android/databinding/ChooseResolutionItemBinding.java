/*
 * Typed view holder for the choose_resolution_item layout: a FrameLayout root with one required
 * ImageView and one TextView. Each public entry point ends in bind, which finds both children by
 * id below the root and passes them, with the root, to the private constructor. A missing child
 * stops construction with NullPointerException.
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

public final class ChooseResolutionItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivResolutionItem;

    @NonNull
    public final TextView tvResolutionItem;

    @NonNull
    public static ChooseResolutionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseResolutionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
            boolean attachToParent) {
        // The item is inflated detached, so the returned view is its own root. group, when given,
        // only shapes its layout params until addView attaches it, and it must be present if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.choose_resolution_item, group, false);
        if (attachToParent) {
            group.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private ChooseResolutionItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivResolutionItem,
            @NonNull TextView tvResolutionItem) {
        this.rootView = rootView;
        this.ivResolutionItem = ivResolutionItem;
        this.tvResolutionItem = tvResolutionItem;
    }

    @NonNull
    public static ChooseResolutionItemBinding bind(@NonNull View rootView) {

        // ivResolutionItem
        ImageView ivResolutionItem = ViewBindings.findChildViewById(rootView,
                R.id.iv_resolution_item);
        if (ivResolutionItem == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.iv_resolution_item)));
        }

        // tvResolutionItem
        TextView tvResolutionItem = ViewBindings.findChildViewById(rootView,
                R.id.tv_resolution_item);
        // Reached only after the image was found; the text view is checked second, so its error
        // shows only when the image exists.
        if (tvResolutionItem == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.tv_resolution_item)));
        }

        return new ChooseResolutionItemBinding((FrameLayout) rootView, ivResolutionItem, tvResolutionItem);
    }
}

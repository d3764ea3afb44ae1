/*
 * Wraps the change_line_item layout, giving typed access to its FrameLayout root, an ImageView and
 * a TextView. Callers either inflate through one of the static overloads or bind an existing view.
 * Both routes validate the two children before the private constructor stores them, so the public
 * fields are never null after construction.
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

public final class ChangeLineItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivChangeLineItemCheck;

    @NonNull
    public final TextView tvChangeLineItemName;

    @NonNull
    public static ChangeLineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
            boolean attachToParent) {
        // Attaching is deferred: the inflater gets false so it returns this layout's root, and the
        // addView below places it in group only when asked, so group must then be non-null.
        View root = inflater.inflate(R.layout.change_line_item, group, false);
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

    private ChangeLineItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivChangeLineItemCheck,
            @NonNull TextView tvChangeLineItemName) {
        this.rootView = rootView;
        this.ivChangeLineItemCheck = ivChangeLineItemCheck;
        this.tvChangeLineItemName = tvChangeLineItemName;
    }

    @NonNull
    public static ChangeLineItemBinding bind(@NonNull View rootView) {

        // ivChangeLineItemCheck
        ImageView ivChangeLineItemCheck = ViewBindings.findChildViewById(rootView,
                R.id.iv_change_line_item_check);
        // Lookups run in order, so the exception always names the first of the two ids the layout
        // lacks.
        if (ivChangeLineItemCheck == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.iv_change_line_item_check)));
        }

        // tvChangeLineItemName
        TextView tvChangeLineItemName = ViewBindings.findChildViewById(rootView,
                R.id.tv_change_line_item_name);
        if (tvChangeLineItemName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.tv_change_line_item_name)));
        }

        // Stores the given views as they are; the root cast succeeds only when the layout's top
        // element is a FrameLayout.
        return new ChangeLineItemBinding((FrameLayout) rootView, ivChangeLineItemCheck, tvChangeLineItemName);
    }
}

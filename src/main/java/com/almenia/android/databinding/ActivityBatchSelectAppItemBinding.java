/*
 * Binds the activity_batch_select_app_item layout, whose FrameLayout root holds two ImageViews and
 * two TextViews, to typed fields. The inflate overloads produce that root and delegate to bind.
 * bind finds each child by id and only then builds the instance, or throws naming the first id it
 * could not find. getRoot returns the FrameLayout itself, so callers get it without a cast.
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

/**
 * Binding implementation for inflating and accessing the views of the activity_batch_select_app_item layout.
 */
public final class ActivityBatchSelectAppItemBinding implements ViewBinding {
    /**
     * Unlike the other bindings here, the root is a FrameLayout, and both getRoot and the cast in
     * bind use that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBatchSelectAppItemCheck;

    @NonNull
    public final ImageView ivBatchSelectAppItemCover;

    @NonNull
    public final TextView tvBatchSelectAppItemName;

    @NonNull
    public final TextView tvBatchSelectAppItemPermissionOpen;

    /**
     * Only bind calls this, after all four children were found, so no field is ever null.
     */
    private ActivityBatchSelectAppItemBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivBatchSelectAppItemCheck, @NonNull ImageView ivBatchSelectAppItemCover,
            @NonNull TextView tvBatchSelectAppItemName,
            @NonNull TextView tvBatchSelectAppItemPermissionOpen) {
        this.rootView = rootView;
        this.ivBatchSelectAppItemCheck = ivBatchSelectAppItemCheck;
        this.ivBatchSelectAppItemCover = ivBatchSelectAppItemCover;
        this.tvBatchSelectAppItemName = tvBatchSelectAppItemName;
        this.tvBatchSelectAppItemPermissionOpen = tvBatchSelectAppItemPermissionOpen;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBatchSelectAppItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: no container layout params are applied and the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBatchSelectAppItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached in all cases; parent only supplies layout params. Attaching is done by
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_batch_select_app_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBatchSelectAppItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported in the exception.
        int id;
        missingId: {
            // Lookups stop at the first miss. For example, if the check icon and the name are both
            // absent, only iv_batch_select_app_item_check is reported.
            id = R.id.iv_batch_select_app_item_check;
            ImageView ivBatchSelectAppItemCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivBatchSelectAppItemCheck == null) {
                break missingId;
            }

            id = R.id.iv_batch_select_app_item_cover;
            ImageView ivBatchSelectAppItemCover = ViewBindings.findChildViewById(rootView, id);
            if (ivBatchSelectAppItemCover == null) {
                break missingId;
            }

            id = R.id.tv_batch_select_app_item_name;
            TextView tvBatchSelectAppItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvBatchSelectAppItemName == null) {
                break missingId;
            }

            id = R.id.tv_batch_select_app_item_permission_open;
            TextView tvBatchSelectAppItemPermissionOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvBatchSelectAppItemPermissionOpen == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a FrameLayout and throws
            // ClassCastException otherwise.
            return new ActivityBatchSelectAppItemBinding((FrameLayout) rootView, ivBatchSelectAppItemCheck,
                    ivBatchSelectAppItemCover, tvBatchSelectAppItemName, tvBatchSelectAppItemPermissionOpen);
        }
        // Converts the id left by the failing check into its resource name, so the message names
        // the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the batch_system_item layout, a FrameLayout root with a required ImageView and TextView,
 * to typed final fields. Inflation goes through bind, which checks both children before calling
 * the private constructor, so a returned binding never has a missing view.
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

public final class BatchSystemItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBatchSystemItemLogo;

    @NonNull
    public final TextView tvBatchSystemItemName;

    @NonNull
    public static BatchSystemItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatchSystemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
            boolean attachToParent) {
        // With attachToRoot false the inflater hands back the inflated root, not group; group only
        // supplies layout parameters until addView below attaches the root.
        View root = inflater.inflate(R.layout.batch_system_item, group, false);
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

    private BatchSystemItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBatchSystemItemLogo,
            @NonNull TextView tvBatchSystemItemName) {
        this.rootView = rootView;
        this.ivBatchSystemItemLogo = ivBatchSystemItemLogo;
        this.tvBatchSystemItemName = tvBatchSystemItemName;
    }

    @NonNull
    public static BatchSystemItemBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so after a break it names the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this block and reaches the throw below; the return
        // inside runs only when both views are found. Example: the logo is found but the name is
        // missing, so id is tv_batch_system_item_name when the exception is built.
        missingId: {
            // ivBatchSystemItemLogo
            id = R.id.iv_batch_system_item_logo;
            ImageView ivBatchSystemItemLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivBatchSystemItemLogo == null) {
                break missingId;
            }

            // tvBatchSystemItemName
            id = R.id.tv_batch_system_item_name;
            TextView tvBatchSystemItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvBatchSystemItemName == null) {
                break missingId;
            }

            return new BatchSystemItemBinding((FrameLayout) rootView, ivBatchSystemItemLogo, tvBatchSystemItemName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

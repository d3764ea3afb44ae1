/*
 * Exposes the change_line_dlg_item layout's FrameLayout root, plus one required ImageView and one
 * TextView, as final fields. The inflate overloads produce the view tree and pass it to bind. bind
 * resolves the children by id and calls the private constructor only once both exist.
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

public final class ChangeLineDlgItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivChangeLineDlgItemCheck;

    @NonNull
    public final TextView tvChangeLineDlgItemName;

    @NonNull
    public static ChangeLineDlgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeLineDlgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
            boolean attachToParent) {
        // Inflating detached returns the layout root itself. If true were passed, the inflater
        // would return group, and bind would search and cast group instead of the item.
        View root = inflater.inflate(R.layout.change_line_dlg_item, group, false);
        if (attachToParent) {
            group.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout that bind received, for adding to a hierarchy or a holder.
        return rootView;
    }

    private ChangeLineDlgItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivChangeLineDlgItemCheck,
            @NonNull TextView tvChangeLineDlgItemName) {
        this.rootView = rootView;
        this.ivChangeLineDlgItemCheck = ivChangeLineDlgItemCheck;
        this.tvChangeLineDlgItemName = tvChangeLineDlgItemName;
    }

    /**
     * Expects the root of a change_line_dlg_item view. The two children are looked up beneath it,
     * not on the root itself, and the first id not found aborts with NullPointerException naming
     * that resource.
     */
    @NonNull
    public static ChangeLineDlgItemBinding bind(@NonNull View rootView) {

        // ivChangeLineDlgItemCheck
        ImageView ivChangeLineDlgItemCheck = ViewBindings.findChildViewById(rootView,
                R.id.iv_change_line_dlg_item_check);
        if (ivChangeLineDlgItemCheck == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.iv_change_line_dlg_item_check)));
        }

        // tvChangeLineDlgItemName
        TextView tvChangeLineDlgItemName = ViewBindings.findChildViewById(rootView,
                R.id.tv_change_line_dlg_item_name);
        if (tvChangeLineDlgItemName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.tv_change_line_dlg_item_name)));
        }

        return new ChangeLineDlgItemBinding((FrameLayout) rootView, ivChangeLineDlgItemCheck, tvChangeLineDlgItemName);
    }
}

/*
 * Holds typed references into the change_ip_item layout: its FrameLayout root, an ImageView and a
 * TextView. Every instance comes from bind, either directly or through an inflate overload. bind
 * checks the views in field order and throws at the first one absent.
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

public final class ChangeIpItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivChangeIpItemCheck;

    @NonNull
    public final TextView tvChangeIpItemName;

    @NonNull
    public static ChangeIpItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeIpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
            boolean attachToParent) {
        // The third argument is false, so the call returns the item root and group acts only as a
        // source of layout parameters. Attaching is done by hand just after and needs a non-null
        // group.
        View root = inflater.inflate(R.layout.change_ip_item, group, false);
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

    private ChangeIpItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivChangeIpItemCheck,
            @NonNull TextView tvChangeIpItemName) {
        this.rootView = rootView;
        this.ivChangeIpItemCheck = ivChangeIpItemCheck;
        this.tvChangeIpItemName = tvChangeIpItemName;
    }

    @NonNull
    public static ChangeIpItemBinding bind(@NonNull View rootView) {

        // ivChangeIpItemCheck
        ImageView ivChangeIpItemCheck = ViewBindings.findChildViewById(rootView,
                R.id.iv_change_ip_item_check);
        // Because this check comes before the name lookup, a layout missing both ids reports the
        // check image first.
        if (ivChangeIpItemCheck == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.iv_change_ip_item_check)));
        }

        // tvChangeIpItemName
        TextView tvChangeIpItemName = ViewBindings.findChildViewById(rootView,
                R.id.tv_change_ip_item_name);
        if (tvChangeIpItemName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.tv_change_ip_item_name)));
        }

        // The cast assumes the layout root is a FrameLayout; a different root type raises
        // ClassCastException here.
        return new ChangeIpItemBinding((FrameLayout) rootView, ivChangeIpItemCheck, tvChangeIpItemName);
    }
}

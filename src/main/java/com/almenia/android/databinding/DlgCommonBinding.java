/*
 * Holds typed references to the dlg_common layout's views: a FrameLayout root, a LinearLayout
 * container and four text views. inflate produces the tree and delegates to bind. bind finds the
 * container, takes the root by cast, then finds the four text views, in that order. Only a
 * complete set reaches the private constructor; otherwise the first absent id is reported in the
 * thrown exception.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class DlgCommonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Declared as LinearLayout; if the view with id fl_dlg_common_main has another type, the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout flDlgCommonMain;

    /**
     * Filled with the root view itself in bind, so this and rootView are the same FrameLayout.
     */
    @NonNull
    public final FrameLayout flDlgCommonRoot;

    @NonNull
    public final TextView tvDlgCommonCancel;

    @NonNull
    public final TextView tvDlgCommonContent;

    @NonNull
    public final TextView tvDlgCommonOk;

    @NonNull
    public final TextView tvDlgCommonTitle;

    @NonNull
    public static DlgCommonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root is neither attached nor given container layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DlgCommonBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The parent is used only for layout params; attaching is done by the explicit addView
        // below.
        View root = layoutInflater.inflate(R.layout.dlg_common, viewGroup, false);
        // attachToRoot true with a null viewGroup fails on this addView.
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private DlgCommonBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout flDlgCommonMain,
            @NonNull FrameLayout flDlgCommonRoot, @NonNull TextView tvDlgCommonCancel,
            @NonNull TextView tvDlgCommonContent, @NonNull TextView tvDlgCommonOk,
            @NonNull TextView tvDlgCommonTitle) {
        this.rootView = rootView;
        this.flDlgCommonMain = flDlgCommonMain;
        this.flDlgCommonRoot = flDlgCommonRoot;
        this.tvDlgCommonCancel = tvDlgCommonCancel;
        this.tvDlgCommonContent = tvDlgCommonContent;
        this.tvDlgCommonOk = tvDlgCommonOk;
        this.tvDlgCommonTitle = tvDlgCommonTitle;
    }

    @NonNull
    public static DlgCommonBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so the error names the missing view.
        int id;
        // Breaking out of this block jumps to the error code, with id still set to the id whose
        // lookup returned null.
        missingId: {
            id = R.id.fl_dlg_common_main;
            LinearLayout flDlgCommonMain = ViewBindings.findChildViewById(rootView, id);
            if (flDlgCommonMain == null) {
                break missingId;
            }

            // The root is cast rather than looked up, since findChildViewById searches only its
            // descendants; a non-FrameLayout root throws ClassCastException here, after the
            // container was found.
            FrameLayout flDlgCommonRoot = (FrameLayout) rootView;

            id = R.id.tv_dlg_common_cancel;
            TextView tvDlgCommonCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvDlgCommonCancel == null) {
                break missingId;
            }

            id = R.id.tv_dlg_common_content;
            TextView tvDlgCommonContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDlgCommonContent == null) {
                break missingId;
            }

            id = R.id.tv_dlg_common_ok;
            TextView tvDlgCommonOk = ViewBindings.findChildViewById(rootView, id);
            if (tvDlgCommonOk == null) {
                break missingId;
            }

            id = R.id.tv_dlg_common_title;
            TextView tvDlgCommonTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDlgCommonTitle == null) {
                break missingId;
            }

            // The root is cast again for rootView, giving the same instance as flDlgCommonRoot.
            return new DlgCommonBinding((FrameLayout) rootView, flDlgCommonMain, flDlgCommonRoot,
                    tvDlgCommonCancel, tvDlgCommonContent, tvDlgCommonOk, tvDlgCommonTitle);
        }
        // Converts the failing id to its resource name for the message, e.g. tv_dlg_common_title
        // when only the last lookup misses.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

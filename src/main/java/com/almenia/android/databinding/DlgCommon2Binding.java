/*
 * Binds the dlg_common2 layout, a FrameLayout tree with two image views, a LinearLayout, an inner
 * FrameLayout and three text views, to typed fields. inflate creates the tree and passes it to
 * bind. bind looks up seven children by id and, once all are present, passes them with the root to
 * the private constructor. The root's own id is never looked up: the root view fills both rootView
 * and flDlgCommon2Root. A missing child stops bind with an exception naming the first absent id.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class DlgCommon2Binding implements ViewBinding {
    /**
     * Same object as flDlgCommon2Root; getRoot returns it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flDlgCommon2Main;

    /**
     * Not found by a child lookup: bind assigns the root view itself here, so this field and
     * rootView always refer to the same FrameLayout.
     */
    @NonNull
    public final FrameLayout flDlgCommon2Root;

    @NonNull
    public final ImageView ivDlgCommon2Close;

    @NonNull
    public final ImageView ivDlgCommon2TodayNoTip;

    @NonNull
    public final LinearLayout llDlgCommon2TodayNoTip;

    @NonNull
    public final TextView tvDlgCommon2Cancel;

    @NonNull
    public final TextView tvDlgCommon2Content;

    @NonNull
    public final TextView tvDlgCommon2Ok;

    @NonNull
    public static DlgCommon2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root has no container layout params and is not attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DlgCommon2Binding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The parent supplies layout params for the root; attaching waits for the explicit addView
        // below, hence false.
        View root = layoutInflater.inflate(R.layout.dlg_common2, viewGroup, false);
        // A null viewGroup with attachToRoot true fails here on addView.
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

    private DlgCommon2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDlgCommon2Main,
            @NonNull FrameLayout flDlgCommon2Root, @NonNull ImageView ivDlgCommon2Close,
            @NonNull ImageView ivDlgCommon2TodayNoTip, @NonNull LinearLayout llDlgCommon2TodayNoTip,
            @NonNull TextView tvDlgCommon2Cancel, @NonNull TextView tvDlgCommon2Content,
            @NonNull TextView tvDlgCommon2Ok) {
        this.rootView = rootView;
        this.flDlgCommon2Main = flDlgCommon2Main;
        this.flDlgCommon2Root = flDlgCommon2Root;
        this.ivDlgCommon2Close = ivDlgCommon2Close;
        this.ivDlgCommon2TodayNoTip = ivDlgCommon2TodayNoTip;
        this.llDlgCommon2TodayNoTip = llDlgCommon2TodayNoTip;
        this.tvDlgCommon2Cancel = tvDlgCommon2Cancel;
        this.tvDlgCommon2Content = tvDlgCommon2Content;
        this.tvDlgCommon2Ok = tvDlgCommon2Ok;
    }

    /**
     * Works on any view whose subtree holds the seven ids, not only on trees made by inflate.
     */
    @NonNull
    public static DlgCommon2Binding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so the error names the missing view.
        int id;
        // Each null lookup breaks to the error code after this block, leaving id set to the
        // failing id.
        missingId: {
            id = R.id.fl_dlg_common2_main;
            FrameLayout flDlgCommon2Main = ViewBindings.findChildViewById(rootView, id);
            if (flDlgCommon2Main == null) {
                break missingId;
            }

            // The root is taken by cast because findChildViewById searches only below the root; a
            // root that is not a FrameLayout throws ClassCastException here, after the first
            // lookup has succeeded.
            FrameLayout flDlgCommon2Root = (FrameLayout) rootView;

            id = R.id.iv_dlg_common2_close;
            ImageView ivDlgCommon2Close = ViewBindings.findChildViewById(rootView, id);
            if (ivDlgCommon2Close == null) {
                break missingId;
            }

            id = R.id.iv_dlg_common2_today_no_tip;
            ImageView ivDlgCommon2TodayNoTip = ViewBindings.findChildViewById(rootView, id);
            if (ivDlgCommon2TodayNoTip == null) {
                break missingId;
            }

            id = R.id.ll_dlg_common2_today_no_tip;
            LinearLayout llDlgCommon2TodayNoTip = ViewBindings.findChildViewById(rootView, id);
            if (llDlgCommon2TodayNoTip == null) {
                break missingId;
            }

            id = R.id.tv_dlg_common2_cancel;
            TextView tvDlgCommon2Cancel = ViewBindings.findChildViewById(rootView, id);
            if (tvDlgCommon2Cancel == null) {
                break missingId;
            }

            id = R.id.tv_dlg_common2_content;
            TextView tvDlgCommon2Content = ViewBindings.findChildViewById(rootView, id);
            if (tvDlgCommon2Content == null) {
                break missingId;
            }

            id = R.id.tv_dlg_common2_ok;
            TextView tvDlgCommon2Ok = ViewBindings.findChildViewById(rootView, id);
            if (tvDlgCommon2Ok == null) {
                break missingId;
            }

            // The root is cast a second time here, so rootView and flDlgCommon2Root are the same
            // instance.
            return new DlgCommon2Binding((FrameLayout) rootView, flDlgCommon2Main, flDlgCommon2Root,
                    ivDlgCommon2Close, ivDlgCommon2TodayNoTip, llDlgCommon2TodayNoTip,
                    tvDlgCommon2Cancel, tvDlgCommon2Content, tvDlgCommon2Ok);
        }
        // Reports the resource name of the first child that was not found, e.g. tv_dlg_common2_ok
        // when only the last lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

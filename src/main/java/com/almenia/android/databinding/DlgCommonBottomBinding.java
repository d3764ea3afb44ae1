/*
 * Binds the dlg_common_bottom layout, whose root is a DialogCardLayout, to typed fields for a
 * ConstraintLayout, two image views, two LinearLayouts and four text views. inflate builds the
 * tree and calls bind, which resolves the nine children by id in declaration order. The root is
 * cast only while constructing the binding, after every lookup succeeded. No field other than
 * rootView holds the root, and it is reached only through getRoot. A missing child aborts bind
 * with the first absent id's resource name in the exception message.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.DialogCardLayout;
import com.almenia.android.R;

public final class DlgCommonBottomBinding implements ViewBinding {
    /**
     * Reached only through getRoot; bind requires the root to be a DialogCardLayout, and a root of
     * any other type throws ClassCastException at construction.
     */
    @NonNull
    private final DialogCardLayout rootView;

    @NonNull
    public final ConstraintLayout clDlgCommonBottomCard;

    @NonNull
    public final ImageView ivDlgCommonBottomClose;

    @NonNull
    public final ImageView ivDlgCommonBottomTodayNoTip;

    @NonNull
    public final LinearLayout layoutDlgCommonBottom;

    @NonNull
    public final LinearLayout llDlgCommonBottomTodayNoTip;

    @NonNull
    public final TextView tvDlgCommonBottomCancel;

    @NonNull
    public final TextView tvDlgCommonBottomContent;

    @NonNull
    public final TextView tvDlgCommonBottomOk;

    @NonNull
    public final TextView tvDlgCommonBottomTitle;

    @NonNull
    public static DlgCommonBottomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToRoot true the returned binding's root is already a child of viewGroup; with
     * false the caller must add it.
     */
    @NonNull
    public static DlgCommonBottomBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The parent lets the inflater build layout params for the root; false defers attaching to
        // the addView below.
        View root = layoutInflater.inflate(R.layout.dlg_common_bottom, viewGroup, false);
        // A null viewGroup here fails on addView, so attachToRoot true requires a parent.
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public DialogCardLayout getRoot() {
        return rootView;
    }

    private DlgCommonBottomBinding(@NonNull DialogCardLayout rootView,
            @NonNull ConstraintLayout clDlgCommonBottomCard,
            @NonNull ImageView ivDlgCommonBottomClose,
            @NonNull ImageView ivDlgCommonBottomTodayNoTip,
            @NonNull LinearLayout layoutDlgCommonBottom,
            @NonNull LinearLayout llDlgCommonBottomTodayNoTip,
            @NonNull TextView tvDlgCommonBottomCancel,
            @NonNull TextView tvDlgCommonBottomContent, @NonNull TextView tvDlgCommonBottomOk,
            @NonNull TextView tvDlgCommonBottomTitle) {
        this.rootView = rootView;
        this.clDlgCommonBottomCard = clDlgCommonBottomCard;
        this.ivDlgCommonBottomClose = ivDlgCommonBottomClose;
        this.ivDlgCommonBottomTodayNoTip = ivDlgCommonBottomTodayNoTip;
        this.layoutDlgCommonBottom = layoutDlgCommonBottom;
        this.llDlgCommonBottomTodayNoTip = llDlgCommonBottomTodayNoTip;
        this.tvDlgCommonBottomCancel = tvDlgCommonBottomCancel;
        this.tvDlgCommonBottomContent = tvDlgCommonBottomContent;
        this.tvDlgCommonBottomOk = tvDlgCommonBottomOk;
        this.tvDlgCommonBottomTitle = tvDlgCommonBottomTitle;
    }

    /**
     * Accepts any view whose subtree contains the nine ids, not only a tree made by inflate.
     */
    @NonNull
    public static DlgCommonBottomBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so the error names the missing view.
        int id;
        // Each null lookup breaks out of this block to the error code, with id left at the id that
        // failed.
        missingId: {
            id = R.id.cl_dlg_common_bottom_card;
            // The assignment also checks the type: a view with this id that is not a
            // ConstraintLayout throws ClassCastException instead of reaching the missing-view
            // path.
            ConstraintLayout clDlgCommonBottomCard = ViewBindings.findChildViewById(rootView, id);
            if (clDlgCommonBottomCard == null) {
                break missingId;
            }

            id = R.id.iv_dlg_common_bottom_close;
            ImageView ivDlgCommonBottomClose = ViewBindings.findChildViewById(rootView, id);
            if (ivDlgCommonBottomClose == null) {
                break missingId;
            }

            id = R.id.iv_dlg_common_bottom_today_no_tip;
            ImageView ivDlgCommonBottomTodayNoTip = ViewBindings.findChildViewById(rootView, id);
            if (ivDlgCommonBottomTodayNoTip == null) {
                break missingId;
            }

            id = R.id.layout_dlg_common_bottom;
            LinearLayout layoutDlgCommonBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutDlgCommonBottom == null) {
                break missingId;
            }

            // Holds the row with the today-no-tip image; both are looked up separately, so each
            // must carry its own id.
            id = R.id.ll_dlg_common_bottom_today_no_tip;
            LinearLayout llDlgCommonBottomTodayNoTip = ViewBindings.findChildViewById(rootView, id);
            if (llDlgCommonBottomTodayNoTip == null) {
                break missingId;
            }

            id = R.id.tv_dlg_common_bottom_cancel;
            TextView tvDlgCommonBottomCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvDlgCommonBottomCancel == null) {
                break missingId;
            }

            id = R.id.tv_dlg_common_bottom_content;
            TextView tvDlgCommonBottomContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDlgCommonBottomContent == null) {
                break missingId;
            }

            id = R.id.tv_dlg_common_bottom_ok;
            TextView tvDlgCommonBottomOk = ViewBindings.findChildViewById(rootView, id);
            if (tvDlgCommonBottomOk == null) {
                break missingId;
            }

            id = R.id.tv_dlg_common_bottom_title;
            TextView tvDlgCommonBottomTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDlgCommonBottomTitle == null) {
                break missingId;
            }

            // The root cast comes last, so a missing child is reported before a wrong root type
            // would be.
            return new DlgCommonBottomBinding((DialogCardLayout) rootView, clDlgCommonBottomCard,
                    ivDlgCommonBottomClose, ivDlgCommonBottomTodayNoTip, layoutDlgCommonBottom,
                    llDlgCommonBottomTodayNoTip, tvDlgCommonBottomCancel, tvDlgCommonBottomContent,
                    tvDlgCommonBottomOk, tvDlgCommonBottomTitle);
        }
        // The message names the first child not found, e.g. cl_dlg_common_bottom_card when that
        // first lookup fails, since later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the dlg_notice_permission layout to typed fields: the inflate methods build the tree, and
 * bind looks up a FrameLayout and two TextViews by id under a DialogCardLayout root before
 * constructing the instance. A missing child stops binding with a NullPointerException naming its
 * resource, so every public field is non-null once an instance exists.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.DialogCardLayout;
import com.almenia.android.R;

public final class DlgNoticePermissionBinding implements ViewBinding {
    @NonNull
    private final DialogCardLayout rootView;

    @NonNull
    public final FrameLayout flNoticePermissionDlgMain;

    /**
     * Same object as rootView; bind casts the layout root once and passes it for both.
     */
    @NonNull
    public final DialogCardLayout flNoticePermissionDlgRoot;

    @NonNull
    public final TextView tvNoticecAgree;

    @NonNull
    public final TextView tvNoticecDisagree;

    private DlgNoticePermissionBinding(@NonNull DialogCardLayout rootView,
            @NonNull FrameLayout flNoticePermissionDlgMain,
            @NonNull DialogCardLayout flNoticePermissionDlgRoot,
            @NonNull TextView tvNoticecAgree, @NonNull TextView tvNoticecDisagree) {
        this.rootView = rootView;
        this.flNoticePermissionDlgMain = flNoticePermissionDlgMain;
        this.flNoticePermissionDlgRoot = flNoticePermissionDlgRoot;
        this.tvNoticecAgree = tvNoticecAgree;
        this.tvNoticecDisagree = tvNoticecDisagree;
    }

    @Override
    @NonNull
    public DialogCardLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgNoticePermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent supplies layout params; attachToParent true with a null parent fails at
     * addView.
     */
    @NonNull
    public static DlgNoticePermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dlg_notice_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgNoticePermissionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is not found.
        int id;
        missingId: {
            // The main container is looked up before the root is cast, so a layout missing
            // fl_notice_permission_dlg_main reports that id even when its root is not a
            // DialogCardLayout.
            id = R.id.fl_notice_permission_dlg_main;
            FrameLayout flNoticePermissionDlgMain = ViewBindings.findChildViewById(rootView, id);
            if (flNoticePermissionDlgMain == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is of another type; this line runs only once
            // the main container has been found.
            DialogCardLayout flNoticePermissionDlgRoot = (DialogCardLayout) rootView;

            id = R.id.tv_noticec_agree;
            TextView tvNoticecAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticecAgree == null) {
                break missingId;
            }

            id = R.id.tv_noticec_disagree;
            TextView tvNoticecDisagree = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticecDisagree == null) {
                break missingId;
            }

            return new DlgNoticePermissionBinding((DialogCardLayout) rootView,
                    flNoticePermissionDlgMain, flNoticePermissionDlgRoot, tvNoticecAgree,
                    tvNoticecDisagree);
        }
        // Builds the message from the last id tried; a missing disagree text yields a name ending
        // in id/tv_noticec_disagree.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

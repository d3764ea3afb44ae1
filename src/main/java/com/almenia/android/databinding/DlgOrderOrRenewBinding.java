/*
 * Binds the dlg_order_or_renew layout: a DialogCardLayout root holding a LinearLayout and three
 * TextViews for buy, renew and update. inflate produces the tree and calls bind, which casts the
 * root, finds each child by id in a fixed order and then builds an instance with final fields. A
 * missing child throws a NullPointerException naming its resource id, so callers never see a
 * partly bound object.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.DialogCardLayout;
import com.almenia.android.R;

public final class DlgOrderOrRenewBinding implements ViewBinding {
    @NonNull
    private final DialogCardLayout rootView;

    /**
     * Holds the same view as rootView; it is the layout root itself, not a child found by id.
     */
    @NonNull
    public final DialogCardLayout flDlgBuyOrRenewRoot;

    @NonNull
    public final LinearLayout llDlgBuyOrRenewMain;

    @NonNull
    public final TextView tvDlgOrderOrRenewToBuy;

    @NonNull
    public final TextView tvDlgOrderOrRenewToRenew;

    @NonNull
    public final TextView tvDlgOrderOrRenewToUpdate;

    private DlgOrderOrRenewBinding(@NonNull DialogCardLayout rootView,
            @NonNull DialogCardLayout flDlgBuyOrRenewRoot, @NonNull LinearLayout llDlgBuyOrRenewMain,
            @NonNull TextView tvDlgOrderOrRenewToBuy, @NonNull TextView tvDlgOrderOrRenewToRenew,
            @NonNull TextView tvDlgOrderOrRenewToUpdate) {
        this.rootView = rootView;
        this.flDlgBuyOrRenewRoot = flDlgBuyOrRenewRoot;
        this.llDlgBuyOrRenewMain = llDlgBuyOrRenewMain;
        this.tvDlgOrderOrRenewToBuy = tvDlgOrderOrRenewToBuy;
        this.tvDlgOrderOrRenewToRenew = tvDlgOrderOrRenewToRenew;
        this.tvDlgOrderOrRenewToUpdate = tvDlgOrderOrRenewToUpdate;
    }

    @Override
    @NonNull
    public DialogCardLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root without a parent or parent-derived layout params, so the caller must attach
     * it.
     */
    @NonNull
    public static DlgOrderOrRenewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgOrderOrRenewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root, which bind needs; a non-null
        // parent still shapes the layout params.
        View root = inflater.inflate(R.layout.dlg_order_or_renew, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgOrderOrRenewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is not found.
        int id;
        missingId: {
            // A root that is not a DialogCardLayout fails here with ClassCastException before any
            // child lookup.
            DialogCardLayout flDlgBuyOrRenewRoot = (DialogCardLayout) rootView;

            id = R.id.ll_dlg_buy_or_renew_main;
            LinearLayout llDlgBuyOrRenewMain = ViewBindings.findChildViewById(rootView, id);
            if (llDlgBuyOrRenewMain == null) {
                break missingId;
            }

            // The three action texts are checked in the order buy, renew, update; if renew and
            // update are both absent, only tv_dlg_order_or_renew_to_renew is named in the error.
            id = R.id.tv_dlg_order_or_renew_to_buy;
            TextView tvDlgOrderOrRenewToBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvDlgOrderOrRenewToBuy == null) {
                break missingId;
            }

            id = R.id.tv_dlg_order_or_renew_to_renew;
            TextView tvDlgOrderOrRenewToRenew = ViewBindings.findChildViewById(rootView, id);
            if (tvDlgOrderOrRenewToRenew == null) {
                break missingId;
            }

            id = R.id.tv_dlg_order_or_renew_to_update;
            TextView tvDlgOrderOrRenewToUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvDlgOrderOrRenewToUpdate == null) {
                break missingId;
            }

            return new DlgOrderOrRenewBinding((DialogCardLayout) rootView, flDlgBuyOrRenewRoot,
                    llDlgBuyOrRenewMain, tvDlgOrderOrRenewToBuy, tvDlgOrderOrRenewToRenew,
                    tvDlgOrderOrRenewToUpdate);
        }
        // Reached only through a break, so id holds the id whose lookup returned null;
        // getResourceName yields its full package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

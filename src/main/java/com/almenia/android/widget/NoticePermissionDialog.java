/*
 * Hosts the notification-permission prompt as a fragment-managed dialog. onCreateDialog builds a
 * PermissionDialog describing the POST_NOTIFICATIONS permission and hands it the callback stored
 * by setCallback, so setCallback must run before the dialog is created to have any effect. onStart
 * stretches the window to fill the screen with a translucent backdrop and an enter/exit animation.
 * ImmersionBar styling applied when the dialog shows is released in onDestroy.
 */
package com.almenia.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.gyf.immersionbar.ImmersionBar;
import com.almenia.android.R;

import com.evvario.permission.PermissionItem;

import app.permission.PermissionGroups;

public class NoticePermissionDialog extends DialogFragment {
    private PermissionDialog.PermissionDialogCallBack callback;

    public NoticePermissionDialog() {
    }

    @Override
    public void dismiss() {
        super.dismiss();
        this.callback = null;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = this.getContext();
        // Without an attached context no PermissionDialog can be built, so the default dialog is
        // returned.
        if (context == null) {
            return super.onCreateDialog(savedInstanceState);
        } else {
            PermissionDialog dlg = new PermissionDialog(context, new PermissionItem(PermissionGroups.getPermissionGroupName("android.permission.POST_NOTIFICATIONS"), PermissionGroups.getPermissionDescription(this.getContext(), "android.permission.POST_NOTIFICATIONS")));
            if (this.callback != null) {
                dlg.setCallBack(this.callback);
            }

            // Status and navigation bar icons are switched to dark once the window is visible.
            dlg.setOnShowListener((dialog) -> {
                ImmersionBar.with(NoticePermissionDialog.this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
            });
            return dlg;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ImmersionBar.destroy(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#b0000000")));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setWindowAnimations(R.style.dlg_in_out_anim);
            }
        }
    }

    public void setCallback(PermissionDialog.PermissionDialogCallBack callback) {
        this.callback = callback;
    }
}

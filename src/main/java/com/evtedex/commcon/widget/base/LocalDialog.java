/*
 * Base dialog that must be built from an Activity context. That context is kept in mActivity so
 * toasts and the wait dialog can be posted to the activity's UI thread. Closing this dialog
 * through dismiss also closes any wait dialog it opened.
 */
package com.evtedex.commcon.widget.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtedex.commcon.widget.dlg.WaitDialog;
import com.hjq.toast.Toaster;
import com.lib.base.widget.dialog.BaseDialog;

public abstract class LocalDialog extends BaseDialog {


    /**
     * Set by casting the constructor's context, so any context that is not itself an Activity
     * throws ClassCastException during construction.
     */
    protected Activity mActivity;

    public LocalDialog(@NonNull Context context) {
        super(context);
        this.mActivity = (Activity) context;
    }

    public LocalDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mActivity = (Activity) context;
    }


    public LocalDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mActivity = (Activity) context;
    }


    /**
     * Holds only the dialog from the latest showWait, and dismissWait sets it back to null, so a
     * repeated dismissWait does nothing.
     */
    private WaitDialog mWaitDialog;

    public  void showToast(String msg){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toaster.show(msg);
            }
        });
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first, and the wait dialog is then closed by a runnable posted to
        // mActivity's UI thread.
        super.dismiss();
        dismissWait();
    }

    public void showWait(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWaitDialog=WaitDialog.showDialog(mActivity);
            }
        });
    }

    public void dismissWait(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWaitDialog!=null) {
                    mWaitDialog.dismiss();
                    mWaitDialog=null;
                }
            }
        });
    }
}

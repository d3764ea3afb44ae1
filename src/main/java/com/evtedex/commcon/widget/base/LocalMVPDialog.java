/*
 * MVP version of the local dialog. It must be built from an Activity context and posts toasts and
 * its wait dialog to that activity's UI thread. Dismissing the dialog itself also closes the wait
 * dialog.
 */
package com.evtedex.commcon.widget.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtedex.commcon.widget.dlg.WaitDialog;
import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.MvpDialog;
import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public abstract   class LocalMVPDialog<P extends BasePresenter<V>,V extends BaseView2> extends MvpDialog<P,V> {

    /**
     * Cast from the constructor's context, so a context that is not an Activity fails with
     * ClassCastException.
     */
    protected Activity mActivity;

    public LocalMVPDialog(@NonNull Context context) {
        super(context);
        this.mActivity = (Activity) context;
    }

    public LocalMVPDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mActivity = (Activity) context;
    }


    public LocalMVPDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mActivity = (Activity) context;
    }


    /**
     * Holds the last WaitDialog from showWait; dismissWait sets it back to null, so repeated
     * dismisses do nothing.
     */
    private WaitDialog mWaitDialog;

    public void showToast(final String msg) {
        // Unlike in the MVP activity and fragments, an empty or null message is not filtered here
        // and is passed on to Toaster.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toaster.show(msg);
            }
        });
    }

    @Override
    public void dismiss() {
        // super.dismiss runs before the wait dialog is dismissed by the posted runnable.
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

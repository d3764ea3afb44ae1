/*
 * Base MVP custom view that shows toasts and a wait dialog through its context, which works only
 * when that context is an Activity; with any other context these calls do nothing. The work is
 * posted to that activity's UI thread, and detaching the view from its window closes any wait
 * dialog it opened.
 */
package com.evtedex.commcon.widget.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtedex.commcon.widget.dlg.WaitDialog;
import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.BaseMVPView;
import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public abstract  class LocalMVPView<P extends BasePresenter<V>,V extends BaseView2> extends BaseMVPView<P,V> {

    /**
     * Holds the last dialog opened by showWait; it is null when none has been opened or after
     * dismissWait.
     */
    private WaitDialog mWaitDialog;


    public LocalMVPView(@NonNull Context context) {
        super(context);
    }

    public LocalMVPView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalMVPView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示toast
     */
    public void showToast(final String msg) {
        if (TextUtils.isEmpty(msg)){
            return;
        }
        // A context that is not itself an Activity, including a wrapper around one, fails this
        // check, and no toast is shown.
        if (getContext() instanceof Activity){
            ((Activity)getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toaster.show(msg);
                }
            });
        }
    }

    /**
     * 显示等待框
     */
    public void showWait(){
        if (getContext() instanceof Activity){
        ((Activity)getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWaitDialog=WaitDialog.showDialog((Activity)getContext());
            }
        });
        }
    }

    /**
     * 隐藏等待框
     */
    public void dismissWait(){
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mWaitDialog != null) {
                        mWaitDialog.dismiss();
                        mWaitDialog = null;
                    }
                }
            });
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching is this view's teardown point, so the wait dialog is closed here, after super.
        dismissWait();
    }
}

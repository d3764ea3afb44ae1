/*
 * Base activity for non-MVP pages: it styles the status bar with ImmersionBar, shows toasts
 * through Toaster, and keeps the wait dialog it opens so that teardown can close it. showWait and
 * dismissWait both run their work on the UI thread, so background code may call them, and
 * onDestroy calls dismissWait last.
 */
package com.evtedex.commcon.widget.base;

import com.evtedex.commcon.R;
import com.evtedex.commcon.widget.dlg.WaitDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.BaseActivity;

public abstract  class LocalActivity extends BaseActivity {


    /**
     * Holds the last dialog returned by WaitDialog.showDialog; it is null when no dialog has been
     * opened or after dismissWait has run.
     */
    private WaitDialog mWaitDialog;

    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforeInitView();
    }

    @Override
    public void initView() {
        //状态栏的设定
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
    }


    public void showToast(String text){
        Toaster.show(text);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, and runOnUiThread runs it at once when onDestroy is already
        // on the main thread.
        dismissWait();
    }




    public void showWait(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWaitDialog=WaitDialog.showDialog(LocalActivity.this);
            }
        });
    }

    public void dismissWait(){
        runOnUiThread(new Runnable() {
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

/*
 * Base MVP fragment that also serves as the PageReloadListener for an optional page-load
 * controller. initView wraps the view from getPageContentView in a LoadViewImp and builds a
 * DevicesContract around it; a subclass that returns null gets no controller. Toasts skip null or
 * empty text. Toast and wait dialog calls are posted to the host activity's UI thread, and
 * onDestroyView closes the wait dialog.
 */
package com.evtedex.commcon.widget.base;

import android.text.TextUtils;
import android.view.View;

import com.evtedex.commcon.widget.dlg.WaitDialog;
import com.evtedex.commcon.widget.pageload.DevicesContract;
import com.evtedex.commcon.widget.pageload.LoadViewImp;
import com.evtedex.commcon.widget.pageload.PageReloadListener;
import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public abstract class LocalMVPFragment<P extends BasePresenter<V>,V extends BaseView2>
        extends BaseMVPFragment<P,V> implements PageReloadListener {


    /**
     * Protected, so subclasses can read or replace the dialog that showWait stores and dismissWait
     * clears.
     */
    protected WaitDialog mWaitDialog;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 显示toast
     */
    @Override
    public void showToast(final String msg) {
        if (TextUtils.isEmpty(msg)){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toaster.show(msg);
            }
        });
    }

    /**
     * 显示等待框
     */
    @Override
    public void showWait(){
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWaitDialog=WaitDialog.showDialog(getActivity());
            }
        });
    }

    /**
     * 隐藏等待框
     */
    @Override
    public void dismissWait(){
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWaitDialog!=null) {
                    mWaitDialog.dismiss();
                    mWaitDialog=null;
                }
            }
        });
    }

    @Override
    public void initView() {
        View view = getPageContentView();
        if (null != view) {
            mLoadSeverImp = new DevicesContract(
                    new LoadViewImp(getContext(), view),
                    this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissWait();
    }


    /**
     * Stays null unless getPageContentView returned a view when initView ran.
     */
    protected DevicesContract mLoadSeverImp;
    public View getPageContentView(){
        return null;
    }

    /**
     * Receives reloads for the DevicesContract built in initView, which gets this fragment as its
     * listener; the default body does nothing.
     */
    @Override
    public void onPageReload(View view) {

    }
}

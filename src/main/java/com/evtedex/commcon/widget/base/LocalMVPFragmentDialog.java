/*
 * Base MVP dialog fragment shown frameless with the dlg_defualt style. onStart lays it out as a
 * bottom-anchored window of getWidth by getHeight, with a transparent background and no dimming.
 * Like the MVP fragment, it can wrap getPageContentView in a DevicesContract during initView and
 * acts as that controller's PageReloadListener. Toasts skip null or empty text. Toast and wait
 * dialog calls are posted to the host activity's UI thread, and onDestroyView closes the wait
 * dialog.
 */
package com.evtedex.commcon.widget.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.evtedex.commcon.R;
import com.evtedex.commcon.widget.dlg.WaitDialog;
import com.evtedex.commcon.widget.pageload.DevicesContract;
import com.evtedex.commcon.widget.pageload.LoadViewImp;
import com.evtedex.commcon.widget.pageload.PageReloadListener;
import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.BaseMVPFragmentDialog;
import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public abstract  class LocalMVPFragmentDialog<P extends BasePresenter<V>,V extends BaseView2>
        extends BaseMVPFragmentDialog<P,V> implements PageReloadListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // The style must be set before DialogFragment creates its dialog, which is why this
        // happens in onCreate and not in onStart.
        setStyle(STYLE_NO_FRAME, R.style.dlg_defualt);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Changes made to these attributes take effect once they are passed back through
        // setAttributes at the end of onStart.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        attributes.width=getWidth();
        attributes.height =getHeight();
        attributes.gravity= Gravity.BOTTOM;
        attributes.dimAmount=0.0f;
        window.setAttributes(attributes);
    }

    /**
     * Subclasses return the window height, either in pixels or as a ViewGroup.LayoutParams
     * constant; the width defaults to MATCH_PARENT.
     */
    public abstract int getHeight();

    public int getWidth(){
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 显示toast
     */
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




    @Override
    public void initView() {
        View view = getPageContentView();
        if (null != view) {
            // Built only when getPageContentView returns a view; otherwise mLoadSeverImp stays
            // null.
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


    protected DevicesContract mLoadSeverImp;
    public View getPageContentView(){
        return null;
    }

    @Override
    public void onPageReload(View view) {

    }
    /**
     * Holds only the dialog from the latest showWait; it is null again after dismissWait runs.
     */
    private WaitDialog mWaitDialog;

    public void showWait(){
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWaitDialog=WaitDialog.showDialog(getActivity());
            }
        });
    }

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

}

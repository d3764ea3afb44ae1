/*
 * Shows a full-screen, non-cancelable dialog with a close icon and two root options, and reports
 * the chosen option to a caller-supplied callback before closing. The app-level option can be
 * hidden at construction. The base dialog runs its hooks in turn: doSomethingBeforeInitView sets
 * the screen scaling, initView finds the views, initData applies the hide flag and initListener
 * routes every click to onClick.
 */
package com.almenia.android.ui.function.yunphone;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;

import java.lang.ref.WeakReference;

import me.jessyan.autosize.AutoSizeConfig;

public class OpenSysRootDlg extends MvpDialog<OpenSysRootContract.Presenter, OpenSysRootContract.View> implements OpenSysRootContract.View, View.OnClickListener {

    private ImageView ivClose;
    private TextView tvAppRoot,tvSysRoot;

    private boolean hideAppRoot = false;

    @Override
    public OpenSysRootContract.Presenter getPresenter() {
        return new OpenSysRootPresenter();
    }

    /**
     * Held weakly, so the dialog does not keep the caller alive; once the caller is collected, the
     * option clicks only dismiss.
     */
    private WeakReference<CallBack> mCallBack;
    public interface CallBack {
        void appClick();
        void sysClick();
    }

    public OpenSysRootDlg(@NonNull Context context, boolean hideAppRoot, CallBack callback) {
        // The base dialog reads isFullDialog, so it is set here in the constructor, before any of
        // the init hooks can run.
        super(context, R.style.dialog_style1);
        mCallBack = new WeakReference<>(callback);
        this.context = context;
        this.hideAppRoot = hideAppRoot;
        this.isFullDialog = true;
    }

    private Context context;


    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();

        // The design size is swapped by orientation: landscape uses 780×360 dp and portrait uses
        // 360×780 dp. It is set on the shared AutoSizeConfig instance, so later screens see the
        // same value.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);
        }else {
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        }
        // With back and outside touches both disabled, the only ways to close the dialog are the
        // three views handled in onClick.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);


    }

    @Override
    public void dismissWait() {

    }
    @Override
    public int getLayoutId() {
        return R.layout.dlg_open_sys_root;
    }

    @Override
    public OpenSysRootContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // This reads tvAppRoot, so initView must already have run. GONE removes the option from
        // the layout instead of leaving an empty gap.
        tvAppRoot.setVisibility(hideAppRoot?View.GONE:View.VISIBLE);


    }

    @Override
    public void initListener() {
        ivClose.setOnClickListener(this);
        tvAppRoot.setOnClickListener(this);
        tvSysRoot.setOnClickListener(this);
    }

    @Override
    public void initView() {

        ivClose = findViewById(R.id.iv_root_close);
        tvAppRoot = findViewById(R.id.tv_app_root);
        tvSysRoot = findViewById(R.id.tv_sys_root);

    }

    @Override
    public void setInfo() {

    }

    @Override
    public void showWait() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Every matched view ends in dismiss(). For the two options, the callback fires first,
        // while the dialog is still showing.
        if (id == R.id.iv_root_close) {
            dismiss();
        } else if (id == R.id.tv_app_root) {
            if(mCallBack != null && mCallBack.get() != null){
                mCallBack.get().appClick();
            }
            dismiss();
        } else if (id == R.id.tv_sys_root) {
            if(mCallBack != null && mCallBack.get() != null){
                mCallBack.get().sysClick();
            }
            dismiss();
        }

    }
}

/*
 * Shows a full-screen dialog with a device order number passed in at construction, and closes it
 * when the user taps the backdrop, the close icon or the OK label. The back key and outside
 * touches cannot cancel it, so those three views are the only ways out. Views are looked up in
 * initView, filled in initData and wired in initListener. Its presenter does nothing, and the wait
 * and toast hooks are left empty.
 */
package com.almenia.android.ui.function.mime;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;

public class AuthorizationCodeSuccessDialog extends MvpDialog<AuthorizationCodeSuccessContract.Presenter,AuthorizationCodeSuccessContract.View> implements AuthorizationCodeSuccessContract.View,View.OnClickListener {
    private Context context;
    /**
     * Order number to display; read only by initData.
     */
    private long DeviceOrderID ;
    private FrameLayout flRoot;
    private LinearLayout llMain;
    private ImageView ivClose;
    private TextView tvOk;
    private TextView tvOrderID;
    @Override
    public AuthorizationCodeSuccessContract.Presenter getPresenter() {
        return new AuthorizationCodeSuccessPresenter();
    }

    public AuthorizationCodeSuccessDialog(@NonNull Context context, long DeviceOrderID) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
        this.DeviceOrderID =DeviceOrderID;
    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_ac_success;
    }

    @Override
    public AuthorizationCodeSuccessContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Concatenation turns the long into text, e.g. 1024 becomes "1024"; tvOrderID must already
        // be found by initView.
        tvOrderID.setText(""+DeviceOrderID);
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        // The main panel gets a listener with no case in onClick, so taps inside it are consumed
        // and do nothing instead of reaching the root and dismissing.
        llMain.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        flRoot.setOnClickListener(this);
        tvOk.setOnClickListener(this);

    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_ac_success_root);
        llMain= findViewById(R.id.ll_dlg_ac_success_main);
        ivClose = findViewById(R.id.iv_dlg_ac_success_close);

        tvOrderID= findViewById(R.id.tv_dlg_ac_success_orderid);
        tvOk = findViewById(R.id.iv_dlg_ac_success_ok);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_dlg_ac_success_root:
            case R.id.iv_dlg_ac_success_close:
            case R.id.iv_dlg_ac_success_ok:
                dismiss();
                break;
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showWait() {

    }
}

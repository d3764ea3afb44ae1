/*
 * Shows a titled confirm dialog with cancel and ok buttons. It always uses the fullscreen_dialog
 * style with isFullDialog set, and back presses and system outside-touch cancels are disabled.
 * Taps on cancel or on the root report cancel, and taps on ok report commit; each then dismisses,
 * and a null listener is skipped. It uses the CommonDialog2 contract and presenter, but its
 * setIsTodayTip does nothing.
 */
package com.almenia.android.ui.function.common;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;

/**
 * 带标题的通用对话框
 */
public class CommonDialog3 extends MvpDialog<CommonDialog2Contract.Presenter, CommonDialog2Contract.View> implements CommonDialog2Contract.View, View.OnClickListener {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvOk;


    private FrameLayout flRoot;
    private LinearLayout llMain;


    private Context context;
    private CommonDialogListener listener;
    private String title;
    private String content;
    private String okText;
    private String cancelText;
    /**
     * When this is true, initData paints the root a semi-transparent black; otherwise the layout's
     * own background stays.
     */
    private boolean isBgBlack=false;
    public CommonDialog3(@NonNull Context context, String title, String content,
                         String cancelText, String okText,
                         CommonDialogListener listener) {
        super(context,  R.style.fullscreen_dialog);
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.content = content;
        this.okText = okText;
        this.cancelText = cancelText;
        // Both constructors force isFullDialog to true and use the same fullscreen style; they
        // differ only in isBgBlack.
        this.isFullDialog = true;
    }

    @Override
    public CommonDialog2Contract.Presenter getPresenter() {
        return new CommonDialog2Presenter();
    }

    public CommonDialog3(@NonNull Context context, String title, String content,
                         String cancelText, String okText,boolean isBgBlack,
                         CommonDialogListener listener) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
        this.listener = listener;
        this.title=title;
        this.content = content;
        this.okText = okText;
        this.cancelText = cancelText;
        this.isBgBlack=isBgBlack;
        this.isFullDialog = true;
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // Only system cancels are turned off; the root view's click listener can still close the
        // dialog through onClick.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_common3;
    }

    @Override
    public CommonDialog2Contract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        tvTitle.setText(title);
        tvContent.setText(content);
        tvCancel.setText(cancelText);
        tvOk.setText(okText);

        if(isBgBlack){
            // The string is in ARGB form, so D4 is the alpha byte over pure black.
            flRoot.setBackgroundColor(Color.parseColor("#D4000000"));
        }


    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        // llMain has no case in onClick; registering it keeps taps on the panel from falling
        // through to flRoot, which would cancel.
        llMain.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);

    }

    @Override
    public void initView() {
        flRoot = (FrameLayout) findViewById(R.id.fl_dlg_common2_root);
        llMain = (LinearLayout) findViewById(R.id.ll_dlg_common2_main);
        tvTitle = (TextView) findViewById(R.id.iv_dlg_common2_title);
        tvContent = (TextView) findViewById(R.id.tv_dlg_common2_content);

        tvCancel = (TextView) findViewById(R.id.tv_dlg_common2_cancel);
        tvOk = (TextView) findViewById(R.id.tv_dlg_common2_ok);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.fl_dlg_common2_root:
            case R.id.tv_dlg_common2_cancel:
                if (listener != null) {
                    // Unlike CommonDialog2, the root and cancel paths notify listener.cancel
                    // before dismissing.
                    listener.cancel();
                }
                dismiss();
                break;
            case R.id.tv_dlg_common2_ok:
                if (listener != null) {
                    listener.commit();
                }
                dismiss();
                break;
            default:
                break;
        }

    }



    @Override
    public void setIsTodayTip(boolean isTodayTip) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showWait() {

    }

    @Override
    public void dismissWait() {

    }


}

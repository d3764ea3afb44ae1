/*
 * Shows a full-screen menu of two login-help options that cannot be cancelled, over a transparent
 * window with the bars hidden. Each option calls its listener method and then closes the dialog. A
 * tap on the backdrop closes it without any callback, while taps on the card are absorbed. The
 * context must be an Activity, because bar setup and dismiss both cast it.
 */
package com.almenia.android.ui.function.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtedex.utils.ScreenUtil;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.login.R;

public class LoginQuestionDialog extends MvpDialog<LoginQuestionContract.Presenter, LoginQuestionContract.View> implements LoginQuestionContract.View, View.OnClickListener {
    private Context context;
    private FrameLayout flRoot;
    private LinearLayout llMain;
    private FrameLayout flPhoneStop;
    private TextView tvForgot;

    /**
     * Never checked for null; both option taps call it directly.
     */
    private LoginQuestionDialogListener listener;
    @Override
    public LoginQuestionContract.Presenter getPresenter() {
        return new LoginQuestionPresenter();
    }

    public LoginQuestionDialog(@NonNull Context context ,LoginQuestionDialogListener listener) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
        this.listener =listener;
    }

    @Override
    public void dismiss() {
        // Undoes the bar hiding done in doSomethingBeforeInitView.
        ImmersionBar.destroy((Activity) context,this);
        super.dismiss();
    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        ImmersionBar.with((Activity) context, this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 0 * 0 evaluates to 0, so the screen behind is not dimmed.
        lp.dimAmount = 0 * 0;    // 灰度 0.透明，1.黑色
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;         // 高度
        // Assignment replaces any flags already set instead of adding this one.
        lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        int statusBarHeight1 = ScreenUtil.getStatusBarHeight1(context);
        lp.format = PixelFormat.TRANSLUCENT;
        lp.x = 0;
        // Raises the window by the status bar height; a 24 px bar gives y = -24.
        lp.y = -statusBarHeight1;
        window.setAttributes(lp); // 设置属性
        // Back key and outside touches cannot close it; only the backdrop and the option taps do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_login_question;
    }

    @Override
    public LoginQuestionContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // initView must run first, or these fields are still null.
        flRoot.setOnClickListener(this);
        // The card needs its own listener so its taps are consumed and do not fall through to the
        // backdrop, which would dismiss the dialog.
        llMain.setOnClickListener(this);
        flPhoneStop.setOnClickListener(this);
        tvForgot.setOnClickListener(this);
    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_login_question_root);
        llMain = findViewById(R.id.ll_dlg_login_question_main);
        flPhoneStop = findViewById(R.id.fl_dlg_login_question_phone_stop);
        tvForgot = findViewById(R.id.tv_dlg_login_question_forgot_psd);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if(vId == R.id.fl_dlg_login_question_root) {
            // A backdrop tap closes the dialog without telling the listener.
            dismiss();
        } else if(vId == R.id.ll_dlg_login_question_main ) {

        } else if(vId == R.id.fl_dlg_login_question_phone_stop) {
            // The listener runs first, while the dialog is still showing.
            listener.phoneStop();
            dismiss();
        } else if(vId == R.id.tv_dlg_login_question_forgot_psd) {
            listener.forgetPsd();
            dismiss();
        }
    }

    @Override
    public void showWait() {

    }

    @Override
    public void showToast(String message) {

    }

}

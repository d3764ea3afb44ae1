/*
 * Shows a full-screen notice that can only be closed through its confirm button: back and
 * outside-touch cancel are off, and taps on the backdrop and the card pass through onClick without
 * effect. initView binds the three views before initListener sets this as their click listener.
 * Confirm calls CallBack.onConfirm and then dismisses, which also releases the bar hiding set up
 * in doSomethingBeforeInitView.
 */
package com.almenia.android.ui.function.sharejoin;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;
import com.almenia.android.ui.function.common.CommonDialogContract;
import com.almenia.android.ui.function.common.CommonDialogPresenter;

public class ShareJoinDisconnectDlg extends MvpDialog<CommonDialogContract.Presenter, CommonDialogContract.View>
        implements CommonDialogContract.View, View.OnClickListener {

    private ConstraintLayout root;
    private ConstraintLayout main;
    private TextView confirm;

    private final Context context;
    private final CallBack callBack;

    @Override
    public CommonDialogContract.Presenter getPresenter() {
        return new CommonDialogPresenter();
    }

    public ShareJoinDisconnectDlg(@NonNull Context context, CallBack callBack) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    public void dismiss() {
        // Mirrors the Activity check around ImmersionBar init, so bar state is only released where
        // it was created.
        if (context instanceof Activity) {
            ImmersionBar.destroy((Activity) context, this);
        }
        super.dismiss();
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        if (context instanceof Activity) {
            ImmersionBar.with((Activity) context, this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        }
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // No dimming, a window the size of the screen, and FLAG_LAYOUT_IN_SCREEN as the only flag,
        // since the assignment drops any others.
        layoutParams.dimAmount = 0.0f;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        window.setAttributes(layoutParams);
        // With cancel off, the back key does nothing and confirm is the only exit.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_share_join_disconnect;
    }

    @Override
    public CommonDialogContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // root and main get listeners even though onClick ignores them, so touches land on these
        // views and simply do nothing.
        root.setOnClickListener(this);
        main.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    @Override
    public void initView() {
        root = findViewById(R.id.cl_share_join_disconnect_root);
        main = findViewById(R.id.cl_share_join_disconnect_main);
        confirm = findViewById(R.id.tv_share_join_disconnect_confirm);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only confirm has a branch; a null callBack skips the notification but the dialog still
        // closes.
        if (id == R.id.tv_share_join_disconnect_confirm) {
            if (callBack != null) {
                callBack.onConfirm();
            }
            dismiss();
        }
    }

    @Override
    public void setCommitCutDown(int second) {

    }

    @Override
    public void setInfo(String title, String content) {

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

    public interface CallBack {
        /**
         * Called once per confirm tap, before the dialog closes.
         */
        void onConfirm();
    }
}

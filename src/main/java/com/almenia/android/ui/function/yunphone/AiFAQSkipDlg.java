/*
 * Shows a full-screen, non-cancelable dialog that offers a choice between skipping and continuing.
 * The MvpDialog base drives its lifecycle: doSomethingBeforeInitView sets up the window, and
 * initListener uses the views that initView looks up, so it needs initView to have run first. A
 * tap on the background or on continue only dismisses, while a tap on skip calls clickSkip and
 * then dismisses.
 */
package com.almenia.android.ui.function.yunphone;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;

public class AiFAQSkipDlg extends MvpDialog<AiFAQSkipContract.Presenter, AiFAQSkipContract.View> implements AiFAQSkipContract.View, View.OnClickListener {


    private Context mContext;

    private ConstraintLayout clRoot;
    private ConstraintLayout clMain;

    private TextView tvSkip;
    private TextView tvGoon;

    private CallBack callBack;

    public AiFAQSkipDlg(@NonNull Context context, CallBack callBack) {
        super(context, R.style.fullscreen_dialog);
        this.mContext = context;
        this.callBack = callBack;
    }

    /**
     * Returns a new presenter on every call.
     */
    @Override
    public AiFAQSkipContract.Presenter getPresenter() {
        return new AiFAQSkipPresenter();
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0f;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Plain assignment replaces every existing window flag with FLAG_LAYOUT_IN_SCREEN alone;
        // dimAmount 0 leaves the screen behind undarkened.
        lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        window.setAttributes(lp);
        // Back presses and outside touches cannot close the dialog, so its own buttons are the
        // only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void showWait() {

    }

    @Override
    public void dismissWait() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_ai_faq_skip;
    }

    @Override
    public AiFAQSkipContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        clRoot.setOnClickListener(this);
        // onClick has no branch for clMain, so taps on the panel are consumed and do nothing
        // instead of reaching the root's dismiss.
        clMain.setOnClickListener(this);
        tvSkip.setOnClickListener(this);
        tvGoon.setOnClickListener(this);
    }

    @Override
    public void initView() {
        clRoot = findViewById(R.id.cl_dlg_ai_faq_skip_root);
        clMain = findViewById(R.id.cl_dlg_ai_faq_skip_main);

        tvSkip = findViewById(R.id.tvSkip);
        tvGoon = findViewById(R.id.tvGoon);
    }


    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cl_dlg_ai_faq_skip_root) {
            dismiss();
        }else if (id == R.id.tvGoon){
            dismiss();
        }else if (id == R.id.tvSkip){
            // callBack is used without a null check, so the constructor needs a non-null one;
            // clickSkip runs before dismiss.
            callBack.clickSkip();
            dismiss();
        }
    }

    @Override
    public void setInfo() {

    }

    public interface CallBack {

        void clickSkip();

    }
}

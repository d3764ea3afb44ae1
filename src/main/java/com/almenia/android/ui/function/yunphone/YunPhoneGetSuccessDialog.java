/*
 * Shows a notice dialog from the dlg_phone_get_success layout that back and outside taps cannot
 * close. Only the accept button dismisses it. Taps on the root and the main frame are consumed but
 * have no effect. Its presenter is created but never called from this class.
 */
package com.almenia.android.ui.function.yunphone;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;

public class YunPhoneGetSuccessDialog extends MvpDialog<YunPhoneGetSuccessDialogContract.Presenter,YunPhoneGetSuccessDialogContract.View> implements YunPhoneGetSuccessDialogContract.View, View.OnClickListener{

    private FrameLayout flRoot;
    private FrameLayout flMain;
    private TextView tvAccept;

    @Override
    public YunPhoneGetSuccessDialogContract.Presenter getPresenter() {
        return new YunPhoneGetSuccessDialogPresenter();
    }

    public YunPhoneGetSuccessDialog(@NonNull Context context) {
        super(context, R.style.dialog_style1);
    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // The back key and taps outside are ignored, so the accept button is the only way out.
        setCancelable(false);//设置Dialog取消
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_phone_get_success;
    }

    @Override
    public YunPhoneGetSuccessDialogContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The root and main frame get listeners only to consume taps; onClick has no branch for
        // them.
        flRoot.setOnClickListener(this);
        flMain.setOnClickListener(this);
        tvAccept.setOnClickListener(this);
    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_get_success_root);
        flMain = findViewById(R.id.fl_dlg_get_success_main);
        tvAccept = findViewById(R.id.tv_dlg_get_success_accept);
    }

    @Override
    public void showToast(String content) {

    }

    @Override
    public void showWait() {

    }

    @Override
    public void toExit() {

    }

    @Override
    public void onClick(View v) {
        // Accept is the only id that leads to dismiss.
        if (v.getId() == R.id.tv_dlg_get_success_accept) {
            dismiss();
        }
    }
}

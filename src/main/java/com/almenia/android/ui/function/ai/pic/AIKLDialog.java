/*
 * A full-screen dialog that collects a phone number and a verification code and hands them to the
 * caller through AIKLDialogCallBack. The phone field is prefilled from the current user's info.
 * Tapping get-code validates the number and asks the presenter to start a 60-second countdown,
 * whose ticks come back through setGetCount to disable and relabel the button. Tapping the commit
 * image passes both non-empty fields to ok and then closes. initView looks up every view, so
 * initData and initListener depend on it having run first.
 */
package com.almenia.android.ui.function.ai.pic;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;
import com.almenia.data.model.UserManager;

public class AIKLDialog extends MvpDialog<AIKLDialogContract.Presenter, AIKLDialogContract.View>
        implements AIKLDialogContract.View, View.OnClickListener {
    private Context context;
    /**
     * Must be non-null before commit or get-code is tapped, because onClick calls it without a
     * check.
     */
    private AIKLDialogCallBack callBack;

    private FrameLayout flRoot;

    private LinearLayout llMain;

    private EditText etPhone;

    private EditText etCode;

    private TextView tvGetCode;

    private TextView tvApply;

    private ImageView ivOk;

    private TextView tvCancel;

    @Override
    public AIKLDialogContract.Presenter getPresenter() {
        // Returns a fresh presenter, so a new dialog starts with the countdown idle at 60 seconds.
        return new AIKLDialogPresenter();
    }

    public AIKLDialog(@NonNull Context context, AIKLDialogCallBack callBack) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void dismissWait()
    {

    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // With back presses and outside touches blocked, the dialog closes through its own click
        // handlers.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_ai_kl;
    }

    @Override
    public AIKLDialogContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Assumes getUserInfo() returns a non-null user; the number can still be edited before
        // submitting.
        etPhone.setText(UserManager.getInstance().getUserInfo().MobilePhone);
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        // The content panel gets a listener so its taps are consumed and fall to the default
        // branch, instead of reaching flRoot and closing the dialog.
        llMain.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        ivOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_ai_kl_root);
        llMain = findViewById(R.id.fl_dlg_ai_kl_main);
        etPhone = findViewById(R.id.et_dlg_ai_kl_phone);
        etCode = findViewById(R.id.et_dlg_ai_kl_code);
        tvGetCode = findViewById(R.id.tv_dlg_ai_kl_get_code);
        tvApply = findViewById(R.id.tv_dlg_ai_kl_agreement);
        ivOk = findViewById(R.id.iv_dlg_ai_kl_commit);
        tvCancel = findViewById(R.id.tv_dlg_ai_kl_cancel);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A backdrop tap and cancel both close without notifying the callback.
            case R.id.fl_dlg_ai_kl_root:
            case R.id.tv_dlg_ai_kl_cancel:
                dismiss();
                break;

            case R.id.iv_dlg_ai_kl_commit:
                // Phone is checked before code, so only the first empty field gets a toast.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    Toaster.show(R.string.hint_please_phone);
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    Toaster.show(R.string.hint_please_code);
                    return;
                }
                // Values go out as typed, untrimmed; a single space counts as non-empty and
                // passes.
                callBack.ok(etPhone.getText().toString(), etCode.getText().toString());
                dismiss();
                break;
            case R.id.tv_dlg_ai_kl_get_code:
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    Toaster.show(R.string.hint_please_phone);
                    return;
                }
                // Only the length is checked, so a 10-character number is rejected while any 11
                // characters pass.
                if (etPhone.getText().toString().length() != 11) {
                    Toaster.show("输入手机号不正确");
                    return;
                }
                // The presenter ignores this while a countdown runs; otherwise it calls toSendCode
                // and starts ticking. toGetCode below still receives the typed number on every
                // valid tap.
                mPresenter.getCode();
                callBack.toGetCode(etPhone.getText().toString());

                break;

            default:
                break;
        }
    }

    /**
     * ok fires on commit, and toGetCode on each valid get-code tap. getCode is reached only
     * through toSendCode and carries the stored user phone.
     */
    public interface AIKLDialogCallBack {
        void ok(String phone, String code);

        void toGetCode(String phone);

        void getCode(String phone);
    }


    @Override
    public void setInfo() {

    }

    @Override
    public void showWait()
    {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void setGetCount(int count) {
        // Guards against ticks arriving before initView has found the button.
        if (tvGetCode != null) {
            // For example, 60 shows a greyed, disabled "60s", and 0 restores the enabled blue
            // label.
            if (count > 0) {
                tvGetCode.setEnabled(false);
                tvGetCode.setText(count + "s");
                tvGetCode.setTextColor(Color.parseColor("#9aa4b1"));
            } else {
                tvGetCode.setEnabled(true);
                tvGetCode.setText(R.string.get_code);
                tvGetCode.setTextColor(Color.parseColor("#0077ff"));
            }
        }
    }

    @Override
    public void toSendCode() {
        if(callBack != null){
            // Sends the stored account phone, not the text currently in etPhone.
            callBack.getCode(UserManager.getInstance().getUserInfo().MobilePhone);
        }
    }
}

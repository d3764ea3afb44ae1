/*
 * Shows a fullscreen dialog where the user sees a phone number, asks for a verification code and
 * types it in. Tapping send passes the stored phone to the presenter, which calls setGetCount back
 * once a second to drive the countdown on the send button. Confirm hands the trimmed code to the
 * registered listener and then closes. The phone can be set before or after the views exist:
 * setPhone stores it in pendingPhone, and initData copies it into the label once the views are
 * bound.
 */
package com.almenia.android.ui.function.transfer;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.evtedex.utils.FastClickUtils;
import com.evtedex.utils.StringUtil;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;

public class SecurityVerifyDialog extends MvpDialog<SecurityVerifyContract.Presenter,SecurityVerifyContract.View>
    implements SecurityVerifyContract.View, View.OnClickListener {

    private FrameLayout flRoot;
    private LinearLayout llMain;
    private TextView tvPhone;
    private EditText etCode;
    private TextView tvSendCode;
    private TextView tvConfirm;

    /**
     * Kept apart from the label so that a phone set before initView still reaches the UI in
     * initData, and so the send tap has a value to pass to the presenter.
     */
    private String pendingPhone;
    private OnConfirmListener confirmListener;

    public interface OnConfirmListener {
        void onConfirm(String code);
    }

    public interface OnSendCodeListener {
        void onSendCode();
    }

    public SecurityVerifyDialog(@NonNull Context context) {
        super(context, R.style.fullscreen_dialog);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Updates the label right away only when the views are already bound; otherwise the null check
     * skips it and initData applies the stored value later.
     */
    public void setPhone(String phone) {
        this.pendingPhone = phone;
        if (tvPhone != null) {
            tvPhone.setText("手机号：" + StringUtil.replacePhone(phone));
        }
    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_security_verify_root);
        llMain = findViewById(R.id.ll_dlg_security_verify_main);
        tvPhone = findViewById(R.id.tv_dlg_security_verify_phone);
        etCode = findViewById(R.id.et_dlg_security_verify_code);
        tvSendCode = findViewById(R.id.tv_dlg_security_verify_send_code);
        tvConfirm = findViewById(R.id.tv_dlg_security_verify_confirm);
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(pendingPhone)) {
            tvPhone.setText("手机号：" + StringUtil.replacePhone(pendingPhone));
        }
    }

    @Override
    public void initListener() {
        // Both the backdrop and the content panel get listeners so onClick can tell an outside
        // tap, which closes the dialog, from a tap inside the panel, which is ignored; without the
        // panel listener, an inner tap would reach the clickable root.
        flRoot.setOnClickListener(this);
        llMain.setOnClickListener(this);
        tvSendCode.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_security_verify;
    }

    @Override
    public SecurityVerifyContract.Presenter getPresenter() {
        // Returns a new SecurityVerifyPresenter, which handles the code request and the countdown
        // for this view.
        return new SecurityVerifyPresenter();
    }

    @Override
    public SecurityVerifyContract.View getMvpView() {
        return this;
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

    /**
     * Called by the presenter with the seconds left. For example, 60 shows "60s" in grey with the
     * button disabled, and 0 restores the label and colour and re-enables the button. The null
     * check covers calls that arrive while tvSendCode is unbound.
     */
    @Override
    public void setGetCount(int count) {
        if (tvSendCode == null) return;

        if (count > 0) {
            tvSendCode.setText(count + "s");
            tvSendCode.setTextColor(Color.parseColor("#9AA4B1"));
            tvSendCode.setEnabled(false);
        } else {
            tvSendCode.setText(getContext().getResources().getString(R.string.get_code));
            tvSendCode.setTextColor(Color.parseColor("#0289FB"));
            tvSendCode.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Drops taps that FastClickUtils judges too quick, so a double tap cannot send two
        // requests or confirm twice.
        if (FastClickUtils.IsFastClick()) return;

        int id = v.getId();
        if (id == R.id.fl_dlg_security_verify_root) {
            dismiss();
        } else if (id == R.id.ll_dlg_security_verify_main) {
            // 点击弹窗内部，不关闭
        } else if (id == R.id.tv_dlg_security_verify_send_code) {
            // pendingPhone may be null or empty here; the presenter rejects that case itself
            // instead of sending a request.
            mPresenter.sendVerificationCode(pendingPhone);
        } else if (id == R.id.tv_dlg_security_verify_confirm) {
            onConfirmClick();
        }
    }

    private void onConfirmClick() {
        // Trimmed so that whitespace-only input counts as empty and is stopped by the check below.
        String code = etCode.getText() == null ? "" : etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        if (confirmListener != null) {
            confirmListener.onConfirm(code);
        }
        // Closes after the listener runs, and also when no listener is set, once a non-blank code
        // was entered.
        dismiss();
    }
}

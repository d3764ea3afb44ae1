/*
 * Lets a user reset a password by phone. The screen checks the phone, code and new password fields
 * itself and passes valid input to the presenter, which sends the requests and answers through the
 * view methods. The code button asks for a verification code, the eye icon flips password
 * visibility using state held by the presenter, and the next-step button commits the change. The
 * presenter drives the code button's countdown through setGetCount and closes the screen through
 * success.
 */
package com.almenia.android.ui.function.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.hjq.toast.Toaster;
import com.almenia.android.login.R;

/**
 * @Des 修改密码
 */
public class ForgotPsdActivity extends LocalMVPActivity<ForgotPsdActivityContract.Presenter, ForgotPsdActivityContract.View>
        implements ForgotPsdActivityContract.View,View.OnClickListener {
    /**
     * Bound in initView; initListener dereferences these fields, so binding has to happen before
     * listeners are set.
     */
    private ImageView ivBack;
    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    private EditText etPsd;
    private ImageView ivHideShowPsd;
    private TextView tvNextStep;

    @Override
    public ForgotPsdActivityContract.Presenter getPresenter() {
        // Returns a fresh presenter; the countdown and password-visibility state live there, not
        // in this activity.
        return new ForgotPsdActivityPresenter();
    }


    public static void toActivity(Context context){
        Intent intent = new Intent(context, ForgotPsdActivity.class);
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK because there is no existing task to join.
        if (!(context instanceof Activity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_psd;
    }

    @Override
    public ForgotPsdActivityContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        ivHideShowPsd.setOnClickListener(this);
        tvNextStep.setOnClickListener(this);
    }

    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_activity_forgot_psd_back);
        etPhone = findViewById(R.id.et_activity_forgot_psd_phone);
        etCode = findViewById(R.id.et_activity_forgot_psd_code);
        tvGetCode = findViewById(R.id.tv_activity_forgot_get_code);
        etPsd = findViewById(R.id.et_activity_forgot_psd);
        ivHideShowPsd= findViewById(R.id.iv_activity_forgot_hide_or_show_psd);
        tvNextStep = findViewById(R.id.tv_activity_forgot_next_step);
        // Only requests a number keypad; a raw input type installs no digit filter, so the length
        // checks in onClick still matter.
        etPhone.setRawInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.iv_activity_forgot_psd_back) {
            finish();
        } else if (vId == R.id.tv_activity_forgot_get_code) {

            String phone = etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showToast(getResources().getString(R.string.hint_please_phone));
                return;
            }
            // The phone must be exactly 11 characters after trimming, so " 13800000000 " passes
            // while a 10-digit number is rejected before any request is sent.
            if (etPhone.getText().toString().trim().length() != 11) {
                showToast(getString(R.string.invalid_phone_number));
                return;
            }
            mPresenter.toGetCode(etPhone.getText().toString().trim());
        } else if (vId == R.id.iv_activity_forgot_hide_or_show_psd) {

            mPresenter.toHideShowPsd();
        } else if (vId == R.id.tv_activity_forgot_next_step) {
            if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                Toaster.show(getResources().getString(R.string.hint_please_phone));
                return;
            }
            if (etPhone.getText().toString().trim().length() != 11) {
                Toaster.show(getString(R.string.invalid_phone_number));
                return;
            }
            // Code and password are not trimmed, so a password of spaces counts as non-empty and
            // spaces count toward the 8-character minimum.
            if (TextUtils.isEmpty(etCode.getText().toString())) {
                Toaster.show(getResources().getString(R.string.hint_please_code));
                return;
            }
            if (TextUtils.isEmpty(etPsd.getText().toString())) {
                Toaster.show(getResources().getString(R.string.hint_please_psd));
                return;
            }
            if (etPsd.getText().toString().length() < 8) {
                Toaster.show(R.string.psd_too_short);
                return;
            }
            // Arguments follow the presenter's phone, password, code order.
            mPresenter.toCommit(etPhone.getText().toString().trim(), etPsd.getText().toString(), etCode.getText().toString());
        }
    }

    @Override
    public void setGetCount(int count) {
        // Any positive count shows as seconds, for example 59 becomes "59s" in the muted color;
        // zero restores the get-code label and its color, marking the end of the countdown.
        if (tvGetCode != null) {
            if (count > 0) {
                tvGetCode.setText(count + "s");
                tvGetCode.setTextColor(Color.parseColor("#9aa4b1"));
            } else {
                tvGetCode.setText(getResources().getString(R.string.get_code));
                tvGetCode.setTextColor(Color.parseColor("#6982ff"));
            }

        }
    }

    @Override
    public void success() {
        Toaster.show(getResources().getString(R.string.success_change));
        finish();
    }

    @Override
    public void toHidePsd(boolean isHide) {
        ivHideShowPsd.setImageResource(isHide? R.drawable.icon_hide_psd:R.drawable.icon_show_psd);
        // Combining TYPE_CLASS_TEXT with the password or visible-password variation switches
        // masking; changing the input type can move the cursor, so it is put back at the end of
        // any existing text.
        etPsd.setInputType(InputType.TYPE_CLASS_TEXT | (isHide? InputType.TYPE_TEXT_VARIATION_PASSWORD:InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD));
        if(!TextUtils.isEmpty(etPsd.getText().toString())){
            etPsd.setSelection(etPsd.getText().length());
        }
    }

}

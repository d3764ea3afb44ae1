/*
 * Registration screen that collects a phone number, verification code and password, checks them
 * locally and hands them to the presenter. The presenter reports back through the View callbacks.
 * Every click goes through one onClick switch on the view id. The presenter owns the countdown,
 * password masking and agreement state, and calls setGetCount, toHidePsd, setAgreementView,
 * showNoAgree, loadWeb and success to redraw them. The agreement line is spannable text whose two
 * clickable spans ask the presenter for a page URL, which comes back through loadWeb. initView has
 * to run before initListener, because the listeners are attached to the views it looks up.
 */
package com.almenia.android.ui.function.login;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.lib.base.widget.ShakeAnimator;
import com.evvario.policy.ContractInfoActivity;
import com.almenia.android.login.R;
import com.almenia.data.router.AppServices;
import com.almenia.data.router.LoginProvider;

/**
 * 注册
 *
 */
public class RegisterActivity extends LocalMVPActivity<RegisterActivityContract.Presenter, RegisterActivityContract.View> implements RegisterActivityContract.View, View.OnClickListener {
    private ImageView ivBack;
    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    private EditText etPsd;
    private ImageView ivHideShowPsd;
    private TextView tvNextStep;
    private FrameLayout flAgreement;
    private ImageView ivAgreement;
    private TextView tvAgreement;
    @Override
    public RegisterActivityContract.Presenter getPresenter() {
        return new RegisterActivityPresenter();
    }

    /**
     * Starts the screen with a plain intent that carries no extras, so the screen always opens
     * empty.
     */
    public static void toActivity(Context context){
        Intent intent=new Intent(context,RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public RegisterActivityContract.View getMvpView() {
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
        flAgreement.setOnClickListener(this);
    }

    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_activity_register_back);
        etPhone = findViewById(R.id.et_activity_register_phone);
        etCode = findViewById(R.id.et_activity_register_code);
        tvGetCode = findViewById(R.id.tv_activity_register_get_code);
        etPsd = findViewById(R.id.et_activity_register_psd);
        ivHideShowPsd = findViewById(R.id.iv_activity_register_hide_or_show_psd);
        tvNextStep = findViewById(R.id.tv_activity_register_next_step);
        flAgreement = findViewById(R.id.fl_register_agreement);
        ivAgreement = findViewById(R.id.iv_register_agreement);
        tvAgreement = findViewById(R.id.tv_register_agreement);
        // Sets only the raw input type, which brings up a numeric keyboard without replacing the
        // key listener, so the 11-character check in onClick still validates whatever text ends up
        // in the field.
        etPhone.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        SpannableStringBuilder builder=new SpannableStringBuilder(getResources().getString(R.string.login_bottom_str));
        TextUserAgreementClick agreement = new TextUserAgreementClick();
        // The spans sit at fixed character offsets of login_bottom_str: characters 7 to 17 open
        // the user agreement and 19 to the end open the privacy page. Any translation of that
        // string must keep these offsets, and a string shorter than 18 characters makes setSpan
        // throw.
        builder.setSpan(agreement, 7, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextPrivacyClick privacy = new TextPrivacyClick();
        builder.setSpan(privacy,19,builder.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan onClick methods.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());//必须写的一句话，否则点击不生效
        // A transparent highlight stops the tapped span from flashing a selection background.
        tvAgreement.setHighlightColor(getResources().getColor(R.color.transparent));
        tvAgreement.setText(builder);
    }

    @Override
    public void loadWeb(String url, String webTitle) {
        ContractInfoActivity.toActivity(this,webTitle,url);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_activity_register_back) {
            finish();
        } else if (i == R.id.tv_activity_register_get_code) {
            if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                Toaster.show(getResources().getString(R.string.hint_please_phone));
                return;
            }
            if (etPhone.getText().toString().trim().length() != 11) {
                Toaster.show(getResources().getString(R.string.invalid_phone_number));
                return;
            }
            mPresenter.toGetCode(etPhone.getText().toString().trim());
        } else if (i == R.id.iv_activity_register_hide_or_show_psd) {
            mPresenter.toHideShowPsd();
        } else if (i == R.id.tv_activity_register_next_step) {
            if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                Toaster.show(getResources().getString(R.string.hint_please_phone));
                return;
            }
            if (etPhone.getText().toString().trim().length() != 11) {
                Toaster.show(getResources().getString(R.string.invalid_phone_number));
                return;
            }
            // Code and password are not trimmed, so spaces count toward their length and
            // emptiness.
            if (TextUtils.isEmpty(etCode.getText().toString())) {
                Toaster.show(getResources().getString(R.string.hint_please_code));
                return;
            }
            if (TextUtils.isEmpty(etPsd.getText().toString())) {
                Toaster.show(getResources().getString(R.string.hint_please_psd));
                return;
            }
            if(etPsd.getText().toString().length()<8)
            {
                Toaster.show(BaseApplication.context().getString(R.string.psd_too_short));
                return;
            }
            if(etPsd.getText().toString().length()<8)
            {
                Toaster.show(getResources().getString(R.string.set_psd_more8));
                return;
            }
            // Only the phone is sent trimmed; password and code go to the presenter exactly as
            // typed.
            mPresenter.toCommit(etPhone.getText().toString().trim(),etPsd.getText().toString(),etCode.getText().toString());
        } else if (i == R.id.fl_register_agreement) {
            mPresenter.changeAgreement();
        }
    }

    @Override
    public void setAgreementView(boolean isAgreement) {
        ivAgreement.setImageResource(isAgreement?R.drawable.icon_circle_check:R.drawable.icon_circle_uncheck);
    }

    /**
     * A time above zero shows the remaining seconds in the waiting colour, for example 42 reads
     * "42s". Zero restores the get-code label and its normal colour. The update is skipped if the
     * view was never bound.
     */
    @Override
    public void setGetCount(int time) {
        if(tvGetCode!=null)
        {
            if(time>0)
            {
                tvGetCode.setText(time+"s");
                tvGetCode.setTextColor(Color.parseColor("#9aa4b1"));
            }else {
                tvGetCode.setText(getResources().getString(R.string.get_code));
                tvGetCode.setTextColor(Color.parseColor("#6982ff"));
            }
        }
    }

    /**
     * The shake plays once, because the repeat count is 0, to draw attention to the unticked
     * agreement box.
     */
    @Override
    public void showNoAgree() {
        Toaster.show(getResources().getString(R.string.please_agree_agreement));
        ObjectAnimator animator=ShakeAnimator.createShake(flAgreement);
        animator.setRepeatCount(0);
        animator.start();
    }

    /**
     * Reached only after registration and the follow-up ad request have both finished. If no login
     * provider is registered, the toast still shows and the screen still closes.
     */
    @Override
    public void success() {
        Toaster.show(getResources().getString(R.string.success_register));
        LoginProvider loginProvider = AppServices.findLogin();
        if (loginProvider !=null)
        {
            loginProvider.loginSuccess(this);
        }
        finish();
    }

    /**
     * Changing the input type moves the cursor, so it is put back at the end of any existing text
     * to keep typing where the user left off.
     */
    @Override
    public void toHidePsd(boolean isHide) {
        ivHideShowPsd.setImageResource(isHide?R.drawable.icon_hide_psd:R.drawable.icon_show_psd);
        etPsd.setInputType(isHide ? InputType.TYPE_TEXT_VARIATION_PASSWORD |InputType.TYPE_CLASS_TEXT  :InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD |InputType.TYPE_CLASS_TEXT);
        if(!TextUtils.isEmpty(etPsd.getText().toString()))
        {
            etPsd.setSelection(etPsd.getText().length());//设置新光标所在的位置
        }
    }


    /**
     * An inner, non-static class so that onClick can reach mPresenter. The page type number goes
     * to the presenter, which resolves it to a URL and opens it with the given title.
     */
    public class TextUserAgreementClick extends ClickableSpan {

        private TextUserAgreementClick() {
        }

        @Override
        public void onClick(@NonNull View widget) {
            mPresenter.toLoadWeb(3007,"蓝海用户协议");
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Replaces the default link look with a fixed colour and no underline, so the span
            // blends into the surrounding text.
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#b5b5b5"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Same as the agreement span but for the privacy page, attached from offset 19 to the end of
     * the text.
     */
    public class TextPrivacyClick extends ClickableSpan {

        private TextPrivacyClick() {
        }

        @Override
        public void onClick(@NonNull View widget) {
            mPresenter.toLoadWeb(3008,"蓝海隐私条款");
        }
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#b5b5b5"));
            ds.setUnderlineText(false);
        }
    }

}

/*
 * Runs the phone sign-in screen. initView binds the views and initListener sends every tap to one
 * onClick, which checks the input and hands it to the presenter. The presenter calls back through
 * the view methods here to switch between password and SMS-code modes, run the code countdown,
 * fill saved credentials and report success. Login type 1 means password mode and 2 means code
 * mode; the text watchers and the login check read that type from the presenter each time. On
 * success the screen saves or blanks the remembered account and password, notifies the login
 * provider if one is registered and asks the presenter for a delayed finish, which onRestart
 * removes.
 */
package com.almenia.android.ui.function.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.FastClickUtils;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.datastore.AppDataStore;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.lxj.xpopup.enums.PopupPosition;
import com.evvario.policy.ContractInfoActivity;
import com.almenia.android.login.R;
import com.almenia.android.tools.um.UMManager;
import com.almenia.android.tools.um.baidu.BaiduManager;
import com.almenia.android.widget.LoginRecordPopup;
import com.almenia.data.bean.buildbean.LoginRecordItemBean;
import com.almenia.data.bean.buildbean.SpRememberAccountPsdBean;
import com.almenia.data.bean.eunm.ELogin;
import com.almenia.data.router.AppServices;
import com.almenia.data.router.LoginProvider;

import java.util.List;

import auth.TokenCallback;
import com.lib.base.stack.ActivityStack;

/**
 * Desc  登录页面
 */
public class LoginActivity extends LocalMVPActivity<LoginActivityContract.Presenter, LoginActivityContract.View>
        implements LoginActivityContract.View, View.OnClickListener {
    // 在线客服
    private TextView tvOnlineCustomerService;
    /**
     * Opens the language settings screen when tapped.
     */
    private TextView tvLanguage;

    /**
     * Bound in initView but given no listener, so it takes no taps here.
     */
    private ImageView ivKeyNewLogin;
    /**
     * 标题
     */
    private TextView tvTitle0, tvTitle1;
    /**
     * Hidden until showBackVerify makes it visible; its tap may open the main screen before this
     * one closes.
     */
    private ImageView ivVerifyBack;

    // 账号
    private EditText etPhone;
    // 清除账号文字
    private ImageView ivPhoneClear;
    // 登录记录
    private ImageView ivOpenLoginRecord;
    // 密码
    private FrameLayout flPsd;
    /**
     * The phone watcher empties this field on every account edit, and its own watcher updates the
     * clear icon only in password mode.
     */
    private EditText etPsd;
    // 清除密码文字
    private ImageView ivPsdClear;
    // 是否隐藏和显示密码
    private ImageView ivHideShowPsd;

    // 登录按钮
    private TextView tvLogin;
    // 记住密码
    private TextView tvRememberPsd;
    // 注册
    private TextView tvRegister;
    // 登录遇到问题
    private TextView tvLoginQuestion;
    // 其他登录方式
    private View viewOtherLogin;
    /**
     * Tapping this asks the presenter to toggle the row of extra sign-in icons, which
     * setOtherLogin shows or hides.
     */
    private TextView tvOtherLogin;
    // google登录
    private FrameLayout flGoogleLogin;
    // facebook登录
    private FrameLayout flFacebookLogin;
    // 一键登录
    private TextView tvOneKeyLogin;
    // 微信登录
    private ImageView ivWxLogin;
    // QQ登录
    private ImageView ivQqLogin;
    // 同意协议
    private FrameLayout flAgreement;
    /**
     * Shows the agreement state that setAgreementView draws; flAgreement, not this icon, receives
     * the tap.
     */
    private ImageView ivAgreement;
    // 用户协议
    private TextView tvAgreement;
    // 验证码登录
    private TextView tvChangeLoginType;
    /**
     * Container for the SMS code input; toChangeLoginType shows it only when the type is not 1.
     */
    private FrameLayout flMsgCode;
    private EditText etMsgCode;
    private TextView tvGetCode;

    private TokenCallback keyNewCallBack = new TokenCallback() {
        @Override
        public void onTokenSuccess(String token) {

        }

        @Override
        public void onTokenFailed(String error) {

        }
    };


    /**
     * Starts the login screen from an activity and, when finish is true, closes the caller right
     * after the start is queued.
     */
    public static void toActivity(Activity activity, boolean finish) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }

    /**
     * Starts the login screen from any context and leaves the caller open.
     */
    public static void toActivity(Context activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Builds a new presenter on each call; the rest of the screen uses it through mPresenter.
     */
    @Override
    public LoginActivityContract.Presenter getPresenter() {
        return new LoginActivityPresenter();
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * on-screen rectangle; null or non-text focus returns false, so the keyboard stays.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The view's window position is compared with the event's window coordinates, and the
            // bounds are strict. For a field at (40, 300) sized 600x120, a tap at (100, 350) keeps
            // the keyboard, while taps at (100, 500) or exactly on x=40 hide it.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 监听触摸事件(点击事件)
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Focus is read before the touch is dispatched, so this is the field the user was
            // typing in when the new touch began.
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // Only the keyboard is dismissed; the down event still goes on to normal
                    // dispatch, so the tapped view still gets its click.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // All non-down events follow the Activity default path: the window hierarchy first, then
        // onTouchEvent if nothing consumed them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();
    }

    /**
     * View callback that closes the screen; the log line marks that the close came through the
     * delayed path.
     */
    @Override
    public void finishLogin() {
        MLog.d("dev", "延迟登录");
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginActivityContract.View getMvpView() {
        return this;
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    @Override
    public void initData() {
        // Views and listeners must already be bound, because the presenter's init can call back
        // into setAccountPsd and the other view methods at once.
        mPresenter.init();
    }

    @Override
    public void initListener() {
        // Every clickable control shares this activity as its listener, so each new control must
        // also get a branch in onClick.
        tvOnlineCustomerService.setOnClickListener(this);
        tvLanguage.setOnClickListener(this);
        ivVerifyBack.setOnClickListener(this);
        ivOpenLoginRecord.setOnClickListener(this);
        ivHideShowPsd.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvRememberPsd.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvLoginQuestion.setOnClickListener(this);
        tvOtherLogin.setOnClickListener(this);
        flGoogleLogin.setOnClickListener(this);
        flFacebookLogin.setOnClickListener(this);
        tvOneKeyLogin.setOnClickListener(this);
        ivWxLogin.setOnClickListener(this);
        ivQqLogin.setOnClickListener(this);
        flAgreement.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        tvChangeLoginType.setOnClickListener(this);

        ivPhoneClear.setOnClickListener(this);
        ivPsdClear.setOnClickListener(this);

        // Rewriting the account always wipes the password first, so a saved password never stays
        // next to a different account. Setters that fill both fields must therefore set the
        // account before the password.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入账号时密码框置空
                if (etPsd != null) {
                    etPsd.setText("");
                }
                // The clear icon tracks whether the account has text, whether it was typed, set by
                // code or cleared.
                if (s != null && s.length() > 0) {
                    ivPhoneClear.setVisibility(View.VISIBLE);
                } else {
                    ivPhoneClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only password mode manages this icon; in code mode the password container is
                // hidden and toChangeLoginType has already hidden the icon.
                if (mPresenter.GetLoginType() == 1) {
                    if (s != null && s.length() > 0) {
                        ivPsdClear.setVisibility(View.VISIBLE);
                    } else {
                        ivPsdClear.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initView() {
        // All lookups must finish before initListener, which dereferences these fields without
        // null checks.
        tvOnlineCustomerService = findViewById(R.id.tv_activity_login_online_customer_service);
        tvLanguage = findViewById(R.id.tv_activity_login_change_language);
        tvTitle0 = findViewById(R.id.tv_activity_login_text0);
        ivVerifyBack = findViewById(R.id.iv_activity_verify_back);
        tvTitle1 = findViewById(R.id.tv_activity_login_text1);
        etPhone = findViewById(R.id.et_activity_login_phone);
        ivPhoneClear = findViewById(R.id.iv_activity_login_account_clear);
        ivOpenLoginRecord = findViewById(R.id.iv_activity_login_record);
        flPsd = findViewById(R.id.fl_activity_login_psd);
        etPsd = findViewById(R.id.et_activity_login_psd);
        ivPsdClear = findViewById(R.id.iv_activity_login_psd_clear);
        ivHideShowPsd = findViewById(R.id.iv_activity_login_hide_or_show_psd);
        tvLogin = findViewById(R.id.tv_activity_login_to_login);
        tvRememberPsd = findViewById(R.id.tv_activity_login_remember_psd);
        tvRegister = findViewById(R.id.tv_activity_login_register);
        tvLoginQuestion = findViewById(R.id.tv_activity_login_question);
        viewOtherLogin = findViewById(R.id.view_activity_login_other_login);
        tvOtherLogin = findViewById(R.id.tv_activity_login_other_login);
        flGoogleLogin = findViewById(R.id.fl_activity_login_to_google_login);
        flFacebookLogin = findViewById(R.id.fl_activity_login_to_facebook_login);
        ivKeyNewLogin = findViewById(R.id.iv_key_new_login);
        tvOneKeyLogin = findViewById(R.id.tv_one_key_login);
        ivWxLogin = findViewById(R.id.iv_wx_login);
        ivQqLogin = findViewById(R.id.iv_qq_login);
        flAgreement = findViewById(R.id.fl_login_agreement);
        ivAgreement = findViewById(R.id.iv_login_agreement);
        tvAgreement = findViewById(R.id.tv_login_agreement);
        flMsgCode = findViewById(R.id.fl_activity_login_msg_code);
        etMsgCode = findViewById(R.id.et_activity_login_msg_code);
        tvGetCode = findViewById(R.id.tv_activity_login_get_code);
        tvChangeLoginType = findViewById(R.id.tv_activity_login_change_login_type);
        //手机号输入
        etPhone.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        SpannableStringBuilder patternBuilder = new SpannableStringBuilder(getResources().getString(R.string.login_bottom_str));
        // Fixed offsets: the user agreement link covers characters 7 through 17 and the privacy
        // link runs from 19 to the end. The resource string in every language must be at least 19
        // characters long, or setSpan throws.
        patternBuilder.setSpan(new TextUserAgreementClick(), 7, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        patternBuilder.setSpan(new TextPrivacyClick(), 19, patternBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the spans draw but never receive clicks; the transparent
        // highlight stops the pressed link from getting a colored background.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setHighlightColor(getResources().getColor(R.color.transparent));
        tvAgreement.setText(patternBuilder);

        // Starts with the extra sign-in icons hidden and their toggle visible; setOtherLogin
        // reveals the icons later.
        ivWxLogin.setVisibility(View.GONE);
        ivQqLogin.setVisibility(View.GONE);
        viewOtherLogin.setVisibility(View.VISIBLE);
        tvOtherLogin.setVisibility(View.VISIBLE);
    }

    /**
     * Clickable span for the privacy link; onClick passes the presenter page id 3008 along with a
     * title.
     */
    public class TextPrivacyClick extends ClickableSpan {
        private TextPrivacyClick() {
        }

        @Override
        public void onClick(@NonNull View view) {
            mPresenter.toLoadWeb(3008, "示例隐私条款");
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Keeps the default link paint, then applies the fixed link color and removes the
            // underline so the link blends with the text.
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#5b7bfd"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Clickable span for the user agreement link; onClick passes the presenter page id 3007, the
     * same id toOneKeyLogin uses to look up a page address.
     */
    public class TextUserAgreementClick extends ClickableSpan {
        private TextUserAgreementClick() {
        }

        @Override
        public void onClick(@NonNull View view) {
            mPresenter.toLoadWeb(3007, "示例用户协议");
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#5b7bfd"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * View callback that opens the contract page with the title and address it is given.
     */
    @Override
    public void loadWeb(String url, String title) {
        ContractInfoActivity.toActivity(this, title, url);
    }

    /**
     * Saves credentials for the next visit, records when a phone login happened, notifies the
     * login provider and asks the presenter for a delayed finish, in that order.
     */
    @Override
    public void loginSuccess(int number, boolean fromPhone) {
        //保存密码
        boolean isRememberPsd = mPresenter.isRemember();
        SpRememberAccountPsdBean spBean = new SpRememberAccountPsdBean();
        spBean.isRemerber = isRememberPsd;
        // When remember is on, the trimmed account and the untrimmed password are stored. When it
        // is off, empty strings are written, which replaces any pair saved earlier under the same
        // key.
        if (isRememberPsd) {
            spBean.account = !TextUtils.isEmpty(etPhone.getText().toString().trim()) ? etPhone.getText().toString().trim() : "";
            spBean.psd = !TextUtils.isEmpty(etPsd.getText().toString()) ? etPsd.getText().toString() : "";
        } else {
            spBean.account = "";
            spBean.psd = "";
        }
        SharedPreUtil.saveClass(BaseApplication.context(), "sprememberaccountpsd", spBean);
        if (fromPhone) {
            String phoneStr = etPhone.getText().toString().trim();
            // The key holds the trimmed phone, so signing in as 13800138000 writes the current
            // epoch milliseconds under "sp_last_phone_login_time_13800138000".
            AppDataStore.with(AppUtils.getAppPackageName()).put("sp_last_phone_login_time_" + phoneStr, System.currentTimeMillis()); //保存上次用户手机登录时间
        }
        LoginProvider loginProvider = AppServices.findLogin();
        // If no login provider is registered, no one else is told of the login, but the screen
        // still saves data and schedules its finish.
        if (loginProvider != null) {
            loginProvider.loginSuccess(this);
        }

        mPresenter.delayFinish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed to both presenter overloads, one that also receives this activity
        // and one that does not.
        mPresenter.onActivityResult(this,requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped here before any branch runs, so a double tap cannot send
        // two logins or open two screens.
        if (FastClickUtils.IsFastClick()) {
            return;
        }
        int id = view.getId();
        //在线客服
        if (id == R.id.tv_activity_login_online_customer_service) {
            mPresenter.toCustomService();
        } else if (id == R.id.tv_activity_login_change_language) {//切换语言
            startActivity(new Intent(this, SetLanguageActivity.class));
        }
        //账号记录
        else if (id == R.id.iv_activity_login_record) {
            mPresenter.showLoginRecord();
        }
        // 隐藏和显示密码
        else if (id == R.id.iv_activity_login_hide_or_show_psd) {
            mPresenter.toHideShowPsd();
        }
        // 登录
        else if (id == R.id.tv_activity_login_to_login) {

            // The account must be non-empty and exactly 11 characters after trimming; " 1380013800
            // " trims to 10 characters and gets the invalid-number toast.
            String account = etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                Toaster.show(getResources().getString(R.string.hint_please_phone));
                return;
            }
            if (account.length() != 11) {
                Toaster.show(getResources().getString(R.string.invalid_phone_number));
                return;
            }
            String psd = "";
            // Mode decides which secret is required: type 1 needs a non-empty password and sends
            // an empty code, and type 2 needs a code and sends an empty password. The password is
            // not trimmed, so spaces count.
            if (mPresenter.GetLoginType() == 1) {
                psd = etPsd.getText().toString();
                if (TextUtils.isEmpty(psd)) {
                    Toaster.show(getResources().getString(R.string.hint_please_psd));
                    return;
                }
            }
            String code = "";
            if (mPresenter.GetLoginType() == 2) {
                code = etMsgCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    Toaster.show(getResources().getString(R.string.hint_please_code));
                    return;
                }
            }

            if (mPresenter != null) {
                mPresenter.toPhonePsdLogin(account, psd, code);
            }
        }
        //记住密码
        else if (id == R.id.tv_activity_login_remember_psd) {
            mPresenter.toRememberPsd();
        }
        // 注册
        else if (id == R.id.tv_activity_login_register) {
            // Opens registration first, then records the event name with the presenter.
            RegisterActivity.toActivity(this);
            mPresenter.collectData("Software_register");
        }
        // 登录遇到问题
        else if (id == R.id.tv_activity_login_question) {
            // A dialog offers two routes, password recovery (also recorded as an event) and the
            // phone-stopped screen.
            new LoginQuestionDialog(this, new LoginQuestionDialogListener() {
                @Override
                public void forgetPsd() {
                    ForgotPsdActivity.toActivity(LoginActivity.this);
                    mPresenter.collectData("Software_forgot");
                }

                @Override
                public void phoneStop() {
                    PhoneStopActivity.toActivity(LoginActivity.this);
                }
            }).show();
        }
        // 其他登录方式
        else if (id == R.id.tv_activity_login_other_login) {
            mPresenter.toChangeOtherShow();
        }
        // google 登录
        else if (id == R.id.fl_activity_login_to_google_login) {
            mPresenter.loginGoogle(this);
        }
        // facebook 登录
        else if (id == R.id.fl_activity_login_to_facebook_login) {
            mPresenter.loginFaceBook(this);
        }
        //回退
        else if (id == R.id.iv_activity_verify_back) {
            // Closing the screen must leave a home screen behind it. The activity stack is
            // searched by simple class name, and the main screen is opened through the login
            // provider only when no entry matches.
            boolean inMain = false;
            for (Activity activity : ActivityStack.getActivities()) {
                if (activity.getClass().getSimpleName().equals("NewMainActivity")) {
                    inMain = true;
                    break;
                }
            }
            if (!inMain) {
                LoginProvider loginProvider = AppServices.findLogin();
                if (loginProvider != null) {
                    loginProvider.toNewMain(this);
                }
            }
            finish();
        }
        // 微信登录
        else if (id == R.id.iv_wx_login) {
            // Each quick sign-in path calls the presenter with false, then records a LOGIN action
            // with the analytics singleton.
            mPresenter.wxLogin(false);
            BaiduManager.getInstance().toSetAction("LOGIN");
        }
        // QQ登录
        else if (id == R.id.iv_qq_login) {
            mPresenter.qqLogin(false);
            BaiduManager.getInstance().toSetAction("LOGIN");
        }
        // 一键登录
        else if (id == R.id.tv_one_key_login) {
            mPresenter.oneKeyLogin(false);
            BaiduManager.getInstance().toSetAction("LOGIN");
        }
        // 切换是否同意协议
        else if (id == R.id.fl_login_agreement) {
            mPresenter.changeAgreement();
        }
        // 获取短信验证码
        else if (id == R.id.tv_activity_login_get_code) {
            // Uses the same phone checks as the login branch but needs no password or code, since
            // the code is what this request asks for.
            String account = etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                Toaster.show(getResources().getString(R.string.hint_please_phone));
                return;
            }
            if (account.length() != 11) {
                Toaster.show(getResources().getString(R.string.invalid_phone_number));
                return;
            }
            mPresenter.getMsgCode(account);
        }
        // 切换登录方式
        else if (id == R.id.tv_activity_login_change_login_type) {
            mPresenter.toChangeLoginType();
        }
        // 删除账号
        else if (id == R.id.iv_activity_login_account_clear) {
            // Clearing the account also empties the password through the phone watcher.
            ivPhoneClear.setVisibility(View.GONE);
            etPhone.setText("");
        }
        // 删除密码
        else if (id == R.id.iv_activity_login_psd_clear) {
            ivPsdClear.setVisibility(View.GONE);
            etPsd.setText("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the one-tap login UI held by the manager singleton once this screen is gone.
        UMManager.getInstance().releaseKeyUi();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (mPresenter != null) {
            // Coming back to a stopped screen removes the pending delayed finish that loginSuccess
            // or qqwxLoginSuccess may have scheduled.
            mPresenter.removeDelayFinish();
        }
    }

    @Override
    public void qqwxLoginSuccess() {
        LoginProvider loginProvider = AppServices.findLogin();
        if (loginProvider != null) {
            loginProvider.loginSuccess(this);
        }

        for (Activity activity : ActivityStack.getActivities()) {
            if (activity.getClass().getSimpleName().equals("LoginAuthActivity")) {
                activity.finish();
                break;
            }
        }
        mPresenter.delayFinish();
    }

    @Override
    public void rememberPsd(boolean isRemember) {
        int resId = isRemember ? R.drawable.icon_login_check : R.drawable.icon_login_uncheck;
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first.
        Drawable draRd = getResources().getDrawable(resId);
        draRd.setBounds(0, 0, draRd.getMinimumWidth(), draRd.getMinimumHeight());
        tvRememberPsd.setCompoundDrawables(draRd, null, null, null);
    }

    /**
     * 回显账号
     */
    @Override
    public void setAccountPsd(SpRememberAccountPsdBean bean) {
        // A null bean changes nothing. A blank account fills an empty field and hides the clear
        // icon.
        if (bean != null) {
            if (etPhone != null) {
                etPhone.setText(!StringUtil.isBlank(bean.account) ? bean.account : "");
                if (!StringUtil.isBlank(bean.account)) {
                    ivPhoneClear.setVisibility(View.VISIBLE);
                } else {
                    ivPhoneClear.setVisibility(View.GONE);
                }
            }
            if (etPsd != null) {
                // Runs after the account is set on purpose, since setting the account empties the
                // password through the phone watcher.
                etPsd.setText(!StringUtil.isBlank(bean.psd) ? bean.psd : "");
            }
        }
    }

    @Override
    public void setAccountPsdLast(LoginRecordItemBean bean, boolean isRemember) {
        // Fills the account from a login record and fills the password only when isRemember is
        // true; otherwise the password field is emptied.
        if (bean != null) {
            if (etPhone != null) {
                etPhone.setText(!StringUtil.isBlank(bean.account) ? bean.account : "");
            }
            if (!StringUtil.isBlank(bean.account)) {
                ivPhoneClear.setVisibility(View.VISIBLE);
            } else {
                ivPhoneClear.setVisibility(View.GONE);
            }
            if (etPsd != null) {
                if (isRemember) {
                    etPsd.setText(!StringUtil.isBlank(bean.psd) ? bean.psd : "");
                } else {
                    etPsd.setText("");
                }

            }
        }

    }

    @Override
    public void setAgreementView(boolean isAgree) {
        ivAgreement.setImageResource(isAgree ? R.drawable.icon_circle_check : R.drawable.icon_circle_uncheck);
    }

    @Override
    public void setGetCount(int count) {
        // A positive count shows the countdown, so 59 reads "59s" in grey. Zero or less restores
        // the normal label and link color so the user can request again.
        if (tvGetCode != null) {
            if (count > 0) {
                tvGetCode.setText(count + "s");
                tvGetCode.setTextColor(Color.parseColor("#9aa4b1"));
            } else {
                tvGetCode.setText(getResources().getString(R.string.get_code));
                tvGetCode.setTextColor(Color.parseColor("#5b7bfd"));
            }
        }

    }

    @Override
    public void setLoginRecord(List<LoginRecordItemBean> loginRecordItemBeans) {
        // Each call builds a new popup anchored below the record icon, offset 22dp converted to
        // pixels, with no dimmed background. It is destroyed on dismiss, so nothing is reused
        // between openings.
        new com.lxj.xpopup.XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .hasShadowBg(false)
                .atView(ivOpenLoginRecord)
                .offsetY(ScreenUtil.dip2px(BaseApplication.context(), 22f))
                .popupPosition(PopupPosition.Bottom)
                .asCustom(new LoginRecordPopup(this,
                        loginRecordItemBeans))
                .show();
    }

    @Override
    public void setOtherLogin(boolean isShow) {
        // Both extra sign-in icons always share one visibility.
        ivWxLogin.setVisibility(isShow ? View.VISIBLE : View.GONE);
        ivQqLogin.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setShowLoginRecordView(boolean isShow) {
        if (ivOpenLoginRecord != null) {
            // INVISIBLE rather than GONE keeps the icon's space, so the account row does not shift
            // when records appear or vanish.
            ivOpenLoginRecord.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void showBackVerify() {
        if (ivVerifyBack != null) {
            ivVerifyBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoginError() {
        // Shows a fixed error message; the reason for the failure is not displayed.
        showToast(getString(R.string.login_error));
    }

    @Override
    public void showNoAgree() {
        Toaster.show(getResources().getString(R.string.please_agree_agreement));
    }

    @Override
    public void thirdLogin(ELogin type) {
        // Hands the chosen enum type to the third-party login manager, which runs the flow with
        // this activity.
        UMManager.getInstance().login(this, type);
    }

    @Override
    public void toBindPhone() {
        // Nothing happens if no login provider is registered.
        LoginProvider loginProvider = AppServices.findLogin();
        if (loginProvider != null) {
            loginProvider.toBindPhone(this);
        }
    }

    @Override
    public void toChangeLoginType(int type) {
        // The password clear icon is hidden first and shown again only in password mode with text
        // present. Code mode therefore never shows it.
        ivPsdClear.setVisibility(View.GONE);
        // Type 1 is password mode and any other value is code mode. The button text always names
        // the other mode, the one a tap switches to.
        if (type == 1) {
            tvTitle0.setText(getResources().getString(R.string.login_psd));
            tvTitle1.setVisibility(View.GONE);
            tvChangeLoginType.setText(getResources().getString(R.string.login_msg_code));

            flPsd.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(etPsd.getText().toString())) {
                ivPsdClear.setVisibility(View.VISIBLE);
            }
            tvRememberPsd.setVisibility(View.VISIBLE);
            flMsgCode.setVisibility(View.GONE);

        } else {
            tvTitle0.setText(getResources().getString(R.string.login_code_title));
            tvTitle1.setVisibility(View.VISIBLE);
            tvChangeLoginType.setText(getResources().getString(R.string.login_psd));

            flPsd.setVisibility(View.GONE);
            tvRememberPsd.setVisibility(View.GONE);
            flMsgCode.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void toCustomService(String url) {
        try {
            // A blank address starts nothing; otherwise it opens with ACTION_VIEW, and any
            // exception from starting it is caught so the screen stays put.
            if (!StringUtil.isBlank(url)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void toHidePsd(boolean isHide) {
        ivHideShowPsd.setImageResource(isHide ? R.drawable.icon_hide_psd : R.drawable.icon_show_psd);
        // Both variants keep TYPE_CLASS_TEXT and only swap hidden or visible password, so the same
        // text is simply masked or shown.
        etPsd.setInputType((isHide ? (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT) : (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT)));
        // Changing the input type moves the cursor, so it is put back at the end of any existing
        // text.
        if (!TextUtils.isEmpty(etPsd.getText().toString())) {
            etPsd.setSelection(etPsd.getText().length());
        }
    }

    @Override
    public void toOneKeyLogin() {
        // The one-tap flow is given the page addresses for ids 3007 and 3008, the same pages the
        // agreement spans open, along with a callback.
        UMManager.getInstance().toKeyNewLogin(this, AppServices.requirePre().getOpenPageUrl(3007), AppServices.requirePre().getOpenPageUrl(3008), new TokenCallback() {
            @Override
            public void onTokenSuccess(String token) {
                // 不在日志中输出token内容
                MLog.d("友盟一键登录获取token==>", "success");
                // The token returned by the one-tap flow is passed to the presenter to finish the
                // login; only a success marker is logged, never the token itself.
                mPresenter.toLogin(token); //登录获取本地token
            }

            @Override
            public void onTokenFailed(String error) {

            }
        });
    }

}

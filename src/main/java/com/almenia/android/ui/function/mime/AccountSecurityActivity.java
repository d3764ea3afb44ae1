/*
 * Shows the account security menu and routes each row to its screen: password change, account
 * change, login log, login devices and account cancellation. Which rows show, and how the password
 * and cancellation paths run, depend on the build flavor checked through FlavorUtils. Cancellation
 * first asks for confirmation in HintWDialog, then hands off to the presenter. The presenter
 * returns here through toLoginActivity after the account is removed, or through toWeb to open a
 * cancellation page.
 */
package com.almenia.android.ui.function.mime;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;
import com.almenia.android.ui.function.login.ChangeAccountActivity;
import com.almenia.android.ui.function.login.ChangePsdActivity;
import com.almenia.android.ui.function.login.LoginActivity;
import com.almenia.android.ui.function.yunphone.BindPhoneActivity;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.android.widget.HintWDialog;
import com.almenia.data.model.UserManager;

import com.lib.base.stack.ActivityStack;

public class AccountSecurityActivity extends LocalMVPActivity<AccountSecurityActivityContract.Presenter,
        AccountSecurityActivityContract.View> implements AccountSecurityActivityContract.View ,View.OnClickListener {

    private ImageView ivBack;
    private FrameLayout flChangePsd;
    private FrameLayout flChangeAccount;

    private FrameLayout flLoginLog;
    private FrameLayout flLoginDevice;

    private FrameLayout mBtnAccountCancellation;
    @Override
    public AccountSecurityActivityContract.Presenter getPresenter() {
        return new AccountSecurityActivityPresenter();
    }


    public static void toActivity(Context context) {
        Intent intent = new Intent(context, AccountSecurityActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }


    @Override
    public AccountSecurityActivityContract.View getMvpView() {
        return this;
    }


    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_activity_account_security_back);
        flChangePsd = findViewById(R.id.fl_activity_account_security_change_psd);
        flChangeAccount = findViewById(R.id.fl_activity_account_security_changed_account);
        flLoginLog = findViewById(R.id.fl_activity_account_security_login_log);
        flLoginDevice = findViewById(R.id.fl_activity_account_security_login_device);
        mBtnAccountCancellation = findViewById(R.id.btn_account_cancellation);
        // The Nortaren and Kpygn flavors hide login device management and account change. All other
        // flavors show both.
        if (FlavorUtils.isNortaren() || FlavorUtils.isKpygn()) {
            flLoginDevice.setVisibility(View.GONE);
            flChangeAccount.setVisibility(View.GONE);
        } else {
            // The else branch sets VISIBLE explicitly, so the rows show regardless of the layout's
            // default.
            flLoginDevice.setVisibility(View.VISIBLE);
            flChangeAccount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Every row gets this listener, including rows hidden by flavor; a GONE view cannot be
        // tapped.
        ivBack.setOnClickListener(this);
        flChangePsd.setOnClickListener(this);
        flChangeAccount.setOnClickListener(this);
        flLoginLog.setOnClickListener(this);
        flLoginDevice.setOnClickListener(this);
        mBtnAccountCancellation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_activity_account_security_back) {
            finish();
        }else if(id ==  R.id.fl_activity_account_security_change_psd){//修改密码
            // In the Nortaren flavor, changing the password skips the bound-phone check.
            if (FlavorUtils.isNortaren()) { //云计算不绑定
                ChangePsdActivity.toActivity(this);
                return;
            }
            // Other flavors require a bound mobile number: a blank MobilePhone on the cached user
            // info sends the user to bind a phone first, otherwise the password page opens
            // directly. This assumes a logged-in user, since getUserInfo() is dereferenced without
            // a check.
            String mobilePhone = UserManager.getInstance().getUserInfo().MobilePhone;
            if (StringUtil.isBlank(mobilePhone)) {
                BindPhoneActivity.toActivity(this);
            } else {
                ChangePsdActivity.toActivity(this);
            }

        } else if(id == R.id.fl_activity_account_security_changed_account){//修改账号
            ChangeAccountActivity.toActivity(this);
        } else if(id == R.id.fl_activity_account_security_login_log){//登录日志
            LoginLogActivity.toActivity(this);
        } else if(id == R.id.fl_activity_account_security_login_device){//登录设备
            LoginDeviceManagerActivity.toActivity(this);
        } else if (id == R.id.btn_account_cancellation) {
            String title = getString(R.string.account_cancellation);
            String content = getString(R.string.account_cancellation_content);
            // The presenter is reached from this dialog only through the callback's submit.
            HintWDialog dialog = new HintWDialog(this, title, content, mHintAccountCancelCallBack);
            dialog.show();
        }
    }

    @Override
    public void toLoginActivity() {
        // Starts the login screen, then closes every other activity on the stack except
        // LoginActivity, so Back cannot return to the removed account's screens.
        LoginActivity.toActivity(this);
        ActivityStack.getInstance().finishAllExcept(LoginActivity.class);
    }

    @Override
    public void toWeb(String url) {
        // Used by the presenter in the flavors where cancellation is done on a web page.
        WebViewActivity.toActivity(this, url);
    }

    /**
     * Built once with the activity; submit is the only path from the confirmation dialog to the
     * presenter's accountCancellation.
     */
    private HintWDialog.CallBack mHintAccountCancelCallBack = new HintWDialog.CallBack() {
        @Override
        public void submit() {
            mPresenter.accountCancellation();
        }
    };

}

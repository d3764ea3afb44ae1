/*
 * Screen for resetting the password with a phone code: the phone field is prefilled with the
 * account's number, and the user requests a code, types it with a new password, and submits.
 * Clicks go through onClick to the presenter, which calls back with setGetCount for the code
 * countdown, toHidePsd for the visibility toggle, and success. On success the screen clears local
 * upload records, the chat login and stored user info, then reopens login and closes every other
 * activity.
 */
package com.almenia.android.ui.function.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtedex.commcon.manager.RealmManager;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.hjq.toast.Toaster;
import com.almenia.android.login.R;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.realmBean.UpLoadRealmBean;
import com.almenia.data.model.UserManager;
import com.almenia.data.router.AppServices;
import com.almenia.data.router.LoginProvider;
import com.ixmelia.libtxim.IMManager;
import com.lib.base.stack.ActivityStack;

import io.realm.Realm;
import io.realm.RealmResults;

public class ChangePsdActivity extends LocalMVPActivity<ChangePsdActivityContract.Presenter, ChangePsdActivityContract.View> implements ChangePsdActivityContract.View, View.OnClickListener {
    private ImageView ivBack;
    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    private EditText etPsd;
    private ImageView ivHideShowPsd;
    private TextView tvNextStep;

    @Override
    public ChangePsdActivityContract.Presenter getPresenter() {
        return new ChangePsdActivityPresenter();
    }

    public static void toActivity(Context context){
        Intent intent = new Intent(context,ChangePsdActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_psd;
    }

    @Override
    public ChangePsdActivityContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Prefilled from the cached user info; whatever the field holds at click time is what gets
        // sent.
        etPhone.setText(UserManager.getInstance().getUserInfo().MobilePhone);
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
        // Same bar and keyboard setup as ChangeAccountActivity: keyboard visibility is posted as
        // Event.ChatYTran.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(com.evtedex.commcon.R.color.tran)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        Event.post(new Event.ChatYTran(isPopup));
                    }
                })
                .keyboardEnable(true)
                .init();
        ivBack = findViewById(R.id.iv_activity_change_psd_back);
        etPhone = findViewById(R.id.et_activity_change_psd_phone);
        etCode = findViewById(R.id.et_activity_change_psd_code);
        tvGetCode = findViewById(R.id.tv_activity_change_get_code);
        etPsd = findViewById(R.id.et_activity_change_psd);
        ivHideShowPsd = findViewById(R.id.iv_activity_change_hide_or_show_psd);
        tvNextStep = findViewById(R.id.tv_activity_change_next_step);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_activity_change_psd_back) {
            finish();
        } else if (v.getId() == R.id.tv_activity_change_get_code) {
            // Sends the phone field as it stands, with no empty check on this path.
            mPresenter.toGetCode(etPhone.getText().toString());
        } else if (v.getId() == R.id.iv_activity_change_hide_or_show_psd) {
            // The presenter owns the hidden or shown state and answers through toHidePsd.
            mPresenter.toHideShowPsd();
        } else if (v.getId() == R.id.tv_activity_change_next_step) {
            // Checks run in order: code present, password present, password length. The first
            // failure shows its toast and stops. Example: a 7-character password passes the second
            // check and fails the third.
            if (TextUtils.isEmpty(etCode.getText().toString())) {
                Toaster.show(getResources().getString(R.string.hint_please_code));
                return;
            }
            if (TextUtils.isEmpty(etPsd.getText().toString())) {
                Toaster.show(getResources().getString(R.string.hint_please_psd));
                return;
            }
            if (etPsd.getText().toString().length() < 8) {
                Toaster.show(getResources().getString(R.string.psd_too_short));
                return;
            }
            // Argument order is phone, password, code, matching toCommit.
            mPresenter.toCommit(etPhone.getText().toString(),etPsd.getText().toString(),etCode.getText().toString());
        }
    }

    @Override
    public void success() {
        Toaster.show(getResources().getString(R.string.success_change));
        // The query runs outside the transaction and the delete runs inside executeTransaction, as
        // Realm requires for writes.
        RealmResults<UpLoadRealmBean> upLoadRealmBeans = RealmManager.getRealm().where(UpLoadRealmBean.class).findAll();
        RealmManager.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                upLoadRealmBeans.deleteAllFromRealm();
                IMManager.getInstance().logout();
                UserManager.getInstance().toClearSpUserInfo();
                LoginProvider loginProvider = AppServices.findLogin();
                if (loginProvider != null) {
                    loginProvider.stopImHeart();//注销
                }

                // Login is started before the stack is cleared so that one activity remains.
                LoginActivity.toActivity(ChangePsdActivity.this);
                ActivityStack.getInstance().finishAllExcept(LoginActivity.class);
            }
        });
    }

    @Override
    public void toHidePsd(boolean isHide) {
        // The icon and the input type follow the same flag: hidden uses the password variation,
        // shown uses the visible-password variation.
        ivHideShowPsd.setImageResource(isHide ? R.drawable.icon_hide_psd : R.drawable.icon_show_psd);
        etPsd.setInputType(InputType.TYPE_CLASS_TEXT |
                (isHide ? InputType.TYPE_TEXT_VARIATION_PASSWORD
                        : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD));
        // Resetting the input type can move the cursor to the start, so it is placed back at the
        // end when there is text.
        if (!TextUtils.isEmpty(etPsd.getText().toString())) {
            etPsd.setSelection(etPsd.getText().length());
        }
    }

    @Override
    public void setGetCount(int count) {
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
}

/*
 * Screen that moves the signed-in account to a new phone number in two stages: the user first
 * proves the current number with a code, then enters a new number and that number's code. Clicks
 * are routed through onClick to the presenter. The presenter reports back through nextSuccess,
 * which swaps from the old-number panel to the new-number panel, through setGetCount, which puts
 * countdown text on one of two code buttons chosen by type 1 or 2, and through success. On success
 * the local upload records are deleted, the chat session and stored user info are cleared, and the
 * app returns to the login screen with every other activity closed.
 */
package com.almenia.android.ui.function.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtedex.commcon.manager.RealmManager;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.PhoneUtil;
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

public class ChangeAccountActivity extends LocalMVPActivity<ChangeAccountActivityContract.Presenter, ChangeAccountActivityContract.View> implements ChangeAccountActivityContract.View, View.OnClickListener {
    private ImageView ivBack,ivClear;
    private TextView tvPhone;
    private EditText etPhoneNew;
    private EditText etCode;
    private EditText etCodeNew;
    private TextView tvGetCode;
    private TextView tvGetCodeNew;
    private TextView tvNextStep;
    private TextView tvNextCommit;
    private TextView tvPhoneStop;
    /**
     * Current account phone read in initData; it is used for the first code request and the
     * first-stage check, and it is shown only in masked form.
     */
    private String mMobilePhone;
    /**
     * Panels for the two stages; only nextSuccess switches between them.
     */
    private View layoutChangedAccountOld,layoutChangedAccountNew;

    @Override
    public ChangeAccountActivityContract.Presenter getPresenter() {
        return new ChangeAccountActivityPresenter();
    }

    /**
     * Starts the screen with no extras; all input comes from UserManager and the user.
     */
    public static void toActivity(Context context){
        Intent intent = new Intent(context,ChangeAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_account;
    }

    @Override
    public ChangeAccountActivityContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Reads the phone from the cached user info; tvPhone must already be bound by initView for
        // the next line to work.
        mMobilePhone = UserManager.getInstance().getUserInfo().MobilePhone;
        tvPhone.setText(getString(R.string.old_phone)+PhoneUtil.hidePhoneNumber(mMobilePhone));
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        tvGetCodeNew.setOnClickListener(this);
        tvNextStep.setOnClickListener(this);
        tvNextCommit.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        tvPhoneStop.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Dark status and navigation icons over a transparent navigation bar; each keyboard show
        // or hide is posted as an Event.ChatYTran carrying whether the keyboard is up.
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
        // Binds every view that initListener and the presenter callbacks touch, so listeners can
        // only be attached after this runs.
        ivBack = findViewById(R.id.iv_activity_change_account_back);
        tvPhone = findViewById(R.id.et_activity_change_account_phone);
        etPhoneNew = findViewById(R.id.et_activity_change_account_phone_new);
        etCode = findViewById(R.id.et_activity_change_account_code);
        etCodeNew = findViewById(R.id.et_activity_change_account_code_new);
        tvGetCode = findViewById(R.id.tv_activity_change_get_code);
        tvGetCodeNew = findViewById(R.id.tv_activity_change_get_code_new);
        tvNextStep = findViewById(R.id.tv_activity_change_next_step);
        tvNextCommit = findViewById(R.id.tv_activity_change_commit);
        tvPhoneStop = findViewById(R.id.tvPhoneStop);
        ivClear = (ImageView)findViewById(R.id.iv_change_account_phone_clear);
        layoutChangedAccountOld = findViewById(R.id.layout_changed_account_old_phone);
        layoutChangedAccountNew = findViewById(R.id.layout_changed_account_new_phone);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_activity_change_account_back) {
            finish();
        } else if (v.getId() == R.id.tv_activity_change_get_code) {
            // Type 1 sends the code to the current phone and ties the countdown to tvGetCode.
            mPresenter.toGetCode(mMobilePhone,1);
        } else if (v.getId() == R.id.tv_activity_change_get_code_new) {
            // Only emptiness is checked here; no format check is made before the request.
            if (TextUtils.isEmpty(etPhoneNew.getText().toString())) {
                Toaster.show(getResources().getString(R.string.hint_please_phone));
                return;
            }
            // Type 2 drives the countdown on tvGetCodeNew instead.
            mPresenter.toGetCode(etPhoneNew.getText().toString(),2);
        } else if (v.getId() == R.id.tv_activity_change_next_step) {
            if (TextUtils.isEmpty(etCode.getText().toString())) {
                Toaster.show(getResources().getString(R.string.hint_please_code));
                return;
            }
            // Checks the current phone's code; on success the presenter keeps the code for the
            // final commit and calls nextSuccess.
            mPresenter.toNext(mMobilePhone,etCode.getText().toString());
        } else if (v.getId() == R.id.tv_activity_change_commit) {
            if (TextUtils.isEmpty(etCodeNew.getText().toString())) {
                Toaster.show(getResources().getString(R.string.hint_please_code));
                return;
            }
            // Sends the new number and its code; the presenter adds the old code it kept from the
            // first stage.
            mPresenter.toCommit(etPhoneNew.getText().toString(),etCodeNew.getText().toString());
        }else if (v.getId() == R.id.iv_change_account_phone_clear) {
            etPhoneNew.setText("");
        }else if (R.id.tvPhoneStop == v.getId()) {
            PhoneStopActivity.toActivity(this);
        }
    }

    @Override
    public void nextSuccess() {
        layoutChangedAccountOld.setVisibility(View.GONE);
        layoutChangedAccountNew.setVisibility(View.VISIBLE);
    }

    @Override
    public void success() {
        Toaster.show(getResources().getString(R.string.success_change));
        // The query is built before the transaction and its results are deleted inside it, because
        // Realm writes must run within a transaction.
        RealmResults<UpLoadRealmBean> upLoadRealmBeans = RealmManager.getRealm().where(UpLoadRealmBean.class).findAll();
        RealmManager.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                upLoadRealmBeans.deleteAllFromRealm();
                // Chat logout, clearing the stored user info and stopping the heartbeat all run
                // inside the transaction body, before it commits.
                IMManager.getInstance().logout();
                UserManager.getInstance().toClearSpUserInfo();
                LoginProvider loginProvider = AppServices.findLogin();
                if (loginProvider != null) {
                    loginProvider.stopImHeart();//注销
                }

                // Login is opened first, then every other activity on the stack is closed, this
                // one included, so back cannot return to the signed-out account.
                LoginActivity.toActivity(ChangeAccountActivity.this);
                ActivityStack.getInstance().finishAllExcept(LoginActivity.class);
            }
        });
    }

    @Override
    public void setGetCount(int count, int type) {
        // Type 1 is the current-phone button and any other value is the new-phone button. Example:
        // count 42 shows "42s" in grey, and count 0 restores the get-code label in the active
        // colour.
        if (type == 1) {
            // Guards against a tick arriving before initView has bound the button.
            if (tvGetCode != null) {
                if (count > 0) {
                    tvGetCode.setText(count + "s");
                    tvGetCode.setTextColor(Color.parseColor("#9aa4b1"));
                } else {
                    tvGetCode.setText(getResources().getString(R.string.get_code));
                    tvGetCode.setTextColor(Color.parseColor("#6982ff"));
                }
            }
        } else {
            if (tvGetCodeNew != null) {
                if (count > 0) {
                    tvGetCodeNew.setText(count + "s");
                    tvGetCodeNew.setTextColor(Color.parseColor("#9aa4b1"));
                } else {
                    tvGetCodeNew.setText(getResources().getString(R.string.get_code));
                    tvGetCodeNew.setTextColor(Color.parseColor("#6982ff"));
                }
            }
        }
    }
}

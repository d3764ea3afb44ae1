/*
 * Screen where a user binds a phone number: it checks the phone, code and password fields locally,
 * then hands them to BindPhonePresenter to request a verification code or perform the bind. The
 * presenter reports back through setGetCount for the code-button countdown and through success,
 * which records the phone and moves to the new main page. Opening the screen closes LoginActivity,
 * and the back button makes sure a NewMainActivity exists before finishing.
 */
package com.almenia.android.ui.function.yunphone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.datastore.AppDataStore;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.hjq.toast.Toaster;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.login.LoginActivity;
import com.almenia.android.ui.main.MainActivity;
import com.almenia.android.ui.main.NewMainActivity;
import com.almenia.data.bean.Event;
import com.almenia.data.model.UserManager;
import com.almenia.data.router.AppServices;
import com.almenia.data.router.LoginProvider;

import com.lib.base.stack.ActivityStack;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends LocalMVPActivity<BindPhoneContract.Presenter, BindPhoneContract.View> implements BindPhoneContract.View, View.OnClickListener {
    private TextView tvGetCode;
    private TextView tvToBind;
    private EditText etPhone;
    private EditText etCode;
    private EditText etPsd;
    private ImageView ivBack;
    private ImageView ivAddQQdroup;

    /**
     * No extras are passed; all input comes from the form.
     */
    public static void toActivity(Context activity) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public BindPhoneContract.Presenter getPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    public BindPhoneContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Closing LoginActivity here means backing out of this screen does not return to the login
        // page.
        ActivityUtils.finishActivity(LoginActivity.class);
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        tvToBind.setOnClickListener(this);
        ivAddQQdroup.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The keyboard listener posts Event.ChatYTran with the keyboard's visibility each time it
        // opens or closes, and keyboardEnable lets ImmersionBar keep the inputs from being covered
        // by the keyboard.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.tran)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboard) {
                        Event.post(new Event.ChatYTran(isPopup));
                    }
                })
                .keyboardEnable(true)
                .init();
        ivBack = findViewById(R.id.iv_activity_bind_phone_back);
        etPhone = findViewById(R.id.et_activity_bind_phone_phone);
        etCode = findViewById(R.id.et_activity_bind_phone_msg_code);
        tvGetCode = findViewById(R.id.tv_activity_bind_phone_get_msg_code);
        etPsd = findViewById(R.id.et_activity_bind_phone_psd);
        tvToBind = findViewById(R.id.tv_activity_bind_phone_to_bind);
        ivAddQQdroup = findViewById(R.id.tv_activity_bind_phone_add_qq_group);
        ivAddQQdroup.setVisibility(View.GONE);
        etPhone.setRawInputType(InputType.TYPE_CLASS_NUMBER);//数字键盘
    }

    /**
     * 发起添加QQ群流程
     *
     * @param key 群的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     */
    public boolean joinQQGroup(String key) {
        // The key is appended unchanged to the end of the URI.
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // startActivity throws when no installed app handles the scheme, and the catch turns that
        // into a toast and a false result.
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            Toaster.show("未安装手Q或安装的版本不支持");
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_activity_bind_phone_to_bind:
                // Checks run in order and stop at the first failure: empty phone, phone length
                // other than 11 characters, empty code, empty password.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    Toaster.show(getResources().getString(R.string.invalid_phone_number));
                    return;
                }
                // Only the length is tested, so any 11 characters pass; a 10-digit entry is
                // rejected with the invalid-number message.
                if (etPhone.getText().toString().length() != 11) {
                    Toaster.show(getResources().getString(R.string.invalid_phone_number));
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    Toaster.show(getResources().getString(R.string.hint_please_code));
                    return;
                }
                if (TextUtils.isEmpty(etPsd.getText().toString())) {
                    Toaster.show(getResources().getString(R.string.hint_please_psd));
                    return;
                }
                mPresenter.toBind(etPhone.getText().toString(), etCode.getText().toString(), etPsd.getText().toString());
                break;
            case R.id.tv_activity_bind_phone_get_msg_code:
                // Requesting a code needs only the phone; an empty field gets the
                // please-enter-phone hint rather than the invalid-number message used by the bind
                // path.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    Toaster.show(getResources().getString(R.string.hint_please_phone));
                    return;
                }
                if (etPhone.getText().toString().length() != 11) {
                    Toaster.show(getResources().getString(R.string.invalid_phone_number));
                    return;
                }
                mPresenter.toGetCode(etPhone.getText().toString());
                break;
            case R.id.iv_activity_bind_phone_back:
                // 栈中没有NewMainActivity时先打开新主页，再关闭当前页
                boolean needColseActivity = false;
                // Scans the activity stack by simple class name; the flag becomes true when a
                // NewMainActivity is already open.
                for (Activity act : ActivityStack.getActivityList()) {
                    if (act.getClass().getSimpleName().equals("NewMainActivity")) {
                        needColseActivity = true;
                        break;
                    }
                }
                // Without one, the new main page is opened through the LoginProvider, if one is
                // found, before this screen finishes.
                if (!needColseActivity) {
                    LoginProvider provider = AppServices.findLogin();
                    if (provider != null) {
                        provider.toNewMain(this);
                    }
                }
                finish();
                break;
            case R.id.tv_activity_bind_phone_add_qq_group:
                joinQQGroup(PreManager.getInstance().getQQGroupKey());
                break;
        }
    }

    @Override
    public void setGetCount(int count) {
        // The null check skips updates while the code button is not bound.
        if (tvGetCode != null) {
            // A positive count shows a grey countdown such as 59s; zero or below restores the
            // get-code label in its active colour.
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
    public void success(String phone) {
        Toaster.show(getResources().getString(R.string.to_bind_success));
        UserManager.getInstance().toSetMobile(phone);
        // The key embeds the number, so each phone keeps its own last-login time in the app's data
        // store.
        AppDataStore.with(AppUtils.getAppPackageName()).put("sp_last_phone_login_time_" + phone, System.currentTimeMillis()); //记录手机号登录时间
        //跳转到主页面
        NewMainActivity.toActivity(this);
        // NewMainActivity is started before MainActivity is finished; this screen itself is not
        // finished here.
        ActivityStack.getInstance().finishActivity(MainActivity.class);
    }
}

/*
 * Lets a signed-in user move their account to a new phone number in two stages: the old number and
 * password are verified first, then a new number and verification code are submitted. The activity
 * only checks input and renders results. Each button click is forwarded to the presenter, which
 * calls the server and answers through the contract's View methods: showNewView after
 * verification, setGetCount on every countdown tick, and success once the change is accepted. The
 * stage-one fields keep their text after the view switch, because the final submit re-reads the
 * old phone and password from them. On success, local upload records and the stored session are
 * cleared and only the login screen is left open.
 */
package com.almenia.android.ui.function.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtedex.commcon.manager.RealmManager;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.hjq.toast.Toaster;
import com.lib.base.widget.DialogCardLayout;
import com.lib.base.widget.dialog.SmartCheckDialogManager;
import com.almenia.android.login.R;
import com.almenia.data.bean.realmBean.UpLoadRealmBean;
import com.almenia.data.model.UserManager;
import com.almenia.data.router.AppServices;
import com.almenia.data.router.LoginProvider;
import com.ixmelia.libtxim.IMManager;
import com.lib.base.stack.ActivityStack;

import io.realm.RealmResults;
import io.realm.Realm;

/**
 * Serves as its own MVP view (getMvpView returns this) and as the single click listener for every
 * button, telling clicks apart by view id.
 */
public class PhoneStopActivity extends LocalMVPActivity<PhoneStopActivityContract.Presenter,PhoneStopActivityContract.View> implements PhoneStopActivityContract.View,View.OnClickListener {

    private ImageView ivBack;
    private TextView tvTitle1;
    private TextView tvTitle2;
    private EditText etPhone;
    private EditText etPsd;
    private ImageView ivHideShowPsd;
    private TextView tvConfirm;
    private View layoutChangedAccountNew;
    private EditText etPhoneNew;
    private EditText etCodeNew;
    private TextView tvGetCodeNew;
    private TextView tvNextCommit;
    /**
     * Container of the stage-one inputs; showNewView hides it without clearing the fields inside.
     */
    private FrameLayout flOld;
    private ImageView ivClear;


    @Override
    public PhoneStopActivityContract.Presenter getPresenter() {
        return new PhoneStopActivityPresenter();
    }

    /**
     * Converts dp to pixels with the screen density and truncates to int; at density 2.0, dp(12)
     * gives 24.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public static void toActivity(Context context){
        Intent intent = new Intent(context,PhoneStopActivity.class);
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws
        // at runtime, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void dismissCheckWait() {
        // Closes the dialog opened by showCheckDlg; both go through the same singleton manager.
        SmartCheckDialogManager.getInstance().dismiss();
    }

    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_stop;
    }

    @Override
    public PhoneStopActivityContract.View getMvpView() {
        return this;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Needs the fields bound by initView first; called earlier, these would be null and throw.
        ivBack.setOnClickListener(this);
        ivHideShowPsd.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        tvGetCodeNew.setOnClickListener(this);
        tvNextCommit.setOnClickListener(this);
    }

    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_activity_phone_stop_back);
        tvTitle1 = findViewById(R.id.tv_activity_phone_stop_title1);
        tvTitle2 = findViewById(R.id.tv_activity_phone_stop_title2);
        flOld = findViewById(R.id.flOld);
        etPhone = findViewById(R.id.et_activity_phone_stop_phone);
        etPsd = findViewById(R.id.et_activity_phone_stop_psd);
        ivHideShowPsd = findViewById(R.id.iv_activity_phone_stop_hide_or_show_psd);
        tvConfirm = findViewById(R.id.tv_activity_phone_stop_confirm);
        layoutChangedAccountNew = findViewById(R.id.layout_changed_account_new_phone);
        etPhoneNew = findViewById(R.id.et_activity_change_account_phone_new);
        ivClear = findViewById(R.id.iv_change_account_phone_clear);
        etCodeNew = findViewById(R.id.et_activity_change_account_code_new);
        tvGetCodeNew = findViewById(R.id.tv_activity_change_get_code_new);
        tvNextCommit = findViewById(R.id.tv_activity_change_commit);
        // setRawInputType brings up a numeric keyboard without changing how the text is
        // transformed on screen.
        etPhone.setRawInputType(InputType.TYPE_CLASS_NUMBER);

    }

    @Override
    public void onClick(android.view.View v) {
        int vId = v.getId();
        if (vId == R.id.iv_activity_phone_stop_back) {
            finish();
        } else if (vId == R.id.iv_activity_phone_stop_hide_or_show_psd) {
            mPresenter.toHideShowPsd();
        } else if (vId == R.id.tv_activity_phone_stop_confirm) {
            // The checks run in order and stop at the first failure, so at most one toast shows; "
            // 13800 " trims to a length of 5 and fails the 11-character check, and nothing is
            // sent.
            if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                Toaster.show(getResources().getString(R.string.hint_please_phone));
                return;
            }
            if (etPhone.getText().toString().trim().length() != 11) {
                Toaster.show(getString(R.string.invalid_phone_number));
                return;
            }
            // The password is not trimmed, so spaces count toward the minimum of 8 characters.
            if (TextUtils.isEmpty(etPsd.getText().toString())) {
                Toaster.show(getResources().getString(R.string.hint_please_psd));
                return;
            }
            if (etPsd.getText().toString().length() < 8) {
                Toaster.show(R.string.psd_too_short);
                return;
            }

            mPresenter.toCommit(etPhone.getText().toString().trim(), etPsd.getText().toString());
        } else if (vId == R.id.tv_activity_change_get_code_new) {
            // The new number is only checked for being empty; it has no length check and is sent
            // untrimmed.
            if (TextUtils.isEmpty(etPhoneNew.getText().toString())) {
                Toaster.show(getResources().getString(R.string.hint_please_phone));
                return;
            }
            mPresenter.toGetCode(etPhoneNew.getText().toString());

        } else if (vId == R.id.tv_activity_change_commit) {
            // Only the code is checked here; the old phone and password are read again from the
            // hidden stage-one fields, which still hold what the user typed.
            if (TextUtils.isEmpty(etCodeNew.getText().toString())) {
                Toaster.show(getResources().getString(R.string.hint_please_code));
                return;
            }
            mPresenter.toCommitNew(etPhone.getText().toString().trim(), etPsd.getText().toString(), etPhoneNew.getText().toString(), etCodeNew.getText().toString());
        } else if(vId == R.id.iv_change_account_phone_clear) {
            etPhoneNew.setText("");
        }
    }

    @Override
    public void setGetCount(int getCountNum) {
        // A positive count shows the seconds left, for example "42s", in the waiting colour; zero
        // restores the "get code" label. The null check guards against calls before initView.
        if (tvGetCodeNew != null) {
            if (getCountNum > 0) {
                tvGetCodeNew.setText(getCountNum + "s");
                tvGetCodeNew.setTextColor(Color.parseColor("#9aa4b1"));
            } else {
                tvGetCodeNew.setText(getResources().getString(R.string.get_code));
                tvGetCodeNew.setTextColor(Color.parseColor("#6982ff"));
            }
        }
    }

    @Override
    public void setInfo() {

    }

    @Override
    public void showCheckDlg() {
        SmartCheckDialogManager.getInstance()
                .show(this);
    }

    /**
     * Builds the error dialog entirely in code: a vertical, rounded white card holding a fixed
     * title, the server message and a dismiss button, wrapped in a DialogCardLayout.
     */
    @Override
    public void showErrorDlg(String msg) {
        Dialog dialog = new Dialog(this);
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);

        GradientDrawable rootBg = new GradientDrawable();
        rootBg.setColor(0xFFFFFFFF);
        rootBg.setCornerRadius(dp(12));
        root.setBackground(rootBg);

        TextView tvTitle = new TextView(this);
        // The title and button texts are fixed in code rather than loaded from string resources.
        tvTitle.setText("设备环境异常");
        tvTitle.setTextColor(Color.parseColor("#ff252525"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lpTitle = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        lpTitle.topMargin = dp(27);
        root.addView(tvTitle, lpTitle);

        TextView tvMsg = new TextView(this);
        tvMsg.setText(msg);
        tvMsg.setTextColor(Color.parseColor("#ff9aa4b1"));
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tvMsg.setTypeface(Typeface.DEFAULT_BOLD);
        tvMsg.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lpMsg = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        lpMsg.topMargin = dp(20);
        root.addView(tvMsg, lpMsg);

        TextView tvOk = new TextView(this);
        tvOk.setText("我知道了");
        tvOk.setTextColor(Color.WHITE);
        tvOk.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tvOk.setTypeface(Typeface.DEFAULT_BOLD);
        tvOk.setGravity(Gravity.CENTER);
        tvOk.setBackgroundResource(com.almenia.android.login.R.drawable.bg_s_4c71fd_s8197fd_c28_um);
        LinearLayout.LayoutParams lpBtn = new LinearLayout.LayoutParams(dp(132), dp(48));
        lpBtn.topMargin = dp(20);
        lpBtn.bottomMargin = dp(27);
        root.addView(tvOk, lpBtn);

        // The lambda captures the dialog, so the button closes only this instance.
        tvOk.setOnClickListener(v -> dialog.dismiss());

        DialogCardLayout cardRoot = new DialogCardLayout(this);
        cardRoot.addView(root, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
        ));
        dialog.setContentView(cardRoot);

        // getWindow can return null; in that case the dialog keeps its default window size and
        // background.
        Window w = dialog.getWindow();
        if (w != null) {
            // A transparent window background leaves only the rounded card visible.
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = w.getAttributes();
            // Leaves a 22 dp margin on each side; on a 1080-pixel-wide screen at density 3, the
            // width is 1080 - 2*66 = 948 pixels.
            lp.width = getResources().getDisplayMetrics().widthPixels - 2 * dp(22);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            w.setAttributes(lp);
        }

        dialog.show();
    }

    @Override
    public void showNewView() {
        // Switches to stage two: the titles change, the stage-one inputs are hidden and the
        // new-number inputs are shown.
        tvTitle1.setText("请输入新手机号");
        tvTitle2.setText("换绑新手机号之后，可以用新手机登录");
        flOld.setVisibility(View.GONE);
        layoutChangedAccountNew.setVisibility(View.VISIBLE);
    }

    @Override
    public void success() {
        Toaster.show(getResources().getString(R.string.success_change));
        // All stored upload records are queried before the transaction, and the transaction
        // deletes the results.
        RealmResults upLoadRealmBeans = RealmManager.getRealm().where(UpLoadRealmBean.class).findAll();

        RealmManager.getRealm().executeTransaction(new Realm.Transaction(){
            @Override
            public void execute(Realm realm) {
                upLoadRealmBeans.deleteAllFromRealm();
                // The steps after the delete are not Realm work, but they still run inside the
                // transaction callback: the IM session is logged out, stored user info is cleared,
                // the heartbeat is stopped if a login provider exists, the login screen is opened
                // and every other activity is finished.
                IMManager.getInstance().logout();
                UserManager.getInstance().toClearSpUserInfo();
                LoginProvider providerFinder =  AppServices.findLogin();
                if (providerFinder != null) {
                    providerFinder.stopImHeart();
                }
                // 取消心跳
                LoginActivity.toActivity(PhoneStopActivity.this);
                ActivityStack.getInstance().finishAllExcept(LoginActivity.class);
            }
        });
    }

    @Override
    public void toHidePsd(boolean isShow) {
        ivHideShowPsd.setImageResource(isShow ? R.drawable.icon_hide_psd : R.drawable.icon_show_psd);
        // A true argument masks the text (the presenter passes its isHidePsd flag), and the icon
        // is switched to match.
        etPsd.setInputType(InputType.TYPE_CLASS_TEXT | (isShow ? InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD));
        // Moves the cursor back to the end after the input type change, skipped when the field is
        // empty.
        if (!TextUtils.isEmpty(etPsd.getText().toString()))
            etPsd.setSelection(etPsd.getText().length());
    }
}

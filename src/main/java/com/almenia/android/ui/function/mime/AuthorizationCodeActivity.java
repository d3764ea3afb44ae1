/*
 * Screen where the user types an authorization code and submits it. The presenter sends the code
 * to the server, and this activity then opens a success dialog with the returned device order ID.
 * The screen can also open the code record list and may show an anti-fraud dialog on entry. The
 * commit button is hidden while the soft keyboard is up.
 */
package com.almenia.android.ui.function.mime;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.FastClickUtils;
import com.evtedex.utils.StringUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.hjq.toast.Toaster;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.customerservice.TodayUtil;
import com.almenia.android.ui.function.yunphone.AntiFraudDialog;
import com.almenia.data.bean.Event;

public class AuthorizationCodeActivity extends LocalMVPActivity<AuthorizationCodeContract.Presenter, AuthorizationCodeContract.View>
        implements AuthorizationCodeContract.View, View.OnClickListener{
    private ImageView ivBack;
    private TextView tvRecord;
    private EditText etCode;
    private TextView tvCommit;

    @Override
    public AuthorizationCodeContract.Presenter getPresenter() {
        return new AuthorizationCodePresenter();
    }

    public static void toActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, AuthorizationCodeActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authorization_code;
    }

    @Override
    public AuthorizationCodeContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // The anti-fraud dialog needs a non-blank page URL for key 1009 and a false result from
        // TodayUtil.getTodayIsShowAndSave for its preference key.
        if(!StringUtil.isBlank(PreManager.getInstance().getAppOpenPageUrl(1009L)) && !TodayUtil.getTodayIsShowAndSave("sp_is_show_today_anti1",false)){
            new AntiFraudDialog(this, 1).show();
        }
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvRecord.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.tran)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // Each time the keyboard is shown or hidden, this posts Event.ChatYTran
                        // with the new state and swaps the commit button's visibility.
                        Event.post(new Event.ChatYTran(isPopup));
                        tvCommit.setVisibility(isPopup?View.GONE:View.VISIBLE);
                    }
                })
                .keyboardEnable(true)
                .init();
        ivBack = findViewById(R.id.iv_activity_authorization_code_back);
        tvRecord = findViewById(R.id.tv_activity_authorization_record);
        etCode = findViewById(R.id.et_activity_authorization_code);
        tvCommit = findViewById(R.id.tv_activity_authorization_code_commit);
    }

    @Override
    public void onClick(View v) {
        // Clicks that FastClickUtils flags as too quick are dropped for every button on the
        // screen.
        if(FastClickUtils.IsFastClick()){
            return;
        }
        switch (v.getId()){
            case R.id.iv_activity_authorization_code_back:
                finish();
                break;
            case R.id.tv_activity_authorization_record:  //授权码记录
                MimeAcManagerActivity.toActivity(this);
                break;
            case R.id.tv_activity_authorization_code_commit: //提交授权码
                // Only an empty field is rejected; whitespace-only text is still sent.
                if(TextUtils.isEmpty(etCode.getText().toString())){
                    Toaster.show(R.string.please_hint_authorization_code);
                    return;
                }
                mPresenter.toCheckCode(etCode.getText().toString());
                break;
        }
    }

    @Override
    public void showSuccessDlg(long deviceOrderID) {
        new AuthorizationCodeSuccessDialog(this,deviceOrderID).show();
    }
}

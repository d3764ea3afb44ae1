/*
 * Runs the flow for replacing the safe code. The first page takes an account and a verification
 * code and hands them to the presenter through toGetCode and commit; the presenter then drives the
 * pages by calling back toShowPage, showHandStep and setGetCount. Page 1 sets a gesture code in
 * two steps, create on lockScreenViewGroup1 and then confirm on lockScreenViewGroup2. Page 2 sets
 * a numeric code typed into two VerificationCodeViews and offers a skip. The activity checks input
 * only lightly, shows pages and passes every entered value to the presenter.
 */
package com.almenia.android.ui.function.mime;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.FastClickUtils;
import com.evtedex.utils.StringUtil;
import com.hjq.toast.Toaster;
import com.almenia.android.R;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.android.widget.LockScreenViewCallBack;
import com.almenia.android.widget.LockScreenViewGroup;
import com.almenia.android.widget.VerificationCodeView;
import com.almenia.data.bean.resp.UserInfo;
import com.almenia.data.model.UserManager;

/**
 * 更换安全码
 */
public class ResetSafeCodeActivity extends LocalMVPActivity<ResetSafeCodeActivityContract.Presenter, ResetSafeCodeActivityContract.View>
        implements ResetSafeCodeActivityContract.View, View.OnClickListener, VerificationCodeView.OnCodeFinishListener {

    //控件
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvSkip;
    /**
     * First page holding the account and code fields; showHandStep hides it once a gesture step
     * begins.
     */
    private FrameLayout flPage1;
    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    private TextView tvNext;

    /**
     * Container for both gesture steps; it is visible on page 1 and INVISIBLE on page 2.
     */
    private FrameLayout flHandCodeSet;
    private TextView tvHandCodeSetTitle;
    private LockScreenViewGroup lockScreenViewGroup1;
    private LockScreenViewGroup lockScreenViewGroup2;
    private LinearLayout llNumCode;
    private VerificationCodeView verificationCodeView1;
    private VerificationCodeView verificationCodeView2;
    private TextView tvNumCodeSave;

    private long waitTime = 2000;
    private long touchTime = 0;

    @Override
    public ResetSafeCodeActivityContract.Presenter getPresenter() {
        return new ResetSafeCodePresenter();
    }

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, ResetSafeCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_safe_code;
    }

    @Override
    public ResetSafeCodeActivityContract.View getMvpView() {
        return this;
    }

    @Override
    public void toFinish() {
        this.finish();
    }

    @Override
    public void setGetCount(int time) {
        if (tvGetCode != null) {
            // Countdown display: a positive value shows as, for example, "30s" in grey, and zero
            // or less restores the get-code label in the accent colour. The null check makes a
            // call that arrives before initView has run do nothing.
            if (time > 0) {
                tvGetCode.setText(time + "s");
                tvGetCode.setTextColor(Color.parseColor("#9aa4b1"));
            } else {
                tvGetCode.setText(getResources().getString(R.string.get_code));
                tvGetCode.setTextColor(Color.parseColor("#6982ff"));
            }
        }
    }

    @Override
    public void toShowPage(int index) {
        // Skip is hidden first, so it appears only on page 2; any index other than 1 or 2 leaves
        // only this change.
        tvSkip.setVisibility(View.GONE);
        switch (index) {
            case 1: {
                tvTitle.setText(R.string.create_hand_code);
                flHandCodeSet.setVisibility(View.VISIBLE);
                llNumCode.setVisibility(View.INVISIBLE);
                // Entering page 1 always starts at the create step.
                showHandStep(1);
            }
            break;
            case 2: {
                tvTitle.setText(R.string.set_num_code);
                // The keyboard opens on the first numeric field so entry can begin at once.
                verificationCodeView1.toShowKeyboard();
                flHandCodeSet.setVisibility(View.INVISIBLE);
                llNumCode.setVisibility(View.VISIBLE);
                tvSkip.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    @Override
    public void showHandStep(int step) {
        switch (step) {
            case 1: {
                tvHandCodeSetTitle.setText(R.string.please_create_hand_code);
                lockScreenViewGroup1.setVisibility(View.VISIBLE);
                lockScreenViewGroup2.setVisibility(View.INVISIBLE);
                // Both steps hide the first page, so showHandStep is enough on its own to leave
                // it.
                flPage1.setVisibility(View.GONE);
            }
            break;
            case 2: {
                tvHandCodeSetTitle.setText(R.string.please_confirm_hand_code);
                lockScreenViewGroup1.setVisibility(View.INVISIBLE);
                lockScreenViewGroup2.setVisibility(View.VISIBLE);
                flPage1.setVisibility(View.GONE);
            }
            break;
        }
    }

    @Override
    public void initData() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Prefills only when the chosen value is non-blank: EmailAccount under the Nortaren flavor,
        // MobilePhone otherwise.
        if (userInfo != null) {
            String phone = FlavorUtils.isNortaren() ? userInfo.EmailAccount : userInfo.MobilePhone;
            if (!StringUtil.isBlank(phone)) {
                etPhone.setText(phone);
            }
        }
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvSkip.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        tvNumCodeSave.setOnClickListener(this);

        verificationCodeView1.setOnCodeFinishListener(this);
        verificationCodeView2.setOnCodeFinishListener(this);

        lockScreenViewGroup1.toSetCallBack(new LockScreenViewCallBack() {
            @Override
            public void userLine(String passString) {
                // passString lists the touched points separated by commas, and two or fewer points
                // are rejected. Example: "1,2" splits into 2 parts and is refused, while "1,2,5"
                // splits into 3 and is accepted.
                if (!StringUtil.isBlank(passString)) {
                    if (passString.split("[,]").length <= 2) {
                        Toaster.show(R.string.password_too_short);
                        lockScreenViewGroup1.resetView();
                    } else {
                        // Both grids are cleared before the presenter is told, so the confirm grid
                        // starts empty if the presenter moves on to step 2.
                        lockScreenViewGroup1.resetView();
                        lockScreenViewGroup2.resetView();
                        mPresenter.toSetHand1Code(passString);
                    }
                }
            }
        });
        lockScreenViewGroup2.toSetCallBack(new LockScreenViewCallBack() {
            @Override
            public void userLine(String passString) {
                // Blank input is ignored with no message and no reset.
                if (StringUtil.isBlank(passString)) {
                    return;
                }
                if (passString.split("[,]").length <= 2) {
                    Toaster.show(R.string.password_too_short);
                    lockScreenViewGroup2.resetView();
                } else {
                    lockScreenViewGroup2.resetView();
                    mPresenter.toSetHand2Code(passString);
                }
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        ivBack = (ImageView) findViewById(R.id.iv_reset_safe_code_back);
        tvTitle = (TextView) findViewById(R.id.tv_reset_safe_code_title);
        tvSkip = (TextView) findViewById(R.id.tv_reset_safe_code_skip);

        flPage1 = (FrameLayout) findViewById(R.id.fl_reset_safe_code_page1);
        etPhone = (EditText) findViewById(R.id.et_reset_safe_code_phone);
        etCode = (EditText) findViewById(R.id.et_reset_safe_code_code);
        tvGetCode = (TextView) findViewById(R.id.tv_reset_safe_code_getcode);
        tvNext = (TextView) findViewById(R.id.tv_reset_safe_code_next);

        flHandCodeSet = (FrameLayout) findViewById(R.id.fl_hand_code);
        tvHandCodeSetTitle = (TextView) findViewById(R.id.tv_hand_code_title);
        lockScreenViewGroup1 = (LockScreenViewGroup) findViewById(R.id.lock_hand_code1);
        lockScreenViewGroup2 = (LockScreenViewGroup) findViewById(R.id.lock_hand_code2);

        llNumCode = (LinearLayout) findViewById(R.id.ll_num_code);
        verificationCodeView1 = (VerificationCodeView) findViewById(R.id.vc_code1);
        verificationCodeView2 = (VerificationCodeView) findViewById(R.id.vc_code2);
        tvNumCodeSave = (TextView) findViewById(R.id.tv_num_code_save);
    }

    @Override
    public void onClick(View view) {
        // Clicks that FastClickUtils reports as too fast are dropped before any handling.
        if (FastClickUtils.IsFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_reset_safe_code_back:
                mPresenter.toBack();
                break;
            case R.id.tv_reset_safe_code_skip:
                mPresenter.toSkipNum();
                break;
            case R.id.tv_reset_safe_code_getcode: {
                // The account is trimmed and passed on with no emptiness check in this class.
                String phone = etPhone.getText().toString().trim();
                mPresenter.toGetCode(phone);
            }
            break;
            case R.id.tv_reset_safe_code_next: {
                // An empty code stops here with a hint, so commit receives only non-empty text;
                // that text is not trimmed, so it may still contain spaces.
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    Toaster.show(R.string.hint_please_code);
                    return;
                }
                mPresenter.commit(etCode.getText().toString());
            }
            break;
            case R.id.tv_num_code_save: {
                mPresenter.toSaveNumCode();
            }
            break;
        }
    }

    @Override
    public void onComplete(View v, String code) {
        if(v==verificationCodeView1){
            mPresenter.setVerificationCode1(code);
        }else if(v==verificationCodeView2){
            mPresenter.setVerificationCode2(code);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int action = event.getAction();
        // Back is handled on key-down and consumed even when mPresenter is null, so this key never
        // reaches the default handling and leaving goes through toBack.
        if (action == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                if (mPresenter != null) {
                    mPresenter.toBack();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTextChange(View v, String code) {
        if(v==verificationCodeView1){
            mPresenter.setVerificationCode1(code);
        }else if(v==verificationCodeView2){
            mPresenter.setVerificationCode2(code);
        }
    }

}

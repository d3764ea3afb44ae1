/*
 * Shows a screen where the signed-in user requests a verification code and types it in to
 * continue. initData hands the launch extras to the presenter and shows the stored phone number
 * with its middle digits masked. The get-code label calls the presenter, which drives the
 * countdown shown through setCutCount. The next button checks for a non-empty code before the
 * presenter submits it, and the presenter closes the screen through toFinish.
 */
package com.almenia.android.ui.function.mime;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.StringUtil;
import com.hjq.toast.Toaster;
import com.almenia.android.R;
import com.almenia.data.model.UserManager;

public class BatchExitCodeActivity extends LocalMVPActivity<BatchExitCodeActivityContract.Presenter,BatchExitCodeActivityContract.View> implements BatchExitCodeActivityContract.View,View.OnClickListener {

    @Override
    public BatchExitCodeActivityContract.Presenter getPresenter() {
        return new BatchExitCodeActivityPresenter();
    }

    /**
     * The bundle goes in as extras and reaches the presenter's init, which reads a
     * "DeleteDeviceCodes" string list from it.
     */
    public static void toActivity(Context context, Bundle bundle) {
        Intent intent=new Intent(context,BatchExitCodeActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    private ImageView ivBack;
    private TextView tvPhone;
    private EditText etCode;
    private TextView tvGetCode;
    private TextView tvNext;
    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_exit_code;
    }

    @Override
    public BatchExitCodeActivityContract.View getMvpView() {
        return this;
    }



    @Override
    public void initData() {
        mPresenter.init(getIntent().getExtras());
        // Masking runs only when user info exists and the phone is not blank; otherwise the label
        // keeps its layout text.
        if(UserManager.getInstance().getUserInfo()!=null && !StringUtil.isBlank(UserManager.getInstance().getUserInfo().MobilePhone)){
            // Characters 3 to 6 become stars, e.g. 13812345678 shows as 138****5678; a number of 4
            // to 6 characters has everything after the third replaced.
            String phone = new StringBuilder(UserManager.getInstance().getUserInfo().MobilePhone).replace(3, 7, "****").toString();
            tvPhone.setText(phone);
        }
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        tvNext.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        ivBack = findViewById(R.id.iv_activity_batch_exit_back);
        tvPhone = findViewById(R.id.tv_activity_batch_exit_phone);
        etCode = findViewById(R.id.et_activity_batch_exit_code);
        tvGetCode = findViewById(R.id.tv_activity_batch_exit_getcode);
        tvNext = findViewById(R.id.tv_activity_batch_exit_next);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_activity_batch_exit_back:
                finish();
                break;
            case R.id.tv_activity_batch_exit_getcode:
                mPresenter.getCode();
                break;
            case R.id.tv_activity_batch_exit_next:
                // An empty field shows a hint toast and returns, so the presenter never submits an
                // empty code.
                if(TextUtils.isEmpty(etCode.getText().toString())){
                    Toaster.show(R.string.hint_please_code);
                    return;
                }
                mPresenter.toNext(etCode.getText().toString());
                break;
        }
    }

    @Override
    public void setCutCount(int count) {
        if(tvGetCode!=null){
            if (count>0) {
                tvGetCode.setText(count+"s");
                tvGetCode.setTextColor(Color.parseColor("#9aa4b1"));
            } else {
                tvGetCode.setText(this.getResources().getString(R.string.get_code));
                tvGetCode.setTextColor(Color.parseColor("#6982ff"));
            }
        }

    }

    @Override
    public void toFinish() {
        finish();
    }

}

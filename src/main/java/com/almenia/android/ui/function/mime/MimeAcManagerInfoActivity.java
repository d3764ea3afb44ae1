/*
 * Shows one authorization record read-only, with actions to copy its code, go on to add time, and
 * cancel it. The presenter loads the record from the launch extras and pushes it back through
 * setInfo. The activity maps the numeric state and type to labels. It hides the bottom action bar
 * for records that are cancelled, expired by state, or past their expiry time. Cancelling asks for
 * confirmation in a dialog before the presenter is called.
 */
package com.almenia.android.ui.function.mime;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.DateUtil;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.StringUtil;
import com.almenia.android.LocalApplication;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.common.CommonDialog2;
import com.almenia.android.ui.function.common.CommonDialogListener;
import com.almenia.data.bean.resp.AuthorizationListBean;

import java.text.SimpleDateFormat;

public class MimeAcManagerInfoActivity extends LocalMVPActivity<MimeAcManagerInfoContract.Presenter, MimeAcManagerInfoContract.View> implements MimeAcManagerInfoContract.View, View.OnClickListener {

    private ImageView ivBack;

    private TextView tvStatus;
    private TextView tvAcType;
    private TextView  tvUid;
    private TextView tvName;
    private TextView tvOrderID;
    private TextView tvVipType;
    private TextView tvAcCode;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvCancelTime;
    /**
     * Holds the add-time and cancel buttons; setInfo only ever hides it, so once hidden it stays
     * hidden while this screen lives.
     */
    private LinearLayout llBottom;
    private TextView tvToAddTime;
    private TextView tvToCancel;

    private TextView tvHasTime;
    @Override
    public MimeAcManagerInfoContract.Presenter getPresenter() {
        return new MimeAcManagerInfoPresenter();
    }

    public static void toActivity(Context context,Bundle bundle) {
        Intent intent = new Intent(context,MimeAcManagerInfoActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mime_ac_manager_info;
    }

    @Override
    public MimeAcManagerInfoContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        mPresenter.init(getIntent().getExtras());
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvAcCode.setOnClickListener(this);
        tvToAddTime.setOnClickListener(this);
        tvToCancel.setOnClickListener(this);

    }

    @Override
    public void initView() {
        super.initView();
        ivBack = findViewById(R.id.iv_activity_mime_ac_manager_info_back);
        tvStatus = findViewById(R.id.tv_activity_mime_ac_manager_info_status);
        tvAcType = findViewById(R.id.tv_activity_mime_ac_manager_info_type);
        tvUid = findViewById(R.id.tv_activity_mime_ac_manager_info_uid);
        tvName = findViewById(R.id.tv_activity_mime_ac_manager_info_device_name);
        tvOrderID = findViewById(R.id.tv_activity_mime_ac_manager_info_device_orderid);
        tvVipType = findViewById(R.id.tv_activity_mime_ac_manager_info_modelid);
        tvAcCode = findViewById(R.id.tv_activity_mime_ac_manager_info_ac_code);
        tvStartTime = findViewById(R.id.tv_activity_mime_ac_manager_info_starttime);
        tvEndTime = findViewById(R.id.tv_activity_mime_ac_manager_info_endtime);
        tvCancelTime = findViewById(R.id.tv_activity_mime_ac_manager_info_canceltime);
        llBottom = findViewById(R.id.ll_activity_mime_ac_manager_info_bottom);
        tvToAddTime = findViewById(R.id.tv_activity_mime_ac_manager_info_to_addtime);
        tvToCancel = findViewById(R.id.tv_activity_mime_ac_manager_info_to_cancel_ac);
        tvHasTime = findViewById(R.id.tv_activity_mime_ac_manager_info_has_time);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_activity_mime_ac_manager_info_back:
                    finish();
                break;
            case R.id.tv_activity_mime_ac_manager_info_ac_code:
                mPresenter.toCopyID(this);
                break;

            case R.id.tv_activity_mime_ac_manager_info_to_addtime:
                mPresenter.toAddTime(this);
                break;

            case R.id.tv_activity_mime_ac_manager_info_to_cancel_ac:
                // Only the confirm path calls toCancelAc; choosing cancel just closes the dialog
                // with nothing else done.
                CommonDialog2 commonDialog2 = new CommonDialog2(this,
                        getResources().getString(R.string.ac_cancel_dlg_tip),
                        getResources().getString(R.string.cancel),
                        getResources().getString(R.string.ok),
                        new CommonDialogListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void commit() {
                        mPresenter.toCancelAc();
                    }
                });
                commonDialog2.show();
                break;
        }
    }

    @Override
    public void setInfo(AuthorizationListBean info) {
        //状态:1-未使用，2-已使用，3-已取消，4-到期
        new StringBuilder().append("AuthorizationListBean").append(JsonUtil.toJson(info));
        if(info!=null){
            // States 1 and 2 only relabel; 3 and 4 also hide the action bar, and 4 is drawn in
            // red. Any other value leaves the label as the layout set it.
            switch (info.State){
                case 1:
                    tvStatus.setText(R.string.un_use);
                    tvStatus.setTextColor(Color.parseColor("#252525"));
                    break;
                case 2:
                    tvStatus.setText(R.string.has_use);
                    tvStatus.setTextColor(Color.parseColor("#252525"));
                    break;
                case 3:
                    tvStatus.setText(R.string.has_cancel);
                    tvStatus.setTextColor(Color.parseColor("#252525"));
                    llBottom.setVisibility(View.GONE);
                    break;
                case 4:
                    tvStatus.setText(R.string.has_timeout);
                    tvStatus.setTextColor(Color.parseColor("#ff2c2c"));
                    llBottom.setVisibility(View.GONE);
                    break;


            }
            //类型：1-单个授权码授权；2-用户自定义授权码
            switch (info.AuthorizationType){
                // Types other than 1 and 2 leave the type label unchanged.
                case 1:
                    tvAcType.setText(R.string.code_authorization);

                    break;
                case 2:
                    tvAcType.setText(R.string.user_code_authorization);

                    break;
            }
            // The numeric id is turned into text by concatenation, so setText treats it as text
            // and not as a resource id.
            tvUid.setText(info.UseUserID+"");
            if (!StringUtil.isBlank(info.MobiledeviceName)) {
                tvName.setText(info.MobiledeviceName);
            }
            tvOrderID.setText(info.DeviceOrderID+"");


            tvVipType.setText(PreManager.getInstance().getModelIDName(info.ModelID));

            // The copy label comes from resources and is wrapped with the code in one HTML string
            // with two colors; tapping the view copies only the code via the presenter.
            String acCode = "<font color='#252525'>"+info.AuthorizationCode+"</font><font color='#5b7bfa'> "+
                    LocalApplication.getInstance().getString(R.string.copy)+"</font>";
            tvAcCode.setText(Html.fromHtml(acCode));
            // Seconds from the record are scaled to milliseconds, e.g. 1 becomes 1000; a value of
            // zero leaves the layout text.
            if(info.UseTime>0){
                tvStartTime.setText(DateUtil.getStringDate(info.UseTime * 1000L, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            }
            if(info.ExpirateTime>0){
                tvEndTime.setText(DateUtil.getStringDate(info.ExpirateTime * 1000L, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            }
            // Compares the expiry in milliseconds with the device clock, so the bar is hidden even
            // when the state still reads unused or used. An expiry of 0 also passes this test and
            // hides the bar.
            if(info.ExpirateTime*1000L <= System.currentTimeMillis()){
                //到期
                llBottom.setVisibility(View.GONE);
            }
            if(info.CancelTime>0){
                tvCancelTime.setText(DateUtil.getStringDate(info.CancelTime * 1000L, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            }
            // The total granted time is shown as days then hours, with the same suffix resources
            // the add-time screen uses.
            tvHasTime.setText(info.Days+getString(R.string.day_)+info.Hours+getString(R.string.hour_));

        }

    }

    @Override
    public void toFinish() {
        finish();
    }


}

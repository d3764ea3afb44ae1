/*
 * Shows one authorization record and lets the user choose an amount of time, in days or hours, to
 * add to it. The activity only owns widgets; the presenter holds the amount, the unit and the
 * record, and calls back setDay, setInfo and the wait dialog. Typed digits reach the presenter
 * through a text watcher. The minus and plus buttons ask the presenter, which bounds the value and
 * writes it back with setDay. The commit button hands over to the presenter, which sends the
 * request and later refreshes the shown record.
 */
package com.almenia.android.ui.function.mime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.DateUtil;
import com.evtedex.utils.FastClickUtils;
import com.evtedex.utils.StringUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.enums.PopupPosition;
import com.almenia.android.LocalApplication;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.widget.CustomTextView;
import com.almenia.android.widget.pop.AcTimeTypePopup;
import com.almenia.android.widget.pop.inf.AcTimeTypeCallBack;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.resp.AuthorizationListBean;

import java.text.SimpleDateFormat;

import com.lxj.xpopup.XPopup;

public class MimeAcManagerAddDayActivity extends LocalMVPActivity<MimeAcManagerAddDayContract.Presenter, MimeAcManagerAddDayContract.View> implements MimeAcManagerAddDayContract.View, View.OnClickListener {

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvUid;
    private TextView tvName;
    private TextView tvOrderID;
    private TextView tvVipType;
    private TextView tvAcCode;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvDayRemaining;
    private CustomTextView tvTimeType;
    private TextView tvHasTime;
    private TextView tvCut;
    private TextView tvAdd;
    private EditText etAcDay ;
    private TextView tvToAddTime;

    @Override
    public MimeAcManagerAddDayContract.Presenter getPresenter() {
        return new MimeAcManagerAddDayPresenter();
    }

    public static void toActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context,MimeAcManagerAddDayActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mime_ac_manager_add_day;
    }

    @Override
    public MimeAcManagerAddDayContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Loads the record first, then resets the amount to 1 so each visit starts from the lowest
        // value the minus button allows.
        mPresenter.init(getIntent().getExtras());
        setDay(1);
    }
    @Override
    public void initListener() {

        ivBack.setOnClickListener(this);
        tvAcCode.setOnClickListener(this);
        tvCut.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        tvToAddTime.setOnClickListener(this);
        tvTimeType.setOnClickListener(this);

        etAcDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit is pushed into the presenter so its counter follows the field; an
                // empty field is sent as "0", so the presenter holds 0 until new digits arrive.
                if(s!=null && s.length()>0){
                    mPresenter.setAcDay(s.toString());
                }else{
                    mPresenter.setAcDay("0");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "0" is erased, so the field cannot start at zero; clearing fires
                // onTextChanged again with empty text, which again sends "0". Example: typing 0
                // into an empty field leaves it empty.
                String temp = s.toString();
                if(s.toString().length() == 1 ){
                    if(temp.equals("0")){
                        s.clear();
                    }
                }
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        // Each show or hide of the soft keyboard is posted as an event carrying whether the
        // keyboard is up.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.tran)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        Event.post(new Event.ChatYTran(isPopup));
                    }
                }).keyboardEnable(true)
                .init();
        ivBack = findViewById(R.id.iv_activity_mime_ac_manager_ad_back);
        tvTitle = findViewById(R.id.tv_activity_mime_ac_manager_ad_title);
        tvUid = findViewById(R.id.tv_activity_mime_ac_manager_ad_uid);
        tvName = findViewById(R.id.tv_activity_mime_ac_manager_ad_device_name);
        tvOrderID = findViewById(R.id.tv_activity_mime_ac_manager_ad_device_orderid);
        tvVipType = findViewById(R.id.tv_activity_mime_ac_manager_ad_modelid);
        tvAcCode = findViewById(R.id.tv_activity_mime_ac_manager_ad_ac_code);
        tvStartTime = findViewById(R.id.tv_activity_mime_ac_manager_ad_starttime);
        tvEndTime= findViewById(R.id.tv_activity_mime_ac_manager_ad_endtime);
        tvDayRemaining = findViewById(R.id.tv_activity_mime_ac_manager_ad_days_remaining);
        tvHasTime = findViewById(R.id.tv_activity_mime_ac_manager_ad_days_has_time);
        tvCut = findViewById(R.id.tv_activity_mime_ac_manager_ad_cut);
        tvAdd = findViewById(R.id.tv_activity_mime_ac_manager_ad_add);
        etAcDay = findViewById(R.id.et_activity_mime_ac_manager_ad_day);
        tvToAddTime = findViewById(R.id.tv_activity_mime_ac_manager_ad_to_addtime);
        tvTimeType = findViewById(R.id.tv_time_type);

    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped before any branch runs, so a
        // double tap cannot send two requests or open two popups.
        if (FastClickUtils.IsFastClick()) {
            return;
        }
        switch (v.getId()){
            case R.id.iv_activity_mime_ac_manager_ad_back:
                finish();
                break;
            case R.id.tv_activity_mime_ac_manager_ad_ac_code:
                mPresenter.toCopyID(this);
                break;
            case R.id.tv_activity_mime_ac_manager_ad_cut:
                mPresenter.toCutDay();
                break;
            case R.id.tv_activity_mime_ac_manager_ad_add:
                mPresenter.toAddDay();
                break;
            case R.id.tv_activity_mime_ac_manager_ad_to_addtime:
                // Only an empty field is refused here; the range checks against the remaining time
                // are done by the presenter.
                if(TextUtils.isEmpty(etAcDay.getText().toString())){
                    Toaster.show(R.string.please_hint_authorization_day);
                    return;
                }
                mPresenter.toAddCommit();
                break;
            // Opens the unit picker under the label, seeded with the presenter's current unit; a
            // choice updates the presenter first, then the label, with 0 labelled as days and any
            // other value as hours. The entered amount is kept, so it is checked against the new
            // unit's cap only on the next plus or commit.
            case R.id.tv_time_type:
                // 时间单位
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .hasShadowBg(false)
                        .atView(tvTimeType)
                        .dismissOnTouchOutside(true)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(new AcTimeTypePopup(mPresenter.getCurrentTimeUnit(), this, new AcTimeTypeCallBack() {
                            @Override
                            public void onTimeTypeChange(int type) {
                                mPresenter.TimeUnit(type);
                                tvTimeType.setText(type==0?"天":"小时");

                            }
                        }))
                        .show();
                break;


        }
    }

    @Override
    public void setDay(int day) {
        // Writing the text triggers the watcher, which passes the same number back through
        // setAcDay; the cursor then goes to the end so further typing appends digits.
        etAcDay.setText(String.valueOf(day));
        if (!TextUtils.isEmpty(etAcDay.getText())) {
            etAcDay.setSelection(etAcDay.getText().length());
        }
    }

    @Override
    public void setInfo(AuthorizationListBean info) {
        // A null record leaves the screen as it is, and any exception while filling the fields is
        // caught and printed instead of ending the activity.
        if(info!=null){
            try {
                tvTitle.setText(LocalApplication.getInstance().getResources().getString(R.string.authorization_code_manager)+"-"+LocalApplication.getInstance().getResources().getString(R.string.device_id)+"："+ info.DeviceOrderID);
                tvUid.setText(String.valueOf(info.UseUserID));
                if (!StringUtil.isBlank(info.MobiledeviceName)) {
                    tvName.setText(info.MobiledeviceName);
                }
                tvOrderID.setText(info.DeviceOrderID+"");


                tvVipType.setText(PreManager.getInstance().getModelIDName(info.ModelID));

                // The code and the copy label get separate colors inside one HTML string; a tap
                // anywhere on this view copies the code through the presenter.
                String acCode = "<font color='#252525'>"+info.AuthorizationCode+"</font><font color='#5b7bfa'> 复制</font>";
                tvAcCode.setText(Html.fromHtml(acCode));
                // Times arrive in seconds and are scaled to milliseconds before formatting, e.g. 1
                // becomes 1000; a value of 0 or less leaves the text the layout set.
                if(info.UseTime>0){
                    tvStartTime.setText(DateUtil.getStringDate(info.UseTime * 1000L, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                }
                if(info.ExpirateTime>0){
                    tvEndTime.setText(DateUtil.getStringDate(info.ExpirateTime * 1000L, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                }

                // Remaining time reads as days then hours, e.g. RemainDays 2 and RemainHours 3
                // give 2 with the day suffix and 3 with the hour suffix; the presenter caps
                // additions by these same two fields.
                tvDayRemaining.setText(info.RemainDays+getString(R.string.day_)+
                        info.RemainHours+getString(R.string.hour_));

                tvHasTime.setText(info.Days+getString(R.string.day_)+info.Hours+getString(R.string.hour_));


            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    @Override
    public void toFinish() {
        finish();
    }


}

/*
 * Screen for generating an authorization code for one cloud-phone device order. It reads the
 * device from the launch extras through the presenter and shows its name, order ID, model and
 * remaining time. The user picks an unlimited or a user-restricted code, a duration, and a day or
 * hour unit. Every action is forwarded to AcManagerPresenter, which keeps the type, count and unit
 * and calls back into setType, setDay and the dialog methods. The duration field and the presenter
 * stay in sync both ways: typing updates the presenter through a TextWatcher, and presenter
 * changes come back through setDay.
 */
package com.almenia.android.ui.function.yunphone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.FastClickUtils;
import com.evtedex.utils.StringUtil;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.enums.PopupPosition;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.customerservice.TodayUtil;
import com.almenia.android.ui.function.transfer.TransferConfirmDialog;
import com.almenia.android.ui.function.transfer.TransferRecordActivity;
import com.almenia.android.widget.CustomTextView;
import com.almenia.android.widget.pop.AcTimeTypePopup;
import com.almenia.android.widget.pop.inf.AcTimeTypeCallBack;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;

import com.lxj.xpopup.XPopup;
public class AcManagerActivity extends LocalMVPActivity<AcManagerContract.Presenter, AcManagerContract.View> implements AcManagerContract.View, View.OnClickListener {
    private ImageView ivBack;
    private TextView tvType1;
    private TextView tvType2;
    private View line1;
    private View line2;

    private TextView tvName;
    private TextView tvOrderID;
    private TextView tvModelID;
    private TextView tvTime;
    private FrameLayout flUid;
    private EditText etUid;

    private EditText etAcDay;
    private ImageView ivCut;
    private ImageView ivAdd;
    private CustomTextView tvTimeType;
    private TextView tvCreate;
    // 颜色及秒与天、小时的换算
    private static final int COLOR_RED = Color.parseColor("#ff2d02");
    private static final int COLOR_BLACK = Color.parseColor("#000000");
    private static final int ONE_DAY_SECONDS = 24 * 60 * 60;
    private static final int THREE_DAYS_SECONDS = 3 * ONE_DAY_SECONDS;
    private static final int ONE_HOUR_SECONDS = 60 * 60;

    @Override
    public AcManagerContract.Presenter getPresenter() {
        return new AcManagerPresenter();
    }
    /**
     * The caller's bundle becomes the extras. The presenter reads a UserMobileDevice parcelable
     * under the key "UserMobileDevice"; without it the device info stays empty, and the add and
     * create buttons do nothing.
     */
    public static void toActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AcManagerActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ac_manager;
    }

    @Override
    public AcManagerContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // The presenter calls setInfo back only when the bundle holds a device.
        mPresenter.initData(getIntent().getExtras());
        // Writes 1 into the duration field, matching the presenter's default count of 1.
        setDay(1);
        // The anti-fraud dialog appears only when a page URL is configured for key 1009L and
        // TodayUtil returns false for the stored flag.
        if (!StringUtil.isBlank(PreManager.getInstance().getAppOpenPageUrl(1009L))) {
            if (!TodayUtil.getTodayIsShowAndSave("sp_is_show_today_anti1", false)) {
                AntiFraudDialog dialog = new AntiFraudDialog(this, 1);
                dialog.show();
            }
        }
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvType1.setOnClickListener(this);
        tvType2.setOnClickListener(this);
        ivCut.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        tvTimeType.setOnClickListener(this);
        tvCreate.setOnClickListener(this);
        // 设置监听器来更新授权天数
        etAcDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                // Every edit is pushed to the presenter, and an emptied field counts as 0. The
                // create click rejects empty text before the presenter's day < 1 check is reached.
                if (sequence != null && sequence.length() > 0) {
                    mPresenter.setAcDay(sequence.toString());
                }else{
                    mPresenter.setAcDay("0");
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String day = editable.toString();
                // A lone "0" is wiped so the field never holds just zero. The wipe re-enters
                // onTextChanged, which sets the presenter's count to 0 again; values such as "05"
                // are kept.
                if (editable.toString().length() == 1&& day.equals("0")) {
                    editable.clear();
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        ivBack = findViewById(R.id.iv_activity_ac_manager_back);// 返回按钮
        tvType1 = findViewById(R.id.iv_activity_ac_manager_action1);// 无限制授权
        tvType2 = findViewById(R.id.iv_activity_ac_manager_action2);// 限制授权码
        line1 = findViewById(R.id.iv_activity_ac_manager_action1_line1);// 授权选择框
        line2 = findViewById(R.id.iv_activity_ac_manager_action2_line2);// 授权选择框

        tvName = findViewById(R.id.tv_activity_ac_manager_name);// 设备名称
        tvOrderID = findViewById(R.id.tv_activity_ac_manager_orderid);// DeviceOrderID
        tvModelID = findViewById(R.id.tv_activity_ac_manager_modelid); // 机型信息
        tvTime = findViewById(R.id.tv_activity_ac_manager_time); // 到期时间

        flUid = findViewById(R.id.fl_activity_authorization_uid);
        etUid = findViewById(R.id.et_activity_authorization_code);

        etAcDay = findViewById(R.id.et_activity_authorization_code_day);
        ivCut = findViewById(R.id.iv_activity_authorization_code_cut);
        ivAdd = findViewById(R.id.iv_activity_authorization_code_add);
        tvTimeType = findViewById(R.id.tv_time_type);
        tvCreate = findViewById(R.id.tv_activity_ac_manager_create);
    }

    @Override
    public void onClick(View view) {
        // Taps that FastClickUtils judges too rapid are ignored for every button on this screen.
        if (FastClickUtils.IsFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_activity_ac_manager_back:// 返回按钮
                finish();
                break;
            case R.id.iv_activity_ac_manager_action1:// 无限制授权
                // The presenter stores the type and calls setType back to update the tabs and the
                // UID field.
                mPresenter.setType(1);
                break;
            case R.id.iv_activity_ac_manager_action2:// 限制授权码
                mPresenter.setType(2);
                break;

            case R.id.iv_activity_authorization_code_cut:// 授权天数减少
                // Bounds are checked in the presenter, which calls setDay back only when the
                // change is allowed.
                mPresenter.toCutDay();
                break;
            case R.id.iv_activity_authorization_code_add: // 授权天数增加
                mPresenter.toAddDay();
                break;

            case R.id.tv_time_type: // 时间选择
                // The unit popup is anchored below tvTimeType, is destroyed on dismiss and opens
                // on the presenter's current unit.
                XPopup.Builder aPopupBuilder = new XPopup.Builder(AcManagerActivity.this);
                aPopupBuilder
                        .isDestroyOnDismiss(true)
                        .hasShadowBg(false)
                        .atView(tvTimeType)
                        .dismissOnTouchOutside(true)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(new AcTimeTypePopup(mPresenter.getCurrentTimeUnit(), AcManagerActivity.this, new AcTimeTypeCallBack() {
                            @Override
                            public void onTimeTypeChange(int position) {
                                // Position 0 means days and any other position means hours. The
                                // count itself is kept; it is only checked against the new unit's
                                // limit on the next add or create.
                                mPresenter.TimeUnit(position);
                                tvTimeType.setText(position ==0? "天":"小时");
                            }
                        }))
                        .show();


                break;
            case R.id.tv_activity_ac_manager_create: // 生成授权码
                // An empty duration is rejected here, before the presenter sees it.
                if(TextUtils.isEmpty(etAcDay.getText().toString())){
                    Toaster.show(R.string.please_hint_authorization_time);
                    return;
                }
                // 限制授权码需输入授权码使用用户UID
                if(mPresenter.getType()==2) {  // 限制授权码
                    if (TextUtils.isEmpty(etUid.getText().toString())) {
                        Toaster.show(R.string.please_hint_authorization_code_uid);
                        return;
                    }
                }
                // Unrestricted codes pass 0 as the user ID; restricted ones parse the UID text as
                // a long.
                mPresenter.toCreateCode(mPresenter.getType()==2 ?Long.parseLong(etUid.getText().toString()):0);// 调用生成授权码接口
                break;
        }
    }

    @Override
    public void setDay(int day) {
        // Setting the text fires the TextWatcher, so the presenter's count is also set from this
        // value.
        etAcDay.setText(String.valueOf(day));
        // 当EditText中有文本内容时，将光标移动到文本的末尾
        if (!TextUtils.isEmpty(etAcDay.getText().toString())) {
            etAcDay.setSelection(etAcDay.getText().toString().length());
        }
    }

    @Override
    public void setInfo(UserMobileDevice item) {
        if (item != null) {
           tvModelID.setText(PreManager.getInstance().getModelIDName(item.ModelID));
            long time = item.ExpireTime;// 到期倒计时的秒数
            // ExpireTime is the remaining seconds. Under one day only whole hours are shown, in
            // red; 5000 s gives 1 hour. Otherwise days and leftover hours are shown; 90000 s gives
            // 1 day 1 hour, in red because it is under three days (259200 s).
            if(time<ONE_DAY_SECONDS){
                int hours = (int)(time/ONE_HOUR_SECONDS);
                tvTime.setText(hours + getString(R.string.hour_));
                tvTime.setTextColor(COLOR_RED);
            }else{
                int day = (int) (time / ONE_DAY_SECONDS);
                // 计算剩余的小时数
                int hours = (int)(time% ONE_DAY_SECONDS)/ONE_HOUR_SECONDS;
                tvTime.setText(day + getString(R.string.day_) + hours + getString(R.string.hour_));
                tvTime.setTextColor(time < THREE_DAYS_SECONDS?COLOR_RED:COLOR_BLACK);
            }

            if (item.MobileDeviceInfo != null) {
                // 设备名称
                String nickName = !StringUtil.isBlank(item.MobileDeviceInfo.MobileName) ? item.MobileDeviceInfo.MobileName : "";
                tvName.setText(nickName);
                // The order ID is filled in only when MobileDeviceInfo is present.
                tvOrderID.setText(item.DeviceOrderID + "");
            }
        }
    }

    @Override
    public void setType(int type) {
        // Type 1 hides the UID input and underlines the first tab; type 2 shows the UID input and
        // underlines the second. Any other value leaves the views as they are. INVISIBLE keeps the
        // inactive underline's layout space.
        switch (type) {
            case 1: // 无限制授权码
                flUid.setVisibility(View.GONE);
                tvType1.setTextColor(Color.parseColor("#0289fa"));
                tvType2.setTextColor(Color.parseColor("#000000"));

                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.INVISIBLE);
                break;
            case 2: // 限制授权码

                flUid.setVisibility(View.VISIBLE);
                tvType1.setTextColor(Color.parseColor("#000000"));
                tvType2.setTextColor(Color.parseColor("#0289fa"));

                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showCodeDlg(long DeviceOrderID, int type, long userUserID, String authorizationCode) {
        // The dialog gets the type and user ID used for the request, so it shows either the
        // copyable code or the order and user IDs.
        AcCodeDialog dialog = new AcCodeDialog(this ,DeviceOrderID   ,type ,userUserID,authorizationCode );// 授权码弹框
        dialog.show();
    }

    @Override
    public void showTransferPendingDlg() {
        // Shown when code creation fails with the transfer-pending error. The positive button
        // opens the transfer records; the negative button adds no action of its own.
        final TransferConfirmDialog dialog = new TransferConfirmDialog(this);
        dialog.preset(4);
        dialog.setOnButtonClickListener(new TransferConfirmDialog.OnButtonClickListener() {
            @Override
            public void onPositive() {
                startActivity(new Intent(AcManagerActivity.this, TransferRecordActivity.class));
            }

            @Override
            public void onNegative() {
            }
        });
        dialog.show();
    }
}

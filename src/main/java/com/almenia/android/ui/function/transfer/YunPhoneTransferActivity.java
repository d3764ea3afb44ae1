/*
 * Drives the screen for handing one cloud phone over to another user ID: the user picks a device
 * in ChoiceTransferDialog, enters the receiver ID, chooses whether to factory-reset, ticks the
 * agreement and confirms. The selected UserMobileDevice is kept only in the tag of
 * flTransferDeviceItem, and the confirm, verification, success and cancel-authorization handlers
 * all read it back from there. Confirm hands the device to the presenter's checkInfo, which calls
 * back into showVerificationCodeDlg or showCancelAuthConfirm. The verification code then feeds
 * submitInfo, and onSubmitSuccess ends with clearData returning the page to its empty state.
 * Nested static classes render the extended-service list and its spacing.
 */
package com.almenia.android.ui.function.transfer;

import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.DateUtil;
import com.evtedex.utils.log.MLog;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.data.bean.resp.DeviceExtServiceInfo;
import com.almenia.data.bean.resp.UserDeviceExtendedService;
import com.almenia.data.bean.resp.UserInfo;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.UserManager;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Implements the View half of the contract; the presenter built in getPresenter calls back into
 * showVerificationCodeDlg, showCancelAuthConfirm and onSubmitSuccess, plus the toast and wait
 * helpers.
 */
public class YunPhoneTransferActivity extends LocalMVPActivity<YunPhoneTransferContact.Presenter, YunPhoneTransferContact.View> implements YunPhoneTransferContact.View {


    private RecyclerView rvTransferServiceList;

    private TextView tvTransferRecord;

    private TextView tvSelectedCount;

    private View btnPickCloud;

    /**
     * Holds the chosen device in its tag (null when nothing is chosen) and is visible only while a
     * device is selected; it is the single source of the selection for every handler below.
     */
    private View flTransferDeviceItem;

    private EditText etTransferReceiverId;

    /**
     * btnResotreYes and btnResotreNo act as a two-button radio group through their selected state;
     * only btnResotreYes.isSelected() is read at submit time, so it alone decides the reset flag.
     */
    private View btnResotreYes;

    private View btnResotreNo;

    private View viewExtraServiceEmpty;

    private TextView tvTransferNote;

    private TextView btnAgreement;

    /**
     * Its selected state is the agreement checkbox and, together with a non-empty receiver ID,
     * gates tvTransferConfirm.
     */
    private View ivAgreementCheck;

    /**
     * Hidden by clearData and shown only after a device is chosen, so the agreement cannot be
     * ticked before a selection exists.
     */
    private View llTransferAgreement;

    private View tvTransferConfirm;


    @Override
    public YunPhoneTransferContact.Presenter getPresenter() {
        return new YunPhoneTransferPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_transfer;
    }

    @Override
    public YunPhoneTransferContact.View getMvpView() {
        return this;
    }

    /**
     * Created once in initView; clearData and setExtraData replace its whole data set rather than
     * editing single items.
     */
    private TransferServiceAdapter mServiceAdapter;

    @Override
    public void initView() {
        // 服务列表
        rvTransferServiceList = findViewById(R.id.rv_transfer_service_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvTransferServiceList.setLayoutManager(layoutManager);
        rvTransferServiceList.setNestedScrollingEnabled(false);// 让内部的列表滑动直接调用整页滑动
        // Adds 10dp above every row except the first; see TransferSpaceItemDecoration.
        rvTransferServiceList.addItemDecoration(new TransferSpaceItemDecoration(SizeUtils.dp2px(10f)));
        rvTransferServiceList.setAdapter(mServiceAdapter = new TransferServiceAdapter());

        // 转移记录 / 已选择数量
        tvTransferRecord = findViewById(R.id.tv_transfer_record);
        tvSelectedCount = findViewById(R.id.tv_selected_count);
        
        // 选择云手机
        btnPickCloud = findViewById(R.id.btn_pick_cloud);
        flTransferDeviceItem = findViewById(R.id.fl_transfer_device_item);

        // 目标用户
        etTransferReceiverId = findViewById(R.id.et_transfer_receiver_id);

        // 转移后恢复出厂设置
        btnResotreYes = findViewById(R.id.btn_resotre_yes);
        btnResotreNo = findViewById(R.id.btn_resotre_no);

        // 额外服务为空时的占位
        viewExtraServiceEmpty = findViewById(R.id.view_extra_service_empty);

        // 转让备注
        tvTransferNote = findViewById(R.id.tv_transfer_note);

        // 云机转让协议
        btnAgreement = findViewById(R.id.btn_agreement);
        btnAgreement.setText(buildAgreementText());

        // 云机转让协议-选中
        ivAgreementCheck = findViewById(R.id.iv_agreement_check);
        llTransferAgreement = findViewById(R.id.ll_transfer_agreement);

        // 确认转让
        tvTransferConfirm = findViewById(R.id.tv_transfer_confirm);

        // Fills the rules text from the stored trade limits once, when the views are created.
        initTip();
    }

    // 构造协议文案：高亮书名号内文字
    private CharSequence buildAgreementText() {
        String fullText = "我已详细阅读并同意《云手机转移功能服务协议》";
        // 书名号内的内容（含书名号）
        String highlightPart = "《云手机转移功能服务协议》";
        SpannableString spannableString = new SpannableString(fullText);
        // Because highlightPart is a literal substring of fullText, indexOf cannot return -1 here,
        // so the span range stays valid; changing one string without the other would make setSpan
        // throw.
        int startIndex = fullText.indexOf(highlightPart);
        spannableString.setSpan(
                new ForegroundColorSpan(0xFF0289FB),
                startIndex,
                startIndex + highlightPart.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannableString;
    }

    @Override
    public void initData() {
        // Starts from the reset state; clearData touches every view field and the adapter, so it
        // relies on initView having assigned them first.
        clearData();
    }

    @Override
    public void initListener() {
        // 返回
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        // 转移记录
        tvTransferRecord.setOnClickListener(v -> startActivity(new Intent(this,TransferRecordActivity.class)));

        // 选择要转移的云机
        btnPickCloud.setOnClickListener(v -> showChoiceDlg());

        // 已选择N台云机（点击文字也能打开弹框）
        findViewById(R.id.tv_selected_count).setOnClickListener(v -> showChoiceDlg());

        // 已选中的云机条目（点击重新选择）
        flTransferDeviceItem.setOnClickListener(v -> showChoiceDlg());

        // 转移后恢复出厂设置 单选
        btnResotreYes.setOnClickListener(v -> {
            v.setSelected(true);
            btnResotreNo.setSelected(false);
        });
        btnResotreNo.setOnClickListener(v -> {
            v.setSelected(true);
            btnResotreYes.setSelected(false);
        });

        // 协议链接
        btnAgreement.setOnClickListener(v -> {
            // 获取url
            String url  = PreManager.getInstance().getAppOpenPageUrl(3048L);
            MLog.d("云机转让协议地址",":"+url);
            WebViewActivity.toActivity(this,url);
        });

        // 我已详细阅读并同意
        ivAgreementCheck.setOnClickListener(v -> {
            // Toggles the checkbox; the submit button is recomputed here and on every receiver-ID
            // edit, the two inputs it depends on.
            v.setSelected(!v.isSelected());
            // 勾选状态变化后刷新提交按钮状态
            checkSubmitBtnState();
        });

        // 确认转移
        tvTransferConfirm.setOnClickListener(v ->{
            // Reads the selection back from the tag; the instanceof check also yields null when
            // the tag was cleared by clearData.
            UserMobileDevice userMobileDevice = null;
            if(flTransferDeviceItem.getTag() instanceof UserMobileDevice){
                userMobileDevice = (UserMobileDevice)flTransferDeviceItem.getTag();
            }
            if (userMobileDevice == null) {
                showToast("请选择一台云机");
                return;
            }

            // 目标id不能是自己
            String userIdStr = etTransferReceiverId.getText().toString().trim();
            // The trimmed input is compared as text with the current user ID turned into a string,
            // so " 1001 " matches user 1001 while "01001" does not.
            if(TextUtils.equals(userIdStr,UserManager.getInstance().getUserId()+""))
            {
                showToast("目标用户 ID 不能填写为当前账号，无法执行云机转移，请重新输入。");
                return;
            }
            
            // 用户信息检测
            mPresenter.checkInfo(userMobileDevice);
        });

        // 目标用户输入框变化 -> 校验提交按钮可用状态
        etTransferReceiverId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also runs for the setText("") inside clearData, which disables the button again
                // during a reset.
                checkSubmitBtnState();
            }
        });



    }


    private void initTip() {
        int tradeConfigRemainingHour = PreManager.getInstance().getTradeConfigRemainingHour();
        int tradeConfigLimitHour = PreManager.getInstance().getTradeConfigLimitHour();
        int tradeConfigLimitCount = PreManager.getInstance().getTradeConfigLimitCount();
        // The three values fill the format arguments of cloud_transfer_tips in this order:
        // remaining hours, limit hours, limit count.
        tvTransferNote.setText(getString(R.string.cloud_transfer_tips,tradeConfigRemainingHour,tradeConfigLimitHour,tradeConfigLimitCount));
    }



    /**
     * 转移云机按钮状态设置
     */
    private void checkSubmitBtnState() {
        String receiver = etTransferReceiverId.getText().toString().trim();
        // 勾选同意协议且填写了目标用户后，按钮才可点击
        tvTransferConfirm.setEnabled(ivAgreementCheck.isSelected() && !TextUtils.isEmpty(receiver));
    }


    /**
     * 重置页面状态
     */
    @Override
    public void clearData() {
        // 未选择云机
        btnPickCloud.setVisibility(View.VISIBLE);
        flTransferDeviceItem.setVisibility(View.GONE);
        // Clearing the tag is what makes the confirm, verification and cancel handlers treat the
        // page as having no device.
        flTransferDeviceItem.setTag(null);
        // Fires the TextWatcher, so checkSubmitBtnState also runs during the reset.
        etTransferReceiverId.setText("");
        // 转移后恢复出厂设置 单选
        btnResotreYes.setSelected(true);
        btnResotreNo.setSelected(false);
        // 如果无服务隐藏选择列表
        viewExtraServiceEmpty.setVisibility(View.VISIBLE);
        rvTransferServiceList.setVisibility(View.GONE);

        // 转让协议
        llTransferAgreement.setVisibility(View.GONE);
        ivAgreementCheck.setSelected(false);

        mServiceAdapter.setNewInstance(null);
        tvSelectedCount.setText("已选择0台");

        // Set directly because the agreement checkbox was just cleared; the button stays disabled
        // until both inputs are valid again.
        tvTransferConfirm.setEnabled(false);
    }

    /**
     * 服务适配器
     */
    public static class TransferServiceAdapter extends BaseQuickAdapter<UserDeviceExtendedService, BaseViewHolder> {
        public TransferServiceAdapter() {
            super(R.layout.item_transfer_service);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, UserDeviceExtendedService item) {
            holder.<TextView>getView(R.id.tv_transfer_service_name).setText(getServerName(item));

            // 服务时间
            String serverTime = "未知时间";
            if(item != null)
            {
                if(item.DeviceExpandService != null){
                    if(item.DeviceExpandService.EndTime >0 ){
                        // EndTime is in seconds and is scaled to milliseconds before formatting as
                        // yyyy-MM-dd, e.g. 86400 becomes 86400000L; a null item, null service or
                        // EndTime of 0 or less keeps the placeholder text.
                        serverTime  =  DateUtil.getStringDate(item.DeviceExpandService.EndTime * 1000L,new SimpleDateFormat("yyyy-MM-dd"));
                    }
                }
            }

            holder.setText(R.id.tv_server_time,serverTime +" 到期");
        }

        private String getServerName(UserDeviceExtendedService server){
            String serverNameStr  = "未知名称";

            if(server != null){
                DeviceExtServiceInfo info = server.DeviceExpandService;
                if(info != null){
                    // Known types 2, 10, 11 and 13 get fixed names; any other type keeps the
                    // unknown-name placeholder with the type number appended, e.g. type 5 gives
                    // "未知名称5". A null item or null service gives the bare placeholder.
                    serverNameStr  = serverNameStr+info.ServerType+"";
                    switch (info.ServerType){
                        case 2:
                            serverNameStr  = "多系统服务";
                            break;
                        case 10:
                            serverNameStr  = "同屏协助服务";
                            break;
                        case 11:
                            serverNameStr  = "画中画服务";
                            break;
                        case 13:
                            serverNameStr  = "真机数据服务";
                            break;
                    }
                }
            }

            return serverNameStr;
        }
    }

    /**
     * 列表间隔
     */
    public static class TransferSpaceItemDecoration extends RecyclerView.ItemDecoration {
        private final int mSpace;

        public TransferSpaceItemDecoration(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // getChildAdapterPosition returns NO_POSITION (-1) for views no longer bound to the
            // adapter, which also fails this test and gets no offset.
            if (position > 0) outRect.top = mSpace;
        }
    }

    /**
     * 选择云机弹框
     */
    @Override
    public void showChoiceDlg() {
        // Passes the current selection, or null, to the dialog; the dialog reports the chosen
        // device through onConfirm and its extended services through setExtraData.
        UserMobileDevice userMobileDeviceSelect = null;
        if(flTransferDeviceItem.getTag() instanceof UserMobileDevice){
            userMobileDeviceSelect = (UserMobileDevice)flTransferDeviceItem.getTag();
        }

        ChoiceTransferDialog dlg = new ChoiceTransferDialog(this);
        dlg.bindData(userMobileDeviceSelect, new ChoiceTransferDialog.OnConfirmListener() {
            @Override
            public void onConfirm(UserMobileDevice d) {
                // 已选择1台云机 flTransferDeviceItem
                btnPickCloud.setVisibility(View.GONE);
                flTransferDeviceItem.setVisibility(View.VISIBLE);
                // The stored device is what the confirm, verification, success and cancel handlers
                // read later.
                flTransferDeviceItem.setTag(d);

                // 设置了之后，需要展示 下面协议
                llTransferAgreement.setVisibility(View.VISIBLE);

                tvSelectedCount.setText("已选择1台");

                YunPhoneTransferActivity mActivity = YunPhoneTransferActivity.this;

                ImageView ivDeviceFlag = flTransferDeviceItem.findViewById(R.id.iv_device_flag);
                // 图标按 ModelID 设置
                PreManager.getInstance().toSetVipIcon(mActivity,ivDeviceFlag, d.ModelID);

                TextView tvName = flTransferDeviceItem.findViewById(R.id.tv_device_name);
                tvName.setText("设备名称"+d.MobileDeviceInfo.MobileName);

                // 剩余时间 tv_device_remain
                TextView tvRemain = flTransferDeviceItem.findViewById(R.id.tv_device_remain);

                // ExpireTime is treated as seconds remaining and multiplied by 1000 for the
                // formatter. Under one day the text shows hours and minutes; otherwise it shows
                // whole days plus the leftover hours. For example, 90000 s gives day = 1, and
                // 90,000,000 - 86,400,000 = 3,600,000 ms is formatted for the hour part. Exactly
                // 86400 s gives day = 1.
                long expireTime = d.ExpireTime;
                // Zero or negative values also take this branch and are formatted as hours and
                // minutes.
                if(expireTime < 24*60*60){

                    String stringDateExTime = DateUtil.getStringDateExTime(d.ExpireTime * 1000L, new SimpleDateFormat("HH"+ mActivity.getResources().getString(R.string.hour_) + "mm" + mActivity.getResources().getString(R.string.min_)));
                    tvRemain.setText(mActivity.getResources().getString(R.string.about_expire) + stringDateExTime);

                }else
                {
                    long day = 0;
                    if(expireTime >= 24*60*60){
                        // Integer division drops the remainder, e.g. 180000 s gives day = 2 with
                        // 7200 s left over for the hour part.
                        day = expireTime / (24*60*60);
                    }

                    if(day > 0){
                        // day is a long, so the product and subtraction run in long arithmetic and
                        // cannot overflow int for large day counts.
                        String stringDateExTime = DateUtil.getStringDateExTime(d.ExpireTime * 1000L - day * (24*60*60)*1000, new SimpleDateFormat("HH"+ mActivity.getResources().getString(R.string.hour_) ));
                        tvRemain.setText(mActivity.getResources().getString(R.string.remaining) + day + mActivity.getResources().getString(R.string.day_) + stringDateExTime);
                    }else
                    {
                        String stringDateExTime = DateUtil.getStringDateExTime(d.ExpireTime * 1000L, new SimpleDateFormat("HH"+ mActivity.getResources().getString(R.string.hour_)));
                        tvRemain.setText(mActivity.getResources().getString(R.string.remaining) + stringDateExTime);
                    }

                }
            }

            // 回调额外服务的信息
            @Override
            public void setExtraData(List<UserDeviceExtendedService> userDeviceExtendedServices) {
                // A null or empty list counts as no services: the placeholder shows and the list
                // hides, while the list is still handed to the adapter.
                boolean hasService = (userDeviceExtendedServices!=null && userDeviceExtendedServices.size() > 0);
                viewExtraServiceEmpty.setVisibility(hasService ? View.GONE : View.VISIBLE);
                rvTransferServiceList.setVisibility(hasService ? View.VISIBLE : View.GONE);
                mServiceAdapter.setNewInstance(userDeviceExtendedServices);
            }
        }).show();
    }

    /**
     * 显示安全验证弹框
     */
    @Override
    public void showVerificationCodeDlg() {
        // The phone stays empty when no user info is cached, and is passed to the dialog as is.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        String userPhone = "";
        if(userInfo != null){
            userPhone = userInfo.MobilePhone;
        }

        SecurityVerifyDialog dlg = new SecurityVerifyDialog(this);
        dlg.setPhone(userPhone);
        dlg.setOnConfirmListener(new SecurityVerifyDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String code) {

                // The selection is re-read when the code is confirmed, not when the dialog opened,
                // so a clearData in between leads to the toast instead of a submit.
                UserMobileDevice userMobileDevice = null;
                if(flTransferDeviceItem.getTag() instanceof UserMobileDevice){
                    userMobileDevice = (UserMobileDevice)flTransferDeviceItem.getTag();
                }
                if(userMobileDevice == null){
                    showToast("请重新选择一台云机");
                    return;
                }

                // 发起转移
                String userID = etTransferReceiverId.getText().toString().trim();
                // The reset flag follows btnResotreYes only; clearData selects it, so the default
                // is to reset.
                boolean resetFactory = btnResotreYes.isSelected();


                // Only exceptions thrown synchronously inside submitInfo reach this catch; request
                // failures are reported by the presenter's error consumer.
                try {
                    mPresenter.submitInfo(userMobileDevice,userID,code,resetFactory);
                }catch (Exception e){
                    showToast("转移失败："+e.getMessage());
                }
            }
        });
        dlg.show();
    }

    /**
     * 提交成功
     */
    @Override
    public void onSubmitSuccess() {
        // The device name falls back to empty when the tag or its MobileDeviceInfo is missing.
        UserMobileDevice userMobileDevice = null;
        if(flTransferDeviceItem.getTag() instanceof UserMobileDevice){
            userMobileDevice = (UserMobileDevice)flTransferDeviceItem.getTag();
        }


        String deviceName = "";
        if(userMobileDevice != null && userMobileDevice.MobileDeviceInfo!= null){
            deviceName = userMobileDevice.MobileDeviceInfo.MobileName;
        }

        // 转移成功弹窗
        TransferSuccessDialog dialog = new TransferSuccessDialog(this);
        // The receiver ID is shown untrimmed here, while the submitted value was trimmed.
        dialog.setTransferInfo(deviceName, etTransferReceiverId.getText().toString());
        dialog.setOnGotItListener(new TransferSuccessDialog.OnGotItListener() {
            @Override
            public void onGotIt() {
                // The page is reset only when the user dismisses the success dialog, so the
                // selection stays on screen until then.
                clearData();
            }
        });
        dialog.show();
    }

    /**
     * 显示取消授权提醒
     */
    @Override
    public void showCancelAuthConfirm() {

        UserMobileDevice userMobileDevice = null;
        if(flTransferDeviceItem.getTag() instanceof UserMobileDevice){
            userMobileDevice = (UserMobileDevice)flTransferDeviceItem.getTag();
        }

        // 取消授权确认弹窗
        TransferConfirmDialog dialog = new TransferConfirmDialog(this);
        dialog.preset(3);
        // A separate final copy is needed because userMobileDevice is reassigned above and cannot
        // be captured by the anonymous listener; it fixes the device as of when the dialog opened.
        UserMobileDevice finalUserMobileDevice = userMobileDevice;
        dialog.setOnButtonClickListener(new TransferConfirmDialog.OnButtonClickListener() {
            @Override
            public void onPositive() {
                // 取消授权
                mPresenter.cancelAuthorization(finalUserMobileDevice);
            }

            @Override
            public void onNegative() {

            }
        });
        dialog.show();
    }


}

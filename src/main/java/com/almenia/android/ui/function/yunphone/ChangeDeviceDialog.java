/*
 * Shows a non-cancelable dialog with a device's name, order ID and model, its remaining
 * replacement count and a keep-data toggle, and lets the user request a device change. initData
 * passes the device and enableClickSaveData to a ChangeDevicePresenter. The presenter calls back
 * setInfo, setRemainReplaceNum, setSaveStatus and, after a successful change, showAction.
 * BaseContranst.isShowDeviceInfoDlg is true from initData until dismiss.
 */
package com.almenia.android.ui.function.yunphone;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.evtedex.utils.FastClickUtils;
import com.evtedex.utils.StringUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.LocalApplication;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.model.BaseContranst;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;

/**
 * desc   : 更换设备对话框
 */
public class ChangeDeviceDialog extends MvpDialog<ChangeDeviceContract.Presenter, ChangeDeviceContract.View> implements ChangeDeviceContract.View, View.OnClickListener {
    /**
     * flInfo and flAction are the two panels; showAction hides the first and shows the second.
     */
    private FrameLayout flRoot, flMain, flInfo, flAction;
    private ImageView ivClose, ivSaveData, ivAction;
    private TextView tvName,
            tvOrderID, //设备ID
            tvModelID, tvChange, tvLastTimes, tvAciton;
    /**
     * Used for resources and passed to ImmersionBar.destroy, which casts it to Activity, so the
     * dialog must be built with an Activity context.
     */
    private Context context;
    private UserMobileDevice device;//设备信息
    //数据是否可以编辑
    private boolean enableClickSaveData;

    /**
     * enableClickSaveData false makes the keep-data toggle show only a toast, and the presenter
     * then starts with data not kept.
     */
    public ChangeDeviceDialog(@NonNull Context context, UserMobileDevice device, boolean enableClickSaveData) {
        super(context, R.style.dialog_style1);
        this.context = context;
        this.device = device;
        this.enableClickSaveData = enableClickSaveData;
    }

    @Override
    public ChangeDeviceContract.Presenter getPresenter() {
        return new ChangeDevicePresenter();
    }

    @Override
    public void dismiss() {
        // Cleared here so every way of closing, whether the close icon, a background tap or an
        // outside call, resets the shared flag set in initData.
        BaseContranst.isShowDeviceInfoDlg = false;
        ImmersionBar.destroy((Activity) context, this);
        super.dismiss();
    }

    /**
     * Left empty, like showWait and dismissWait, so toasts and wait states requested through the
     * base view are not shown by this dialog.
     */
    @Override
    public void showToast(String info) {

    }

    @Override
    public void dismissWait() {

    }


    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // The back key and touches outside the window don't close it; only the close icon or a tap
        // on flRoot does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_change_device;
    }

    @Override
    public ChangeDeviceContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Set before the presenter starts loading, so other code sees the dialog as open while the
        // data arrives.
        BaseContranst.isShowDeviceInfoDlg = true;
        mPresenter.init(device,enableClickSaveData);
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        // flMain has no case in onClick; its listener only consumes taps on the card so they don't
        // reach flRoot, which would dismiss.
        flMain.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivSaveData.setOnClickListener(this);
        tvChange.setOnClickListener(this);
    }

    @Override
    public void initView() {
        flRoot = (FrameLayout) findViewById(R.id.fl_dlg_change_device_root);
        flMain = (FrameLayout) findViewById(R.id.fl_dlg_change_device_main);
        flInfo = (FrameLayout) findViewById(R.id.fl_dlg_change_device_info);
        ivClose = (ImageView) findViewById(R.id.iv_dlg_change_device_close);
        tvName = (TextView) findViewById(R.id.tv_dlg_change_device_name);
        tvOrderID = (TextView) findViewById(R.id.tv_dlg_change_device_orderid);
        tvModelID = (TextView) findViewById(R.id.tv_dlg_change_device_modelid);
        ivSaveData = (ImageView) findViewById(R.id.iv_dlg_change_device_save_data);
        tvChange = (TextView) findViewById(R.id.tv_dlg_change_device_change_device);
        tvLastTimes = (TextView) findViewById(R.id.tv_dlg_change_device_times);
        flAction = (FrameLayout) findViewById(R.id.fl_dlg_change_device_action);
        ivAction = (ImageView) findViewById(R.id.iv_dlg_change_device_action_icon);
        tvAciton = (TextView) findViewById(R.id.tv_dlg_change_device_action_tip);
    }

    @Override
    public void showWait() {

    }

    @Override
    public void setInfo(UserMobileDevice device) {
        if (device != null) {
            // The model name comes from PreManager's lookup by ModelID and is set even when
            // MobileDeviceInfo is null; name and order ID are then left as laid out.
            tvModelID.setText(PreManager.getInstance().getModelIDName(device.ModelID));
            MobileDevice mobileDevice = device.MobileDeviceInfo;
            if (mobileDevice != null) {
                tvName.setText(!StringUtil.isBlank(mobileDevice.MobileName) ? device.MobileDeviceInfo.MobileName : "");
                // Appending "" turns the ID into a String, so setText always receives text
                // whatever the field's type.
                tvOrderID.setText(device.DeviceOrderID + "");

            }
        }
    }

    @Override
    public void setRemainReplaceNum(int num) {
        // Example: num 3 gives the remain_replace text, then "3", then the times text.
        tvLastTimes.setText(context.getResources().getString(R.string.remain_replace) + num + context.getResources().getString(R.string.times));
    }

    @Override
    public void setSaveStatus(boolean isSave) {
        // Skipped if the views are not bound yet.
        if (ivSaveData != null) {
            ivSaveData.setImageResource(isSave ? R.drawable.icon_safe_check : R.drawable.icon_safe_uncheck);
            // The same flag picks the checkbox icon and the result-panel icon, so the result panel
            // matches the choice made before submitting.
            ivAction.setImageResource(isSave ? R.drawable.icon_save_data_change : R.drawable.icon_unsave_data_change);
            String str;
            if (isSave) {
                // Builds HTML with the middle word in red; Html.fromHtml turns the font tags into
                // colored spans. Kept data ends with please_later_5_10, and data not kept ends
                // with please_later_1.
                str = "<font color='#000000'>" + LocalApplication.getInstance().getString(R.string.be_being) + "</font><font color='#ff0000'>" +
                        LocalApplication.getInstance().getString(R.string.retain) + "</font><font color='#000000'>" + LocalApplication.getInstance().getString(R.string.please_later_5_10) + "</font>";
            } else {
                str = "<font color='#000000'>" + LocalApplication.getInstance().getString(R.string.be_being) + "</font><font color='#ff0000'>" +
                        LocalApplication.getInstance().getString(R.string.un_retain) + "</font><font color='#000000'>" + LocalApplication.getInstance().getString(R.string.please_later_1) + "</font>";
            }
            tvAciton.setText(Html.fromHtml(str));
        }
    }

    @Override
    public void showAction() {
        flInfo.setVisibility(View.GONE);
        flAction.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Drops clicks that FastClickUtils reports as too quick, so a double tap does not send the
        // change request twice.
        if (FastClickUtils.IsFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.fl_dlg_change_device_root:
            case R.id.iv_dlg_change_device_close:

                dismiss();

                break;

            case R.id.iv_dlg_change_device_save_data:
                // The toast says data cannot be kept in a fault state; it returns without
                // toggling.
                if (!enableClickSaveData) {
                    ToastUtils.showShort("故障状态不可选择保留数据");
                    return;
                }
                mPresenter.toSaveData();

                break;

            case R.id.tv_dlg_change_device_change_device:

                // Submits with the presenter's current keep-data choice; the dialog switches
                // panels only when the request succeeds.
                mPresenter.toChangeDevice();

                break;
        }
    }
}

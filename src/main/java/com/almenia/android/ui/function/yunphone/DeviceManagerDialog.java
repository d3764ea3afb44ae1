/*
 * Full-screen dialog showing two toggle icons for one device, safe code and hide device, and
 * routing taps to a DeviceManagerPresenter. initView binds the views that initListener then
 * registers, so it must run first. initData raises the global isShowDeviceInfoDlg flag and lets
 * the presenter push the initial icon states; dismiss clears the flag. Toggle results come back
 * only through setSafeLock and setHideDevice.
 */
package com.almenia.android.ui.function.yunphone;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.evtedex.utils.FastClickUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;
import com.almenia.android.model.BaseContranst;
import com.almenia.data.bean.resp.UserMobileDevice;

public class DeviceManagerDialog extends MvpDialog<DeviceManagerContract.Presenter, DeviceManagerContract.View> implements DeviceManagerContract.View, View.OnClickListener {
    private Context context;
    private UserMobileDevice device;
    private FrameLayout flRoot;
    private FrameLayout flMain;
    private ImageView ivClose;
    private ImageView openSafeCode;
    private ImageView hideDevice;

    @Override
    public DeviceManagerContract.Presenter getPresenter() {
        // Creates a new presenter on each call; no instance is cached here.
        return new DeviceManagerPresenter();
    }

    public DeviceManagerDialog(@NonNull Context context, UserMobileDevice device) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
        this.device = device;

    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // Back press and outside touches are disabled, so the dialog closes only through the root
        // or close views.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_device_manager;
    }

    @Override
    public DeviceManagerContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Stays true until dismiss resets it.
        BaseContranst.isShowDeviceInfoDlg = true;
        // The presenter answers synchronously with setSafeLock and setHideDevice, so the views
        // must already be bound.
        mPresenter.init(device);
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        // flMain gets a listener with no matching case; being clickable, it consumes taps on the
        // main panel so they do not reach flRoot and close the dialog.
        flMain.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        openSafeCode.setOnClickListener(this);
        hideDevice.setOnClickListener(this);
    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void showWait() {

    }

    @Override
    public void showToast(String tipMsg) {

    }

    @Override
    public void dismiss() {
        BaseContranst.isShowDeviceInfoDlg = false;
        // The cast requires the constructor's context to be an Activity; any other Context throws
        // ClassCastException here.
        ImmersionBar.destroy((Activity) context, this);
        super.dismiss();
    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_device_manager_root);
        flMain = findViewById(R.id.fl_dlg_device_manager_main);
        ivClose = findViewById(R.id.iv_dlg_device_manager_close);
        openSafeCode = findViewById(R.id.iv_dlg_device_manager_open_safe_code);
        hideDevice = findViewById(R.id.iv_dlg_device_manager_hide_device);

    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored, which keeps one toggle from sending two overlapping
        // requests.
        if (FastClickUtils.IsFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.fl_dlg_device_manager_root:
            case R.id.iv_dlg_device_manager_close:
                dismiss();
                break;
            case R.id.iv_dlg_device_manager_open_safe_code:
                mPresenter.toOpenSafeCode();
                break;
            case R.id.iv_dlg_device_manager_hide_device:
                mPresenter.toHideDevice();
                break;
        }
    }

    @Override
    public void setSafeLock(boolean lock) {
        // Shows the checked icon when lock is true and the unchecked one otherwise.
        openSafeCode.setImageResource(lock ? R.drawable.icon_safe_check : R.drawable.icon_safe_uncheck);

    }

    @Override
    public void setHideDevice(boolean show) {
        //show  是否开启隐藏设备
        hideDevice.setImageResource(show ? R.drawable.icon_safe_check : R.drawable.icon_safe_uncheck);

    }
}

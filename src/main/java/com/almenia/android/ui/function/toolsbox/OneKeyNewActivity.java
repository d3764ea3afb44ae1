package com.almenia.android.ui.function.toolsbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.StringUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.almenia.android.R;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.PhoneParam;

/**
 * 云机大师 / 一键新机: shows the device, opens the model store and the info screen, and lists the
 * schemes already made for the device (KeyNewRecordFragment).
 */
public class OneKeyNewActivity extends LocalMVPActivity<OneKeyNewActivityContract.Presenter, OneKeyNewActivityContract.View>
        implements OneKeyNewActivityContract.View, View.OnClickListener {
    private TextView tvDeviceName;
    private TextView tvDeviceSerial;
    private long deviceOrderID;
    private int systemCode;
    private boolean huaweiDevice;

    public static void toActivity(Context context, MobileDevice mobileDevice, long deviceOrderID, int systemCode, boolean huaweiDevice) {
        Intent intent = new Intent(context, OneKeyNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("MobileDevice", mobileDevice);
        bundle.putLong("DeviceOrderID", deviceOrderID);
        bundle.putInt("SystemCode", systemCode);
        bundle.putBoolean("huaweiDevice", huaweiDevice);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public OneKeyNewActivityContract.Presenter getPresenter() {
        return new OneKeyNewActivityPresenter();
    }

    @Override
    public OneKeyNewActivityContract.View getMvpView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_one_key_new;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.tran).init();
        tvDeviceName = findViewById(R.id.tv_activity_one_key_new_device_name);
        tvDeviceSerial = findViewById(R.id.tv_activity_one_key_new_device_serial);
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        MobileDevice mobileDevice = extras.getParcelable("MobileDevice");
        deviceOrderID = extras.getLong("DeviceOrderID", 0);
        systemCode = extras.getInt("SystemCode", 0);
        huaweiDevice = extras.getBoolean("huaweiDevice", false);
        mPresenter.init(mobileDevice, false);
        if (mobileDevice != null) {
            tvDeviceName.setText(StringUtil.isBlank(mobileDevice.UserDeviceName) ? mobileDevice.MobileName : mobileDevice.UserDeviceName);
            tvDeviceSerial.setText(String.valueOf(deviceOrderID));
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_activity_one_key_record, new KeyNewRecordFragment(0, systemCode, mobileDevice, deviceOrderID, false))
                .commitAllowingStateLoss();
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_activity_one_key_new_back).setOnClickListener(this);
        findViewById(R.id.fl_activity_one_key_new_device_store).setOnClickListener(this);
        findViewById(R.id.fl_activity_one_key_new_key).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_activity_one_key_new_back) {
            finish();
        } else if (id == R.id.fl_activity_one_key_new_device_store) {
            OneKeyNewDeviceStoreActivity.toActivity(this, mPresenter.getMobileDevice(), systemCode, huaweiDevice);
        } else if (id == R.id.fl_activity_one_key_new_key) {
            mPresenter.toOneKeyNewInfo();
        }
    }

    @Override
    public void toOneKeyNewInfoActivity(Bundle bundle) {
        bundle.putInt("SystemCode", systemCode);
        bundle.putBoolean("huaweiDevice", huaweiDevice);
        OneKeyNewInfoActivity.toActivity(this, bundle);
    }

    @Override
    public void setSelectPhoneParam(PhoneParam param) {
    }
}

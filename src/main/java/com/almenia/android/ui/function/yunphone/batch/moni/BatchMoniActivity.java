package com.almenia.android.ui.function.yunphone.batch.moni;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.BaseActivity;
import com.almenia.android.R;
import com.almenia.android.ui.function.toolsbox.OneKeyNewDeviceStoreActivity;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.resp.MobileDevice;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 批量模拟机型: the devices picked on the device list ("selectDevices") get one simulated model,
 * either all models ("all") or one chosen in the store. The store is opened without a device, so it
 * shows only the simulated-model page and posts the choice as Event.BatchMoniChoose.
 */
public class BatchMoniActivity extends BaseActivity implements View.OnClickListener {
    private ArrayList<MobileDevice> selectDevices = new ArrayList<>();
    private String vendor;
    private String phoneModel;

    public static void toActivity(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, BatchMoniActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_moni;
    }

    @Override
    public void initView() {
        Event.register(this);
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getParcelableArrayList("selectDevices") != null) {
            selectDevices.addAll(extras.<MobileDevice>getParcelableArrayList("selectDevices"));
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_activity_batch_moni_back).setOnClickListener(this);
        findViewById(R.id.fl_activity_batch_moni_all).setOnClickListener(this);
        findViewById(R.id.fl_activity_batch_moni_choose).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_activity_batch_moni_back) {
            finish();
        } else if (id == R.id.fl_activity_batch_moni_all) {
            // All simulated models: no single model is kept.
            vendor = null;
            phoneModel = null;
        } else if (id == R.id.fl_activity_batch_moni_choose) {
            OneKeyNewDeviceStoreActivity.toActivity(this, null, 0);
        }
    }

    /**
     * The model picked in the store for the selected devices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatchMoniChoose(Event.BatchMoniChoose event) {
        vendor = event.Vendor;
        phoneModel = event.PhoneModel;
        Toaster.show(vendor + " " + phoneModel);
    }

    @Override
    public void onDestroy() {
        Event.unregister(this);
        super.onDestroy();
    }
}

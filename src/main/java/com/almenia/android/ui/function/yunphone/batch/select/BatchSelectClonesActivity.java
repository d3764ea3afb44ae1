/*
 * Device picker for batch cloning. Both intent builders fix command type 40, and this subclass of
 * the generic batch selection screen hands the chosen devices back to the caller instead of
 * sending a command. The presenter reads ModelID, SystemCode and lastSelect from these extras to
 * filter the phones and preselect one, and commit() returns the selection with result code 1002.
 */
package com.almenia.android.ui.function.yunphone.batch.select;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.almenia.android.R;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.ArrayList;

public class BatchSelectClonesActivity extends BatchSelectDevicesActivity {


    /**
     * Leaves out ModelID and SystemCode, so the presenter falls back to -1 for both and accepts
     * any model and image type. The systemCode argument is stored under lastSelect, which the
     * presenter reads as a device order id to preselect.
     */
    public static Intent getIntent(Context context, int title,boolean isOnlySelect,long systemCode){
        Intent intent = new Intent(context, BatchSelectClonesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("CommandType", 40);
        bundle.putInt("CommandTitle",title);
        bundle.putBoolean("isOnlySelect",isOnlySelect);
        bundle.putLong("lastSelect",systemCode);
        intent.putExtras(bundle);
        return intent;
    }
    public static Intent getIntent(Context context, int title, boolean isOnlySelect, long modelID, long systemCode,String cloneCountTip){
        Intent intent = new Intent(context, BatchSelectClonesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("CommandType", 40);
        bundle.putInt("CommandTitle",title);
        bundle.putLong("ModelID",modelID);
        bundle.putLong("SystemCode",systemCode);
        bundle.putBoolean("isOnlySelect",isOnlySelect);
        bundle.putString("cloneCountTip",cloneCountTip);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_select_devices_clone;
    }

    @Override
    public void commit() {
        ArrayList<UserMobileDevice> userMobileDevices = mPresenter.selectDevices();
        if (!userMobileDevices.isEmpty()) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("selectDevices", userMobileDevices);
            setResult(1002, intent);
            finish();
        } else {
            showToast(getString(R.string.please_choose_host));
        }
    }

    @Override
    public void setSelectCount(int count) {
        String count2 = getIntent().getStringExtra("cloneCountTip");
        if(!TextUtils.isEmpty(count2))
        {
            tvSelectCount.setText(count2);
        }else{
            tvSelectCount.setText("");
        }
    }

    @Override
    public void setViewTitle(int title) {
        tvTitle.setText(title);
    }

    @Override
    public void commandSuccess() {

    }
}

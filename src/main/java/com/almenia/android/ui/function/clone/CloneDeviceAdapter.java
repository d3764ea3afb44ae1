/*
 * A list adapter that binds each UserMobileDevice to one text row in item_clone_select_device,
 * labelled by its device name or its order ID.
 */
package com.almenia.android.ui.function.clone;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;

/**
 * 选择设备
 */
public class CloneDeviceAdapter extends BaseQuickAdapter<UserMobileDevice, BaseViewHolder> {

    public CloneDeviceAdapter() {
        super(R.layout.item_clone_select_device);

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UserMobileDevice userMobileDevice) {

        // The label falls back to the order ID when the device info is missing or its MobileName
        // is empty. For example, order ID 42 with no name shows "42".
        MobileDevice mobileDevice = userMobileDevice.MobileDeviceInfo;
        if (mobileDevice != null){
            holder.setText(R.id.tv_item_clone_select_device,
                    TextUtils.isEmpty(mobileDevice.MobileName)?
                            String.valueOf(userMobileDevice.DeviceOrderID):userMobileDevice.MobileDeviceInfo.MobileName);
        }else {
            holder.setText(R.id.tv_item_clone_select_device,String.valueOf(userMobileDevice.DeviceOrderID));
        }

    }
}

package com.almenia.android.ui.function.yunphone.inf;

import com.almenia.data.bean.resp.UserMobileDevice;

/**
 * Switch-device dialog: the device tapped, or the dialog closed.
 */
public interface YunPhoneChangeDeviceDialogListener {
    void dismiss();

    void selectItem(UserMobileDevice userMobileDevice);
}

package com.almenia.android.ui.function.yunphone.inf;

import com.almenia.data.bean.resp.UserMobileDevice;

/**
 * The device renamed and its new name.
 */
public interface YunPhoneChangeNameDialogListener {
    void setName(UserMobileDevice userMobileDevice, String name);
}

package com.almenia.android.ui.function.yunphone.inf;

import com.almenia.data.bean.resp.GroupInfo;

/**
 * Device group dropdown actions; closeDilaog follows every other call.
 */
public interface YunPhoneGroupDialogListener {
    void closeDilaog();

    void groupManagerClick();

    void itemClick(GroupInfo groupInfo);

    void showAllDevice();
}

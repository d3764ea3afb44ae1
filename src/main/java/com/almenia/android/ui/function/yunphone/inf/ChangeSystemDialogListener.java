/*
 * Callback that passes the selected DeviceSystemImageListBean to changeSystem.
 */
package com.almenia.android.ui.function.yunphone.inf;

import com.almenia.data.bean.resp.DeviceSystemImageListBean;

public interface ChangeSystemDialogListener {
    void changeSystem(DeviceSystemImageListBean data);
}

package com.almenia.android.ui.function.toolsbox.inf;

import com.almenia.data.bean.resp.PhoneParam;

/**
 * The host receives china and aChina, their names and the PhoneParam in a single call.
 */
public interface OneKeyNewDeviceStoreActivityChildListener {
    /**
     * 去设置型号
     * @param china
     * @param aChina
     * @param chinaName
     * @param aChinaName
     * @param data
     */
    void toSelectPhoneParam(int china, int aChina, String chinaName, String aChinaName, PhoneParam data);


}

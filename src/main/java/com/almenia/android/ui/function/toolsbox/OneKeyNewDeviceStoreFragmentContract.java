/*
 * Declares the fragment's MVP pair: a presenter that is given the device, system code, page index
 * and Huawei flag, then searches and returns the device, and a view that receives the library list
 * with a first-load flag.
 */
package com.almenia.android.ui.function.toolsbox;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.DeviceLibrary;
import com.almenia.data.bean.resp.MobileDevice;
import com.lib.base.mvp.view.BaseView2;

import java.util.List;

public interface OneKeyNewDeviceStoreFragmentContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init(MobileDevice mobileDevice, int systemCode, int currentPos, boolean huaweiDevice);
        public abstract void toSearchList(String key);

        public abstract MobileDevice getMobileDevice();
    }

    interface View extends BaseView2 {

        void setInfo();

        void setList(List<DeviceLibrary> totalList, boolean isFirst);
    }
}

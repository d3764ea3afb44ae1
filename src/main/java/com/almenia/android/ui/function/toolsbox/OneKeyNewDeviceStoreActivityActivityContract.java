/*
 * Declares the activity's MVP pair: an abstract presenter that takes a device, runs keyword
 * searches and returns the device, and a view that receives a device-library list with a
 * first-load flag.
 */
package com.almenia.android.ui.function.toolsbox;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.DeviceLibrary;
import com.almenia.data.bean.resp.MobileDevice;
import com.lib.base.mvp.view.BaseView2;

import java.util.List;

public interface OneKeyNewDeviceStoreActivityActivityContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init(MobileDevice mobileDevice);
        public abstract void toSearchList(String key);

        public abstract MobileDevice getMobileDevice();
    }

    interface View extends BaseView2 {

        void setList(List<DeviceLibrary> totalList, boolean isFirst);
    }
}

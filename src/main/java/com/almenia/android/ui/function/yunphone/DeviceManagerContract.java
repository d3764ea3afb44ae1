/*
 * MVP contract for the device-manager dialog: the view shows the safe-lock and hide-device states,
 * and the presenter is initialized with a device and toggles both.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.UserMobileDevice;

import com.lib.base.mvp.view.BaseView2;

public interface DeviceManagerContract {
    interface View extends BaseView2 {

        void setSafeLock(boolean lock);

        void setHideDevice(boolean show);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init(UserMobileDevice userMobileDevice);

        public abstract void toHideDevice();

        public abstract void toOpenSafeCode();
    }

}

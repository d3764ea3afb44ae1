/*
 * MVP contract for the one-key new-device screen. The presenter is set up with a device and an
 * incoming flag, returns that device on request and drives the move to the info screen. The view
 * opens that screen from a Bundle and shows the selected phone model.
 */
package com.almenia.android.ui.function.toolsbox;

import android.os.Bundle;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.PhoneParam;

public interface OneKeyNewActivityContract {

    interface View extends BaseView2 {
        void toOneKeyNewInfoActivity(Bundle bundle);

        /**
         * 选择机型的View
         * @param param
         */
        void setSelectPhoneParam(PhoneParam param);
    }

    abstract class Presenter extends BasePresenter<OneKeyNewActivityContract.View> {
        /**
         * 初始化参数
         * @param mobileDevice
         * @param isIncoming
         */
        public abstract void init(MobileDevice mobileDevice, boolean isIncoming);

        public abstract MobileDevice getMobileDevice();

        public abstract void toOneKeyNewInfo();

        /**
         * 设置手机机型
         * @param param
         */
        @Deprecated
        public abstract void setPhoneParam(PhoneParam param);
    }
}

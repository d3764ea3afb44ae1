/*
 * Declares the view and presenter pair for a device info screen. The presenter's methods take a
 * device record, a platform id or a device id. The view receives device details, two separate
 * function lists, the message-sync state with its device, expand services and their open state,
 * and calls that move on to authorization info, VPN settings or a VPN error. It also has a
 * restartApp call.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.RichBannerListBean;
import com.almenia.data.bean.resp.AuthorizationListBean;
import com.almenia.data.bean.resp.UserDeviceExpandService;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface DeviceInfoContract {
    interface View extends BaseView2 {

        void setInfo(UserMobileDevice info);

        void setFunctionList(List<RichBannerListBean> list);
        void setFunctionList2(List<RichBannerListBean> list2);

        void setMsgSyn(boolean open, UserMobileDevice data);

        void setExpandService(List<UserDeviceExpandService> list);

        void setExpandServiceOpen(boolean open);
        void toAcInfo(AuthorizationListBean data);

        void toVPNSet(UserMobileDevice info);
        void toVPNSetError();

        void restartApp();
    }


    abstract class Presenter extends BasePresenter<View>{
        /**
         * 数据源初始化
         */
        public abstract void init(UserMobileDevice data);
        /**
         * 采集数据
         */
        public abstract void collectData(String platformId);

        public abstract void toMsgSyn();

        public abstract void getAInfo(long deviceId);

        public abstract void toVPNSet(long deviceId);

        public abstract void clickOpenExpandSevice();

    }
}

/*
 * Declares the contract between the main device screen and its presenter. The view side covers
 * refreshing device items, showing ads, device lists and dialogs, and going to web, login or
 * purchase pages. The presenter side covers loading devices together with ads, message counts,
 * restart, reset, ping, system switching, renaming, and restoring or renewing a cloud real device.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.ad.data.bean.AdInfo;
import com.almenia.android.data.bean.AppInfo;
import com.almenia.data.bean.buildbean.TxAdDeviceBuildBean;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;
import com.almenia.data.bean.resp.GroupInfo;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;

import com.lib.base.mvp.view.BaseView2;

import java.util.List;

public interface NewMainContractFragment {

    interface View extends BaseView2 {
        //刷新界面item
        void toRefreshItem(MobileDevice deviceInfo);

        void toWeb(String url, boolean isShowTitle);

        void showAdInfos(AdInfo adInfos);

        void showPhoneMapList(List<TxAdDeviceBuildBean> list, int page, int endPage, boolean isRest);

        void showVersionDialog(AppInfo downVerInfo);

        void showDeviceInfoDlg(UserMobileDevice info, boolean isShowClose);

        /**
         * Lets the presenter read which banner page is currently shown.
         */
        int getCurrentBannerPosition();

        void toShowChangeNameDialog(UserMobileDevice deviceItem, String name);

        void toLoginActivity();

        void toRestartOrResetEvent(UserMobileDevice item, int operType);

        void toBuyWeb(String str);

        void toShowChooseSystemDlg(List<DeviceSystemImageListBean> data);

        /**
         * 显示双系统提示弹窗
         */
        void showTwoSysNoticeDlg();

        void showVp(long orderId, GroupInfo infoData);

        void showCloudRealDeviceExpiredDlg(long orderId);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void initData();

        public abstract void onStart();

        public abstract void collectData(String data);

        public abstract void getMsgCount();

        /**
         * Restart, reset and ping each receive the whole UserMobileDevice, while system switching
         * takes only an order ID.
         */
        public abstract void toRestart(UserMobileDevice deviceInfoRespInfo);

        public abstract void toReset(UserMobileDevice deviceInfoRespInfo);

        public abstract void toPing(UserMobileDevice deviceInfoRespInfo);

        //发起切换操作系统
        public abstract void toChangeSystem(long orderId);
        /**
         * 同时获取云手机和广告
         */
        public abstract void toGetYunPhoneListWithAd();

        /**
         * 检查是否要提示双系统
         */
        public abstract void showSystemDlg();

        /**
         * 修改手机别名
         */
        public abstract void toChangeName(UserMobileDevice data, String name);


        public abstract void addHeartPhoneIds(long deviceOrderID);
        /**
         * Restore and renew take only an order ID, matching showCloudRealDeviceExpiredDlg on the
         * view side.
         */
        public abstract void toRestoreCloudRealDevice(long orderId);
        public abstract void toRenewCloudRealDevice(long orderId);
    }

}

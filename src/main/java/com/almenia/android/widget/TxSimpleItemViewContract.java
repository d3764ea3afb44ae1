/*
 * Defines the MVP contract for a simple device banner item. The View covers cover images, VPN and
 * renew displays, dialogs and web navigation. The abstract Presenter is bound to that View through
 * BasePresenter and declares the item's user actions.
 */
package com.almenia.android.widget;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.TxAdDeviceBuildBean;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;
import com.almenia.data.bean.resp.UserMobileDevice;

import com.lib.base.mvp.view.BaseView2;

public interface TxSimpleItemViewContract {


    interface View extends BaseView2 {

        void showCover(String file);
        /**
         * One overload takes a file path, the other an encoded image byte array.
         */
        void showCover(byte []file);

        void goInSetScreenPwd();
        void setRenewTime(long time, boolean flag);
        /**
         * Takes the device, a flag, a cover image path and x and y values.
         */
        void showFullScreen(UserMobileDevice data, boolean b, String coverPath, int x, int y);
        void showVPNState(int i);
        void showGetNewEventDlg();
        void toBuyWeb(String url);
        void toCloseDlg();
        void toVPNSet(UserMobileDevice userMobileDevice);
        void toCustomService(String url);
    }

    /**
     * Subclasses get their View through BasePresenter<View>.
     */
    abstract class Presenter extends BasePresenter<View> {

        public abstract void UserCloseRenewID();
        public abstract void toReconnectVPN();
        /**
         * Binding a TxAdDeviceBuildBean gives an implementation the item that the other actions
         * act on.
         */
        public abstract void bindData(TxAdDeviceBuildBean itemBean);
        public abstract void toReset(UserMobileDevice data);
        public abstract void toRestart(UserMobileDevice data);
        public abstract void toChangeMobile(UserMobileDevice data);
        public abstract void toChangeName(UserMobileDevice data,String name);
        public abstract void init();
        public abstract boolean isVPNConnect();
        public abstract void collectData(String type);
        public abstract boolean IsDesktopPreview();

        public abstract void toRenew();
        public abstract void toBuy();
        public abstract String getCurrentPath();
        public abstract void toShowFullScreen();

        public abstract void toCustomService();
        public abstract void toGetNewUserEvent(AdInfo data);

        public abstract void toChangeResolution(PhonereSolutionconfigs phonereSolutionconfigs);
        public abstract void toScreenLock(UserMobileDevice data);
        /**
         * Takes a DeviceOrderID.
         */
        public abstract void toVPNSet(long deviceOrderID);
    }
}

/*
 * MVP contract for a device's top view. The presenter is set up with a UserMobileDevice through
 * init and offers device actions plus state queries. The view receives results such as ping info,
 * bound device data, device state, tip text and purchase URLs. Every member is abstract, so the
 * behavior lives in the implementing classes.
 */
package com.almenia.android.ui.function.yunphone;

import android.content.Context;

import com.lib.base.mvp.view.BaseView2;
import com.evtedex.rtcagent.bean.PingInfo;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.UserMobileDevice;

public interface MainTopViewContract {
    interface View extends BaseView2 {
        /**
         * Receives the latest ping measurement to display.
         */
        void setPingInfo(PingInfo pingInfo);

        void toBuyWeb(String url);

        /**
         * Receives the device whose data the view should bind.
         */
        void toBindData(UserMobileDevice info);

        /**
         * 设置手机状态
         *
         * @param devieceState 设备状态
         * @param info         设备信息
         */
        void showVPNState(int devieceState, UserMobileDevice info);

        //重置状态信息
        void resetTip(String currentTip, UserMobileDevice mUserMobileDevice);

        /**
         * Unlike resetTip, this takes only the tip text, with no device.
         */
        void setTips(String currentTip);

        void toBuyWeb2(String url);
    }

    /**
     * The view type comes from BasePresenter; each action and query below must be implemented by a
     * subclass.
     */
    abstract class Presenter extends BasePresenter<MainTopViewContract.View> {

        /**
         * Receives the device the presenter starts from.
         */
        public abstract void init(UserMobileDevice mobileDevice);


        /**
         * Takes a function name as its only input.
         */
        public abstract void collectData(String functionName);


        /**
         * 重启
         */
        public abstract void restart();


        /**
         * 复制设备ID
         *
         * @param context
         */
        public abstract void copyID(Context context);


        /**
         * 去升级
         */
        public abstract void toUpdate();


        /**
         * 去续费
         */
        public abstract void toRenew();



        /**
         * 购买设备
         */
        public abstract void toBuy();

        /**
         * 重连虚拟设备
         */
        public abstract void toReconnectVPN();


        /**
         * 添加关机订单
         */
        public abstract void addCloseDeviceOrderID();



        /**
         * 获取健康状态
         *
         * @return
         */
        public abstract int getHealthState();


        /**
         * 是否是安同设备
         *
         * @return
         */
        public abstract boolean isAcDevice();


        /**
         * 界面展示的时候回调
         */
        public abstract void onViewShow();


        /**
         * 是否已经激活
         *
         * @return
         */
        public abstract boolean isEnableFunc();


        /**
         * 修改名称
         */
        public abstract void toChangeName();


        /**
         * 修复中、任务中、重启中
         */
        public abstract void toFixTaskOrRestart();

    }
}

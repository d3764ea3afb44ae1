/*
 * Declares the MVP contract for the banner item. View covers cover display, renew time, resolution
 * choice, VPN state and navigation. Presenter is an abstract BasePresenter over it with the
 * matching actions, and both are declarations only.
 */
package com.almenia.android.widget;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.TxAdDeviceBuildBean;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

/**
 * 尾页横幅组件的契约接口。
 */
public interface TxRichBannerItemViewContract {

    interface View extends BaseView2 {
        /**
         * 显示封面（URL 形式）。
         */
        void showCover(String coverUrl);

        void goInSetScreenPwd();

        /**
         * 设置续费到期时间。
         *
         * @param endTime 到期时间
         */
        void setRenewTime(long endTime, boolean pay);

        void showChooseDialog(List<PhonereSolutionconfigs> resolutionconfigs);

        void showGetNewEventDlg();

        void toCustomService(String url);

        void toCloseDlg();

        void toBuyWeb(String url);

        void showVPNState(int state);

        void toVPNSet(UserMobileDevice item);

        /**
         * Byte-array overload; with the String version present, a bare null argument needs a cast
         * to compile.
         */
        void showCover(byte[] stream);
    }

    /**
     * View here is the nested contract interface, not android.view.View.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();
        public abstract void collectData(String source);

        /**
         * 数据绑定
         */
        public abstract void bindData(TxAdDeviceBuildBean item);

        public abstract boolean IsDesktopPreview();

        /**
         * Capitalised name kept as it stands; overrides must match it exactly.
         */
        public abstract void UserCloseRenewID();

        /**
         * VPN是否已连接
         */
        public abstract boolean isVpnConnect();

        //启动VPN加载
        public abstract void startLoadingVpn();


        //购买事件
        public abstract void toBuy();

        public abstract void toCustomService();

        /** 换机。 */
        public abstract void toChangeMobile(UserMobileDevice item);

        public abstract void toChangeResolution(PhonereSolutionconfigs solutionconfigs);

        public abstract void toReconnectVPN();

        public abstract void toScreenLock(UserMobileDevice item);

        public abstract void toGetNewUserEvent(AdInfo item);

        /** 续费。 */
        public abstract void toRenew();

        public abstract void toRestart(UserMobileDevice item);

        /**
         * Takes an id, unlike View.toVPNSet which receives the device.
         */
        public abstract void  toVPNSet(long id);

    }
}

/*
 * Pairs the VPN edit screen with its presenter. The view calls getVPNInfo once with the entry from
 * the Intent and gets showVPNInfo back. It calls doSaveVPN with the validated field text and gets
 * showSaveSuccess with the server's list on success. It calls updateDnsExempt to toggle the flag
 * and receive its new value.
 */
package com.almenia.android.ui.function.yunphone.vpnset;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.UserVPNInfo;
import com.almenia.data.bean.resp.VpnClassifyInfo;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface VPNSetEditContract {

    interface View extends BaseView2 {
        /**
         * 显示VPN信息
         */
        void showVPNInfo(UserVPNInfo vpnInfo, List<VpnClassifyInfo> vpnClassifyInfos);

        /**
         * 显示保存成功
         */
        void showSaveSuccess(List<UserVPNInfo> vpnInfo);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * 保存VPN修改
         */
        public abstract void doSaveVPN(String name, String address, String port, String user, String pwd, String dns);


        /**
         * 获取vpn信息
         */
        public abstract void getVPNInfo(UserVPNInfo userVPNInfo,List<VpnClassifyInfo> vpnClassifyInfos);

        /**
         * 更新DNS免除
         */
        public abstract int updateDnsExempt();
    }
}

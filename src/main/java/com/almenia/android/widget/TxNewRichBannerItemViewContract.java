/*
 * Declares the MVP contract for the newer banner item. View lists the display and navigation
 * callbacks a presenter can call on the widget. Presenter is an abstract BasePresenter bound to
 * that View, with the actions the widget forwards from user input. Nothing here holds state or
 * logic, and changing any signature forces matching changes in every implementing view or
 * presenter.
 */
package com.almenia.android.widget;

import android.content.Context;
import android.os.Bundle;

import com.evtedex.rtcagent.bean.PingInfo;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.MainFunctionBean;
import com.almenia.data.bean.buildbean.TxAdDeviceBuildBean;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;
import com.almenia.data.bean.resp.IntroIconInfo;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;
import com.almenia.data.bean.resp.QuickToolsBean;
import com.almenia.data.bean.resp.SalesGame;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;
import callback.DataCallback;

/**
 * 新尾页横幅组件的契约接口。
 */
public interface TxNewRichBannerItemViewContract {

    interface View extends BaseView2 {
        /**
         * One of two showCover overloads; this one takes the cover as a URL string, the other as
         * raw bytes.
         */
        void showCover(String coverUrl);

        void goInClick();

        /**
         * 设置功能按钮
         */
        void setFunctionList(List<QuickToolsBean> bean);

        /**
         * 设置底部功能按钮
         */
        void setFunctionList1(List<MainFunctionBean> bean);

        void setTopPing(PingInfo bean);

        void goInSetScreenPwd();

        /**
         * 设置文件互传按钮
         */
        void setFileUpLoad(TxAdDeviceBuildBean bean);

        void setSvga(boolean cloud);

        void setBannerData(List<AdInfo> list);

        //显示没设备走购买界面
        void showNoDeviceDefaultPayView(List<AdInfo> mList, List<IntroIconInfo> mList1);

        //没设备走默认流程
        void showNoDeviceDefaultAdView(List<AdInfo> mList);

        //显示公告
        void showNotice(String text);

        //展示全屏
        void showFullScreen(UserMobileDevice item, boolean isCurrent, Object imgFull, int lineIndex, int columnIndex);

        //显示切换环境
        void showSwicthEnvDialog();

        void refreshview();//刷新界面

        //显示VPN状态
        void showVPNState(int state);

        //显示获取新用户信息
        void showGetNewEventDlg();

        //跳转app工具集合
        void toAppTools();

        void toKeyNew();

        /**
         * Byte-array overload; with the String version also present, a bare null argument is
         * ambiguous and does not compile without a cast.
         */
        void showCover(byte[] url);

        void toChangeDevice(UserMobileDevice item);

        void toMoni(UserMobileDevice item);

        void toCustomService(String source);

        /**
         * Two booleans follow the title, so call sites must keep the order hideTitle then
         * noH5Collect.
         */
        void toWebWithTitle(String url, String title, boolean hideTitle, boolean noH5Collect);

        void toMsgList();

        void setMsgSyn(boolean batch, UserMobileDevice currentDevice);


        void toBatchMsgSyn();

        void toLoginActivity();

        void toSearchActivity();

        void toOutPath(String name);

        void toInPath(String name);

        void toGgYun();

        void toClonePhone();

        void showTwoSysNoticeDlg();

        void toCloseDlg();

        /**
         * Takes an extra boolean mob, unlike the single-argument toBuyWeb in the other item
         * contracts.
         */
        void toBuyWeb(String url, boolean mob);

        void toQuickInstall();


        void toVPNSet(UserMobileDevice item);

        void toAiActvivity(UserMobileDevice item);

        void toSecurityManagement();

        void showChooseDialog(List<PhonereSolutionconfigs> resolutionconfigs);

        void toPrivacySetActivity();


        void toProtocolWeb(String protocolName,String url);


        /**
         * 跳转切换系统
         */
        void toShowChooseSystemDlg(List<DeviceSystemImageListBean> systemImageList);

        /**
         * The view side receives a Bundle, while the presenter's toChangeSystem takes only a long
         * id.
         */
        void toChangeSystem(Bundle it);

        void toRefresh(TxAdDeviceBuildBean bean);

        void toDefaultTwoSystem();
    }

    /**
     * View here resolves to the nested contract interface, not android.view.View.
     */
    abstract class Presenter extends BasePresenter<View> {
        /**
         * 初始化
         */

        public abstract void init();

        /**
         * The capitalised name is kept as it stands; implementations must override it with the
         * same spelling.
         */
        public abstract boolean IsDesktopPreview();

        /**
         * 收集数据
         */

        public abstract void collectData(String event);

        public abstract void initFunction1();


        /**
         * 数据绑定
         */
        public abstract void bindData(TxAdDeviceBuildBean item);

        /**
         * VPN是否已连接
         */
        public abstract boolean isVpnConnect();

        //启动VPN加载
        public abstract void startLoadingVpn();


        /**
         * 文件互传点击
         */
        public abstract void toFileUpLoad();

        public abstract void showSystemDlg();

        /**
         * Both this and toGetNewUserEvent act on a single AdInfo item passed by the view.
         */
        public abstract void bannerToJump(AdInfo item);

        public abstract void toGetNewUserEvent(AdInfo item);

        public abstract void getBanner();

        //公告被点击
        public abstract void toNoticeClick();

        //购买事件
        public abstract void toBuy();

        public abstract void toRenew();

        //加载协议
        public abstract void toLoadProtocalWeb(int noticeId, String protocolName);

        public abstract void toCustomService();

        public abstract void toReconnectVPN();

        public abstract void toMsgSyn();

        public abstract void toRestart(UserMobileDevice item);

        public abstract void toScreenLock(UserMobileDevice item);


        public abstract void toSwitchEnv();

        public abstract void toChangeMobile(UserMobileDevice item);//换机

        public abstract void toChangeResolution(PhonereSolutionconfigs resolution);

        public abstract void toShowFullScreen();//显示全屏

        public abstract void toChangeDevice();

        /**
         * Takes a device id, whereas View.toVPNSet receives the whole UserMobileDevice.
         */
        public abstract void toVPNSet(long id);

        public abstract void toAiVideoCut();

        public abstract void toAiBuyCut();

        public abstract void toAiChatCut();

        /**
         * The only presenter action here that receives a Context from the caller.
         */
        public abstract void toDirectBuy(Context context);

        /**
         * 获取标签对应的游戏信息
         *
         * @param id   标签
         * @param call 结果回调
         */
        public abstract void getLabelGames(long id, DataCallback<List<SalesGame>> call);

        /**
         * Id-based counterpart to View.toChangeSystem, which receives a Bundle instead.
         */
        public abstract void toChangeSystem(long id);

        /**
         * Fully qualified because the simple name View inside this contract means the nested
         * interface.
         */
        public abstract void toFunctionAction(int pos, android.view.View view);

        /**
         * Returns its answer directly as a boolean for the given item, unlike getLabelGames which
         * answers through a callback.
         */
        public abstract boolean isAction(TxAdDeviceBuildBean item);
    }
}

/*
 * Drives one device card in a banner: bindData stores the card's TxAdDeviceBuildBean, builds the
 * quick-tool list, shows a notice line, and registers per-device VPN status and, in some flavors,
 * ping callbacks. Taps arrive through toFunctionAction, which picks a tool by list index and then
 * navigates the view, posts an EventBus event, or sends a server command through the inherited
 * mHttpTask. Command successes write HealthState or JobState into the bound bean and post
 * Event.toAddHeartPhoneIds with the same state. EventBus handlers registered in subscribe update
 * the bean and the notice; unsubscribe releases every registration plus the open screenshot client
 * held in the shared info object. A full-screen tap opens one socket request, whose reply is saved
 * as a file and shown.
 */
package com.almenia.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.base.cmd.connect.client.CmdClinetSimpleCallBack;
import com.base.cmd.connect.client.CmdClinetSimpleModel;
import com.base.cmd.connect.client.CmdClinetSimpleMoreCallBack;
import com.base.cmd.connect.client.CmdClinetSimpleMoreModel;
import com.base.cmd.data.CmdWrapModel;
import com.base.cmd.data.req.CmdScreenCapInfo;
import com.base.statistics.StatisticsManager;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.TokensManager;
import com.evtedex.rtcagent.RtcAgentManager;
import com.evtedex.rtcagent.bean.PingInfo;
import com.evtedex.rtcagent.callback.PingCallBack;
import com.evtedex.rtcagent.utils.AgentUtils;
import com.evtedex.utils.BitmapUtil;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.RandomUtils;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.almenia.ad.AdManager;
import com.almenia.android.LocalApplication;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.data.bean.LocalLabelInfo;
import com.almenia.android.model.screencap.ScreenCapCallBack;
import com.almenia.android.model.screencap.ScreencapInfo;
import com.almenia.android.model.screencap.ScreencapManager;
import com.almenia.android.model.vpnstate.VpnstatusModel;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.buildbean.TxAdDeviceBuildBean;
import com.almenia.data.bean.req.CommandInfo;
import com.almenia.data.bean.req.DeviceOrderVpnInfo;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.bean.resp.AIChatUserBean;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.bean.resp.AgentWebInfo;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;
import com.almenia.data.bean.resp.GetUserDeviceResponse;
import com.almenia.data.bean.resp.HomeGameByLabelRespInfo;
import com.almenia.data.bean.resp.IntroIconInfo;
import com.almenia.data.bean.resp.LoginInitResInfo;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.MsgInfo;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;
import com.almenia.data.bean.resp.QuickToolsBean;
import com.almenia.data.bean.resp.SalesGame;
import com.almenia.data.bean.resp.SalesAdPackagesInfo;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.bean.resp.UserWebRtcInfo;
import com.almenia.data.cfg.FileCfg;
import com.almenia.data.model.DeviceHelp;
import com.almenia.data.model.UserManager;
import com.almenia.data.router.AppServices;

import org.greenrobot.eventbus.EventBus;

import callback.DataCallback;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

public class TxNewRichBannerItemViewPresenter extends TxNewRichBannerItemViewContract.Presenter {

    /**
     * The card's data, replaced on each bindData call and null before the first one. Nearly every
     * method reads it, and the command callbacks write HealthState or JobState into its
     * MobileDeviceInfo so that later checks see the new state.
     */
    private TxAdDeviceBuildBean mItemBean;

    private boolean isNewDefault;

    /**
     * The system notice. When it is non-null, its title takes priority over
     * CommonConstant.currentMsgContent: toShowMsgCount leaves the text alone, and toNoticeClick
     * follows its RedirectType and RedirectPath.
     */
    private MsgInfo noticeMsgBean;

    /**
     * Written only by mScreenCapCallBack.updateVPNState, and true only after a report of state 1.
     */
    private boolean isVpnConnect;

    private SalesAdPackagesInfo mSalesPackagesInfo;


    private void ping(UserWebRtcInfo webRtcInfo) {
    }

    /**
     * One final instance goes both to registerPingCallback in bindData and to
     * unregisterPingCallback in unsubscribe, so the unregister call is given the same object that
     * was registered.
     */
    private final PingCallBack callBack = new PingCallBack() {
        @Override
        public void onPingResult(PingInfo pingInfo) {
            if (!FlavorUtils.isNortaren()) {
                FlavorUtils.isKpyhw();
            }
        }
    };

    @Override
    public void subscribe() {
        // Event.register makes the @Subscribe methods below live. They run on the main thread and
        // stop only when unsubscribe calls Event.unregister.
        super.subscribe();
        Event.register(this);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        Event.unregister(this);
        // Both unregister helpers find their key through mItemBean, so they must run before
        // anything clears the bean. Each does nothing if the bean, device or MobileDeviceInfo is
        // null.
        unregisterScreencap();
        unregisterVpnStatus();
        // Destroying and clearing the client model ends any capture still waiting. It also leaves
        // toShowFullScreen free to open a new one later.
        if (null != info.mClinetModel) {
            info.mClinetModel.onDestory();
            info.mClinetModel = null;
        }
        // This is the same flavor test bindData uses before registering, so unregistering only
        // happens in builds that registered.
        if (!FlavorUtils.isNortaren() && !FlavorUtils.isKpygn()) {
            RtcAgentManager.getInstance().unregisterPingCallback(callBack);
        }
    }

    @Override
    public void init() {
    }

    @Override
    public boolean IsDesktopPreview() {
        // A card with no bean or no device is never treated as a desktop preview, so
        // toShowFullScreen goes on to the live-capture path for it.
        if (null == mItemBean || null == mItemBean.userMobileDevice) {
            return false;
        }
        return mItemBean.userMobileDevice.IsDesktopPreview;
    }

    /**
     * The previous device's VPN status registration is removed, then mItemBean is stored because
     * every later step here reads it. Each call registers VPN status and ping again for the bean
     * passed in.
     */
    @Override
    public void bindData(TxAdDeviceBuildBean adBuildBean) {
        // unregisterVpnStatus reads the old DeviceOrderID from mItemBean, so it has to come before
        // the assignment.
        unregisterVpnStatus();
        this.mItemBean = adBuildBean;
        registerVpnStatus();
        // The tool list and notice are rebuilt before requestNewDefault. That method returns at
        // once unless the device has isAdd set.
        initFunction1();
        requestNewDefault();
        if (!FlavorUtils.isNortaren() && !FlavorUtils.isKpygn()) {
            //注册ping回调
            if (mItemBean != null && mItemBean.userMobileDevice != null && mItemBean.userMobileDevice.MobileDeviceInfo != null) {
                List<AgentWebInfo> agentWebInfoList = new ArrayList<>();
                // With no IpList, a one-entry AgentWebInfo list is built from the single IP field
                // and registered with the extra true argument. Otherwise the device's own IpList
                // is passed through unchanged.
                if (Util.isCollectionEmpty(mItemBean.userMobileDevice.MobileDeviceInfo.IpList)) {
                    AgentWebInfo webRtcInfo = new AgentWebInfo();
                    webRtcInfo.Ip = mItemBean.userMobileDevice.MobileDeviceInfo.IP;
                    agentWebInfoList.add(webRtcInfo);
                    RtcAgentManager.getInstance().registerPingCallback(agentWebInfoList, true, callBack);
                } else {
                    RtcAgentManager.getInstance().registerPingCallback(mItemBean.userMobileDevice.MobileDeviceInfo.IpList, callBack);
                }
            }
        }
    }

    @Override
    public void initFunction1() {
        // Clearing first means a null bean leaves an empty list, and the view is still handed that
        // empty list below.
        functionList.clear();
        if (null != mItemBean) {
            // There are three sources. No device gives the flavor-dependent defaults, an isAdd
            // device gives [13, 9, 3], and any other device gets the stored list for its ModelID,
            // which replaces the field outright. Example: an isAdd bean yields tags 0, 1, 2 →
            // types 13, 9, 3, so tag 0 calls toAppTools.
            if (null == mItemBean.userMobileDevice) {
                addDefault();
            } else {
                if (mItemBean.userMobileDevice.isAdd) {
                    addNewDefault();
                } else {
                    functionList = PreManager.getInstance().getQuickTools(mItemBean.userMobileDevice.ModelID);
                }
            }
        }
        mView.setFunctionList(functionList);
        // A stored notice wins. Failing that, the shared CommonConstant.currentMsgContent is shown
        // if it is not blank. When both are missing, showNotice is not called.
        noticeMsgBean = PreManager.getInstance().getNoticeMsg();//不为空展示系统通知
        if (null != noticeMsgBean) {
            mView.showNotice(noticeMsgBean.Title);
        } else {
            if (!StringUtil.isBlank(CommonConstant.currentMsgContent)) {
                mView.showNotice(CommonConstant.currentMsgContent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toShowMsgCount(Event.toShowMsgCount event) {
        if (null == event) {
            return;
        }
        //获取最新的消息
        if (event.show && null == noticeMsgBean && null != event.msgInfo) {
            if (event.isRefreshContent) {
                CommonConstant.currentMsgContent = event.msgInfo.Title;
                mView.showNotice(CommonConstant.currentMsgContent);
            } else {
                mView.showNotice(CommonConstant.currentMsgContent);
            }
        }
    }

    /**
     * The tag passed to toFunctionAction is an index into this list, so tags change meaning
     * whenever initFunction1 rebuilds it.
     */
    private List<QuickToolsBean> functionList = new ArrayList<>();

    /**
     * Tag order depends on flavor. When neither isNortaren nor isKpygn holds, types 1, 2, 3, 9, 6, 8
     * sit at tags 0 to 5. With isNortaren they are 1, 3, 9 at tags 0 to 2. With isKpygn only they are
     * 1, 2, 3, 9.
     */
    private void addDefault() {
        FlavorUtils.isNortaren();
        QuickToolsBean quickToolsBean = new QuickToolsBean();
        quickToolsBean.ToolType = 1;//上传文件
        functionList.add(quickToolsBean);

        if (!FlavorUtils.isNortaren()) {
            QuickToolsBean toolsBean11 = new QuickToolsBean();
            toolsBean11.ToolType = 2;//专业模式
            functionList.add(toolsBean11);
        }

        QuickToolsBean quickToolsBean1 = new QuickToolsBean();
        quickToolsBean1.ToolType = 3;//刷新
        functionList.add(quickToolsBean1);

        QuickToolsBean quickToolsBean9 = new QuickToolsBean();
        quickToolsBean9.ToolType = 9;//隐私
        functionList.add(quickToolsBean9);
        if (!FlavorUtils.isNortaren() && !FlavorUtils.isKpygn()) {
            QuickToolsBean toolsBean8 = new QuickToolsBean();
            toolsBean8.ToolType = 6;//消息
            functionList.add(toolsBean8);

            QuickToolsBean toolsBean3 = new QuickToolsBean();
            toolsBean3.ToolType = 8;//系统切换
            functionList.add(toolsBean3);
        }

    }

    /**
     * Used for an isAdd device. It appends three tools in a fixed order, with no flavor test.
     */
    private void addNewDefault() {
        QuickToolsBean xunZhaoDefaultBean = new QuickToolsBean();
        xunZhaoDefaultBean.ToolType = 13;//应用工具
        functionList.add(xunZhaoDefaultBean);

        QuickToolsBean quickToolsBean9 = new QuickToolsBean();
        quickToolsBean9.ToolType = 9;//隐私
        functionList.add(quickToolsBean9);

        QuickToolsBean quickToolsBean14 = new QuickToolsBean();
        quickToolsBean14.ToolType = 3;//刷新
        functionList.add(quickToolsBean14);

    }

    private List<LocalLabelInfo> getLocalLabelInfos() {
        List<LocalLabelInfo> labelInfoList = new ArrayList<>();
        //这两个渠道不展示root标签
        boolean isHideRoot = ReqCfg.ChannelName.equalsIgnoreCase("oppo") || ReqCfg.ChannelName.equalsIgnoreCase("huawei");
        labelInfoList.add(new LocalLabelInfo(R.string.home_local_label_compatible, R.drawable.icon_home_compitable));
        if (!isHideRoot) {
            labelInfoList.add(new LocalLabelInfo(R.string.home_local_label_root, R.drawable.icon_home_root));
        }
        labelInfoList.add(new LocalLabelInfo(R.string.account_security, R.drawable.icon_home_security));
        labelInfoList.add(new LocalLabelInfo(R.string.home_local_label_whole_day, R.drawable.icon_home_whole_day));
        labelInfoList.add(new LocalLabelInfo(R.string.home_local_label_two_sys, R.drawable.icon_home_two_system));
        labelInfoList.add(new LocalLabelInfo(R.string.home_local_label_new_machine, R.drawable.icon_home_new_machine));
        return labelInfoList;
    }

    @Override
    public void toFunctionAction(int tag, View view) {
        // An empty list, or a tag at or past the end, leaves the tap silently ignored.
        if (Util.isCollectionEmpty(functionList)) {
            return;
        }
        if (functionList.size() <= tag) {
            return;
        }
        QuickToolsBean quickToolsBean = functionList.get(tag);
        // The switch is on the tool's ToolType, not on the tag. Example: with the full default
        // list [1, 2, 3, 9, 6, 8], tag 2 is type 3, which posts RefreshMainDevice and records
        // "Phone_refresh". Types outside 1–15 do nothing and record nothing.
        switch (quickToolsBean.ToolType) {
            case 1://上传文件
                toFileUpLoad();
                try {
                    collectData("PHONE_upload");
                } catch (Exception e) {
                }
                break;
            case 2://专业模式
                EventBus.getDefault().post(new Event.ShowMode(1));
                try {
                    collectData("Phone_professional_enter");
                } catch (Exception e) {
                }
                break;
            case 3://刷新
                EventBus.getDefault().post(new Event.RefreshMainDevice());
                try {
                    collectData("Phone_refresh");
                } catch (Exception e) {
                }
                break;
            case 4://快速安装
                //正在使用安卓13系统时不支持
                boolean isAndroid13 = false;
                // The scan only looks at the image marked IsUseImage. When its ImageSeries equals
                // 13, the tap ends with a toast before the view call and before the statistic.
                if (null != mItemBean && null != mItemBean.userMobileDevice && null != mItemBean.userMobileDevice.DeviceSystemInfo
                        && !Util.isCollectionEmpty(mItemBean.userMobileDevice.DeviceSystemInfo.DeviceSystemImageList)) {
                    for (DeviceSystemImageListBean imageListBean : mItemBean.userMobileDevice.DeviceSystemInfo.DeviceSystemImageList) {
                        if (imageListBean.IsUseImage && imageListBean.ImageSeries == 13L) {
                            isAndroid13 = true;
                            break;
                        }
                    }
                }
                if (isAndroid13) {
                    Toaster.show("该功能暂不支持安卓13系统使用！");
                    return;
                }
                mView.toQuickInstall();
                try {
                    collectData("Phone_detection");
                } catch (Exception e) {
                }
                break;
            case 5://锁屏
                // isEnableFunc shows its own toast when it refuses. The statistic below is still
                // recorded, because only the inner returns skip it.
                if (isEnableFunc()) {
                    if (null != mItemBean) {
                        if (mItemBean.userMobileDevice.isAdd) {
                            Toaster.show(LocalApplication.getInstance().getString(R.string.please_buy_device));
                            return;
                        } else {
                            if (isAction(mItemBean)) {
                                Toaster.show(R.string.operation_error2);
                                return;
                            }
                        }
                    }

                    // A repeat tap on the same view within 5000 ms is ignored by DebouncingUtils.
                    // toScreenLock has no guard of its own, so this is what keeps lock commands
                    // from piling up.
                    if (DebouncingUtils.isValid(view, 5000L)) {
                        toScreenLock(mItemBean.userMobileDevice);
                    }
                }
                try {
                    collectData("Phone_lock");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6://消息
                //判断是否可以点击
                if (null != mItemBean) {
                    // A device that is not isAdd, or any bean carrying adInfo, goes to batch sync
                    // and returns without a statistic. Only the remaining cases reach toMsgSyn,
                    // including a null bean, which skips every check.
                    if ((null != mItemBean.userMobileDevice && !mItemBean.userMobileDevice.isAdd) || null != mItemBean.adInfo) {
                        mView.toBatchMsgSyn();
                        return;
                    } else {
                        if (isAction(mItemBean)) {
                            Toaster.show(R.string.operation_error2);
                            return;
                        }

                    }
                }
                toMsgSyn();
                try {
                    collectData("Phone_message");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7://切换
                //判断是否可以点击
                if (isEnableFunc()) {
                    if (null != mItemBean) {
                        if (mItemBean.userMobileDevice.isAdd) {
                            Toaster.show(LocalApplication.getInstance().getString(R.string.please_buy_device));
                            return;
                        } else {
                            if (isAction(mItemBean)) {
                                Toaster.show(R.string.operation_error2);
                                return;
                            }

                        }
                    }
                    if (null != mItemBean && null != mItemBean.userMobileDevice && null != mItemBean.userMobileDevice.MobileDeviceInfo) {
                        // Switching is allowed when DeviceHelp.noJob accepts the device, or when
                        // HealthState is 5. Any other state shows operation_error.
                        if (DeviceHelp.noJob(mItemBean.userMobileDevice.MobileDeviceInfo)) {
                            toChangeDevice();
                        } else {
                            if (mItemBean.userMobileDevice.MobileDeviceInfo.HealthState == 5) {
                                //设置成默认的，可以切换
                                toChangeDevice();
                            } else {
                                Toaster.show(BaseApplication.context().getResources().getString(R.string.operation_error));
                            }
                        }
                    }
                }
                try {
                    collectData("Phone_change");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8://系统切换
                //判断是否可以切换
                if (isEnableFunc()) {
                    if (isAction(mItemBean)) {
                        Toaster.show(R.string.operation_error2);
                        return;
                    }
                    if (null != mItemBean) {
                        if (isAction(mItemBean)) {
                            Toaster.show(R.string.operation_error2);
                            return;
                        }
                    }

                    if (null != mItemBean) {
                        if (null != mItemBean.userMobileDevice && !mItemBean.userMobileDevice.isAdd) {
                            if (null != mItemBean.userMobileDevice.MobileDeviceInfo) {
                                // A device with JobState 1001, 1002 or 1003 cannot switch systems.
                                // An empty image list is refused next, because the dialog opened
                                // from here later reads that list in showSystemDlg.
                                if (mItemBean.userMobileDevice.MobileDeviceInfo.JobState == 1001
                                        ||
                                        mItemBean.userMobileDevice.MobileDeviceInfo.JobState == 1002
                                        ||
                                        mItemBean.userMobileDevice.MobileDeviceInfo.JobState == 1003) {
                                    Toaster.show(BaseApplication.context().getResources().getString(R.string.operation_error));
                                    return;
                                }
                                if (null == mItemBean.userMobileDevice.DeviceSystemInfo ||
                                        Util.isCollectionEmpty(mItemBean.userMobileDevice.DeviceSystemInfo.DeviceSystemImageList)) {
                                    Toaster.show("当前设备不支持系统切换");
                                    return;
                                }
                                mView.showTwoSysNoticeDlg();
                            }
                        } else {
                            // A bean with no device, or with an isAdd device, gets the default
                            // two-system screen instead of the dialog.
                            mView.toDefaultTwoSystem();
                        }
                    }
                }
                try {
                    collectData("Phone_system");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 9://隐私
                mView.toPrivacySetActivity();
                try {
                    collectData("Phone_privacy");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10://AI
                if (null != mItemBean) {
                    // The checks run in this order: no device (silent return), isAdd, GetType 4
                    // with device info present, then the ModelID feature flag "100100". This case
                    // records no statistic.
                    UserMobileDevice userMobileDevice = mItemBean.userMobileDevice;
                    if (null == userMobileDevice) {
                        return;
                    }
                    if (userMobileDevice.isAdd) {
                        Toaster.show(LocalApplication.getInstance().getString(R.string.please_buy_device));
                        return;
                    }
                    if (null != userMobileDevice.MobileDeviceInfo && userMobileDevice.GetType == 4) {
                        Toaster.show("当前设备是授权设备！无法操作AI功能");
                        return;
                    }

                    if (!PreManager.getInstance().getModelIdFunction(mItemBean.userMobileDevice.ModelID, "100100")) {
                        Toaster.show("当前设备类型暂不开放");
                        return;
                    }

                    mView.toAiActvivity(mItemBean.userMobileDevice);
                }
                break;
            case 11://模拟控制
                if (null != mItemBean) {
                    UserMobileDevice userMobileDevice = mItemBean.userMobileDevice;
                    // Only a device that exists and is not isAdd opens the simulated-control
                    // screen. Every other bean gets the buy prompt.
                    if (null != userMobileDevice && !userMobileDevice.isAdd) {
                        mView.toMoni(userMobileDevice);
                    } else {
                        Toaster.show(R.string.please_buy_device);
                    }
                }
                break;
            case 12://搜索
                mView.toSearchActivity();
                try {
                    collectData("Phone_AppTools");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 13://应用工具
                mView.toAppTools();
                break;
            case 14://环境切换
                // This is the same rule the other cases apply: a device with HealthState 5 and
                // JobState 0 is refused with operation_error2.
                if (isAction(mItemBean)) {
                    Toaster.show(R.string.operation_error2);
                    return;
                }
                mView.showSwicthEnvDialog();
                break;
            case 15://克隆手机
                mView.toClonePhone();
                // This call has no try block, but collectData catches its own exceptions anyway.
                collectData("Phone_Cloning");
                break;
        }
    }

    @Override
    public void collectData(String eventId) {
        // Exceptions from the statistics call are caught and printed here, so a failed report
        // never interrupts the tap that triggered it.
        try {
            StatisticsManager.getInstance().toCollectUserData(eventId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the bean, device or device info is missing. Otherwise there are two steps.
     * It refuses unless HealthState is 1 or JobState is 0, and then, for HealthState 1, it also
     * refuses JobState 1001–1003. Example: HealthState 1 with JobState 1002 passes the first step
     * and fails the second. HealthState 3 with JobState 0 passes. HealthState 3 with JobState 7
     * fails at once. Every refusal shows operation_error.
     */
    private boolean isEnableFunc() {
        if (null != mItemBean && null != mItemBean.userMobileDevice && null != mItemBean.userMobileDevice.MobileDeviceInfo) {
            int state = mItemBean.userMobileDevice.MobileDeviceInfo.HealthState;
            if (state == 1 || mItemBean.userMobileDevice.MobileDeviceInfo.JobState == 0) {

            } else {
                Toaster.show(BaseApplication.context().getString(R.string.operation_error));
                return false;
            }
            if (state == 1) {
                if (null != mItemBean && null != mItemBean.userMobileDevice && null != mItemBean.userMobileDevice.MobileDeviceInfo) {
                    if (mItemBean.userMobileDevice.MobileDeviceInfo.JobState == 1001 ||
                            mItemBean.userMobileDevice.MobileDeviceInfo.JobState == 1002 ||
                            mItemBean.userMobileDevice.MobileDeviceInfo.JobState == 1003
                    ) {
                        Toaster.show(BaseApplication.context().getString(R.string.operation_error));
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * AI可点击
     */
    private boolean isEnableFuncAi() {
        if (null != mItemBean && null != mItemBean.userMobileDevice && null != mItemBean.userMobileDevice.MobileDeviceInfo) {
            int jobState = mItemBean.userMobileDevice.MobileDeviceInfo.JobState;
            if (jobState == 0 ||
                    jobState == 1001 ||
                    jobState == 1002 ||
                    jobState == 1003
            ) {
            } else {
                Toaster.show(BaseApplication.context().getString(R.string.operation_error));
                return false;
            }
        }
        return true;
    }

    private boolean isT30() {
        if (null != mItemBean && null != mItemBean.userMobileDevice && null != mItemBean.userMobileDevice.MobileDeviceInfo) {
            return PreManager.getInstance().isT30(mItemBean.userMobileDevice.ModelID, mItemBean.userMobileDevice.ModelName);
        }
        return false;
    }

    private void requestNewDefault() {
        // Only an isAdd device shows these views. The ad lists are fetched with keys 20 and 21,
        // and the second list is shown together with the stored intro icons.
        if (null == mItemBean || null == mItemBean.userMobileDevice || !mItemBean.userMobileDevice.isAdd) {
            return;
        }
        List<AdInfo> adInfoList = AdManager.getInstance().getAdList(20);
        mView.showNoDeviceDefaultAdView(adInfoList);
        List<AdInfo> adList = AdManager.getInstance().getAdList(21);
        List<IntroIconInfo> introIconInfoList = PreManager.getInstance().getIntroIconInfoList();
        mView.showNoDeviceDefaultPayView(adList, introIconInfoList);
    }

    @Override
    public void toFileUpLoad() {
        mView.setFileUpLoad(mItemBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshNewNotice(Event.RefreshNewNotice event) {
        if (null == event) {
            return;
        }
        if (null != event.msg) {
            // The message is stored even when its title is blank. Later count events then leave
            // the text alone, and a notice tap follows this message's redirect.
            noticeMsgBean = event.msg;
            if (!StringUtil.isBlank(event.msg.Title)) {
                mView.showNotice(event.msg.Title);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locationFinish(Event.LocationFinish finish) {
        if (null != mView) {
            mView.dismissWait();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshMainDeviceItem(Event.RefreshMainDeviceItem event) {
        if (null == event) {
            return;
        }
        if (null == event.mobileDeviceInfo) {
            return;
        }
        MobileDevice mobileDeviceInfo = event.mobileDeviceInfo;
        if (null != mItemBean && null != mItemBean.userMobileDevice) {
            UserMobileDevice userMobileDevice = mItemBean.userMobileDevice;
            if (userMobileDevice.DeviceOrderID == mobileDeviceInfo.DeviceOrderID) {//同一台设备
                long deviceOrderID = mobileDeviceInfo.DeviceOrderID;
                userMobileDevice.MobileDeviceInfo = mobileDeviceInfo;
                userMobileDevice.MobileDeviceInfo.DeviceOrderID = deviceOrderID;
                mView.toRefresh(mItemBean);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NoticeActionFinish(Event.NoticeActionFinish event) {
        MLog.e("Notice", "用户点击确认或者拒绝通知权限后");
        // This is the same call toFileUpLoad makes, repeated with whatever bean is bound when the
        // event arrives.
        mView.setFileUpLoad(mItemBean);
    }

    @Override
    public void bannerToJump(AdInfo adInfo) {
        // A null ad or a blank JumpUrl skips navigation. Types 3 and 4, and any unlisted type,
        // also do nothing.
        if (adInfo != null && !StringUtil.isBlank(adInfo.JumpUrl)) {
            switch (adInfo.JumpType) {
                case 1://客服
                    mView.toCustomService(adInfo.JumpUrl);
                    break;
                case 2://web
                    BaseReqInfo baseReqInfo = new WebViewReqInfo();
                    if (!StringUtil.isBlank(adInfo.JumpUrl)) {
                        // mapJsonForWeb is told whether JumpUrl already contains "?", and its
                        // result is appended directly to the URL.
                        String url = adInfo.JumpUrl + baseReqInfo.mapJsonForWeb(adInfo.JumpUrl.contains("?"));
                        mView.toBuyWeb(url, false);
                    }
                    break;
                case 3://原生
                    break;
                case 5://A
                    // A logged-in user reaches toGgYun only when JumpUrl is exactly "guaguayun";
                    // other URLs do nothing. A user who is not logged in is sent to login,
                    // whatever the URL.
                    if (UserManager.getInstance().isLogin()) {
                        if (!StringUtil.isBlank(adInfo.JumpUrl)) {
                            if (adInfo.JumpUrl.equals("guaguayun")) {
                                mView.toGgYun();
                            }
                        }
                    } else {
                        mView.toLoginActivity();
                    }

                    break;
                case 4://H5
                    break;
            }
        }
        // The ad statistic is recorded after the switch, whatever the jump type, and reads
        // adInfo.AdID.
        StatisticsManager.getInstance().toCollectUserDataAD("Phone_chart", adInfo.AdID);
    }

    @Override
    public void getBanner() {
        // Banner ads come from key 12. When the list is null, the view keeps its current banner.
        List<AdInfo> adList = AdManager.getInstance().getAdList(12);
        if (null != adList) {
            mView.setBannerData(adList);
        }
    }

    @Override
    public void toAiChatCut() {
        if (null == mItemBean || null == mItemBean.userMobileDevice) {
            return;
        }
        // On success, JobState is set to 0 locally so that isEnableFunc and isAction treat the
        // device as idle right away. The card is then redrawn and goInClick runs. A failure is
        // only printed.
        mHttpTask.startTask(HttpManager.getInstance().AIChatUserManage(mItemBean.userMobileDevice.DeviceOrderID, 4, "",0L),
                new Consumer<AIChatUserBean>() {
                    @Override
                    public void accept(AIChatUserBean response) throws Exception {
                        if (null != mItemBean.userMobileDevice.MobileDeviceInfo) {
                            mItemBean.userMobileDevice.MobileDeviceInfo.JobState = 0;
                        }
                        mView.toRefresh(mItemBean);
                        mView.goInClick();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void toAiBuyCut() {
        // The response is handled just like toAiChatCut's: JobState goes to 0, then refresh and
        // goInClick.
        mHttpTask.startTask(HttpManager.getInstance().CancelAIBuySearch(0L, mItemBean.userMobileDevice.DeviceOrderID, 1),
                new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo response) throws Exception {
                        if (null != mItemBean.userMobileDevice.MobileDeviceInfo) {
                            mItemBean.userMobileDevice.MobileDeviceInfo.JobState = 0;
                        }
                        mView.toRefresh(mItemBean);
                        mView.goInClick();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void toAiVideoCut() {
        if (null == mItemBean || null == mItemBean.userMobileDevice) {
            return;
        }
        // Same success handling as the other cancel calls. A failure is ignored entirely, so the
        // view is not told.
        mHttpTask.startTask(HttpManager.getInstance().CancelAIImageVideo(mItemBean.userMobileDevice.DeviceOrderID),
                new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo response) throws Exception {
                        if (null != mItemBean.userMobileDevice.MobileDeviceInfo) {
                            mItemBean.userMobileDevice.MobileDeviceInfo.JobState = 0;
                        }
                        mView.toRefresh(mItemBean);
                        mView.goInClick();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void toRenew() {
        BaseReqInfo baseReqInfo = new WebViewReqInfo();
        // Page 1001 is opened with false as the second toBuyWeb argument, while toBuy uses page
        // 1000 with true.
        String url = PreManager.getInstance().getAppOpenPageUrl(1001) + baseReqInfo.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(1001).contains("?"));
        mView.toBuyWeb(url, false);
    }

    @Override
    public void toBuy() {
        BaseReqInfo baseReqInfo = new WebViewReqInfo();
        String url = PreManager.getInstance().getAppOpenPageUrl(1000) + baseReqInfo.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(1000).contains("?"));
        mView.toBuyWeb(url, true);
    }

    @Override
    public void toDirectBuy(Context context) {
        // SalesPackageID, LabelID and RoomID are set on the request object before mapJsonForWeb,
        // so they end up in the appended part of the page-1000 URL. Without a package, only a
        // toast is shown.
        if (null != mSalesPackagesInfo) {
            WebViewReqInfo webViewReqInfo = new WebViewReqInfo();
            webViewReqInfo.SalesID = mSalesPackagesInfo.SalesPackageID;
            webViewReqInfo.LabelID = mSalesPackagesInfo.LabelID;
            webViewReqInfo.RoomID = mSalesPackagesInfo.RoomID;
            String url = PreManager.getInstance().getAppOpenPageUrl(1000) + webViewReqInfo.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(1000).contains("?"));
            mView.toBuyWeb(url, true);
        } else {
            mView.showToast(BaseApplication.context().getString(R.string.buy_no_packages));
        }
    }

    @Override
    public boolean isVpnConnect() {
        return isVpnConnect;
    }

    @Override
    public boolean isAction(TxAdDeviceBuildBean mItemBean) {
        // True only when HealthState is 5 and JobState is 0 at the same time. Example: HealthState
        // 5 with JobState 1001 gives false, and so does a bean with no device info. Callers answer
        // true with operation_error2.
        if (null != mItemBean && null != mItemBean.userMobileDevice && null != mItemBean.userMobileDevice.MobileDeviceInfo) {
            if (mItemBean.userMobileDevice.MobileDeviceInfo.HealthState == 5 &&
                    mItemBean.userMobileDevice.MobileDeviceInfo.JobState == 0) {
                return true;
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeVPNState(Event.VPNChangedEvent vpnChangedEvent) {
        if (null == vpnChangedEvent) {
            return;
        }
        long deviceOrderId = vpnChangedEvent.DeviceOrderID;
        if (null == mItemBean) {
            return;
        }
        UserMobileDevice userMobileDevice = mItemBean.userMobileDevice;
        if (null == userMobileDevice) {
            return;
        }
        MobileDevice mobileDeviceInfo = userMobileDevice.MobileDeviceInfo;
        if (null != mobileDeviceInfo) {
            // Events for other devices are ignored. A match copies the event state into
            // HealthState, and state 22 clears the VPN config id and name; any other state stores
            // the event's values. The view then shows state 2, and the new state is posted with
            // toAddHeartPhoneIds.
            if (deviceOrderId == mobileDeviceInfo.DeviceOrderID) {//是本台设备
                mobileDeviceInfo.HealthState = vpnChangedEvent.state;
                if (mobileDeviceInfo.HealthState == 22) {
                    userMobileDevice.UserVpnConfigID = 0;
                    userMobileDevice.UserVpnConfigName = "";
                } else {
                    //亮vpn
                    userMobileDevice.UserVpnConfigID = vpnChangedEvent.id;
                    userMobileDevice.UserVpnConfigName = vpnChangedEvent.vpnName;
                }
                mView.showVPNState(2);
                Event.post(new Event.toAddHeartPhoneIds(mobileDeviceInfo, vpnChangedEvent.state));
            }
        }
    }

    @Override
    public void startLoadingVpn() {
        // This shows the same state 2 that changeVPNState sets.
        mView.showVPNState(2);
    }

    @Override
    public void toChangeDevice() {
        if (null != mItemBean) {
            UserMobileDevice userMobileDevice = mItemBean.userMobileDevice;
            if (null != userMobileDevice) {
                mView.toChangeDevice(userMobileDevice);
            }
        }
    }

    @Override
    public void toChangeMobile(final UserMobileDevice userMobileDevice) {
        mView.showWait();

        // The device passed in is the one updated, which need not be the bound bean. On success it
        // gets HealthState 1 and isOpenFunction false, and that state is posted. The wait dialog
        // is dismissed on both paths.
        mHttpTask.startTask(HttpManager.getInstance().toSetFunction(userMobileDevice.MobileDeviceInfo.MobileDeviceID, userMobileDevice.MobileDeviceInfo.DeviceOrderID,
                7, "", userMobileDevice.MobileDeviceInfo.HealthState), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                mView.dismissWait();
                userMobileDevice.MobileDeviceInfo.HealthState = 1;
                userMobileDevice.isOpenFunction = false;
                Event.post(new Event.toAddHeartPhoneIds(userMobileDevice.MobileDeviceInfo, 1));
                MLog.d("更换云手机");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.dismissWait();
            }
        });
    }

    @Override
    public void toChangeResolution(PhonereSolutionconfigs solutionconfigs) {
        // Channel 3 is sent with IsUpdateResolution and the chosen ResolutionId for the bound
        // device. Success sets HealthState 3 and posts it; either outcome closes the dialog.
        CommandInfo commandInfo = new CommandInfo();
        commandInfo.MobileDevices = new ArrayList<>();
        commandInfo.MobileDevices.add(mItemBean.userMobileDevice.MobileDeviceInfo.MobileDeviceID);
        commandInfo.DeviceOrderIDs = new ArrayList<>();
        commandInfo.DeviceOrderIDs.add(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID);
        commandInfo.IsUpdateResolution = true;
        commandInfo.ResolutionId = solutionconfigs.ResolutionId;
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(3, commandInfo),
                new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo response) throws Exception {
                        mItemBean.userMobileDevice.MobileDeviceInfo.HealthState = 3;
                        mView.toCloseDlg();
                        Event.post(new Event.toAddHeartPhoneIds(mItemBean.userMobileDevice.MobileDeviceInfo, 3));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.toCloseDlg();
                    }
                });
    }

    @Override
    public void toRestart(final UserMobileDevice userMobileDevice) {
        mView.showWait();
        // This uses the same channel-3 command as toChangeResolution, but without the resolution
        // fields.
        CommandInfo commandInfo = new CommandInfo();
        commandInfo.MobileDevices = new ArrayList<>();
        commandInfo.DeviceOrderIDs = new ArrayList<>();
        commandInfo.MobileDevices.add(userMobileDevice.MobileDeviceInfo.MobileDeviceID);
        commandInfo.DeviceOrderIDs.add(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(3, commandInfo),
                new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo response) throws Exception {
                        mView.dismissWait();
                        userMobileDevice.MobileDeviceInfo.HealthState = 3;
                        userMobileDevice.isOpenFunction = false;
                        Event.post(new Event.toAddHeartPhoneIds(userMobileDevice.MobileDeviceInfo, 3));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dismissWait();
                    }
                });
        // The statistic is recorded as soon as the request is started, not after it succeeds.
        collectData("Phone_use_restart");
    }

    @Override
    public void toSwitchEnv() {
        mView.showWait();
        CommandInfo commandInfo = new CommandInfo();
        commandInfo.MobileDevices = new ArrayList<>();
        commandInfo.DeviceOrderIDs = new ArrayList<>();
        commandInfo.MobileDevices.add(mItemBean.userMobileDevice.MobileDeviceInfo.MobileDeviceID);
        commandInfo.DeviceOrderIDs.add(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID);
        // Channel 39 on success stores and posts HealthState 39. Both paths close the wait dialog.
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(39, commandInfo),
                new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo response) throws Exception {
                        mView.dismissWait();
                        mItemBean.userMobileDevice.MobileDeviceInfo.HealthState = 39;
                        Event.post(new Event.toAddHeartPhoneIds(mItemBean.userMobileDevice.MobileDeviceInfo,
                                39));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dismissWait();
                    }
                });
    }

    @Override
    public void toMsgSyn() {
        // LoginInit is fetched only for IsPushMsgSwitch, which goes to the view together with the
        // bound device. A failure leaves the view unchanged.
        mHttpTask.startTask(HttpManager.getInstance().LoginInit(), new Consumer<LoginInitResInfo>() {
            @Override
            public void accept(LoginInitResInfo response) throws Exception {
                if (null != response) {
                    if (null != mItemBean && null != mItemBean.userMobileDevice) {
                        mView.setMsgSyn(response.IsPushMsgSwitch, mItemBean.userMobileDevice);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    @Override
    public void toNoticeClick() {
        // A notice with a path follows RedirectType 1 or 2; any other type does nothing. With no
        // notice, or a blank path, the message list opens instead. The statistic is recorded in
        // every case.
        if (null != noticeMsgBean && !StringUtil.isBlank(noticeMsgBean.RedirectPath)) {
            switch (noticeMsgBean.RedirectType) {
                case 1://外部跳转
                    mView.toOutPath(noticeMsgBean.RedirectPath);
                    break;
                case 2://内部跳转
                    mView.toInPath(noticeMsgBean.RedirectPath);
                    break;
            }
        } else {
            mView.toMsgList();
        }
        try {
            collectData("Phone_announcement");
        } catch (Exception e) {
        }
    }

    @Override
    public void toCustomService() {
        BaseReqInfo baseReqInfo = new WebViewReqInfo();
        // The page id comes from RandomUtils.getNum with bounds 2001 and 2010, so repeated calls
        // may open different page URLs. The same id is used to get the URL and to check it for
        // "?".
        int pageId = RandomUtils.getNum(2001, 2010);
        String url = PreManager.getInstance().getAppOpenPageUrl(pageId) + baseReqInfo.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(pageId).contains("?"));
        mView.toCustomService(url);
    }

    @Override
    public void showSystemDlg() {
        // This reads the image list that the type-8 tool checked before opening the dialog.
        mView.toShowChooseSystemDlg(mItemBean.userMobileDevice.DeviceSystemInfo.DeviceSystemImageList);
    }

    @Override
    public void toGetNewUserEvent(AdInfo adInfo) {
        // JumpUrl is sent as the request argument. On success a dialog is shown and
        // RefreshMainDevice is posted; a failure is ignored.
        mHttpTask.startTask(HttpManager.getInstance().getNewUserEvent(adInfo.JumpUrl), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                mView.showGetNewEventDlg();
                EventBus.getDefault().post(new Event.RefreshMainDevice());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    @Override
    public void toLoadProtocalWeb(int pageId, String title) {
        mView.toProtocolWeb(title, AppServices.requirePre().getOpenPageUrl(pageId));
    }


    /**
     * 创建截图图片base64数据的包
     */
    private String createScreencap(String Token) {
        // The request size is 146 × 259 dp converted to pixels for this screen. Together with
        // isZip, Definition 0.5 and Resolution 1.0 it is serialized to JSON and wrapped as command
        // 100016 with the device token.
        int width = ScreenUtil.dip2px(BaseApplication.context(), 146);
        int height = ScreenUtil.dip2px(BaseApplication.context(), 259);
        String datas;
        CmdScreenCapInfo capInfo = new CmdScreenCapInfo();
        capInfo.width = width;
        capInfo.height = height;
        capInfo.isZip = true;
        capInfo.Definition = 0.5f;
        capInfo.Resolution = 1.0f;
        datas = JsonUtil.toJson(capInfo);
        return CmdWrapModel.createCmdWrapReqInfoForStr(100016, datas, Token);
    }


    /**
     * 全屏展示截图
     */
    @Override
    public void toShowFullScreen() {
        // A desktop preview shows the model's desk icon with width and height 0, and no capture is
        // requested.
        if (IsDesktopPreview()) {
            if (null != mItemBean && null != mItemBean.userMobileDevice) {
                mView.showFullScreen(mItemBean.userMobileDevice, false,
                        PreManager.getInstance().getModelIDDeskIcon(mItemBean.userMobileDevice.ModelID), 0, 0);
            }
        } else {
            try {
                if (null != mItemBean && null != mItemBean.userMobileDevice && null != mItemBean.userMobileDevice.MobileDeviceInfo) {
                    if (DeviceHelp.noJob(mItemBean.userMobileDevice.MobileDeviceInfo)) {
                        AgentInfo agentInfo = AgentUtils.getMsgAgentInfo(mItemBean.userMobileDevice.MobileDeviceInfo);
                        String deviceOrderID = String.valueOf(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                        // The file path is keyed by device. Example: DeviceOrderID 123 gives
                        // SCREENCAP_PATH + "123.jpg", which the response handler overwrites and
                        // then shows.
                        info.imageFilePath = FileCfg.SCREENCAP_PATH + deviceOrderID + ".jpg";
                        info.url = agentInfo;
                        // A non-null client model means a capture request is still open, so a
                        // second tap starts nothing. Only error, response, disconnectForServer and
                        // unsubscribe set it back to null, so the next capture waits for one of them.
                        if (null == info.mClinetModel) {//防止并发
                            info.mClinetModel = new CmdClinetSimpleMoreModel();
                            // An empty string is sent as the token when TokensManager has no token
                            // object for this DeviceOrderID.
                            info.mClinetModel.req(deviceOrderID, agentInfo.getMsgUrl(), agentInfo.getLocalMsgUrl(), agentInfo.isProxy()
                                    , createScreencap(null == TokensManager.getInstance().getTokenObject(Long.valueOf(deviceOrderID)) ? "" : TokensManager.getInstance().getTokenObject(Long.valueOf(deviceOrderID)).AccessToken),
                                    mClinetCallBack);
                        }

                    } else {
                        // A busy device gets operation_error2 when HealthState is 5, and
                        // operation_error otherwise.
                        if (mItemBean.userMobileDevice.MobileDeviceInfo.HealthState == 5) {
                            Toaster.show(BaseApplication.context().getResources().getString(R.string.operation_error2));
                        } else {
                            Toaster.show(BaseApplication.context().getResources().getString(R.string.operation_error));
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This callback serves only the capture that toShowFullScreen starts. Each terminal callback
     * destroys info.mClinetModel and sets it to null, which lets the next tap open a new request.
     * success and close change nothing.
     */
    private CmdClinetSimpleMoreCallBack mClinetCallBack = new CmdClinetSimpleMoreCallBack() {

        @Override
        public void error(String err, String deviceOrderID) {
            if (null != info) {
                if (null != info.mClinetModel) {
                    info.mClinetModel.onDestory();
                    info.mClinetModel = null;
                }
            }
            Toaster.show(BaseApplication.context().getResources().getString(R.string.phone_error_tip));
        }

        @Override
        public void success(String deviceOrderID) {
        }

        @Override
        public void response(String deviceOrderID, String res, int flag) {
            try {
                // An empty reply returns before any cleanup, so the model stays in place until
                // another callback releases it.
                if (TextUtils.isEmpty(res)) {
                    return;
                }
                if (null != info) {
                    // setImageCache saves the file and writes the decoded width and height into
                    // info. The call below reads them for showFullScreen.
                    setImageCache(info, res, true);
                    if (null != mView) {
                        if (null != mItemBean && null != mItemBean.userMobileDevice) {
                            UserMobileDevice userMobileDevice = mItemBean.userMobileDevice;
                            mView.showFullScreen(mItemBean.userMobileDevice, !IsDesktopPreview(), IsDesktopPreview() ? PreManager.getInstance().getModelIDDeskIcon(userMobileDevice.ModelID) : info.imageFilePath, info.width, info.height);
                        }
                    }

                    if (null != info.mClinetModel) {
                        info.mClinetModel.onDestory();
                        info.mClinetModel = null;
                    }
                }
            } catch (Exception ignored) {
                // Releasing the model when an exception is caught keeps a failed decode from
                // blocking every later capture.
                if (null != info && null != info.mClinetModel) {
                    info.mClinetModel.onDestory();
                    info.mClinetModel = null;
                }

            }
        }

        @Override
        public void close(String s) {
        }

        @Override
        public void disconnectForServer(String s) {
            if (null != info) {
                if (null != info.mClinetModel) {
                    info.mClinetModel.onDestory();
                    info.mClinetModel = null;
                }
            }
        }
    };

    /**
     * 设置快照
     *
     * @param info
     * @param res
     */
    private void setImageCache(ScreencapInfo info, String res, boolean isSuccess) {
        // Nothing is written for a null reply or when isSuccess is false.
        if (null == info || null == res || !isSuccess) {
            return;
        }
        // The old file is deleted first, so the saved image is always the latest capture. The
        // bitmap is recycled once it has been written.
        FileUtils.delete(info.imageFilePath);
        Bitmap bitmap = BitmapUtil.base64ToPicture(res);
        info.height = bitmap.getHeight();
        info.width = bitmap.getWidth();
        BitmapUtil.saveBitmap2file(bitmap, info.imageFilePath);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * A single object is shared by toShowFullScreen, mClinetCallBack, setImageCache and
     * unsubscribe. It holds the file path, agent info, image size and the open client model.
     */
    private ScreencapInfo info = new ScreencapInfo();


    /**
     * 锁屏
     *
     * @param userMobileDevice
     */
    @Override
    public void toScreenLock(UserMobileDevice userMobileDevice) {
        if (null == userMobileDevice) {
            return;
        }
        MobileDevice mobileDevice = userMobileDevice.MobileDeviceInfo;
        if (null == mobileDevice) {
            return;
        }
        AgentInfo agentInfo = AgentUtils.getMsgAgentInfo(mobileDevice);
        // Each call opens a new CmdClinetSimpleModel that sends command 100057, with replies going
        // to mScreenLockCallBack.
        new CmdClinetSimpleModel().req(agentInfo.getMsgUrl(), agentInfo.getLocalMsgUrl(), agentInfo.isProxy(), CmdWrapModel.createCmdWrapReqInfoForStr(100057), mScreenLockCallBack);
    }

    /**
     * 锁屏回调
     */
    private CmdClinetSimpleCallBack mScreenLockCallBack = new CmdClinetSimpleCallBack() {
        @Override
        public void error(String err, String deviceOrderID) {

        }

        @Override
        public void success(String msg, String deviceOrderID) {
            // The second argument, named deviceOrderID, is compared with the codes "0" and "3".
            // "0" opens password setup and "3" shows the restart toast. Any other value counts as
            // locked: a toast is shown, and screenshot updates for this device start 200 ms later
            // on the UI thread.
            if ("0".equals(deviceOrderID)) {
                //未设置直接跳转
                mView.goInSetScreenPwd();
            } else if ("3".equals(deviceOrderID)) {
                mView.showToast(BaseApplication.context().getString(R.string.screen_lock_need_restart));
            } else {
                mView.showToast(BaseApplication.context().getString(R.string.phone_screen_locked));
                ThreadUtils.runOnUiThreadDelayed(() -> registerScreencap(), 200L);
            }
        }

        @Override
        public void close(String deviceOrderID) {

        }
    };

    @Override
    public void toReconnectVPN() {
        CommandInfo commandInfo = new CommandInfo();
        List<DeviceOrderVpnInfo> list = new ArrayList<>();
        DeviceOrderVpnInfo orderVpnInfo = new DeviceOrderVpnInfo();
        // The request lists this device's current UserVpnConfigID under command channel 21.
        orderVpnInfo.DeviceOrderID = mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID;
        orderVpnInfo.UserVpnConfigID = mItemBean.userMobileDevice.UserVpnConfigID;
        list.add(orderVpnInfo);
        commandInfo.SetDeviceOrderVpn = list;
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(21, commandInfo), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                MLog.d("启动vpn");
                // Code 0 posts a VPNChangedEvent with state 21. changeVPNState picks it up for the
                // bound device, sets HealthState 21, keeps the config (the state is not 22) and
                // shows state 2. Any other code, or a network error, shows state 0.
                if (baseWrapperResInfo.Code == 0) {

                    Event.post(new Event.VPNChangedEvent(mItemBean.userMobileDevice.UserVpnConfigID, mItemBean.userMobileDevice.UserVpnConfigName, mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID,
                            21));
                } else {
                    mView.showVPNState(0);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showVPNState(0);
            }
        });
    }


    @Override
    public void toVPNSet(long deviceOrderId) {
        List<Long> deviceOrderIds = new ArrayList<>();
        deviceOrderIds.add(deviceOrderId);
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().GetUserDevice(deviceOrderIds), new Consumer<GetUserDeviceResponse>() {
            @Override
            public void accept(GetUserDeviceResponse getUserDeviceResponse) throws Exception {
                mView.dismissWait();
                // Only the first entry of UserPhones is used. A missing or empty list just closes
                // the wait dialog.
                if (null != getUserDeviceResponse && null != getUserDeviceResponse.UserPhones && getUserDeviceResponse.UserPhones.size() > 0) {
                    UserMobileDevice userMobileDevice = getUserDeviceResponse.UserPhones.get(0);
                    mView.toVPNSet(userMobileDevice);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                if (mView != null) {
                    mView.dismissWait();
                }
            }
        });
    }

    @Override
    public void toChangeSystem(long imageSeries) {
        CommandInfo commandInfo = new CommandInfo();
        List<Long> deviceOrderIds = new ArrayList<>();
        // The id comes from UserMobileDevice.DeviceOrderID, not from MobileDeviceInfo, and is sent
        // on channel 30 with the chosen ImageSeries. On a non-null response, state 28 is posted
        // for the device; a failure is ignored.
        deviceOrderIds.add(mItemBean.userMobileDevice.DeviceOrderID);
        commandInfo.DeviceOrderIDs = new ArrayList<>();
        commandInfo.DeviceOrderIDs.addAll(deviceOrderIds);
        commandInfo.ImageSeries = imageSeries;
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(30, commandInfo), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                mView.dismissWait();
                if (baseWrapperResInfo != null) {
                    Toaster.show("正在切换系统");
                    EventBus.getDefault().post(new Event.toAddHeartPhoneIds(mItemBean.userMobileDevice.MobileDeviceInfo,
                            28));

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BackNewMainFragment(Event.BackNewMainFragment event) {
        mView.setSvga(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateScrencap(Event.UpdateScrencap event) {
        if (null == event) {
            return;
        }
        long deviceOrderID = event.DeviceOrderID;

        if (null == mItemBean) {
            return;
        }
        UserMobileDevice userMobileDevice = mItemBean.userMobileDevice;
        if (null == userMobileDevice) {
            return;
        }
        MobileDevice mobileDeviceInfo = userMobileDevice.MobileDeviceInfo;
        if (null == mobileDeviceInfo) {
            return;
        }
        long deviceOrderId = mobileDeviceInfo.DeviceOrderID;
        // For this card's device, screenshot updates are registered with ScreencapManager under
        // the DeviceOrderID string, and the view is refreshed. Events for other devices are
        // ignored.
        if (deviceOrderID == deviceOrderId) {//是本台设备
            String deviceOrderIDStr = String.valueOf(deviceOrderId);
            AgentInfo agentInfo = AgentUtils.getMsgAgentInfo(mobileDeviceInfo);
            ScreencapManager.getInstance().register(deviceOrderIDStr, agentInfo, mScreenCapCallBack, true);
            mView.refreshview();
        }
    }

    /**
     * One instance is registered both with ScreencapManager and with VpnstatusModel, so it
     * receives image frames as well as VPN state changes.
     */
    private ScreenCapCallBack mScreenCapCallBack = new ScreenCapCallBack() {
        @Override
        public void image(String base64) {
            try {
                if (TextUtils.isEmpty(base64)) {
                    return;
                }
                // If the bytes do not decode to a bitmap, decodeByteArray returns null and nothing
                // is shown.
                byte[] b = Base64.decode(base64, Base64.NO_WRAP);
                Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
                if (null == bitmap) {
                    return;
                }
                // A landscape frame is rotated by 90 and re-encoded through getBitmapByte with 50.
                // Example: a 1280×720 frame is sent rotated, while a 720×1280 frame passes through
                // with its original bytes.
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    Bitmap bitmap2 = BitmapUtil.adjustPhotoRotation(bitmap, 90);
                    b = BitmapUtil.getBitmapByte(bitmap2, 50);
                    bitmap2.recycle();
                }
                if (null != mView) {
                    mView.showCover(b);
                }
                bitmap.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void imageFile(String imagePath) {
            mView.showCover(imagePath);
        }

        @Override
        public void updateVPNState(int state) {
            if (null == mView) {
                return;
            }
            // isVpnConnect becomes true for state 1 and false for any other state.
            isVpnConnect = state == 1;
            int healthState = 0;
            if (null != mItemBean && null != mItemBean.userMobileDevice && null != mItemBean.userMobileDevice.MobileDeviceInfo) {
                healthState = mItemBean.userMobileDevice.MobileDeviceInfo.HealthState;
            }
            // While HealthState is 21 or 22, the state set through changeVPNState stays on screen.
            // This callback updates only the flag, not the view.
            if (healthState != 22 && healthState != 21) {
                mView.showVPNState(state);
            }
        }
    };


    private void registerVpnStatus() {
        if (null == mItemBean) {
            return;
        }
        UserMobileDevice userMobileDevice = mItemBean.userMobileDevice;
        if (null == userMobileDevice) {
            return;
        }
        MobileDevice mobileDeviceInfo = userMobileDevice.MobileDeviceInfo;
        if (null == mobileDeviceInfo) {
            return;
        }

        AgentInfo agentInfo = AgentUtils.getMsgAgentInfo(mobileDeviceInfo);
        String deviceOrderID = String.valueOf(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID);
        // Registration is keyed by the DeviceOrderID string, which is the same key
        // unregisterVpnStatus removes. A missing bean, device or device info skips it silently.
        VpnstatusModel.getInstance().register(deviceOrderID, agentInfo, mScreenCapCallBack, true);
    }

    private void unregisterVpnStatus() {
        if (null == mItemBean) {
            return;
        }
        UserMobileDevice userMobileDevice = mItemBean.userMobileDevice;
        if (null == userMobileDevice) {
            return;
        }
        MobileDevice mobileDeviceInfo = userMobileDevice.MobileDeviceInfo;
        if (null == mobileDeviceInfo) {
            return;
        }
        VpnstatusModel.getInstance().unregister(String.valueOf(mobileDeviceInfo.DeviceOrderID));
    }


    /**
     * 开始注册截图
     */
    private void registerScreencap() {
        if (null == mItemBean) {
            return;
        }
        UserMobileDevice userMobileDevice = mItemBean.userMobileDevice;
        if (null == userMobileDevice) {
            return;
        }
        MobileDevice mobileDeviceInfo = userMobileDevice.MobileDeviceInfo;
        if (null == mobileDeviceInfo) {
            return;
        }

        AgentInfo agentInfo = AgentUtils.getMsgAgentInfo(mobileDeviceInfo);
        String deviceOrderID = String.valueOf(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID);
        // Only the successful lock path and updateScrencap start these updates; unsubscribe is
        // what stops them.
        ScreencapManager.getInstance().register(deviceOrderID, agentInfo, mScreenCapCallBack, true);
    }

    /**
     * 注销截图
     */
    private void unregisterScreencap() {
        if (null == mItemBean) {
            return;
        }
        UserMobileDevice userMobileDevice = mItemBean.userMobileDevice;
        if (null == userMobileDevice) {
            return;
        }
        MobileDevice mobileDeviceInfo = userMobileDevice.MobileDeviceInfo;
        if (null == mobileDeviceInfo) {
            return;
        }
        ScreencapManager.getInstance().unregister(String.valueOf(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID));
    }

    /**
     * An error or an empty reply leaves the call unanswered, so the card keeps its current row.
     */
    @Override
    public void getLabelGames(long id, DataCallback<List<SalesGame>> call) {
        mHttpTask.startTask(HttpManager.getInstance().HomeGameByLabel(id), new Consumer<HomeGameByLabelRespInfo>() {
            @Override
            public void accept(HomeGameByLabelRespInfo response) throws Exception {
                // A response reaches the callback only when its HomeGames list is non-null. The
                // list is then passed on as received, even if it has no entries.
                if (null != response && null != response.HomeGames) {
                    call.onData(response.HomeGames);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MLog.error("getLabelGames", throwable);
            }
        });
    }
}

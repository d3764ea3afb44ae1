package com.almenia.android.ui.function.toolsbox.batch;

import android.os.Bundle;

import com.base.cmd.connect.client.CmdClinetBatchSimpleCallBack;
import com.base.cmd.connect.client.CmdClinetBatchSimpleModel;
import com.base.cmd.data.CmdWrapModel;
import com.base.cmd.data.req.CmdAppReqInfo;
import com.base.cmd.data.req.CmdClinetSimpleInfo;
import com.base.cmd.data.resp.CmdAppInfo;
import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.TokensManager;
import com.evtedex.rtcagent.utils.AgentUtils;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.hjq.toast.Toaster;
import com.almenia.android.R;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.bean.resp.AppSwitchInfo;
import com.almenia.data.bean.resp.GetSyncMsgAppListResInfo;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import io.reactivex.functions.Consumer;

/**
 * Presenter for batch message-sync settings on the selected devices. It collects the installed
 * apps from each device, loads the saved per-app switches and do-not-disturb window, and saves
 * them back for all the devices at once.
 */
public class MsgSynAppPresenter extends MsgSynAppContract.Presenter {


    private List<UserMobileDevice> list = new ArrayList<>();
    /**
     * These order IDs come from MobileDeviceInfo. Being a set, duplicates collapse, so the
     * sync-list and save requests send each ID only once.
     */
    private Set<Long> devicesIds = new HashSet<>();

    private String keyword = "";//App过滤搜索关键字
    /**
     * Keyed by package name. When a later device reports the same package, its value overwrites
     * the earlier one but the first position is kept.
     */
    private LinkedHashMap<String, CmdAppInfo> appInfos = new LinkedHashMap<>();//所有App信息
    /**
     * Presence of a package key means the app's sync box is checked.
     */
    private HashMap<String, CmdAppInfo> openSynMap = new HashMap<>();//已开启App消息同步
    /**
     * Presence of a package key means the app's show-content box is checked.
     */
    private HashMap<String, CmdAppInfo> showContentMap = new HashMap<>();//已开启App显示详细内容

    //勿扰设置
    private boolean isDNDCheck = false;
    /**
     * The four time fields stay empty until loaded or set. setDndTime fills them as two-digit
     * strings. toCommit refuses blank values while DND is on, and showDndDlg shows "00" for any
     * blank.
     */
    private String startHour = "";
    private String startMin = "";
    private String endHour = "";
    private String endMin = "";

    private CmdClinetBatchSimpleModel mCmdClinetGetAppInfosModel;
    @Override
    public void init(Bundle bundle) {
        // With no bundle, the device list stays empty and the batch request goes out with no
        // commands.
        if (bundle != null) {
            list.addAll(bundle.getParcelableArrayList("selectDevices"));
            for (UserMobileDevice device : list) {
                if (device != null && device.MobileDeviceInfo != null) {
                    devicesIds.add(device.MobileDeviceInfo.DeviceOrderID);
                }
            }
        }

        CmdAppReqInfo appReqInfo = new CmdAppReqInfo();
        appReqInfo.isNeedIcon = true;
        appReqInfo.type = 2;

        List<CmdClinetSimpleInfo> cmdClinetSimpleInfos = new ArrayList<>();
        for (UserMobileDevice device : list) {
            if (device != null && device.MobileDeviceInfo != null) {
                AgentInfo agentInfo = AgentUtils.getMsgAgentInfo(device.MobileDeviceInfo);
                // One command per device. When no token object is stored for that order, an empty
                // access token is sent.
                CmdClinetSimpleInfo cmdClinetSimpleInfo = new CmdClinetSimpleInfo(String.valueOf(device.DeviceOrderID), agentInfo.getMsgUrl(), agentInfo.getLocalMsgUrl(), agentInfo.isProxy(), CmdWrapModel.createCmdWrapReqInfoForStr(100003, JsonUtil.toJson(appReqInfo), TokensManager.getInstance().getTokenObject(device.DeviceOrderID) != null ? TokensManager.getInstance().getTokenObject(device.DeviceOrderID).AccessToken : ""));
                cmdClinetSimpleInfos.add(cmdClinetSimpleInfo);
            }
        }
        // Any earlier batch model is torn down before it is replaced, so only one is held at a
        // time.
        if (mCmdClinetGetAppInfosModel != null) {
            mCmdClinetGetAppInfosModel.onDestory();
        }
        mCmdClinetGetAppInfosModel = new CmdClinetBatchSimpleModel();
        //开启loading
        mView.showWait();
        mCmdClinetGetAppInfosModel.req(cmdClinetSimpleInfos, mCmdClinetGetAppInfosCallBack);
    }

    private CmdClinetBatchSimpleCallBack mCmdClinetGetAppInfosCallBack = new CmdClinetBatchSimpleCallBack() {
        @Override
        public void response(String devicesId, String data) {
            // Runs once per device. Apps are merged by package name, so an app installed on
            // several devices is listed once.
            List<CmdAppInfo> appInfoList = JsonUtil.parseToList(data, CmdAppInfo.class);
            if (appInfoList != null && appInfoList.size() > 0) {
                for (CmdAppInfo info : appInfoList) {
                    appInfos.put(info.packageName, info);
                }
            }
        }

        @Override
        public void comple() {
            if (mView != null) {
                mView.setList(appInfos, keyword);

                mHttpTask.startTask(HttpManager.getInstance().GetSyncMsgAppList(new ArrayList<>(devicesIds)), new Consumer<GetSyncMsgAppListResInfo>() {
                    @Override
                    public void accept(GetSyncMsgAppListResInfo getSyncMsgAppListResInfo) throws Exception {
                        if (mView != null) {
                            mView.dismissWait();
                            if (getSyncMsgAppListResInfo != null && !Util.isCollectionEmpty(getSyncMsgAppListResInfo.SyncMsgAppList)) {
                                // Only the first SyncMsgAppList entry is read, and its values are
                                // applied to all selected devices. If that entry has no
                                // AppSwitchList, both maps and the DND fields stay unchanged.
                                if (!Util.isCollectionEmpty(getSyncMsgAppListResInfo.SyncMsgAppList.get(0).AppSwitchList)) {
                                    //解析数据，初始化数据
                                    for (CmdAppInfo cmdAppInfo : appInfos.values()) {
                                        for (AppSwitchInfo appSwitchInfo : getSyncMsgAppListResInfo.SyncMsgAppList.get(0).AppSwitchList) {
                                            if (cmdAppInfo.packageName.equals(appSwitchInfo.PackageName)) {
                                                if (appSwitchInfo.IsSwitch)
                                                    openSynMap.put(cmdAppInfo.packageName, cmdAppInfo);
                                                if (appSwitchInfo.IsShowContent)
                                                    showContentMap.put(cmdAppInfo.packageName, cmdAppInfo);
                                            }
                                        }
                                    }
                                    mView.setAdapterOpenSynMap(openSynMap);
                                    mView.setAdapterShowContentMap(showContentMap);
                                    //同步勿扰设置
                                    isDNDCheck = getSyncMsgAppListResInfo.SyncMsgAppList.get(0).IsOpen;
                                    String StartTime = getSyncMsgAppListResInfo.SyncMsgAppList.get(0).BeginTime;
                                    if (!StringUtil.isBlank(StartTime)) {
                                        // Expects "HH:mm". Any value that does not split into
                                        // exactly two parts leaves the old fields as they were.
                                        String[] split = StartTime.split("[:]");
                                        if (split.length == 2) {
                                            startHour = split[0];
                                            startMin = split[1];
                                        }
                                    }
                                    String EndTime = getSyncMsgAppListResInfo.SyncMsgAppList.get(0).EndTime;
                                    if (!StringUtil.isBlank(EndTime)) {
                                        String[] split = EndTime.split("[:]");
                                        if (split.length == 2) {
                                            endHour = split[0];
                                            endMin = split[1];
                                        }
                                    }
                                    mView.setDndInfo(getSyncMsgAppListResInfo.SyncMsgAppList.get(0));
                                }
                            }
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
        }

        @Override
        public void error(String devicesId, String errorMsg) {

        }
    };

    @Override
    public void setDndTime(int beginHour, int beginMin, int finishHour, int finishMin) {
        // Zero-padded to two digits, e.g. 7 becomes "07" and 12 stays "12".
        startHour = beginHour < 10 ? "0" + beginHour : String.valueOf(beginHour);
        startMin = beginMin < 10 ? "0" + beginMin : String.valueOf(beginMin);
        endHour = finishHour < 10 ? "0" + finishHour : String.valueOf(finishHour);
        endMin = finishMin < 10 ? "0" + finishMin : String.valueOf(finishMin);
        String show;
        // The window is labelled next-day when the start is later than the end, e.g. 22:30 to
        // 06:00 shows "22:30-次日06:00". 00:30 to 00:00 is shown without the label.
        if ((beginHour > finishHour) || ((beginHour == finishHour) && (beginMin > finishMin) && !(endHour.equals("00") && endMin.equals("00"))))
            show = startHour + ":" + startMin + "-次日" + endHour + ":" + endMin;
        else
            show = startHour + ":" + startMin + "-" + endHour + ":" + endMin;
        mView.setDNDTime(show);
    }

    @Override
    public void setItemShowContentCheck(CmdAppInfo item) {
        List<CmdAppInfo> cmdAppInfos = new ArrayList<>();
        cmdAppInfos.addAll(appInfos.values());

        // Toggles the show-content mark; sync state is left alone.
        if (showContentMap.get(item.packageName) == null) {
            showContentMap.put(item.packageName, item);
        } else {
            showContentMap.remove(item.packageName);
        }
        mView.setAdapterShowContentMap(showContentMap);
    }

    @Override
    public void setItemSynCheck(CmdAppInfo item) {
        List<CmdAppInfo> cmdAppInfos = new ArrayList<>();
        cmdAppInfos.addAll(appInfos.values());

        // Turning sync off also clears show-content for that app. Turning sync on does not set
        // show-content.
        if (openSynMap.get(item.packageName) == null) {
            openSynMap.put(item.packageName, item);
        } else {
            openSynMap.remove(item.packageName);
            if (showContentMap.get(item.packageName) != null) {
                showContentMap.remove(item.packageName);
                mView.setAdapterShowContentMap(showContentMap);
            }
        }
        mView.setAdapterOpenSynMap(openSynMap);
    }

    @Override
    public void setKeyword(String keyword) {
        // Kept so the list can be re-filtered; filtering itself happens in the view.
        this.keyword = keyword;
        mView.setList(appInfos, keyword);
    }

    @Override
    public void showDndDlg() {
        // Blanks become "00" so the dialog always receives digit strings.
        mView.showDndDlg(!StringUtil.isBlank(startHour) ? startHour : "00", !StringUtil.isBlank(startMin) ? startMin : "00", !StringUtil.isBlank(endHour) ? endHour : "00", !StringUtil.isBlank(endMin) ? endMin : "00");
    }

    @Override
    public void toDndCheck() {
        // Only the flag flips; the stored times are kept for when DND is turned back on.
        isDNDCheck = !isDNDCheck;
        mView.setDNDCheck(isDNDCheck);
    }

    @Override
    public void toCommit() {
        // All four parts are required only when DND is on; with DND off, blank times are allowed.
        if (isDNDCheck && (StringUtil.isBlank(startHour) || StringUtil.isBlank(startMin) || StringUtil.isBlank(endHour) || StringUtil.isBlank(endMin))) {
            Toaster.show("请设置勿扰时长");
            return;
        }
        // One entry per package. Sync-only sets IsSwitch, show-content-only sets IsShowContent
        // with IsSwitch left at its default, and both sets both.
        HashMap<String, AppSwitchInfo> map = new HashMap<>();
        for (CmdAppInfo item : openSynMap.values()) {
            AppSwitchInfo appSwitchInfo = new AppSwitchInfo();
            appSwitchInfo.PackageName = item.packageName;
            appSwitchInfo.IsSwitch = true;
            map.put(item.packageName, appSwitchInfo);
        }
        for (CmdAppInfo item : showContentMap.values()) {
            AppSwitchInfo appSwitchInfo;
            if (map.get(item.packageName) == null) {
                appSwitchInfo = new AppSwitchInfo();
            } else {
                appSwitchInfo = map.get(item.packageName);
            }
            appSwitchInfo.PackageName = item.packageName;
            appSwitchInfo.IsShowContent = true;
            map.put(item.packageName, appSwitchInfo);
        }

        // Times go out as "HH:mm" only when DND is on, otherwise as empty strings. The same
        // settings are applied to every selected device.
        mHttpTask.startTask(HttpManager.getInstance().SetAppSwitch(
                new ArrayList<>(devicesIds), new ArrayList<>(map.values()),
                isDNDCheck, isDNDCheck ? startHour + ":" + startMin : "", isDNDCheck ? endHour + ":" + endMin : ""
        ), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                // The page closes only on success.
                mView.toFinish();
                Toaster.show(R.string.save_success);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    @Override
    public void unsubscribe() {
        // The model is also set to null, so a second call skips the teardown.
        super.unsubscribe();
        if (mCmdClinetGetAppInfosModel != null) {
            mCmdClinetGetAppInfosModel.onDestory();
            mCmdClinetGetAppInfosModel = null;
        }
    }
}

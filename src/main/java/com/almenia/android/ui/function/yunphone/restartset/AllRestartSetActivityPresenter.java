/*
 * Drives a screen that lists the user's devices by group, lets the user pick them one at a time,
 * per group or all at once, and then sends one batch action to the picked devices. init reads the
 * action type from the bundle, getGroupList loads groups and devices from the server into list,
 * and the toggle methods keep selectIds, and for types 1 and 6 the two device maps, in step with
 * the view. toCommit, or toCommitInstall for type 999, turns the selection into a request chosen
 * by type; on success it posts an event or a message and closes the screen. Batch installs do not
 * use the command channel: they are sent per device through a CmdClinetBatchSimpleModel, which
 * unsubscribe destroys.
 */
package com.almenia.android.ui.function.yunphone.restartset;

import android.os.Bundle;

import com.base.cmd.connect.client.CmdClinetBatchSimpleModel;
import com.base.cmd.data.CmdWrapModel;
import com.base.cmd.data.req.CmdAreaServerInfo;
import com.base.cmd.data.req.CmdClinetSimpleInfo;
import com.base.statistics.StatisticsManager;
import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.ErrorManager;
import com.evtedex.commcon.manager.TokensManager;
import com.evtedex.rtcagent.utils.AgentUtils;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.StringUtil;
import com.hjq.toast.Toaster;
import com.almenia.android.LocalApplication;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.buildbean.BatchInstallBean;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;
import com.almenia.data.bean.req.CommandInfo;
import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.bean.resp.CreateSignUrlResponse;
import com.almenia.data.bean.resp.FileInfoResp;
import com.almenia.data.bean.resp.GroupInoAggData;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.SignFilePath;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.bean.resp.YunPhoneListResponse;
import com.almenia.data.model.UserManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.functions.Consumer;

/**
 * State is shared across calls: list and selectIds survive reloads and toggles, and toCommit reads
 * them as they stand, so getGroupList should run before any toggle.
 */
public class AllRestartSetActivityPresenter extends AllRestartSetActivityContract.Presenter {

    /**
     * Groups built by getGroupList, each holding its group info and the devices matched to it; the
     * positions passed to the toggle methods index into this list.
     */
    private List<NewGroupManagerListBean> list = new ArrayList<>();

    /**
     * Besides the values noted beside it, the code also branches on 10 (hidden devices are
     * listed), 13 (devices are filtered by a model check and toCommit sends a switch request) and
     * 999 (used only by toCommitInstall).
     */
    private int type = 0; //0.全部重启 1.全部重置 6.批量安装 7.批量换机
    /**
     * True until the first successful load, so setGroupList is told only once that it is the
     * initial fill.
     */
    private boolean isFirst = true;
    /**
     * Each setGroupAllSelect call flips this flag and applies the new value to every group.
     */
    private boolean isGroupSelectAll = false;  //分组是否全部选择
    private int allDeviceCount = -1; //所有设备

    /**
     * DeviceOrderIDs of the chosen devices; as a set it holds one entry per device. It is not
     * cleared when the list reloads, so choices persist across refreshes.
     */
    private Set<Long> selectIds = new HashSet<>();
    /**
     * Filled only when type is 1 or 6, keyed by DeviceOrderID; toBatInstall reads the device info
     * from here to address each target.
     */
    private HashMap<Long, MobileDevice> selectBeanMap = new HashMap<>();
    /**
     * Same keys and same type gate as selectBeanMap, but it keeps the whole device record.
     * needSafe scans only this map, so it returns false for other types.
     */
    private HashMap<Long, UserMobileDevice> selectBeanAllMap = new HashMap<>();
    /**
     * Read in init; toCommitInstall reads its UserFileID, so the bundle must carry it when type is
     * 999.
     */
    private FileInfoResp fileInfo; //文件信息
    /**
     * Apps to install, filled only for type 6; toCommit may write signed download URLs into these
     * entries before they are sent.
     */
    private List<BatchInstallBean> selectApps = new ArrayList<>();

    /**
     * Holds the current batch sender, so a new install or unsubscribe can destroy the previous one
     * first.
     */
    private CmdClinetBatchSimpleModel mCmdClinetBatchSimpleModel;

    /**
     * Must run before getGroupList, since type decides which devices are listed and which maps are
     * filled.
     */
    @Override
    public void init(Bundle bundle) {
        type = bundle.getInt("type");
        fileInfo = bundle.getParcelable("FileInfoResp");
        if (type == 6) {
            //如果是批量安装 需要处理的数据
            selectApps.addAll(bundle.getParcelableArrayList("selectApps"));
        }
        mView.initType(type);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Destroys the sender created by toBatInstall, if any, and clears the field so a later
        // call does not destroy it again.
        if (mCmdClinetBatchSimpleModel != null) {
            mCmdClinetBatchSimpleModel.onDestory();
            mCmdClinetBatchSimpleModel = null;
        }

    }

    @Override
    public void getGroupList() {

        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().getDeviceGroupPhoneAll(0L, -1L), new Consumer<YunPhoneListResponse>() {
            @Override
            public void accept(YunPhoneListResponse o) throws Exception {
                mView.dismissWait();
                if (o != null) {
                    // Clearing first makes a reload replace the groups instead of appending to
                    // them, while selectIds is kept.
                    list.clear();
                    if (o.GroupDevices != null) {
                        for (GroupInoAggData groupInoAggData : o.GroupDevices) {
                            NewGroupManagerListBean newBeans = new NewGroupManagerListBean();
                            newBeans.groupInfo = groupInoAggData;
                            // The server's count is discarded and recounted below from only the
                            // devices this screen lists, so it matches the hidden-device and type
                            // 13 filters.
                            groupInoAggData.DeviceCount = 0;
                            newBeans.userMobileDeviceList = new ArrayList<UserMobileDevice>();
                            // A group without ID lists, or a response without devices, is still
                            // added, with an empty device list and a count of zero.
                            if (groupInoAggData.MobileDeviceIDs != null && groupInoAggData.DeviceOrderIDs != null && o.UserPhones != null) {
                                for (UserMobileDevice userMobileDevice : o.UserPhones) {
                                    if (userMobileDevice.MobileDeviceInfo == null) {
                                        continue;
                                    }
                                    // Copies the order ID onto the nested device info, because the
                                    // matching below and every selection key use
                                    // MobileDeviceInfo.DeviceOrderID.
                                    userMobileDevice.MobileDeviceInfo.DeviceOrderID = userMobileDevice.DeviceOrderID;

                                    // Health state 5 refreshes the device through
                                    // updateJobStateTime and may replace the object that is
                                    // matched next; health 1 with job 0 clears the stored time,
                                    // and any other pair saves the current job state. This runs
                                    // inside the group loop, so each device is processed once per
                                    // group.
                                    int healthState = userMobileDevice.MobileDeviceInfo.HealthState;
                                    int jobState = userMobileDevice.MobileDeviceInfo.JobState;
                                    if (healthState == 5) {
                                        userMobileDevice = ErrorManager.getInstance().updateJobStateTime(userMobileDevice);
                                    } else {
                                        if (healthState == 1 && jobState == 0) {
                                            //正常
                                            ErrorManager.getInstance().removeJobStateTime(userMobileDevice.DeviceOrderID);
                                        } else {
                                            ErrorManager.getInstance().saveJobStateTime(userMobileDevice.DeviceOrderID, userMobileDevice.MobileDeviceInfo.JobState);
                                        }
                                    }
                                    // A device joins this group when its order ID equals one of
                                    // the group's positive DeviceOrderIDs; IDs of zero or below
                                    // are skipped.
                                    for (Long id : groupInoAggData.DeviceOrderIDs) {
                                        if (id > 0) {
                                            if (userMobileDevice.MobileDeviceInfo == null) {
                                                continue;
                                            }
                                            if (userMobileDevice.MobileDeviceInfo.DeviceOrderID == id) {
                                                //需要处理已隐藏的云手机
                                                if (type == 10 || !userMobileDevice.IsHide) {
                                                    if (type == 13) {
                                                        //保活设置单独处理
                                                        if (PreManager.getInstance().getModelIdFunction(userMobileDevice.ModelID, "100401")) {

                                                            newBeans.userMobileDeviceList.add(userMobileDevice);
                                                            newBeans.groupInfo.DeviceCount += 1;
                                                            if (userMobileDevice.IsDesktopPreview) {
                                                                //如果保活就直接选中
                                                                selectIds.add(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                                                            }
                                                        }
                                                    } else {
                                                        newBeans.userMobileDeviceList.add(userMobileDevice);
                                                        newBeans.groupInfo.DeviceCount += 1;
                                                    }
                                                }

                                            }
                                        }

                                    }
                                }
                            }
                            list.add(newBeans);
                        }
                        ErrorManager.getInstance().saveJobStateTimeSp();
                    }


                    // Only type 13 preselects devices while loading, so only then is the adapter
                    // given the set here.
                    if (type == 13) {
                        //保活设置单独处理
                        mView.setAdapterSelectIds(selectIds);
                    }
                    mView.setSelectCount(selectIds.size());
                    // The first load tells setGroupList it is the initial fill; later reloads pass
                    // false.
                    if (isFirst) {
                        isFirst = false;
                        mView.setGroupList(list, allDeviceCount, true);
                    } else {
                        mView.setGroupList(list, allDeviceCount, false);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure only the wait indicator is dismissed; list and the view keep their
                // previous contents.
                mView.dismissWait();
            }
        });

    }

    @Override
    public void setGroupAllSelect() {
        // Flips the stored flag rather than checking the groups, so the result depends on how many
        // times this was called, not on the current per-group selections.
        isGroupSelectAll = !isGroupSelectAll;
        if (list != null) {
            for (NewGroupManagerListBean newBean : list) {
                newBean.isSelect = isGroupSelectAll;
                if (newBean.userMobileDeviceList != null) {
                    for (UserMobileDevice userMobileDevice : newBean.userMobileDeviceList) {
                        if (isGroupSelectAll) {
                            selectIds.add(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                            if (type == 6 || type == 1) {
                                selectBeanMap.put(userMobileDevice.MobileDeviceInfo.DeviceOrderID, userMobileDevice.MobileDeviceInfo);
                                selectBeanAllMap.put(userMobileDevice.MobileDeviceInfo.DeviceOrderID, userMobileDevice);
                            }
                        } else {
                            selectIds.remove(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                            if (type == 6 || type == 1) {
                                selectBeanMap.remove(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                                selectBeanAllMap.remove(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                            }
                        }
                    }
                }

            }

            mView.setAdapterSelectIds(selectIds);
            mView.setSelectCount(selectIds.size());
            // Passes isFirst, which is false after the first successful load, so this redraw is
            // not treated as the initial fill.
            mView.setGroupList(list, allDeviceCount, isFirst);

        }
    }

    @Override
    public void toChangeGroupSelectStatus(int positon) {
        // Flipping the group flag then adds or removes every device in it. Removal is by ID, so a
        // device that also sits in another selected group is deselected too. For types 1 and 6 the
        // two device maps follow selectIds.
        list.get(positon).isSelect = !list.get(positon).isSelect;

        if (list.get(positon).userMobileDeviceList != null) {
            if (list.get(positon).isSelect) {
                for (UserMobileDevice userMobileDevice : list.get(positon).userMobileDeviceList) {
                    selectIds.add(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                    if (type == 6 || type == 1) {
                        selectBeanMap.put(userMobileDevice.MobileDeviceInfo.DeviceOrderID, userMobileDevice.MobileDeviceInfo);
                        selectBeanAllMap.put(userMobileDevice.MobileDeviceInfo.DeviceOrderID, userMobileDevice);
                    }
                }
            } else {
                for (UserMobileDevice userMobileDevice : list.get(positon).userMobileDeviceList) {
                    selectIds.remove(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                    if (type == 6 || type == 1) {
                        selectBeanMap.remove(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                        selectBeanAllMap.remove(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                    }

                }
            }
        }
        mView.setSelectCount(selectIds.size());
        mView.setAdapterSelectIds(selectIds);
        // Only this group's row is redrawn, while the count and the adapter's set cover all
        // groups.
        mView.setItemData(positon, list.get(positon));


    }

    @Override
    public void toChangeChildStatus(int groupPosition, int childPosition) {
        if (list == null) {
            return;
        }

        // Returns without change when the group, its device list or the child entry is null.
        if (list.get(groupPosition) == null || list.get(groupPosition).userMobileDeviceList == null || list.get(groupPosition).userMobileDeviceList.get(childPosition) == null) {
            return;
        }
        // Toggles by membership: an unselected device is added and a selected one removed, with
        // the maps following for types 1 and 6.
        if (!selectIds.contains(list.get(groupPosition).userMobileDeviceList.get(childPosition).MobileDeviceInfo.DeviceOrderID)) {
            selectIds.add(list.get(groupPosition).userMobileDeviceList.get(childPosition).MobileDeviceInfo.DeviceOrderID);
            if (type == 6 || type == 1) {
                selectBeanMap.put(list.get(groupPosition).userMobileDeviceList.get(childPosition).MobileDeviceInfo.DeviceOrderID, list.get(groupPosition).userMobileDeviceList.get(childPosition).MobileDeviceInfo);
                selectBeanAllMap.put(list.get(groupPosition).userMobileDeviceList.get(childPosition).MobileDeviceInfo.DeviceOrderID, list.get(groupPosition).userMobileDeviceList.get(childPosition));
            }
        } else {
            selectIds.remove(list.get(groupPosition).userMobileDeviceList.get(childPosition).MobileDeviceInfo.DeviceOrderID);
            if (type == 6 || type == 1) {
                selectBeanMap.remove(list.get(groupPosition).userMobileDeviceList.get(childPosition).MobileDeviceInfo.DeviceOrderID);
                selectBeanAllMap.remove(list.get(groupPosition).userMobileDeviceList.get(childPosition).MobileDeviceInfo.DeviceOrderID);
            }
        }
        mView.setSelectCount(selectIds.size());
        mView.setAdapterSelectIds(selectIds);
        mView.setItemData(groupPosition, list.get(groupPosition));

    }

    @Override
    public void toCommit() {
        // Both ID fields carry the same DeviceOrderIDs taken from selectIds; an empty selection
        // still sends a request, with empty lists.
        CommandInfo commandInfo = new CommandInfo();
        commandInfo.MobileDevices = new ArrayList<>();
        commandInfo.MobileDevices.addAll(selectIds);
        commandInfo.DeviceOrderIDs = new ArrayList<>();
        commandInfo.DeviceOrderIDs.addAll(selectIds);

        // Types 0 and 1 send command 3 and 4 on the command channel; on a non-null response the
        // selection goes into a refresh event before the screen closes.
        if (type == 0) {
            mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(3, commandInfo), new Consumer<BaseWrapperResInfo>() {
                @Override
                public void accept(BaseWrapperResInfo o) throws Exception {
                    if (o != null) {
                        // Copied so the event holds its own list, unaffected by later changes to
                        // selectIds.
                        ArrayList<Long> selectIdsList = new ArrayList<>(selectIds);
                        mView.showToastRestart();
                        Event.post(new Event.toRefreshList(selectIdsList, 3));
                        mView.toFinishActivity();
                    }
                }
            }, new Consumer<Throwable>() {
                // A failure does nothing here, so the screen stays open with the selection intact.
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            });
            // Recorded as soon as the request starts, whether or not it later succeeds.
            collectData("Box_restart_switch");
        } else if (type == 1) {
            mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(4, commandInfo), new Consumer<BaseWrapperResInfo>() {
                @Override
                public void accept(BaseWrapperResInfo o) throws Exception {
                    if (o != null) {
                        ArrayList<Long> selectIdsList = new ArrayList<>(selectIds);
                        mView.showToastReset();
                        Event.post(new Event.toRefreshList(selectIdsList, 4));
                        mView.toFinishActivity();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            });
            collectData("Box_restart_switch");
        }  else if (type == 7) {
            // Type 7 fills MobileDeviceIDs rather than MobileDevices, sets IsSIM and sends command
            // 8.
            CommandInfo commandInfo_five = new CommandInfo();
            commandInfo_five.MobileDeviceIDs = new ArrayList<>();
            commandInfo_five.MobileDeviceIDs.addAll(selectIds);
            commandInfo_five.DeviceOrderIDs = new ArrayList<>();
            commandInfo_five.DeviceOrderIDs.addAll(selectIds);
            commandInfo_five.IsSIM = true;
            mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(8, commandInfo_five), new Consumer<BaseWrapperResInfo>() {
                @Override
                public void accept(BaseWrapperResInfo o) throws Exception {
                    if (o != null) {
                        ArrayList<Long> selectIdsList = new ArrayList<>(selectIds);
                        mView.showToastKeyNew();
                        Event.post(new Event.toRefreshList(selectIdsList, 8));
                        mView.toFinishActivity();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            });

            collectData("Box_imitate_switch");
        } else if (type == 6) {
            //先转化文件信息

            List<String> needDowns = new ArrayList<>();
            // Only apps without a download URL need a signed one; their paths and MD5 values are
            // collected in matching order. For example, three apps of which one has a blank
            // AppDownUrl give one path and one MD5.
            List<String> needFileMd5 = new ArrayList<>();
            for (BatchInstallBean installBean : selectApps) {
                if (StringUtil.isBlank(installBean.AppDownUrl)) {
                    needDowns.add(installBean.filePath);
                    needFileMd5.add(installBean.FileMd5);
                }
            }
            if (needDowns.size() > 0) {
                mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(needDowns, "Get", needFileMd5), new Consumer<CreateSignUrlResponse>() {
                    @Override
                    public void accept(CreateSignUrlResponse createSignUrlResponse) throws Exception {

                        if (createSignUrlResponse != null) {
                            if (createSignUrlResponse.SignFilePaths != null && createSignUrlResponse.SignFilePaths.size() > 0) {
                                for (SignFilePath signFilePath : createSignUrlResponse.SignFilePaths) {

                                    for (BatchInstallBean installBean : selectApps) {

                                        // Each signed path goes to the first app whose filePath
                                        // equals its Key; an app left unmatched keeps its blank
                                        // URL.
                                        if (signFilePath.Key.equals(installBean.filePath)) {
                                            installBean.AppDownUrl = signFilePath.FilePath;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // Runs even when the response is null, so installs go out with whatever
                        // URLs were filled in; if the request fails, nothing is sent.
                        toBatInstall(selectApps, selectBeanMap);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
            } else {
                //批量安装到选中的设备中去
                toBatInstall(selectApps, selectBeanMap);
            }
            // Counted when the action starts, before any URL request returns.
            collectData("Box_install_switch");
        } else if (type == 13) {
            // Type 13 sends all selected IDs in one switch request with false and 3 as its other
            // arguments, then shows a saved message and asks the main device list to refresh.
            mHttpTask.startTask(HttpManager.getInstance().BatchSetPhoneSwitch(new ArrayList<>(selectIds), false, 3), new Consumer<BaseWrapperResInfo>() {
                @Override
                public void accept(BaseWrapperResInfo o) throws Exception {
                    if (o != null) {
                        Toaster.show(LocalApplication.getInstance().getString(R.string.save_finish));
                        EventBus.getDefault().post(new Event.RefreshMainDevice());
                        mView.toFinishActivity();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
        }
    }

    @Override
    public void toCommitInstall() {
        CommandInfo commandInfo = new CommandInfo();
        commandInfo.MobileDeviceIDs = new ArrayList<>();
        commandInfo.MobileDeviceIDs.addAll(selectIds);
        commandInfo.DeviceOrderIDs = new ArrayList<>();
        commandInfo.DeviceOrderIDs.addAll(selectIds);
        // Reads fileInfo, so the bundle must have supplied FileInfoResp; the request is built for
        // any type but sent only when type is 999, with command 12.
        commandInfo.UserFileID = fileInfo.UserFileID;
        commandInfo.IntallSource = 0;
        if (type == 999) {
            mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(12, commandInfo), new Consumer<BaseWrapperResInfo>() {
                @Override
                public void accept(BaseWrapperResInfo o) throws Exception {
                    if (o != null) {
                        Event.post(new Event.FileVpToPage(2));
                        mView.toFinishActivity();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            });
        }

    }

    @Override
    public Set<Long> selectIds() {
        // Returns the live set, not a copy, so changes made through it alter the presenter's
        // selection.
        return selectIds;
    }

    @Override
    public void collectData(String flag) {
        //数据收集时调用
        StatisticsManager.getInstance().toCollectUserData(flag);
    }

    @Override
    public boolean needSafe() {
        // True when any selected device has a security code on and the logged-in user has the
        // safety lock enabled; a device is skipped when there is no user info.
        boolean needOpen = false;
        for (UserMobileDevice userMobileDevice : selectBeanAllMap.values()) {
            if (userMobileDevice == null) {
                continue;
            }
            if (userMobileDevice.IsOpenSecurityCode) {
                //开启了安全密码
                if (UserManager.getInstance().getUserInfo() == null) {
                    continue;
                }
                if (UserManager.getInstance().getUserInfo().IsOpenSafetyLock) {
                    //需要判断用户身份
                    needOpen = true;
                }
            }
        }
        return needOpen;
    }

    private String getCurrentToken(long phoneId) {
        // Looks up the token object twice and yields an empty string when the device has no stored
        // token.
        return TokensManager.getInstance().getTokenObject(phoneId) != null ?
                TokensManager.getInstance().getTokenObject(phoneId).AccessToken : "";
    }

    //批量安装的请求
    private void toBatInstall(List<BatchInstallBean> datas, HashMap<Long, MobileDevice> phones) {
        // Every device receives the same app list, serialised to JSON and wrapped with code 100011
        // and that device's own token; the message URLs and proxy flag come from AgentUtils for
        // that device.
        List<CmdAreaServerInfo> apps = new ArrayList<>();
        for (BatchInstallBean installBean : datas) {
            CmdAreaServerInfo cmdAreaServerInfo = new CmdAreaServerInfo();
            cmdAreaServerInfo.AppDownUrl = installBean.AppDownUrl;
            cmdAreaServerInfo.FileMd5 = installBean.FileMd5;
            cmdAreaServerInfo.InnerVersion = installBean.InnerVersion;
            cmdAreaServerInfo.PackageName = installBean.packageName;
            apps.add(cmdAreaServerInfo);
        }
        List<CmdClinetSimpleInfo> msgs = new ArrayList<>();
        // One message is built per entry of phones, keyed by DeviceOrderID, so each selected
        // device is addressed once.
        for (MobileDevice smallPhoneBean : phones.values()) {
            AgentInfo agentInfo = AgentUtils.getMsgAgentInfo(smallPhoneBean);
            CmdClinetSimpleInfo simpleInfo = new CmdClinetSimpleInfo(smallPhoneBean.PhoneGUID,
                    agentInfo.getMsgUrl(), agentInfo.getLocalMsgUrl(), agentInfo.isProxy()
                    , CmdWrapModel.createCmdWrapReqInfoForStr(100011, JsonUtil.toJson(apps)
                            , getCurrentToken(smallPhoneBean.DeviceOrderID)));
            msgs.add(simpleInfo);
        }
        // A previous sender is destroyed before it is replaced, so only one sender is held at a
        // time.
        if (mCmdClinetBatchSimpleModel != null) {
            mCmdClinetBatchSimpleModel.onDestory();
        }
        mCmdClinetBatchSimpleModel = new CmdClinetBatchSimpleModel();
        mCmdClinetBatchSimpleModel.req(msgs, null);
        // The view is told to finish as soon as req returns, without any per-device result being
        // checked here.
        mView.toFinishTwo();
    }
}

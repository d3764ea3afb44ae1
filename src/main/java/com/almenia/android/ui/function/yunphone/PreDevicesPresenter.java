/*
 * Backs the cloud-phone preview list screen. It holds a batch selection of device order IDs,
 * builds the bottom toolbar, and turns user actions into view calls or command requests sent
 * through HttpManager and mHttpTask. Device data lives in the shared PreDataModel list, which this
 * code reads and changes in place, and loaded pages come back through preDataModelCallBack once
 * setCount registers it. For a logged-in user, init starts a heartbeat that re-queries every
 * listed device each minute. Event subscriptions added in subscribe and removed in unsubscribe let
 * other screens toggle selection, push job states and ask for refreshes.
 */
package com.almenia.android.ui.function.yunphone;

import android.app.Activity;
import android.os.Handler;

import com.base.statistics.StatisticsManager;
import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.ErrorManager;
import com.evtedex.commcon.manager.TokensManager;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.datastore.AppDataStore;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.lib.base.widget.dialog.LoadingDialogManager;
import com.almenia.android.LocalApplication;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.model.PreDataModel;
import com.almenia.android.model.PreDataModelCallBack;
import com.almenia.android.model.screencap.ScreencapManager;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.buildbean.PreBottomItemBean;
import com.almenia.data.bean.req.CommandInfo;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.bean.resp.DeviceGroupListResponse;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;
import com.almenia.data.bean.resp.GetQuickExpireNumRespInfo;
import com.almenia.data.bean.resp.GetUserDeviceResponse;
import com.almenia.data.bean.resp.GroupInfo;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.ThreadMode;

import com.lib.base.stack.ActivityStack;

/**
 * mView and mHttpTask come from PreDevicesContract.Presenter. Most methods call mView directly, so
 * they expect the view to be attached between subscribe and unsubscribe. Only a few paths that can
 * run after a delay or from a callback check it for null first.
 */
public class PreDevicesPresenter extends PreDevicesContract.Presenter {
    private final String TAG = "PreDevicesPresenter";
    private List<UserMobileDevice> allUnHideDeviceList = new ArrayList<>();
    /**
     * Holds the group data from the last successful getDeviceGroupList response. It is cleared and
     * refilled on each success, so the dialog only ever gets the newest groups and never a mix of
     * old and new.
     */
    private List<GroupInfo> groupInfoList = new ArrayList<>();
    /**
     * Layout value sent to the view with every page. It is saved per user under "sp_last_pre_type"
     * plus the user ID, and init reads it back with a default of 2.
     */
    private int count = 2;
    /**
     * Controls whether the select-count display is on. setSelectCount toggles it, turning batch
     * mode on resets it to false, and the group-list dialog receives it.
     */
    private boolean isOpenCount = false;
    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * builds the presenter. It runs the heartbeat and the delayed expiry dialog. unsubscribe sets
     * it to null, and after that startHeart does nothing.
     */
    private Handler handler = new Handler();
    /**
     * Order IDs that are waiting for a heartbeat answer. Each tick adds every listed ID, and each
     * merged answer removes its ID. Any ID still left after the merge is deleted from the shared
     * list.
     */
    private Set<Long> resetPhoneIds = new HashSet<>();

    /**
     * Expanded state of the toolbar in the normal layout. separateBottomOpen holds the same state
     * for separate-pane mode, so each layout keeps its own value, and initBottom and changeBottom
     * choose between the two by separateFunctionPane.
     */
    private boolean isBottomOpen = false;
    private boolean separateBottomOpen = true;
    private boolean separateFunctionPane = false;
    /**
     * Number of primary toolbar items shown while the toolbar is collapsed. initBottom cuts the
     * primary list down to this many items.
     */
    private int functionColumns = 5;
    /**
     * When false, isHasDevice refuses every batch command, and switching it off empties selectId.
     */
    private boolean isBottomBatchAction = false;//是否支持批量操作事件

    /**
     * DeviceOrderIDs chosen for batch actions. Because it is a set, toggling the same ID twice
     * removes it, and a duplicate add has no effect. The same set object is passed to setSelectIds
     * each time.
     */
    private HashSet<Long> selectId = new HashSet<>();
    private boolean isSearch = false;

    /**
     * Scans the shared list in order and matches on MobileDeviceInfo.DeviceOrderID, not on the
     * outer DeviceOrderID. It skips null entries and entries without device info, and returns the
     * first match, or null when nothing matches.
     */
    private UserMobileDevice findDeviceByOrderId(long deviceOrderId) {
        for (UserMobileDevice userMobileDevice : PreDataModel.getInstance().list) {
            if (userMobileDevice == null || userMobileDevice.MobileDeviceInfo == null) {
                continue;
            }
            if (userMobileDevice.MobileDeviceInfo.DeviceOrderID == deviceOrderId) {
                return userMobileDevice;
            }
        }
        return null;
    }

    /**
     * Rebuilds both toolbar lists from scratch on every call. The primary batch items go into
     * items and the secondary entries into moreItems, and both are then passed to mView.setBottom
     * with the effective open state. Each primary item carries the current batch mode in
     * isOpenBatch. Only the first item is flagged isBatch, which marks it as the toggle entry.
     */
    private void initBottom() {
        // This local copy shadows the field. In separate-pane mode the pane's own open flag takes
        // its place, so the rest of the method does not need to know which layout is active.
        boolean isBottomOpen = this.isBottomOpen;
        if (separateFunctionPane) {
            isBottomOpen = separateBottomOpen;
        }

        List<PreBottomItemBean> items = new ArrayList<>();

        List<PreBottomItemBean> moreItems = new ArrayList<>();

        PreBottomItemBean batch = new PreBottomItemBean();
        batch.isBatch = true;
        batch.isOpenBatch = isBottomBatchAction;
        batch.name = LocalApplication.getInstance().getString(R.string.batch_action);
        items.add(batch);

        PreBottomItemBean batchCopy = new PreBottomItemBean();
        batchCopy.isBatch = false;
        batchCopy.isOpenBatch = isBottomBatchAction;
        batchCopy.name = LocalApplication.getInstance().getString(R.string.batch_copy_id);
        items.add(batchCopy);

        PreBottomItemBean batchInstall = new PreBottomItemBean();
        batchInstall.isBatch = false;
        batchInstall.isOpenBatch = isBottomBatchAction;
        batchInstall.name = LocalApplication.getInstance().getString(R.string.batch_install);
        items.add(batchInstall);

        PreBottomItemBean batchOpen = new PreBottomItemBean();
        batchOpen.isBatch = false;
        batchOpen.isOpenBatch = isBottomBatchAction;
        batchOpen.name = LocalApplication.getInstance().getString(R.string.batch_open);
        items.add(batchOpen);

        PreBottomItemBean batchClose = new PreBottomItemBean();
        batchClose.isBatch = false;
        batchClose.isOpenBatch = isBottomBatchAction;
        batchClose.name = LocalApplication.getInstance().getString(R.string.batch_close);
        items.add(batchClose);

        PreBottomItemBean batchRestart = new PreBottomItemBean();
        batchRestart.isBatch = false;
        batchRestart.isOpenBatch = isBottomBatchAction;
        batchRestart.name = LocalApplication.getInstance().getString(R.string.batch_restart);
        items.add(batchRestart);

        // The root entry is left out when ReqCfg.ChannelName matches either of the two excluded
        // channel names, compared without regard to case. That lowers the primary item count by
        // one.
        if(!ReqCfg.ChannelName.equalsIgnoreCase("oppo")
                &&!ReqCfg.ChannelName.equalsIgnoreCase("huawei")){
            PreBottomItemBean batchRoot = new PreBottomItemBean();
            batchRoot.isBatch = false;
            batchRoot.isOpenBatch = isBottomBatchAction;
            batchRoot.name = LocalApplication.getInstance().getString(R.string.root_);
            items.add(batchRoot);
        }

        PreBottomItemBean batchReset = new PreBottomItemBean();
        batchReset.isBatch = false;
        batchReset.isOpenBatch = isBottomBatchAction;
        batchReset.name = LocalApplication.getInstance().getString(R.string.batch_reset);
        items.add(batchReset);

        // Gated on a single channel name. The same check gates the environment entry in the
        // secondary list further down.
        if(!ReqCfg.ChannelName.equalsIgnoreCase("huawei")){
            PreBottomItemBean batchImitate = new PreBottomItemBean();
            batchImitate.isBatch = false;
            batchImitate.isOpenBatch = isBottomBatchAction;
            batchImitate.name = LocalApplication.getInstance().getString(R.string.batch_key_new);
            items.add(batchImitate);
        }


        PreBottomItemBean batchPermission = new PreBottomItemBean();
        batchPermission.isBatch = false;
        batchPermission.isOpenBatch = isBottomBatchAction;
        batchPermission.name = LocalApplication.getInstance().getString(R.string.batch_permission);
        items.add(batchPermission);

        // Entries added to moreItems never set isOpenBatch, so they keep whatever
        // PreBottomItemBean starts with, whatever the batch mode.
        PreBottomItemBean filesUpload = new PreBottomItemBean();
        filesUpload.isBatch = false;
        filesUpload.name = LocalApplication.getInstance().getString(R.string.files_upload);
        moreItems.add(filesUpload);

        // The change-system entry is added only when FlavorUtils.isKpygn() returns false.
        if (!FlavorUtils.isKpygn()){
            PreBottomItemBean changeSystem = new PreBottomItemBean();
            changeSystem.isBatch = false;
            changeSystem.name = LocalApplication.getInstance().getString(R.string.change_system);
            moreItems.add(changeSystem);
        }

        PreBottomItemBean batchABrand = new PreBottomItemBean();
        batchABrand.isBatch = false;
        batchABrand.name = LocalApplication.getInstance().getString(R.string.batch_set_r);
        moreItems.add(batchABrand);

        PreBottomItemBean msgSyn = new PreBottomItemBean();
        msgSyn.isBatch = false;
        msgSyn.name = LocalApplication.getInstance().getString(R.string.msg_syn);
        moreItems.add(msgSyn);

        if(!ReqCfg.ChannelName.equalsIgnoreCase("huawei")){
            PreBottomItemBean batchEnvironment = new PreBottomItemBean();
            batchEnvironment.isBatch = false;
            batchEnvironment.name = LocalApplication.getInstance().getString(R.string.system_set_envoirnment);
            moreItems.add(batchEnvironment);
        }

        PreBottomItemBean cloneDevice = new PreBottomItemBean();
        cloneDevice.isBatch = false;
        cloneDevice.name = LocalApplication.getInstance().getString(R.string.clone_device_btn);
        moreItems.add(cloneDevice);


        // An expanded toolbar shows every primary item. A collapsed toolbar with more items than
        // functionColumns shows a copied prefix instead. Example: with 10 items and 5 columns, the
        // collapsed view gets batch toggle, copy ID, install, open and close. If the items already
        // fit, the full list is passed even while collapsed.
        List<PreBottomItemBean> list = items;
        if (!isBottomOpen && items.size() > functionColumns) {
            list = new ArrayList<>(items.subList(0, functionColumns));
        }
        mView.setBottom(isBottomOpen, list, moreItems);
    }

    /**
     * 获取所有选中的设备
     */
    public ArrayList<MobileDevice> getChooseDeviceList() {
        // Walks the shared list, so the result follows list order, not the order in which devices
        // were selected. Selected IDs missing from the current list, such as after a new search or
        // page, are left out. So are entries without MobileDeviceInfo.
        ArrayList<MobileDevice> list = new ArrayList<>();
        if (!Util.isCollectionEmpty(PreDataModel.getInstance().list)) {
            for (UserMobileDevice userMobileDevice : PreDataModel.getInstance().list) {
                if (userMobileDevice != null && selectId.contains(userMobileDevice.DeviceOrderID) &&userMobileDevice.MobileDeviceInfo!=null) {
                    list.add(userMobileDevice.MobileDeviceInfo);
                }
            }
        }
        return list;
    }

    /**
     * 是否有主机数据列表
     */
    private boolean isHasDevice() {
        // Guard used by every batch action. Batch mode must be on, and then the selection must not
        // be empty. Each failed check shows its own toast and returns false.
        if (!isBottomBatchAction) {
            Toaster.show(BaseApplication.context().getString(R.string.please_open_bacth_bottom));
            return false;
        }
        // Only the size of the set decides the result, even if some IDs are no longer in the list.
        int size = selectId.size();
        if (size == 0) {
            Toaster.show(BaseApplication.context().getString(R.string.please_choose_host));
        }
        return size > 0;
    }

    @Override
    public void batchAllSelect() {
        // Adds each device whose HealthState is 1 and JobState is 0, and never adds any other
        // device. Existing selections stay, so calling it twice gives the same set. Ineligible IDs
        // that were selected one at a time remain selected.
        if (!Util.isCollectionEmpty(PreDataModel.getInstance().list)) {
            for (UserMobileDevice deviceListBean : PreDataModel.getInstance().list) {
                if (deviceListBean != null && deviceListBean.MobileDeviceInfo != null) {
                    MobileDevice mobileDevice = deviceListBean.MobileDeviceInfo;
                    int healthState = mobileDevice.HealthState;
                    int jobState = mobileDevice.JobState;

                    if (healthState == 1 && jobState == 0) {
                        selectId.add(deviceListBean.DeviceOrderID);
                    }
                }
            }
        }
        if (mView != null) {
            mView.setSelectIds(selectId);
        }
    }

    @Override
    public void batchCloseApp() {
        if (!isHasDevice()) return;
        // Passes MobileDevice objects taken from the list to the view. Install, Moni, permission
        // and start-app follow the same pattern: guard first, then delegate.
        mView.toBatchCloseApp(getChooseDeviceList());
    }

    @Override
    public void batchInstall() {
        if (!isHasDevice()) return;
        mView.toBatchInstall(getChooseDeviceList());
    }

    @Override
    public void batchMoni() {
        if (!isHasDevice()) return;
        mView.toBatchMoni(getChooseDeviceList());
    }

    @Override
    public void batchPermission() {
        if (!isHasDevice()) return;
        mView.toBatchPermission(getChooseDeviceList());
    }

    @Override
    public void batchReset() {
        if (!isHasDevice()) return;
        // Neither reset nor restart sends anything here. They switch the view into a confirmation
        // mode: 1 for reset and 0 for restart. These values match the restartOrReset branches in
        // toCommit.
        mView.setBatchView(1);
    }

    @Override
    public void batchRestart() {
        if (!isHasDevice()) return;
        mView.setBatchView(0);
    }

    @Override
    public void batchRoot() {
        if (!isHasDevice()) return;
        // Unlike the other batch actions, root passes whole UserMobileDevice entries instead of
        // their MobileDeviceInfo, and it keeps only entries that have device info.
        ArrayList<UserMobileDevice> list = new ArrayList<>();
        if (!Util.isCollectionEmpty(PreDataModel.getInstance().list)) {
            for (UserMobileDevice userMobileDevice : PreDataModel.getInstance().list) {
                if (userMobileDevice != null && selectId.contains(userMobileDevice.DeviceOrderID)
                        && userMobileDevice.MobileDeviceInfo != null
                ) {
                    list.add(userMobileDevice);
                }
            }
        }
        mView.toBatchRoot(list);
    }

    @Override
    public void batchStartApp() {
        if (!isHasDevice()) return;
        mView.toBatchStartApp(getChooseDeviceList());
    }

    @Override
    public void batchUnAllSelect() {
        // Inverts the selection among eligible devices, those with HealthState 1 and JobState 0:
        // selected ones are removed and unselected ones are added. Example: if eligible A and B
        // exist and A is selected, only B is selected afterwards. Ineligible IDs already in the
        // set are left alone.
        if (!Util.isCollectionEmpty(PreDataModel.getInstance().list)) {
            for (UserMobileDevice userMobileDevice : PreDataModel.getInstance().list) {
                if (userMobileDevice != null && userMobileDevice.MobileDeviceInfo != null) {
                    int healthState = userMobileDevice.MobileDeviceInfo.HealthState;
                    int jobState = userMobileDevice.MobileDeviceInfo.JobState;

                    if (healthState == 1 && jobState == 0) {
                        if (selectId.contains(userMobileDevice.DeviceOrderID)) {
                            selectId.remove(userMobileDevice.DeviceOrderID);
                        } else {
                            selectId.add(userMobileDevice.DeviceOrderID);
                        }
                    }
                }
            }
        }
        if (mView != null) {
            mView.setSelectIds(selectId);
        }
    }

    @Override
    public void changeBottom(boolean show) {
        // Compares the request with the flag of the active layout and returns early when nothing
        // changes, so initBottom and setBottom run only on a real change.
        if ((separateFunctionPane ? separateBottomOpen : isBottomOpen) == show) {
            return;
        }
        if (separateFunctionPane) {
            separateBottomOpen = show;
        } else {
            isBottomOpen = show;
        }
        initBottom();
    }

    @Override
    public void changeBottomAction() {
        // The toolbar is rebuilt first so that every item's isOpenBatch shows the new mode.
        // Turning batch mode off clears the selection. Turning it on resets the count display to
        // off and sends the current selection to the view.
        isBottomBatchAction = !isBottomBatchAction;
        initBottom();
        if (!isBottomBatchAction) {
            //清空选择的ID
            selectId.clear();
        } else {
            isOpenCount = false;
            if (mView != null) {
                mView.setSelectIds(selectId);
                mView.setSelectCount(isOpenCount);
            }
        }
        mView.setBatchAction(isBottomBatchAction);
    }

    /**
     * 展开收起底部工具条
     */
    @Override
    public void changeBottomOpen() {
        // Flips the flag of the active layout. changeBottom therefore always sees a difference,
        // and every call rebuilds the toolbar.
        if (separateFunctionPane) {
            changeBottom(!separateBottomOpen);
        } else {
            changeBottom(!isBottomOpen);
        }
    }

    @Override
    public void changeSearch(boolean isSearch1) {
        isSearch = isSearch1;
        mView.setSearch(isSearch);
    }

    @Override
    public void clearSelectId() {
        // setKeyword also calls this before a search, so a search always starts with an empty
        // selection, and the view is told straight away.
        selectId.clear();
        mView.setSelectIds(selectId);
    }

    @Override
    public void collectData(String from) {
        // Passes a tag to StatisticsManager. toCommit calls it after each batch command request it
        // starts.
        StatisticsManager.getInstance().toCollectUserData(from);
    }

    @Override
    public int getAllDeviceCount() {
        return (int) PreDataModel.getInstance().DataCount;
    }

    @Override
    public void getSimpleNext() {
        // Asks the model for the next page. Every list request in this class passes -1 as the
        // second argument.
        PreDataModel.getInstance().getNextData(-1);
    }

    @Override
    public void init() {
        // Only a logged-in user gets the saved layout, the first page load, the expiry count and
        // the heartbeat. The toolbar is built either way. setCount also registers
        // preDataModelCallBack, so page results reach this presenter only after that call.
        if (UserManager.getInstance().isLogin()) {
            // Reads the per-user value with a default of 2. setCount then writes it back, updates
            // the view and loads page 1.
            count = SharedPreUtil.getInt(BaseApplication.context(), "sp_last_pre_type" + UserManager.getInstance().getUserId(), 2);
            setCount(count);
            getLessCount();
            startHeart();
        }
        initBottom();
    }

    /**
     * Returns true only when the current user has IsOpenSafetyLock on and at least one listed
     * device has IsOpenSecurityCode. The loop keeps scanning after a match, but the result can
     * only stay true. An empty list or missing user info gives false.
     */
    @Override
    public boolean needSafe() {
        boolean needSafe = false;
        for (UserMobileDevice deviceListBean : PreDataModel.getInstance().list) {
            if (deviceListBean != null && deviceListBean.IsOpenSecurityCode) {
                if (UserManager.getInstance().getUserInfo() != null
                        && UserManager.getInstance().getUserInfo().IsOpenSafetyLock) {
                    needSafe = true;
                }
            }
        }
        return needSafe;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloudRealDeviceExpired(final Event.CloudRealDeviceExpired event) {
        if (event == null) {
            return;
        }
        // The dialog is posted 500 ms later instead of being shown at once. The Runnable checks
        // mView again when it runs, because the view can detach during the delay.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mView != null) {
                    mView.showCloudRealDeviceExpiredDlg(event.DeviceOrderID);
                }
            }
        }, 500);
    }

    /**
     * One heartbeat tick, posted again 60 seconds later at the end of every run, whether or not a
     * request was made. The query is skipped while YunPhoneInfoActivity is on top or
     * CommonConstant.isChangeToken is set. Otherwise the tick starts the device query and then
     * asks for a token refresh.
     */
    private Runnable heartSeRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isYunPhoneInfoActivityForeground() && !CommonConstant.isChangeToken) {
                // Every listed ID is added. IDs left from an earlier tick that got no answer also
                // stay in the set, because only merges and removals ever take IDs out.
                for (UserMobileDevice deviceListBean : PreDataModel.getInstance().list) {
                    if (deviceListBean != null) {
                        resetPhoneIds.add(deviceListBean.DeviceOrderID);
                    }
                }
                // With nothing pending there is nothing to query, so neither the request nor the
                // token refresh happens on that tick.
                if (resetPhoneIds.size() > 0) {
                    List<Long> ids = new ArrayList<>();
                    ids.addAll(resetPhoneIds);
                    // The response is handled later on its own callback. The request gets a copied
                    // list, so changes to resetPhoneIds made after the call do not change what was
                    // sent.
                    mHttpTask.startTask(HttpManager.getInstance().GetUserDevice(ids)
                            , new Consumer<GetUserDeviceResponse>() {
                                @Override
                                public void accept(GetUserDeviceResponse getUserDeviceResponse) throws Exception {
                                    if (getUserDeviceResponse != null && getUserDeviceResponse.UserPhones != null) {
                                        // Compares every list entry with every returned device, so
                                        // the work grows with list size times response size. Each
                                        // returned record first gets its outer DeviceOrderID
                                        // copied into its device info.
                                        for (UserMobileDevice deviceListBean : PreDataModel.getInstance().list) {
                                            for (UserMobileDevice data : getUserDeviceResponse.UserPhones) {
                                                //处理一下,把deviceOrderID赋值给设备
                                                data.MobileDeviceInfo.DeviceOrderID = data.DeviceOrderID;
                                                // Only IDs that are still pending are merged, and a
                                                // merge removes the ID. If the response holds the
                                                // same device twice, only the first copy is applied.
                                                if (resetPhoneIds.contains(data.MobileDeviceInfo.DeviceOrderID) && data.MobileDeviceInfo.DeviceOrderID == deviceListBean.MobileDeviceInfo.DeviceOrderID) {
                                                    //如果是异常则保存一些信息
                                                    if (data.MobileDeviceInfo.HealthState == 5) {
                                                        // The record returned here replaces data, so the
                                                        // fields copied below come from what
                                                        // updateJobStateTime produced, not from the raw
                                                        // response.
                                                        data = ErrorManager.getInstance().updateJobStateTime(data);
                                                    } else if (data.MobileDeviceInfo.HealthState == 1
                                                            && data.MobileDeviceInfo.JobState == 0) {
                                                        //心跳状态加载到正常时则需要清除掉异常消息
                                                        ErrorManager.getInstance().removeJobStateTime(data.DeviceOrderID);
                                                    } else {
                                                        //保存当前的任务状态
                                                        ErrorManager.getInstance().saveJobStateTime(data.DeviceOrderID, data.MobileDeviceInfo.JobState);
                                                    }
                                                    //需要刷新
                                                    String changeRes = HeartStateDiff.changeReason(deviceListBean, data);
                                                    // The change reason is computed before any fields
                                                    // are copied, because after the copy the list entry
                                                    // would already equal the new data. A non-null
                                                    // reason is the only thing that triggers a row
                                                    // refresh.
                                                    MLog.d(TAG, "心跳：heartSeRunnable->" + changeRes);
                                                    boolean needChange = changeRes != null;
                                                    //更新内部数据
                                                    deviceListBean.MobileDeviceInfo = data.MobileDeviceInfo;
                                                    deviceListBean.DeviceSystemInfo = data.DeviceSystemInfo;
                                                    deviceListBean.ExpireTime = data.ExpireTime;
                                                    deviceListBean.ImageType = data.ImageType;
                                                    deviceListBean.UserVpnConfigID = data.UserVpnConfigID;
                                                    deviceListBean.UserVpnConfigName = data.UserVpnConfigName;
                                                    // The six fields above are overwritten on every
                                                    // match, while other fields such as isOpenFunction
                                                    // keep their local values. The view hears about it
                                                    // only when changeRes was non-null.
                                                    if (needChange) {
                                                        if (mView != null)
                                                            mView.toRefreshItemPre(deviceListBean.MobileDeviceInfo);
                                                    }
                                                    resetPhoneIds.remove(data.MobileDeviceInfo.DeviceOrderID);
                                                }
                                            }
                                        }
                                        // Saves the stored job-state times once per response,
                                        // after all merges, not once per device.
                                        ErrorManager.getInstance().saveJobStateTimeSp();
                                        //处理删除
                                        for (int i = PreDataModel.getInstance().list.size() - 1; i >= 0; i--) {
                                            // Walks the list from the end so that removing index i
                                            // does not shift entries that have not been visited
                                            // yet. An ID still pending here means the response did
                                            // not include that device, so its entry is deleted and
                                            // the view is told. Example: list A, B, C with a
                                            // response of A, C removes B.
                                            for (Long curr : resetPhoneIds) {
                                                if (PreDataModel.getInstance().list.get(i).DeviceOrderID == curr) {
                                                    PreDataModel.getInstance().list.remove(i);
                                                    resetPhoneIds.remove(curr);
                                                    if (mView != null)
                                                        mView.toRemove(curr);
                                                    // Leaves the set iteration right after removing from
                                                    // that set. Continuing the HashSet iteration after a
                                                    // removal would fail on the next step.
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            },
                            new Consumer<Throwable>() {
                                // A failed query is ignored. The pending IDs stay in the set and
                                // are sent again on the next tick.
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                }
                            });
                    TokensManager.getInstance().toRefreshToken();
                }
            }
            // Posting again from inside run keeps a 60 000 ms gap counted from the end of each
            // run. startHeart removes any queued copy first, so only one chain is active.
            handler.postDelayed(heartSeRunnable, 1000 * 60);
        }
    };

    @Override
    public void refreshList() {
        // Reloads page 1 with the current keyword and group. toCommit calls it after a batch
        // command succeeds.
        PreDataModel.getInstance().getPhoneList(1, -1);
    }

    @Override
    public void resetGroupInfo() {
        // Sets the model's group to null. toRefresh calls this only when isFresh is false.
        PreDataModel.getInstance().toSetGroupInfo(null);
    }

    @Override
    public void setCount(int count1) {
        // Keeps the layout value in memory and in per-user storage, updates the view, registers
        // the model callback again and reloads page 1. Every layout switch therefore causes a full
        // reload.
        count = count1;
        SharedPreUtil.put(BaseApplication.context(), "sp_last_pre_type" + UserManager.getInstance().getUserId(), count1);
        mView.setListCount(count);
        PreDataModel.getInstance().init(preDataModelCallBack);
        PreDataModel.getInstance().getPhoneList(1, -1);
    }

    @Override
    public void setFunctionColumns(int columns) {
        // Skips the rebuild when the column count has not changed.
        if (functionColumns == columns) {
            return;
        }
        functionColumns = columns;
        initBottom();
    }

    @Override
    public void setKeyword(String keyword1, boolean isSearch1) {
        // The keyword is always stored, but only a search request clears the selection and reloads
        // page 1. toRefresh passes an empty keyword with false and loads the page itself.
        PreDataModel.getInstance().setKeyword(keyword1);
        if (isSearch1) {
            clearSelectId();
            PreDataModel.getInstance().getPhoneList(1, -1);
        }
    }

    @Override
    public void setSelectCount() {
        isOpenCount = !isOpenCount;
        mView.setSelectCount(isOpenCount);
    }

    @Override
    public void setSeparateFunctionPane(boolean separateFunctionPane) {
        // Entering separate-pane mode always opens that pane. Leaving it keeps separateBottomOpen
        // as it was, and the toolbar falls back to isBottomOpen.
        this.separateFunctionPane = separateFunctionPane;
        if (separateFunctionPane) {
            separateBottomOpen = true;
        }
        initBottom();
    }

    @Override
    public void showSystemDlg() {
        // Works on the device captured by ChangeSystemEvent. The image picker opens only when that
        // device has a non-empty DeviceSystemImageList; otherwise nothing happens.
        if (currentChangeSystemBean != null) {
            if (currentChangeSystemBean != null && currentChangeSystemBean.DeviceSystemInfo != null) {
                if (!Util.isCollectionEmpty(currentChangeSystemBean.DeviceSystemInfo.DeviceSystemImageList)) {
                    mView.toShowChooseSystemDlg(currentChangeSystemBean.DeviceSystemInfo.DeviceSystemImageList);
                }
            }
        }
    }

    @Override
    public void subscribe() {
        // Each subscribe applies the saved preview interval to ScreencapManager, with a default of
        // 10. unsubscribe sets it back to 60.
        super.subscribe();
        //注册事件
        Event.register(this);
        //同步预览截图刷新间隔
        int savedSeconds = AppDataStore.with("spUtils").getInt("sp_preview_refresh_seconds", 10);
        MLog.d(TAG, "setSeconds_subscribe:" + savedSeconds);
        ScreencapManager.getInstance().setSeconds(savedSeconds);
    }

    @Override
    public void syncPreviewRefreshSeconds() {
        // Reads the stored interval again and calls setSeconds only when it differs. Example:
        // stored 15 and current 10 sets 15, while stored 10 and current 10 returns early.
        int sp = AppDataStore.with("spUtils").getInt("sp_preview_refresh_seconds", 10);
        long current = ScreencapManager.getInstance().getCurrentSeconds();
        MLog.d(TAG, "setSeconds_syncPreviewRefreshSeconds:" + sp + "->" + current);
        if (current == sp) {
            return;
        }
        ScreencapManager.getInstance().setSeconds(sp);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void preBatchActionPreSelect(Event.PreBatchActionPreSelect event) {
        if (event != null) {
            if (selectId.contains(event.DeviceOrderID)) {
                selectId.remove(event.DeviceOrderID);
            } else {
                selectId.add(event.DeviceOrderID);
            }
            if (mView != null) {
                mView.setSelectIds(selectId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toAddHeartPhoneIds(Event.toAddHeartPhoneIds event) {
        if (event != null && event.mobileDevice != null) {
            MobileDevice device = event.mobileDevice;
            device.JobState = event.JobState;
            for (UserMobileDevice resetUserDevice : PreDataModel.getInstance().list) {
                if (resetUserDevice != null && resetUserDevice.MobileDeviceInfo != null) {
                    MobileDevice deviceListBean = resetUserDevice.MobileDeviceInfo;
                    if (deviceListBean.DeviceOrderID == event.mobileDevice.DeviceOrderID) {
                        deviceListBean.JobState = event.JobState;
                        deviceListBean.IsRoot = event.mobileDevice.IsRoot;
                        if (event.JobState == 19) {
                            deviceListBean.ExtendJson = event.mobileDevice.ExtendJson;
                        }
                        mView.toRefreshItemPre(deviceListBean);
                        // The saved time uses the value written just above, which is
                        // event.JobState.
                        ErrorManager.getInstance().saveJobStateTime(resetUserDevice.MobileDeviceInfo.DeviceOrderID, resetUserDevice.MobileDeviceInfo.JobState);
                        return;
                    }
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toBackupOrRecoverItem(Event.toChangeDeviceState event) {
        if (event != null) {
            for (UserMobileDevice resetUserDevice : PreDataModel.getInstance().list) {
                if (resetUserDevice != null && resetUserDevice.MobileDeviceInfo != null) {
                    MobileDevice deviceListBean = resetUserDevice.MobileDeviceInfo;
                    if (deviceListBean.DeviceOrderID == event.DeviceOrderID) {
                        ErrorManager.getInstance().saveJobStateTime(event.DeviceOrderID, event.changeState);
                        resetUserDevice.MobileDeviceInfo.JobState = event.changeState;
                        resetUserDevice.isOpenFunction=false;
                        EventBus.getDefault().post(new Event.toAddHeartPhoneIds(resetUserDevice.MobileDeviceInfo, event.changeState));
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void toBatchCopy() {
        if (!isHasDevice()) return;
        // Builds one ID per line, each followed by a newline, in HashSet iteration order rather
        // than list or selection order. Example: a selection of 12 and 7 yields two lines and a
        // trailing newline, in either order.
        StringBuilder s = new StringBuilder();

        for (Long k : selectId) {
            s.append(k + "\n");
        }
        mView.toCopyIDs(s.toString());
    }

    @Override
    public void toBuy() {
        BaseReqInfo webReq = new WebViewReqInfo();
        // Looks up the page URL for ID 1000 and appends the request parameters. It passes whether
        // the URL already contains a question mark to mapJsonForWeb.
        String url = PreManager.getInstance().getAppOpenPageUrl(1000L) + webReq.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(1000L).contains("?"));
        mView.toBuyWeb(url);
    }

    @Override
    public void toChangeName(UserMobileDevice userMobileDevice, String newName) {
        // Sends the rename with the device's current JobState and the literal 1 as the third
        // argument. On success, the listed entry whose device-info ID matches the argument's outer
        // DeviceOrderID gets the new name, its row is refreshed and ChangeMobileName is broadcast.
        // The wait dialog is dismissed on both success and failure.
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().toSetFunction(userMobileDevice.MobileDeviceInfo.MobileDeviceID
                        , userMobileDevice.MobileDeviceInfo.DeviceOrderID, 1, newName
                        , userMobileDevice.MobileDeviceInfo.JobState)
                , new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo getUserDeviceResponse) throws Exception {
                        mView.dismissWait();
                        if (Util.isCollectionEmpty(PreDataModel.getInstance().list)) {
                            return;
                        }

                        for (UserMobileDevice deviceListBean : PreDataModel.getInstance().list) {
                            if (deviceListBean.MobileDeviceInfo.DeviceOrderID == userMobileDevice.DeviceOrderID) {
                                deviceListBean.MobileDeviceInfo.MobileName = newName;
                                mView.toRefreshItemPre(deviceListBean.MobileDeviceInfo);
                                EventBus.getDefault().post(new Event.ChangeMobileName(deviceListBean.MobileDeviceInfo.DeviceOrderID, newName));
                                return;
                            }
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dismissWait();
                    }
                });
    }


    @Override
    public void toChangeSystem(long newSystem) {
        // Targets only the device saved by ChangeSystemEvent. With none saved, command 30 is still
        // sent, with an empty ID list. A non-null response shows a toast and, if a device is
        // saved, sends JobState 28 through toAddHeartPhoneIds.
        CommandInfo commandInfo = new CommandInfo();
        List<Long> DeviceOrderIDs = new ArrayList<>();
        if(currentChangeSystemBean!=null){
            DeviceOrderIDs.add(currentChangeSystemBean.DeviceOrderID);
        }
        commandInfo.DeviceOrderIDs = new ArrayList<>();
        commandInfo.DeviceOrderIDs.addAll(DeviceOrderIDs);
        commandInfo.ImageSeries = newSystem;
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(30, commandInfo), new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo getUserDeviceResponse) throws Exception {
                        mView.dismissWait();
                        if (getUserDeviceResponse != null) {
                            Toaster.show("正在切换系统");
                            if(currentChangeSystemBean!=null){
                                EventBus.getDefault().post(new Event.toAddHeartPhoneIds(currentChangeSystemBean.MobileDeviceInfo, 28));
                            }
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public void toCommit(int restartOrReset) {
        // The selection fills both MobileDevices and DeviceOrderIDs. A value of 0 sends command 3,
        // and 1 sends command 4. A value of 7 sends command 8 with a separate CommandInfo that
        // uses MobileDeviceIDs and sets IsSIM. Any other value sends nothing. Each non-null
        // response shows its toast and reloads page 1, failures are ignored, and the selection is
        // kept.
        CommandInfo commandInfo = new CommandInfo();
        commandInfo.MobileDevices = new ArrayList<>();
        commandInfo.MobileDevices.addAll(selectId);
        commandInfo.DeviceOrderIDs = new ArrayList<>();
        commandInfo.DeviceOrderIDs.addAll(selectId);
        if (restartOrReset == 0) {
            mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(3, commandInfo), new Consumer<BaseWrapperResInfo>() {
                        @Override
                        public void accept(BaseWrapperResInfo getUserDeviceResponse) throws Exception {
                            if (getUserDeviceResponse != null) {
                                List<Long> ids = new ArrayList<>(selectId);
                                Toaster.show(BaseApplication.context().getString(R.string.devices_being_restart_batches_toast));
                                refreshList();
                            }
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
            // The statistics tag is recorded right after the request starts, before any response
            // arrives.
            collectData("Box_restart_switch");
        } else if (restartOrReset == 1) {
            mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(4, commandInfo), new Consumer<BaseWrapperResInfo>() {
                        @Override
                        public void accept(BaseWrapperResInfo getUserDeviceResponse) throws Exception {
                            if (getUserDeviceResponse != null) {
                                List<Long> ids = new ArrayList<>(selectId);

                                Toaster.show(BaseApplication.context().getString(R.string.devices_being_reset_batches_toast));
                                refreshList();
                            }
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
            // Uses the same statistics tag as the value-0 branch.
            collectData("Box_restart_switch");
        } else if (restartOrReset == 7) {
            CommandInfo commandInfo1 = new CommandInfo();
            commandInfo1.MobileDeviceIDs = new ArrayList<>();
            commandInfo1.MobileDeviceIDs.addAll(selectId);
            commandInfo1.DeviceOrderIDs = new ArrayList<>();
            commandInfo1.DeviceOrderIDs.addAll(selectId);
            commandInfo1.IsSIM = true;
            mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(8, commandInfo1), new Consumer<BaseWrapperResInfo>() {
                        @Override
                        public void accept(BaseWrapperResInfo getUserDeviceResponse) throws Exception {
                            if (getUserDeviceResponse != null) {
                                List<Long> ids = new ArrayList<>(selectId);
                                Toaster.show(BaseApplication.context().getString(R.string.devices_being_key_new_batches_toast));
                                refreshList();
                            }
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
            collectData("Box_imitate_switch");
        }
    }

    @Override
    public void toGetDeviceGroupList() {
        //拉取分组信息
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().getDeviceGroupList()
                , new Consumer<DeviceGroupListResponse>() {
                    @Override
                    public void accept(DeviceGroupListResponse getUserDeviceResponse) throws Exception {
                        mView.dismissWait();
                        if (getUserDeviceResponse != null && getUserDeviceResponse.GroupDatas != null) {
                            groupInfoList.clear();
                            groupInfoList.addAll(getUserDeviceResponse.GroupDatas);
                            // allCount adds up DeviceCount over all groups. Example: groups of 3,
                            // 5 and 0 give 8. The dialog receives it together with the model's
                            // current group and the count flag.
                            int allCount = 0;
                            for (GroupInfo groupItemData : groupInfoList
                            ) {
                                allCount += groupItemData.DeviceCount;
                            }
                            mView.showDeviceGroupList(groupInfoList, allCount
                                    , PreDataModel.getInstance().groupInfo
                                    , isOpenCount);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dismissWait();
                    }
                });
    }

    @Override
    public void toGetDeviceGroupListForSys() {
        mView.toSystemActivity();
    }

    @Override
    public void toGetGroupYunPhoneList(GroupInfo groupInfo, int pageNumber) {
        // Sets the model's group first and then loads the requested page.
        PreDataModel.getInstance().toSetGroupInfo(groupInfo);
        PreDataModel.getInstance().getPhoneList(pageNumber, -1);
    }

    @Override
    public void toGetYunPhoneList(int pageNumber) {
        PreDataModel.getInstance().getPhoneList(pageNumber, -1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toPreShot(Event.PreShowScreen event) {
        if (event != null && event.userMobileDevice != null) {
            mView.showPreShowDlg(event.userMobileDevice);
        }
    }

    @Override
    public void toRefresh(boolean isFresh) {
        // When isFresh is true the current group is kept; when false it is cleared. Either way the
        // keyword is emptied without a reload, and page 1 is then loaded exactly once.
        if (!isFresh) {
            resetGroupInfo();
        }
        setKeyword("", false);
        toGetYunPhoneList(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toShowDeviceInfoDlg(Event.toShowDeviceInfoDlg event) {
        if (event != null && event.device != null) {
            if (mView != null) {
                mView.showDeviceInfoDlg(event.device, event.vpnIsConnect);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toShowChangeNameDialog(Event.ChangeNameEvent event) {
        if (event != null && event.userMobileDevice != null) {
            if (mView != null) {
                // Gives the dialog the device's current name as its starting text.
                mView.toShowChangeNameDialog(event.userMobileDevice, event.userMobileDevice.MobileDeviceInfo.MobileName);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toShowMsgCount(Event.toShowMsgCount event) {
        if (event != null) {
            // The red dot appears when the event's message ID is greater than the last stored ID
            // for this user. Example: stored 40 and event 42 shows it, while stored 42 and event
            // 42 hides it. A hide event always clears it.
            long lastMsgId = SharedPreUtil.getLong(BaseApplication.context(), "splastmsgid" + UserManager.getInstance().getUserId());
            if (event.show) {
                mView.showMsgRedPoint(lastMsgId < event.msgInfo.ID);
            } else {
                mView.showMsgRedPoint(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefreshList(Event.toRefreshList event) {
        // Returns at once when selectIds is null, even for command 25. Command 25 refreshes the
        // list and keeps the group. For other commands, each listed device in selectIds gets a
        // local JobState (3 for commands 3 and 8, 6 for command 4), has isOpenFunction cleared and
        // is reposted through toAddHeartPhoneIds.
        if (event == null || event.selectIds == null) {
            return;
        }
        if (25 == event.Command) {
            toRefresh(true);
            return;
        }
        for (UserMobileDevice userDeviceListBean : PreDataModel.getInstance().list) {
            if (userDeviceListBean != null) {
                for (Long aLong : event.selectIds) {
                    //批量命令
                    if (userDeviceListBean.MobileDeviceInfo != null && userDeviceListBean.MobileDeviceInfo.DeviceOrderID == aLong) {
                        switch (event.Command) {
                            case 3:
                            case 8:
                                //状态
                                userDeviceListBean.MobileDeviceInfo.JobState = 3;
                                userDeviceListBean.isOpenFunction = false;
                                EventBus.getDefault().post(new Event.toAddHeartPhoneIds(userDeviceListBean.MobileDeviceInfo, 3));
                                break;
                            case 4:
                                //状态
                                userDeviceListBean.MobileDeviceInfo.JobState = 6;
                                userDeviceListBean.isOpenFunction = false;
                                EventBus.getDefault().post(new Event.toAddHeartPhoneIds(userDeviceListBean.MobileDeviceInfo, 6));
                                break;
                        }
                        // Runs for every matched device, including commands outside the switch.
                        // Those devices keep their JobState, but its time is still saved.
                        ErrorManager.getInstance().saveJobStateTime(userDeviceListBean.MobileDeviceInfo.DeviceOrderID, userDeviceListBean.MobileDeviceInfo.JobState);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefreshMain(Event.RefreshMainDevice event) {
        // Reinitialises the model IDs, drops the whole selection, then reloads page 1 with the
        // current group kept.
        PreManager.getInstance().initModelIDs();
        selectId.clear();
        MLog.d(TAG, "设备刷新事件：保留当前分组并清空批量选择");
        toRefresh(true);
    }

    @Override
    public void toRenew() {
        BaseReqInfo webReq = new WebViewReqInfo();
        // Same URL pattern as toBuy, using page ID 1001.
        String url = PreManager.getInstance().getAppOpenPageUrl(1001L) + webReq.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(1001L).contains("?"));
        mView.toBuyWeb(url);
    }

    @Override
    public void toRenewCloudRealDevice(long deviceOrderId) {
        // Falls back to the bare order ID when the device is not in the list, so ModelID is sent
        // only for listed devices. A blank URL for page 1012 stops with a toast instead of opening
        // an empty page.
        UserMobileDevice userMobileDevice = findDeviceByOrderId(deviceOrderId);

        WebViewReqInfo webViewReqInfo = new WebViewReqInfo();
        if (userMobileDevice != null) {
            webViewReqInfo.DeviceOrderID = userMobileDevice.DeviceOrderID;
            webViewReqInfo.ModelID = userMobileDevice.ModelID;
        } else {
            webViewReqInfo.DeviceOrderID = deviceOrderId;
        }
        String url = PreManager.getInstance().getAppOpenPageUrl(1012L);
        if (StringUtil.isBlank(url)) {
            Toaster.show(BaseApplication.context().getString(R.string.web_page_not_configured));
            return;
        }
        url += webViewReqInfo.mapJsonForWeb(url.contains("?"));
        if (mView != null) {
            mView.toWeb(url, false);
        }
    }

    /**
     * Device chosen for a system change. ChangeSystemEvent sets it, and showSystemDlg and
     * toChangeSystem read it. Nothing here resets it, so later calls reuse the last device.
     */
    private UserMobileDevice currentChangeSystemBean = null;

    /**
     * 切换系统
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeSystemEvent(Event.ChangeSystemEvent event) {
        if (event != null && event.device != null) {
            // The target is stored before the notice dialog is shown, so any later step that reads
            // it finds this device.
            currentChangeSystemBean = event.device;
            mView.showTwoSysNoticeDlg();
        }
    }


    private HashMap<Long, DeviceSystemImageListBean> systemMap = new HashMap<>();

    @Override
    public void toReset(UserMobileDevice userMobileDevice) {
        // Single-device version of the batch reset, using command 4. Any success callback, without
        // a check on the response body, sets JobState 6 on the passed object and on the matching
        // list entry. It then refreshes that row and posts toAddHeartPhoneIds.
        mView.showWait();
        CommandInfo commandInfo = new CommandInfo();
        commandInfo.MobileDeviceIDs = new ArrayList<>();
        commandInfo.MobileDeviceIDs.add(userMobileDevice.MobileDeviceInfo.MobileDeviceID);
        commandInfo.DeviceOrderIDs = new ArrayList<>();
        commandInfo.DeviceOrderIDs.add(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(4, commandInfo), new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo getUserDeviceResponse) throws Exception {
                        mView.dismissWait();
                        userMobileDevice.MobileDeviceInfo.JobState = 6;
                        userMobileDevice.isOpenFunction = false;
                        if (!Util.isCollectionEmpty(PreDataModel.getInstance().list)) {
                            for (UserMobileDevice deviceListBean : PreDataModel.getInstance().list) {
                                if (deviceListBean.MobileDeviceInfo.DeviceOrderID == userMobileDevice.DeviceOrderID) {
                                    deviceListBean.MobileDeviceInfo.JobState = 6;
                                    mView.toRefreshItemPre(deviceListBean.MobileDeviceInfo);
                                    EventBus.getDefault().post(new Event.toAddHeartPhoneIds(userMobileDevice.MobileDeviceInfo, 6));
                                    break;
                                }
                            }
                        }
                        MLog.d("恢复出厂设置");
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dismissWait();
                    }
                });
    }

    @Override
    public void toRestart(UserMobileDevice userMobileDevice) {
        // Same flow as toReset but with command 3 and JobState 3. A failure is only logged after
        // the wait dialog closes.
        mView.showWait();
        CommandInfo commandInfo = new CommandInfo();
        commandInfo.MobileDeviceIDs = new ArrayList<>();
        commandInfo.MobileDeviceIDs.add(userMobileDevice.MobileDeviceInfo.MobileDeviceID);
        commandInfo.DeviceOrderIDs = new ArrayList<>();
        commandInfo.DeviceOrderIDs.add(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(3, commandInfo), new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo getUserDeviceResponse) throws Exception {
                        mView.dismissWait();
                        userMobileDevice.MobileDeviceInfo.JobState = 3;
                        userMobileDevice.isOpenFunction = false;
                        if (!Util.isCollectionEmpty(PreDataModel.getInstance().list)) {
                            for (UserMobileDevice deviceListBean : PreDataModel.getInstance().list) {
                                if (deviceListBean.MobileDeviceInfo.DeviceOrderID == userMobileDevice.DeviceOrderID) {
                                    deviceListBean.MobileDeviceInfo.JobState = 3;
                                    mView.toRefreshItemPre(deviceListBean.MobileDeviceInfo);
                                    EventBus.getDefault().post(new Event.toAddHeartPhoneIds(userMobileDevice.MobileDeviceInfo, 3));
                                    break;
                                }
                            }
                        }
                        MLog.d("重启");
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dismissWait();
                        MLog.d("重启失败");
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRestartOrResetEvent(Event.toRestartOrResetEvent event) {
        // Needs a non-null view. It saves CommandCfg as the device's job-state time before handing
        // the device and value to the view.
        if (event != null&&event.userMobileDevice!=null&&mView!=null) {
            //新增到重启或者恢复出厂设置
            ErrorManager.getInstance().saveJobStateTime(event.userMobileDevice.DeviceOrderID, event.CommandCfg);
            mView.toRestartOrResetEvent(event.userMobileDevice, event.CommandCfg);
        }
    }

    @Override
    public void toRestoreCloudRealDevice(long deviceOrderId) {
        // Shows a loading dialog only on a top activity that is still alive. The dismiss calls in
        // both callbacks run either way.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null && !activity.isFinishing()) {
            LoadingDialogManager.getInstance().showLoading(activity);
        }

        final UserMobileDevice userMobileDevice = findDeviceByOrderId(deviceOrderId);
        CommandInfo commandInfo = new CommandInfo();
        commandInfo.MobileDeviceIDs = new ArrayList<>();
        commandInfo.DeviceOrderIDs = new ArrayList<>();
        //拉起重启
        commandInfo.DeviceOrderIDs.add(deviceOrderId);
        // The order ID is always sent, but the MobileDeviceID is added only when the device and
        // its info are in the list. An unlisted device goes out with an empty MobileDeviceIDs
        // list. On success it sets JobState 3 and posts RefreshMainDevice, which clears the
        // selection and reloads.
        if (userMobileDevice != null) {
            MobileDevice mobileDeviceInfo = userMobileDevice.MobileDeviceInfo;
            if (mobileDeviceInfo != null) {
                commandInfo.MobileDeviceIDs.add(mobileDeviceInfo.MobileDeviceID);
            }
        }

        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(3, commandInfo), new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo getUserDeviceResponse) throws Exception {
                        LoadingDialogManager.getInstance().dismissLoading();
                        if (getUserDeviceResponse != null) {
                            if (userMobileDevice != null && userMobileDevice.MobileDeviceInfo != null) {
                                userMobileDevice.MobileDeviceInfo.JobState = 3;
                                //更新当前页面这台设备的状态
                                userMobileDevice.isOpenFunction = false;
                                EventBus.getDefault().post(new Event.toAddHeartPhoneIds(userMobileDevice.MobileDeviceInfo, 3));
                            }
                            EventBus.getDefault().post(new Event.RefreshMainDevice());
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LoadingDialogManager.getInstance().dismissLoading();
                    }
                });

    }

    @Override
    public void toUpdate() {
        BaseReqInfo webReq = new WebViewReqInfo();
        // Same URL pattern as toBuy, using page ID 1006.
        mView.toBuyWeb(PreManager.getInstance().getAppOpenPageUrl(1006L)
                + webReq.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(1006L).contains("?")));
    }

    @Override
    public void unsubscribe() {
        //取消事件
        Event.unregister(this);
        super.unsubscribe();
        //恢复默认时间刷新间隔
        ScreencapManager.getInstance().setSeconds(60);
        // Removing all callbacks stops the heartbeat chain and any pending expiry dialog. Setting
        // handler to null makes a later startHeart do nothing.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private boolean isYunPhoneInfoActivityForeground() {
        // The heartbeat pauses while YunPhoneInfoActivity is on top of the activity stack.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        return topActivity instanceof YunPhoneInfoActivity;
    }

    /**
     * Receives page results from PreDataModel once setCount has registered it. Load failures are
     * ignored.
     */
    private PreDataModelCallBack preDataModelCallBack = new PreDataModelCallBack() {

        @Override
        public void onLoadFailed(String message) {
        }

        @Override
        public void simpleLoadEnd() {
            if (mView != null)
                mView.simpleLoadEnd();
        }

        // Type 1 also refreshes the group label and sends the selection again. Every load passes
        // the page and the layout count to the view. It then ends paging with simpleLoadEnd on the
        // last page or loadComplete otherwise, hides the refresh spinner and posts
        // PreShowScreenBannerSkip with skipPos.
        @Override
        public void skipPos(int skipPos, int type, List<UserMobileDevice> list, List<UserMobileDevice> alllist) {
            if (mView != null) {
                if (type == 1) {
                    mView.refreshGroupText();
                    mView.setSelectIds(selectId);
                }
                mView.addData(list, type, count);
                if (PreDataModel.getInstance().isLastPage) {
                    mView.simpleLoadEnd();
                }else {
                    mView.loadComplete();
                }
                mView.dismissRefreshLoad();
                EventBus.getDefault().post(new Event.PreShowScreenBannerSkip(list, skipPos));
            }
        }
    };

    private void startHeart() {
        if (handler != null) {
            // Removes any queued tick before posting, so repeated init calls still leave a single
            // chain. The first tick runs when the handler's queue reaches it.
            handler.removeCallbacks(heartSeRunnable);
            handler.post(heartSeRunnable);
        }
    }

    /**
     * 获取提前到期数据
     */
    private void getLessCount() {
        // Skipped while CommonConstant.isToRenew is set. Otherwise the response's Total goes to
        // setLessCount, and errors are ignored.
        if (!CommonConstant.isToRenew) {
            mHttpTask.startTask(HttpManager.getInstance().GetQuickExpireNum()
                    , new Consumer<GetQuickExpireNumRespInfo>() {
                        @Override
                        public void accept(GetQuickExpireNumRespInfo getQuickExpireNumRespInfo) throws Exception {
                            if (getQuickExpireNumRespInfo != null) {
                                if (mView != null) {
                                    mView.setLessCount(getQuickExpireNumRespInfo.Total);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
        }
    }
}

/*
 * Presenter for the main cloud-phone list screen. It shows a cached first page right away, then
 * loads fresh pages through PreDataModel, whose callback wraps each device in a
 * TxAdDeviceBuildBean and, on the last page, appends ad items and a trailing add tile. Two
 * self-rescheduling runnables on one Handler poll device state every 60 s and notices every 10
 * min. EventBus handlers change the shared PreDataModel list in place and redraw single items.
 * Restart, reset, restore and system-change requests are sent as command-channel calls. Call
 * subscribe before events are expected; unsubscribe clears pending runnables and drops the
 * handler.
 */
package com.almenia.android.ui.function.yunphone;

import android.app.Activity;
import android.os.Handler;

import com.base.statistics.StatisticsManager;
import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.ErrorManager;
import com.evtedex.commcon.manager.TokensManager;
import com.evtedex.rtcagent.bean.PingInfo;
import com.evtedex.rtcagent.utils.AgentUtils;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.lib.base.widget.dialog.LoadingDialogManager;
import com.almenia.ad.AdManager;
import com.almenia.ad.data.inf.NewUserResponseListener;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.model.CmdPreClientManager;
import com.almenia.android.model.PreDataModel;
import com.almenia.android.model.PreDataModelCallBack;
import com.almenia.android.model.RenewActManager;
import com.almenia.android.model.ping.PingCallBack;
import com.almenia.android.model.ping.PingManager;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.cloud.service.CloudProduct;
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.buildbean.TxAdDeviceBuildBean;
import com.almenia.data.bean.req.CommandInfo;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.GetUserDeviceResponse;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.MsgListRespInfo;
import com.almenia.data.bean.resp.UserDeviceRenewActRespInfo;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.ThreadMode;

import com.lib.base.stack.ActivityStack;

public class NewMainPresenter extends NewMainContractFragment.Presenter {

    /**
     * Runs the heartbeat, notice and delayed-dialog runnables; unsubscribe sets it to null, and
     * the null checks in initData and unsubscribe guard against that.
     */
    private Handler handler = new Handler();
    /**
     * Device order IDs still waiting for a heartbeat answer. Each heartbeat run clears and refills
     * it from the whole list, and every matched reply removes its ID; anything left over causes a
     * full list reload.
     */
    private Set<Long> resetPhoneIds = new HashSet<>();
    /**
     * True while the list on screen came from the local cache. It stops a failed load from wiping
     * that list, and it keeps the banner position on the first fresh page 1.
     */
    private boolean firstPageFromCache = false;
    /**
     * Set once the ad request completes. Nothing here clears it, so later last pages never mark an
     * ad refresh as pending.
     */
    private boolean adFinished = false;
    /**
     * Set when the last page was shown before ad data existed and before the ad request finished.
     * The ad completion callback uses it to reload page 1 once.
     */
    private boolean adRefreshPending = false;
    /**
     * One-shot flag: the page-1 reload started by the ad callback keeps the current banner
     * position instead of the index the model reports.
     */
    private boolean keepPositionOnNextRefresh = false;

    /**
     * Receives PreDataModel load results and turns model devices into display beans for the view.
     * All three callbacks return early when the view is gone.
     */
    private PreDataModelCallBack preDataModelCallBack = new PreDataModelCallBack() {

        @Override
        public void onLoadFailed(String msg) {
            if (mView == null) return;
            // A failed refresh keeps whatever is already shown, either the cached page or devices
            // from an earlier successful load, and only logs the message.
            if (firstPageFromCache || !PreDataModel.getInstance().list.isEmpty()) {
                MLog.d("NewMainPresenter", "设备列表刷新失败，保留已展示内容：" + msg);
                return;
            }
            // With nothing to show, the list becomes just the add tile on page 1, position 0, so
            // the user can still add a device.
            List<TxAdDeviceBuildBean> list = new ArrayList<>();
            TxAdDeviceBuildBean addBean = new TxAdDeviceBuildBean();
            addBean.userMobileDevice = new UserMobileDevice();
            addBean.userMobileDevice.isAdd = true;
            list.add(addBean);
            mView.showPhoneMapList(list, 1, 0, false);
            // A null or empty error message falls back to a generic network text.
            Toaster.show(msg == null || msg.isEmpty() ? "网络异常，请稍后重试" : msg);
        }

        @Override
        public void simpleLoadEnd() {

        }

        // Called for each loaded page. Page 1 also refreshes the view header with ShowCount and
        // groupInfo, and on the last page ads and the add tile are appended after the devices.
        @Override
        public void skipPos(int currIndex, int PageIndex, List<UserMobileDevice> preList, List<UserMobileDevice> list) {
            if (mView != null) {
                List<TxAdDeviceBuildBean> devices = new ArrayList<>();
                if (PageIndex == 1) {
                    mView.showVp(PreDataModel.getInstance().ShowCount, PreDataModel.getInstance().groupInfo);
                    // The first fresh page after the cache, or the ad-driven reload, keeps the
                    // banner where the user left it. Both flags are cleared here, so only that one
                    // page 1 does this.
                    if (firstPageFromCache || keepPositionOnNextRefresh) {
                        // 缓存首屏或广告回调后的刷新保持当前展示位置
                        currIndex = mView.getCurrentBannerPosition();
                        firstPageFromCache = false;
                        keepPositionOnNextRefresh = false;
                    }
                }

                // Each device gets its own bean, and a pre-connection is tried right away. A
                // failure in one device is caught inside preConnectDevice, so the loop goes on.
                for (UserMobileDevice mobileDevice : list) {
                    TxAdDeviceBuildBean txAdDeviceBuildBean = new TxAdDeviceBuildBean();
                    txAdDeviceBuildBean.userMobileDevice = mobileDevice;
                    devices.add(txAdDeviceBuildBean);
                    preConnectDevice(txAdDeviceBuildBean);
                }
                // Pages before the last carry devices only. Example: with two pages, page 1 shows
                // devices, and page 2 shows devices, then ads, then the add tile.
                if (PreDataModel.getInstance().isLastPage) {
                    // If ad data is already there, or the ad request is done, no reload is owed.
                    // Otherwise onComplete in toGetYunPhoneListWithAd will reload page 1 so the
                    // ads appear.
                    if (AdManager.getInstance().hasEventData() || adFinished) {
                        adRefreshPending = false;
                    } else {
                        adRefreshPending = true;
                    }
                    // Ads from getAdvertiseNewUser13 go after the real devices and before the add
                    // tile.
                    if (AdManager.getInstance().hasEventData()) {
                        List<AdInfo> adInfos = AdManager.getInstance().getAdvertiseNewUser13();
                        for (AdInfo adInfo : adInfos) {
                            TxAdDeviceBuildBean adDeviceBuildBean = new TxAdDeviceBuildBean();
                            adDeviceBuildBean.adInfo = adInfo;
                            devices.add(adDeviceBuildBean);
                        }
                    }

                    // The add tile is a bean holding an empty UserMobileDevice with isAdd set, and
                    // it is always the last item.
                    TxAdDeviceBuildBean addBean = new TxAdDeviceBuildBean();
                    addBean.userMobileDevice = new UserMobileDevice();
                    addBean.userMobileDevice.isAdd = true;
                    devices.add(addBean);
                }
                // A negative index, such as the -1 passed when the list is requested, is clamped
                // to 0 before it reaches the view.
                mView.showPhoneMapList(devices, PageIndex, currIndex < 0 ? 0 : currIndex, false);
            }
        }
    };

    /**
     * Starts a message-agent pre-connection only when PreManager lists the device's model for
     * pre-connection and its MultiMode is 1.
     */
    private void preConnectDevice(TxAdDeviceBuildBean txAdDeviceBuildBean) {
        try {
            UserMobileDevice mobileDevice = txAdDeviceBuildBean.userMobileDevice;
            MobileDevice deviceInfo = mobileDevice.MobileDeviceInfo;
            boolean isPreConnectDevice = PreManager.getInstance().isPreConnectDevice(mobileDevice.ModelID, mobileDevice.ModelName);
            if (isPreConnectDevice && deviceInfo.MultiMode == 1) {
                CmdPreClientManager.getInstance().startPreConnect(AgentUtils.getMsgAgentInfo(deviceInfo));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes ping averages to the screen as NewMainPing events, keyed by the "ip:port" string that
     * toPing registered.
     */
    private final PingCallBack mPingCallBack = new PingCallBack() {
        @Override
        public void pingCallBack(String key, long avg) {
            // Ping results are dropped for the Nortaren and Kpyhw flavors.
            if (FlavorUtils.isNortaren() || FlavorUtils.isKpyhw()) {
                return;
            }
            PingInfo pingInfo = new PingInfo();
            pingInfo.avg = avg;
            EventBus.getDefault().post(new Event.NewMainPing(key, pingInfo.avg));
        }
    };

    /**
     * Fetches renew-activity data and hands it to RenewActManager. Errors are ignored, so the list
     * still loads without it.
     */
    private void toRefreshRenewData() {
        mHttpTask.startTask(HttpManager.getInstance().UserDeviceRenewAct(), new Consumer<UserDeviceRenewActRespInfo>() {
            @Override
            public void accept(UserDeviceRenewActRespInfo repData) throws Exception {
                RenewActManager.getInstance().init(repData);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    /**
     * Builds the first screen. A user who is not logged in gets only the add tile; a logged-in
     * user gets cached devices, a network reload, and freshly started timers.
     */
    @Override
    public void initData() {
        if (!UserManager.getInstance().isLogin()) {
            List<TxAdDeviceBuildBean> list = new ArrayList<>();
            TxAdDeviceBuildBean addBean = new TxAdDeviceBuildBean();
            addBean.userMobileDevice = new UserMobileDevice();
            addBean.userMobileDevice.isAdd = true;
            list.add(addBean);
            mView.showPhoneMapList(list, 1, 0, false);
        } else {
            // The callback must be registered before getPhoneList runs inside
            // toGetYunPhoneListWithAd, or the results would have nowhere to go.
            PreDataModel.getInstance().init(preDataModelCallBack);
            PreDataModel.getInstance().toSetGroupInfo(null);
            // The cache is keyed by user ID. When it is not empty, it is shown at once and marked
            // as cached so a failed refresh won't replace it.
            List<UserMobileDevice> cachedList = PreDataModel.getInstance().loadDevicesCache(UserManager.getInstance().getUserId());
            if (!cachedList.isEmpty()) {
                firstPageFromCache = true;
                showCachedDevices(cachedList);
            }
            toGetYunPhoneListWithAd();

            // Pending runnables are removed before posting, so repeated calls (for example after
            // refreshLogin) restart the loops instead of stacking them. The heartbeat runs at
            // once; the notice poll starts after 1 s.
            if (handler != null) {
                handler.removeCallbacks(heartSeRunnable);
                handler.removeCallbacks(noticeRunnable);
                handler.post(heartSeRunnable);
                handler.postDelayed(noticeRunnable, 1000);
            }
        }

    }

    @Override
    public void onStart() {

    }

    /**
     * Refreshes renew data, asks for page 1 of the list, and requests ads at the same time.
     * Whichever finishes second decides whether a second page-1 load is needed.
     */
    @Override
    public void toGetYunPhoneListWithAd() {
        toRefreshRenewData();
        PreDataModel.getInstance().getPhoneList(1, -1);
        AdManager.getInstance().toReqAdList(UserManager.getInstance().getUserId(), new NewUserResponseListener() {
            @Override
            public void onComplete() {
                adFinished = true;
                // Example: the list's last page arrives first, so adRefreshPending is true. When
                // the ads complete, page 1 is reloaded with the position kept, and since ad data
                // now exists the ads are appended. If the ads finish first, skipPos sees
                // adFinished and no reload happens.
                if (adRefreshPending) {
                    adRefreshPending = false;
                    keepPositionOnNextRefresh = true;
                    PreDataModel.getInstance().getPhoneList(1, -1);
                }
            }
        });
    }

    /**
     * Sends the rename through toSetFunction with function code 1. On success it renames only the
     * first cached device whose info order ID matches and redraws that one item. Both success and
     * failure close the wait dialog.
     */
    @Override
    public void toChangeName(UserMobileDevice userMobileDevice, String name) {
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().toSetFunction(
                userMobileDevice.MobileDeviceInfo.MobileDeviceID, userMobileDevice.MobileDeviceInfo.DeviceOrderID,
                1, name, userMobileDevice.MobileDeviceInfo.JobState),
                new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo baseResInfo) throws Exception {
                        mView.dismissWait();
                        // The rename is applied to the shared PreDataModel list, not to the
                        // argument, because the view draws from that list.
                        if (!Util.isCollectionEmpty(PreDataModel.getInstance().list)) {
                            for (UserMobileDevice device : PreDataModel.getInstance().list) {
                                if (device.MobileDeviceInfo.DeviceOrderID == userMobileDevice.DeviceOrderID) {
                                    device.MobileDeviceInfo.MobileName = name;
                                    mView.toRefreshItem(device.MobileDeviceInfo);
                                    return;
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dismissWait();
                    }
                });
    }

    /**
     * Registers the device's WebRTC "ip:port" with PingManager. Devices without WebRtcInfo are
     * skipped.
     */
    @Override
    public void toPing(UserMobileDevice userMobileDevice) {
        if (userMobileDevice != null && userMobileDevice.WebRtcInfo != null) {
            PingManager.getInstance().register(userMobileDevice.WebRtcInfo.WebRtcIP + ":" + userMobileDevice.WebRtcInfo.WebRtcIPPort, mPingCallBack);
        }
    }

    @Override
    public void collectData(String type) {
        StatisticsManager.getInstance().toCollectUserData(type);
    }

    @Override
    public void getMsgCount() {

    }


    @Override
    public void subscribe() {
        super.subscribe();
        // Registers this presenter for the @Subscribe handlers below; unsubscribe removes it.
        Event.register(this);
    }

    /**
     * A login-state change reruns the whole initData flow, which also restarts the timers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLogin(Event.refreshLoginStatus refreshLoginStatus) {
        initData();
    }

    /**
     * Applies a state change to the matching device, then reposts it as toAddHeartPhoneIds. That
     * handler queues the ID for the heartbeat and redraws the item. Only the first match is
     * changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toBackupOrRecoverItem(Event.toChangeDeviceState toChangeDeviceState) {
        if (toChangeDeviceState != null) {
            for (UserMobileDevice userMobileDevice : PreDataModel.getInstance().list) {
                if (userMobileDevice != null && userMobileDevice.MobileDeviceInfo != null && userMobileDevice.MobileDeviceInfo.DeviceOrderID == toChangeDeviceState.DeviceOrderID) {
                    // isOpenFunction is reset together with every job-state change in this
                    // presenter.
                    userMobileDevice.MobileDeviceInfo.JobState = toChangeDeviceState.changeState;
                    userMobileDevice.isOpenFunction = false;
                    EventBus.getDefault().post(new Event.toAddHeartPhoneIds(userMobileDevice.MobileDeviceInfo, toChangeDeviceState.changeState));
                    ErrorManager.getInstance().saveJobStateTime(userMobileDevice.MobileDeviceInfo.DeviceOrderID, toChangeDeviceState.changeState);
                    return;
                }
            }
        }
    }

    /**
     * The expiry dialog is shown 500 ms later, and only if the view still exists at that moment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloudRealDeviceExpired(Event.CloudRealDeviceExpired event) {
        if (event == null) {
            return;
        }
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
     * Opens the rename dialog with the device's current name filled in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toShowChangeNameDialog(Event.ChangeNameEvent event) {
        if (event != null && event.userMobileDevice != null && mView != null) {
            mView.toShowChangeNameDialog(event.userMobileDevice, event.userMobileDevice.MobileDeviceInfo.MobileName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toShowDeviceInfoDlg(Event.toShowDeviceInfoDlg event) {
        if (event != null && mView != null) {
            mView.showDeviceInfoDlg(event.device, event.vpnIsConnect);
        }
    }

    /**
     * Shows the cached devices plus the add tile as page 1 at position 0. The last argument marks
     * the list as coming from cache. No ads are added here.
     */
    private void showCachedDevices(List<UserMobileDevice> devices) {
        if (mView == null) return;
        List<TxAdDeviceBuildBean> buildBeans = new ArrayList<>();
        for (UserMobileDevice device : devices) {
            TxAdDeviceBuildBean buildBean = new TxAdDeviceBuildBean();
            buildBean.userMobileDevice = device;
            buildBeans.add(buildBean);
        }
        TxAdDeviceBuildBean addBean = new TxAdDeviceBuildBean();
        addBean.userMobileDevice = new UserMobileDevice();
        addBean.userMobileDevice.isAdd = true;
        buildBeans.add(addBean);
        mView.showPhoneMapList(buildBeans, 1, 0, true);
    }

    /**
     * Unregisters from events before clearing the handler. removeCallbacksAndMessages(null) drops
     * every pending heartbeat, notice and dialog runnable, so none runs after the handler is set
     * to null.
     */
    @Override
    public void unsubscribe() {
        Event.unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.unsubscribe();
    }

    /**
     * Central handler for a device's new job state: it queues the ID for the next heartbeat, then
     * updates and redraws the first visible cached device with that order ID.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toAddHeartPhoneIds(Event.toAddHeartPhoneIds toAddHeartPhoneIds) {
        if (toAddHeartPhoneIds != null && toAddHeartPhoneIds.mobileDevice != null) {
            // The event's own MobileDevice is also updated, so holders of that object see the new
            // state.
            toAddHeartPhoneIds.mobileDevice.JobState = toAddHeartPhoneIds.JobState;
            addHeartPhoneIds(toAddHeartPhoneIds.mobileDevice.DeviceOrderID);
            for (UserMobileDevice device : PreDataModel.getInstance().list) {
                // Hidden devices (IsHide) are skipped and keep their old state.
                if (device != null && !device.IsHide && device.MobileDeviceInfo != null
                        && device.MobileDeviceInfo.DeviceOrderID == toAddHeartPhoneIds.mobileDevice.DeviceOrderID) {
                    device.MobileDeviceInfo.JobState = toAddHeartPhoneIds.JobState;
                    device.MobileDeviceInfo.IsRoot = toAddHeartPhoneIds.mobileDevice.IsRoot;
                    device.isOpenFunction = false;
                    // Only job state 19 also copies ExtendJson from the event.
                    if (device.MobileDeviceInfo.JobState == 19) {
                        device.MobileDeviceInfo.ExtendJson = toAddHeartPhoneIds.mobileDevice.ExtendJson;
                    }
                    mView.toRefreshItem(device.MobileDeviceInfo);
                    //更新工作状态
                    ErrorManager.getInstance().saveJobStateTime(device.MobileDeviceInfo.DeviceOrderID, toAddHeartPhoneIds.JobState);
                    break;
                }
            }
        }
    }

    /**
     * The ID stays in the set only until the next heartbeat run, which clears and rebuilds the
     * set.
     */
    @Override
    public void addHeartPhoneIds(long deviceOrderID) {
        resetPhoneIds.add(deviceOrderID);
    }

    /**
     * Heartbeat that reloads the state of every cached device and merges the answer into the
     * shared list, then runs again 60 s later. It skips the work while YunPhoneInfoActivity is on
     * top or a token change is in progress, but it always reschedules.
     */
    private Runnable heartSeRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isYunPhoneInfoActivityForeground() && !CommonConstant.isChangeToken) {
                // The set is rebuilt from the outer DeviceOrderID of every non-null cached device,
                // so IDs from the last run do not carry over.
                resetPhoneIds.clear();
                for (UserMobileDevice device : PreDataModel.getInstance().list) {
                    if (device != null) {
                        resetPhoneIds.add(device.DeviceOrderID);
                    }
                }
                // With an empty list there is no request and no token refresh; only the reschedule
                // happens.
                if (resetPhoneIds.size() > 0) {
                    List<Long> ids = new ArrayList<>();
                    ids.addAll(resetPhoneIds);
                    mHttpTask.startTask(HttpManager.getInstance().GetUserDevice(ids),
                            new Consumer<GetUserDeviceResponse>() {
                                @Override
                                public void accept(GetUserDeviceResponse data) throws Exception {
                                    if (data != null && data.UserPhones != null) {
                                        for (UserMobileDevice userMobileDevice : PreDataModel.getInstance().list) {
                                            for (UserMobileDevice serUserMobileDevice : data.UserPhones) {
                                                // The reply's outer order ID is copied into its
                                                // MobileDeviceInfo, because the match and the later
                                                // remove both read the inner field.
                                                serUserMobileDevice.MobileDeviceInfo.DeviceOrderID = serUserMobileDevice.DeviceOrderID;
                                                // A reply counts only if its ID is still in the set
                                                // and equals the cached device's info order ID. Each
                                                // pair of cached device and reply is checked, so the
                                                // cost is list size times reply size.
                                                if (resetPhoneIds.contains(serUserMobileDevice.MobileDeviceInfo.DeviceOrderID) && serUserMobileDevice.MobileDeviceInfo.DeviceOrderID == userMobileDevice.MobileDeviceInfo.DeviceOrderID) {
                                                    // A reply whose ExpireTime is not positive is not
                                                    // merged and stays in the set, which later triggers
                                                    // a full reload.
                                                    if (serUserMobileDevice.ExpireTime > 0) {
                                                        boolean needUpdate = false;
                                                        // The job-state time records are kept in step with
                                                        // each reply: HealthState 5 lets ErrorManager
                                                        // rewrite the reply, HealthState 1 with JobState 0
                                                        // deletes the record, and any other case saves the
                                                        // current JobState.
                                                        if (serUserMobileDevice.MobileDeviceInfo.HealthState == 5) {
                                                            serUserMobileDevice = ErrorManager.getInstance().updateJobStateTime(serUserMobileDevice);
                                                        } else if (serUserMobileDevice.MobileDeviceInfo.HealthState == 1 && serUserMobileDevice.MobileDeviceInfo.JobState == 0) {
                                                            ErrorManager.getInstance().removeJobStateTime(serUserMobileDevice.DeviceOrderID);
                                                        } else {
                                                            ErrorManager.getInstance().saveJobStateTime(serUserMobileDevice.DeviceOrderID, serUserMobileDevice.MobileDeviceInfo.JobState);
                                                        }
                                                        // The old and new device are compared before the
                                                        // fields are copied over, because after the copy
                                                        // they would look the same. A non-null reason marks
                                                        // the item for a redraw event.
                                                        String str = HeartStateDiff.changeReason(userMobileDevice,serUserMobileDevice);
                                                        if (str != null) {
                                                            needUpdate = true;
                                                        }

                                                        // The cached object is updated in place rather than
                                                        // replaced, so views and other holders of it keep a
                                                        // live reference.
                                                        userMobileDevice.MobileDeviceInfo = serUserMobileDevice.MobileDeviceInfo;
                                                        userMobileDevice.ImageType = serUserMobileDevice.ImageType;
                                                            userMobileDevice.ExpireTime = serUserMobileDevice.ExpireTime;
                                                            userMobileDevice.DeviceSystemInfo = serUserMobileDevice.DeviceSystemInfo;
                                                            userMobileDevice.UserVpnConfigID = serUserMobileDevice.UserVpnConfigID;
                                                            userMobileDevice.UserVpnConfigName = serUserMobileDevice.UserVpnConfigName;

                                                        if (needUpdate) {
                                                            EventBus.getDefault().post(new Event.RefreshMainDeviceItem(userMobileDevice.MobileDeviceInfo));
                                                        }
                                                        // Removing a merged ID is what keeps it from
                                                        // counting as unanswered in the check after the
                                                        // loop.
                                                        resetPhoneIds.remove(serUserMobileDevice.MobileDeviceInfo.DeviceOrderID);
                                                    }
                                                }
                                            }
                                        }
                                        //更新SP
                                        ErrorManager.getInstance().saveJobStateTimeSp();
                                    }
                                    // Example: the cache holds orders 11, 12 and 13, and the
                                    // server answers 11 and 12 with ExpireTime > 0. The set is
                                    // left with {13}, so RefreshMainDevice reloads the whole list
                                    // through toRefreshMain.
                                    if (resetPhoneIds.size() > 0) {
                                        EventBus.getDefault().post(new Event.RefreshMainDevice());
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            });
                    // The token refresh is fired next to the request on every run that had devices
                    // to query, whether or not the request succeeds.
                    TokensManager.getInstance().toRefreshToken();
                }
            }
            // Reschedules itself every 60000 ms whether the body ran or was skipped.
            handler.postDelayed(heartSeRunnable, 60000);
        }
    };

    /**
     * Polls the newest message every 600000 ms, only when the last cloud product is
     * CloudProduct.TAOXIN, and then reschedules itself.
     */
    private Runnable noticeRunnable = new Runnable() {
        @Override
        public void run() {
            if (UserManager.getInstance().getLastCloudProduct() == CloudProduct.TAOXIN) {
                mHttpTask.startTask(HttpManager.getInstance().getMsgListType(1, 1, 3),
                        new Consumer<MsgListRespInfo>() {
                            @Override
                            public void accept(MsgListRespInfo msgListRespInfo) throws Exception {
                                // Only the first message is used. It is stored in PreManager and
                                // announced twice: once as a new notice and once as a
                                // message-count event that carries it.
                                if (msgListRespInfo != null && !Util.isCollectionEmpty(msgListRespInfo.MsgData) && msgListRespInfo.MsgData.get(0) != null) {
                                    PreManager.getInstance().setNoticeMsg(msgListRespInfo.MsgData.get(0));
                                    EventBus.getDefault().post(new Event.RefreshNewNotice(msgListRespInfo.MsgData.get(0)));
                                    MLog.e("showMsgCount", "eventbus显示弹窗消息1");
                                    EventBus.getDefault().post(new Event.toShowMsgCount(false, true, msgListRespInfo.MsgData.get(0)));
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
            }
            handler.postDelayed(noticeRunnable, 600000);
        }
    };

    /**
     * Passes restart or reset to the view and records the command value as the device's job-state
     * time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRestartOrResetEvent(Event.toRestartOrResetEvent toRestartOrResetEvent) {
        if (toRestartOrResetEvent != null && toRestartOrResetEvent.userMobileDevice != null && mView != null) {
            mView.toRestartOrResetEvent(toRestartOrResetEvent.userMobileDevice, toRestartOrResetEvent.CommandCfg);
            ErrorManager.getInstance().saveJobStateTime(toRestartOrResetEvent.userMobileDevice.DeviceOrderID, toRestartOrResetEvent.CommandCfg);
        }
    }

    /**
     * Sends command 4 for one device. On success it sets JobState to 6 and reposts that state, so
     * the heartbeat set and the list item update.
     */
    @Override
    public void toReset(UserMobileDevice userMobileDevice) {
        mView.showWait();
        CommandInfo info = new CommandInfo();
        info.MobileDeviceIDs = new ArrayList<>();
        info.MobileDeviceIDs.add(userMobileDevice.MobileDeviceInfo.MobileDeviceID);
        info.DeviceOrderIDs = new ArrayList<>();
        info.DeviceOrderIDs.add(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
        // MobileDeviceIDs and DeviceOrderIDs are parallel one-item lists taken from the same
        // MobileDeviceInfo.
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(4, info),
                new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo resInfo) throws Exception {
                        mView.dismissWait();
                        userMobileDevice.MobileDeviceInfo.JobState = 6;
                        userMobileDevice.isOpenFunction = false;
                        EventBus.getDefault().post(new Event.toAddHeartPhoneIds(userMobileDevice.MobileDeviceInfo, 6));
                        MLog.d("恢复出场设置");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dismissWait();
                    }
                });
    }

    /**
     * Same flow as toReset, but with command 3 and resulting JobState 3.
     */
    @Override
    public void toRestart(UserMobileDevice userMobileDevice) {
        mView.showWait();
        CommandInfo info = new CommandInfo();
        info.MobileDeviceIDs = new ArrayList<>();
        info.MobileDeviceIDs.add(userMobileDevice.MobileDeviceInfo.MobileDeviceID);
        info.DeviceOrderIDs = new ArrayList<>();
        info.DeviceOrderIDs.add(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(3, info),
                new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo resInfo) throws Exception {
                        mView.dismissWait();
                        userMobileDevice.MobileDeviceInfo.JobState = 3;
                        userMobileDevice.isOpenFunction = false;
                        EventBus.getDefault().post(new Event.toAddHeartPhoneIds(userMobileDevice.MobileDeviceInfo, 3));
                        MLog.d("重启");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dismissWait();
                        MLog.d("重启失败");
                    }
                });
    }

    /**
     * Sends command 3 for a device known by order ID only. A loading dialog is shown on the top
     * activity when there is one still running.
     */
    @Override
    public void toRestoreCloudRealDevice(long deviceOrderId) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity != null && !activity.isFinishing()) {
            LoadingDialogManager.getInstance().showLoading(activity);
        }
        CommandInfo info = new CommandInfo();
        info.MobileDeviceIDs = new ArrayList<>();
        info.DeviceOrderIDs = new ArrayList<>();
        info.DeviceOrderIDs.add(deviceOrderId);
        // If the device is not in the cached list, the request still goes out with an empty
        // MobileDeviceIDs list, and the local state update is skipped.
        UserMobileDevice device = findDeviceByOrderId(deviceOrderId);
        if (device != null && device.MobileDeviceInfo != null) {
            info.MobileDeviceIDs.add(device.MobileDeviceInfo.MobileDeviceID);
        }
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(3, info),
                new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo resInfo) throws Exception {
                        LoadingDialogManager.getInstance().dismissLoading();
                        if (resInfo != null) {
                            if (device != null && device.MobileDeviceInfo != null) {
                                device.MobileDeviceInfo.JobState = 3;
                                device.isOpenFunction = false;
                                EventBus.getDefault().post(new Event.toAddHeartPhoneIds(device.MobileDeviceInfo, 3));
                            }
                            // A non-null response also reloads the whole list, whether or not a
                            // local device was found.
                            EventBus.getDefault().post(new Event.RefreshMainDevice());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LoadingDialogManager.getInstance().dismissLoading();
                    }
                });
    }

    /**
     * Opens the renew web page configured under page ID 1012 with the device's order and model
     * IDs. If the device is unknown, only the given order ID is sent; a blank URL shows a toast
     * and stops.
     */
    @Override
    public void toRenewCloudRealDevice(long deviceOrderId) {
        UserMobileDevice device = findDeviceByOrderId(deviceOrderId);
        WebViewReqInfo reqInfoInfo = new WebViewReqInfo();
        if (device != null) {
            reqInfoInfo.DeviceOrderID = device.DeviceOrderID;
            reqInfoInfo.ModelID = device.ModelID;
        } else {
            reqInfoInfo.DeviceOrderID = deviceOrderId;
        }
        String url = PreManager.getInstance().getAppOpenPageUrl(1012L);
        if (StringUtil.isBlank(url)) {
            Toaster.show(BaseApplication.context().getString(R.string.web_page_not_configured));
            return;
        }
        // The flag tells mapJsonForWeb whether the base URL already contains a '?'.
        String openUrl = url + reqInfoInfo.mapJsonForWeb(url.contains("?"));
        if (mView != null) {
            mView.toWeb(openUrl, false);
        }
    }

    /**
     * Linear scan of the shared list that matches on the info-level DeviceOrderID. It returns the
     * first match, or null.
     */
    private UserMobileDevice findDeviceByOrderId(long deviceOrderId) {
        for (UserMobileDevice device : PreDataModel.getInstance().list) {
            if (device != null && device.MobileDeviceInfo != null
                    && device.MobileDeviceInfo.DeviceOrderID == deviceOrderId) {
                return device;
            }
        }
        return null;
    }

    /**
     * True only when the activity on top of ActivityStack is a YunPhoneInfoActivity; the heartbeat
     * pauses then.
     */
    private boolean isYunPhoneInfoActivityForeground() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        return activity instanceof YunPhoneInfoActivity;
    }

    /************************换系统***********************************/
    private UserMobileDevice currentChangeSystemBean = null;

    /**
     * Remembers the device to switch systems. showSystemDlg and toChangeSystem read it later, and
     * it stays until the next such event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeSystemEvent(Event.ChangeSystemEvent changeSystemEvent){
        if(changeSystemEvent != null && changeSystemEvent.device != null){
            currentChangeSystemBean = changeSystemEvent.device;
            mView.showTwoSysNoticeDlg();
        }
    }



    /**
     * Any part of the app can post RefreshMainDevice to reload model IDs, renew data, the list and
     * the ads, but only for a logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefreshMain(Event.RefreshMainDevice refreshMainDevice){
        if (UserManager.getInstance().isLogin()){
            PreManager.getInstance().initModelIDs();
            toGetYunPhoneListWithAd();
        }
    }


    /**
     * 展示选择系统部分
     */
    @Override
    public void showSystemDlg() {
        // Nothing is shown unless a device was remembered and has a non-empty system image list.
        if (currentChangeSystemBean != null &&
                currentChangeSystemBean.DeviceSystemInfo != null &&
                !Util.isCollectionEmpty(currentChangeSystemBean.DeviceSystemInfo.DeviceSystemImageList)) {
            mView.toShowChooseSystemDlg(currentChangeSystemBean.DeviceSystemInfo.DeviceSystemImageList);
        }
    }

    /**
     * Sends command 30 with the chosen ImageSeries for the remembered device. Without one, an
     * empty DeviceOrderIDs list is sent.
     */
    @Override
    public void toChangeSystem(long ImageSeries) {
        CommandInfo info = new CommandInfo();
        List<Long> ids = new ArrayList<>();
        if (currentChangeSystemBean != null) {
            ids.add(currentChangeSystemBean.DeviceOrderID);
        }
        info.DeviceOrderIDs = new ArrayList<>();
        info.DeviceOrderIDs.addAll(ids);
        info.ImageSeries = ImageSeries;
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(30, info),
                new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo baseResInfo) throws Exception {
                        mView.dismissWait();
                        if (baseResInfo != null) {
                            Toaster.show("正在切换系统");
                            if (currentChangeSystemBean != null) {
                                // On success the device is reported with JobState 28, which queues
                                // it for the heartbeat and redraws it.
                                EventBus.getDefault().post(new Event.toAddHeartPhoneIds(currentChangeSystemBean.MobileDeviceInfo, 28));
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

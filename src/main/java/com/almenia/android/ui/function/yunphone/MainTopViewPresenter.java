/*
 * Presents one cloud phone's top bar. It holds the UserMobileDevice passed to init, answers view
 * actions by posting EventBus events, running HTTP tasks through mHttpTask or opening web pages,
 * and pushes results back to mView. It also subscribes to ping and VPN-change events, which update
 * the shared device object in place, so later calls see the new JobState and VPN config. An expiry
 * tip is fetched once, only after init has supplied a device and onViewShow has run, in either
 * order. subscribe must run before events can arrive, and unsubscribe releases that registration.
 */
package com.almenia.android.ui.function.yunphone;

import android.content.ClipboardManager;
import android.content.Context;

import com.base.statistics.StatisticsManager;
import com.evtedex.api.api.HttpManager;
import com.evtedex.rtcagent.bean.PingInfo;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.buildbean.CloseTipBean;
import com.almenia.data.bean.req.CommandInfo;
import com.almenia.data.bean.req.DeviceOrderVpnInfo;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.bean.resp.AIChatUserBean;
import com.almenia.data.bean.resp.DeviceExpireTipRespInfo;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

public class MainTopViewPresenter extends MainTopViewContract.Presenter {
    /**
     * The device this presenter acts on, set by init and changed in place by event handlers and
     * HTTP callbacks; it is null until init, and most methods then do nothing.
     */
    private UserMobileDevice userMobileDevice;
    /**
     * Expiry tip text from the last non-blank server reply, empty until one arrives;
     * addCloseDeviceOrderID uses its emptiness to choose between persisting the closed order ID
     * and only remembering it in memory.
     */
    private String Tips = "";
    /**
     * viewShown and hasRequestedExpireTip gate tryRequestExpireTip, so the expiry request is sent
     * at most once and only after the view has been shown.
     */
    private boolean viewShown = false;
    private boolean hasRequestedExpireTip = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NewMainPing(Event.NewMainPing newMainPing) {

        // Ping events carry an id of the form host:port; only the one matching this device's
        // WebRTC IP and port is shown, so pings for other devices are ignored.
        if (!StringUtil.isBlank(newMainPing.id) && userMobileDevice != null && userMobileDevice.WebRtcInfo != null)
            if (newMainPing.id.equals(userMobileDevice.WebRtcInfo.WebRtcIP + ":" + userMobileDevice.WebRtcInfo.WebRtcIPPort)) {
                // Only the average is copied into a fresh PingInfo; its other fields keep their
                // defaults.
                PingInfo pingInfo = new PingInfo();
                pingInfo.avg = newMainPing.avg;
                mView.setPingInfo(pingInfo);
            }

    }

    /**
     * 关闭续费提示
     */
    @Override
    public void addCloseDeviceOrderID() {
        if (userMobileDevice != null) {
            if (!StringUtil.isBlank(Tips)) {
                // Closed order IDs are stored under a key built from the user ID, so each account
                // keeps its own list.
                CloseTipBean closeTipBean = SharedPreUtil.jsonToClassT(BaseApplication.context(),
                        "sp_closetip_orderids" + UserManager.getInstance().getUserId(), CloseTipBean.class);
                // A missing or empty stored list is replaced by a new one holding just this order
                // ID.
                if (closeTipBean == null || Util.isCollectionEmpty(closeTipBean.DeviceOrderIDs)) {
                    closeTipBean = new CloseTipBean();
                    closeTipBean.DeviceOrderIDs = new ArrayList<>();
                    closeTipBean.DeviceOrderIDs.add(userMobileDevice.DeviceOrderID);
                } else {
                    boolean isExist = false;
                    for (Long longData : closeTipBean.DeviceOrderIDs) {
                        // The Long element is unboxed for the comparison with the primitive
                        // DeviceOrderID.
                        if (longData == userMobileDevice.DeviceOrderID) {
                            isExist = true;
                            break;
                        }
                    }
                    // An order already in the stored list is not appended again; it goes into the
                    // in-memory HasCloseRenewTipSet instead, so duplicates never grow the saved
                    // list.
                    if (isExist) {
                        CommonConstant.HasCloseRenewTipSet.add(userMobileDevice.DeviceOrderID);
                    } else {
                        closeTipBean.DeviceOrderIDs.add(userMobileDevice.DeviceOrderID);
                    }
                }
                // The bean is written back on every call that has a tip, even when nothing was
                // appended.
                SharedPreUtil.saveClass(BaseApplication.context(), "sp_closetip_orderids" + UserManager.getInstance().getUserId(), closeTipBean);
            } else {
                // With no tip text, the close is only remembered in the in-memory set and is not
                // persisted.
                CommonConstant.HasCloseRenewTipSet.add(userMobileDevice.DeviceOrderID);
            }
            // The tip is redrawn with the current text and device in both branches.
            mView.resetTip(Tips, userMobileDevice);
        }
    }

    /**
     * 更改手机设备的VPN状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeVPNState(Event.VPNChangedEvent vpnChangedEvent) {
        if (vpnChangedEvent == null) return;
        long orderID = vpnChangedEvent.DeviceOrderID;

        if (userMobileDevice == null)
            return;
        MobileDevice mobileDevice = userMobileDevice.MobileDeviceInfo;
        // Events for other order IDs, or events that arrive before MobileDeviceInfo exists, leave
        // the device untouched.
        if (mobileDevice != null && orderID == mobileDevice.DeviceOrderID) {
            mobileDevice.JobState = vpnChangedEvent.state;
            // State 22 clears the VPN config to ID 0 and an empty name; any other state adopts the
            // event's ID and name. Example: state 21 with id 7 sets UserVpnConfigID to 7.
            if (mobileDevice.JobState != 22) {
                userMobileDevice.UserVpnConfigID = vpnChangedEvent.id;
                userMobileDevice.UserVpnConfigName = vpnChangedEvent.vpnName;
            } else {

                userMobileDevice.UserVpnConfigID = 0;
                userMobileDevice.UserVpnConfigName = "";
            }
            // The view is refreshed with mode 2, and the new state is then forwarded as a
            // toAddHeartPhoneIds event.
            mView.showVPNState(2, userMobileDevice);
            MLog.d("changeVPNState " + vpnChangedEvent.state + "  " + vpnChangedEvent.DeviceOrderID);
            EventBus.getDefault().post(new Event.toAddHeartPhoneIds(mobileDevice, vpnChangedEvent.state));

        }
    }


    /**
     * Asks the server to update the job state for this single order, then resets JobState to 0 and
     * isOpenFunction to false locally. It dereferences userMobileDevice and its MobileDeviceInfo
     * directly, so callers must make sure both exist, as toFixTaskOrRestart does.
     */
    private void toFixTask() {
        List<Long> list = new ArrayList<>();
        list.add(userMobileDevice.DeviceOrderID);
        Consumer<BaseWrapperResInfo> consumer = new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                mView.dismissWait();
                // The local reset mirrors the server update, so getHealthState and isEnableFunc
                // see 0 at once, and the heartbeat event carries the same state.
                userMobileDevice.MobileDeviceInfo.JobState = 0;
                userMobileDevice.isOpenFunction = false;
                EventBus.getDefault().post(new Event.toAddHeartPhoneIds(userMobileDevice.MobileDeviceInfo, 0));
                MLog.d("修改任务状态成功");

            }
        };
        mHttpTask.startTask(HttpManager.getInstance().UpdateMobileDeviceJobState(list), consumer, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failure only closes the wait indicator; local state stays as it was.
                mView.dismissWait();
                MLog.d("修改任务状态睡觉");
            }
        });
    }

    /**
     * 收集数据
     */
    @Override
    public void collectData(String eventName) {
        StatisticsManager.getInstance().toCollectUserData(eventName);
    }


    /**
     * 复制ID
     */
    @Override
    public void copyID(Context context) {
        if (userMobileDevice != null) {
            // The order ID, not the device name, is put on the clipboard as a decimal string.
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(userMobileDevice.DeviceOrderID + "");
            Toaster.show(context.getResources().getString(R.string.copy_clipboard_success));
        }
    }

    @Override
    public int getHealthState() {
        // Returns the raw JobState, or -1 when no device or device info has been set.
        if (userMobileDevice != null && userMobileDevice.MobileDeviceInfo != null)
            return userMobileDevice.MobileDeviceInfo.JobState;
        return -1;
    }

    /**
     * 初始化
     */
    @Override
    public void init(UserMobileDevice deviceInfo) {
        // Storing the device may satisfy the second of the two conditions tryRequestExpireTip
        // waits for, so the request can fire here or in onViewShow.
        userMobileDevice = deviceInfo;
        tryRequestExpireTip();
    }

    @Override
    public boolean isAcDevice() {
        // True only when GetType equals 4; false when no device is set.
        return userMobileDevice != null && userMobileDevice.GetType == 4;
    }

    @Override
    public boolean isEnableFunc() {
        // Functions are allowed when there is no device info; when there is, any nonzero JobState
        // blocks them and shows an error toast.
        if (userMobileDevice != null && userMobileDevice.MobileDeviceInfo != null) {

            if (userMobileDevice.MobileDeviceInfo.JobState != 0) {
                Toaster.show(BaseApplication.context().getString(R.string.operation_error));
                return false;
            }
        }
        return true;

    }

    @Override
    public void onViewShow() {
        // Marks the view as shown, then retries the expiry request in case init has already
        // supplied the device.
        viewShown = true;
        tryRequestExpireTip();
    }

    /**
     * 重启
     */
    @Override
    public void restart() {
        // Restart is delegated by posting a toRestartOrResetEvent with operation type 3; nothing
        // is posted when no device is set.
        if (userMobileDevice != null) EventBus.getDefault().post(new Event.toRestartOrResetEvent(userMobileDevice, 3));

    }

    @Override
    public void subscribe() {
        // Registering with Event lets the @Subscribe handlers above receive ping and VPN events;
        // unsubscribe must undo it.
        super.subscribe();
        Event.register(this);
    }

    /**
     * 跳转购买页面
     */
    @Override
    public void toBuy() {
        WebViewReqInfo webViewReqInfo = new WebViewReqInfo();
        // The URL is the app page configured for key 1000 plus the request info from
        // mapJsonForWeb, which is told whether the base URL already contains a '?'. toBuy sends no
        // device fields.
        String url = PreManager.getInstance().getAppOpenPageUrl(1000L) + webViewReqInfo.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(1000L).contains("?"));
        mView.toBuyWeb(url);
        // Statistics collection is wrapped so that a failure there cannot affect the navigation
        // already done.
        try {
            collectData("Phone_buy");
        } catch (Exception ignored) {
        }
    }

    /**
     * 修改手机别名
     */
    @Override
    public void toChangeName() {
        // The rename is handed off as an event; collectData runs even when no device is set.
        if (userMobileDevice != null) EventBus.getDefault().post(new Event.ChangeNameEvent(userMobileDevice));
        collectData("Phone_modifyName");
    }

    /**
     * 修复任务或重启
     */
    @Override
    public void toFixTaskOrRestart() {
        if (userMobileDevice != null && userMobileDevice.MobileDeviceInfo != null) {
            // Job states -1, 14 and 15 choose between fixing the task and restarting by
            // HealthState: 1 calls toFixTask, anything else calls restart. Example: job 14 with
            // HealthState 2 restarts.
            int job = userMobileDevice.MobileDeviceInfo.JobState;
            if (job == -1 || job == 14 || job == 15) {
                MobileDevice mobileDevice = userMobileDevice.MobileDeviceInfo;
                if (mobileDevice.HealthState == 1) {
                    toFixTask();
                } else {
                    restart();
                }
            } else if (job == 1001) {
                // 取消AI购买，修改操作状态为0
                mHttpTask.startTask(HttpManager.getInstance().CancelAIBuySearch(0L, userMobileDevice.DeviceOrderID, 1), new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                        // On success the job state is cleared locally and the device is rebound,
                        // so the view is redrawn with state 0.
                        userMobileDevice.MobileDeviceInfo.JobState = 0;
                        mView.toBindData(userMobileDevice);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
                try {
                    collectData("shopping_view_cancel");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            } else if (job == 1002) {
                // 退出AI聊天，修改操作状态为0
                mHttpTask.startTask(HttpManager.getInstance().AIChatUserManage(userMobileDevice.DeviceOrderID, 4, "", 0L), new Consumer<AIChatUserBean>() {
                    @Override
                    public void accept(AIChatUserBean baseWrapperResInfo) throws Exception {
                        // Unlike the 1001 branch, this callback checks MobileDeviceInfo again
                        // before clearing the state.
                        if(userMobileDevice.MobileDeviceInfo!=null) {
                            userMobileDevice.MobileDeviceInfo.JobState = 0;
                            mView.toBindData(userMobileDevice);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
            } else {
                // Every other job state falls back to a plain restart.
                restart();
            }
        }
    }

    /**
     * 重连VPN
     */
    @Override
    public void toReconnectVPN() {
        // One DeviceOrderVpnInfo is always sent; without device info it goes out with its default
        // field values.
        CommandInfo commandInfo = new CommandInfo();
        List<DeviceOrderVpnInfo> list = new ArrayList<>();
        DeviceOrderVpnInfo vpnInfo = new DeviceOrderVpnInfo();
        if (userMobileDevice != null) {
            MobileDevice mobileDevice = userMobileDevice.MobileDeviceInfo;
            if (mobileDevice != null) {
                vpnInfo.DeviceOrderID = mobileDevice.DeviceOrderID;
                vpnInfo.UserVpnConfigID = userMobileDevice.UserVpnConfigID;
            }
        }
        list.add(vpnInfo);
        commandInfo.SetDeviceOrderVpn = list;
        Consumer<BaseWrapperResInfo> consumer = new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                MLog.d("启动vpn");
                // Code 0 posts a VPNChangedEvent with state 21 for this order, the event type
                // changeVPNState handles; any other code, or a transport error, shows VPN state 0.
                if (baseWrapperResInfo.Code == 0) {
                    if (userMobileDevice != null && userMobileDevice.MobileDeviceInfo != null)
                        Event.post(new Event.VPNChangedEvent(userMobileDevice.UserVpnConfigID, userMobileDevice.UserVpnConfigName, userMobileDevice.MobileDeviceInfo.DeviceOrderID, 21));
                } else {
                    if (mView != null && userMobileDevice != null) {
                        mView.showVPNState(0, userMobileDevice);
                    }
                }
            }
        };

        // Command 21 is sent over the command channel with the single-entry VPN list built above.
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(21, commandInfo), consumer, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (mView != null && userMobileDevice != null) {
                    mView.showVPNState(0, userMobileDevice);
                }
            }
        });
    }

    /**
     * 跳转续费页面
     */
    @Override
    public void toRenew() {
        WebViewReqInfo webViewReqInfo = new WebViewReqInfo();
        if (userMobileDevice != null) {
            webViewReqInfo.DeviceOrderID = userMobileDevice.DeviceOrderID;
            webViewReqInfo.ModelID = userMobileDevice.ModelID;
        }
        // Uses the same URL scheme as toBuy with page key 1001, now carrying the order ID and
        // model ID when a device is set; the result opens through toBuyWeb2.
        String url = PreManager.getInstance().getAppOpenPageUrl(1001L) + webViewReqInfo.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(1001L).contains("?"));
        mView.toBuyWeb2(url);
        try {
            collectData("Phone_renew");
        } catch (Exception ignored) {
        }
    }

    /**
     * 跳转升级页面
     */
    @Override
    public void toUpdate() {
        WebViewReqInfo webViewReqInfo = new WebViewReqInfo();
        if (userMobileDevice != null) webViewReqInfo.DeviceOrderID = userMobileDevice.DeviceOrderID;
        // Page key 1006 carries only the order ID, opens through toBuyWeb and collects no
        // statistics.
        String url = PreManager.getInstance().getAppOpenPageUrl(1006L) + webViewReqInfo.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(1006L).contains("?"));
        mView.toBuyWeb(url);

    }

    private void tryRequestExpireTip() {
        // No device, or a nonpositive order ID, skips the request without using up the one-shot
        // flag, so a later init can still trigger it.
        if (userMobileDevice == null || userMobileDevice.DeviceOrderID <= 0) {
            return;
        }
        if (!viewShown || hasRequestedExpireTip) {
            return;
        }
        // The flag is set before sending, so a failed request is not retried by this presenter.
        hasRequestedExpireTip = true;
        mHttpTask.startTask(HttpManager.getInstance().DeviceExpireTip(userMobileDevice.DeviceOrderID), new Consumer<DeviceExpireTipRespInfo>() {
            @Override
            public void accept(DeviceExpireTipRespInfo deviceExpireTipRespInfo) throws Exception {
                // A blank reply keeps the previous Tips, and the view is still reset with it.
                if (deviceExpireTipRespInfo != null && !StringUtil.isBlank(deviceExpireTipRespInfo.Tips)) {
                    Tips = deviceExpireTipRespInfo.Tips;
                }
                if (mView != null) {
                    mView.resetTip(Tips, userMobileDevice);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // 请求失败时不做处理
            }
        });
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Drops the Event registration made in subscribe, so no further handlers run on this
        // presenter.
        Event.unregister(this);
    }
}

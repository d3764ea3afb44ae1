/*
 * Presents one device card: it binds a TxAdDeviceBuildBean, subscribes to screen-capture frames
 * and a renew countdown for its device order, and passes images, VPN state and renew time to
 * mView. bindData releases the previous order's capture and renew listener before registering for
 * the new bean, and unsubscribe releases them again. subscribe and unsubscribe also add and remove
 * this object on the event bus, so updateScrencap, locationFinish and changeVPNState run on the
 * main thread. Device commands go through mHttpTask to HttpManager's command channel, and on
 * success update JobState and post toAddHeartPhoneIds. Renew, buy and support pages are built from
 * PreManager page URLs plus a WebViewReqInfo query.
 */
package com.almenia.android.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.base.cmd.connect.client.CmdClinetSimpleCallBack;
import com.base.cmd.connect.client.CmdClinetSimpleModel;
import com.base.cmd.data.CmdWrapModel;
import com.base.statistics.StatisticsManager;
import com.blankj.utilcode.util.ThreadUtils;
import com.evtedex.api.api.HttpManager;
import com.evtedex.rtcagent.utils.AgentUtils;
import com.evtedex.utils.BitmapUtil;
import com.evtedex.utils.RandomUtils;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.model.LessTimeListener;
import com.almenia.android.model.RenewActManager;
import com.almenia.android.model.screencap.ScreenCapCallBack;
import com.almenia.android.model.screencap.ScreencapManager;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.buildbean.TxAdDeviceBuildBean;
import com.almenia.data.bean.req.CommandInfo;
import com.almenia.data.bean.req.DeviceOrderVpnInfo;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.bean.resp.GetUserDeviceResponse;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.DeviceHelp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

public class TxSimpleItemViewPresenter extends TxSimpleItemViewContract.Presenter {
    /**
     * Set only by updateVPNState while a view is attached, true when the reported state is 1, and
     * read back by isVPNConnect.
     */
    private boolean isVpnConnect = false;
    /**
     * Last saleId delivered to lessTimeListener, stored even when the renew time is zeroed;
     * toRenew sends it as SalesID and it stays 0 until the first callback.
     */
    private long SaleId = 0;
    /**
     * A single callback instance is registered with ScreencapManager, so bindData can pass this
     * same object to unregisterIfOwner to prove ownership.
     */
    private ScreenCapCallBack mScreenCapCallBack = new ScreenCapCallBack() {
        @Override
        public void image(String base64) {
            // Decodes a base64 frame into a Bitmap only to check its orientation; the view
            // receives bytes, and any exception is printed and the frame dropped.
            try {
                // A null or empty frame is ignored and the previous cover stays.
                if (TextUtils.isEmpty(base64))
                    return;
                byte[] bm = null;
                // bm holds the original encoded bytes and is what the view receives unless the
                // frame has to be rotated.
                bm = Base64.decode(base64, Base64.NO_WRAP);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bm, 0, bm.length);
                // Bytes that BitmapFactory cannot decode produce no cover update.
                if (bitmap == null) {
                    return;
                }
                // landscape frames are rotated to portrait
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    // A 1280x720 frame becomes 720x1280 and is re-encoded at quality 50, replacing
                    // bm; the rotated copy is recycled once its bytes are taken.
                    Bitmap rotated = BitmapUtil.adjustPhotoRotation(bitmap, 90);
                    bm = BitmapUtil.getBitmapByte(rotated, 50);
                    rotated.recycle();
                }
                // The original bitmap is recycled only after showCover, because the view was given
                // bytes and never holds this bitmap.
                if (mView != null)
                    mView.showCover(bm);
                if (bitmap != null)
                    bitmap.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void imageFile(String imagePath) {
            // File-based frames are forwarded as a path with no decoding.
            if (mView != null)
                mView.showCover(imagePath);
        }

        @Override
        public void updateVPNState(int state) {
            MLog.d("updateVPNState", "updateVPNState:" + state);
            if (mView != null) {
                // isVpnConnect is updated before the job-state check, so isVPNConnect reports the
                // new state even when the indicator is left unchanged.
                isVpnConnect = state == 1;
                int jobState = 0;
                if (mItemBean != null
                        && mItemBean.userMobileDevice != null
                        && mItemBean.userMobileDevice.MobileDeviceInfo != null)
                    jobState = mItemBean.userMobileDevice.MobileDeviceInfo.JobState;
                // While JobState is 21 or 22, values that changeVPNState copies from a
                // VPNChangedEvent, the reported state is not shown on the view.
                if (jobState == 22 || jobState == 21)
                    return;
                mView.showVPNState(state);
            }
        }
    };


    /**
     * Needs a bound bean with MobileDeviceInfo, and otherwise does nothing; capture is keyed by
     * the DeviceOrderID string, the same key getCurrentPath returns.
     */
    private void registerScreencap() {
        if (mItemBean == null)
            return;
        if (mItemBean.userMobileDevice == null)
            return;
        MobileDevice mobileDevice = mItemBean.userMobileDevice.MobileDeviceInfo;
        if (mobileDevice == null)
            return;
        // Message URLs and proxy settings for capture come from the device record.
        AgentInfo agentInfo = AgentUtils.getMsgAgentInfo(mobileDevice);

        String id = String.valueOf(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID);
        ScreencapManager.getInstance()
                .register(id, agentInfo, mScreenCapCallBack, true);


    }

    /**
     * Removes the capture for the bound order without an owner check, unlike the unregisterIfOwner
     * call in bindData.
     */
    private void unregisterScreencap() {
        if (mItemBean != null && mItemBean.userMobileDevice != null && mItemBean.userMobileDevice.MobileDeviceInfo != null)
            ScreencapManager.getInstance()
                    .unregister(String.valueOf(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID));
    }


    @Override
    public void init() {

    }

    /**
     * The currently bound item, replaced only in bindData; toChangeResolution and toReconnectVPN
     * read its nested MobileDeviceInfo directly, so they expect a fully bound item.
     */
    private TxAdDeviceBuildBean mItemBean;


    /**
     * Added per DeviceOrderID in bindData, only when RenewActManager has a renew act for that
     * order, and removed on rebind and unsubscribe.
     */
    private LessTimeListener lessTimeListener = new LessTimeListener() {
        @Override
        public void time(long hour, boolean isEnd, long saleId) {
            // The sale id is kept before the close check so toRenew can still send it after the
            // user has closed the renew prompt.
            SaleId = saleId;
            // With no bound item, or when UserCloseRenewID has recorded this order as closed, the
            // view is always given setRenewTime(0, false) instead of the real hour.
            if (mItemBean == null
                    || mItemBean.userMobileDevice == null
                    || RenewActManager.getInstance()
                    .hasUserClose(mItemBean.userMobileDevice.DeviceOrderID)) {
                if (mView != null) {
                    mView.setRenewTime(0, false);
                }
                return;
            }
            if (mView != null) {
                mView.setRenewTime(hour, isEnd);
            }
        }
    };

    @Override
    public boolean IsDesktopPreview() {
        // An unbound item counts as not a desktop preview, so bindData with a null bean still
        // calls registerScreencap, which returns early.
        if (mItemBean == null || mItemBean.userMobileDevice == null)
            return false;
        return mItemBean.userMobileDevice.IsDesktopPreview;
    }

    @Override
    public boolean isVPNConnect() {
        return isVpnConnect;
    }

    @Override
    @Deprecated
    public void toChangeName(UserMobileDevice info, String name) {

    }

    @Override
    public void UserCloseRenewID() {
        if (mItemBean == null || mItemBean.userMobileDevice == null)
            return;
        RenewActManager.getInstance().addUserCloseID(mItemBean.userMobileDevice.DeviceOrderID);
    }

    @Override
    @Deprecated
    public void toChangeMobile(UserMobileDevice info) {

    }


    @Override
    public void bindData(TxAdDeviceBuildBean bean) {
        // The old order's capture and renew listener are released only while this item still owns
        // them.
        if (mItemBean != null && mItemBean.userMobileDevice != null && mItemBean.userMobileDevice.MobileDeviceInfo != null)
            ScreencapManager.getInstance().unregisterIfOwner(
                    String.valueOf(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID), mScreenCapCallBack);
        // The renew listener is removed using the old order id, before mItemBean is overwritten.
        if (mItemBean != null && mItemBean.userMobileDevice != null)
            RenewActManager.getInstance().removeIDListener(mItemBean.userMobileDevice.DeviceOrderID, lessTimeListener);
        // The old bean must be released before this assignment, because the unregister calls above
        // build their keys from it.
        mItemBean = bean;
        // Desktop-preview items get no capture; toShowFullScreen shows the model's desk icon for
        // them instead.
        if (!IsDesktopPreview()) registerScreencap();
        if (mItemBean != null && mItemBean.userMobileDevice != null
                && lessTimeListener != null) {
            // A renew act that starts after binding is not picked up until the next bindData.
            if (RenewActManager.getInstance()
                    .hasRenewAct(mItemBean.userMobileDevice.DeviceOrderID))
                RenewActManager.getInstance()
                        .addIDListener(mItemBean.userMobileDevice.DeviceOrderID,
                                lessTimeListener);

        }
    }

    @Override
    public void toRestart(UserMobileDevice info) {
        mView.showWait();
        CommandInfo commandInfo = new CommandInfo();
        commandInfo.MobileDevices = new ArrayList<>();
        commandInfo.MobileDevices.add(info.MobileDeviceInfo.MobileDeviceID);
        commandInfo.DeviceOrderIDs = new ArrayList<>();
        commandInfo.DeviceOrderIDs.add(info.MobileDeviceInfo.DeviceOrderID);
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(3, commandInfo), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo resp) throws Exception {
                mView.dismissWait();
                info.MobileDeviceInfo.JobState = 3;
                info.isOpenFunction = false;
                EventBus.getDefault().post(new Event.toAddHeartPhoneIds(info.MobileDeviceInfo, 3));
                MLog.d("重启");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.dismissWait();
                MLog.d("重启失败");
            }
        });
        // The statistic is recorded as soon as the request starts, whatever its outcome.
        collectData("Phone_use_restart");
    }

    @Override
    public void toScreenLock(UserMobileDevice info) {
        if (info == null)
            return;
        MobileDevice mobileDevice = info.MobileDeviceInfo;
        if (mobileDevice == null)
            return;
        AgentInfo agentInfo = AgentUtils.getMsgAgentInfo(mobileDevice);
        CmdClinetSimpleModel model = new CmdClinetSimpleModel();
        model.req(agentInfo.getMsgUrl(), agentInfo.getLocalMsgUrl()
                , agentInfo.isProxy(), CmdWrapModel.createCmdWrapReqInfoForStr(100057), new CmdClinetSimpleCallBack() {
            @Override
            public void success(String id, String message) {
                if ("0".equals(message))
                    mView.goInSetScreenPwd();
                else if ("3".equals(message))
                    mView.showToast(BaseApplication.context().getString(R.string.screen_lock_need_restart));
                else {
                    mView.showToast(BaseApplication.context().getString(R.string.phone_screen_locked));
                    // Capture is re-registered after 200 ms on the UI thread for the bound item,
                    // not for the info argument.
                    ThreadUtils.runOnUiThreadDelayed(() -> registerScreencap(), 200);
                }
            }

            @Override
            public void error(String id, String errorCode) {
            }

            @Override
            public void close(String errorCode) {
            }
        });
    }

    @Override
    public void collectData(String eventId) {
        StatisticsManager.getInstance().toCollectUserData(eventId);
    }

    @Override
    public String getCurrentPath() {
        if (mItemBean == null
                || mItemBean.userMobileDevice == null
        || mItemBean.userMobileDevice.MobileDeviceInfo == null)
            return "";
        return String.valueOf(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID);
    }

    @Override
    public void toGetNewUserEvent(AdInfo ad) {
        // Sends the ad's JumpUrl; success shows the event dialog and posts RefreshMainDevice so
        // the device list reloads, and errors are ignored.
        mHttpTask.startTask(HttpManager.getInstance()
                        .getNewUserEvent(ad.JumpUrl), new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                        mView.showGetNewEventDlg();
                        EventBus.getDefault().post(new Event.RefreshMainDevice());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }
        );
    }

    @Override
    public void toChangeResolution(PhonereSolutionconfigs ra) {
        // Uses the bound item rather than an argument, and sends the same command code 3 as
        // toRestart with IsUpdateResolution set and the chosen ResolutionId.
        CommandInfo commandInfo = new CommandInfo();
        commandInfo.MobileDevices = new ArrayList<>();
        commandInfo.MobileDevices.add(mItemBean.userMobileDevice.MobileDeviceInfo.MobileDeviceID);
        commandInfo.DeviceOrderIDs = new ArrayList<>();
        commandInfo.DeviceOrderIDs.add(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID);
        commandInfo.IsUpdateResolution = true;
        commandInfo.ResolutionId =ra.ResolutionId;
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(3, commandInfo), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo resp) throws Exception {
                // Success marks JobState 3 like a restart; the dialog is closed on both success
                // and failure.
                mItemBean.userMobileDevice.MobileDeviceInfo.JobState = 3;
                mView.toCloseDlg();
                EventBus.getDefault().post(new Event.toAddHeartPhoneIds(mItemBean.userMobileDevice.MobileDeviceInfo, 3));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.toCloseDlg();
            }
        });

    }


    @Override
    public void toReset(UserMobileDevice info) {
        // Same flow as toRestart but with command code 4, and success sets JobState 6 and posts 6.
        mView.showWait();
        CommandInfo commandInfo = new CommandInfo();
        commandInfo.MobileDevices = new ArrayList<>();
        commandInfo.MobileDevices.add(info.MobileDeviceInfo.MobileDeviceID);
        commandInfo.DeviceOrderIDs = new ArrayList<>();
        commandInfo.DeviceOrderIDs.add(info.MobileDeviceInfo.DeviceOrderID);
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(4, commandInfo), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo resp) throws Exception {
                mView.dismissWait();
                info.MobileDeviceInfo.JobState = 6;
                info.isOpenFunction = false;
                EventBus.getDefault().post(new Event.toAddHeartPhoneIds(info.MobileDeviceInfo, 6));
                MLog.d("恢复出场设置");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.dismissWait();

            }
        });
         collectData("Phone_use_reset");
    }

    @Override
    public void toReconnectVPN() {
        // Sends command 21 with a single SetDeviceOrderVpn entry pairing the bound order id with
        // the item's current UserVpnConfigID.
        CommandInfo commandInfo = new CommandInfo();
        List<DeviceOrderVpnInfo> vpnInfos = new ArrayList<>();
        DeviceOrderVpnInfo info = new DeviceOrderVpnInfo();
        info.DeviceOrderID = mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID;
        info.UserVpnConfigID = mItemBean.userMobileDevice.UserVpnConfigID;
        vpnInfos.add(info);
        commandInfo.SetDeviceOrderVpn = vpnInfos;
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(21, commandInfo), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo resp) throws Exception {
                MLog.d("启动vpn");
                // Code 0 posts a VPNChangedEvent with state 21; changeVPNState then sets JobState
                // to 21 for this order, and updateVPNState stops overwriting the indicator. Any
                // other code or a network error shows state 0.
                if (resp.Code == 0)
                    Event.post(new Event.VPNChangedEvent(mItemBean.userMobileDevice.UserVpnConfigID,
                            mItemBean.userMobileDevice.UserVpnConfigName,
                            mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID, 21));
                else
                    mView.showVPNState(0);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showVPNState(0);

            }
        });
    }

    @Override
    public void toRenew() {
        // Without a bound item the request info carries only its default fields; SalesID comes
        // from the last renew callback.
        WebViewReqInfo webViewReqInfo = new WebViewReqInfo();
        if (mItemBean != null && mItemBean.userMobileDevice != null) {
            webViewReqInfo.DeviceOrderID = mItemBean.userMobileDevice.DeviceOrderID;
            webViewReqInfo.ModelID = mItemBean.userMobileDevice.ModelID;
            webViewReqInfo.SalesID = SaleId;
        }
        // Page 1001's base URL is looked up twice: once for the prefix and once to tell
        // mapJsonForWeb whether it already contains "?".
        String url = PreManager.getInstance()
                .getAppOpenPageUrl(1001L) +
                webViewReqInfo.mapJsonForWeb(PreManager.getInstance()
                        .getAppOpenPageUrl(1001L).contains("?"));
        mView.toBuyWeb(url);
    }


    @Override
    public void toVPNSet(long DeviceOrderID) {
        // Fetches fresh data for the one order id and opens VPN settings with the first returned
        // phone; an empty or null list only dismisses the wait dialog.
        List<Long> ids = new ArrayList();
        ids.add(DeviceOrderID);
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance()
                        .GetUserDevice(ids), new Consumer<GetUserDeviceResponse>() {
                    @Override
                    public void accept(GetUserDeviceResponse getDeviceResponse) throws Exception {
                        if (mView != null)
                            mView.dismissWait();
                        if (getDeviceResponse != null
                                && getDeviceResponse.UserPhones != null
                                && getDeviceResponse.UserPhones.size() > 0) {
                            UserMobileDevice mobileDevice = getDeviceResponse.UserPhones.get(0);
                            mView.toVPNSet(mobileDevice);
                        }
                    }
                }
                , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null)
                            mView.dismissWait();
                    }
                });
    }

    @Override
    public void toShowFullScreen() {
        // Opens full screen only when DeviceHelp.noJob passes for the device, otherwise shows the
        // error toast; any exception is printed and nothing opens.
        try {
            if (mItemBean.userMobileDevice != null && mItemBean.userMobileDevice.MobileDeviceInfo != null)
                if (DeviceHelp.noJob(mItemBean.userMobileDevice.MobileDeviceInfo)) {
                    // Non-preview items show the last captured image, preview items show the
                    // model's desk icon, and width and height always come from ScreencapManager
                    // for the order id.
                    mView.showFullScreen(mItemBean.userMobileDevice,
                            !IsDesktopPreview(),
                            !IsDesktopPreview()
                                    ? ScreencapManager
                                    .getInstance()
                                    .getImage(String.valueOf(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID))
                                    : PreManager.getInstance().getModelIDDeskIcon(mItemBean.userMobileDevice.ModelID),
                            ScreencapManager
                                    .getInstance()
                                    .getImageWidth(String.valueOf(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID)),
                            ScreencapManager
                                    .getInstance()
                                    .getImageHeight(String.valueOf(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID)));
                } else
                    Toaster.show(BaseApplication.context().getResources().getString(R.string.phone_error_tip));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateScrencap(Event.UpdateScrencap updateScrencap) {
        if (updateScrencap == null)
            return;
        long DeviceOrderID = updateScrencap.DeviceOrderID;
        if (mItemBean == null || mItemBean.userMobileDevice == null)
            return;
        MobileDevice mobileDevice = mItemBean.userMobileDevice.MobileDeviceInfo;
        if (mobileDevice != null) {
            if (DeviceOrderID == mobileDevice.DeviceOrderID) {
                String id = String.valueOf(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                AgentInfo agentInfo = AgentUtils.getMsgAgentInfo(mobileDevice);
                ScreencapManager.getInstance()
                        .register(id, agentInfo, mScreenCapCallBack, true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locationFinish(Event.LocationFinish locationFinish) {
        if (mView != null)
            mView.dismissWait();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeVPNState(Event.VPNChangedEvent vpnChangedEvent) {
        if (vpnChangedEvent == null)
            return;
        long DeviceOrderID = vpnChangedEvent.DeviceOrderID;
        if (mItemBean == null || mItemBean.userMobileDevice == null)
            return;
        MobileDevice mobileDevice = mItemBean.userMobileDevice.MobileDeviceInfo;
        if (mobileDevice != null) {
            if (DeviceOrderID == mobileDevice.DeviceOrderID) {
                mobileDevice.JobState = vpnChangedEvent.state;
                if (mobileDevice.JobState == 22) {
                    mItemBean.userMobileDevice.UserVpnConfigID = 0;
                    mItemBean.userMobileDevice.UserVpnConfigName = "";
                } else {
                    mItemBean.userMobileDevice.UserVpnConfigID = vpnChangedEvent.id;
                    mItemBean.userMobileDevice.UserVpnConfigName = vpnChangedEvent.vpnName;
                }
                // The view always shows state 2 here, and the new job state is then posted in
                // toAddHeartPhoneIds.
                mView.showVPNState(2);
                MLog.d("changeVPNState " + vpnChangedEvent.state + "  " + vpnChangedEvent.DeviceOrderID);
                Event.post(new Event.toAddHeartPhoneIds(mobileDevice, vpnChangedEvent.state));

            }
        }
    }

    @Override
    public void toCustomService() {
        WebViewReqInfo webViewReqInfo = new WebViewReqInfo();
        int id = RandomUtils.getNum(2001, 2010);
        String url = PreManager.getInstance()
                .getAppOpenPageUrl(id) +
                webViewReqInfo.mapJsonForWeb(PreManager.getInstance()
                        .getAppOpenPageUrl(id).contains("?"));
        mView.toCustomService(url);
    }

    @Override
    public void toBuy() {
        try {
            StatisticsManager.getInstance().toCollectUserData("Phone_add");
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebViewReqInfo webViewReqInfo = new WebViewReqInfo();
        String url = PreManager.getInstance()
                .getAppOpenPageUrl(1000L) +
                webViewReqInfo.mapJsonForWeb(PreManager.getInstance()
                        .getAppOpenPageUrl(1000L).contains("?"));
        mView.toBuyWeb(url);
    }


    @Override
    public void subscribe() {
        // Event-bus registration follows the base subscribe so the subscriber methods start
        // receiving events.
        super.subscribe();
        Event.register(this);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        Event.unregister(this);
        // Screen capture registered in bindData, toScreenLock or updateScrencap and the renew
        // listener added in bindData are released here, after event delivery stops, and by
        // bindData before a rebind.
        unregisterScreencap();
        // Removes the renew listener for the still-bound order; mItemBean is kept, so a later
        // bindData releases the same order again.
        if (mItemBean != null && mItemBean.userMobileDevice != null)
            RenewActManager.getInstance().removeIDListener(mItemBean.userMobileDevice.DeviceOrderID, lessTimeListener);
    }

}

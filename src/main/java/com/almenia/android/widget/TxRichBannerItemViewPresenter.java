/*
 * Drives one banner item that shows a cloud phone, identified by its DeviceOrderID. bindData swaps
 * the bound item: it releases the old order's screenshot stream and renew countdown, then attaches
 * new ones. Screenshot callbacks decode frames and turn landscape frames upright before handing
 * them to the view. They also report VPN state, which changeVPNState can hold on its loading
 * display. User actions go out as HTTP command-channel requests or direct agent commands.
 * Successful restarts and VPN changes post Event.toAddHeartPhoneIds. subscribe and unsubscribe
 * must bracket the item's life, so the @Subscribe handlers and the screenshot stream stop with it.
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
import com.lib.base.application.BaseApplication;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.model.LessTimeListener;
import com.almenia.android.model.RenewActManager;
import com.almenia.android.model.screencap.ScreenCapCallBack;
import com.almenia.android.model.screencap.ScreencapManager;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseReqInfo;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

public class TxRichBannerItemViewPresenter extends TxRichBannerItemViewContract.Presenter {

    /**
     * The bound item, replaced only by bindData and null before the first bind. Many actions read
     * userMobileDevice.MobileDeviceInfo from it without null checks, so they need a bound item
     * with device info.
     */
    private TxAdDeviceBuildBean mItemBean;
    /**
     * Set only by the screen-capture callback, and true only when it reports state 1.
     */
    private boolean isVpnConnect=false;

    /**
     * Holds the listenerID from the latest renew countdown tick. It is sent as SalesID by toRenew
     * and stays 0 until a tick arrives.
     */
    private long SaleId = 0;

    /**
     * Returns false when the item, its userMobileDevice or its MobileDeviceInfo is null. Otherwise
     * it asks PreManager using the userMobileDevice ModelID and ModelName.
     */
    private boolean isT30()
    {
        if(mItemBean != null && mItemBean.userMobileDevice != null && mItemBean.userMobileDevice.MobileDeviceInfo!= null )
        {
            return PreManager.getInstance().isT30(mItemBean.userMobileDevice.ModelID,mItemBean.userMobileDevice.ModelName);
        }
        return false;
    }

    /**
     * Attached per DeviceOrderID in bindData. Each tick records listenerID first, so SaleId
     * updates even when the countdown is hidden.
     */
    private LessTimeListener lessTimeListener = new LessTimeListener() {
        @Override
        public void time(long l, boolean b, long listenerID) {
            SaleId = listenerID;
            // If the item is unbound or the user closed the renew prompt for this order, the view
            // gets (0, false) instead of the tick's values.
            if (mItemBean == null || mItemBean.userMobileDevice == null || RenewActManager.getInstance().hasUserClose(mItemBean.userMobileDevice.DeviceOrderID)) {
                if (mView != null) {
                    mView.setRenewTime(0, false);
                }
                return;
            }
            if (mView != null) {
                mView.setRenewTime(l, b);
            }

        }
    };

    @Override
    public void subscribe() {
        super.subscribe();
        // Pairs with Event.unregister in unsubscribe.
        Event.register(this);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        Event.unregister(this);
        // Stops this item's screenshot stream and renew countdown along with event delivery.
        unregisterScreencap();
        // Removal uses userMobileDevice.DeviceOrderID, the same key bindData adds the listener
        // under.
        if(mItemBean != null && mItemBean.userMobileDevice != null) {
            RenewActManager.getInstance().removeIDListener(mItemBean.userMobileDevice.DeviceOrderID, lessTimeListener);
        }
    }


    /**
     * Deprecated and left as a no-op.
     */
    @Override
    @Deprecated
    public void toChangeMobile(UserMobileDevice userMobileDevice) {
    }

    @Override
    public void toRestart(UserMobileDevice userMobileDevice) {
        // Sends command code 3 for a single device and order. It needs a non-null
        // MobileDeviceInfo, and both the success and error paths dismiss the wait dialog.
        mView.showWait();
        CommandInfo commandInfo = new CommandInfo();
        commandInfo.MobileDevices = new ArrayList<>();
        commandInfo.DeviceOrderIDs = new ArrayList<>();
        commandInfo.MobileDevices.add(userMobileDevice.MobileDeviceInfo.MobileDeviceID);
        commandInfo.DeviceOrderIDs.add(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(3, commandInfo),
        new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo userReqCommands) throws Exception {
                mView.dismissWait();
                // The local device is marked JobState 3 with functions closed before the heartbeat
                // event is posted, so receivers see the updated state.
                userMobileDevice.MobileDeviceInfo.JobState = 3;
                userMobileDevice.isOpenFunction = false;
                EventBus.getDefault().post(new Event.toAddHeartPhoneIds(userMobileDevice.MobileDeviceInfo,3));
            }
        },
        new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.dismissWait();
            }
        });

        // Recorded as soon as the request starts, whatever its outcome.
        collectData("Phone_use_restart");
    }

    @Override
    public void toReconnectVPN() {
        // Sends command code 21 with one entry that pairs this order with its current
        // UserVpnConfigID. It reads the bound item without null checks.
        CommandInfo commandInfo = new CommandInfo();
        List<DeviceOrderVpnInfo> vpnInfos = new ArrayList<>();
        DeviceOrderVpnInfo deviceOrderVpnInfo = new DeviceOrderVpnInfo();
        deviceOrderVpnInfo.DeviceOrderID = mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID;
        deviceOrderVpnInfo.UserVpnConfigID= mItemBean.userMobileDevice.UserVpnConfigID;
        vpnInfos.add(deviceOrderVpnInfo);
        commandInfo.SetDeviceOrderVpn = vpnInfos;
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(21, commandInfo),
        new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                MLog.d("启动vpn");
                // Code 0 rebroadcasts a VPNChangedEvent with state 21, which changeVPNState picks
                // up for the matching order. Any other code, or a request error, resets the view
                // to VPN state 0.
                if (baseWrapperResInfo.Code == 0 ) {
                    Event.post(new Event.VPNChangedEvent(mItemBean.userMobileDevice.UserVpnConfigID,mItemBean.userMobileDevice.UserVpnConfigName, mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID, 21));
                }else{
                    mView.showVPNState(0);
                }
            }
        },
        new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showVPNState(0);
            }
        });
    }

    @Override
    public void init() {

    }


    @Override
    public void bindData(TxAdDeviceBuildBean itemBean) {
        // The old order's capture and renew listener are released before a rebind, while this
        // item still owns them.
        if(mItemBean != null && mItemBean.userMobileDevice != null && mItemBean.userMobileDevice.MobileDeviceInfo != null) {
            ScreencapManager.getInstance().unregisterIfOwner(String.valueOf(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID), mScreenCapCallBack);
        }
        if(mItemBean != null && mItemBean.userMobileDevice != null) {
            RenewActManager.getInstance().removeIDListener(mItemBean.userMobileDevice.DeviceOrderID, lessTimeListener);
        }
        // The old order's bindings are released first because they are keyed by the previous
        // bean's IDs.
        this.mItemBean = itemBean;
        // Desktop-preview items get no screenshot stream. The check reads the newly assigned bean.
        if(!IsDesktopPreview()) {
            registerScreencap();
        }
        if (mItemBean != null && mItemBean.userMobileDevice != null && lessTimeListener != null) {
            //本云机有在线的有限时间的充值活动 则注册监听
            if (RenewActManager.getInstance().hasRenewAct(mItemBean.userMobileDevice.DeviceOrderID)) {
                RenewActManager.getInstance().addIDListener(mItemBean.userMobileDevice.DeviceOrderID, lessTimeListener);
            }
        }
    }

    /**
     * 用户点击了关闭续费弹窗
     */
    @Override
    public void UserCloseRenewID() {
        if(mItemBean!=null && mItemBean.userMobileDevice != null) {
            // After this, each tick for the order goes through lessTimeListener's early branch and
            // resets the view's renew time to 0.
            RenewActManager.getInstance().addUserCloseID(mItemBean.userMobileDevice.DeviceOrderID);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locationFinish(Event.LocationFinish event)
    {
        // Dismisses the wait dialog for any LocationFinish event; the event is not filtered by
        // device.
        if (mView != null) {
            mView.dismissWait();
        }
    }


    /**
     * 收到VPN状态变化通知
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeVPNState(Event.VPNChangedEvent vpnChanged) {
        // Each link is null-checked, and events for other orders fall through the ID comparison
        // without effect.
        if(vpnChanged == null)
        {
            return;
        }
        long id = vpnChanged.DeviceOrderID;
        if(mItemBean==null)
        {
            return;
        }
        if(mItemBean.userMobileDevice == null)
        {
            return;
        }
        MobileDevice mobileDevice = mItemBean.userMobileDevice.MobileDeviceInfo;
        if(mobileDevice == null) {
            return ;
        }

        if(id == mobileDevice.DeviceOrderID)
        {
            mobileDevice.JobState = vpnChanged.state;
            // JobState takes the event's state. State 22 clears the VPN config to 0 and "". Any
            // other state, such as 21 from toReconnectVPN, copies the event's id and vpnName.
            if(vpnChanged.state == 22) {
                mItemBean.userMobileDevice.UserVpnConfigID = 0L;
                mItemBean.userMobileDevice.UserVpnConfigName = "";
            }else{
                mItemBean.userMobileDevice.UserVpnConfigID = vpnChanged.id;
                mItemBean.userMobileDevice.UserVpnConfigName = vpnChanged.vpnName;
            }
            // Shows loading state 2, then posts the heartbeat event with the new state. mView is
            // not null-checked here.
            mView.showVPNState(2);
            MLog.d("changeVPNState "+vpnChanged.state+"  "+vpnChanged.DeviceOrderID);
            Event.post(new Event.toAddHeartPhoneIds(mobileDevice,vpnChanged.state));
            return;
        }
    }




    /**
     * 收到更新截图通知，重新注册截图
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateScrencap(Event.UpdateScrencap vpnChanged) {
        if(vpnChanged == null)
        {
            return;
        }
        // Re-registers with the same key and callback as registerScreencap. Unlike bindData and
        // PreShot, it does not check IsDesktopPreview.
        long id = vpnChanged.DeviceOrderID;
        if(mItemBean==null)
        {
            return;
        }
        if(mItemBean.userMobileDevice == null)
        {
            return;
        }
        MobileDevice mobileDevice = mItemBean.userMobileDevice.MobileDeviceInfo;
        if(mobileDevice == null) {
            return ;
        }

        if(id == mobileDevice.DeviceOrderID)
        {
            String key = String.valueOf(mobileDevice.DeviceOrderID);
            AgentInfo msgSvrInfo = AgentUtils.getMsgAgentInfo(mobileDevice);
            ScreencapManager.getInstance().register(key,msgSvrInfo, mScreenCapCallBack, true);
            return;
        }

    }





    /**
     * 进入vpn页面改变vpn
     * @param id
     */
    @Override
    public void toVPNSet(long id) {
        // Fetches a fresh record for the given order ID instead of using the bound item.
        List<Long> deviceOrderIDs = new ArrayList<>();
        deviceOrderIDs.add(id);
        mView.showWait();

        mHttpTask.startTask(HttpManager.getInstance().GetUserDevice(deviceOrderIDs),
        new Consumer<GetUserDeviceResponse>() {
            @Override
            public void accept(GetUserDeviceResponse getUserDeviceResponse) throws Exception {
                if(mView != null) {
                    mView.dismissWait();
                }
                // A null or empty UserPhones list returns without opening the VPN page; only the
                // first entry is used.
                if(getUserDeviceResponse==null || getUserDeviceResponse.UserPhones==null || getUserDeviceResponse.UserPhones.size() <= 0 )
                {
                    return;
                }
                UserMobileDevice userMobileDevice = getUserDeviceResponse.UserPhones.get(0);
                // Unlike dismissWait above, this view call is not null-checked.
                mView.toVPNSet(userMobileDevice);
            }
        },
        new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(mView != null) {
                    mView.dismissWait();
                }
            }
        });
    }

    @Override
    public void startLoadingVpn() {
        // Uses the same loading value 2 that changeVPNState shows.
        mView.showVPNState(2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PreShot(Event.PreShot shot) {
        // The event carries no device ID, so every subscribed item reacts. True re-registers
        // non-preview items and false stops the stream.
        if (shot.isShot) {
            if(!IsDesktopPreview()) {
                registerScreencap();
            }
        }else{
            unregisterScreencap();
        }
    }
    @Override
    public boolean isVpnConnect() {
        return isVpnConnect;
    }






    /**
     * One instance per presenter. bindData uses it as the owner identity, so an order's stream is
     * released only while this callback still owns it.
     */
    private ScreenCapCallBack mScreenCapCallBack = new ScreenCapCallBack() {
        @Override
        public void image(String imageData) {
            try {
                if (TextUtils.isEmpty(imageData)) {
                    return;
                }
                // Bytes that do not decode to an image give a null bitmap and are skipped. Any
                // exception is caught and printed.
                byte[] imageByte = Base64.decode(imageData, Base64.NO_WRAP);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
                if(bitmap == null)
                {
                    return;
                }

                // A landscape frame such as 1280x720 is rotated 90 degrees to 720x1280 and
                // recompressed at quality 50. Portrait frames keep their original decoded bytes.
                if(bitmap.getWidth() > bitmap.getHeight()) {
                    Bitmap rotated = BitmapUtil.adjustPhotoRotation(bitmap, 90);
                    imageByte = BitmapUtil.getBitmapByte(rotated, 50);
                    rotated.recycle();
                }
                if (mView != null) {
                    mView.showCover(imageByte);
                }
                // Recycled only after showCover has received the byte array, which no longer
                // depends on the bitmap.
                bitmap.recycle();
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        @Override
        public void imageFile(String path) {
            // mView is not null-checked here, unlike in image and updateVPNState.
            mView.showCover(path);
        }

        @Override
        public void updateVPNState(int state) {
            MLog.d("updateVPNState","updateVPNState:"+state);
            if(mView == null)
            {
                return;
            }
            // Runs only when a view is attached, so with no view the flag keeps its last value.
            isVpnConnect = state == 1;
            int androidState =  (mItemBean==null||mItemBean.userMobileDevice==null||mItemBean.userMobileDevice.MobileDeviceInfo==null)?0:
                    mItemBean.userMobileDevice.MobileDeviceInfo.JobState;

            // While JobState is 21 or 22, the view stays on changeVPNState's loading display. For
            // example, after toReconnectVPN succeeds (JobState 21), updateVPNState(1) sets the
            // flag but skips showVPNState.
            if(androidState != 22 && androidState != 21)
            {
                mView.showVPNState(state);
            }
        }
    };




    /**
     * The key is the decimal string of DeviceOrderID, the same form used by unregisterScreencap,
     * unregisterIfOwner and updateScrencap.
     */
    private void registerScreencap() {
        if(mItemBean==null)
        {
            return;
        }
        if(mItemBean.userMobileDevice == null)
        {
            return;
        }
        MobileDevice mobileDevice = mItemBean.userMobileDevice.MobileDeviceInfo;
        if(mobileDevice == null) {
            return ;
        }
        AgentInfo msgSvrInfo = AgentUtils.getMsgAgentInfo(mobileDevice);
        String key = String.valueOf(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID);
        ScreencapManager.getInstance().register(key,msgSvrInfo, mScreenCapCallBack, true);
    }

    /**
     * Unregisters by key alone, with no owner check, unlike the call in bindData.
     */
    private void unregisterScreencap() {
        if(mItemBean==null)
        {
            return;
        }
        if(mItemBean.userMobileDevice == null)
        {
            return;
        }
        MobileDevice mobileDevice = mItemBean.userMobileDevice.MobileDeviceInfo;
        if(mobileDevice == null) {
            return ;
        }
        ScreencapManager.getInstance().unregister(String.valueOf(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID));
    }

    @Override
    public void collectData(String type) {
        StatisticsManager.getInstance().toCollectUserData(type);
    }

    @Override
    public boolean IsDesktopPreview() {
        // False while unbound or while the device is missing.
        return mItemBean!=null && mItemBean.userMobileDevice!=null && mItemBean.userMobileDevice.IsDesktopPreview;
    }


    @Override
    public void toRenew() {
        // Opens page ID 1001. If no item is bound, the request fields keep their defaults.
        WebViewReqInfo webViewReqInfo = new WebViewReqInfo();
        if (mItemBean != null) {
            if (mItemBean.userMobileDevice != null) {
                webViewReqInfo.DeviceOrderID = mItemBean.userMobileDevice.DeviceOrderID;
                webViewReqInfo.ModelID = mItemBean.userMobileDevice.ModelID;
                webViewReqInfo.SalesID = SaleId;
            }
        }
        long jumpUrlID = 1001;
        // mapJsonForWeb is told whether the base URL already contains "?", so the appended
        // parameters join an existing query correctly.
        String url = PreManager.getInstance().getAppOpenPageUrl(jumpUrlID) + webViewReqInfo.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(jumpUrlID).contains("?"));
        mView.toBuyWeb(url);
    }

    @Override
    public void toBuy() {
        // A statistics failure is caught, so navigation still happens.
        try {
            //统计事件
            StatisticsManager.getInstance().toCollectUserData("Phone_add");
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        // Page ID 1000 with an empty request object.
        BaseReqInfo reqInfo = new WebViewReqInfo();
        long jumpUrlId = 1000;
        String url = PreManager.getInstance().getAppOpenPageUrl(jumpUrlId) + reqInfo.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(jumpUrlId).contains("?"));
        mView.toBuyWeb(url);
    }

    @Override
    public void toCustomService() {
        WebViewReqInfo reqInfo = new WebViewReqInfo();
        // Each call may open a different entry drawn from the 2001 to 2010 range given to
        // RandomUtils.getNum.
        int jumpIndex = RandomUtils.getNum(2001,2010);
        String url = PreManager.getInstance().getAppOpenPageUrl(jumpIndex) + reqInfo.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(jumpIndex).contains("?"));
        mView.toCustomService(url);
    }

    @Override
    public void toGetNewUserEvent(AdInfo adInfo) {
        // On success it shows the dialog and asks for a main device refresh. Errors are ignored.
        mHttpTask.startTask(HttpManager.getInstance().getNewUserEvent(adInfo.JumpUrl),
        new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo resp) throws Exception {
                mView.showGetNewEventDlg();
                EventBus.getDefault().post(new Event.RefreshMainDevice());
            }
        },
        new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    @Override
    public void toChangeResolution(PhonereSolutionconfigs phonereSolutionconfigs) {
        // Sends the same command code 3 as a restart, with IsUpdateResolution and the chosen
        // ResolutionId. It needs a bound item, and the dialog closes on either outcome.
        CommandInfo commandInfo = new CommandInfo();
        commandInfo.MobileDevices = new ArrayList<>();
        commandInfo.MobileDevices.add(mItemBean.userMobileDevice.MobileDeviceInfo.MobileDeviceID);
        commandInfo.DeviceOrderIDs = new ArrayList<>();
        commandInfo.DeviceOrderIDs.add(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID);
        commandInfo.IsUpdateResolution = true;
        commandInfo.ResolutionId = phonereSolutionconfigs.ResolutionId;
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(3, commandInfo), new Consumer<BaseWrapperResInfo>() {
            // Marks JobState 3 and posts the heartbeat event, as toRestart does.
            @Override
            public void accept(BaseWrapperResInfo info) throws Exception {
                mItemBean.userMobileDevice.MobileDeviceInfo.JobState = 3;
                mView.toCloseDlg();
                EventBus.getDefault().post(new Event.toAddHeartPhoneIds(mItemBean.userMobileDevice.MobileDeviceInfo,3));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.toCloseDlg();
            }
        });
    }

    @Override
    public void toScreenLock(UserMobileDevice userMobileDevice) {
        if(userMobileDevice==null)
        {
            return;
        }
        MobileDevice mobileDevice = userMobileDevice.MobileDeviceInfo;
        if(mobileDevice == null) {
            return ;
        }
        AgentInfo agentInfo = AgentUtils.getMsgAgentInfo(mobileDevice);
        CmdClinetSimpleModel cmdClinetSimpleModel = new CmdClinetSimpleModel();
        // Sends command 100057 straight to the device's message agent rather than through
        // mHttpTask.
        cmdClinetSimpleModel.req(agentInfo.getMsgUrl(),agentInfo.getLocalMsgUrl(),agentInfo.isProxy(), CmdWrapModel.createCmdWrapReqInfoForStr(100057)
      , new CmdClinetSimpleCallBack() {
            // Closing and errors are ignored, so a failed command shows nothing to the user.
            @Override
            public void close(String sn) {

            }

            @Override
            public void error(String sn, String error) {

            }

            @Override
            public void success(String sn, String resp) {
                // "0" opens screen-password setup and "3" asks for a restart. Any other reply
                // shows the locked toast and passes registerScreencap to ThreadUtils.runOnUiThreadDelayed with 200.
                if("0".equals(resp))//成功
                {
                    mView.goInSetScreenPwd();
                }else if("3".equals(resp))//需要重启
                {
                    mView.showToast(BaseApplication.context().getString(R.string.screen_lock_need_restart));
                }
                else{
                    mView.showToast(BaseApplication.context().getString(R.string.phone_screen_locked));
                    ThreadUtils.runOnUiThreadDelayed(()->{
                        registerScreencap();
                    },200);
                }
            }
        });
    }

}

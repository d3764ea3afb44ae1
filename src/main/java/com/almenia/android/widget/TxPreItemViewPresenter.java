/*
 * Drives one list item that previews a remote device's screen and runs commands on it. bindData
 * releases the previous screen capture registration, stores the item and registers this
 * presenter's single callback with the shared ScreencapManager under the device order id. Frames
 * arrive as Base64 text or as a file path; each is checked against the registered id, landscape
 * frames are rotated, and the result goes to the view. Command methods send HTTP or agent requests
 * and, on success, write the new JobState into the bound item and post it on EventBus. Between
 * subscribe and unsubscribe, bus events for VPN state and capture re-registration update the same
 * item.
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
import com.almenia.android.model.screencap.ScreenCapCallBack;
import com.almenia.android.model.screencap.ScreencapManager;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.req.CommandInfo;
import com.almenia.data.bean.req.DeviceOrderVpnInfo;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.bean.resp.AIChatUserBean;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.bean.resp.GetUserDeviceResponse;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.DeviceHelp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Most command methods read mItemBean and mView without null checks, so they expect bindData and
 * view attachment to have happened first.
 */
public class TxPreItemViewPresenter extends TxPreItemViewContract.Presenter {

    private static final String FRAME_TAG = "截图归属";
    /**
     * Side of the square thumbnail used for the gray fingerprint: 16 x 16 gives 256 gray values
     * per frame.
     */
    private static final int THUMB_SIZE = 16;
    /**
     * Mean absolute gray difference per thumbnail pixel, on a 0..255 scale, that a frame must
     * exceed; for example a summed difference of 1280 over 256 pixels gives 5.0, which passes.
     */
    private static final float FRAME_DIFF_THRESHOLD = 4f;

    /**
     * The item currently shown, replaced on each bindData; several command methods and callbacks
     * write its JobState in place.
     */
    private UserMobileDevice mItemBean;
    /**
     * Written only by the capture callback's updateVPNState and read by isVPNConnect.
     */
    private boolean isVpnConnect = false;
    //当前控件所注册的设备id
    private String mRegisteredDeviceId;
    /**
     * Fingerprint of the last frame shouldShowFrame let through; null makes the next frame pass
     * unconditionally.
     */
    private int[] mLastGray;
    //记录上一次截图设备,设备切换后的第一张无条件展示
    private String mFrameDeviceKey;
    private String mLastImageFilePath; //上一次展示过图片的路径
    private long mLastImageFileModified; //上一次展示过图片的文件修改时间

    /**
     * One instance for the presenter's lifetime, because the same object passed to register is
     * what unregisterIfOwner compares against to decide whether this presenter still owns a key.
     */
    private ScreenCapCallBack mScreenCapCallBack = new ScreenCapCallBack() {

        @Override
        public void image(String imageBytes) {
            try {
                if (TextUtils.isEmpty(imageBytes)) {
                    return;
                }
                //不是当前控件的帧直接丢弃，截图单例下重绑时旧订阅仍可能收到帧，defense in depth
                if (!isFrameOfCurrentDevice(null)) {
                    MLog.d(FRAME_TAG, "drop image, current=" + getCurrentDeviceId()
                            + " registered=" + mRegisteredDeviceId);
                    return;
                }
                // A malformed Base64 string makes decode throw IllegalArgumentException, which the
                // catch below swallows, so the frame is simply dropped.
                byte[] data = Base64.decode(imageBytes, Base64.NO_WRAP);
                // decodeByteArray returns null for bytes that are not a supported image format,
                // hence the check that follows.
                Bitmap bitmapImage = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmapImage == null) {
                    return;
                }
                MLog.d("截图aaa", "imageorderid=>" +
                        (mItemBean != null ? mItemBean.DeviceOrderID : "") +
                        "==>image");
                dispatchFrame(bitmapImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void imageFile(String imageFilePath) {
            MLog.d("截图aaa", "imageFileorderid=>" +
                    (mItemBean != null ? mItemBean.DeviceOrderID : "") +
                    "==>imageFilePath" + imageFilePath);
            if (mView == null || TextUtils.isEmpty(imageFilePath)) {
                return;
            }
            // File frames carry their own device id in the file name, so a frame from another
            // device is rejected even when the registration still matches.
            if (!isFrameOfCurrentDevice(parseDeviceIdFromPath(imageFilePath))) {
                MLog.d(FRAME_TAG, "drop imageFile, current=" + getCurrentDeviceId()
                        + " registered=" + mRegisteredDeviceId + " path=" + imageFilePath);
                return;
            }
            try {
                File file = new File(imageFilePath);
                // A missing file records 0 here, but decodeFile then returns null and the method
                // returns before anything is stored.
                long mod = file.exists() ? file.lastModified() : 0;
                Bitmap bitmapImage = BitmapFactory.decodeFile(imageFilePath);
                if (bitmapImage == null) {
                    return;
                }
                // The path and time are recorded only after a successful decode.
                mLastImageFilePath = imageFilePath;
                mLastImageFileModified = mod;
                dispatchFrame(bitmapImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void updateVPNState(int vpnState) {
            //只处理当前控件绑定设备的vpn状态，防误
            if (!isFrameOfCurrentDevice(null)) {
                return;
            }
            if (mView != null) {
                // Only a reported value of 1 counts as connected; every other value sets the flag
                // to false.
                isVpnConnect = vpnState == 1;
                // Falls back to 0 when the item or its device info is absent, so the state checks
                // below treat the device as having no special state.
                int jobState = mItemBean != null && mItemBean.MobileDeviceInfo != null ? mItemBean.MobileDeviceInfo.JobState : 0;

                MLog.d("updateVPNState", "updateVPNState:" + vpnState + "  jobState:" + jobState);
                // For JobState 21 or 22 the reported VPN state is not shown at all; changeVPNState
                // posts those states and sets the view itself.
                if (jobState != 22 && jobState != 21) {
                    // States 27 and 6 make the view receive -1 instead of the reported state.
                    if (isHideVPN(jobState)) {
                        //隐藏vpn部分
                        mView.showVPNState(-1);
                    } else {
                        mView.showVPNState(vpnState);
                    }
                }
            }
        }
    };

    @Override
    public void init() {

    }


    @Override
    public void subscribe() {
        super.subscribe();
        // Registration lets the two @Subscribe methods below receive bus events; unsubscribe
        // undoes it.
        Event.register(this);
    }

    @Override
    public void bindData(UserMobileDevice data) {
        //绑定新设备前先释放旧设备的截图注册，防回收复用时串数据
        releasePreviousDevice(data);
        // Release runs first and compares the incoming key with the old registration, so rebinding
        // the same device keeps its subscription and only a different device is unregistered.
        mItemBean = data;
        // Desktop preview items never register for capture frames.
        if (!IsDesktopPreview()) {
            registerScreencap();
        }
    }

    @Override
    public void registerScreencap() {
        if (mItemBean == null) {
            return;
        }
        MobileDevice mobileDevice = mItemBean.MobileDeviceInfo;
        if (mobileDevice == null) {
            return;
        }
        AgentInfo agentInfo = AgentUtils.getMsgAgentInfo(mobileDevice);
        // The id is stored before register so that a frame delivered at once already passes
        // isFrameOfCurrentDevice.
        mRegisteredDeviceId = String.valueOf(mItemBean.MobileDeviceInfo.DeviceOrderID);
        ScreencapManager.getInstance().register(String.valueOf(mItemBean.MobileDeviceInfo.DeviceOrderID), agentInfo, mScreenCapCallBack, true);
    }

    @Override
    public void unregisterScreencap() {
        //用注册当时记录的设备id反注册，防绑定换了设备后注销的是新设备
        String key = mRegisteredDeviceId != null ? mRegisteredDeviceId : getCurrentDeviceId();
        // The key is null only when nothing was registered and no device is bound, in which case
        // there is nothing to release.
        if (key != null) {
            //只注销自己注册过的，防回收复用的新控件误删新设备的订阅
            ScreencapManager.getInstance().unregisterIfOwner(key, mScreenCapCallBack);
        }
        // Clearing the id makes every later frame or VPN callback fail the ownership check, even
        // one already in flight.
        mRegisteredDeviceId = null;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        Event.unregister(this);
        // Event bus registration is removed before the capture subscription, so an UpdateScrencap
        // event cannot re-register after this point.
        unregisterScreencap();
    }

    @Override
    public void collectData(String key) {
        StatisticsManager.getInstance().toCollectUserData(key);
    }

    @Override
    public boolean IsDesktopPreview() {
        //桌面展示
        return mItemBean != null && mItemBean.MobileDeviceInfo != null && mItemBean.IsDesktopPreview;
    }

    /**更新唯一标识
     */
    @Override
    public String getCurrentPath() {
        // Same key as getCurrentDeviceId, but returns an empty string instead of null when
        // unbound.
        if (mItemBean != null && mItemBean.MobileDeviceInfo != null) {
            return String.valueOf(mItemBean.MobileDeviceInfo.DeviceOrderID);
        }
        return "";
    }

    @Override
    public void toShowFullScreen() {
        try {
            if (mItemBean == null || mItemBean.MobileDeviceInfo == null) {
                return;
            }

            // Full screen opens only when DeviceHelp.noJob accepts the device; the cached image
            // and its width and height come from ScreencapManager under the same order-id key used
            // for registration.
            if (DeviceHelp.noJob(mItemBean.MobileDeviceInfo)) {
                mView.showFullScreen(mItemBean,
                        ScreencapManager.getInstance().getImage(String.valueOf(mItemBean.MobileDeviceInfo.DeviceOrderID)),
                        ScreencapManager.getInstance().getImageWidth(String.valueOf(mItemBean.MobileDeviceInfo.DeviceOrderID)),
                        ScreencapManager.getInstance().getImageHeight(String.valueOf(mItemBean.MobileDeviceInfo.DeviceOrderID)));
            } else {
                String content = BaseApplication.context().getResources().getString(R.string.phone_error_tip);
                Toaster.show(content);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void toScreenLock(UserMobileDevice mItemBean) {
        if (mItemBean == null) {
            return;
        }
        MobileDevice mobileDevice = mItemBean.MobileDeviceInfo;
        if (mobileDevice == null) {
            return;
        }
        AgentInfo agentInfo = AgentUtils.getMsgAgentInfo(mobileDevice);

        CmdClinetSimpleModel cmdClinetSimpleModel = new CmdClinetSimpleModel();
        // Sends command 100057 over the agent's message channel; close and error are ignored, so a
        // failed request gives no feedback.
        cmdClinetSimpleModel.req(agentInfo.getMsgUrl(), agentInfo.getLocalMsgUrl(), agentInfo.isProxy(), CmdWrapModel.createCmdWrapReqInfoForStr(100057), new CmdClinetSimpleCallBack() {
            @Override
            public void success(String requestId, String resp) {
                // A reply of "0" opens password setup and "3" shows a restart hint; any other
                // reply shows the locked message and re-registers capture for the bound item 200
                // ms later on the UI thread.
                if ("0".equals(resp)) {
                    mView.goInSetScreenPwd();
                } else if ("3".equals(resp)) {
                    mView.showToast(BaseApplication.context().getString(R.string.screen_lock_need_restart));
                } else {
                    mView.showToast(BaseApplication.context().getString(R.string.phone_screen_locked));
                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        registerScreencap();
                    }, 200L);
                }

            }

            @Override
            public void close(String requestId) {

            }

            @Override
            public void error(String requestId, String e) {

            }
        });
    }


    @Override
    public void toReconnectVPN() {
        CommandInfo commandInfo = new CommandInfo();
        List<DeviceOrderVpnInfo> setDeviceOrderVpnList = new ArrayList<>();
        DeviceOrderVpnInfo deviceOrderVpnInfo = new DeviceOrderVpnInfo();
        // Expects a bound item whose MobileDeviceInfo is set.
        deviceOrderVpnInfo.DeviceOrderID = mItemBean.MobileDeviceInfo.DeviceOrderID;
        deviceOrderVpnInfo.UserVpnConfigID = mItemBean.UserVpnConfigID;
        setDeviceOrderVpnList.add(deviceOrderVpnInfo);
        commandInfo.SetDeviceOrderVpn = setDeviceOrderVpnList;
        // Command channel type 21 carries a single order id and VPN config pair; a response with
        // Code 0 posts a VPNChangedEvent with state 21, which changeVPNState then applies to the
        // matching presenter.
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(21, commandInfo), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {

                MLog.d("启动vpn");
                if (baseWrapperResInfo.Code == 0) {
                    //发送vpnstate
                    Event.post(new Event.VPNChangedEvent(mItemBean.UserVpnConfigID, mItemBean.UserVpnConfigName, mItemBean.MobileDeviceInfo.DeviceOrderID, 21));
                } else {
                    // Any non-zero Code, like a transport error, shows VPN state 0.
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
    @Deprecated
    public void toChangeName(UserMobileDevice mItemBean, String newName) {
    }

    @Override
    public void toChangeResolution(PhonereSolutionconfigs data) {
        CommandInfo commandInfo = new CommandInfo();
        commandInfo.MobileDevices = new ArrayList<>();
        // Resolution change uses command type 3, the same type as a restart, with
        // IsUpdateResolution and ResolutionId added.
        commandInfo.MobileDevices.add(mItemBean.MobileDeviceInfo.MobileDeviceID);

        commandInfo.DeviceOrderIDs = new ArrayList<>();
        commandInfo.DeviceOrderIDs.add(mItemBean.MobileDeviceInfo.DeviceOrderID);

        //分辨率修改 标识
        commandInfo.IsUpdateResolution = true;
        //分辨率id
        commandInfo.ResolutionId = data.ResolutionId;


        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(3, commandInfo), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) {
                // On a delivered response the local JobState becomes 3 and the same state is
                // broadcast, whatever Code the response holds.
                mItemBean.MobileDeviceInfo.JobState = 3;
                // The dialog is closed on both success and error.
                mView.toCloseDlg();

                EventBus.getDefault().post(new Event.toAddHeartPhoneIds(mItemBean.MobileDeviceInfo, 3));

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                mView.toCloseDlg();
            }
        });

    }

    @Override
    public void toBuy() {
        try {
            // A statistics failure is swallowed so that the navigation below still runs.
            StatisticsManager.getInstance().toCollectUserData("Phone_add");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //跳转到购买页面
        BaseReqInfo getInfo = new WebViewReqInfo();
        // Page id 1000 is looked up twice; mapJsonForWeb is told whether that URL already contains
        // a '?', and its result is appended to the URL.
        String finalUrl = PreManager.getInstance().getAppOpenPageUrl(1000) + getInfo.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(1000).contains("?"));
        mView.toBuyWeb(finalUrl);
    }

    @Override
    public void toCustomService() {
        //跳转到客服页面
        BaseReqInfo getInfo = new WebViewReqInfo();
        // A page id is drawn from RandomUtils.getNum(2001, 2010), and the same id is used for both
        // lookups so the '?' test matches the URL that gets extended.
        int num = RandomUtils.getNum(2001, 2010);
        String finalUrl = PreManager.getInstance().getAppOpenPageUrl(num) + getInfo.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(num).contains("?"));
        mView.toCustomService(finalUrl);
    }

    @Override
    public void toRenew() {
        //跳转到续费页面
        BaseReqInfo getInfo = new WebViewReqInfo();
        // Same flow as toBuy with page id 1001, opened through the same toBuyWeb view call.
        String finalUrl = PreManager.getInstance().getAppOpenPageUrl(1001) + getInfo.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(1001).contains("?"));
        mView.toBuyWeb(finalUrl);
    }

    @Override
    public void toFixTask(UserMobileDevice mItemBean) {
        // showWait is paired with dismissWait in both the success and the error handler.
        mView.showWait();
        List<Long> ids = new ArrayList<>();
        ids.add(mItemBean.DeviceOrderID);
        mHttpTask.startTask(HttpManager.getInstance().UpdateMobileDeviceJobState(ids), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) {
                mView.dismissWait();
                // On success the job state returns to 0 and isOpenFunction is switched off before
                // the new state is broadcast.
                mItemBean.MobileDeviceInfo.JobState = 0;
                mItemBean.isOpenFunction = false;
                EventBus.getDefault().post(new Event.toAddHeartPhoneIds(mItemBean.MobileDeviceInfo, 0));
                MLog.d("修改任务状态成功");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                mView.dismissWait();
                MLog.d("修改任务状态睡觉");
            }
        });
    }

    @Override
    public void toAiCancel() {
        // On success JobState is reset to 0 and the view rebinds the AI section; errors are only
        // printed.
        mHttpTask.startTask(HttpManager.getInstance().CancelAIBuySearch(0, mItemBean.DeviceOrderID, 1), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                mItemBean.MobileDeviceInfo.JobState = 0;
                mView.toBindDataAi(mItemBean);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
        // Statistics collection runs right after the request starts, without waiting for its
        // result, and any exception from it is rethrown unchecked.
        try {
            collectData("shopping_view_cancel");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void toAiManCancel() {
        if (mItemBean != null) {
            // The callback reads the field when the response arrives, so after a rebind it updates
            // whichever item is bound at that time, if any.
            mHttpTask.startTask(HttpManager.getInstance().AIChatUserManage(mItemBean.DeviceOrderID, 4, "", 0), new Consumer<AIChatUserBean>() {
                @Override
                public void accept(AIChatUserBean aiChatUserBean) throws Exception {
                    //取消AI任务
                    if (mItemBean != null && mItemBean.MobileDeviceInfo != null) {
                        mItemBean.MobileDeviceInfo.JobState = 0;
                        mView.toBindDataAi(mItemBean);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                    throwable.printStackTrace();
                }
            });
        }
    }

    @Override
    public void toAiVideoCancel() {
        if (mItemBean != null) {
            mHttpTask.startTask(HttpManager.getInstance().CancelAIImageVideo(mItemBean.DeviceOrderID), new Consumer<BaseWrapperResInfo>() {
                @Override
                public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                    if (mItemBean != null && mItemBean.MobileDeviceInfo != null) {
                        mItemBean.MobileDeviceInfo.JobState = 0;
                        mView.toBindDataAi(mItemBean);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                }
            });
        }
    }

    @Override
    @Deprecated
    public void toChangeMobile(UserMobileDevice data) {
    }

    @Override
    public void toRestart(UserMobileDevice mItemBean) {
        // Restart sends command type 3; on success the local JobState becomes 3, isOpenFunction is
        // cleared and the state is broadcast.
        mView.showWait();
        CommandInfo commandInfo = new CommandInfo();
        commandInfo.MobileDevices = new ArrayList<>();
        commandInfo.MobileDevices.add(mItemBean.MobileDeviceInfo.MobileDeviceID);
        //云机Id
        commandInfo.DeviceOrderIDs = new ArrayList<>();
        commandInfo.DeviceOrderIDs.add(mItemBean.MobileDeviceInfo.DeviceOrderID);

        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(3, commandInfo), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) {
                mView.dismissWait();
                mItemBean.MobileDeviceInfo.JobState = 3;
                mItemBean.isOpenFunction = false;
                EventBus.getDefault().post(new Event.toAddHeartPhoneIds(mItemBean.MobileDeviceInfo, 3));

                MLog.d("重启");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                mView.dismissWait();
                MLog.d("重启失败");
            }
        });
        // Collected as soon as the request starts, whether or not the restart succeeds.
        collectData("Phone_use_restart");
    }

    @Override
    public void toReset(UserMobileDevice mItemBean) {
        mView.showWait();
        CommandInfo commandInfo = new CommandInfo();
        commandInfo.MobileDevices = new ArrayList<>();
        commandInfo.MobileDevices.add(mItemBean.MobileDeviceInfo.MobileDeviceID);
        //云机Id
        commandInfo.DeviceOrderIDs = new ArrayList<>();
        commandInfo.DeviceOrderIDs.add(mItemBean.MobileDeviceInfo.DeviceOrderID);

        // Reset sends command type 4 but records JobState 6 locally; 6 is one of the states for
        // which the VPN display is hidden.
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(4, commandInfo), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) {
                mView.dismissWait();
                mItemBean.MobileDeviceInfo.JobState = 6;
                mItemBean.isOpenFunction = false;
                EventBus.getDefault().post(new Event.toAddHeartPhoneIds(mItemBean.MobileDeviceInfo, 6));

                MLog.d("恢复出场设置");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                mView.dismissWait();
            }
        });
        collectData("Phone_use_reset");
    }

    @Override
    public void toVPNSet(long deviceOrderId) {
        List<Long> ids = new ArrayList<>();
        ids.add(deviceOrderId);
        mView.showWait();
        // Fetches the user's device list for the one given order id before opening the VPN
        // settings.
        mHttpTask.startTask(HttpManager.getInstance().GetUserDevice(ids), new Consumer<GetUserDeviceResponse>() {
            @Override
            public void accept(GetUserDeviceResponse response) throws Exception {
                if (mView != null) {
                    mView.dismissWait();
                }
                // Only the first returned phone is used; a null or empty list opens nothing.
                if (response != null && response.UserPhones != null && response.UserPhones.size() > 0) {
                    mView.toVPNSet(response.UserPhones.get(0));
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateScrencap(Event.UpdateScrencap msg) {
        // Ignored unless the event targets the bound order id; the re-registration restores
        // mRegisteredDeviceId under the same key and callback, for example after
        // unregisterScreencap has cleared it.
        if (msg != null && mItemBean != null && mItemBean.MobileDeviceInfo != null && msg.DeviceOrderID == mItemBean.MobileDeviceInfo.DeviceOrderID) {
            String newKey = String.valueOf(mItemBean.MobileDeviceInfo.DeviceOrderID);
            AgentInfo agentInfo = AgentUtils.getMsgAgentInfo(mItemBean.MobileDeviceInfo);
            mRegisteredDeviceId = newKey;
            ScreencapManager.getInstance().register(newKey, agentInfo, mScreenCapCallBack, true);
        }
    }

    @Override
    public void toGetNewUserEvent(AdInfo data) {
        // On success the view shows the new-user dialog and the main device list is asked to
        // refresh; errors are ignored.
        mHttpTask.startTask(HttpManager.getInstance().getNewUserEvent(data.JumpUrl), new Consumer<BaseWrapperResInfo>() {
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
    public boolean isVPNConnect() {
        return isVpnConnect;
    }

    @Override
    public void toRefreshAll() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeVPNState(Event.VPNChangedEvent msg) {
        // Every presenter receives every event; only the one whose bound order id matches applies
        // it.
        if (msg != null) {
            long id = msg.DeviceOrderID;
            if (mItemBean == null) return;
            MobileDevice mobileDevice = mItemBean.MobileDeviceInfo;
            if (mobileDevice == null) return;
            if (id == mobileDevice.DeviceOrderID) {
                int jobState = msg.state;
                mobileDevice.JobState = jobState;
                // State 22 clears the item's VPN config to 0 and an empty name; every other state
                // copies the config id and name from the event.
                if (jobState == 22) {
                    //清空vpn配置
                    mItemBean.UserVpnConfigID = 0L;
                    mItemBean.UserVpnConfigName = "";
                } else {
                    mItemBean.UserVpnConfigID = msg.id;
                    mItemBean.UserVpnConfigName = msg.vpnName;
                }
                //状态为断开 需要改成 闪烁的状态
                mView.showVPNState(2);
                // The view always gets state 2 here, whatever the job state, and the new job state
                // is then broadcast on EventBus.
                MLog.d("changeVPNState " + msg.state + "  " + msg.DeviceOrderID);
                EventBus.getDefault().post(new Event.toAddHeartPhoneIds(mobileDevice, jobState));
            }
        }

    }

    private boolean isHideVPN(int jobState) {
        // JobState 27 and 6 are the states for which the VPN area is hidden.
        return jobState == 27 || jobState == 6;
    }

    //==== 截图单例下的归属校验相关helper ====

    //当前控件绑定的设备id，未绑定返回 null
    private String getCurrentDeviceId() {
        if (mItemBean != null && mItemBean.MobileDeviceInfo != null) {
            return String.valueOf(mItemBean.MobileDeviceInfo.DeviceOrderID);
        }
        return null;
    }

    //判断一张截图/vpn事件是否属于当前控件绑定的设备。
    //srcDeviceId: 该数据自带的设备id(文件截图路径解析得到), 无法判断时传 null
    private boolean isFrameOfCurrentDevice(String srcDeviceId) {
        String current = getCurrentDeviceId();
        // Example: bound to 42 and registered 42 passes; a path id of 7 fails; a registration
        // cleared to null fails even though 42 is still bound.
        if (current == null) {
            return false;
        }
        //源设备与当前绑定设备不一致 -> 不是本控件的帧
        if (srcDeviceId != null && !srcDeviceId.equals(current)) {
            return false;
        }
        //防止回收复用时，旧控件注销慢于新控件注册，误收旧设备的帧
        return current.equals(mRegisteredDeviceId);
    }

    //由截图文件路径解析设备id: 取最后一个 "screencap" 之后到 ".jpg" 之前的部分
    private static String parseDeviceIdFromPath(String path) {
        // Example: "a/screencap123.jpg" gives "123"; the id is compared as text, so "0123" would
        // not match an order id of 123.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        int extIdx = path.lastIndexOf(".jpg");
        // A result of 0 means ".jpg" starts the path, leaving nothing before it to search.
        if (extIdx <= 0) {
            return null;
        }
        // Searches backwards from the extension, so the last "screencap" before ".jpg" is used
        // even if an earlier directory name also contains it.
        int dirIdx = path.lastIndexOf("screencap", extIdx);
        if (dirIdx < 0) {
            return null;
        }
        String id = path.substring(dirIdx + "screencap".length(), extIdx);
        // "screencap.jpg" yields an empty id, which is returned as null so the frame is checked by
        // registration alone.
        return TextUtils.isEmpty(id) ? null : id;
    }

    private static void recycleQuiet(Bitmap bitmap) {
        // The isRecycled check lets callers pass a bitmap that may already have been recycled.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    //绑定新数据前释放旧设备的截图注册：用旧 registeredId 反注册，防回收复用时串数据
    private void releasePreviousDevice(UserMobileDevice newData) {
        String newKey = null;
        if (newData != null && newData.MobileDeviceInfo != null) {
            newKey = String.valueOf(newData.MobileDeviceInfo.DeviceOrderID);
        }
        // A null newKey, from data without device info, also releases any existing registration.
        if (mRegisteredDeviceId != null && !mRegisteredDeviceId.equals(newKey)) {
            MLog.d(FRAME_TAG, "rebind, unbind old=" + mRegisteredDeviceId + " new=" + newKey);
            ScreencapManager.getInstance().unregisterIfOwner(mRegisteredDeviceId, mScreenCapCallBack);
            mRegisteredDeviceId = null;
        }
    }

    //对帧做缩放灰度指纹，变化够大才返回 true 进入展示。
    //设备切换后的第一张帧无条件放行(记录新指纹)
    private boolean shouldShowFrame(Bitmap bitmap) {
        // When nothing is bound the stored key is kept, so the fingerprint is not reset.
        String deviceKey = mFrameDeviceKey;
        if (mItemBean != null && mItemBean.MobileDeviceInfo != null) {
            deviceKey = String.valueOf(mItemBean.MobileDeviceInfo.DeviceOrderID);
        }
        //设备切换 -> 指纹作废，新设备第一张帧无条件放行
        if (deviceKey != null && !deviceKey.equals(mFrameDeviceKey)) {
            mFrameDeviceKey = deviceKey;
            mLastGray = null;
        }
        int[] gray = grayThumb(bitmap);
        boolean pass = true;
        if (mLastGray != null) {
            long sum = 0;
            // The sum fits easily in a long: at most 256 x 255 = 65280.
            for (int i = 0; i < gray.length; i++) {
                sum += Math.abs(gray[i] - mLastGray[i]);
            }
            // Example: a summed difference of 1024 gives 4.0, which is not above the threshold, so
            // the frame is dropped; 1025 gives about 4.004 and passes.
            float diff = sum / (float) gray.length;
            //变化太小(静止画面)丢弃
            pass = diff > FRAME_DIFF_THRESHOLD;
        }
        // Dropped frames leave the baseline unchanged, so slow drift is still measured against the
        // last frame that passed.
        if (pass) {
            //只有真正展示的帧才更新指纹，避免连续微小抖动把基线拖走
            mLastGray = gray;
        }
        return pass;
    }

    //缩放到 THUMB_SIZE 并转灰度，得到缩放灰度指纹(忽略alpha)
    private static int[] grayThumb(Bitmap bitmap) {
        Bitmap small;
        // A bitmap that is already 16 x 16 is read directly and is not recycled below, because it
        // belongs to the caller.
        if (bitmap.getWidth() == THUMB_SIZE && bitmap.getHeight() == THUMB_SIZE) {
            small = bitmap;
        } else {
            small = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        }
        int[] pixels = new int[THUMB_SIZE * THUMB_SIZE];
        small.getPixels(pixels, 0, THUMB_SIZE, 0, 0, THUMB_SIZE, THUMB_SIZE);
        if (small != bitmap) {
            small.recycle();
        }
        int[] gray = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xFF;
            int g = (p >> 8) & 0xFF;
            int b = p & 0xFF;
            // Integer luma with weights 299, 587 and 114 per thousand; pure red 255 gives 76245 /
            // 1000 = 76 after truncation.
            gray[i] = (r * 299 + g * 587 + b * 114) / 1000;
        }
        return gray;
    }

    //横版转竖版后交给界面展示，异常时安全回收
    private void dispatchFrame(final Bitmap sourceBitmap) {
        // An already recycled bitmap cannot be drawn or rotated, so it is skipped.
        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            return;
        }
        Bitmap out = sourceBitmap;
        try {
            //该结果是横版就转竖版 (adjustPhotoRotation 复制出新图用完即须回收)
            if (out.getWidth() > out.getHeight()) {
                // Landscape frames are turned 90 degrees; a null result recycles the source and
                // drops the frame.
                Bitmap rotated = BitmapUtil.adjustPhotoRotation(out, 90);
                if (rotated == null) {
                    recycleQuiet(sourceBitmap);
                    return;
                }
                // The source is recycled only when the rotation returned a different bitmap, so
                // the bitmap being shown is never recycled here.
                if (rotated != out) {
                    Bitmap toRecycle = out;
                    out = rotated;
                    recycleQuiet(toRecycle);
                }
            }

            // Once handed to showCover the bitmap belongs to the view and is not recycled here;
            // without a view it is recycled immediately.
            if (mView != null) {
                mView.showCover(out);
            } else {
                recycleQuiet(out);
            }
        } catch (Exception e) {
            // On failure both bitmaps are released; the source may already have been recycled
            // after rotation, which recycleQuiet tolerates.
            recycleQuiet(out);
            if (out != sourceBitmap) {
                recycleQuiet(sourceBitmap);
            }
            e.printStackTrace();
        }
    }
}

package com.almenia.android.ui.function.yunphone;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.base.cmd.CmdAnnotation;
import com.base.cmd.connect.client.CmdClientManager;
import com.base.cmd.connect.client.CmdClientModel;
import com.base.cmd.connect.client.CmdClinetTouchCallBack;
import com.base.cmd.connect.client.CmdClinetTouchModel;
import com.base.cmd.connect.client.CmdStateRespInfo;
import com.base.cmd.connect.export.FileExportSocketManager;
import com.base.cmd.constants.CmdConstants;
import com.base.cmd.data.CmdStretchReqInfo;
import com.base.cmd.data.CmdWrapModel;
import com.base.cmd.data.export.FileExportBean;
import com.base.cmd.data.req.CmdAccelerometerReqInfo;
import com.base.cmd.data.req.CmdRoateReqInfo;
import com.base.cmd.data.req.CmdRooAppReqInfo;
import com.base.cmd.data.req.CmdScreenCapInfo;
import com.base.cmd.data.req.CmdSwitchMachineReqInfo;
import com.base.cmd.data.req.CmdTouchControlReqInfo;
import com.base.cmd.data.req.CmdTochpointInfo;
import com.base.cmd.data.req.CmdVResolutionReqInfo;
import com.base.cmd.data.resp.CmdAiSecretRespInfo;
import com.base.cmd.data.resp.CmdAppInfo;
import com.base.cmd.data.resp.CmdScanOpenInfo;
import com.base.cmd.data.resp.CmdScanRespInfo;
import com.base.statistics.StatisticsManager;
import com.base.touch.control.view.ControlSurfaceViewTextureView;
import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.ClipboardMManager;
import com.evtedex.commcon.manager.RealmManager;
import com.evtedex.commcon.manager.TokensManager;
import com.evtedex.net.http.HttpTask;
import com.evtedex.rtc.MediaCfgInfo;
import com.evtedex.rtc.MediaLogsInfo;
import com.evtedex.rtc.RtcStreamV1Model;
import com.evtedex.rtc.VideoParam;
import com.evtedex.rtcagent.RtcAgentManager;
import com.evtedex.rtcagent.utils.AgentUtils;
import com.evtedex.stream.IStream;
import com.evtedex.stream.StreamCallBack;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.datastore.AppDataStore;
import com.evtedex.utils.log.MLog;
import com.blankj.utilcode.util.AppUtils;
import com.hjq.toast.Toaster;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lib.base.application.BaseApplication;
import com.almenia.android.PreManager;
import com.almenia.android.constant.Constants;
import com.almenia.android.R;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.buildbean.ClipBoardBean;
import com.almenia.data.bean.buildbean.FpsBuildBean;
import com.almenia.data.bean.buildbean.SpClipBoardBean;
import com.almenia.data.bean.realmBean.ChangeDeviceFpsRealmBean;
import com.almenia.data.bean.realmBean.ChangeDeviceResolutionRealmBean;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.req.CommandInfo;
import com.almenia.data.bean.req.GetRemoteAssistanceRespInfo;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.bean.resp.AgentWebInfo;
import com.almenia.data.bean.resp.BitrateInfoItem;
import com.almenia.data.bean.resp.DeviceAuthToken;
import com.almenia.data.bean.resp.DeviceExtServiceInfo;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;
import com.almenia.data.bean.resp.RemoteAssistanceRespInfo;
import com.almenia.data.bean.resp.UserDeviceExtendedService;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.cfg.SpCfg;
import com.almenia.data.model.UserManager;
import com.almenia.data.router.AppServices;
import com.almenia.data.router.PipService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.touch.LayoutChangeAttacher;
import app.touch.TouchController;

/**
 * Drives the cloud phone screen over the engine: the command channel (CmdClientManager, keyed by
 * the message url "ip:port"), the touch channel (CmdClinetTouchModel on the control port), and
 * the video stream (RtcStreamV1Model rendering into a ControlSurfaceViewTextureView inside the
 * view's play container). The line (agent) is chosen per user and device order, as on the other
 * cloud phone pages; a line change or a refresh tears all three down and connects again.
 * <p>
 * Timers on the main looper: the idle countdown (no touch for IDLE_TIMEOUT_MS shows the timeout
 * dialog) and the connect timeout (no connection within CONNECT_TIMEOUT_MS shows the disconnected
 * dialog).
 */
public class YunPhoneInfoActivityPresenter extends YunPhoneInfoActivityContract.Presenter {
    private static final String TAG = "YunPhoneInfoPresenter";
    private static final long IDLE_TIMEOUT_MS = 3 * 60 * 1000L;
    private static final long CONNECT_TIMEOUT_MS = 30 * 1000L;
    private static final int FILL_MODE_FIT = 1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable idleTimeout = () -> {
        if (mView != null) {
            mView.showTimeOutDlg();
        }
    };
    private final Runnable connectTimeout = () -> {
        if (mView != null && !this.isConnected) {
            mView.disconnected();
        }
    };

    private MobileDevice mMobileDevice;
    private UserMobileDevice mUserMobileDevice;
    private long mDeviceOrderID;
    private String mPackageName;
    private int mDeviceSource;
    private long mStartExtServiceExpireTime;

    private AgentInfo mAgentInfo;
    private String mMsgUrl;
    private CmdClinetTouchModel mTouchModel;
    private IStream mStream;
    private ControlSurfaceViewTextureView mVideoView;
    private LayoutChangeAttacher mAttacher;
    private long mRequestSeq;

    private boolean isConnected;
    private boolean isCountDownStarted;
    private boolean isMute;
    private boolean isScreenLocked;
    private boolean isStretch;
    private boolean isFloatShow = true;
    private boolean isFunctionShow;
    private boolean isVirtualLandscape;
    private int mCurrRotate;
    private int mResolutionIndex;
    private int mQualityIndex;
    private int mStreamWidth;
    private int mStreamHeight;
    private int[] mLastStretch;

    private boolean isShareJoinEntry;
    private GetRemoteAssistanceRespInfo mRemoteAssistanceInfo;
    private RemoteAssistanceRespInfo mJoinInfo;
    private boolean isShareJoinMember;
    private boolean isShareJoinControl;
    private boolean isShareMainControl = true;
    private boolean isShareTrtcMute;
    private boolean isCloudPhoneSpeakerMute;
    private boolean isShareJoinMicMute;
    private boolean isShareJoinState;

    private boolean isPipDontRemind;
    private boolean isFpsTipChecked;
    private int mOpenFunction;
    private boolean isShareServiceBound;
    private List<CmdAppInfo> mRootApps = new ArrayList<>();

    // ================== entry state set by the activity before init ==================

    /**
     * The screen was opened by joining someone else's shared phone.
     */
    public void setShareJoinEntry(boolean isShareJoin) {
        this.isShareJoinEntry = isShareJoin;
        this.isShareJoinState = isShareJoin;
        this.isShareJoinMember = isShareJoin;
        this.isShareMainControl = !isShareJoin;
    }

    /**
     * The join reply (room and user of the shared session), when the screen was opened by a join.
     */
    public void RemoteAssistanceRespInfo(Parcelable info) {
        if (info instanceof RemoteAssistanceRespInfo) {
            mJoinInfo = (RemoteAssistanceRespInfo) info;
        } else if (info instanceof GetRemoteAssistanceRespInfo) {
            mRemoteAssistanceInfo = (GetRemoteAssistanceRespInfo) info;
        }
    }

    @Override
    public void setShareJoinAudioState(boolean isOriginDown, boolean shareJoinAuido) {
        this.isShareJoinMicMute = isOriginDown;
        this.isShareTrtcMute = shareJoinAuido;
    }

    // ================== life cycle ==================

    @Override
    public void subscribe() {
        super.subscribe();
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unsubscribe() {
        if (isShareJoinState && isShareJoinMember) {
            exitShareAsMember();
            isShareJoinState = false;
        } else if (isShareJoinState) {
            Event.post(new Event.ShareMasterExit(mDeviceOrderID));
            isShareJoinState = false;
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        closeMedia();
        super.unsubscribe();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onTokenFail(Event.TokenFail event) {
        if (mView != null) {
            mView.tokenFaild();
        }
    }

    /**
     * A command built elsewhere for this phone (e.g. the QR code read from a gallery picture).
     */
    @org.greenrobot.eventbus.Subscribe
    public void onCmdSend(Event.CmdSendEvent event) {
        send(event.data);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onShowBlack(Event.showBlack event) {
        if (mView != null) {
            mView.showBlack(event.isShow);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onChangeFps(Event.ChangeFps event) {
        if (mStream != null) {
            mStream.changeFps(event.fps);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onChangeBitrate(Event.changeBitrate event) {
        if (mStream != null) {
            mStream.changeBitrate(event.bitrate);
        }
    }

    @Override
    public void init(MobileDevice info, long startExtServiceExpireTime, UserMobileDevice rtcDeviceInfo) {
        mStartExtServiceExpireTime = startExtServiceExpireTime;
        init(info, rtcDeviceInfo != null ? rtcDeviceInfo.DeviceOrderID : 0, null, info != null ? info.DeviceSource : 0, rtcDeviceInfo);
    }

    @Override
    public void init(MobileDevice info, long deviceOrderID, String packageName, int deviceSource, UserMobileDevice rtcDeviceInfo) {
        mUserMobileDevice = rtcDeviceInfo;
        // The push-message entry carries a device with only DeviceSource set; the full device then
        // comes with the UserMobileDevice when there is one.
        if ((info == null || TextUtils.isEmpty(info.IP)) && rtcDeviceInfo != null && rtcDeviceInfo.MobileDeviceInfo != null) {
            info = rtcDeviceInfo.MobileDeviceInfo;
        }
        mMobileDevice = info;
        mDeviceOrderID = deviceOrderID != 0 ? deviceOrderID : (info != null ? info.DeviceOrderID : 0);
        mPackageName = packageName;
        mDeviceSource = deviceSource != 0 ? deviceSource : (info != null ? info.DeviceSource : 0);
        isMute = SharedPreUtil.getBoolean(BaseApplication.context(), "sp_device_mute" + UserManager.getInstance().getUserId(), false);
        isStretch = SharedPreUtil.getBoolean(BaseApplication.context(), "sp_stretch", false);
        initShareState();
        matchResolution();
        if (mMobileDevice == null || TextUtils.isEmpty(mMobileDevice.IP)) {
            loadDeviceAndConnect();
            return;
        }
        connect();
    }

    /**
     * A member who joined sees the sharing bar at once. For the owner, the sharing entry shows once
     * the phone's services (ServerType 10, same-screen assistance) are known (syncDeviceServices).
     */
    private void initShareState() {
        if (isShareJoinEntry) {
            // after the screen has set up its own controls
            runOnView(() -> mView.showShareAnchorControl());
            // the room (its owner and members), as the owner's start of sharing has it: taking
            // control leaves the owner without touch
            mHttpTask.startTask(HttpManager.getInstance().GetRemoteAssistance(mDeviceOrderID), info -> mRemoteAssistanceInfo = info,
                    throwable -> MLog.d(TAG, "share room " + throwable.getMessage()));
        }
    }

    /**
     * Opened by order id only (a push message): the device's addresses are asked for first.
     */
    private void loadDeviceAndConnect() {
        if (mDeviceOrderID <= 0) {
            mView.error("");
            return;
        }
        List<Long> ids = new ArrayList<>();
        ids.add(mDeviceOrderID);
        mHttpTask.startTask(HttpManager.getInstance().GetUserDevice(ids), response -> {
            if (mView == null) {
                return;
            }
            if (response == null || Util.isCollectionEmpty(response.UserPhones) || response.UserPhones.get(0).MobileDeviceInfo == null) {
                mView.error("");
                return;
            }
            mUserMobileDevice = response.UserPhones.get(0);
            mMobileDevice = mUserMobileDevice.MobileDeviceInfo;
            matchResolution();
            connect();
        }, throwable -> {
            if (mView != null) {
                mView.error(throwable.getMessage());
            }
        });
    }

    /**
     * Chooses the line, then opens the command, touch and video channels.
     */
    private void connect() {
        isConnected = false;
        // a phone that restricts capture (LimitAcionts holding 1) keeps this screen out of screenshots
        // and recordings, as the device list and the full-screen preview do
        boolean limitCapture = false;
        if (mUserMobileDevice != null && mUserMobileDevice.LimitAcionts != null) {
            for (int limit : mUserMobileDevice.LimitAcionts) {
                limitCapture |= limit == 1;
            }
        }
        mView.setFlagScure(limitCapture);
        initAgentInfo();
        mMsgUrl = AgentUtils.getMsgUrl(mMobileDevice);
        CmdClientManager.getInstance().createCmdClientModel(mMsgUrl, this, "tcp", UserManager.getInstance().getUserId());
        initTouch();
        initStream();
        syncDeviceServices();
        mHandler.removeCallbacks(connectTimeout);
        mHandler.postDelayed(connectTimeout, CONNECT_TIMEOUT_MS);
    }

    /**
     * The line is the agent the agent manager picks for this device (it follows the line the user
     * chose in the line popup); without an agent the device is reached directly. The message url
     * is the same one the screen's dialogs (clipboard, ...) look the command channel up by.
     */
    private void initAgentInfo() {
        MobileDevice mobileDevice = mMobileDevice;
        mAgentInfo = AgentUtils.getMsgAgentInfo(mobileDevice);
        AgentWebInfo agentWebInfo = RtcAgentManager.getInstance().getRtcAgentInfo(RtcAgentManager.AgentType.WebRtc, mobileDevice.WebRtcIpList);
        if (agentWebInfo == null || TextUtils.isEmpty(agentWebInfo.Ip)) {
            mAgentInfo.setWebRtcInfo(mobileDevice.WebRTCIP, mobileDevice.WebRTCPort);
        } else {
            mAgentInfo.setWebRtcInfo(agentWebInfo.Ip, mobileDevice.WebRTCPort);
        }
        MLog.d(TAG, "line " + mAgentInfo);
    }

    private String getToken() {
        DeviceAuthToken token = TokensManager.getInstance().getTokenObject(mDeviceOrderID);
        return token != null && token.AccessToken != null ? token.AccessToken : "";
    }

    private void initTouch() {
        if (mTouchModel != null) {
            mTouchModel.onDestory();
        }
        mTouchModel = new CmdClinetTouchModel();
        mTouchModel.init();
        mTouchModel.setCallBack(new CmdClinetTouchCallBack() {
            @Override
            public void connectSuccess() {
                MLog.d(TAG, "touch connected");
            }

            @Override
            public void connectError(String error) {
                MLog.d(TAG, "touch error " + error);
            }

            @Override
            public void connectClose() {
                MLog.d(TAG, "touch closed");
            }
        });
        mTouchModel.connect(mAgentInfo.getControlIP(), mAgentInfo.getControlPort());
    }

    private void initStream() {
        Context context = mView.getMyContext();
        ViewGroup playView = mView.getPlayView();
        if (context == null || playView == null) {
            return;
        }
        mVideoView = new ControlSurfaceViewTextureView(context, FILL_MODE_FIT);
        mAttacher = new LayoutChangeAttacher();
        mAttacher.attach(playView, mVideoView, new TouchController.TouchCallback() {
            @Override
            public void onTouch(int action, int pointerIndex, List<CmdTochpointInfo> points, long elapsed) {
                sendTouch(action, points, elapsed);
            }

            @Override
            public void onKey(int key) {
                YunPhoneInfoActivityPresenter.this.onKey(key);
            }
        });
        VideoParam videoParam = new VideoParam();
        videoParam.setPhoneGuid(mMobileDevice.PhoneGUID != null ? mMobileDevice.PhoneGUID : "");
        videoParam.setToken(getToken());
        videoParam.setWidth(mMobileDevice.width > 0 ? mMobileDevice.width : 720);
        videoParam.setHeight(mMobileDevice.height > 0 ? mMobileDevice.height : 1280);
        videoParam.setBitrate(PreManager.getInstance().getBitrate(mQualityIndex));
        videoParam.setRtcip(mAgentInfo.getWebRTCIP() != null ? mAgentInfo.getWebRTCIP() : "");
        mStreamWidth = videoParam.getWidth();
        mStreamHeight = videoParam.getHeight();
        String webRtcIp = mAgentInfo.getWebRTCIP();
        MediaCfgInfo cfg = new MediaCfgInfo(FILL_MODE_FIT,
                "ws://" + webRtcIp + ":" + mAgentInfo.getWebRTCPort(),
                "stun:" + webRtcIp + ":3478",
                JsonUtil.toJson(videoParam));
        mStream = new RtcStreamV1Model(context, cfg, mVideoView, new StreamCallBack() {
            @Override
            public void onReConnect(String message) {
                MLog.d(TAG, "stream reconnect " + message);
            }

            @Override
            public void onClose(String message) {
                runOnView(() -> mView.disconnected());
            }

            @Override
            public void onSuccess(String data) {
                runOnView(() -> {
                    mStream.mute(isMute);
                    mView.connectSuccess();
                    applyStretch();
                    PipService pip = AppServices.findPipService();
                    if (pip != null) {
                        pip.setEnabled(true);
                    }
                    mView.refreshPipEntry();
                });
            }

            @Override
            public void onBigConnect(String message) {
                runOnView(() -> mView.outLine());
            }

            @Override
            public void onError(String message) {
                runOnView(() -> mView.showConnectError(mMobileDevice, false));
            }

            @Override
            public void mediaLogs(MediaLogsInfo mediaLogsInfo) {
                runOnView(() -> mView.mediaLogs(mediaLogsInfo));
            }
        });
        mStream.init();
        mStream.connect();
    }

    /**
     * The device's services: its picture-in-picture service (ServerType 11) goes to the PiP
     * service, with their deadlines counted from the service's time, and the PiP entry follows;
     * an unexpired same-screen assistance service (ServerType 10) shows the sharing entry.
     */
    private void syncDeviceServices() {
        final long deviceOrderId = mDeviceOrderID;
        mHttpTask.startTask(HttpManager.getInstance().getUserExpandServices(1, Collections.singletonList(deviceOrderId), 0, 100), res -> {
            long serverSec = ReqCfg.ServerStamps / 1000L;
            if (serverSec <= 0) {
                serverSec = System.currentTimeMillis() / 1000;
            }
            long elapsed = SystemClock.elapsedRealtime();
            List<DeviceExtServiceInfo> services = new ArrayList<>();
            isShareServiceBound = false;
            if (res != null && res.UserDeviceExpandServices != null) {
                for (UserDeviceExtendedService s : res.UserDeviceExpandServices) {
                    if (s != null && s.DeviceExpandService != null && s.DeviceOrderID == deviceOrderId) {
                        s.DeviceExpandService.initializeDeadline(serverSec, elapsed);
                        services.add(s.DeviceExpandService);
                        isShareServiceBound |= s.DeviceExpandService.ServerType == 10 && s.DeviceExpandService.EndTime > serverSec;
                    }
                }
            }
            PipService pip = AppServices.findPipService();
            if (pip != null) {
                pip.updateServiceState(deviceOrderId, services);
            }
            if (mView != null) {
                mView.refreshPipEntry();
                mView.refreshScreenShareEntry();
            }
        }, throwable -> MLog.d(TAG, "services " + throwable.getMessage()));
    }

    /**
     * Lays the picture out stretched or not, as the user chose, at the stream's size.
     */
    private void applyStretch() {
        mView.setStretch(isStretch ? 0 : 1, mStreamHeight, mStreamWidth, mMobileDevice != null ? mMobileDevice.MultiMode : 0);
    }

    private void runOnView(Runnable r) {
        mHandler.post(() -> {
            if (mView != null) {
                r.run();
            }
        });
    }

    // ================== command channel ==================

    private void send(String msg) {
        if (mMsgUrl != null && !TextUtils.isEmpty(msg)) {
            CmdClientManager.getInstance().send(mMsgUrl, msg);
        }
    }

    private void sendCmd(int cmd, String data) {
        send(CmdWrapModel.createCmdWrapReqInfoForStr(cmd, data == null ? "" : data, getToken()));
    }

    private void sendTouch(int action, List<CmdTochpointInfo> points, long elapsed) {
        if (isShareJoinMember && !isShareJoinControl) {
            // A member without control only watches.
            return;
        }
        restartIdleCountDown();
        String msg = CmdWrapModel.createCmdWrapReqInfoForTouch(action, points.size(), points, elapsed, mRequestSeq++);
        if (mTouchModel != null) {
            mTouchModel.send(msg);
        }
    }

    @CmdAnnotation(cmdCode = CmdConstants.CMD_CONNECT_SUCCESS)
    public void cmdConnectSuccess(CmdStateRespInfo info, String data) {
        isConnected = true;
        mHandler.removeCallbacks(connectTimeout);
        if (mTouchModel != null) {
            // The touch channel reports itself connected by the protocol version it talks.
            mTouchModel.setServerHeart(info.version > 0 ? info.version : CmdWrapModel.version);
        }
        runOnView(() -> {
            mView.hideTips();
            showResolutions();
            startCountDown();
            if (!TextUtils.isEmpty(mPackageName)) {
                sendCmd(CmdConstants.CMD_ACTION_START_APP, mPackageName);
            }
            showFpsGoinTip();
        });
    }

    @CmdAnnotation(cmdCode = CmdConstants.CMD_CONNECT_ERROR)
    public void cmdConnectError(CmdStateRespInfo info, String data) {
        isConnected = false;
        runOnView(() -> mView.showConnectError(mMobileDevice, false));
    }

    /**
     * The phone's input method asks for the keyboard ("1") or lets it go; what is typed goes back
     * through setInputText/setInputDel.
     */
    @CmdAnnotation(cmdCode = CmdConstants.CMD_ACTION_SWITCH_IME)
    public void cmdSwitchIme(CmdStateRespInfo info, String data) {
        boolean show = data != null && ("1".equals(data.trim()) || "true".equalsIgnoreCase(data.trim()));
        runOnView(() -> mView.showPhoneKeyboard(show));
    }

    /**
     * Whether the phone shows its launcher, asked on a back press: there back leaves the screen,
     * elsewhere it goes to the phone.
     */
    @CmdAnnotation(cmdCode = CmdConstants.CMD_ACTION_TOP_IS_LAUNCHER)
    public void cmdTopIsLauncher(CmdStateRespInfo info, String data) {
        boolean launcher = data != null && ("1".equals(data.trim()) || "true".equalsIgnoreCase(data.trim()));
        runOnView(() -> mView.backKey(launcher));
    }

    @CmdAnnotation(cmdCode = CmdConstants.CMD_ACTION_CLOSE_CLIENT)
    public void cmdCloseClient(CmdStateRespInfo info, String data) {
        int type = 0;
        try {
            type = Integer.parseInt(data == null ? "0" : data.trim());
        } catch (NumberFormatException ignored) {
        }
        final int killType = type;
        runOnView(() -> {
            switch (killType) {
                case CmdConstants.CMD_KILL_TYPE_TIMEOUT:
                    mView.timeout();
                    break;
                case CmdConstants.CMD_KILL_TYPE_BACKUP:
                    mView.killBackup(mDeviceOrderID);
                    break;
                case CmdConstants.CMD_KILL_TYPE_REDUCTION:
                    mView.killreduction(mDeviceOrderID);
                    break;
                case CmdConstants.CMD_KILL_TYPE_TOKEN_FAILD:
                    mView.tokenFaild();
                    break;
                case CmdConstants.CMD_KILL_TYPE_RESTART:
                    mView.killRestart(mDeviceOrderID);
                    break;
                case CmdConstants.CMD_KILL_TYPE_RESET:
                    mView.killReset(mDeviceOrderID);
                    break;
                default:
                    mView.outLine();
                    break;
            }
        });
    }

    @CmdAnnotation(cmdCode = CmdConstants.CMD_ACTION_DEVICE_EXPRIE)
    public void cmdDeviceExpire(CmdStateRespInfo info, String data) {
        runOnView(() -> mView.deviceExpire());
    }

    /**
     * The phone asks for a picture to read a code from: the gallery picker opens.
     */
    @CmdAnnotation(cmdCode = CmdConstants.CMD_ACTION_SCAN_RESP)
    public void cmdScanSelectPic(CmdStateRespInfo info, String data) {
        runOnView(() -> mView.scanOpenSelectPic(data));
    }

    @CmdAnnotation(cmdCode = CmdConstants.CMD_ACTION_OPEN_CAMERA)
    public void cmdOpenCamera(CmdStateRespInfo info, String data) {
        CmdScanOpenInfo openInfo = JsonUtil.parsData(data, CmdScanOpenInfo.class);
        if (openInfo != null) {
            runOnView(() -> mView.showopenCamera(openInfo));
        }
    }

    @CmdAnnotation(cmdCode = CmdConstants.CMD_ACTION_GET_INSTALLED_APP_INFO)
    public void cmdInstalledApps(CmdStateRespInfo info, String data) {
        List<CmdAppInfo> apps = JsonUtil.parsListData(data, CmdAppInfo.class);
        mRootApps.clear();
        if (apps != null) {
            mRootApps.addAll(apps);
        }
        runOnView(() -> mView.showRootAppList(mRootApps));
    }

    @CmdAnnotation(cmdCode = CmdConstants.CMD_ACTION_ROOT_APP)
    public void cmdRootApp(CmdStateRespInfo info, String data) {
        if (info.isSuccess) {
            runOnView(() -> mView.rootAppSuccess());
        }
    }

    @CmdAnnotation(cmdCode = CmdConstants.CMD_ACTION_AI_SECRET_CHAT_NOTIFY)
    public void cmdAiSecretChat(CmdStateRespInfo info, String data) {
        CmdAiSecretRespInfo respInfo = JsonUtil.parsData(data, CmdAiSecretRespInfo.class);
        if (respInfo != null) {
            runOnView(() -> mView.showAiChatNotify(respInfo));
        }
    }

    @CmdAnnotation(cmdCode = CmdConstants.CMD_ACTION_SAMESCREEN_CLOSE)
    public void cmdShareClose(CmdStateRespInfo info, String data) {
        isShareJoinState = isShareJoinEntry;
        runOnView(() -> mView.dismissShareDlg());
    }

    @CmdAnnotation(cmdCode = CmdConstants.CMD_ACTION_TOUCH_CONTROL)
    public void cmdShareControl(CmdStateRespInfo info, String data) {
        CmdTouchControlReqInfo control = JsonUtil.parsData(data, CmdTouchControlReqInfo.class);
        if (control == null) {
            // the phone's answer to this side's own change carries no control
            return;
        }
        boolean toMe = control.noTouchUserId != UserManager.getInstance().getUserId();
        // isShareJoinControl: the member holds control; isShareMainControl stays this side's role
        isShareJoinControl = isShareJoinMember == toMe;
        runOnView(() -> mView.setShareControl(toMe));
    }

    /**
     * The phone's copied or cut text joins the clipboard history.
     */
    @CmdAnnotation(cmdCode = CmdConstants.CMD_ACTION_COPY_CUT_RESULT)
    public void cmdCopyCutResult(CmdStateRespInfo info, String data) {
        runOnView(() -> addClipboardHistory(data));
    }

    /**
     * The phone asks for this device's file permission; the screen answers it (sendFilePermission).
     */
    @CmdAnnotation(cmdCode = CmdConstants.CMD_ACTION_CHECK_FILE_PERMISSION)
    public void cmdCheckFilePermission(CmdStateRespInfo info, String data) {
        runOnView(() -> mView.checkPermission());
    }

    @CmdAnnotation(cmdCode = CmdConstants.CMD_ACTION_FILE_EXPORT)
    public void cmdFileExport(CmdStateRespInfo info, String data) {
        FileExportBean bean = JsonUtil.parsData(data, FileExportBean.class);
        if (bean != null) {
            runOnView(() -> mView.toShowExportDlg(bean));
        }
    }

    // ================== presenter calls from the screen ==================

    @Override
    public void appSort() {
        sendCmd(CmdConstants.CMD_ACTION_RESET_LAUNCHER, "");
    }

    @Override
    public void startHeart() {
        CmdClientModel model = CmdClientManager.getInstance().getCmdClientModel(mMsgUrl);
        if (model != null) {
            model.send(CmdWrapModel.createCmdWrapReqInfoForStr(CmdConstants.CMD_ACTION_HEART, String.valueOf(UserManager.getInstance().getUserId())));
        }
    }

    /**
     * Starts the idle countdown once the phone has connected, and again once the screen's views are
     * in place after a turn.
     */
    @Override
    public void startCountDown() {
        isCountDownStarted = true;
        restartIdleCountDown();
    }

    private void restartIdleCountDown() {
        if (!isCountDownStarted) {
            return;
        }
        mHandler.removeCallbacks(idleTimeout);
        mHandler.postDelayed(idleTimeout, IDLE_TIMEOUT_MS);
    }

    @Override
    public void stopAllOutTimer() {
        mHandler.removeCallbacks(idleTimeout);
        mHandler.removeCallbacks(connectTimeout);
        restartIdleCountDown();
    }

    @Override
    public void initMute() {
        mView.setMuteStatus(isMute);
    }

    @Override
    public void toClickMute() {
        isMute = !isMute;
        SharedPreUtil.put(BaseApplication.context(), "sp_device_mute" + UserManager.getInstance().getUserId(), isMute);
        if (mStream != null) {
            mStream.mute(isMute);
        }
        mView.setMuteStatus(isMute);
    }

    @Override
    public void reConnect() {
        toRefresh();
    }

    @Override
    public void toReconnect() {
        toRefresh();
    }

    /**
     * Tears the channels down and connects again on the line now chosen.
     */
    @Override
    public void toRefresh() {
        if (mMobileDevice == null) {
            return;
        }
        closeMedia();
        mView.showWait();
        connect();
    }

    @Override
    public void onStart() {
        restartIdleCountDown();
    }

    @Override
    public void onResume() {
        if (mStream != null) {
            mStream.mute(isMute);
        }
    }

    @Override
    public void onStop() {
        if (mStream != null) {
            mStream.mute(true);
        }
    }

    /**
     * Opens the renewal page for this device.
     */
    @Override
    public void toPay() {
        WebViewReqInfo reqInfo = new WebViewReqInfo();
        reqInfo.DeviceOrderID = mDeviceOrderID;
        reqInfo.ModelID = mUserMobileDevice != null ? mUserMobileDevice.ModelID : 0;
        String url = PreManager.getInstance().getAppOpenPageUrl(1001L);
        mView.toWeb(url + reqInfo.mapJsonForWeb(url.contains("?")), true);
    }

    @Override
    public void toShowOtherSet(int type) {
        mView.showOtherRoot(mMobileDevice != null && mMobileDevice.IsRoot, new ArrayList<>(), type);
    }

    @Override
    public void toClickScreenLock() {
        isScreenLocked = !isScreenLocked;
        sendCmd(CmdConstants.CMD_ACTION_SCREEN_SLEEP, isScreenLocked ? "1" : "0");
        mView.showScreenLocked(isScreenLocked);
    }

    @Override
    public void initScreenLock() {
        mView.showScreenLocked(isScreenLocked);
    }

    @Override
    public boolean isStretch() {
        return isStretch;
    }

    @Override
    public void onVideoScreenChanged() {
        reapplyStretch();
    }

    @Override
    public void onLandscapeChanged() {
        roateClient();
    }

    @Override
    public void playAudio() {
        if (mStream != null) {
            mStream.mute(false);
        }
    }

    @Override
    public void toChangeStretchState() {
        isStretch = !isStretch;
        SharedPreUtil.put(BaseApplication.context(), "sp_stretch", isStretch);
        applyStretch();
    }

    @Override
    public void initDevice() {
        if (mMobileDevice != null) {
            // The dialog takes the model id, the phone's width and height and its multi mode.
            mView.showQuality(mMobileDevice, cModelID(), mMobileDevice.width, mMobileDevice.height, mMobileDevice.MultiMode);
        }
    }

    @Override
    public void toRestartResolution(String appId) {
        for (PhonereSolutionconfigs config : getModelResolutions()) {
            if (appId != null && appId.equals(config.ResolutionName)) {
                toChangeResolution(config, mUserMobileDevice);
                return;
            }
        }
    }

    @Override
    public void toRestartResolution(int appId) {
        List<PhonereSolutionconfigs> list = getResolutionList();
        if (appId < 0 || appId >= list.size()) {
            return;
        }
        toChangeResolution(list.get(appId), mUserMobileDevice);
    }

    private List<PhonereSolutionconfigs> getModelResolutions() {
        long modelId = mUserMobileDevice != null ? mUserMobileDevice.ModelID : 0;
        List<PhonereSolutionconfigs> list = PreManager.getInstance().getResolutionListModel(modelId);
        return list != null ? list : new ArrayList<>();
    }

    /** The model's resolutions on the strip; its 2K one has a row of its own (getResolution -1 while in use). */
    private List<PhonereSolutionconfigs> getResolutionList() {
        List<PhonereSolutionconfigs> list = getModelResolutions();
        list.remove(get2K());
        return list;
    }

    private PhonereSolutionconfigs get2K() {
        for (PhonereSolutionconfigs config : getModelResolutions()) {
            if ("2K".equals(config.ResolutionName)) {
                return config;
            }
        }
        return null;
    }

    /**
     * The resolution the phone runs is the one last picked for it (kept by its order id, as the
     * quality dialog and batch resolution keep theirs), else the model's one of the phone's size
     * (-1 for the 2K one); with none of its size, the first.
     */
    private void matchResolution() {
        mResolutionIndex = 0;
        List<PhonereSolutionconfigs> configs = getModelResolutions();
        for (PhonereSolutionconfigs config : configs) {
            if (mMobileDevice != null && config.Width == mMobileDevice.width && config.Height == mMobileDevice.height) {
                mResolutionIndex = getResolutionList().indexOf(config);
            }
        }
        List<ChangeDeviceResolutionRealmBean> kept = RealmManager.getInstance().queryAll("MobileDeviceID", mDeviceOrderID, ChangeDeviceResolutionRealmBean.class);
        if (!Util.isCollectionEmpty(kept) && kept.get(0).resolution >= 0 && kept.get(0).resolution < configs.size()) {
            mResolutionIndex = getResolutionList().indexOf(configs.get(kept.get(0).resolution));
        }
    }

    /** The resolution the phone runs (the 2K one while the index is negative), null when the model has none. */
    private PhonereSolutionconfigs currentResolution() {
        List<PhonereSolutionconfigs> list = getResolutionList();
        return mResolutionIndex >= 0 && mResolutionIndex < list.size() ? list.get(mResolutionIndex) : get2K();
    }

    /**
     * Shows the strip and the 2K row with the resolution the phone runs, whose density is the preset
     * that custom DPI starts from.
     */
    private void showResolutions() {
        List<PhonereSolutionconfigs> list = getResolutionList();
        PhonereSolutionconfigs config2K = get2K();
        PhonereSolutionconfigs current = currentResolution();
        Constants.CURRENT_YUNPHONE_DPI_PRESET = current != null ? current.Dpi : 0;
        mView.setMagicResolution(list, config2K);
        mView.setResolutionPos(mResolutionIndex);
    }

    @Override
    public void toChangeResolution(PhonereSolutionconfigs config, UserMobileDevice mMobileDeviceData) {
        if (config == null) {
            return;
        }
        List<PhonereSolutionconfigs> list = getResolutionList();
        mResolutionIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isSelect = list.get(i).ResolutionId == config.ResolutionId;
            if (list.get(i).isSelect) {
                mResolutionIndex = i;
            }
        }
        CmdVResolutionReqInfo req = new CmdVResolutionReqInfo();
        req.width = config.Width;
        req.height = config.Height;
        req.multiMode = config.MultiMode;
        req.density = config.Dpi;
        sendCmd(CmdConstants.CMD_ACTION_ADJUST_VIRTUAL_RESOLUTION, JsonUtil.toJson(req));
        // Kept for the phone as the model's list index, as the quality dialog keeps its pick.
        ChangeDeviceResolutionRealmBean changeDeviceResolutionRealmBean = new ChangeDeviceResolutionRealmBean();
        changeDeviceResolutionRealmBean.MobileDeviceID = mDeviceOrderID;
        changeDeviceResolutionRealmBean.resolution = getModelResolutions().indexOf(config);
        RealmManager.getInstance().add(changeDeviceResolutionRealmBean);
        showResolutions();
    }

    @Override
    public void toQualityDlg() {
        initDevice();
    }

    /**
     * 0 (a tap on the floating ball, or back from a dialog) opens or closes the function panel; any
     * other function closes it, since that function opens its own dialog.
     */
    @Override
    public void toSwitchFunction(int position) {
        mOpenFunction = position;
        isFunctionShow = position == 0 && !isFunctionShow;
        mView.showFunction(isFunctionShow);
    }

    @Override
    public void toSwitchFunctionNoShow(int position) {
        mOpenFunction = position;
        isFunctionShow = false;
        mView.showFunction(false);
    }

    @Override
    public void toSwitchFunctionNoChange(int position) {
        restartIdleCountDown();
    }

    @Override
    public void toScan() {
        mView.showScanQrcode("");
    }

    @Override
    public void toScreenShot() {
        CmdScreenCapInfo info = new CmdScreenCapInfo();
        info.width = mStreamWidth;
        info.height = mStreamHeight;
        sendCmd(CmdConstants.CMD_ACTION_SCREENCAP, JsonUtil.toJson(info));
    }

    @Override
    public void toSetDeviceResolution() {
        List<PhonereSolutionconfigs> list = getResolutionList();
        mView.setSwitchResolution(!list.isEmpty());
        if (!list.isEmpty()) {
            showResolutions();
        }
    }

    @Override
    public void toSetDeviceQuality() {
        List<BitrateInfoItem> qlist = PreManager.getInstance().getBitrateList(BaseApplication.context());
        if (qlist != null) {
            mView.setQlist(qlist);
            mView.switchQuality(mQualityIndex);
        }
    }

    @Override
    public MobileDevice toGetCurrentInfo() {
        return mMobileDevice;
    }

    @Override
    public void toGetService() {
        mView.toServiceChat(mMobileDevice);
    }

    @Override
    public void initDeviceSystem() {
        if (mUserMobileDevice != null && mUserMobileDevice.DeviceSystemInfo != null
                && !Util.isCollectionEmpty(mUserMobileDevice.DeviceSystemInfo.DeviceSystemImageList)) {
            for (DeviceSystemImageListBean bean : mUserMobileDevice.DeviceSystemInfo.DeviceSystemImageList) {
                if (bean.IsUseImage) {
                    mView.setCurrentDeviceSystem(android.view.View.VISIBLE, bean.SystemName);
                }
            }
        }
    }

    @Override
    public void home() {
        // Leaving to the home screen (Home key, gesture or recents) stops the picture; coming back
        // resumes it in onResume.
        if (mStream != null) {
            mStream.mute(true);
        }
    }

    /**
     * After the screen turned, the function dialog that was open (clipboard, switch device,
     * quality, other settings: the numbers toSwitchFunction takes) is shown again in the new layout.
     */
    @Override
    public void resetDialog() {
        if (mOpenFunction != 0) {
            mView.showResetDialog(mOpenFunction, mRootApps, mMobileDevice);
        }
    }

    @Override
    public void onKey(int params) {
        restartIdleCountDown();
        send(CmdWrapModel.createCmdWrapReqInfoForKeyCode(params, ""));
    }

    @Override
    public void onBackKey() {
        restartIdleCountDown();
        sendCmd(CmdConstants.CMD_ACTION_TOP_IS_LAUNCHER, "");
    }

    @Override
    public void scanQrcodeResut(String msg) {
        if (TextUtils.isEmpty(msg)) {
            mView.qeCodeScanError();
            return;
        }
        sendCmd(CmdConstants.CMD_ACTION_SCAN_REQ, JsonUtil.toJson(new CmdScanRespInfo(7, msg)));
        mView.qrCodeScanSuccess(msg);
    }

    /**
     * Camera permission granted: the code scanner opens.
     */
    @Override
    public void scanOpenCamera(CmdScanOpenInfo result) {
        mView.showScanQrcode(result != null ? JsonUtil.toJson(result) : "");
    }

    @Override
    public void scanReOpen() {
        mView.showScanQrcode("");
    }

    /**
     * Decodes the QR code in the picture chosen from the gallery and sends its text to the phone.
     */
    @Override
    public void scanSelectPhoto(Photo photo, Context context) {
        String text = null;
        if (photo != null && photo.path != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(photo.path);
            if (bitmap != null) {
                int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                try {
                    Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                            new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))));
                    text = result.getText();
                } catch (Exception e) {
                    MLog.d(TAG, "no qr code in " + photo.path);
                }
            }
        }
        scanQrcodeResut(text);
    }

    @Override
    public boolean isHw() {
        return mUserMobileDevice != null && PreManager.getInstance().IsHW(mUserMobileDevice);
    }

    /**
     * A phone lent by authorisation (not one got by GetType 4) is entered after the screen's
     * once-a-day confirmation, as from its card.
     */
    @Override
    public void toChangeDevice(UserMobileDevice mobileDevice) {
        if (mobileDevice == null) {
            return;
        }
        if (mobileDevice.IsAuthoriza && mobileDevice.GetType != 4) {
            mView.showSureAc(mobileDevice);
            return;
        }
        mView.toDismissChangeDlg();
        mView.goIn(mobileDevice);
    }

    @Override
    public void toChangeVirtual(boolean virtual) {
        isVirtualLandscape = virtual;
        boolean show = !SharedPreUtil.getBoolean(BaseApplication.context(), "sp_is_show_virtual_key", true);
        SharedPreUtil.put(BaseApplication.context(), "sp_is_show_virtual_key", show);
        mView.toShowVirtualKey(show, virtual);
    }

    @Override
    public void toSwitchMachine() {
        CmdSwitchMachineReqInfo req = new CmdSwitchMachineReqInfo(mView.isLandscape() ? 1 : 0, mView.getVgWidth(), mView.getVgHeight());
        sendCmd(CmdConstants.CMD_ACTION_SWITCH_MACHINE, JsonUtil.toJson(req));
    }

    @Override
    public void closeMedia() {
        mHandler.removeCallbacks(connectTimeout);
        if (mStream != null) {
            mStream.onDestory(true);
            mStream = null;
        }
        if (mAttacher != null) {
            mAttacher.detach();
            mAttacher = null;
        }
        mVideoView = null;
        if (mTouchModel != null) {
            mTouchModel.onDestory();
            mTouchModel = null;
        }
        if (mMsgUrl != null) {
            CmdClientManager.getInstance().onDestoryCmdClientModel(mMsgUrl);
        }
        isConnected = false;
    }

    @Override
    public void changeRtc() {
        toRefresh();
    }

    @Override
    public int getResolution() {
        return mResolutionIndex;
    }

    @Override
    public void toAudioRecord(String msg) {
        mView.showAudioPermissions(msg);
    }

    @Override
    public void toClickQingYuanBody() {
        mView.showIntelligentBody(true);
    }

    @Override
    public void initIntelligentBody() {
        mView.showIntelligentBody(false);
    }

    @Override
    public void initQText() {
        toSetDeviceQuality();
    }

    @Override
    public void toShake() {
        sendCmd(CmdConstants.CMD_ACTION_SHAKE, "");
    }

    @Override
    public int cModelID() {
        return mUserMobileDevice != null ? (int) mUserMobileDevice.ModelID : 0;
    }

    @Override
    public void collectData(String data) {
        StatisticsManager.getInstance().toCollectUserData(data);
    }

    @Override
    public void showSystemDlg() {
        if (mUserMobileDevice != null && mUserMobileDevice.DeviceSystemInfo != null
                && !Util.isCollectionEmpty(mUserMobileDevice.DeviceSystemInfo.DeviceSystemImageList)) {
            mView.toShowChooseSystemDlg(mUserMobileDevice.DeviceSystemInfo.DeviceSystemImageList);
        }
    }

    @Override
    public int[] getStreamWh() {
        return new int[]{mStreamWidth, mStreamHeight};
    }

    @Override
    public void setInputText(String info) {
        sendCmd(CmdConstants.CMD_ACTION_IME_INPUT_TEXT, info);
    }

    @Override
    public void setInputDel() {
        sendCmd(CmdConstants.CMD_ACTION_IME_INPUT_DEL, "");
    }

    @Override
    public void setSensor(String name, double x, double y, double z) {
        CmdAccelerometerReqInfo req = new CmdAccelerometerReqInfo();
        req.name = name;
        req.X = x;
        req.Y = y;
        req.Z = z;
        sendCmd(CmdConstants.CMD_ACTION_ACCELEROMETER, JsonUtil.toJson(req));
    }

    @Override
    public String getMessageUrl() {
        return mMsgUrl;
    }

    /**
     * Tells the phone which way the screen now faces.
     */
    @Override
    public void roateClient() {
        CmdRoateReqInfo req = new CmdRoateReqInfo();
        req.isLandscape = mView.isLandscape();
        sendCmd(CmdConstants.CMD_ACTION_ROATE_CLIENT, JsonUtil.toJson(req));
    }

    @Override
    public void NotificationChangeDevices(long deviceList, String deviceType) {
        if (deviceList == mDeviceOrderID) {
            if (!TextUtils.isEmpty(deviceType)) {
                sendCmd(CmdConstants.CMD_ACTION_START_APP, deviceType);
            }
            return;
        }
        UserMobileDevice device = new UserMobileDevice();
        device.DeviceOrderID = deviceList;
        mView.goIn(device);
    }

    @Override
    public void toApplyDpiChange(boolean isFree, int source) {
        CmdVResolutionReqInfo req = new CmdVResolutionReqInfo();
        PhonereSolutionconfigs current = currentResolution();
        req.width = current != null ? current.Width : mStreamWidth;
        req.height = current != null ? current.Height : mStreamHeight;
        req.customDpi = isFree;
        // Back to recommended, the phone takes the resolution's preset density, as the strip sends it.
        req.density = isFree || current == null ? source : current.Dpi;
        sendCmd(CmdConstants.CMD_ACTION_ADJUST_VIRTUAL_RESOLUTION, JsonUtil.toJson(req));
    }

    @Override
    public void startExport(FileExportBean data) {
        if (data == null || mAgentInfo == null) {
            return;
        }
        FileExportSocketManager.getInstance().initSockets(mMsgUrl, getToken(), data);
    }

    @Override
    public void toShowUploadDlg() {
        mView.toOpenFileDialog(mMobileDevice.MobileDeviceID, mDeviceOrderID);
    }

    @Override
    public boolean isCloudVideoLandscape() {
        return mStreamWidth > mStreamHeight;
    }

    @Override
    public void toShowChangeSystem() {
        showSystemDlg();
    }

    @Override
    public void toShowRootList() {
        sendCmd(CmdConstants.CMD_ACTION_GET_INSTALLED_APP_INFO, "");
    }

    @Override
    public void toRootList(List<String> firstList, List<String> secondList, List<String> thirdList) {
        CmdRooAppReqInfo req = new CmdRooAppReqInfo();
        req.rootApps = firstList;
        req.changeApps = secondList;
        req.cancelRootApps = thirdList;
        sendCmd(CmdConstants.CMD_ACTION_ROOT_APP, JsonUtil.toJson(req));
        mView.showWaitRoot();
    }

    @Override
    public void toResetRootStatus() {
        mView.setCurrentRootMode(mMobileDevice != null && mMobileDevice.IsRoot);
    }

    @Override
    public void disGetRoot() {
        mView.dismissWait();
    }

    @Override
    public String getPiPDeviceName() {
        if (mMobileDevice == null) {
            return "";
        }
        return !TextUtils.isEmpty(mMobileDevice.UserDeviceName) ? mMobileDevice.UserDeviceName : String.valueOf(mDeviceOrderID);
    }

    @Override
    public int[] getPipMediaWh() {
        return getStreamWh();
    }

    @Override
    public boolean isPipConnectionReady() {
        return isConnected && mStream != null && mStream.isSuccess();
    }

    @Override
    public boolean isNativeFoldSession() {
        return mMobileDevice != null && mMobileDevice.MultiMode == 2;
    }

    /**
     * Whether the phone has the same-screen assistance service (ServerType 10), which the sharing
     * entry needs.
     */
    @Override
    public boolean isShareScreenServiceBound() {
        return isShareServiceBound;
    }

    @Override
    public void onPipGuideConfirmed(boolean dontRemind) {
        onPipGuidePreferenceChanged(dontRemind);
        mView.goHomeAndStartPip();
    }

    @Override
    public void onPipGuidePreferenceChanged(boolean dontRemind) {
        isPipDontRemind = dontRemind;
        SharedPreUtil.put(BaseApplication.context(), "sp_pip_guide_shown", dontRemind);
    }

    @Override
    public void toSendStretchChange(int currentNativeWidth, int currentNativeHeight, boolean isNativeLandscape) {
        CmdStretchReqInfo req = new CmdStretchReqInfo();
        req.width = currentNativeWidth;
        req.height = currentNativeHeight;
        req.noLaShen = !isNativeLandscape;
        mLastStretch = new int[]{currentNativeWidth, currentNativeHeight};
        sendCmd(CmdConstants.CMD_ACTION_STRETCH_CHANGE, JsonUtil.toJson(req));
    }

    @Override
    public void onOverlayPermissionResult() {
        mView.refreshPipEntry();
    }

    @Override
    public void showDefTips() {
        mView.showTips("");
    }

    @Override
    public void toShowTimeOutDlg() {
        mView.showTimeOutDlg();
    }

    @Override
    public void toRenewCloudRealDevice(DeviceExtServiceInfo serviceInfo) {
        toPay();
    }

    @Override
    public void toChangeSystem(DeviceSystemImageListBean deviceSystemImageListBean) {
        if (deviceSystemImageListBean != null) {
            toChangeSystem2(deviceSystemImageListBean.ImageSeries);
        }
    }

    /**
     * Asks the service to switch the phone to the chosen system (command 30, as the home page and
     * the batch change do); once it takes the command, the chosen system is marked as the one in
     * use and its name shown.
     */
    @Override
    public void toChangeSystem2(long imgId) {
        if (mUserMobileDevice == null || mUserMobileDevice.DeviceSystemInfo == null
                || Util.isCollectionEmpty(mUserMobileDevice.DeviceSystemInfo.DeviceSystemImageList)) {
            return;
        }
        CommandInfo info = new CommandInfo();
        info.DeviceOrderIDs = new ArrayList<>();
        info.DeviceOrderIDs.add(mDeviceOrderID);
        info.ImageSeries = imgId;
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(30, info), result -> {
            if (mView != null && result != null) {
                Toaster.show("正在切换系统");
                Event.post(new Event.toAddHeartPhoneIds(mMobileDevice, 28));
                showSystemInUse(imgId);
            }
        }, throwable -> {
            if (mView != null) {
                mView.showToast(throwable.getMessage());
            }
        });
    }

    private void showSystemInUse(long imgId) {
        String name = null;
        for (DeviceSystemImageListBean bean : mUserMobileDevice.DeviceSystemInfo.DeviceSystemImageList) {
            bean.IsUseImage = bean.ImageSeries == imgId;
            if (bean.IsUseImage) {
                name = bean.SystemName;
            }
        }
        if (name == null) {
            return;
        }
        mView.setCurrentDeviceSystem(android.view.View.VISIBLE, name);
        toRefresh();
    }

    @Override
    public void setQuality(int index) {
        mQualityIndex = index;
        if (mStream != null) {
            mStream.changeBitrate(PreManager.getInstance().getBitrate(index));
            mStream.changeFps(PreManager.getInstance().getFps(index));
        }
        mView.switchQuality(index);
    }

    @Override
    public void showMemberData() {
        mHttpTask.startTask(HttpManager.getInstance().GetRemoteAssistance(mDeviceOrderID), info -> {
            if (info != null) {
                mRemoteAssistanceInfo = info;
            }
            if (mView != null) {
                mView.showMemberDlg(mRemoteAssistanceInfo, isShareMainControl);
            }
        }, throwable -> {
            if (mView != null) {
                mView.showMemberDlg(mRemoteAssistanceInfo, isShareMainControl);
            }
        });
    }

    @Override
    public boolean isShareJoinMember() {
        return isShareJoinMember;
    }

    /**
     * Starts sharing through its tip (which the screen skips once the user ticked not to see it
     * again); while sharing is already on, the members are shown instead.
     */
    @Override
    public void toShareJoinClick() {
        if (isShareJoinState) {
            showMemberData();
            return;
        }
        mView.showShareJoinTipDlg();
    }

    /**
     * The tip was agreed to: "don't show again" is kept for this user, then the service opens the
     * shared session of this phone and hands out its invite code; the sharing bar replaces the
     * screen's controls and the invite code is shown.
     */
    @Override
    public void toShareJoinTip(boolean isShow) {
        if (isShow) {
            AppDataStore.with(AppUtils.getAppPackageName()).put("sp_is_show_share_join_tip_" + UserManager.getInstance().getUserId(), true);
        }
        mView.showShareJoinWaitDlg();
        mHttpTask.startTask(HttpManager.getInstance().RemoteAssistance(mDeviceOrderID), info -> {
            if (mView == null) {
                return;
            }
            mView.hideShareJoinWaitDlg();
            if (info == null || TextUtils.isEmpty(info.AuthCode)) {
                mView.showToast(BaseApplication.context().getString(R.string.error_yun_phone));
                return;
            }
            mRemoteAssistanceInfo = info;
            isShareJoinState = true;
            mView.showShareAnchorControl();
            mView.showShareJoinInviteDlg(info.AuthCode);
        }, throwable -> {
            if (mView != null) {
                mView.hideShareJoinWaitDlg();
                mView.showToast(throwable.getMessage());
            }
        });
    }

    @Override
    public void finishShareJoin() {
        if (isShareJoinMember) {
            exitShareAsMember();
        } else if (isShareJoinState) {
            // The owner's end of sharing is reported by the home page, so it still goes out when
            // this screen is already closed.
            Event.post(new Event.ShareMasterExit(mDeviceOrderID));
        }
        isShareJoinState = false;
        mView.dismissShareDlg();
        if (isShareJoinMember) {
            mView.toFinish();
        } else {
            mView.showNormalControl();
        }
    }

    /**
     * A member leaving tells the service through the exit request, as a member; the request is not
     * bound to this screen, so it still goes out while the screen closes.
     */
    private void exitShareAsMember() {
        new HttpTask().startTask(HttpManager.getInstance().ExitRemoteAssistance(false, mDeviceOrderID), r -> {
        }, throwable -> MLog.d(TAG, "exit share " + throwable.getMessage()));
    }

    @Override
    public void hideFunctionView() {
        isFunctionShow = false;
        mView.showFunction(false);
    }

    @Override
    public void setRoot(int index) {
        sendCmd(CmdConstants.CMD_ACTION_QUERY_ROOT_STATE, String.valueOf(index));
        if (mMobileDevice != null) {
            mMobileDevice.IsRoot = index == 1;
        }
        mView.setCurrentRootMode(index == 1);
    }

    @Override
    public void setRotate(int rotation) {
        mCurrRotate = rotation;
        if (mVideoView != null) {
            mVideoView.setRoate(rotation);
        }
    }

    @Override
    public void toSetShareVoiceMode(boolean isOriginDown, boolean isOwn) {
        isShareTrtcMute = !isOriginDown;
        isCloudPhoneSpeakerMute = !isOwn;
        if (mStream != null) {
            mStream.mute(isCloudPhoneSpeakerMute);
        }
        mView.setShareVoiceMode(isOriginDown, isOwn);
    }

    /**
     * Whether this side of the shared phone holds control (the share bar offers to hand it over):
     * a member while the member holds it, the owner while the member does not.
     */
    @Override
    public boolean isShareJoinControl() {
        return isShareJoinMember == isShareJoinControl;
    }

    @Override
    public void shareTickOutCheck() {
        if (isShareJoinMember && !isConnected) {
            mView.toFinish();
        }
    }

    @Override
    public boolean isShareTrtcMute() {
        return isShareTrtcMute;
    }

    @Override
    public boolean isCloudPhoneSpeakerMute() {
        return isCloudPhoneSpeakerMute;
    }

    /**
     * Switches the picture to another device (switch device, or the device's other system).
     */
    @Override
    public void changeMedia(MobileDevice mobileDevice, long routeInfo, long deviceSessionId, long modelId) {
        if (mobileDevice == null) {
            return;
        }
        closeMedia();
        mMobileDevice = mobileDevice;
        mDeviceOrderID = routeInfo;
        if (mUserMobileDevice != null && mUserMobileDevice.DeviceOrderID != routeInfo) {
            UserMobileDevice device = new UserMobileDevice();
            device.DeviceOrderID = routeInfo;
            device.MobileDeviceInfo = mobileDevice;
            device.ImageType = deviceSessionId;
            device.ModelID = modelId;
            mUserMobileDevice = device;
        }
        matchResolution();
        connect();
    }

    /**
     * The lower frame rate offered by the entry tip: the stream takes it, and it is kept as the
     * phone's frame rate choice that the quality dialog shows.
     */
    @Override
    public void changeLowFps(int i, int gr) {
        if (mStream != null) {
            mStream.changeFps(i);
        }
        ChangeDeviceFpsRealmBean choice = new ChangeDeviceFpsRealmBean();
        choice.MobileDeviceID = mDeviceOrderID;
        choice.fps = gr;
        RealmManager.getInstance().add(choice);
    }

    /**
     * Once per screen, when the phone is first reached: the frame rate in use (the one chosen in the
     * quality dialog, else the model's first, else the first listed) may carry a tip for entering
     * (its goinStr). Unless the user ticked not to see it again, the tip is shown with the next
     * lower rate the model offers.
     */
    private void showFpsGoinTip() {
        if (isFpsTipChecked || SharedPreUtil.getBoolean(BaseApplication.context(), SpCfg.SP_NOT_SHOW_FPS_GOIN_DLG, false)) {
            return;
        }
        isFpsTipChecked = true;
        List<FpsBuildBean> levels = PreManager.getInstance().getFpsListModelID(cModelID());
        int current = QualitySetPresenter.getFpsIndex(mDeviceOrderID, levels);
        if (levels.isEmpty() || StringUtil.isBlank(levels.get(current).goinStr)) {
            return;
        }
        int lower = -1;
        for (int i = 0; i < levels.size(); i++) {
            FpsBuildBean level = levels.get(i);
            if (level.clickEnabled && level.fpsValue < levels.get(current).fpsValue
                    && (lower < 0 || level.fpsValue > levels.get(lower).fpsValue)) {
                lower = i;
            }
        }
        if (lower >= 0) {
            mView.setFpsTipDialog(mDeviceOrderID, levels.get(current).goinStr, lower, levels.get(lower));
        }
    }

    @Override
    public void sendFilePermission(String path) {
        sendCmd(CmdConstants.CMD_ACTION_CHECK_FILE_PERMISSION, path);
    }

    @Override
    public boolean isEnableDpiCustom() {
        return mUserMobileDevice != null && PreManager.getInstance().getModelIdFunction(mUserMobileDevice.ModelID, "dpi");
    }

    @Override
    public void reapplyStretch() {
        if (mView != null) {
            mView.reapplyStretch();
        }
    }

    /**
     * Handing control over asks first, unless the user ticked not to be asked again; taking it
     * back needs no asking.
     */
    @Override
    public void toClickShareChangeControl() {
        if (!isShareJoinControl()) {
            sendShareControl(false);
        } else if (AppDataStore.with(AppUtils.getAppPackageName()).getBoolean(SpCfg.SP_IS_SHOW_SHARE_CONTROL_TIP + "_" + UserManager.getInstance().getUserId(), false)) {
            sendShareControl(true);
        } else {
            mView.showShareControlTipDlg();
        }
    }

    @Override
    public boolean isShareJoinState() {
        return isShareJoinState;
    }

    @Override
    public int getCurrRoate() {
        return mCurrRotate;
    }

    @Override
    public boolean isShareMainControl() {
        return isShareMainControl;
    }

    @Override
    public void toClickShareMic() {
        isShareJoinMicMute = !isShareJoinMicMute;
        mView.setShareJoinMic(!isShareJoinMicMute);
    }

    @Override
    public boolean isShareJoinMicMute() {
        return isShareJoinMicMute;
    }

    /**
     * The hand-over tip was confirmed: its "don't show again" box is kept for this user, and control
     * is handed over.
     */
    @Override
    public void toShareControlTipConfirm(boolean isCutDollOweControl) {
        if (isCutDollOweControl) {
            AppDataStore.with(AppUtils.getAppPackageName()).put(SpCfg.SP_IS_SHOW_SHARE_CONTROL_TIP + "_" + UserManager.getInstance().getUserId(), true);
        }
        sendShareControl(true);
    }

    /**
     * Tells the phone who may not touch it: this user when control is handed over, the other side
     * when it is taken back.
     */
    private void sendShareControl(boolean handOver) {
        CmdTouchControlReqInfo req = new CmdTouchControlReqInfo();
        req.noTouchUserId = handOver ? UserManager.getInstance().getUserId() : otherShareUserId();
        sendCmd(CmdConstants.CMD_ACTION_TOUCH_CONTROL, JsonUtil.toJson(req));
        isShareJoinControl = isShareJoinMember != handOver;
        mView.setShareControl(!handOver);
    }

    private long otherShareUserId() {
        if (mRemoteAssistanceInfo == null) {
            return 0;
        }
        return isShareJoinMember ? mRemoteAssistanceInfo.AuthUserId : mRemoteAssistanceInfo.RemoteUserId;
    }

    @Override
    public void showFloat(boolean b) {
        isFloatShow = b;
        mView.setFloatShow(b);
    }

    @Override
    public boolean isMessageSessionReady() {
        CmdClientModel model = mMsgUrl == null ? null : CmdClientManager.getInstance().getCmdClientModel(mMsgUrl);
        return model != null && model.isSuccess();
    }

    @Override
    public void toClickPip() {
        if (!isPipConnectionReady()) {
            mView.showTips("");
            return;
        }
        if (isPipDontRemind || SharedPreUtil.getBoolean(BaseApplication.context(), "sp_pip_guide_shown", false)) {
            mView.goHomeAndStartPip();
        } else {
            mView.showPipGuideDialog();
        }
    }

    @Override
    public void toCutDownQuickTask(boolean isDown) {
        sendCmd(CmdConstants.CMD_ACTION_CUTDOWN_QUICK_TASK, isDown ? "1" : "0");
    }

    @Override
    public int[] getLandscapeStreamWh() {
        return new int[]{Math.max(mStreamWidth, mStreamHeight), Math.min(mStreamWidth, mStreamHeight)};
    }

    /**
     * The device's clipboard text joins the history before the clipboard dialog reads it.
     */
    @Override
    public void toClipboard() {
        addClipboardHistory(ClipboardMManager.getInstance().newContent());
        mView.showToClipboardView(mMobileDevice);
    }

    /**
     * Puts a text the clipboard sync takes at the top of the history that the clipboard dialog
     * lists (saved under "spclipboardlist"); an older entry of the same text moves up.
     */
    private void addClipboardHistory(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SpClipBoardBean saved = SharedPreUtil.jsonToClassT(BaseApplication.context(), SpCfg.SP_CLIPBOARD_LIST, SpClipBoardBean.class);
        ArrayList<ClipBoardBean> list = new ArrayList<>();
        list.add(new ClipBoardBean(text));
        if (saved != null && saved.list != null) {
            for (ClipBoardBean bean : saved.list) {
                if (bean != null && !text.equals(bean.content)) {
                    list.add(bean);
                }
            }
        }
        SpClipBoardBean history = new SpClipBoardBean();
        history.list = list;
        SharedPreUtil.saveClass(BaseApplication.context(), SpCfg.SP_CLIPBOARD_LIST, history);
    }

    @Override
    public void releaseMediaForPip() {
        if (mStream != null) {
            mStream.onDestory(false);
            mStream = null;
        }
    }
}

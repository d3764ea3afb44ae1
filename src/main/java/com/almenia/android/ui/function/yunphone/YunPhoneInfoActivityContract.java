/*
 * Declares the model-view-presenter contract for one screen as two nested types: a View interface
 * that the screen implements and an abstract Presenter tied to that View through BasePresenter's
 * type parameter. Presenter methods are the entry points the screen calls for user actions and
 * lifecycle events. View methods are the callbacks a Presenter implementation uses to update the
 * screen, open dialogs or read layout sizes. Every member here is abstract, so state, threading
 * and the order of calls all come from the implementing classes.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.view.BaseView2;
import android.content.Context;
import android.view.ViewGroup;

import com.base.cmd.data.export.FileExportBean;
import com.base.cmd.data.resp.CmdAiSecretRespInfo;
import com.base.cmd.data.resp.CmdAppInfo;
import com.base.cmd.data.resp.CmdScanOpenInfo;
import com.evtedex.media.data.bean.MediaNetInfo;
import com.evtedex.rtc.MediaLogsInfo;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.FpsBuildBean;
import com.almenia.data.bean.req.GetRemoteAssistanceRespInfo;
import com.almenia.data.bean.resp.BitrateInfoItem;
import com.almenia.data.bean.resp.DeviceExtServiceInfo;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;
import com.almenia.data.bean.resp.DeviceSystemInfoBean;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.List;

/**
 * Nesting both types in an interface makes them implicitly public and static, so implementers name
 * them as YunPhoneInfoActivityContract.View and YunPhoneInfoActivityContract.Presenter without
 * needing any instance of the contract.
 */
public interface YunPhoneInfoActivityContract {

    /**
     * Every method in this interface is implicitly public and abstract, so a class implementing
     * View must supply a body for each one, including the ones it never uses.
     */
    interface View extends BaseView2 {
        /**
         * The int arrays returned here and by getStretchViewportWh, getMinWH and
         * getNativeVideoSourceWh have no length or element order fixed by the signature, so
         * callers must follow whatever layout the implementing class returns.
         */
        int[] getActivityWh();

        int[] getStretchViewportWh();

        /**
         * Position and size come in as four ints in the order x, y, width, height, the same order
         * used by setStretch and setStretchUnLine, so values can be passed from one to another
         * without reordering.
         */
        void applyStretchLayout(int x, int y, int width, int height);

        void showTips(String message);

        void refreshScreenShareEntry();

        void setStretch(int x, int y, int width, int height);

        void setStretchUnLine(int x, int y, int width, int height);

        void setMuteStatus(boolean isMute);

        void setJoinMemberView(boolean isShareJoinMember);

        /**
         * The follow-up action is passed as a Runnable so the implementation decides whether it
         * runs and when it runs; nothing in this signature forces it to run or to run on a
         * particular thread.
         */
        void showStretchConfirmation(Runnable onConfirmed);

        int getVirtualKey();

        int[] getMinWH();

        int getVgHeight();

        int getVgWidth();

        boolean isLandscape();

        /**
         * Overloaded with toShowVirtualKey(boolean, boolean) further down; Java picks the version
         * at compile time from the argument types, so an int call and a two-boolean call reach
         * different implementations.
         */
        void toShowVirtualKey(int virtualKey);

        void showAcTipDlg();

        void outLine();

        void showFunction(boolean mediaNetInfo);

        void setFlagScure(boolean isShowLight);

        void setResolutionPos(int virtualKey);

        void hideTips();

        void showMediaNetView(MediaNetInfo mediaNetInfo);

        void setSwitchResolution(boolean isMagicResolution);

        void setMagicResolution(List<PhonereSolutionconfigs> resolutionConfigs, PhonereSolutionconfigs config2K);

        /**
         * Returns the container as a ViewGroup, so callers get a view that can hold children
         * without depending on the concrete layout class behind it.
         */
        ViewGroup getPlayView();

        void changeResolutionDialog(String name);

        int[] getNativeVideoSourceWh();

        void backKey(boolean canTrans);

        void showRootAppList(List<CmdAppInfo> rootApps);

        void showBlack(boolean isDef);

        void showNormalControl();

        void requestOverlayPermission();

        boolean isExpandedVideoWindow();

        void refreshPipEntry();

        void goHomeAndStartPip();

        void showPipGuideDialog();

        void showQuality(MobileDevice device, int refreshRate, int mHeight, int mWidth, int assetsLength);

        /**
         * mediaLogs and mediaLogs1 have identical signatures but are separate methods; an
         * implementation must define both, and the method a caller picks decides which handling
         * runs.
         */
        void mediaLogs(MediaLogsInfo mediaLogsInfo);
        void mediaLogs1(MediaLogsInfo mediaLogsInfo);

        void setHWUI(boolean enable);

        void toShowVirtualKey(boolean isShow,boolean bottom);

        void showOtherRoot(boolean isShowPort,List<DeviceSystemImageListBean> deviceSystemImageLists,int otherType);

        void setCurrentRootMode(boolean isOpen);

        void registerLandscapeChanged();

        void errorNoMsg();

        void setQlist(List<BitrateInfoItem> qlist);

        void switchQuality(int live_quality_index);
        //二维码扫描结果
        void qrCodeScanSuccess(String msg);

        void qeCodeScanError();

        void showScanQrcode(String msg);

        void showopenCamera(CmdScanOpenInfo info);

        void scanOpenSelectPic(String path);

        Context getMyContext();

        void setPadModel(boolean isPhoneModel);

        /**
         * The return type is written as android.view.View because inside this contract the bare
         * name View resolves to the nested interface above, not to the platform class.
         */
        android.view.View createAdView();

        void showWaitRoot();

        void showWifiStatus(int wifiLevle);

        void showScreenLocked(boolean isShowLocked);

        void setShareJoinMic(boolean isOpen);

        void showShareJoinInviteDlg(String device_share_code);

        void showShareJoinTipDlg();

        void setShareControl(boolean isCutDollOweControl);

        /**
         * Both identifiers are long, so values beyond the 32-bit int range pass through unchanged.
         */
        void toOpenFileDialog(long deviceId, long deviceSessionId);

        void toDismissChangeDlg();

        void removeRenewView();

        void showRenewView(long mobileAccount);

        /**
         * timeout, disconnected and deviceExpire take no arguments, so an implementation that
         * needs details of the cause must get them from its own state or from the Presenter.
         */
        void timeout();



        void disconnected();

        void deviceExpire();

        void showSureAc(UserMobileDevice device_id);

        void showChangeSystem(DeviceSystemInfoBean result, MobileDevice mobileDevice);

        void toWeb(String url,boolean isGone);

        void toWebWithTitle(String title, String url, boolean mark, boolean isImmersion);

        void checkPermission();

        void tokenFaild();

        void toServiceChat(MobileDevice device);

        void goIn(UserMobileDevice device);

        void toCloseDlg();

        void connectSuccess();

        void dismissShareDlg();

        void error(String errorMessage);

        void showShareJoinWaitDlg();

        void showMemberDlg(GetRemoteAssistanceRespInfo data, boolean isMainControl);

        void toVibrator();

        void setShareVoiceMode(boolean isOriginDown, boolean isOwn);

        void showAiChatNotify(CmdAiSecretRespInfo info);

        void showCloudRealDeviceExpiringTip(DeviceExtServiceInfo serviceInfo, long days, String expireDate);

        void showConnectError(MobileDevice mRespInfo,boolean isForce);

        void setShareJoinAudioState(boolean isOriginDown, boolean isOwn);

        void setFloatShow(boolean isFloatShow);

        void showSafeCodeDialog();

        void showAudioPermissions(String name);

        void showIntelligentBody(boolean b);

        void showInfo();

        void show5GHit();

        void showPhoneKeyboard(boolean isShow);

        void showTaskDialog(boolean isShow);

        void hideShareJoinWaitDlg();

        void showTimeOutDlg();

        void rootAppSuccess();

        void setMyRequestedOrientation(int myHeight);

        /**
         * The four kill callbacks each receive only a long deviceId, so any data beyond the device
         * id that an action needs has to come from elsewhere.
         */
        void killBackup(long deviceId);
        void killReset(long deviceId);
        void killRestart(long deviceId);
        void killreduction(long deviceId);

        void showChooseDialog(List<PhonereSolutionconfigs> phonereSolutionconfigs, UserMobileDevice info,boolean isApplication);

        void showResetDialog(int type, List<CmdAppInfo> result, MobileDevice mMobileDevice);

        void showToClipboardView(MobileDevice device);

        void showSafeDialog(UserMobileDevice info);

        void setFunctionIcon(boolean showOperationTip);

        void setFpsTipDialog(long deviceId, String fpsStr, int mAndroidResolution, FpsBuildBean mLastBuyFpsInfo);

        void setMs(int pos, int target, boolean majid);


        void showShareControlTipDlg();

        void toShowExportDlg(FileExportBean data);

        void toShowChooseSystemDlg(List<DeviceSystemImageListBean> deviceSystemImageLists);

        void setCurrentDeviceSystem(int ext_cloud_id,String appServiceName);

        /**
         * Overloaded with the no-argument toFinish below; the call site chooses between them by
         * whether it passes a message String.
         */
        void toFinish(String msg);

        void toFinish();

        void showShareAnchorControl();

        /**
         * Shares its name with Presenter.reapplyStretch, but the two are separate methods on
         * different types, so calling one runs the other only if an implementation forwards the
         * call.
         */
        void reapplyStretch();

    }

    /**
     * Declared as an abstract class rather than an interface so it can extend BasePresenter, typed
     * with the View above; a concrete subclass inherits that base and must implement every
     * abstract method listed here.
     */
    abstract class Presenter extends BasePresenter<View> {


        public abstract void appSort();

        public abstract void startHeart();

        public abstract void initMute();

        /**
         * The two init overloads take three and five parameters and both start with a MobileDevice
         * and end with a UserMobileDevice; the arguments at the call site decide which setup path
         * an implementation runs.
         */
        public abstract void init(MobileDevice info, long startExtServiceExpireTime, UserMobileDevice rtcDeviceInfo);

        public abstract void init(MobileDevice info, long mUserID, String playCode, int cloudDeviceType, UserMobileDevice rtcDeviceInfo);

        public abstract void reConnect();

        public abstract void onStart();

        public abstract void onResume();

        public abstract void onStop();

        public abstract void toPay();

        public abstract void toShowOtherSet(int type);

        public abstract void toClickScreenLock();

        public abstract void initScreenLock();

        public abstract boolean isStretch();
        /**
         * 视频区域或拉伸状态发生变化后重新执行一次适配
         */
        public abstract void onVideoScreenChanged();

        public abstract void onLandscapeChanged();

        public abstract void playAudio();

        public abstract void toChangeStretchState();

        public abstract void toReconnect();

        public abstract void initDevice();

        /**
         * Overloaded on the id's type: a String and an int resolve to different methods at compile
         * time, so a numeric value held as a String still reaches this version, not the int one.
         */
        public abstract void toRestartResolution(String appId);
        public abstract void toRestartResolution(int appId);
        public abstract void toChangeResolution(PhonereSolutionconfigs phonereSolutionconfigs, UserMobileDevice mMobileDeviceData);

        public abstract void toQualityDlg();

        public abstract void toRefresh();

        public abstract void toSwitchFunction(int position);

        public abstract void toSwitchFunctionNoShow(int position);

        public abstract void toSwitchFunctionNoChange(int position);

        //点击扫描二维码
        public abstract void toScan();

        public abstract void toScreenShot();

        public abstract void toSetDeviceResolution();

        public abstract void toSetDeviceQuality();

        //设备数据信息
        public abstract MobileDevice toGetCurrentInfo();

        public abstract void toGetService();

        public abstract void initDeviceSystem();

        public abstract void home();

        public abstract void stopAllOutTimer();

        public abstract void startCountDown();
        //重置 状态
        public abstract void resetDialog();
        //键盘按键
        public abstract void onKey(int params);
        //扫描二维码的 结果
        public abstract void scanQrcodeResut(String msg);
        //打开摄像头
        public abstract void scanOpenCamera(CmdScanOpenInfo result);

        public abstract void scanReOpen();

        /**
         * Takes the Context as an argument instead of getting it from the View, so the caller
         * decides which Context the photo handling uses.
         */
        public abstract void scanSelectPhoto(Photo photo, Context context);

        public abstract boolean isHw();

        public abstract void toChangeDevice(UserMobileDevice mobileDevice);

        public abstract void toChangeVirtual(boolean virtual);

        public abstract void toSwitchMachine();

        public abstract void closeMedia();

        public abstract void changeRtc();

        public abstract int getResolution();

        public abstract void toAudioRecord(String msg);

        public abstract void toClickQingYuanBody();

        public abstract void initIntelligentBody();

        public abstract void initQText();

        public abstract void toShake();

        public abstract int cModelID();

        public abstract void collectData(String data);

        public abstract void showSystemDlg();

        public abstract int[] getStreamWh();

        public abstract void setInputText(String info);

        public abstract void setInputDel();

        /**
         * Takes a sensor name plus three double components; the signature sets no unit or range
         * for x, y and z.
         */
        public abstract void setSensor(String name, double x, double y, double z);

        public abstract String getMessageUrl();

        public abstract void roateClient();

        public abstract void NotificationChangeDevices(long deviceList,String deviceType);

        public abstract void toApplyDpiChange(boolean isFree, int source);

        public abstract void startExport(FileExportBean data);

        public abstract void toShowUploadDlg();
        //获取当前是直板机还是横版
        public abstract boolean isCloudVideoLandscape();

        public abstract void toShowChangeSystem();

        public abstract void toShowRootList();

        public abstract void toRootList(List<String> firstList, List<String> secondList, List<String> thirdList);

        public abstract void toResetRootStatus();

        public abstract void disGetRoot();

        public abstract String getPiPDeviceName();

        public abstract int[] getPipMediaWh();

        public abstract boolean isPipConnectionReady();

        public abstract boolean isNativeFoldSession();

        public abstract boolean isShareScreenServiceBound();

        public abstract void onPipGuideConfirmed(boolean dontRemind);

        public abstract void onPipGuidePreferenceChanged(boolean dontRemind);

        /**
         * Receives the current native width, height and orientation from the caller, so an
         * implementation works from the values passed in rather than reading them back from the
         * View.
         */
        public abstract void toSendStretchChange(int currentNativeWidth, int currentNativeHeight, boolean isNativeLandscape);

        public abstract void onOverlayPermissionResult();

        public abstract void showDefTips();

        public abstract void toShowTimeOutDlg();

        public abstract void toRenewCloudRealDevice(DeviceExtServiceInfo serviceInfo);

        public abstract void toChangeSystem(DeviceSystemImageListBean deviceSystemImageListBean);

        public abstract void toChangeSystem2(long imgId);

        public abstract void setQuality(int index);

        public abstract void showMemberData();

        public abstract boolean isShareJoinMember();

        public abstract void toShareJoinClick();

        public abstract void toShareJoinTip(boolean isShow);

        public abstract void finishShareJoin();

        public abstract void hideFunctionView();

        public abstract void setRoot(int index);

        public abstract void setRotate(int rotation);

        public abstract void toSetShareVoiceMode(boolean isOriginDown, boolean isOwn);

        public abstract boolean isShareJoinControl();

        public abstract void shareTickOutCheck();

        public abstract boolean isShareTrtcMute();

        public abstract boolean isCloudPhoneSpeakerMute();

        /**
         * Takes three long values after the device, so ids beyond the 32-bit int range pass
         * through without truncation.
         */
        public abstract void changeMedia(MobileDevice mobileDevice,long routeInfo, long deviceSessionId, long modelId);

        public abstract void changeLowFps(int i, int gr);

        public abstract void sendFilePermission(String path);

        public abstract boolean isEnableDpiCustom();

        public abstract void setShareJoinAudioState(boolean isOriginDown, boolean shareJoinAuido);

        /**
         * The Presenter counterpart to View.reapplyStretch; how the two are connected depends
         * entirely on the implementing classes.
         */
        public abstract void reapplyStretch();

        public abstract void toClickShareChangeControl();

        public abstract boolean isShareJoinState();

        public abstract int getCurrRoate();

        public abstract boolean isShareMainControl();

        public abstract void toClickShareMic();

        public abstract boolean isShareJoinMicMute();

        public abstract void toShareControlTipConfirm(boolean isCutDollOweControl);

        public abstract void onBackKey();

        public abstract void showFloat(boolean b);

        public abstract boolean isMessageSessionReady();

        public abstract void toClickMute();

        public abstract void toClickPip();

        public abstract void toCutDownQuickTask(boolean isDown);

        public abstract int[] getLandscapeStreamWh();

        public abstract void toClipboard();

        /**
         * Last of the abstract methods; as with the others, what it releases and when it may be
         * called are set by the subclass.
         */
        public abstract void releaseMediaForPip();

    }
}

/*
 * Defines payload types that parts of the app pass through the default greenrobot EventBus, plus
 * static helpers that wrap that shared bus. A sender builds one nested class and hands it to post.
 * The bus picks receivers by the object's runtime class, so each nested class is its own channel
 * and its fields carry the data. A receiver must be registered before a non-sticky event is posted
 * in order to get it, and is removed with unregister; both helpers check isRegistered first. The
 * nested types do no validation and mostly keep the references they are given, so sender and
 * receiver share the same objects.
 */
package com.almenia.data.bean;

import com.almenia.data.bean.buildbean.CmdMultiAutoNaiScriptStartEndReqInfo;
import com.almenia.data.bean.buildbean.LoginRecordItemBean;
import com.almenia.data.bean.eunm.ELoginStaute;
import com.almenia.data.bean.eunm.ELoginType;
import com.almenia.data.bean.eunm.EShare;
import com.almenia.data.bean.eunm.inf.ShareResultCallback;
import com.almenia.data.bean.realmBean.UpLoadRealmBean;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.AreaServerInfo;
import com.almenia.data.bean.resp.AuthorizationListBean;
import com.almenia.data.bean.resp.FileInfoResp;
import com.almenia.data.bean.resp.GroupInfo;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.MsgInfo;
import com.almenia.data.bean.resp.TradeDataModel;
import com.almenia.data.bean.resp.UserInfo;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.bean.resp.UserVPNInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 事件总线的事件
 */
public class Event {

    /**
     * Every event type below is a plain field holder that is handed as it is to post, so any field
     * the poster leaves null reaches subscribers as null.
     */
    public static void post(Object o) {
        // getDefault returns one process-wide bus, so post, register and unregister in this class
        // all work on the same subscriber set.
        EventBus.getDefault().post(o);
    }

    /**
     * The constructor stores the UserInfo reference itself, so a subscriber reads the same object
     * the poster holds, including any later changes to it.
     */
    public static class UpdateUserInfoEvent {
        public UserInfo mUserInfo;

        public UpdateUserInfoEvent(UserInfo mUserInfo) {
            this.mUserInfo = mUserInfo;
        }
    }

    /**
     * 刷新手机列表
     */
    public static class RefreshMobileDeviceListEvent {
        /**
         * Carries no data: posting a new instance is the whole signal, and subscribers tell it
         * apart only by its class.
         */
        public RefreshMobileDeviceListEvent() {
        }
    }

    /**
     * item 更新
     */
    public static class RefreshDeviceItem {
        /**
         * Both fields come straight from the constructor without checks, so a null MobileName or
         * an unknown DeviceOrderID reaches subscribers unchanged.
         */
        public long DeviceOrderID;
        public String MobileName;

        public RefreshDeviceItem(long deviceOrderID, String mobileName) {
            DeviceOrderID = deviceOrderID;
            MobileName = mobileName;
        }
    }

    //用于刷新队列
    public static class toRefreshSendingList {
        public UpLoadRealmBean bean;

        /**
         * Keeps the given UpLoadRealmBean reference, not a copy, so the subscriber works on the
         * same queue entry the poster built.
         */
        public toRefreshSendingList(UpLoadRealmBean realmBean) {
            this.bean = realmBean;
        }
    }

    /**
     * 用于移除队列
     */
    public static class removeSendItem {
        public UpLoadRealmBean bean;

        //发送是否成功
        public boolean isSuccess;
        //是否重发
        public boolean isReload;

        /**
         * isSuccess and isReload are set independently and never checked against each other, so a
         * subscriber must handle every combination, for example success false with reload true.
         */
        public removeSendItem(UpLoadRealmBean realmBean, boolean isSuccess, boolean isReload) {
            this.bean = realmBean;
            this.isSuccess = isSuccess;
            this.isReload = isReload;
        }
    }

    /**
     * 刷新文件列表
     */
    public static class toRefreshFileList {
    }

    /**
     * 手机分组名字编辑
     */
    public static class toChangeGroupName {
        public GroupInfo groupInfo;
        public String name;

        /**
         * The new name travels beside groupInfo rather than inside it, so building this event
         * leaves groupInfo itself unchanged.
         */
        public toChangeGroupName(GroupInfo groupInfo, String name) {
            this.groupInfo = groupInfo;
            this.name = name;
        }
    }

    /**
     * 刷新消息条目
     */
    public static class toShowMsgCount {
        public boolean isRefreshContent;
        public boolean show;
        public MsgInfo msgInfo;

        /**
         * Three independent values with nothing tying show to msgInfo, so msgInfo may be null
         * whatever the two flags say.
         */
        public toShowMsgCount(boolean isRefreshContent, boolean show, MsgInfo msgInfo) {
            this.isRefreshContent = isRefreshContent;
            this.show = show;
            this.msgInfo = msgInfo;
        }
    }

    /**
     * 重新上传
     */
    public static class toReUpLoad {
        public UpLoadRealmBean upLoadRealmBean;

        public toReUpLoad(UpLoadRealmBean upLoadRealmBean) {
            this.upLoadRealmBean = upLoadRealmBean;
        }
    }

    /**
     * 添加带心跳的手机
     */
    public static class toAddHeartPhoneIds {
        public MobileDevice mobileDevice;
        /**
         * 设备状态
         */
        public int JobState;

        /**
         * JobState is a raw int with no range check, and the MobileDevice reference is kept as
         * given.
         */
        public toAddHeartPhoneIds(MobileDevice mobileDevice, int jobState) {
            this.mobileDevice = mobileDevice;
            JobState = jobState;
        }
    }

    public static class toRefreshItem {
        public MobileDevice mobileDeviceInfo;

        /**
         * Holds the passed MobileDevice reference as it is; a null argument is stored as null.
         */
        public toRefreshItem(MobileDevice mobileDeviceInfo) {
            this.mobileDeviceInfo = mobileDeviceInfo;
        }
    }

    public static class toRefreshList {
        public List<Long> selectIds;
        //命令
        public int Command;

        /**
         * selectIds is the caller's list, not a copy, so if the poster changes it after posting,
         * subscribers that read it later see the change. Command is a plain int with no allowed
         * set enforced here.
         */
        public toRefreshList(List<Long> selectIds, int command) {
            this.selectIds = selectIds;
            Command = command;
        }
    }

    public static class FileVpToPage {
        public int pos;

        /**
         * pos is stored without a range check, so a negative or too-large index reaches
         * subscribers as given.
         */
        public FileVpToPage(int pos) {
            this.pos = pos;
        }
    }

    public static class QuickUploadVpToPage {
        public int pos;

        /**
         * Same shape as FileVpToPage but a separate class, so a subscriber for one never receives
         * the other.
         */
        public QuickUploadVpToPage(int pos) {
            this.pos = pos;
        }
    }

    /**
     * 刷新图片覆盖
     */
    public static class toRefreshCurrentImages {
        public long DeviceID;

        public toRefreshCurrentImages(long deviceID) {
            // DeviceID is a long; zero or an unknown id is passed on as it is.
            DeviceID = deviceID;
        }
    }

    /**
     * 刷新容量
     */
    public static class toRefreshCapacity {
        public double uploadFileSize;
        public int UploadFileCount;

        /**
         * Size and count are separate values, a double and an int, and the constructor accepts any
         * pair, for example size 0.0 with count 3.
         */
        public toRefreshCapacity(double uploadFileSize, int uploadFileCount) {
            this.uploadFileSize = uploadFileSize;
            UploadFileCount = uploadFileCount;
        }
    }


    /**
     * 刷新图片覆盖数量
     */
    public static class toRefreshCover {
        public int vpPos;
        public int fragmentPHashCode;

        /**
         * Both ints are stored exactly as passed; no unit or range is checked here.
         */
        public toRefreshCover(int vpPos, int fragmentPHashCode) {
            this.vpPos = vpPos;
            this.fragmentPHashCode = fragmentPHashCode;
        }
    }

    /**
     * 改变云机状态
     */
    public static class toChangeDeviceState {
        public long DeviceOrderID;
        public int changeState;

        /**
         * changeState is a raw int, and the event does not restrict which values are allowed.
         */
        public toChangeDeviceState(long deviceOrderID, int changeState) {
            DeviceOrderID = deviceOrderID;
            this.changeState = changeState;
        }
    }


    /**
     * 登录结果
     */
    public static class LoginResultEvent {
        public ELoginStaute loginStaute;


        /**
         * This overload leaves loginType null, so subscribers that read loginType must allow for
         * null.
         */
        public LoginResultEvent(ELoginStaute loginStaute) {
            this.loginStaute = loginStaute;
        }

        //登录类型
        public ELoginType loginType;

        /**
         * Sets both status and type; of the two constructors, only this one fills loginType.
         */
        public LoginResultEvent(ELoginStaute loginStaute, ELoginType loginType) {
            this.loginStaute = loginStaute;
            this.loginType = loginType;
        }
    }

    /**
     * 微信qq回调回来的结果
     */
    public static class ShareResultEvent {
        /**
         * ShareType takes any int. The constructors do not compare it with these three constants,
         * so a value such as 4 is stored as it is.
         */
        public static final int success = 1;
        public static final int error = 2;
        public static final int cancel = 3;

        public int ShareType;


        //分享类型
        public EShare eShare;

        //分享回调
        public ShareResultCallback callback;

        /**
         * Each overload sets ShareType and leaves as null whichever of eShare and callback it does
         * not take; this one leaves both null.
         */
        public ShareResultEvent(int shareType) {
            ShareType = shareType;
        }

        public ShareResultEvent(int shareType, EShare eShare) {
            ShareType = shareType;
            this.eShare = eShare;
        }

        /**
         * Leaves eShare null, so a subscriber cannot assume a share kind just because callback is
         * set.
         */
        public ShareResultEvent(int shareType, ShareResultCallback callback) {
            ShareType = shareType;
            this.callback = callback;
        }

        /**
         * Fills all three fields; each other overload sets a subset of these.
         */
        public ShareResultEvent(int shareType, EShare eShare, ShareResultCallback callback) {
            ShareType = shareType;
            this.eShare = eShare;
            this.callback = callback;
        }
    }

    /**
     * 关闭留言板Dlg
     */
    public static class CloseImDlgEvent {
    }

    /**
     * 第三方登录成功
     */
    public static class QQWXLoginSucess {
    }

    public static class ChatContent {
        public String ChatContent;

        public String ImagePath;

        /**
         * Inside this class, the simple name ChatContent in an expression refers to the field, not
         * the class, so this line assigns the field from the parameter.
         */
        public ChatContent(String chatContent, String imagePath) {
            ChatContent = chatContent;
            ImagePath = imagePath;
        }
    }

    public static class ChatTip {
        public String tip;

        public ChatTip(String tip) {
            this.tip = tip;
        }
    }

    public static class ChatTipHide {
    }

    public static class ClipBoardEvent {
        public boolean isSuccess;

        /**
         * The boolean parameter b is stored as isSuccess, and the event holds no other state.
         */
        public ClipBoardEvent(boolean b) {
            isSuccess = b;
        }
    }

    public static class CmdSendEvent {
        public String data;

        /**
         * data is kept as the given String; the event does not parse or check it.
         */
        public CmdSendEvent(String data) {
            this.data = data;
        }
    }

    public static class ScanReOpen {

    }

    public static class ScanQrcodeResut {
        public String data;

        public ScanQrcodeResut(String data) {
            this.data = data;
        }
    }

    public static class toRefreshAll {
    }

    public static class ActivityShotEvent {
    }

    /**
     * 刷新主界面云机列表
     */
    public static class RefreshMainDevice {
    }

    /** 末页套餐应答已更新 */
    public static class HomeGamesUpdated {
    }

    public static class RefreshGuaGuaDevice {
    }

    public static class UpdateScrencap {
        public long DeviceOrderID = 0;

        /**
         * The initializer to 0 runs first and this, the only constructor, then overwrites it, so
         * after construction the field holds the argument.
         */
        public UpdateScrencap(long deviceOrderID) {
            DeviceOrderID = deviceOrderID;
        }
    }

    public static class CloudRealDeviceExpired {
        public long DeviceOrderID = 0;

        /**
         * Same pattern as UpdateScrencap: the 0 initializer is replaced by the constructor
         * argument.
         */
        public CloudRealDeviceExpired(long deviceOrderID) {
            DeviceOrderID = deviceOrderID;
        }
    }

    //click事件上报
    public class AdItemClick {
    }

    /**
     * 更新剪贴板
     */
    public static class UpdateClip {
        public String pasteString;

        /**
         * pasteString is stored as given, null included.
         */
        public UpdateClip(String pasteString) {
            this.pasteString = pasteString;
        }
    }

    /**
     * 聊天是否中转状态
     */
    public static class ChatYTran {
        public boolean isTran;

        public ChatYTran(boolean isTran) {
            this.isTran = isTran;
        }
    }

    /**
     * 批量操作
     */
    public static class BatchInstallChangeEvent {

        public int pos;
        /**
         * hashmap的key为手机Id，value为文件 FileInfoResp
         */
        public HashMap<Long, FileInfoResp> map0;

        /**
         * 选中的region地址
         */
        public HashMap<Long, AreaServerInfo> map1;


        /**
         * Both maps are held by reference, not copied. They are not required to share keys, so a
         * subscriber may find a key in map0 that map1 lacks; pos is an unchecked int.
         */
        public BatchInstallChangeEvent(int pos, HashMap<Long, FileInfoResp> map0, HashMap<Long, AreaServerInfo> map1) {
            this.pos = pos;
            this.map0 = map0;
            this.map1 = map1;
        }
    }


    //发送停止选择手机
    public static class FinishSelectDevices {
    }


    /**
     * sim
     */

    public static class SimCode {
        public int type;
        public String CountryCode;

        public String OperatorCode;

        public String NetworkCode;

        public String Numeric;

        /**
         * All five values are stored as given; the String codes are neither parsed nor checked
         * against type.
         */
        public SimCode(int type, String countryCode, String operatorCode, String networkCode, String numeric) {
            this.type = type;
            CountryCode = countryCode;
            OperatorCode = operatorCode;
            NetworkCode = networkCode;
            Numeric = numeric;
        }
    }

    /**
     * 权限设置结束
     */
    public static class PermissionSetFinish {
        public String errorToast = "";

        /**
         * The only constructor replaces the field initializer with its argument, so a null
         * argument leaves errorToast null.
         */
        public PermissionSetFinish(String errorToast) {
            this.errorToast = errorToast;
        }
    }

    /**
     * 踢下线
     */
    public static class KickOut {
    }

    /**
     * 互踢下线，mtype 1 为信令 5010 互踢，2 为媒体连接失败/断开
     */
    public static class TrukOUtEvent {
        public int mtype;

        /**
         * Any int is stored; values other than the two named in the class comment are not rejected
         * here.
         */
        public TrukOUtEvent(int mtype) {
            this.mtype = mtype;
        }
    }

    public static class showBlack {
        public boolean isShow;

        public showBlack(boolean b) {
            this.isShow = b;
        }
    }

    /**
     * token失效
     */
    public static class TokenFail {
    }

    /**
     * loginRecordItemBean
     */
    public static class LoginRecord {
        public LoginRecordItemBean loginRecordItemBean;
        //是否是删除
        //true 删除
        public boolean isDel;

        /**
         * The bean is kept by reference whether isDel is true or false; the flag alone tells
         * subscribers which case applies.
         */
        public LoginRecord(LoginRecordItemBean loginRecordItemBean, boolean isDel) {
            this.loginRecordItemBean = loginRecordItemBean;
            this.isDel = isDel;
        }
    }

    /**
     * 请求定位
     */
    public static class toLocation {

    }

    /**
     * 定位完成
     */
    public static class LocationFinish {
    }

    public static class QuickInstallSkipEvent {
        public int skip;

        /**
         * skip is an int passed through untouched.
         */
        public QuickInstallSkipEvent(int skip) {
            this.skip = skip;
        }
    }

    public static class showSmallCustomer {
        public boolean isShow;

        public showSmallCustomer(boolean show) {
            // The parameter show is stored as isShow.
            this.isShow = show;
        }
    }

    /**
     * 弹框广告
     */
    public static class ShowADDlg {

        public AdInfo adInfo;

        /**
         * Holds the AdInfo reference as given, without copying.
         */
        public ShowADDlg(AdInfo adInfo) {
            this.adInfo = adInfo;
        }
    }


    /**
     * 删除等待上传完成的状态，开启刷新
     */
    public static class QuickUploadRefreshEvent {
    }

    /**
     * 隐藏键盘
     */
    public static class hideKeyboard {
    }

    /**
     * 账户页面刷新Item
     */
    public static class toRefreshAcItem {
        public AuthorizationListBean authorizationInfo;

        /**
         * The parameter named access is stored in authorizationInfo; only the name differs.
         */
        public toRefreshAcItem(AuthorizationListBean access) {
            this.authorizationInfo = access;
        }
    }


    /**
     * 批量上传APP
     */
    public static class QuickUploadAppEvent {
        public String fileMd5;
        public String filePath;

        /**
         * The two strings are independent, and nothing here checks that fileMd5 matches the file
         * at filePath.
         */
        public QuickUploadAppEvent(String fileMd5, String filePath) {
            this.fileMd5 = fileMd5;
            this.filePath = filePath;
        }
    }

    /**
     * 选择了设备
     */
    public static class SelectDeviceEvent {
        public Set<Long> selectids;
        public int type;
        public String url;//如果有的话

        /**
         * This overload leaves url null, so subscribers must check it before use.
         */
        public SelectDeviceEvent(Set<Long> selectids, int type) {
            this.selectids = selectids;
            this.type = type;
        }

        /**
         * The set is kept by reference, so later changes the poster makes to it show through to
         * subscribers.
         */
        public SelectDeviceEvent(Set<Long> selectids, int type, String url) {
            this.selectids = selectids;
            this.type = type;
            this.url = url;
        }
    }

    /**
     * 扫码结果
     */
    public static class ScanQrCodeEvent {
        public String qrCodeResult;

        public ScanQrCodeEvent(String qrCodeResult) {
            this.qrCodeResult = qrCodeResult;
        }
    }

    /**
     * vpn变化
     */
    public static class VPNChangedEvent {

        public long id;
        public String vpnName;  //更换的vpnname
        public long DeviceOrderID;  //数据更新的手机设备id
        public int state;


        /**
         * Values are assigned in parameter order: id, vpnName, deviceOrderID, state. deviceOrderID
         * goes into the capitalized DeviceOrderID field, and state is not range checked.
         */
        public VPNChangedEvent(long id, String vpnName, long deviceOrderID, int state) {
            this.id = id;
            this.vpnName = vpnName;
            DeviceOrderID = deviceOrderID;
            this.state = state;
        }
    }

    /**
     * vpn信息更新
     */
    public static class VPNUpdateEvent {
        /**
         * Unlike most fields here, this one is private and read through getUserVPNInfo, so
         * subscribers cannot replace it.
         */
        private UserVPNInfo userVPNInfo;

        public VPNUpdateEvent(UserVPNInfo infoResp) {
            this.userVPNInfo = infoResp;
        }

        /**
         * Leaves userVPNInfo null, so getUserVPNInfo returns null for events built this way.
         */
        public VPNUpdateEvent() {
        }

        public UserVPNInfo getUserVPNInfo() {
            return userVPNInfo;
        }

    }

    /**
     * 手机重启，重置
     */
    public static class toRestartOrResetEvent {
        public UserMobileDevice userMobileDevice;

        public int CommandCfg;

        /**
         * CommandCfg is an int with no range check, and the device reference is kept as given.
         */
        public toRestartOrResetEvent(UserMobileDevice userMobileDevice, int commandCfg) {
            this.userMobileDevice = userMobileDevice;
            CommandCfg = commandCfg;
        }
    }

    /**
     * userMobileDevice
     */
    public static class ChangeNameEvent {
        public UserMobileDevice userMobileDevice;

        public ChangeNameEvent(UserMobileDevice userMobileDevice) {
            // Carries a UserMobileDevice, as ChangeSystemEvent does, but as a separate class it
            // reaches only subscribers for ChangeNameEvent.
            this.userMobileDevice = userMobileDevice;
        }
    }

    public static class ChangeSystemEvent {
        public UserMobileDevice device;

        public ChangeSystemEvent(UserMobileDevice device) {
            // The field here is named device, not userMobileDevice as in ChangeNameEvent, so
            // subscribers must read it by that name.
            this.device = device;
        }
    }


    /**
     * 预览截图
     */
    public static class PreShot {
        public boolean isShot;

        public PreShot(boolean preShot) {
            isShot = preShot;
        }
    }

    /**
     * 刷新登录设备
     */
    public static class RefreshLoginDevice {
    }

    /**
     * ping
     */
    public static class TestPing {
    }

    /**
     * 聊天 ping成功
     */
    public static class ChatPingOk {

        public float avg;

        /**
         * avg is a float stored as passed; no unit is set here.
         */
        public ChatPingOk(float avg) {
            this.avg = avg;
        }
    }


    public static class ChangeNetWork {
    }

    //修改帧率
    public static class ChangeFps {
        public int fps;

        public ChangeFps(int fps) {
            // fps is not bounded here, so 0 or a negative value reaches subscribers.
            this.fps = fps;
        }
    }

    //修改码率
    public static class changeBitrate {
        public int bitrate;

        public changeBitrate(int bitrate) {
            // bitrate is likewise an unbounded int stored as passed.
            this.bitrate = bitrate;
        }
    }

    public static class showAiList {
        public CmdMultiAutoNaiScriptStartEndReqInfo mInfo;

        public showAiList(CmdMultiAutoNaiScriptStartEndReqInfo mLogInfo) {
            // Stores the CmdMultiAutoNaiScriptStartEndReqInfo reference under the field mInfo.
            mInfo = mLogInfo;
        }
    }

    public static class AiToast {
        public String text;

        public AiToast(String text) {
            this.text = text;
        }
    }

    //ai云机不足通知
    public static class AiDeviceTimeOut {
    }

    //新手指导云机准备好
    public static class NewGuideDevicesReady {
    }

    /**
     * 刷新通知
     */
    public static class RefreshNewNotice {
        public MsgInfo msg;

        public RefreshNewNotice(MsgInfo msg) {
            // Holds the MsgInfo reference as given.
            this.msg = msg;
        }
    }

    /**
     * ai上传操作
     */
    public static class AiHeTuFinal {
        public String hetuPath;

        public AiHeTuFinal(String hetuPath) {
            this.hetuPath = hetuPath;
        }
    }

    /**
     * ai上传操作
     */
    public static class AiManHigh {
        public String commitVideoUrl;
        public String commitAudioUrl;
        public String commitAudioID;

        /**
         * Three strings are stored in the order video URL, audio URL, audio ID, and none of them
         * is checked.
         */
        public AiManHigh(String commitVideoUrl, String commitAudioUrl, String commitAudioID) {
            this.commitVideoUrl = commitVideoUrl;
            this.commitAudioUrl = commitAudioUrl;
            this.commitAudioID = commitAudioID;
        }
    }

    public static class KLSendCode {
        public boolean success;

        public KLSendCode(boolean success) {
            this.success = success;
        }
    }

    /**
     * 重连广播
     */
    public static class ReconnectEvent {
    }

    /**
     * 重连广播，WebSocket，Socket连接上
     */
    public static class SoketReconnetEvent {

    }

    public static class DeviceFixRestart {
        public long deviceId;

        public DeviceFixRestart(long deviceId) {
            // deviceId is a long, and the event adds no other data.
            this.deviceId = deviceId;
        }
    }

    /**
     * 瓜瓜本地云机状态过期
     */
    public static class GuaguaLocalDeviceStateExpired {
        public long deviceId;

        public GuaguaLocalDeviceStateExpired(long deviceId) {
            this.deviceId = deviceId;
        }
    }

    /**
     * 刷新首页的方向
     */
    public static class ScreenOrienTation {
        /**
         * Has no fields; it is a different class from ScrieeOrienTation, which carries sizes.
         */
        public ScreenOrienTation() {
        }
    }

    /**
     * 刷新首页的方向
     */
    public static class ScrieeOrienTation {
        public int Hight;
        public int Weight;
        public int mtype;

        /**
         * Argument order is mtype, weight, hight, unlike the field order; for example new
         * ScrieeOrienTation(1, 720, 1280) gives mtype 1, Weight 720 and Hight 1280.
         */
        public ScrieeOrienTation(int mtype, int weight, int hight) {
            this.mtype = mtype;
            this.Weight = weight;
            this.Hight = hight;
        }
    }

    /**
     * 摇一摇监听
     */
    public static class ShakeListenerEvent {
        public boolean open;

        public ShakeListenerEvent(boolean open) {
            this.open = open;
        }
    }

    /**
     * Ping加快刷新通知
     */
    public static class NewMainPing {
        public float avg;

        public String id;


        /**
         * Takes id first and avg second, the reverse of the field declarations; new
         * NewMainPing("a", 12.5f) stores id "a" and avg 12.5.
         */
        public NewMainPing(String id, float avg) {
            this.id = id;
            this.avg = avg;

        }
    }

    public static class ShowSalesDlg {
    }

    public static class ShowWebFragment {

    }

    public static class refreshLoginStatus {

    }

    public static class CommandResult {
        public long command;

        public CommandResult(long command) {
            // command is a long, wider than the int Command carried by toRefreshList.
            this.command = command;
        }
    }

    public static class removeSendItemFileID {
        public long actionFileID;

        public removeSendItemFileID(long actionFileID) {
            this.actionFileID = actionFileID;
        }
    }

    //操作完成
    public static class NoticeActionFinish {
    }

    //关闭峰控
    public static class CloseFefu {
    }


    //主设备退出
    public static class ShareMasterExit {
        public long deviceOrderID;

        public ShareMasterExit(long deviceOrderID) {
            this.deviceOrderID = deviceOrderID;
        }
    }


    //交易记录更新
    public static class TradeRecordChanged {
        public TradeDataModel tradeDataModel;

        public TradeRecordChanged(TradeDataModel tradeDataModel) {
            // Holds the TradeDataModel reference as given.
            this.tradeDataModel = tradeDataModel;
        }

    }


    /**
     * register runs only when isRegistered returns false for this object, so calling register again
     * on an object for which isRegistered returns true does nothing.
     */
    public static void register(Object o) {
        // greenrobot EventBus throws an exception when an object that is already registered
        // registers again, so this check turns a repeated call into a no-op. It does not stop the
        // exception EventBus raises when a class has no subscriber methods.
        if (!EventBus.getDefault().isRegistered(o)) {
            EventBus.getDefault().register(o);
        }
    }

    /**
     * This mirrors register: unregister runs only when isRegistered returns true, so unregistering
     * an object that isRegistered does not report makes no call to unregister.
     */
    public static void unregister(Object o) {
        // Uses the same default bus as register, so an object added through register is removed
        // here.
        if (EventBus.getDefault().isRegistered(o)) {
            EventBus.getDefault().unregister(o);
        }
    }

    /**
     * 删除在线文件
     */
    public static class delHetuFile {

        public String delHetuPath;

        public delHetuFile(String delHetuPath) {
            this.delHetuPath = delHetuPath;
        }
    }

    //文件同步列表
    public static class SyncFileList {
        public List<FileInfoResp> list;

        public SyncFileList(List<FileInfoResp> list) {
            // The list is kept by reference, not copied, unlike in PreShowScreenBannerSkip.
            this.list = list;
        }
    }

    /** Posted by the home card carousel when it moves onto or off the device cards. */
    public static class MainBannerDevicePage {
        public boolean isDevicePage;

        public MainBannerDevicePage(boolean isDevicePage) {
            this.isDevicePage = isDevicePage;
        }
    }

    public static class CloudProductSwitched {
        public int env;

        public CloudProductSwitched(int env) {
            // env is an int, and no set of values is enforced here.
            this.env = env;
        }

    }

    public static class ShowMode {
        public int model;

        public ShowMode(int model) {
            this.model = model;
        }
    }

    public static class HomePageScrollState {
        public boolean scrolling;

        public HomePageScrollState(boolean scrolling) {
            this.scrolling = scrolling;
        }
    }


    /**
     * 预加载图片Activity传递图片和手机宽高比
     */
    public static class PreShowScreen {
        public UserMobileDevice userMobileDevice;


        public PreShowScreen(UserMobileDevice userMobileDevice) {
            this.userMobileDevice = userMobileDevice;
        }
    }


    /**
     * 预加载图片Activity 滚动条通知轮播图 item container
     * <p>
     * 待滚动到的云机、
     */
    public static class PreShowScreenBannerSkip {
        /**
         * Starts as this event's own empty ArrayList, so the event never shares its list object
         * with the poster.
         */
        public List<UserMobileDevice> list = new ArrayList<>();

        public int skipPos;


        public PreShowScreenBannerSkip(List<UserMobileDevice> list, int skipPos) {
            // addAll copies the elements, so later changes to the caller's list do not show here,
            // though the devices themselves are shared; a null list throws NullPointerException.
            // skipPos is not checked against the size, so a list of 3 with skipPos 5 is accepted.
            this.list.addAll(list);
            this.skipPos = skipPos;
        }


    }

    public static class ClosePreShotDlg {

    }

    /**
     * 预览图尺寸
     */
    public static class PreviewImageSize {

        /**
         * All three fields are final and primitive, so an instance cannot change after
         * construction.
         */
        public final long DeviceOrderID;//设备Id
        public final int width;//视图的宽度
        public final int height;//视图的高度

        public PreviewImageSize(long deviceOrderID, int width, int height) {
            DeviceOrderID = deviceOrderID;
            this.width = width;
            this.height = height;
        }
    }

    public static class BatchMoniChoose {

        public String Vendor;
        public String PhoneModel;

        public BatchMoniChoose(String vendor, String phoneModel) {
            Vendor = vendor;
            PhoneModel = phoneModel;
        }
    }

    //设备
    public static class PreBatchActionPreSelect {
        public long DeviceOrderID;

        public PreBatchActionPreSelect(long deviceOrderID) {
            DeviceOrderID = deviceOrderID;
        }
    }

    public static class CurrentModelID {
        public long modelID;

        public CurrentModelID(long modelID) {
            this.modelID = modelID;
        }
    }

    /**
     * 刷新手机列表指定的手机
     */
    public static class RefreshMainDeviceItem {

        public MobileDevice mobileDeviceInfo;

        /**
         * Same payload as toRefreshItem but a different class, so a subscriber for one does not
         * get the other.
         */
        public RefreshMainDeviceItem(MobileDevice mobileDeviceInfo) {
            this.mobileDeviceInfo = mobileDeviceInfo;
        }

    }

    /**
     * 批量修改手机名字
     */
    public static class ChangeMobileName {
        public long DeviceOrderID;
        public String name;

        /**
         * DeviceOrderID and name are stored as given; name is neither trimmed nor checked.
         */
        public ChangeMobileName(long deviceOrderID, String name) {
            DeviceOrderID = deviceOrderID;
            this.name = name;
        }
    }

    /**
     * 重启到首页
     */
    public static class BackNewMainFragment {

    }


    /**
     * token授权校验
     */
    public static class VerifyToken {
        public String token;

        public VerifyToken(String token) {
            // token is stored as passed; the event does not check or parse it.
            this.token = token;
        }

    }

    /**
     * 功能授权
     */
    public static class VerifyFunction {
        public int type;

        public VerifyFunction(int type) {
            this.type = type;
        }

    }

    /**
     * 弹出二级弹框
     */
    public static class toShowDeviceInfoDlg {
        public UserMobileDevice device;
        public boolean vpnIsConnect;

        /**
         * vpnIsConnect is passed alongside the device rather than read from it.
         */
        public toShowDeviceInfoDlg(UserMobileDevice device, boolean vpnIsConnect) {
            this.device = device;
            this.vpnIsConnect = vpnIsConnect;
        }
    }


    public static class toBatchSetPhoneSwitch {
        public UserMobileDevice userMobileDevice;

        public int OptType;

        public boolean IsOpen;

        /**
         * OptType is an int with no allowed set here, IsOpen gives the on or off value, and the
         * device is kept by reference.
         */
        public toBatchSetPhoneSwitch(UserMobileDevice userMobileDevice, int optType, boolean isOpen) {
            this.userMobileDevice = userMobileDevice;
            OptType = optType;
            IsOpen = isOpen;
        }
    }


}

package com.evtedex.api.api;

import com.evtedex.api.HttpError;
import com.evtedex.api.HttpResult;
import com.evtedex.api.HttpResultNoToast;
import com.evtedex.api.HttpResultOutIp;
import com.evtedex.api.HttpResultStr;
import com.evtedex.api.converter.HttpFastConverterFactory;
import com.evtedex.net.http.BaseDynamicApiServiceHelp;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.datastore.AppDataStore;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BasePageReqInfo;
import com.almenia.data.bean.base.BaseUserReqInfo;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.req.*;
import com.almenia.data.bean.resp.*;
import com.almenia.data.model.GuaGuaUserManager;
import com.almenia.data.model.UserManager;
import com.blankj.utilcode.util.AppUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.HttpException;

/**
 * The client of the service's HTTP API (HttpApiService): each request method fills its request
 * bean with the signed-in user, signs it (BaseReqInfo.mapJson) and posts it to its route on the
 * current API domain; the reply's BaseWrapperResInfo is checked (Code 0) and its Data parsed into
 * the bean the caller reads.
 *
 * The API domain is the code's own (bound by upData/init/updateDomain). The system property
 * {@value #DOMAIN_PROPERTY} (e.g. http://127.0.0.1:8080/), when set, replaces every host this class
 * and NetWorkModel reach (API, domain service, public-IP lookups) so that a run talks to a stand-in
 * on this machine.
 */
public class HttpManager {

    public static final String DOMAIN_PROPERTY = "almenia.api.domain";

    private static volatile HttpManager manager;

    private final BaseDynamicApiServiceHelp<HttpApiService> mApiHelp = new BaseDynamicApiServiceHelp<HttpApiService>() {
        @Override
        public Converter.Factory createConverterFactory() {
            return HttpFastConverterFactory.create();
        }

        @Override
        public Map<String, String> getHeaderMap() {
            return new HashMap<>();
        }
    };
    private final HttpNoJsonApiServiceHelp mNoJsonHelp = new HttpNoJsonApiServiceHelp();

    private DomainInfo mDomainInfo;
    private String mDomainStr;
    private String mApiUrl = "https://app.service.example/";
    private String mGuaguaUrl = "http://app.fallback.example/";

    public static HttpManager getInstance() {
        HttpManager tempRef = manager;
        if (tempRef == null) {
            synchronized (HttpManager.class) {
                tempRef = manager;
                if (tempRef == null) {
                    tempRef = new HttpManager();
                    manager = tempRef;
                }
            }
        }
        return tempRef;
    }

    /**
     * The URL the code names, or the stand-in's URL when {@value #DOMAIN_PROPERTY} is set.
     */
    public static String localUrl(String url) {
        String local = System.getProperty(DOMAIN_PROPERTY);
        return StringUtil.isBlank(local) ? url : local;
    }

    private static String slash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    // ------------------------------------------------------------------ domain

    public void init(boolean isTest, String channel, String testUrl, String url) {
        mApiUrl = slash(localUrl(isTest ? testUrl : url));
    }

    public void initguagua() {
        mGuaguaUrl = slash(localUrl(mGuaguaUrl));
    }

    public void upData(DomainInfo domainInfo) {
        mDomainInfo = domainInfo;
        if (domainInfo != null && domainInfo.DefaultSet != null) {
            mApiUrl = slash(localUrl(domainInfo.DefaultSet.Protocol + "://" + domainInfo.DefaultSet.Domain));
        }
    }

    /**
     * urls: detection key ("app") -> the address that answered for it.
     */
    public void updateDomain(Map<String, String> urls) {
        if (urls != null && !StringUtil.isBlank(urls.get("app"))) {
            mApiUrl = slash(localUrl(urls.get("app")));
        }
    }

    public void setGuaguaDomain(String url) {
        mGuaguaUrl = slash(localUrl(url));
    }

    public void setDomainStr(String domainStr) {
        mDomainStr = domainStr;
        DomainInfo info = JsonUtil.parsData(domainStr, DomainInfo.class);
        if (info != null) {
            mDomainInfo = info;
        }
    }

    public String getDomainStr() {
        if (StringUtil.isBlank(mDomainStr) && mDomainInfo != null) {
            return JsonUtil.toJson(mDomainInfo);
        }
        return mDomainStr;
    }

    /**
     * The API address without its closing slash.
     */
    public String getApiStr() {
        return mApiUrl.substring(0, mApiUrl.length() - 1);
    }

    /**
     * Address of one detection key: its special entry when the config has one, else key.Domain.
     */
    public String bindDomainItem(DomainInfo domainInfo, String item) {
        if (domainInfo.SpecialSet != null) {
            for (DomainItemInfo itemDomain : domainInfo.SpecialSet) {
                if (item.equals(itemDomain.key)) {
                    return itemDomain.Protocol + "://" + itemDomain.SLD + "." + itemDomain.Domain;
                }
            }
        }
        DomainItemInfo defaultSet = domainInfo.DefaultSet;
        if (defaultSet == null) {
            return null;
        }
        return defaultSet.Protocol + "://" + item + "." + defaultSet.Domain;
    }

    /**
     * Reads the domain config (xydomainsetting.txt) of a domain service.
     */
    public Observable<DomainInfo> loadDomainService(String baseUrl) {
        return call(noJson(baseUrl).loadDomain()).map(new HttpResultStr());
    }

    /**
     * Checks that an address answers.
     */
    public Observable<String> loadCDomain(String baseUrl) {
        return call(noJson(baseUrl).getCDomain());
    }

    // ------------------------------------------------------------------ plumbing

    private HttpApiService api() {
        return mApiHelp.getApiService(HttpApiService.class, mApiUrl);
    }

    private HttpApiService guagua() {
        return mApiHelp.getApiService(HttpApiService.class, mGuaguaUrl);
    }

    private HttpApiService noJson(String baseUrl) {
        return mNoJsonHelp.getApiService(HttpApiService.class, slash(localUrl(baseUrl)));
    }

    /**
     * Each subscription makes the request once more (so retries repeat it); a reply other than
     * 2xx fails with HttpException.
     */
    private static <T> Observable<T> call(Call<T> call) {
        return Observable.defer(() -> {
            Response<T> response = call.clone().execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            T body = response.body();
            return body == null ? Observable.<T>empty() : Observable.just(body);
        });
    }

    /**
     * The reply itself when its Code is 0; 1005/1100 (token no longer valid) also post TokenFail.
     */
    private static final Function<BaseWrapperResInfo, BaseWrapperResInfo> CHECK = wrapper -> {
        switch (wrapper.Code) {
            case 0:
                ReqCfg.ServerStamps = wrapper.TimeStamp;
                return wrapper;
            case 1005:
            case 1100:
                EventBus.getDefault().post(new Event.TokenFail());
                // falls through
            default:
                throw new HttpError(wrapper);
        }
    };

    private static Observable<BaseWrapperResInfo> post(Call<BaseWrapperResInfo> call) {
        return call(call).map(CHECK);
    }

    private static <T> Observable<T> post(Call<BaseWrapperResInfo> call, Class<T> clazz) {
        return call(call).map(new HttpResult<T>(clazz));
    }

    private static <R extends BaseUserReqInfo> R user(R req) {
        req.UserID = UserManager.getInstance().getUserId();
        req.AccessToken = UserManager.getInstance().getAccessToken();
        return req;
    }

    private static <R extends BaseUserReqInfo> R guaguaUser(R req) {
        req.UserID = GuaGuaUserManager.getInstance().getUserId();
        req.AccessToken = GuaGuaUserManager.getInstance().getAccessToken();
        return req;
    }

    private static <R extends BasePageReqInfo> R page(R req, int currentPage, int pageSize) {
        req.CurrentPage = currentPage;
        req.PageSize = pageSize;
        return req;
    }

    private static Map<String, String> userMap() {
        return user(new BaseUserReqInfo()).mapJson();
    }

    // request beans the req package has no class for
    private static class DeviceReqInfo extends BaseUserReqInfo {
        public long DeviceOrderID;
        public List<Long> DeviceOrderIDs;
    }

    private static class DevicePageReqInfo extends BasePageReqInfo {
        public long DeviceOrderID;
        public int Type;
        public String Keyword;
    }

    private static class CodeReqInfo extends BaseUserReqInfo {
        public String Code;
        public String Token;
        public boolean IsNortaren;
    }

    private static class TaskReqInfo extends BaseUserReqInfo {
        public long TaskID;
        public long DeviceOrderID;
    }

    private static class MsgListReqInfo extends BasePageReqInfo {
        public int MsgType;
    }

    private static class TradeInfoReqInfo extends BasePageReqInfo {
        public int DirectionType;
    }

    private static class UserInfoReqInfo extends BaseUserReqInfo {
        public String NickName;
    }

    private static class FileTypeReqInfo extends BaseUserReqInfo {
        public String FileMd5;
        public int DetectionType;
    }

    private static class QuickPurchaseReqInfo extends BaseUserReqInfo {
        public long SalesID;
        public long LabelID;
        public int PayChannel;
        public String OrderID;
        public String CallbackUrl;
    }

    private static class QuickPurchaseResult {
        public int PayState;
    }

    // ------------------------------------------------------------------ sys

    public Observable<SysInitRespInfo> getSysInit() {
        return post(api().getSysInit(userMap()), SysInitRespInfo.class);
    }

    public Observable<GgyunSysInitRespInfo> getguaguaSysInit() {
        return post(guagua().getSysInit(guaguaUser(new BaseUserReqInfo()).mapJson()), GgyunSysInitRespInfo.class);
    }

    public Observable<SysInitRespInfo> SysSwitch() {
        return post(api().SysSwitch(userMap()), SysInitRespInfo.class);
    }

    public Observable<SysInitRespInfo> toShieldAppPackages() {
        return post(api().toShieldAppPackages(userMap()), SysInitRespInfo.class);
    }

    public Observable<ModelInfosResInfo> ModelInfos() {
        return post(api().ModelInfos(userMap()), ModelInfosResInfo.class);
    }

    public Observable<HomeGamesRespInfo> HomeGames() {
        return post(api().getNewUserEvent("sys", "HomeGames", userMap()), HomeGamesRespInfo.class);
    }

    public Observable<HomeGameByLabelRespInfo> HomeGameByLabel(long labelId) {
        HomeGameByLabelReqInfo req = new HomeGameByLabelReqInfo();
        req.LabelId = labelId;
        return post(api().getNewUserEvent("sys", "HomeGameByLabel", req.mapJson()), HomeGameByLabelRespInfo.class);
    }

    public Observable<GetPromptsResponse> GetPrompts() {
        return post(api().GetPrompts(new GetPromptsReq().mapJson()), GetPromptsResponse.class);
    }

    public Observable<GetAppVersionRespInfo> GetAppVersion() {
        return post(api().GetAppVersion(userMap()), GetAppVersionRespInfo.class);
    }

    public Observable<GetChatTemplateConfigRespInfo> GetChatTemplateConfig() {
        return post(api().GetChatTemplateConfig(userMap()), GetChatTemplateConfigRespInfo.class);
    }

    public Observable<ChannelTokenResponse> getChannelToken(int channel) {
        ChannelTokenReqInfo req = new ChannelTokenReqInfo();
        req.Channel = channel;
        return post(api().getChannelToken(req.mapJson()), ChannelTokenResponse.class);
    }

    /**
     * The raw reply (its Data JSON) of the config route, parsed by the caller.
     */
    public Observable<String> configData() {
        return post(api().configData(userMap())).map(wrapper -> wrapper.Data == null ? "" : wrapper.Data);
    }

    public Observable<FileTypeListResponse> getFileType() {
        return post(api().getFileType(userMap()), FileTypeListResponse.class);
    }

    public Observable<GetAdvertiseResponse> toGetAdvertise(int adType, long userId) {
        GetAdvertiseReqInfo req = user(new GetAdvertiseReqInfo());
        req.AdType = adType;
        req.UserID = userId;
        return post(api().toGetAdvertise(req.mapJson()), GetAdvertiseResponse.class);
    }

    public Observable<GetAppIntrosResInfo> GetAppIntros(String keyword) {
        GetAppIntrosReqInfo req = new GetAppIntrosReqInfo();
        req.keyword = keyword;
        return post(api().GetAppIntros(req.mapJson()), GetAppIntrosResInfo.class);
    }

    public Observable<MsgListRespInfo> getMsgList(int currentPage, int pageSize) {
        return post(api().getMsgList(user(page(new MsgListReqInfo(), currentPage, pageSize)).mapJson()), MsgListRespInfo.class);
    }

    public Observable<MsgListRespInfo> getMsgListType(int currentPage, int pageSize, int msgType) {
        MsgListReqInfo req = user(page(new MsgListReqInfo(), currentPage, pageSize));
        req.MsgType = msgType;
        return post(api().getMsgList(req.mapJson()), MsgListRespInfo.class);
    }

    public Observable<NewInfoListRespInfo> NewInfoList(long labelId, long classifyId, String key, int currentPage) {
        NewInfoListReqInfo req = user(page(new NewInfoListReqInfo(), currentPage, 20));
        req.LabelID = labelId;
        req.NewClass = classifyId;
        req.Key = key;
        return post(api().NewInfoList(req.mapJson()), NewInfoListRespInfo.class);
    }

    public Observable<CreateSignUrlResponse> toCollectData(String dataType, String data) {
        AppDataCollect req = new AppDataCollect();
        req.DataType = dataType;
        req.Data = data;
        return post(api().toCollectData(req.mapJson()), CreateSignUrlResponse.class);
    }

    public Observable<CreateSignUrlResponse> toMediaCollectData(long mobileDeviceId, long deviceOrderId, String dataType, String data) {
        AppMediaDataCollect req = user(new AppMediaDataCollect());
        req.MobileDeviceID = mobileDeviceId;
        req.DeviceOrderID = deviceOrderId;
        req.DataType = dataType;
        req.Data = data;
        return post(api().toAppDataCollect(req.mapJson()), CreateSignUrlResponse.class);
    }

    public Observable<CreateSignUrlResponse> getLoadUrl(List<String> filePath, String requestMethod, List<String> fileMd5) {
        return getLoadUrl(filePath, requestMethod, fileMd5, null);
    }

    public Observable<CreateSignUrlResponse> getLoadUrl(List<String> filePath, String requestMethod, List<String> fileMd5, List<Integer> fileType) {
        CreateSignUrlReqInfo req = user(new CreateSignUrlReqInfo());
        req.FilePath = filePath;
        req.RequestMethod = requestMethod;
        req.FileMd5 = fileMd5;
        req.FileType = fileType;
        return post(api().getLoadUrl(req.mapJson()), CreateSignUrlResponse.class);
    }

    public Observable<UploadFileSuccessRespInfo> UploadFileSuccess(String fileName, String filePath, String fileMd5, long fileSize, String fileType,
                                                                 int fileClassify, String fileDesc, String packageName, String fileVersion) {
        UploadFileSuccessReqInfo req = user(new UploadFileSuccessReqInfo());
        req.FileName = fileName;
        req.FilePath = filePath;
        req.FileExtendJson = fileMd5;
        req.FileSize = fileSize;
        req.FileType = fileType;
        req.FileClassify = fileClassify;
        req.FileDesc = fileDesc;
        req.PackageName = packageName;
        req.FileVersion = fileVersion;
        return post(api().UploadFileSuccess(req.mapJson()), UploadFileSuccessRespInfo.class);
    }

    public Observable<UploadFileSuccessRespInfo> UploadFileSuccessAi(String fileName, String filePath, String fileMd5, long fileSize) {
        return UploadFileSuccess(fileName, filePath, fileMd5, fileSize, "", 6, "", "", "");
    }

    public Observable<DeleteFileRespInfo> toDeleteFile(long userFileId) {
        DeleteFileReqInfo req = user(new DeleteFileReqInfo());
        req.UserFileID = userFileId;
        return post(api().toDeleteFile(req.mapJson()), DeleteFileRespInfo.class);
    }

    public Observable<SynchroStorageResultResInfo> SynchroStorageResult(long uploadFileId) {
        SynchroStorageResultReqInfo req = new SynchroStorageResultReqInfo();
        req.UploadFileId = uploadFileId;
        return post(api().SynchroStorageResult(req.mapJson()), SynchroStorageResultResInfo.class);
    }

    public Observable<BaseWrapperResInfo> toFeedBack(String title, String content, List<String> pics) {
        FeedBackReqInfo req = user(new FeedBackReqInfo());
        req.Title = title;
        req.Content = content;
        req.Pics = pics;
        return post(api().toFeedBack(req.mapJson()));
    }

    public Observable<IpDataCloudRespInfo> IpDataCloud() {
        return post(api().IpDataCloud(userMap()), IpDataCloudRespInfo.class);
    }

    public Observable<ComputerRoomsRespInfo> GetComputerRoom() {
        return post(api().GetComputerRoom(userMap()), ComputerRoomsRespInfo.class);
    }

    /**
     * This machine's public address as the lookup service sees it.
     */
    public Observable<String> getOutIp() {
        return call(noJson("http://members.3322.org/").getOutIp()).map(new HttpResultOutIp());
    }

    public Observable<String> getOutIps() {
        return call(noJson("https://icanhazip.com/").getOutIps()).map(new HttpResultOutIp());
    }

    // ------------------------------------------------------------------ account

    public Observable<LoginResponse> toLogin(int loginType, String mobilePhone, String password, String code, String uniqueId,
                                             String emailAccount, String openId, String nickName, String photo) {
        LoginReqInfo req = new LoginReqInfo();
        req.LoginType = loginType;
        req.MobilePhone = mobilePhone;
        req.Password = password;
        req.Code = code;
        req.UniqueID = uniqueId;
        req.EmailAccount = emailAccount;
        req.OpenID = openId;
        req.NickName = nickName;
        req.Photo = photo;
        return post(api().toLogin(req.mapJson()), LoginResponse.class);
    }

    public Observable<LoginResponse> toRegister(String mobilePhone, String password, String code, int registerType) {
        RegisterReqInfo req = new RegisterReqInfo();
        req.MobilePhone = mobilePhone;
        req.PassWord = password;
        req.Code = code;
        req.RegisterType = registerType;
        return post(api().toRegister(req.mapJson()), LoginResponse.class);
    }

    /**
     * Signs in to the Guagua service with the main account's JWT.
     */
    public Observable<LoginResponse> toTransfer(String jwtToken, long userId) {
        TransferReqInfo req = new TransferReqInfo();
        req.UserID = userId;
        req.Data = jwtToken;
        return post(guagua().toTransfer(req.mapJson()), LoginResponse.class);
    }

    public Observable<LoginInitResInfo> LoginInit() {
        return post(api().LoginInit(userMap()), LoginInitResInfo.class);
    }

    public Observable<BaseWrapperResInfo> GetEmailCode(String account, int codeType, boolean isNortaren) {
        GetEmailCodeReqInfo req = new GetEmailCodeReqInfo();
        if (account != null && account.contains("@")) {
            req.Email = account;
        } else {
            req.MobilePhone = account;
        }
        req.CodeType = codeType;
        return post(isNortaren ? api().GetEmailCodeNortaren(req.mapJson()) : api().GetEmailCode(req.mapJson()));
    }

    public Observable<BaseWrapperResInfo> toBindAccount(String account, String code, String password) {
        BindAccountReqInfo req = user(new BindAccountReqInfo());
        req.MobilePhone = account;
        req.Code = code;
        req.Password = password;
        return post(api().toBindAccount(req.mapJson()));
    }

    public Observable<BaseWrapperResInfo> ForgotPass(String mobilePhone, String password, String code) {
        return ForgotPass(mobilePhone, password, code, 0);
    }

    public Observable<BaseWrapperResInfo> ForgotPass(String mobilePhone, String password, String code, int forgotType) {
        ForgotPassReqInfo req = new ForgotPassReqInfo();
        req.MobilePhone = mobilePhone;
        req.PassWord = password;
        req.Code = code;
        req.ForgotType = forgotType;
        return post(api().ForgotPass(req.mapJson()));
    }

    public Observable<BaseWrapperResInfo> ChangePhone(String mobilePhone, String code, String oldCode) {
        ChangePhoneReqInfo req = user(new ChangePhoneReqInfo());
        req.MobilePhone = mobilePhone;
        req.Code = code;
        req.OldCode = oldCode;
        return post(api().ChangePhone(req.mapJson()));
    }

    public Observable<BaseWrapperResInfo> CheckPhoneCode(String mobilePhone, String code, int codeType) {
        CheckPhoneCodeReqInfo req = user(new CheckPhoneCodeReqInfo());
        req.MobilePhone = mobilePhone;
        req.Code = code;
        req.CodeType = codeType;
        return post(api().CheckPhoneCode(req.mapJson()));
    }

    /**
     * Checks the code without using it up (NoUse = 1).
     */
    public Observable<BaseWrapperResInfo> CheckPhoneCodeNoUse(String mobilePhone, String code, int codeType) {
        CheckPhoneCodeReqInfo req = user(new CheckPhoneCodeReqInfo());
        req.MobilePhone = mobilePhone;
        req.Code = code;
        req.CodeType = codeType;
        req.NoUse = 1;
        return post(api().CheckPhoneCode(req.mapJson()));
    }

    public Observable<BaseWrapperResInfo> CheckEmailCode(String email, String code, int codeType) {
        CheckEmailCodeReqInfo req = user(new CheckEmailCodeReqInfo());
        req.Email = email;
        req.Code = code;
        req.CodeType = codeType;
        return post(api().CheckEmailCode(req.mapJson()));
    }

    public Observable<BaseWrapperResInfo> StopChangePhoneVerify(String stopMobilePhone, String password) {
        StopChangePhoneVerifyReqInfo req = new StopChangePhoneVerifyReqInfo();
        req.StopMobilePhone = stopMobilePhone;
        req.Password = password;
        // A refusal comes as HttpErrorException (HttpResultNoToast), whose message the screen shows in its own dialog.
        HttpResultNoToast<BaseWrapperResInfo> check = new HttpResultNoToast<>(BaseWrapperResInfo.class);
        return call(api().StopChangePhoneVerify(req.mapJson())).map(wrapper -> {
            check.apply(wrapper);
            return wrapper;
        });
    }

    public Observable<BaseWrapperResInfo> StopChangePhone(String stopMobilePhone, String password, String useMobilePhone, String code) {
        StopChangePhoneReqInfo req = new StopChangePhoneReqInfo();
        req.StopMobilePhone = stopMobilePhone;
        req.Password = password;
        req.UseMobilePhone = useMobilePhone;
        req.Code = code;
        return post(api().StopChangePhone(req.mapJson()));
    }

    public Observable<BaseWrapperResInfo> toUpdateUserInfo(String nickName) {
        UserInfoReqInfo req = user(new UserInfoReqInfo());
        req.NickName = nickName;
        return post(api().toUpdateUserInfo(req.mapJson()));
    }

    public Observable<BaseWrapperResInfo> accountCancel() {
        return post(api().accountCancel(userMap()));
    }

    public Observable<BaseWrapperResInfo> SetUserNotifySwitch(int notifyType, boolean isOpen) {
        SetUserNotifySwitchReqInfo req = user(new SetUserNotifySwitchReqInfo());
        req.NotifyType = notifyType;
        req.IsOpen = isOpen;
        return post(api().SetUserNotifySwitch(req.mapJson()));
    }

    public Observable<BaseWrapperResInfo> SetSafetyLock(int optType, boolean isOpen, String setValue) {
        return SetSafetyLock(optType, isOpen, setValue, false);
    }

    public Observable<BaseWrapperResInfo> SetSafetyLock(int optType, boolean isOpen, String setValue, boolean isSkipSetDigitLock) {
        SafetyLockReqInfo req = user(new SafetyLockReqInfo());
        req.OptType = optType;
        req.IsOpen = isOpen;
        req.SetValue = setValue;
        req.IsSkipSetDigitLock = isSkipSetDigitLock;
        return post(api().SetSafetyLock(req.mapJson()));
    }

    public Observable<GetSafetyLockFailNumRespInfo> GetSafetyLockFailNum() {
        return post(api().GetSafetyLockFailNum(userMap()), GetSafetyLockFailNumRespInfo.class);
    }

    public Observable<BaseWrapperResInfo> SafetyLockCheckFail(boolean isCheckSuccess) {
        SafetyLockCheckFailReqInfo req = user(new SafetyLockCheckFailReqInfo());
        req.IsCheckSuccess = isCheckSuccess;
        return post(api().SafetyLockCheckFail(req.mapJson()));
    }

    public Observable<GetUserLoginDeviceRespInfo> GetUserLoginDevice(int currentPage) {
        return post(api().GetUserLoginDevice(user(page(new BasePageReqInfo(), currentPage, 20)).mapJson()), GetUserLoginDeviceRespInfo.class);
    }

    public Observable<LoginLogResponse> getUserLoginLog(int currentPage) {
        return post(api().getUserLoginLog(user(page(new BasePageReqInfo(), currentPage, 20)).mapJson()), LoginLogResponse.class);
    }

    public Observable<BaseWrapperResInfo> ReportUserLoginDeviceMatch() {
        return post(api().ReportUserLoginDeviceMatch(userMap()));
    }

    public Observable<DeleteUserLoginDeviceMatchRespInfo> DeleteUserLoginDeviceMatch(List<String> deleteDeviceCodes, String code) {
        DeleteUserLoginDeviceMatchReqInfo req = user(new DeleteUserLoginDeviceMatchReqInfo());
        req.DeleteDeviceCodes = deleteDeviceCodes;
        req.Code = code;
        return post(api().DeleteUserLoginDeviceMatch(req.mapJson()), DeleteUserLoginDeviceMatchRespInfo.class);
    }

    public Observable<BaseWrapperResInfo> UserOnLineHeartbeat() {
        return post(api().UserOnLineHeartbeat(userMap()));
    }

    public Observable<BaseWrapperResInfo> pushTokenBind(String token) {
        CodeReqInfo req = user(new CodeReqInfo());
        req.Token = token;
        return post(api().pushTokenBind(req.mapJson()));
    }

    public Observable<GetIMAccountRespInfo> getIMAccount() {
        return post(api().getIMAccount(userMap()), GetIMAccountRespInfo.class);
    }

    public Observable<GetIMServiceAccountRespInfo> getAssignCustomerService() {
        return post(api().getAssignCustomerService(userMap()), GetIMServiceAccountRespInfo.class);
    }

    public Observable<BaseWrapperResInfo> toSaveChatData(String toImAccount, String content, String imagePath, long mobileDeviceId, long deviceOrderId) {
        ImChatReqInfo req = user(new ImChatReqInfo());
        req.ToIMAccount = toImAccount;
        req.ChatContent = content;
        req.ImagePath = imagePath;
        req.MobileDeviceID = mobileDeviceId;
        req.DeviceOrderID = deviceOrderId;
        return post(api().toSaveChatData(req.mapJson()));
    }

    public Observable<GetQuestionsRespInfo> toGetQuestions(String batchCode) {
        GetQuestionsReqInfo req = user(new GetQuestionsReqInfo());
        req.batchCode = batchCode;
        return post(api().toGetQuestions(req.mapJson()), GetQuestionsRespInfo.class);
    }

    public Observable<BaseWrapperResInfo> toQuestionAnswer(long questionId, String title, String input, String batchCode, String reportGuid) {
        QuestionAnswerReqInfo req = user(new QuestionAnswerReqInfo());
        req.QuestionId = questionId;
        req.Title = title;
        req.Input = input;
        req.BatchCode = batchCode;
        req.ReportGuid = reportGuid;
        return post(api().toQuestionAnswer(req.mapJson()));
    }

    /**
     * Posts to the route the advert's jump URL names ("uc/LoginInit" or ".../uc/LoginInit").
     */
    public Observable<BaseWrapperResInfo> getNewUserEvent(String jumpUrl) {
        String[] parts = jumpUrl == null ? new String[0] : jumpUrl.split("/");
        if (parts.length < 2) {
            return Observable.error(new IllegalArgumentException("no route in " + jumpUrl));
        }
        return post(api().getNewUserEvent(parts[parts.length - 2], parts[parts.length - 1], userMap()));
    }

    public Observable<TradeInfoRespInfo> getTradeInfo(int directionType, int currentPage, int pageSize) {
        TradeInfoReqInfo req = user(page(new TradeInfoReqInfo(), currentPage, pageSize));
        req.DirectionType = directionType;
        return post(api().getTradeInfo(req.mapJson()), TradeInfoRespInfo.class);
    }

    public Observable<BaseWrapperResInfo> operTradeDevice(int operType, List<Long> deviceOrderIds, long id, String recUserId, String code, boolean reset) {
        OperTradeDeviceReqInfo req = user(new OperTradeDeviceReqInfo());
        req.OperType = operType;
        req.DeviceOrderIds = deviceOrderIds;
        req.Id = id;
        req.RecUserId = recUserId;
        req.Code = code;
        req.Reset = reset ? 1 : 0;
        return post(api().operTradeDevice(req.mapJson()));
    }

    public Observable<BaseWrapperResInfo> recOperTradeDevice(int operType, Long deviceOrderId, Long id) {
        RecOperTradeDeviceReqInfo req = user(new RecOperTradeDeviceReqInfo());
        req.OperType = operType;
        req.DeviceOrderId = deviceOrderId;
        req.Id = id;
        return post(api().recOperTradeDevice(req.mapJson()));
    }

    public Observable<GetQuickExpireNumRespInfo> GetQuickExpireNum() {
        return post(api().GetQuickExpireNum(userMap()), GetQuickExpireNumRespInfo.class);
    }

    public Observable<UserPatchPackageListRespInfo> UserPatchPackageList(long maxId) {
        UserPatchPackageListReqInfo req = user(page(new UserPatchPackageListReqInfo(), 1, 20));
        req.MaxID = maxId;
        return post(api().UserPatchPackageList(req.mapJson()), UserPatchPackageListRespInfo.class);
    }

    public Observable<UserFilesResponse> getUserFiles(int fileClassify) {
        UserFilesReqInfo req = user(page(new UserFilesReqInfo(), 1, 1000));
        req.FileClassify = fileClassify;
        return post(api().getUserFiles(req.mapJson()), UserFilesResponse.class);
    }

    // ------------------------------------------------------------------ buy

    public Observable<UserDeviceRenewActRespInfo> UserDeviceRenewAct() {
        return post(api().UserDeviceRenewAct(userMap()), UserDeviceRenewActRespInfo.class);
    }

    public Observable<GetActDiscountSalesPackageResp> GetActDiscountSalesPackage() {
        return post(api().GetActDiscountSalesPackage(userMap()), GetActDiscountSalesPackageResp.class);
    }

    public Observable<String> googlePlayResult(String orderId, String purchaseToken) {
        GooglePayReqInfo req = user(new GooglePayReqInfo());
        req.OrderID = orderId;
        req.PurchaseToken = purchaseToken;
        return post(api().googlePlayResult(req.mapJson())).map(wrapper -> wrapper.Data == null ? "" : wrapper.Data);
    }

    public Observable<BaseWrapperResInfo> ReportPayOrderMatch(String orderId, List<MatchReqInfo> matchs) {
        ReportPayOrderMatchReqInfo req = user(new ReportPayOrderMatchReqInfo());
        req.OrderID = orderId;
        req.Matchs = matchs;
        return post(api().ReportPayOrderMatch(req.mapJson()));
    }

    public Observable<QuickPurchaseQuote> getQuickPurchaseQuote(long salesId, long labelId) {
        QuickPurchaseReqInfo req = user(new QuickPurchaseReqInfo());
        req.SalesID = salesId;
        req.LabelID = labelId;
        return post(api().GetSalesPackages(req.mapJson()), QuickPurchaseQuote.class);
    }

    public Observable<PaymentInfo> createQuickPurchase(long salesId, int payChannel, String callbackUrl) {
        QuickPurchaseReqInfo req = user(new QuickPurchaseReqInfo());
        req.SalesID = salesId;
        req.PayChannel = payChannel;
        req.CallbackUrl = callbackUrl;
        return post(api().BuySalesPackages(req.mapJson()), PaymentInfo.class);
    }

    /**
     * Pays the same order again.
     */
    public Observable<PaymentInfo> retryQuickPurchase(String orderId, String callbackUrl) {
        QuickPurchaseReqInfo req = user(new QuickPurchaseReqInfo());
        req.OrderID = orderId;
        req.CallbackUrl = callbackUrl;
        return post(api().BuySalesPackages(req.mapJson()), PaymentInfo.class);
    }

    /**
     * The order's pay state (1 unpaid, 2 paid).
     */
    public Observable<Integer> getQuickPurchaseResult(String orderId) {
        QuickPurchaseReqInfo req = user(new QuickPurchaseReqInfo());
        req.OrderID = orderId;
        return post(api().getNewUserEvent("buy", "QuickPurchaseResult", req.mapJson()), QuickPurchaseResult.class)
                .map(result -> result.PayState);
    }

    /**
     * OPPO ad attribution (1 activation, 2 register, 7 pay): the ad platform is not reached, the
     * event is only logged.
     */
    public void toSendOppo(int type) {
        OppoEventReqInfo event = new OppoEventReqInfo();
        event.dataType = type;
        event.timestamp = System.currentTimeMillis();
        event.imei = ReqCfg.IMEI;
        MLog.d("oppo event " + JsonUtil.toJson(event));
    }

    /**
     * VIVO ad attribution (ACTIVATION, REGISTER, PAY): the ad platform is not reached, the event
     * is only logged.
     */
    public void toSendVIVO(String cvType, String token) {
        VivoEventItem item = new VivoEventItem();
        item.cvType = cvType;
        item.cvTime = System.currentTimeMillis();
        item.userId = ReqCfg.IMEI;
        MLog.d("vivo event " + JsonUtil.toJson(item) + " token " + !StringUtil.isBlank(token));
    }

    // ------------------------------------------------------------------ devices

    public Observable<YunPhoneListResponse> getYunPhoneList(int currentPage, String keyword) {
        return getDeviceGroupPhone(0L, 0, currentPage, keyword);
    }

    public Observable<YunPhoneListResponse> getYunPhoneListPre(int currentPage, String keyword) {
        return getDeviceGroupPhone(0L, -1, currentPage, keyword);
    }

    public Observable<YunPhoneListResponse> getYunPhoneListOnly(int currentPage) {
        return post(api().getYunPhoneList(user(page(new BasePageReqInfo(), currentPage, 1000)).mapJson()), YunPhoneListResponse.class);
    }

    public Observable<YunPhoneListResponse> getDeviceGroupPhone(long groupId, int modelId, int currentPage, String keyword) {
        DeviceGroupPhoneReqInfo req = user(page(new DeviceGroupPhoneReqInfo(), currentPage, 20));
        req.GroupID = groupId;
        req.ModelID = modelId;
        req.MobileName = keyword;
        req.IsAsc = AppDataStore.with(AppUtils.getAppPackageName()).getInt("pre_device_sort", 0) == 0;
        req.SortType = AppDataStore.with(AppUtils.getAppPackageName()).getInt("pre_device_sort_type", 3);
        return post(api().getDeviceGroupPhone(req.mapJson()), YunPhoneListResponse.class);
    }

    /**
     * Every device of a group (0: all groups) in one page.
     */
    public Observable<YunPhoneListResponse> getDeviceGroupPhoneAll(long groupId, long modelId) {
        DeviceGroupPhoneReqInfo req = user(page(new DeviceGroupPhoneReqInfo(), 1, 1000));
        req.GroupID = groupId;
        req.ModelID = modelId;
        return post(api().getDeviceGroupPhone(req.mapJson()), YunPhoneListResponse.class);
    }

    public Observable<DeviceGroupListResponse> getDeviceGroupList() {
        return post(api().getDeviceGroupList(user(page(new DeviceGroupListReqInfo(), 1, 1000)).mapJson()), DeviceGroupListResponse.class);
    }

    public Observable<DeviceGroupListResponse> toDeviceGroupOp(int op, long groupId, String groupName) {
        DeviceGroupOpReqInfo req = user(new DeviceGroupOpReqInfo());
        req.Op = op;
        req.GroupID = groupId;
        req.GroupName = groupName;
        return post(api().toDeviceGroupOp(req.mapJson()), DeviceGroupListResponse.class);
    }

    public Observable<BaseWrapperResInfo> toMoveOtherGroup(long fromGroupId, long toGroupId, ArrayList<Long> deviceOrderIds) {
        MoverOtherGroupReqInfo req = user(new MoverOtherGroupReqInfo());
        req.FromGroupID = fromGroupId;
        req.ToGroupID = toGroupId;
        req.DeviceOrderIDs = deviceOrderIds;
        return post(api().toMoveOtherGroup(req.mapJson()));
    }

    public Observable<GetUserDeviceResponse> GetUserDevice(List<Long> deviceOrderIds) {
        GetUserDeviceReqInfo req = user(new GetUserDeviceReqInfo());
        req.DeviceOrderIDs = deviceOrderIds;
        return post(api().GetUserDevice(req.mapJson()), GetUserDeviceResponse.class);
    }

    public Observable<GetTokensResponse> GetTokens(List<Long> deviceOrderIds) {
        GetTokensReqInfo req = user(new GetTokensReqInfo());
        req.DeviceOrderIDs = deviceOrderIds;
        return post(api().GetTokens(req.mapJson()), GetTokensResponse.class);
    }

    public Observable<GetMobileDeviceWebRtcAgentRespInfo> GetComputerroomAgent(List<Long> deviceOrderIds) {
        DeviceReqInfo req = user(new DeviceReqInfo());
        req.DeviceOrderIDs = deviceOrderIds;
        return post(api().GetComputerroomAgent(req.mapJson()), GetMobileDeviceWebRtcAgentRespInfo.class);
    }

    public Observable<GetMobileDeviceWebRtcAgentRespInfo> GetComputerroomAgentWeb() {
        return post(api().GetComputerroomAgent(userMap()), GetMobileDeviceWebRtcAgentRespInfo.class);
    }

    public Observable<BaseWrapperResInfo> ReportDeviceNetworkState(long deviceOrderId, int pingMaxDelay, int pingMinDelay, int pingAvgDelay,
                                                                   int packetLossRate, String pingIp, int reportPlace) {
        ReportDeviceNetworkStateReqInfo req = user(new ReportDeviceNetworkStateReqInfo());
        req.DeviceOrderID = deviceOrderId;
        req.PingMaxDelay = pingMaxDelay;
        req.PingMinDelay = pingMinDelay;
        req.PingAvgDelay = pingAvgDelay;
        req.PacketLossRate = packetLossRate;
        req.PingIp = pingIp;
        req.ReportPlace = reportPlace;
        return post(api().ReportDeviceNetworkState(req.mapJson()));
    }

    public Observable<BaseWrapperResInfo> toCommandChannel(int commandType, CommandInfo command) {
        CommandChannelReqInfo req = user(new CommandChannelReqInfo());
        req.CommandType = commandType;
        req.Command = command;
        return post(api().toCommandChannel(req.mapJson()));
    }

    public Observable<LoadingPatchRespInfo> toCommandChannel20(int commandType, CommandInfo command) {
        CommandChannelReqInfo req = user(new CommandChannelReqInfo());
        req.CommandType = commandType;
        req.Command = command;
        return post(api().toCommandChannel(req.mapJson()), LoadingPatchRespInfo.class);
    }

    public Observable<BaseWrapperResInfo> toSetFunction(long mobileDeviceId, long deviceOrderId, int func, String name, int state) {
        SetFunctionReqInfo req = user(new SetFunctionReqInfo());
        req.MobileDeviceID = mobileDeviceId;
        req.DeviceOrderID = deviceOrderId;
        req.Func = func;
        req.Name = name;
        req.State = state;
        return post(api().toSetFunction(req.mapJson()));
    }

    public Observable<BaseWrapperResInfo> toChangeDevice(long faildDeviceOrderId, boolean needBackupData) {
        ChangeDeviceReqInfo req = user(new ChangeDeviceReqInfo());
        req.FaildDeviceOrderID = faildDeviceOrderId;
        req.NeedbackupData = needBackupData;
        return post(api().toChangeDevice(req.mapJson()));
    }

    public Observable<GetRemainReplaceNumRespInfo> GetRemainReplaceNum(long deviceOrderId) {
        GetRemainReplaceNumReqInfo req = user(new GetRemainReplaceNumReqInfo());
        req.DeviceOrderIDs = new ArrayList<>();
        req.DeviceOrderIDs.add(deviceOrderId);
        return post(api().GetRemainReplaceNum(req.mapJson()), GetRemainReplaceNumRespInfo.class);
    }

    public Observable<BaseWrapperResInfo> BatchSetPhoneSwitch(List<Long> deviceOrderIds, boolean isOpen, int optType) {
        BatchSetPhoneSwitchReqInfo req = user(new BatchSetPhoneSwitchReqInfo());
        req.DeviceOrderIDs = deviceOrderIds;
        req.IsOpen = isOpen;
        req.OptType = optType;
        return post(api().BatchSetPhoneSwitch(req.mapJson()));
    }

    public Observable<BaseWrapperResInfo> BatchInstallApk(List<Long> deviceOrderIds, List<Long> fileIds) {
        BatchInstallApkReqInfo req = user(new BatchInstallApkReqInfo());
        req.DeviceOrderIDs = deviceOrderIds;
        req.FileIDs = fileIds;
        return post(api().BatchInstallApk(req.mapJson()));
    }

    public Observable<BaseWrapperResInfo> UpdateMobileDeviceJobState(List<Long> deviceOrderIds) {
        UpdateMobileDeviceJobStateReqInfo req = user(new UpdateMobileDeviceJobStateReqInfo());
        req.DeviceOrderIDs = deviceOrderIds;
        return post(api().UpdateMobileDeviceJobState(req.mapJson()));
    }

    public Observable<BaseWrapperResInfo> UpdateDeviceOrderResolution(List<UpdateResolutionInfo> infos) {
        UpdateResolutionsReqInfo req = new UpdateResolutionsReqInfo();
        req.DeviceResolutions = infos;
        return post(api().UpdateDeviceOrderResolution(req.mapJson()));
    }

    public Observable<DeviceExpireTipRespInfo> DeviceExpireTip(long deviceOrderId) {
        DeviceReqInfo req = user(new DeviceReqInfo());
        req.DeviceOrderID = deviceOrderId;
        return post(api().DeviceExpireTip(req.mapJson()), DeviceExpireTipRespInfo.class);
    }

    public Observable<UserVPNListResponse> GetUserVPNList(long deviceOrderId) {
        UserVpnListReqInfo req = user(new UserVpnListReqInfo());
        req.DeviceOrderIDs = new ArrayList<>();
        req.DeviceOrderIDs.add(deviceOrderId);
        return post(api().GetUserVPNList(req.mapJson()), UserVPNListResponse.class);
    }

    public Observable<UserVPNListResponse> OpUserVpn(int op, List<UserVPNInfo> userVpnList) {
        OpUserVpnReqInfo req = user(new OpUserVpnReqInfo());
        req.Op = op;
        req.UserVpnList = userVpnList;
        return post(api().OpUserVpn(req.mapJson()), UserVPNListResponse.class);
    }

    public Observable<GetSyncMsgAppListResInfo> GetSyncMsgAppList(ArrayList<Long> deviceOrderIds) {
        GetSyncMsgAppListReqInfo req = user(new GetSyncMsgAppListReqInfo());
        req.DeviceOrderIDs = deviceOrderIds;
        return post(api().GetSyncMsgAppList(req.mapJson()), GetSyncMsgAppListResInfo.class);
    }

    public Observable<BaseWrapperResInfo> SetAppSwitch(ArrayList<Long> deviceOrderIds, ArrayList<AppSwitchInfo> appSwitchList, boolean isOpen,
                                                       String beginTime, String endTime) {
        SetAppSwitchReqInfo req = user(new SetAppSwitchReqInfo());
        req.DeviceOrderIDs = deviceOrderIds;
        req.AppSwitchList = appSwitchList;
        req.IsOpen = isOpen;
        req.BeginTime = beginTime;
        req.EndTime = endTime;
        return post(api().SetAppSwitch(req.mapJson()));
    }

    public Observable<GetUserExpandServicesReqRespInfo> GetDeviceExpandServices(long deviceOrderId) {
        GetUserExpandServicesReq req = user(new GetUserExpandServicesReq());
        req.DeviceOrderID = deviceOrderId;
        return post(api().GetDeviceExpandServices(req.mapJson()), GetUserExpandServicesReqRespInfo.class);
    }

    public Observable<GetUserExpandServicesRespInfo> getUserExpandServices(int state, List<Long> deviceOrderIds, long maxId, int pageSize) {
        GetUserExpandServicesReqInfo req = user(new GetUserExpandServicesReqInfo());
        req.State = state;
        req.DeviceOrderIDs = deviceOrderIds;
        req.MaxID = maxId;
        req.PageSize = pageSize;
        return post(api().getUserExpandServices(req.mapJson()), GetUserExpandServicesRespInfo.class);
    }

    public Observable<JoinRemoteAssistanceRespInfo> JoinRemoteAssistance(String authCode) {
        JoinRemoteAssistanceReq req = user(new JoinRemoteAssistanceReq());
        req.AuthCode = authCode;
        return post(api().JoinRemoteAssistance(req.mapJson()), JoinRemoteAssistanceRespInfo.class);
    }

    public Observable<GetRemoteAssistanceRespInfo> RemoteAssistance(long deviceOrderId) {
        RemoteAssistanceRespInfoReq req = user(new RemoteAssistanceRespInfoReq());
        req.DeviceOrderId = deviceOrderId;
        return post(api().RemoteAssistance(req.mapJson()), GetRemoteAssistanceRespInfo.class);
    }

    public Observable<GetRemoteAssistanceRespInfo> GetRemoteAssistance(long deviceOrderId) {
        RemoteAssistanceRespInfoReq req = user(new RemoteAssistanceRespInfoReq());
        req.DeviceOrderId = deviceOrderId;
        return post(api().GetRemoteAssistance(req.mapJson()), GetRemoteAssistanceRespInfo.class);
    }

    public Observable<BaseWrapperResInfo> ExitRemoteAssistance(boolean isExit, long deviceOrderId) {
        ExitRemoteAssistanceReq req = user(new ExitRemoteAssistanceReq());
        req.ExitType = isExit ? 1 : 0;
        req.DeviceOrderId = deviceOrderId;
        return post(api().ExitRemoteAssistance(req.mapJson()));
    }

    public Observable<CheckPatchCodeRespInfo> toCheckPatchCode(String code) {
        CodeReqInfo req = user(new CodeReqInfo());
        req.Code = code;
        return post(api().toCheckPatchCode(req.mapJson()), CheckPatchCodeRespInfo.class);
    }

    public Observable<LoopPatchStatusRespInfo> toLoopPatchStatus(Set<String> batchGuids) {
        LoopPatchStatusReqInfo req = user(new LoopPatchStatusReqInfo());
        req.BatchGUIDs = new ArrayList<>(batchGuids);
        return post(api().toLoopPatchStatus(req.mapJson()), LoopPatchStatusRespInfo.class);
    }

    public Observable<GetInstallLogResponse> GetInstallLog() {
        return post(api().GetInstallLog(user(page(new GetInstallLogReqInfo(), 1, 100)).mapJson()), GetInstallLogResponse.class);
    }

    public Observable<QuickInstallListResponse> FastInstallList(int currentPage) {
        return post(api().FastInstallList(user(page(new BasePageReqInfo(), currentPage, 20)).mapJson()), QuickInstallListResponse.class);
    }

    public Observable<SearchKeyWordResponse> SearchKeyWord(String searchWord) {
        SearchKeyWordReqInfo req = new SearchKeyWordReqInfo();
        req.SearchWord = searchWord;
        return post(api().SearchKeyWord(req.mapJson()), SearchKeyWordResponse.class);
    }

    public Observable<GetAppsResponse> GetApps(String searchKey) {
        GetAppsReqInfo req = new GetAppsReqInfo();
        req.SearchKey = searchKey;
        req.CurrentPage = 1;
        req.PageSize = 100;
        return post(api().GetApps(req.mapJson()), GetAppsResponse.class);
    }

    public Observable<GetAppsResponse> SearchApps(String key, int currentPage) {
        DevicePageReqInfo req = user(page(new DevicePageReqInfo(), currentPage, 20));
        req.Keyword = key;
        return post(api().SearchApp(req.mapJson()), GetAppsResponse.class);
    }

    public Observable<GetAppToolsResponse> SearchAppTools(String key, int currentPage) {
        DevicePageReqInfo req = user(page(new DevicePageReqInfo(), currentPage, 20));
        req.Keyword = key;
        return post(api().SearchTool(req.mapJson()), GetAppToolsResponse.class);
    }

    public Observable<DetectionResponse> ApkDetectionList(long detectionId, int currentPage) {
        DetectionReqInfo req = user(page(new DetectionReqInfo(), currentPage, 20));
        req.DetectionID = detectionId;
        return post(api().ApkDetectionList(req.mapJson()), DetectionResponse.class);
    }

    public Observable<DetectionResponse> ApkDetectionListOnly(String fileMd5) {
        FileTypeReqInfo req = user(new FileTypeReqInfo());
        req.FileMd5 = fileMd5;
        return post(api().ApkDetectionList(req.mapJson()), DetectionResponse.class);
    }

    public Observable<DetectionDetailResponse> ApkDetectionDetailList(long detectionId, int detectionType) {
        DetectionDetailReqInfo req = user(new DetectionDetailReqInfo());
        req.DetectionID = detectionId;
        req.DetectionType = detectionType;
        return post(api().ApkDetectionDetailList(req.mapJson()), DetectionDetailResponse.class);
    }

    public Observable<DeviceLibraryResponse> GetDeviceLibrary() {
        return post(api().GetDeviceLibrary(userMap()), DeviceLibraryResponse.class);
    }

    public Observable<DeviceLibraryResponse> RealCloundDeviceLibrary(long deviceOrderId, int systemCode) {
        RealCloundDeviceLibraryReqInfo req = user(new RealCloundDeviceLibraryReqInfo());
        req.DeviceOrderId = deviceOrderId;
        req.SystemCode = systemCode;
        return post(api().RealCloundDeviceLibrary(req.mapJson()), DeviceLibraryResponse.class);
    }

    public Observable<GetNewPhoneSchemeResponse> GetNewPhoneScheme(long deviceOrderId, int currentPage, int pageSize) {
        GetNewPhoneSchemeReqInfo req = user(page(new GetNewPhoneSchemeReqInfo(), currentPage, pageSize));
        req.DeviceOrderID = deviceOrderId;
        return post(api().GetNewPhoneScheme(req.mapJson()), GetNewPhoneSchemeResponse.class);
    }

    public Observable<GetNewPhoneSchemeResponse> GetRealCloundPhoneScheme(long deviceOrderId, int currentPage, int pageSize) {
        GetNewPhoneSchemeReqInfo req = user(page(new GetNewPhoneSchemeReqInfo(), currentPage, pageSize));
        req.DeviceOrderID = deviceOrderId;
        return post(api().GetRealCloundPhoneScheme(req.mapJson()), GetNewPhoneSchemeResponse.class);
    }

    // ------------------------------------------------------------------ authorization codes

    public Observable<CreatePhoneAuthorizationCodeResInfo> CreatePhoneAuthorizationCode(long deviceOrderId, int days, int timeUnit, int type, long useUserId) {
        CreatePhoneAuthorizationCodeReqInfo req = user(new CreatePhoneAuthorizationCodeReqInfo());
        req.DeviceOrderID = deviceOrderId;
        req.Days = days;
        req.TimeUnit = timeUnit;
        req.AuthorizationType = type;
        req.UseUserID = useUserId;
        return post(api().CreatePhoneAuthorizationCode(req.mapJson()), CreatePhoneAuthorizationCodeResInfo.class);
    }

    public Observable<GetAuthorizationListRespInfo> GetAuthorizationList(int currentPage) {
        return post(api().GetAuthorizationList(user(page(new BasePageReqInfo(), currentPage, 20)).mapJson()), GetAuthorizationListRespInfo.class);
    }

    public Observable<GetAuthorizationInfoRespInfo> GetAuthorizationInfo(long deviceOrderId) {
        DeviceReqInfo req = user(new DeviceReqInfo());
        req.DeviceOrderID = deviceOrderId;
        return post(api().GetAuthorizationInfo(req.mapJson()), GetAuthorizationInfoRespInfo.class);
    }

    public Observable<AuthorizationCodeManageResInfo> AuthorizationCodeManage(int optType, long authorizationId, int delayDays, int timeUnit) {
        AcManagerReqInfo req = user(new AcManagerReqInfo());
        req.OptType = optType;
        req.AuthorizationID = authorizationId;
        req.DelayDays = delayDays;
        req.TimeUnit = timeUnit;
        return post(api().AuthorizationCodeManage(req.mapJson()), AuthorizationCodeManageResInfo.class);
    }

    public Observable<AuthorizationCodeManageResInfo> AuthorizationCodeManage(int optType, List<Long> deviceOrderIds, int delayDays, int timeUnit) {
        AcManagerReqInfo req = user(new AcManagerReqInfo());
        req.OptType = optType;
        req.DeviceOrderIDs = deviceOrderIds;
        req.DelayDays = delayDays;
        req.TimeUnit = timeUnit;
        return post(api().AuthorizationCodeManage(req.mapJson()), AuthorizationCodeManageResInfo.class);
    }

    public Observable<ActivateAuthorizationCodeRespInfo> ActivateAuthorizationCode(String code) {
        CodeReqInfo req = user(new CodeReqInfo());
        req.Code = code;
        return post(api().ActivateAuthorizationCode(req.mapJson()), ActivateAuthorizationCodeRespInfo.class);
    }

    // ------------------------------------------------------------------ clone

    public Observable<CloneTemplateConfigRespInfo> CloneTemplateConfig() {
        return post(api().CloneTemplateConfig(userMap()), CloneTemplateConfigRespInfo.class);
    }

    public Observable<CloneTemplateRespInfo> CloneTemplateList() {
        return post(api().CloneTemplateList(userMap()), CloneTemplateRespInfo.class);
    }

    public Observable<BaseWrapperResInfo> OpCloneTemplate(long templateId, int op, String templateName) {
        CloneTemplateReqInfo req = user(new CloneTemplateReqInfo());
        req.TemplateID = templateId;
        req.Op = op;
        req.TemplateName = templateName;
        return post(api().OpCloneTemplate(req.mapJson()));
    }

    public Observable<BaseWrapperResInfo> SaveCloneTemplate(SaveCloneTemplateReqInfo req) {
        return post(api().SaveCloneTemplate(user(req).mapJson()));
    }

    public Observable<CloudPhoneDataRespInfo> GetCloudPhoneData(long deviceOrderId, int backupMode) {
        CloudPhoneDataReqInfo req = user(new CloudPhoneDataReqInfo());
        req.DeviceOrderID = deviceOrderId;
        req.BackupMode = backupMode;
        return post(api().GetCloudPhoneData(req.mapJson()), CloudPhoneDataRespInfo.class);
    }

    public Observable<CloudPhoneDataRespInfo> CloudPhoneDataResult(String uniqueCode) {
        CloudPhoneDataReqInfo req = user(new CloudPhoneDataReqInfo());
        req.UniqueCode = uniqueCode;
        return post(api().CloudPhoneDataResult(req.mapJson()), CloudPhoneDataRespInfo.class);
    }

    public Observable<CloningRespInfo> UserCloneDeviceList(int state, long minId) {
        return UserCloneDeviceList(state, minId, "");
    }

    public Observable<CloningRespInfo> UserCloneDeviceList(int state, long minId, String reloadBatchCode) {
        CloneTemplateListReqInfo req = user(new CloneTemplateListReqInfo());
        req.State = state;
        req.MinID = minId;
        req.ReloadBatchCode = reloadBatchCode;
        req.PageSize = 100;
        return post(api().UserCloneDeviceList(req.mapJson()), CloningRespInfo.class);
    }

    public Observable<CloningRespInfo> UserCloneReloadData(List<Long> deviceOrderIds, long userFileId) {
        CloneReloadDataReqInfo req = user(new CloneReloadDataReqInfo(userFileId));
        req.ReloadDeviceOrderIDs = deviceOrderIds;
        return post(api().ReloadData(req.mapJson()), CloningRespInfo.class);
    }

    // ------------------------------------------------------------------ AI

    public Observable<AIPowerRespInfo> GetAIOptPower(long deviceOrderId) {
        DeviceReqInfo req = user(new DeviceReqInfo());
        req.DeviceOrderID = deviceOrderId;
        return post(api().GetAIOptPower(req.mapJson()), AIPowerRespInfo.class);
    }

    public Observable<GetAIBuyLogResInfo> GetAIBuyLog(long deviceOrderId) {
        DeviceReqInfo req = user(new DeviceReqInfo());
        req.DeviceOrderID = deviceOrderId;
        return post(api().GetAIBuyLog(req.mapJson()), GetAIBuyLogResInfo.class);
    }

    public Observable<StartAIBuySearchReqInfoResInfo> StartAIBuySearch(long deviceOrderId, long uploadFileId, String cropImageUrl) {
        StartAIBuySearchReqInfo req = user(new StartAIBuySearchReqInfo());
        req.DeviceOrderID = deviceOrderId;
        req.UploadFileID = uploadFileId;
        req.CropImageUrl = cropImageUrl;
        return post(api().StartAIBuySearch(req.mapJson()), StartAIBuySearchReqInfoResInfo.class);
    }

    public Observable<AIBuySearchResultRespInfo> AIBuySearchResult(long taskId) {
        TaskReqInfo req = user(new TaskReqInfo());
        req.TaskID = taskId;
        return post(api().AIBuySearchResult(req.mapJson()), AIBuySearchResultRespInfo.class);
    }

    public Observable<BaseWrapperResInfo> CancelAIBuySearch(long taskId, long deviceOrderId, int cancelType) {
        CancelAIBuySearchReqInfo req = user(new CancelAIBuySearchReqInfo());
        req.TaskID = taskId;
        req.DeviceOrderID = deviceOrderId;
        req.CancelType = cancelType;
        return post(api().CancelAIBuySearch(req.mapJson()));
    }

    public Observable<GetDeviceAIChatUserResInfo> GetDeviceAIChatUser(long deviceOrderId) {
        DeviceReqInfo req = user(new DeviceReqInfo());
        req.DeviceOrderID = deviceOrderId;
        return post(api().GetDeviceAIChatUser(req.mapJson()), GetDeviceAIChatUserResInfo.class);
    }

    public Observable<GetIdleAIChatUserListRespInfo> GetIdleAIChatUserList() {
        return post(api().GetIdleAIChatUserList(userMap()), GetIdleAIChatUserListRespInfo.class);
    }

    public Observable<AIChatUserBean> AIChatUserManage(long deviceOrderId, int optType, String aiChatUser, long chatUserId) {
        AIChatUserManageReqInfo req = user(new AIChatUserManageReqInfo());
        req.DeviceOrderID = deviceOrderId;
        req.OptType = optType;
        req.AIChatUser = aiChatUser;
        req.ChatUserID = chatUserId;
        return post(api().AIChatUserManage(req.mapJson()), AIChatUserBean.class);
    }

    public Observable<ReportAIChatInfo> ReportAIChatLog(long userId, String accessToken, long deviceOrderId, List<AiChatMsgInfo> chatMsgList) {
        AiReportAIChatLogReqInfo req = new AiReportAIChatLogReqInfo();
        req.UserID = userId;
        req.AccessToken = accessToken;
        req.DeviceOrderID = deviceOrderId;
        req.ChatMsgList = chatMsgList;
        return post(api().ReportAIChatLog(req.mapJson()), ReportAIChatInfo.class);
    }

    public Observable<GetAIEncryChatConfigReqInfoResInfo> GetAIEncryChatConfig(long deviceOrderId) {
        DeviceReqInfo req = user(new DeviceReqInfo());
        req.DeviceOrderID = deviceOrderId;
        return post(api().GetAIEncryChatConfig(req.mapJson()), GetAIEncryChatConfigReqInfoResInfo.class);
    }

    public Observable<BaseWrapperResInfo> SetAIEncryChat(long deviceOrderId, int switchType, boolean isOpen, int scriptType, int msgExpireSecond) {
        SetAIEncryChatReqInfo req = user(new SetAIEncryChatReqInfo());
        req.DeviceOrderID = deviceOrderId;
        req.SwitchType = switchType;
        req.IsOpen = isOpen;
        req.ScriptType = scriptType;
        req.MsgExpireSecond = msgExpireSecond;
        return post(api().SetAIEncryChat(req.mapJson()));
    }

    public Observable<com.almenia.data.bean.req.GetAIImageVideoConfigRespInfo> GetAIImageVideoConfig(long deviceOrderId) {
        DeviceReqInfo req = user(new DeviceReqInfo());
        req.DeviceOrderID = deviceOrderId;
        return post(api().GetAIImageVideoConfig(req.mapJson()), com.almenia.data.bean.req.GetAIImageVideoConfigRespInfo.class);
    }

    public Observable<SaveAIImageVideoResInfo> SaveAIImageVideo(long deviceOrderId, String imageUrl, String characterDesc, String audioUrl) {
        SaveAIImageVideoReqInfo req = user(new SaveAIImageVideoReqInfo());
        req.DeviceOrderID = deviceOrderId;
        req.ImageUrl = imageUrl;
        req.CharacterDesc = characterDesc;
        req.AudioUrl = audioUrl;
        return post(api().SaveAIImageVideo(req.mapJson()), SaveAIImageVideoResInfo.class);
    }

    public Observable<BaseWrapperResInfo> CancelAIImageVideo(long deviceOrderId) {
        DeviceReqInfo req = user(new DeviceReqInfo());
        req.DeviceOrderID = deviceOrderId;
        return post(api().CancelAIImageVideo(req.mapJson()));
    }

    public Observable<AiImageVideoListResponse> getAIImageVideo(int currentPage, int pageSize, long deviceOrderId) {
        DevicePageReqInfo req = user(page(new DevicePageReqInfo(), currentPage, pageSize));
        req.DeviceOrderID = deviceOrderId;
        return post(api().getAIImageVideo(req.mapJson()), AiImageVideoListResponse.class);
    }

    public Observable<AiImageVideoResultListResponse> getResultVidio(List<Long> taskIds, long deviceOrderId) {
        ResultVideoReqInfo req = user(new ResultVideoReqInfo());
        req.TaskIDs = taskIds;
        req.DeviceOrderID = deviceOrderId;
        return post(api().getResultVidio(req.mapJson()), AiImageVideoResultListResponse.class);
    }

    public Observable<BaseWrapperResInfo> getDeleteVidio(List<Long> taskIds) {
        ResultVideoReqInfo req = user(new ResultVideoReqInfo());
        req.TaskIDs = taskIds;
        return post(api().getDeleteVidio(req.mapJson()));
    }

    // ------------------------------------------------------------------ Guagua

    public Observable<DeviceGroupListResponse> getGuaguaDeviceGroupList() {
        return post(guagua().getDeviceGroupList(guaguaUser(page(new DeviceGroupListReqInfo(), 1, 1000)).mapJson()), DeviceGroupListResponse.class);
    }

    public Observable<GuaGuaYunPhoneListResponse> getGuaguaYunPhoneListPre() {
        return getGuaguaYunGroupListPre(0L);
    }

    public Observable<GuaGuaYunPhoneListResponse> getGuaguaYunGroupListPre(long groupId) {
        DeviceGroupPhoneReqInfo req = guaguaUser(page(new DeviceGroupPhoneReqInfo(), 1, 1000));
        req.GroupID = groupId;
        req.ModelID = -1;
        return post(guagua().getDeviceGroupPhone(req.mapJson()), GuaGuaYunPhoneListResponse.class);
    }

    public Observable<DeviceGroupListResponse> toGuaGuaDeviceGroupOp(int op, long groupId, String groupName) {
        DeviceGroupOpReqInfo req = guaguaUser(new DeviceGroupOpReqInfo());
        req.Op = op;
        req.GroupID = groupId;
        req.GroupName = groupName;
        return post(guagua().toDeviceGroupOp(req.mapJson()), DeviceGroupListResponse.class);
    }

    public Observable<BaseWrapperResInfo> toGuaGuaMoveOtherGroup(long fromGroupId, long toGroupId, ArrayList<Long> deviceOrderIds) {
        MoverOtherGroupReqInfo req = guaguaUser(new MoverOtherGroupReqInfo());
        req.FromGroupID = fromGroupId;
        req.ToGroupID = toGroupId;
        req.DeviceOrderIDs = deviceOrderIds;
        return post(guagua().toMoveOtherGroup(req.mapJson()));
    }

    public Observable<GuaGuaDeviceConnectRespInfo> toGuaGuaConnectPhone(long deviceOrderId, long mobileDeviceId) {
        DeviceConnectReqInfo req = guaguaUser(new DeviceConnectReqInfo());
        req.DeviceOrderID = deviceOrderId;
        req.MobileDeviceID = mobileDeviceId;
        return post(guagua().toguaguaConnectPhone(req.mapJson()), GuaGuaDeviceConnectRespInfo.class);
    }

    public Observable<YunPhoneListResponse> ChangeGuaguaName(GuaGuaUserMobileDevice device, String name) {
        SetFunctionReqInfo req = guaguaUser(new SetFunctionReqInfo());
        req.DeviceOrderID = device.DeviceOrderID;
        req.MobileDeviceID = device.MobileDeviceInfo != null ? device.MobileDeviceInfo.MobileDeviceID : 0;
        req.Func = 1;
        req.Name = name;
        return post(guagua().ChangeName(req.mapJson()), YunPhoneListResponse.class);
    }
}

/*
 * Declares the app's server API as a Retrofit interface. Retrofit builds the implementation at
 * runtime, and each method becomes one HTTP request whose route comes from its annotation. Nearly
 * every method sends a form-encoded POST whose fields are the entries of the map passed in. Those
 * routes resolve against the base URL of whichever Retrofit instance creates the service, and
 * their response bodies are converted to BaseWrapperResInfo. A few GET methods return the raw body
 * as a String, and some of them use a leading-slash path that resolves against the host root
 * instead of the base path. The interface holds no state: each call returns an unsent Call that
 * does nothing until the caller executes or enqueues it.
 */
package com.evtedex.api.api;

import retrofit2.Call;

import com.almenia.data.bean.base.BaseWrapperResInfo;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit rejects a base URL without a trailing slash, so relative routes such as sys/LogCollect
 * are always appended to the base path. For example, a base ending in /api/ plus sys/LogCollect
 * gives a URL ending in /api/sys/LogCollect. A returned Call can run only once; to repeat a
 * request, clone it or call the method again.
 */
public interface HttpApiService {

    //上传日志
    @FormUrlEncoded
    @POST("sys/LogCollect")
    Call<BaseWrapperResInfo> toLogCollect(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sys/AppDataCollect")
    Call<BaseWrapperResInfo> toAppDataCollect(@FieldMap Map<String, String> params);

    /**
     * Shares sys/AppDataCollect with toAppDataCollect. Changing the string on only one of them
     * would split requests that now reach the same URL.
     */
    @FormUrlEncoded
    @POST("sys/AppDataCollect")
    Call<BaseWrapperResInfo> toCollectData(@FieldMap Map<String, String> params);

    //登录/token/connectId
    @FormUrlEncoded
    @POST("uc/login")
    Call<BaseWrapperResInfo> toLogin(@FieldMap Map<String, String> params);

    /**
     * The method name says email, but the route sent is uc/GetCode. The route uc/GetEmailCode is
     * reached through GetEmailCodeNortaren below.
     */
    @FormUrlEncoded
    @POST("uc/GetCode")
    Call<BaseWrapperResInfo> GetEmailCode(@FieldMap Map<String, String> params);

    /**
     * Form fields are written in the map's iteration order. A LinkedHashMap therefore keeps the
     * order in which the caller put the entries, while a HashMap gives no fixed order.
     */
    @FormUrlEncoded
    @POST("uc/GetEmailCode")
    Call<BaseWrapperResInfo> GetEmailCodeNortaren(@FieldMap Map<String, String> params);

    /**
     * Like the other form POSTs, a non-2xx reply does not throw. Response.body() is null and the
     * payload sits in errorBody(), so callers need isSuccessful() before reading the
     * BaseWrapperResInfo.
     */
    @FormUrlEncoded
    @POST("uc/register")
    Call<BaseWrapperResInfo> toRegister(@FieldMap Map<String, String> params);

    //转移云手机
    @FormUrlEncoded
    @POST("taoxyun/Transfer")
    Call<BaseWrapperResInfo> toTransfer(@FieldMap Map<String, String> params);

    /**
     * The leading slash makes this path replace the whole base path. It fetches
     * xydomainsetting.txt from the root of the base host; with a base ending in /api/, that /api/
     * part is dropped. The body is returned as a String, which needs a String-capable converter on
     * the Retrofit instance that creates this service.
     */
    @GET("/xydomainsetting.txt")
    Call<String> loadDomain();

    //重置云手机
    @FormUrlEncoded
    @POST("device/ReloadData")
    Call<BaseWrapperResInfo> ReloadData(@FieldMap Map<String, String> params);

    /**
     * The method name is shorter than its route, device/GetDeviceTokens. When matching calls to
     * server behaviour, search by the route string rather than the method name.
     */
    @FormUrlEncoded
    @POST("device/GetDeviceTokens")
    Call<BaseWrapperResInfo> GetTokens(@FieldMap Map<String, String> params);

    /**
     * Despite the similar name, this posts to device/CollectData, while toCollectData and
     * toAppDataCollect both go to sys/AppDataCollect. Picking the wrong one sends the same fields
     * to a different URL.
     */
    @FormUrlEncoded
    @POST("device/CollectData")
    Call<BaseWrapperResInfo> collectData(@FieldMap Map<String, String> params);

    /**
     * Only the route string reaches the server; the method name never does. Renaming any method
     * here is invisible on the wire, but editing an annotation string changes the request.
     */
    @FormUrlEncoded
    @POST("device/CommandChannel")
    Call<BaseWrapperResInfo> toCommandChannel(@FieldMap Map<String, String> params);

    //配置修改
    @FormUrlEncoded
    @POST("device/SetFunction")
    Call<BaseWrapperResInfo> ChangeName(@FieldMap Map<String, String> params);

    //获取用户VpnList，gps列表
    @FormUrlEncoded
    @POST("device/UserVpnList")
    Call<BaseWrapperResInfo> GetUserVPNList(@FieldMap Map<String, String> params);

    /**
     * The list fetch and this operation are separate requests with nothing cached between them. A
     * screen that shows the list after an operation has to call GetUserVPNList again to see the
     * change.
     */
    @FormUrlEncoded
    @POST("device/OpUserVpn")
    Call<BaseWrapperResInfo> OpUserVpn(@FieldMap Map<String, String> params);

    // 设置消息通知开关
    @FormUrlEncoded
    @POST("uc/SetUserNotifySwitch")
    Call<BaseWrapperResInfo> SetUserNotifySwitch(@FieldMap Map<String, String> params);

    //用户获取文件上传地址
    @FormUrlEncoded
    @POST("sys/CreateSignUrl")
    Call<BaseWrapperResInfo> getLoadUrl(@FieldMap Map<String, String> params);

    /**
     * This is the sibling of getLoadUrl, posting to sys/NewCreateSignUrl. Despite the Syn suffix,
     * it returns a Call like every other method. Whether it blocks depends only on the caller
     * choosing execute(), which blocks the calling thread, over enqueue(), which delivers the
     * reply on a callback.
     */
    @FormUrlEncoded
    @POST("sys/NewCreateSignUrl")
    Call<BaseWrapperResInfo> getNewLoadUrlSyn(@FieldMap Map<String, String> params);

    /**
     * 获取文件列表
     */
    @FormUrlEncoded
    @POST("uc/userfiles")
    Call<BaseWrapperResInfo> getUserFiles(@FieldMap Map<String, String> params);

    /**
     * File listing goes through uc/userfiles while deletion goes through sys/DeleteFile. The two
     * live under different prefixes of the same base URL.
     */
    @FormUrlEncoded
    @POST("sys/DeleteFile")
    Call<BaseWrapperResInfo> toDeleteFile(@FieldMap Map<String, String> params);

    /**
     * The route keeps its own spelling, UploadFileSucess, which differs from the method name.
     * Requests match the server only by the annotation string, so renaming the method is harmless
     * but editing the string changes the URL.
     */
    @FormUrlEncoded
    @POST("sys/UploadFileSucess")
    Call<BaseWrapperResInfo> UploadFileSuccess(@FieldMap Map<String, String> params);

    /**
     * Posts to device/SetFunction, the same route ChangeName uses above. The two methods send
     * identical requests for the same map.
     */
    @FormUrlEncoded
    @POST("device/SetFunction")
    Call<BaseWrapperResInfo> toSetFunction(@FieldMap Map<String, String> params);


    /**
     * Each form POST takes a fresh or caller-owned map. Retrofit reads the map when the request is
     * built on execute() or enqueue(), not when this method is called, so the map must not change
     * between the two.
     */
    @FormUrlEncoded
    @POST("uc/UpdateUserInfo")
    Call<BaseWrapperResInfo> toUpdateUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sys/FeedBack")
    Call<BaseWrapperResInfo> toFeedBack(@FieldMap Map<String, String> params);

    /**
     * The route starts with an upper-case Sys, unlike the lower-case sys used elsewhere. Retrofit
     * sends the path exactly as written.
     */
    @FormUrlEncoded
    @POST("Sys/ModelResolutions")
    Call<BaseWrapperResInfo> ModelResolutions(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sys/IpDataCloud")
    Call<BaseWrapperResInfo> IpDataCloud(@FieldMap Map<String, String> params);

    /**
     * Sends a relative GET to json under the base path, with lang as a query parameter; for
     * example, lang=en yields json?lang=en. Retrofit URL-encodes the value and leaves the
     * parameter out entirely when lang is null. The reply arrives as an unparsed String.
     */
    @GET("json")
    Call<String> getIpJson(@Query("lang") String lang);

    /**
     * Shares device/ConnectPhone with toConnectPhone further down, so both send the same request
     * for the same map.
     */
    @FormUrlEncoded
    @POST("device/ConnectPhone")
    Call<BaseWrapperResInfo> toguaguaConnectPhone(@FieldMap Map<String, String> params);

    /**
     * A BaseWrapperResInfo reply is produced only when the body converts. A malformed body makes
     * the call fail: execute() throws, or enqueue() goes to onFailure.
     */
    @FormUrlEncoded
    @POST("sys/MsgCenter")
    Call<BaseWrapperResInfo> getMsgList(@FieldMap Map<String, String> params);



    //获取想要安装的tools Item
    @FormUrlEncoded
    @POST("device/GetSearchAppTool")
    Call<BaseWrapperResInfo> SearchTool(@FieldMap Map<String, String> params);

 //获取搜索结果的Item
    @FormUrlEncoded
    @POST("device/GetSearchApp")
    Call<BaseWrapperResInfo> SearchApp(@FieldMap Map<String, String> params);


    /**
     * Posts to sys/ConfigData, separate from sys/SysInit used by getSysInit. Nothing here combines
     * the two replies.
     */
    @FormUrlEncoded
    @POST("sys/ConfigData")
    Call<BaseWrapperResInfo> configData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sys/ModelInfos")
    Call<BaseWrapperResInfo> ModelInfos(@FieldMap Map<String, String> params);


    //获取配置信息回调
    @FormUrlEncoded
    @POST("device/GetCloudPhoneData")
    Call<BaseWrapperResInfo> GetCloudPhoneData(@FieldMap Map<String, String> params);

    //配置成功回调
    @FormUrlEncoded
    @POST("device/CloudPhoneDataResult")
    Call<BaseWrapperResInfo> CloudPhoneDataResult(@FieldMap Map<String, String> params);

    /**
     * Is an ordinary form POST like its neighbours. Cancelling the returned Call aborts the
     * request, and an enqueued call then reports failure to its callback.
     */
    @FormUrlEncoded
    @POST("sys/Advertise")
    Call<BaseWrapperResInfo> toGetAdvertise(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sys/GetAppIntros")
    Call<BaseWrapperResInfo> GetAppIntros(@FieldMap Map<String, String> params);

    //设备加群
    @FormUrlEncoded
    @POST("device/JoinRemoteAssistance")
    Call<BaseWrapperResInfo> JoinRemoteAssistance(@FieldMap Map<String, String> params);

    //退出
    @FormUrlEncoded
    @POST("device/ExitRemoteAssistance")
    Call<BaseWrapperResInfo> ExitRemoteAssistance(@FieldMap Map<String, String> params);


    /**
     * RemoteAssistance and GetRemoteAssistance post to their own routes beside
     * JoinRemoteAssistance and ExitRemoteAssistance. Each is an independent request, and nothing
     * here requires joining before exiting; any such order is up to the callers.
     */
    @FormUrlEncoded
    @POST("device/RemoteAssistance")
    Call<BaseWrapperResInfo> RemoteAssistance(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("device/GetRemoteAssistance")
    Call<BaseWrapperResInfo> GetRemoteAssistance(@FieldMap Map<String, String> params);

    /**
     * Posts to device/GetInstallLog. Any paging or filtering is carried only by whatever fields
     * the caller puts into the map.
     */
    @FormUrlEncoded
    @POST("device/GetInstallLog")
    Call<BaseWrapperResInfo> GetInstallLog(@FieldMap Map<String, String> params);

    //中心-登录日志
    @FormUrlEncoded
    @POST("uc/LoginLog")
    Call<BaseWrapperResInfo> getUserLoginLog(@FieldMap Map<String, String> params);

    //手机职业分类
    @FormUrlEncoded
    @POST("uc/QuestionAnswer")
    Call<BaseWrapperResInfo> toQuestionAnswer(@FieldMap Map<String, String> params);

    //手机职业分类
    @FormUrlEncoded
    @POST("uc/Questions")
    Call<BaseWrapperResInfo> toGetQuestions(@FieldMap Map<String, String> params);

    /**
     * Start, result, cancel and log for the AIBuy search are four separate routes with no shared
     * state here. Any order among them, such as polling results after a start, must be kept by the
     * callers.
     */
    @FormUrlEncoded
    @POST("device/AIBuySearchResult")
    Call<BaseWrapperResInfo> AIBuySearchResult(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("device/StartAIBuySearch")
    Call<BaseWrapperResInfo> StartAIBuySearch(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("device/CancelAIBuySearch")
    Call<BaseWrapperResInfo> CancelAIBuySearch(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("device/GetAIBuyLog")
    Call<BaseWrapperResInfo> GetAIBuyLog(@FieldMap Map<String, String> params);


    /**
     * Posts to sys/GetSearchFileType, a sys/ route, while the search methods above use device/.
     * All of them still resolve against the same base URL.
     */
    @FormUrlEncoded
    @POST("sys/GetSearchFileType")
    Call<BaseWrapperResInfo> getFileType(@FieldMap Map<String, String> params);

    //保存编辑数据
    @FormUrlEncoded
    @POST("uc/SaveChatData")
    Call<BaseWrapperResInfo> toSaveChatData(@FieldMap Map<String, String> params);


    //获取ip
    @GET("/dyndns/getip")
    Call<String> getOutIp();

    /**
     * GET / fetches the root of the base host with no path or parameters and returns the raw body.
     * getCDomain at the end of the interface sends the identical request, so which one a caller
     * picks changes nothing on the wire.
     */
    @GET("/")
    Call<String> getOutIps();

    //获取群管理列表
    @FormUrlEncoded
    @POST("device/Groups")
    Call<BaseWrapperResInfo> getDeviceGroupList(@FieldMap Map<String, String> params);

    //获取手机列表（群管理 (请用这个不要用手机列表，有群属性)）
    @FormUrlEncoded
    @POST("device/DeveiceGroups")
    Call<BaseWrapperResInfo> getDeviceGroupPhone(@FieldMap Map<String, String> params);

    //获取手机列表（全量）
    @FormUrlEncoded
    @POST("uc/UserPhones")
    Call<BaseWrapperResInfo> getYunPhoneList(@FieldMap Map<String, String> params);

    //分享设备
    @FormUrlEncoded
    @POST("uc/OperTradeDevice")
    Call<BaseWrapperResInfo> operTradeDevice(@FieldMap Map<String, String> params);

    //接受分享设备
    @FormUrlEncoded
    @POST("uc/RecOperTradeDevice")
    Call<BaseWrapperResInfo> recOperTradeDevice(@FieldMap Map<String, String> params);

    //分组操作
    @FormUrlEncoded
    @POST("device/OpGroup")
    Call<BaseWrapperResInfo> toDeviceGroupOp(@FieldMap Map<String, String> params);

    //库重置所需的云手机列表
    @FormUrlEncoded
    @POST("device/GetUserDevice")
    Call<BaseWrapperResInfo> GetUserDevice(@FieldMap Map<String, String> params);

    //移动分组
    @FormUrlEncoded
    @POST("device/MoveDeveiceToGroup")
    Call<BaseWrapperResInfo> toMoveOtherGroup(@FieldMap Map<String, String> params);

    //屏蔽包名
    @FormUrlEncoded
    @POST("sys/ShieldAppPackages")
    Call<BaseWrapperResInfo> toShieldAppPackages(@FieldMap Map<String, String> params);

    //中心-登陆设备
    @FormUrlEncoded
    @POST("uc/UserLoginDevice")
    Call<BaseWrapperResInfo> GetUserLoginDevice(@FieldMap Map<String, String> params);

    //中心-登陆设备-报备
    @FormUrlEncoded
    @POST("uc/ReportUserLoginDeviceMatch")
    Call<BaseWrapperResInfo> ReportUserLoginDeviceMatch(@FieldMap Map<String, String> params);

    //中心-登陆设备-下线
    @FormUrlEncoded
    @POST("uc/DeleteUserLoginDeviceMatch")
    Call<BaseWrapperResInfo> DeleteUserLoginDeviceMatch(@FieldMap Map<String, String> params);

    //用户配置信息
    @FormUrlEncoded
    @POST("sys/SysInit")
    Call<BaseWrapperResInfo> getSysInit(@FieldMap Map<String, String> params);


    /**
     * The app list fetch and SetAppSwitch below are separate requests. Nothing here refreshes the
     * list after a switch changes.
     */
    @FormUrlEncoded
    @POST("device/GetSyncMsgAppList")
    Call<BaseWrapperResInfo> GetSyncMsgAppList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("device/SetAppSwitch")
    Call<BaseWrapperResInfo> SetAppSwitch(@FieldMap Map<String, String> params);


    //设置 提醒次数
    @FormUrlEncoded
    @POST("uc/SetSafetyLock")
    Call<BaseWrapperResInfo> SetSafetyLock(@FieldMap Map<String, String> params);

    //查询 提醒次数
    @FormUrlEncoded
    @POST("uc/GetSafetyLockFailNum")
    Call<BaseWrapperResInfo> GetSafetyLockFailNum(@FieldMap Map<String, String> params);

    /**
     * Posts to uc/TradeInfo. It sits among the safety-lock routes but shares no state with them.
     */
    @FormUrlEncoded
    @POST("uc/TradeInfo")
    Call<BaseWrapperResInfo> getTradeInfo(@FieldMap Map<String, String> params);

    //安全锁开关
    @FormUrlEncoded
    @POST("uc/SafetyLockPower")
    Call<BaseWrapperResInfo> SafetyLockPower(@FieldMap Map<String, String> params);

    //查询 快速到期提醒次数
    @FormUrlEncoded
    @POST("uc/GetQuickExpireNum")
    Call<BaseWrapperResInfo> GetQuickExpireNum(@FieldMap Map<String, String> params);


    //安全锁 点击提示无法进入则调用此接口
    @FormUrlEncoded
    @POST("uc/SafetyLockCheckFail")
    Call<BaseWrapperResInfo> SafetyLockCheckFail(@FieldMap Map<String, String> params);


    //动态路径
    @FormUrlEncoded
    @POST("{path1}/{path2}")
    Call<BaseWrapperResInfo> getNewUserEvent(@Path("path1") String path1, @Path(value = "path2") String path2, @FieldMap Map<String, String> params);

    //查询剩余换机次数
    @FormUrlEncoded
    @POST("uc/GetRemainReplaceNum")
    Call<BaseWrapperResInfo> GetRemainReplaceNum(@FieldMap Map<String, String> params);

    /**
     * 获取渠道的token.(点击订单，token)
     */
    @FormUrlEncoded
    @POST("sys/ChannelAuthorize")
    Call<BaseWrapperResInfo> getChannelToken(@FieldMap Map<String, String> params);

    /**
     * Result, delete and list requests for AI image video are independent routes. The method names
     * spell Vidio while the routes spell Video, and only the route strings reach the server.
     */
    @FormUrlEncoded
    @POST("device/AIImageVideoResult")
    Call<BaseWrapperResInfo> getResultVidio(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("device/DeleteAIImageVideo")
    Call<BaseWrapperResInfo> getDeleteVidio(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("device/GetAIImageVideoList")
    Call<BaseWrapperResInfo> getAIImageVideo(@FieldMap Map<String, String> params);

    /**
     * uc/FileUploadSuccess is a different route from sys/UploadFileSucess, which UploadFileSuccess
     * uses, despite the near-identical method names. Choosing one for the other sends the fields
     * to another URL.
     */
    @FormUrlEncoded
    @POST("uc/FileUploadSuccess")
    Call<BaseWrapperResInfo> FileUploadSuccess(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("uc/AccountCancel")
    Call<BaseWrapperResInfo> accountCancel(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("uc/AssignCustomerService")
    Call<BaseWrapperResInfo> getAssignCustomerService(@FieldMap Map<String, String> params);

    /**
     * getIMAccount posts to uc/AssignIMAccount, while GetImAccountAiMan posts to uc/GetImAccount.
     * The method names do not track the routes, so trace them by the annotation strings.
     */
    @FormUrlEncoded
    @POST("uc/AssignIMAccount")
    Call<BaseWrapperResInfo> getIMAccount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("uc/GetImAccount")
    Call<BaseWrapperResInfo> GetImAccountAiMan(@FieldMap Map<String, String> params);

    /**
     * 批量安装apk
     */

    @FormUrlEncoded
    @POST("device/BatchInstallApk")
    Call<BaseWrapperResInfo> BatchInstallApk(@FieldMap Map<String, String> params);

    /**
     * Posts to device/UpdateMobileDeviceJobState. Retrying it means calling the method again or
     * cloning the Call, because a used Call throws if executed a second time.
     */
    @FormUrlEncoded
    @POST("device/UpdateMobileDeviceJobState")
    Call<BaseWrapperResInfo> UpdateMobileDeviceJobState(@FieldMap Map<String, String> params);
    /**
     * 设为主设备自动填入token
     */
    @FormUrlEncoded
    @POST("device/SetDeviceOrderVpn")
    Call<BaseWrapperResInfo> SetDeviceOrderVpn(@FieldMap Map<String, String> params);

    /**
     * 更新环境-更新vpn(指纹更改后)
     */
    @FormUrlEncoded
    @POST("device/NewMobileDevice")
    Call<BaseWrapperResInfo> toChangeDevice(@FieldMap Map<String, String> params);

    /**
     * Applies a switch setting through one request for whatever devices the map names. Retrofit
     * does not split or batch anything on the client side.
     */
    @FormUrlEncoded
    @POST("device/BatchSetPhoneSwitch")
    Call<BaseWrapperResInfo> BatchSetPhoneSwitch(@FieldMap Map<String, String> params);

    /**
     * 获取已检测应用详情接口
     */
    @FormUrlEncoded
    @POST("device/ApkDetectionDetailList")
    Call<BaseWrapperResInfo> ApkDetectionDetailList(@FieldMap Map<String, String> params);
    /**
     * 用户修改安全码
     */
    @FormUrlEncoded
    @POST("uc/ChangePhone")
    Call<BaseWrapperResInfo> ChangePhone(@FieldMap Map<String, String> params);

    /**
     * 校验安全码
     */
    @FormUrlEncoded
    @POST("uc/CheckPhoneCode")
    Call<BaseWrapperResInfo> CheckPhoneCode(@FieldMap Map<String, String> params);
    /**
     * 校验安全码
     */
    @FormUrlEncoded
    @POST("uc/CheckEmailCode")
    Call<BaseWrapperResInfo> CheckEmailCode(@FieldMap Map<String, String> params);

    /**
     * StopChangePhone and StopChangePhoneVerify further down are separate routes. Any need to call
     * them in sequence is set by the caller, not by this interface.
     */
    @FormUrlEncoded
    @POST("uc/StopChangePhone")
    Call<BaseWrapperResInfo> StopChangePhone(@FieldMap Map<String, String> params);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("uc/ForgotPass")
    Call<BaseWrapperResInfo> ForgotPass(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("uc/StopChangePhoneVerify")
    Call<BaseWrapperResInfo> StopChangePhoneVerify(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("device/SaveCloneTemplate")
    Call<BaseWrapperResInfo> SaveCloneTemplate(@FieldMap Map<String, String> params);

    /**
     * 检测补丁结果
     * GetPatchGUIDStatus
     */
    @FormUrlEncoded
    @POST("device/GetPatchGUIDStatus")
    Call<BaseWrapperResInfo> toCheckPatchCode(@FieldMap Map<String, String> params);

    /**
     * Each call sends exactly one request. Repeating it as a heartbeat has to be scheduled by the
     * caller with a new call each time, since a Call cannot be executed twice.
     */
    @FormUrlEncoded
    @POST("uc/UserOnLineHeartbeat")
    Call<BaseWrapperResInfo> UserOnLineHeartbeat(@FieldMap Map<String, String> params);

    /**
     * 获取同步存储
     */
    @FormUrlEncoded
    @POST("device/SynchroStorageResult")
    Call<BaseWrapperResInfo> SynchroStorageResult(@FieldMap Map<String, String> params);
    /**
     * 未登录用户准备上传地址
     * NoDBCreateSignUrl
     */
    @FormUrlEncoded
    @POST("sys/NoDBCreateSignUrl")
    Call<BaseWrapperResInfo> NoDBCreateSignUrl(@FieldMap Map<String, String> params);

    /**
     * 上传token 获取不同app通讯标识
     */
    @FormUrlEncoded
    @POST("uc/UserAppBind")
    Call<BaseWrapperResInfo> pushTokenBind(@FieldMap Map<String, String> params);

    /**
     * Purchase-related routes live under the buy/ prefix of the same base URL. They are sent and
     * converted in exactly the same way as the device/ and uc/ routes.
     */
    @FormUrlEncoded
    @POST("buy/BuySalesPackages")
    Call<BaseWrapperResInfo> BuySalesPackages(@FieldMap Map<String, String> params);

    /**
     * 同步谷歌支付
     */
    @FormUrlEncoded
    @POST("buy/GooglePlayResult")
    Call<BaseWrapperResInfo> googlePlayResult(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("device/UpdateDeviceOrderResolution")
    Call<BaseWrapperResInfo> UpdateDeviceOrderResolution(@FieldMap Map<String, String> params);

    /**
     * 同步上传地址
     * UserFileSynchroStorageSuccess
     */
    @FormUrlEncoded
    @POST("uc/UserFileSynchroStorageSuccess")
    Call<BaseWrapperResInfo> UserFileSynchroStorageSuccess(@FieldMap Map<String, String> params);

    /**
     * 模板信息
     * GetAIEncryChatConfig
     */
    @FormUrlEncoded
    @POST("device/GetAIEncryChatConfig")
    Call<BaseWrapperResInfo> GetAIEncryChatConfig(@FieldMap Map<String, String> params);

    /**
     * AI咨询获取配置信息回调
     * */
    @FormUrlEncoded
    @POST("device/GetChatTemplateConfig")
    Call<BaseWrapperResInfo> GetChatTemplateConfig(@FieldMap Map<String, String> params);

    /**
     * AI咨询上传聊天数据到服务端
     * */
    @FormUrlEncoded
    @POST("device/ReportAIChatLog")
    Call<BaseWrapperResInfo> ReportAIChatLog(@FieldMap Map<String, String> params);
    /**
     * 是否开启加密存储
     * SetAIEncryChat
     */
    @FormUrlEncoded
    @POST("device/SetAIEncryChat")
    Call<BaseWrapperResInfo> SetAIEncryChat(@FieldMap Map<String, String> params);

    /**
     * Like the other buy/ routes, the reply is converted to BaseWrapperResInfo. Reading it is up
     * to the caller once isSuccessful() holds.
     */
    @FormUrlEncoded
    @POST("buy/ReportPayOrderMatch")
    Call<BaseWrapperResInfo> ReportPayOrderMatch(@FieldMap Map<String, String> params);


    /**
     * 获取支付渠道名称
     */
    @FormUrlEncoded
    @POST("sys/SysSwitch")
    Call<BaseWrapperResInfo> SysSwitch(@FieldMap Map<String, String> params);

    /**
     * 获取主机
     */
    @FormUrlEncoded
    @POST("sys/GetComputerRoom")
    Call<BaseWrapperResInfo> GetComputerRoom(@FieldMap Map<String, String> params);

    /**
     * 获取vip续费原价
     */
    @FormUrlEncoded
    @POST("buy/GetActDiscountSalesPackage")
    Call<BaseWrapperResInfo> GetActDiscountSalesPackage(@FieldMap Map<String, String> params);

    /**
     * 获取主机
     */
    @FormUrlEncoded
    @POST("device/GetComputerroomAgent")
    Call<BaseWrapperResInfo> GetComputerroomAgent(@FieldMap Map<String, String> params);
    /**
     * 点击安装按钮
     * GetInstallPatchPackageResult
     */
    @FormUrlEncoded
    @POST("device/GetInstallPatchPackageResult")
    Call<BaseWrapperResInfo> toLoopPatchStatus(@FieldMap Map<String, String> params);

    /**
     * 根据国家名称获取手机运营商列表
     */
    @FormUrlEncoded
    @POST("device/GetCountryMobileOperator")
    Call<BaseWrapperResInfo> GetCountryMobileOperator(@FieldMap Map<String, String> params);




    /**
     * 绑定账号
     */
    @FormUrlEncoded
    @POST("uc/BindAccount")
    Call<BaseWrapperResInfo> toBindAccount(@FieldMap Map<String, String> params);


    /**
     * Shares device/ConnectPhone with toguaguaConnectPhone above, so the two methods produce the
     * same request for the same map.
     */
    @FormUrlEncoded
    @POST("device/ConnectPhone")
    Call<BaseWrapperResInfo> toConnectPhone(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("device/ReportDeviceNetworkState")
    Call<BaseWrapperResInfo> ReportDeviceNetworkState(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("buy/GetSalesPackages")
    Call<BaseWrapperResInfo> GetSalesPackages(@FieldMap Map<String, String> params);

    /**
     * 获取规格
     */
    @FormUrlEncoded
    @POST("extendserver/GetDeviceExpandServices")
    Call<BaseWrapperResInfo> GetDeviceExpandServices(@FieldMap Map<String, String> params);

    /**
     * 获取规格
     */
    @FormUrlEncoded
    @POST("extendserver/GetUserExpandServices")
    Call<BaseWrapperResInfo> getUserExpandServices(@FieldMap Map<String, String> params);

    /**
     * 获取公网ip
     */
    @GET("ipJson.jsp")
    Call<String> getPacificNetworkIP(@Query("json") String json);

    /**
     * 获取标签
     */
    @FormUrlEncoded
    @POST("buy/GetSalesPackageLabel")
    Call<BaseWrapperResInfo> GetSalesPackageLabel(@FieldMap Map<String, String> params);

    /**
     * The list route is separate from device/ApkDetectionDetailList above. Each needs its own
     * request, and nothing here links an item in the list to its details.
     */
    @FormUrlEncoded
    @POST("device/ApkDetectionList")
    Call<BaseWrapperResInfo> ApkDetectionList(@FieldMap Map<String, String> params);





    /**
     * 获取补丁
     */
    @FormUrlEncoded
    @POST("uc/UserPatchPackageList")
    Call<BaseWrapperResInfo> UserPatchPackageList(@FieldMap Map<String, String> params);

    /**
     * 初始化
     */
    @FormUrlEncoded
    @POST("uc/LoginInit")
    Call<BaseWrapperResInfo> LoginInit(@FieldMap Map<String, String> params);

    /**
     * 获取通知内容
     */
    @FormUrlEncoded
    @POST("sys/GetPrompts")
    Call<BaseWrapperResInfo> GetPrompts(@FieldMap Map<String, String> params);

    /**
     * 获取应用
     */
    @FormUrlEncoded
    @POST("browser/GetApps")
    Call<BaseWrapperResInfo> GetApps(@FieldMap Map<String, String> params);

    /**
     * Posts to sys/GetAppVersion. Any comparison with the installed version is left to the caller.
     */
    @FormUrlEncoded
    @POST("sys/GetAppVersion")
    Call<BaseWrapperResInfo> GetAppVersion(@FieldMap Map<String, String> params);

    /**
     * 获取扩展机器
     */
    @FormUrlEncoded
    @POST("device/GetDeviceLibrary")
    Call<BaseWrapperResInfo> GetDeviceLibrary(@FieldMap Map<String, String> params);

    /**
     * 随机库
     */
    @FormUrlEncoded
    @POST("device/RandomDeviceLibrary")
    Call<BaseWrapperResInfo> RandomDeviceLibrary(@FieldMap Map<String, String> params);

    /**
     * 确认重置
     */
    @FormUrlEncoded
    @POST("device/RealCloundDeviceLibrary")
    Call<BaseWrapperResInfo> RealCloundDeviceLibrary(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("device/GetRealCloundPhoneScheme")
    Call<BaseWrapperResInfo> GetRealCloundPhoneScheme(@FieldMap Map<String, String> params);


    /**
     * GetNewPhoneScheme and GetRealCloundPhoneScheme above are distinct routes. The Clound
     * spelling in the route strings must stay as written to keep matching the server path.
     */
    @FormUrlEncoded
    @POST("device/GetNewPhoneScheme")
    Call<BaseWrapperResInfo> GetNewPhoneScheme(@FieldMap Map<String, String> params);



    @FormUrlEncoded
    @POST("device/GetIdleAIChatUserList")
    Call<BaseWrapperResInfo> GetIdleAIChatUserList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("device/GetDeviceAIChatUser")
    Call<BaseWrapperResInfo> GetDeviceAIChatUser(@FieldMap Map<String, String> params);

    /**
     * 随机库
     */
    @FormUrlEncoded
    @POST("device/RandomRealCloundDeviceLibrary")
    Call<BaseWrapperResInfo> RandomRealCloundDeviceLibrary(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("device/GetRuningImageVideo")
    Call<BaseWrapperResInfo> GetRuningImageVideo(@FieldMap Map<String, String> params);


    /**
     * Creating an authorization code, listing codes, reading code info, managing codes and
     * activating a code are five separate routes. None of them holds state on the client between
     * calls.
     */
    @FormUrlEncoded
    @POST("device/CreatePhoneAuthorizationCode")
    Call<BaseWrapperResInfo> CreatePhoneAuthorizationCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("device/GetAuthorizationList")
    Call<BaseWrapperResInfo> GetAuthorizationList(@FieldMap Map<String, String> params);


    /**
     * 设备过期提醒
     */
    @FormUrlEncoded
    @POST("device/DeviceExpireTip")
    Call<BaseWrapperResInfo> DeviceExpireTip(@FieldMap Map<String, String> params);

    /**
     * 保存图片视频
     */
    @FormUrlEncoded
    @POST("device/SaveAIImageVideo")
    Call<BaseWrapperResInfo> SaveAIImageVideo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("device/GetAIImageVideoConfig")
    Call<BaseWrapperResInfo> GetAIImageVideoConfig(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("device/CancelAIImageVideo")
    Call<BaseWrapperResInfo> CancelAIImageVideo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("device/AIChatUserManage")
    Call<BaseWrapperResInfo> AIChatUserManage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("device/GetAIOptPower")
    Call<BaseWrapperResInfo> GetAIOptPower(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("device/GetAuthorizationInfo")
    Call<BaseWrapperResInfo> GetAuthorizationInfo(@FieldMap Map<String, String> params);
    /**
     * The clone-template routes are scattered through the interface. CloneTemplateConfig sits
     * under sys/, while the list, get, save, operate and user-device-list routes sit under
     * device/.
     */
    @FormUrlEncoded
    @POST("device/CloneTemplateList")
    Call<BaseWrapperResInfo> CloneTemplateList(@FieldMap Map<String, String> params);

    /**
     * Is the only clone-template route under sys/. Changing its prefix to match the others would
     * send it to a different URL.
     */
    @FormUrlEncoded
    @POST("sys/CloneTemplateConfig")
    Call<BaseWrapperResInfo> CloneTemplateConfig(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("device/GetCloneTemplate")
    Call<BaseWrapperResInfo> GetCloneTemplate(@FieldMap Map<String, String> params);
    /**
     //批量安装
     FastInstallList
     */
    @FormUrlEncoded
    @POST("device/FastInstallList")
    Call<BaseWrapperResInfo> FastInstallList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("device/OpCloneTemplate")
    Call<BaseWrapperResInfo> OpCloneTemplate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("device/UserCloneDeviceList")
    Call<BaseWrapperResInfo> UserCloneDeviceList(@FieldMap Map<String, String> params);

    /**
     ///一键续费
     */
    @FormUrlEncoded
    @POST("buy/UserDeviceRenewPrefixAct")
    Call<BaseWrapperResInfo> UserDeviceRenewAct(@FieldMap Map<String, String> params);
    /**
     ///搜索
     */
    @FormUrlEncoded
    @POST("device/SearchKeyWord")
    Call<BaseWrapperResInfo> SearchKeyWord(@FieldMap Map<String, String> params);

    /**
     * NewLabel and NewInfoList are the only routes under news/. They resolve against the same base
     * URL as every other relative route.
     */
    @FormUrlEncoded
    @POST("news/NewLabel")
    Call<BaseWrapperResInfo> NewLabel(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("news/NewInfoList")
    Call<BaseWrapperResInfo> NewInfoList(@FieldMap Map<String, String> params);

    //授权码管理
    @FormUrlEncoded
    @POST("device/AuthorizationCodeManage")
    Call<BaseWrapperResInfo> AuthorizationCodeManage(@FieldMap Map<String, String> params);

    /**
     * Posts to device/ActivateAuthorizationCode. Its reply arrives the same way as every other
     * form POST, with failures shown either in the Response status or as a thrown exception or
     * onFailure callback.
     */
    @FormUrlEncoded
    @POST("device/ActivateAuthorizationCode")
    Call<BaseWrapperResInfo> ActivateAuthorizationCode(@FieldMap Map<String, String> params);


    /**
     * Sends the same request as getOutIps: a GET for the root of the base host, bypassing the base
     * path. The body is returned as a String, so the caller decides how to read it.
     */
    @GET("/")
    Call<String> getCDomain();
}

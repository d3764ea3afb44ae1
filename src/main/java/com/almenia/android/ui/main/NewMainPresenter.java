/*
 * Drives the main screen. On subscribe it registers for bus events, reconciles the saved
 * connection line with the current line list, and switches the Control RTC agent to match.
 * initData, run only for a logged-in user, resumes unfinished uploads, sets up IM, fetches login
 * config, clears badges, then starts the home popup chain: ad slot 30 first (once), then an
 * aggregated popup payload from a provider looked up per CloudProduct. Each async popup result is
 * checked against the product and user captured when it was requested, so a product switch or user
 * change discards late responses. Message polling runs on handler every ten minutes and ends for
 * good in unsubscribe, which nulls handler.
 */
package com.almenia.android.ui.main;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.base.statistics.StatisticsManager;
import com.blankj.utilcode.util.NetworkUtils;
import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.ErrorManager;
import com.evtedex.commcon.manager.RealmManager;
import com.evtedex.rtcagent.RtcAgentManager;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.renmedor.obs.ObsManager;
import com.lib.base.application.BaseApplication;
import com.qiniu.android.utils.StringUtils;
import com.almenia.ad.AdManager;
import com.almenia.android.LocalApplication;
import com.almenia.android.PreManager;
import com.almenia.android.tools.badge.HuaweiBadgeHelper;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.cloud.service.CloudProduct;
import com.almenia.cloud.service.ServiceRegistry;
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.buildbean.ChangeLineBean;
import com.almenia.data.bean.buildbean.UpExtendJson;
import com.almenia.data.bean.realmBean.UpLoadRealmBean;
import com.almenia.data.bean.req.GetIMServiceAccountRespInfo;
import com.almenia.data.bean.resp.AIImageVideoConfigBean;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.BackgroundMusicBean;
import com.almenia.data.bean.resp.ChatRoleConfigBean;
import com.almenia.data.bean.resp.GetActDiscountSalesPackageResp;
import com.almenia.data.bean.resp.GetAdvertiseResponse;
import com.almenia.data.bean.resp.GetIMAccountRespInfo;
import com.almenia.data.bean.resp.GetQuestionsRespInfo;
import com.almenia.data.bean.resp.LoginInitResInfo;
import com.almenia.data.bean.resp.MsgInfo;
import com.almenia.data.model.UserManager;
import com.almenia.data.router.cloud.CloudHomePopupProvider;
import com.almenia.data.router.cloud.HomePopupLoadRequest;
import com.almenia.data.router.cloud.HomePopupLoadTrigger;
import com.almenia.data.router.cloud.HomePopupPayload;
import com.ixmelia.libtxim.IMManager;

import io.realm.Realm;
import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.ThreadMode;

import badge.AppBadgeManager;

public class NewMainPresenter extends NewMainContract.Presenter {
    /**
     * 10 * 60 * 1000 = 600000 ms. This is both the delay before the first poll and the period
     * between later polls of msgRunnable.
     */
    private static final long HOME_POPUP_MESSAGE_INTERVAL_MS = 10 * 60 * 1000L;
    /**
     * Nulled in unsubscribe. Every use checks for null, so posts and reschedules after teardown
     * are skipped.
     */
    private Handler handler = new Handler();
    /**
     * Holds 0 until the first CurrentModelID event arrives. It is passed to setFragmentBg whenever
     * a tab switch updates the background.
     */
    private long currentModelID = 0;//当前模型ID

    /**
     * Sales package from the last applied INITIAL or SALES_REFRESH payload. It is reset to null
     * whenever popup state is cleared, so getSalesDlgData can return null.
     */
    private GetActDiscountSalesPackageResp actDiscountSalesPackageResp;
    /**
     * Set once slot 30 is actually requested, so reruns of initData (for example from refreshLogin
     * events) do not request it again.
     */
    private boolean ad30Requested;
    /**
     * Set by initData. onCloudProductChanged restarts the popup flow only after this is true, so a
     * product switch before the first initData just records the product.
     */
    private boolean homePopupStarted;
    /**
     * Product whose popups are current. isPopupRequestCurrent compares it by reference to reject
     * responses that belong to a previous product.
     */
    private CloudProduct homePopupProduct = CloudProduct.TAOXIN;
    /**
     * Main ads from the latest payload. It is cleared on product switch, on flow restart and when
     * no provider exists. getAdList8 exposes this same list object.
     */
    private List<AdInfo> adList8 = new ArrayList<>();
    /**
     * Filled only by getAd30, ordered by descending Sort.
     */
    private List<AdInfo> adList30 = new ArrayList<>();//广告

    //删除合图文件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delHetu(Event.delHetuFile event) {
        // A blank path is ignored. The boolean returned by delete is not inspected.
        if(!StringUtil.isBlank(event.delHetuPath)){
            File file = new File(event.delHetuPath);
            if (file.exists()){
                MLog.e("delHetu","执行删除合图");
                file.delete();
            }
        }
    }

    /**
     * Same method name as the file-deletion handler. EventBus picks the handler by parameter type,
     * so this one runs only for ShowWebFragment events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delHetu(Event.ShowWebFragment event) {
        mView.showWebFragment();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void subscribe() {
        // The base subscribe runs before bus registration and before the line reconciliation
        // below.
        super.subscribe();
        Event.register(this);

        // Both keys carry the user id as a suffix, so each user keeps their own last line type and
        // name. A missing type comes back from SharedPreUtil and is treated as "no saved line"
        // unless it is above 0.
        int lastExtendType = SharedPreUtil.getInt(BaseApplication.context(), "sp_last_connect_line_type"
        +UserManager.getInstance().getUserId());
        String name = SharedPreUtil.getString(BaseApplication.context(), "sp_last_connect_line_type_name"
                +UserManager.getInstance().getUserId());
        List<ChangeLineBean> lineList = PreManager.getInstance().getLineList(BaseApplication.context());
        boolean isExit = false;
        String openName ="";
        int openType = 0;
        // With a saved type, the whole list is scanned without breaking. isExit becomes true if
        // any entry matches, name takes the last matching entry's name, and openName/openType take
        // the last entry flagged isOpen.
        if (lastExtendType>0){ //本地有设置的线路
            if (lineList!=null && lineList.size()>0){ //线路列表有数据
                for (int i=0;i<lineList.size();i++){
                    ChangeLineBean changeLineBean = lineList.get(i);
                    if (changeLineBean.mType==lastExtendType){//存在线路 使用
                        isExit = true;
                        name = changeLineBean.name; //从线路列表中获取线路名称
                    }
                    if (changeLineBean.isOpen){
                        openName = changeLineBean.name;
                        openType = changeLineBean.mType;
                    }
                }
            }
            // If the saved type still exists, the type is kept and only the stored name is
            // refreshed, falling back to the open line's name when the matched name is blank.
            // Otherwise the saved type is replaced by the last open line, or by 0 and "" when no
            // line is open. Example: saved 2, list [{type 1, open}, {type 5}] gives no match, so 1
            // is stored and lastExtendType becomes 1.
            if (isExit){ //设置存在的线路名称
                if (!StringUtil.isBlank(name)){
                    SharedPreUtil.put(BaseApplication.context(), "sp_last_connect_line_type_name"
                            +UserManager.getInstance().getUserId(), name); //设置名称
                }else {
                    SharedPreUtil.put(BaseApplication.context(), "sp_last_connect_line_type_name"
                            +UserManager.getInstance().getUserId(), openName); //设置名称
                }
            }else {
                SharedPreUtil.put(BaseApplication.context(), "sp_last_connect_line_type"
                        +UserManager.getInstance().getUserId(), openType); //设置类型
                SharedPreUtil.put(BaseApplication.context(), "sp_last_connect_line_type_name"
                        +UserManager.getInstance().getUserId(), openName); //设置名称
                lastExtendType = openType;
            }
        }else {
            // With no saved type, the first open line is taken (break), and its type and name are
            // stored. If no line is open, nothing is written and lastExtendType keeps the value
            // read above.
            if (lineList!=null && lineList.size()>0){ //线路列表有数据
                for (int i=0;i<lineList.size();i++){
                    ChangeLineBean changeLineBean = lineList.get(i);
                    if (changeLineBean.isOpen){
                        lastExtendType = changeLineBean.mType;
                        SharedPreUtil.put(BaseApplication.context(), "sp_last_connect_line_type"
                                +UserManager.getInstance().getUserId(), lastExtendType); //设置类型
                        SharedPreUtil.put(BaseApplication.context(), "sp_last_connect_line_type_name"
                                +UserManager.getInstance().getUserId(), changeLineBean.name); //设置名称
                        break;
                    }
                }
            }
        }
        // Line types 3 and 4 turn the Control agent off. Every other value, including 0 or a
        // negative unsaved value, turns it on.
        if (lastExtendType==3||lastExtendType==4){ //线路类型3和4关掉Control通道
            RtcAgentManager.getInstance().setSwitch(RtcAgentManager.AgentType.Control,false);
        }else {
            RtcAgentManager.getInstance().setSwitch(RtcAgentManager.AgentType.Control,true);
        }
    }

    private void initAd() {
    }

    @Override
    @SuppressLint("MissingPermission")
    public void initData() {
        // initData does nothing for a logged-out user. The refreshLogin handler calls it again
        // whenever login status is refreshed.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        //同步通知开关
        setUserNotifySwitchWithMask();
        ErrorManager.getInstance().getJobStateTime();
        //扫描任务列表
        List<UpLoadRealmBean> upLoadRealmBeans = RealmManager.getInstance().queryAll(UpLoadRealmBean.class);
        // Each stored upload record with progress below 100 whose local file still exists is
        // re-submitted with its stored name, MD5, remote path and token. Records whose file is
        // gone are left in Realm untouched.
        if (upLoadRealmBeans != null) {
            for (UpLoadRealmBean bean : upLoadRealmBeans) {
                if (bean.progress < 100) {
                    File currentFile = new File(bean.filePath);
                    if (currentFile.exists()) {
                        ObsManager.getInstance().upload(currentFile, bean.fileName,
                                bean.fileMD5, bean.rUpLoadFilePath, bean.token);
                    }
                }

            }
        }

        //获取IM账号
        if (PreManager.getInstance().openCode(1004)) {
            // Runs only when feature code 1004 is open. On success it stores the IM info, logs
            // into IM with the configured app ID and the returned account and signature, then
            // starts the IM heartbeat. Errors are swallowed.
            mHttpTask.startTask(HttpManager.getInstance().getIMAccount(), new Consumer<GetIMAccountRespInfo>() {
                @Override
                public void accept(GetIMAccountRespInfo getIMAccountRespInfo) throws Exception {
                    if (getIMAccountRespInfo != null) {
                        UserManager.getInstance().setIMInfo(getIMAccountRespInfo.IMInfo);
                        IMManager.getInstance().login(LocalApplication.getInstance(), PreManager.getInstance().getImAppID(), getIMAccountRespInfo.IMInfo.IMAccount, getIMAccountRespInfo.IMInfo.IMUserSign);
                        //开启心跳
                        LocalApplication.getInstance().startImHeart();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            });
        }
        // Skipped for the two flavors checked here. Otherwise the assigned customer-service IM
        // account is stored in IMManager.loginUserId when the response is non-null.
        if (!FlavorUtils.isNortaren() && !FlavorUtils.isKpygn()) {
            //获取分配的客服IM账号
            mHttpTask.startTask(HttpManager.getInstance().getAssignCustomerService(), new Consumer<GetIMServiceAccountRespInfo>() {
                @Override
                public void accept(GetIMServiceAccountRespInfo getIMServiceAccountResp) throws Exception {
                    if (getIMServiceAccountResp != null)
                        IMManager.getInstance().loginUserId = getIMServiceAccountResp.CustomerServiceIMAccount;
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            });
        }
        //绑定Token
        PreManager.getInstance().toBindPushToken();
        //获取聊天配置
        PreManager.getInstance().toGetChatConfig();


        //oppo 渠道上报
        if (ReqCfg.ChannelName.equals("oppo")) {
            // Channel-specific report, sent only when ReqCfg.ChannelName equals this exact channel
            // string.
            HttpManager.getInstance().toSendOppo(1);
        }

        //vivo 渠道激活上报
        if (ReqCfg.ChannelName.equals("vivo")) {
            // The activation report for this channel is sent only when a non-blank token was
            // stored under sp_vivo_token. With the "" default, nothing is sent.
            String vivo = SharedPreUtil.getString(BaseApplication.context(), "sp_vivo_token", "");
            if (!StringUtils.isBlank(vivo)) {
                HttpManager.getInstance().toSendVIVO("ACTIVATION", vivo);
            }
        }

        PreManager.getInstance().getPhoneParamData();


        //获取登录配置
        ReqLoginInit();
        // The device-match report is sent at most once per process. isUpUserData is set before the
        // request is made, so a failed request is not sent again. It also requires hasNetworkInfo
        // and a logged-in user.
        if (!CommonConstant.isUpUserData) {
            if (CommonConstant.hasNetworkInfo) {
                if (UserManager.getInstance().isLogin()) {
                    CommonConstant.isUpUserData = true;
                    //上报用户的匹配数据
                    mHttpTask.startTask(HttpManager.getInstance().ReportUserLoginDeviceMatch(), new Consumer<BaseWrapperResInfo>() {
                        @Override
                        public void accept(BaseWrapperResInfo info) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
                }
            }
        }


        // Network statistics are sent only after IP info exists. The operator is the isp string,
        // or "" when it is empty. The network type is tested 5G, then 4G, then wifi, and the first
        // true check wins, else the fallback label is used.
        if (CommonConstant.netWorkIpInfo != null) {
            UpExtendJson extendJson = new UpExtendJson();
            String ip = "";
            if (!TextUtils.isEmpty(CommonConstant.netWorkIpInfo.isp)) {
                ip = CommonConstant.netWorkIpInfo.isp;
            }

            extendJson.operator = ip;
            if (NetworkUtils.is5G()) {
                extendJson.netType = "5G";
            } else if (NetworkUtils.is4G()) {
                extendJson.netType = "4G";
            } else if (NetworkUtils.isWifiConnected()) {
                extendJson.netType = "wifi";
            } else {
                extendJson.netType = "未知";
            }
            extendJson.UserID = UserManager.getInstance().getUserId();
            StatisticsManager.getInstance().toStatisticsData("up_netinfo", JsonUtil.toJson(extendJson));
        }

        //清理通知及角标
        AppBadgeManager.clearBadge(BaseApplication.context());
        // The badge count is also forced to 0, and a separate helper clears the badge, so all
        // three badge paths are reset together.
        AppBadgeManager.setBadgeCount(BaseApplication.context(), 0);
        HuaweiBadgeHelper.safeClearBadge(BaseApplication.context());

        // Set before starting the flow so that later product switches can restart it.
        homePopupStarted = true;
        // Slot 30 is started first so the view is told a priority load is under way before the
        // aggregated popups arrive.
        loadAd30First();
        startHomePopupFlow();

        //提前加载广告位18
        AdManager.getInstance().toReqAdList18(UserManager.getInstance().getUserId());
    }

    /**
     * 上报数据
     */
    @Override
    public void collectData(String event) {
        // Forwards the event name unchanged to the statistics collector.
        StatisticsManager.getInstance().toCollectUserData(event);
    }

    @Override
    public void onCloudProductChanged(CloudProduct product) {
        // A null product or the same product does nothing. A real switch drops the sales package
        // and main ads and cancels any pending poll. It restarts the flow only if initData already
        // started it. Requests still in flight for the old product are rejected later by
        // isPopupRequestCurrent.
        if (product == null || homePopupProduct == product) {
            return;
        }
        CloudProduct previousProduct = homePopupProduct;
        homePopupProduct = product;
        actDiscountSalesPackageResp = null;
        adList8.clear();
        if (handler != null) {
            handler.removeCallbacks(msgRunnable);
        }
        MLog.d("HomePopupData", "首页弹窗产品已切换：from=" + previousProduct + "，to=" + product);
        if (homePopupStarted) {
            startHomePopupFlow();
        }
    }

    private void setNotificationMusic(boolean isMusic) {
        // getSystemService is cast to NotificationManager and used without a null check.
        NotificationManager manager = (NotificationManager) LocalApplication.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Acts only when the app has no notification channels at all. The first call therefore
        // decides whether the channel has sound, and later calls with a different isMusic do
        // nothing.
        if (Util.isCollectionEmpty(manager.getNotificationChannels())) {

            NotificationChannel mPushChannel;
            String id = "upush_default";
            String name = "Default";


            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            mPushChannel = new NotificationChannel(id, name, importance);
            //设置通知声音
            mPushChannel.setSound(isMusic ? Settings.System.DEFAULT_NOTIFICATION_URI : null, isMusic ? Notification.AUDIO_ATTRIBUTES_DEFAULT : null);
            //设置显示角标
            mPushChannel.setShowBadge(true);

            manager.createNotificationChannel(mPushChannel);

        }
    }


    private void setUserNotifySwitchWithMask() {
        // Reads the local mask switch (default false) and sends it as switch type 3. Success and
        // failure are both ignored.
        boolean isSwitch = SharedPreUtil.getBoolean(BaseApplication.context(), "sp_app_mask_enabled", false);
        mHttpTask.startTask(HttpManager.getInstance().SetUserNotifySwitch(3, isSwitch), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    @Override
    public void toGetFaq(String batchCode, boolean isSkip) {
        // A response with a non-null Question opens the FAQ dialog. An empty response, an error,
        // or a missing mHttpTask instead tells the view that the slot 30 priority load finished,
        // so the queued home popups are not held up.
        if (mHttpTask != null) {
            mHttpTask.startTask(HttpManager.getInstance().toGetQuestions(batchCode), new Consumer<GetQuestionsRespInfo>() {
                @Override
                public void accept(GetQuestionsRespInfo getQuestionsRespInfo) throws Exception {
                    StringBuilder builder2 = new StringBuilder();
                    builder2.append("question->").append(JsonUtil.toJson(getQuestionsRespInfo));
                    if(getQuestionsRespInfo != null && getQuestionsRespInfo.Question != null){
                        mView.setFAQDlg(getQuestionsRespInfo, batchCode, isSkip);
                    }else {
                        MLog.d("HomePopupData", "广告位30问卷题目为空，恢复首页弹窗队列：batchCode=" + batchCode);
                        mView.onAd30PriorityLoadFinished();
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    Log.e("dev", "question->error", throwable);
                    mView.onAd30PriorityLoadFinished();
                }
            });
        } else if (mView != null) {
            MLog.e("HomePopupData", "广告位30问卷加载失败：网络任务未初始化");
            mView.onAd30PriorityLoadFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLogin(Event.refreshLoginStatus status) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setModel(Event.ShowMode modelEvent) {
        // A null event is ignored. Otherwise the model is persisted under sp_p_model before the
        // view is updated.
        if (modelEvent != null) {
            SharedPreUtil.put(BaseApplication.context(), "sp_p_model", modelEvent.model);
            mView.setModel(modelEvent.model);
        }
    }

    @Override
    public CloudProduct getHomePopupProduct() {
        return homePopupProduct;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdateUserInfo(Event.UpdateUserInfoEvent updateUserInfoEvent) {
        // Only the login config is refetched on a user-info update; the rest of initData does not
        // rerun.
        ReqLoginInit();
    }

    /**
     * 获取登录配置
     */
    private void ReqLoginInit() {
        // Copies login-config fields into static CommonConstant fields, serialising lists to JSON.
        // Music and image/video configs are overwritten only when present, so earlier values
        // survive a response that lacks them. Then the push channel is created with sound if
        // MsgPushSound is true. On failure, or if no channel exists yet, it is created silent.
        mHttpTask.startTask(HttpManager.getInstance().LoginInit(), new Consumer<LoginInitResInfo>() {

            @Override
            public void accept(LoginInitResInfo loginInitResInfo) throws Exception {
                if (loginInitResInfo != null) {
                    CommonConstant.AIBuyContent = loginInitResInfo.AIBuyContent;
                    CommonConstant.AIBuyDescContent = loginInitResInfo.AIBuyDescContent;
                    CommonConstant.AIBuySearchAppListJson = JsonUtil.toJson(loginInitResInfo.SearchAppList);
                    CommonConstant.AIDeviceSearchListJson = JsonUtil.toJson(loginInitResInfo.AIDeviceSearchList);
                    ChatRoleConfigBean chatRoleBean = loginInitResInfo.ChatRoleConfig;
                    if (chatRoleBean != null) { //背景音乐
                        List<BackgroundMusicBean> backgroundMusicList = chatRoleBean.BackgroundMusicList;
                        if (backgroundMusicList != null) {
                            CommonConstant.AIBackMusicJson = JsonUtil.toJson(backgroundMusicList);
                        }
                    }
                    AIImageVideoConfigBean aiImageVideoConfigBean = loginInitResInfo.AIImageVideoConfig;
                    if (aiImageVideoConfigBean != null) {
                        CommonConstant.AIImageVideoConfig = JsonUtil.toJson(aiImageVideoConfigBean);
                    }
                    CommonConstant.IsRealNameAuth = loginInitResInfo.IsRealNameAuth;
                    CommonConstant.AIBuyWaitSearchDesc = loginInitResInfo.AIBuyWaitSearchDesc;
                    setNotificationMusic(loginInitResInfo.MsgPushSound);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                setNotificationMusic(false);
            }
        });
    }

    @Override
    public void refreshMsg() {
        // Cancels the pending poll and runs one now. Because msgRunnable reschedules itself, the
        // ten-minute cycle restarts from this moment. After unsubscribe this does nothing.
        if (handler != null) {
            handler.removeCallbacks(msgRunnable);
            handler.post(msgRunnable);
        }
    }

    /**
     * 获取广告位30
     */
    private void getAd30() {
        // Nothing is sent when mHttpTask is null. On success the list is cleared and refilled,
        // sorted by Sort from highest to lowest (for example 5, 9, 1 becomes 9, 5, 1), and handed
        // to the view. A null or empty AdList, or any error, instead tells the view that the
        // priority load finished.
        if (mHttpTask != null) {
            mHttpTask.startTask(HttpManager.getInstance().toGetAdvertise(30,UserManager.getInstance().getUserId()),
                    new Consumer<GetAdvertiseResponse>() {
                @Override
                public void accept(GetAdvertiseResponse loginInitResInfo) throws Exception {
                    StringBuilder builder = new StringBuilder();
                    builder.append("ad30->").append(JsonUtil.toJson(loginInitResInfo));
                    adList30.clear();
                    if (loginInitResInfo != null) {
                        if (!Util.isCollectionEmpty(loginInitResInfo.AdList)) {
                            adList30.addAll(loginInitResInfo.AdList);
                            adList30.sort(new Comparator<AdInfo>() {
                                @Override
                                public int compare(AdInfo o1, AdInfo o2) {
                                    return Integer.compare(o2.Sort, o1.Sort);
                                }
                            });
                            mView.setAd30(adList30);
                            return;
                        }
                    }
                        MLog.d("HomePopupData", "广告位30无可用广告，恢复首页弹窗队列");
                    mView.onAd30PriorityLoadFinished();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    Log.e("dev", "ad30error->", throwable);
                        mView.onAd30PriorityLoadFinished();
                }
            });
        }
    }

    private void loadUpdateInfo() {
    }

    /**
     * Returns "" instead of null when the package has no launch intent, so callers always get a
     * string.
     */
    private String getLauncherClassName(Context context) {
        ComponentName launcherComponentName = getLauncherComponentName(context);
        if (launcherComponentName == null) {
            return "";
        }
        return launcherComponentName.getClassName();
    }

    private static ComponentName getLauncherComponentName(Context context) {
        // getLaunchIntentForPackage returns null for a package without a launcher activity, and
        // then null is returned.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent != null) {
            return launchIntent.getComponent();
        }
        return null;
    }

    @Override
    public void setPageSelect(int position) {
        // For flavors other than the two checked, tabs 0 and 2 update the background and report an
        // enter event, while tab 1 reports nothing. For those two flavors only tab 1 does both,
        // reporting Mine_enter. Example: default flavor, position 2 gives setFragmentBg(2,
        // currentModelID) and then Mine_enter.
        if (!FlavorUtils.isKpygn() && !FlavorUtils.isKpyhw()) {
            if (position == 0 || position == 2) {
                mView.setFragmentBg(position, currentModelID);
            }
            try {
                switch (position) {
                    case 0:
                        collectData("Information_enter");
                        break;
                    case 2:
                        collectData("Mine_enter");
                        break;
                }
            } catch (Exception e) {

            }
        } else if (position == 1) {
            mView.setFragmentBg(position, currentModelID);
            try {
                collectData("Mine_enter");
            } catch (Exception e) {

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CurrentModelID(Event.CurrentModelID modelID) {
        // The id is stored even when the view is detached, so the next setPageSelect still uses
        // it.
        if (modelID != null) {
            currentModelID = modelID.modelID;
            //更新背景
            if (mView != null) {
                mView.updateBackground(modelID.modelID);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRemoveSendItem(Event.removeSendItem item) {
        MLog.e("DEV", "报备文件上传成功");
        // Reload items are ignored. A successful upload moves the file pager to page 1. When a
        // bean is present and the upload succeeded, quick-upload type 5 also posts its own event,
        // and the file list is refreshed.
        if (item != null && !item.isReload) {
            if (item.isSuccess) {
                Event.post(new Event.FileVpToPage(1));
            }
            UpLoadRealmBean bean = item.bean;
            if (bean != null && item.isSuccess) {
                if (bean.uploadType == 5) {
                    Event.post(new Event.QuickUploadAppEvent(bean.fileMD5, bean.rUpLoadFilePath));
                }
                EventBus.getDefault().post(new Event.toRefreshFileList());
                try {
                    // Deletes only the first Realm record matching this MD5 and the current user's
                    // id. Exceptions are caught so the sticky event below is still removed.
                    Realm realm = RealmManager.getRealm();
                    RealmResults<UpLoadRealmBean> upLoadRealmBeans = realm.where(UpLoadRealmBean.class)
                            .equalTo("fileMD5", bean.fileMD5)
                            .equalTo("Uid", UserManager.getInstance().getUserInfo().UserID).findAll();
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm transactionRealm) {
                            //删除该文件的上传记录
                            upLoadRealmBeans.deleteFirstFromRealm();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MLog.e("DEV", "mian 报备文件上传成功 移除sticky");
                // Removes the sticky event once it is handled, so it is not delivered again to
                // later subscribers.
                EventBus.getDefault().removeStickyEvent(item);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toShowMsgCount(Event.toShowMsgCount count) {
        // Always uses the default product constant here, not homePopupProduct.
        CloudProduct product = CloudProduct.TAOXIN;
        long userId = UserManager.getInstance().getUserId();
        if (count != null) {
            // The red point counts as unread when the stored last-read id is below the message id.
            // Example: stored 40 and message 42 gives true.
            long lastMsgId = SharedPreUtil.getLong(BaseApplication.context(), "splastmsgid" + userId);
            // When show is true, a display-type-1 message is shown directly. Otherwise the stored
            // notice message is shown only if it is display-type 1 and newer than the last read.
            // When show is false, the red point is cleared with the event's message.
            if (count.show) {
                if (count.msgInfo.MsgDisplay == 1) {
                    MLog.e("showMsgCount", "显示弹窗消息1");
                    mView.showMsgRedPoint(product, lastMsgId < count.msgInfo.ID, count.msgInfo);
                } else {
                    MLog.e("showMsgCount", "显示弹窗消息2" + JsonUtil.toJson(count));
                    MsgInfo noticeMsg = PreManager.getInstance().getNoticeMsg();
                    if (noticeMsg != null && noticeMsg.MsgDisplay == 1 && lastMsgId < noticeMsg.ID) {
                        mView.showMsgRedPoint(product, true, noticeMsg);
                    }
                }
            } else {
                MLog.e("showMsgCount", "显示弹窗消息3");
                mView.showMsgRedPoint(product, false, count.msgInfo);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toShowSalesDlg(Event.ShowSalesDlg dlg) {
        // Reloads the payload with SALES_REFRESH. That replaces main ads and the sales package and
        // handles any message or video, but does not start polling or enqueue the password tip.
        if (UserManager.getInstance().isLogin()) {
            requestHomePopupPayload(homePopupProduct, UserManager.getInstance().getUserId(),
                    HomePopupLoadTrigger.SALES_REFRESH);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toTokenFail(Event.TokenFail tokenFail) {
        // All upload records are deleted, and inside the same transaction body IM is logged out,
        // stored user info is cleared and the view is sent to login. The heartbeat is stopped
        // after the transaction.
        RealmResults<UpLoadRealmBean> upLoadRealmBeans = RealmManager.getRealm().where(UpLoadRealmBean.class).findAll();
        RealmManager.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                //删除所有上传记录
                upLoadRealmBeans.deleteAllFromRealm();
                //登出IM
                IMManager.getInstance().logout();
                UserManager.getInstance().toClearSpUserInfo();
                mView.toLoginActivity();
            }
        });

        //停止心跳
        LocalApplication.getInstance().stopImHeart();
    }


    @Override
    public void unsubscribe() {
        // Clearing all callbacks and nulling handler stops msgRunnable from rescheduling. It also
        // turns startHomePopupFlow, startMessagePolling and refreshMsg into no-ops. The RTC agent
        // is torn down last.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        Event.unregister(this);
        super.unsubscribe();
        RtcAgentManager.getInstance().destory();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void ShareMasterExit(Event.ShareMasterExit exit) {
        MLog.d("ShareMasterExit","deviceOrderID->"+exit.deviceOrderID);
        if (mHttpTask != null) {
            mHttpTask.startTask(HttpManager.getInstance().ExitRemoteAssistance(true,exit.deviceOrderID), new Consumer<BaseWrapperResInfo>() {
                        @Override
                        public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                            StringBuilder builder6 = new StringBuilder();
                            builder6.append("返回成功数据：").append(JsonUtil.toJson(baseWrapperResInfo));
                        }
                    }
                    , new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.e("ExitRemoteAssistance", "返回失败数据：" + throwable.getMessage());
                        }
                    });

        }
    }


    /**
     * 开始首页弹窗流程：请求首页弹窗聚合接口。
     */
    private void startHomePopupFlow() {
        // Does nothing after teardown, without a view, or when logged out.
        if (handler == null || mView == null || !UserManager.getInstance().isLogin()) {
            return;
        }
        // Product and user are captured now, so every callback below can tell whether its result
        // is still current.
        CloudProduct product = homePopupProduct;
        long userId = UserManager.getInstance().getUserId();
        handler.removeCallbacks(msgRunnable);
        actDiscountSalesPackageResp = null;
        adList8.clear();
        // An empty ad list is pushed right away, so ads from a previous product or session do not
        // stay on screen while loading.
        mView.setAd8(product, Collections.emptyList());
        // A remote-login user gets the anti dialog before any popup request is made.
        if (UserManager.getInstance().getUserInfo() != null
                && UserManager.getInstance().getUserInfo().IsRemoteLogin) {
            mView.showAntiDlg();
        }
        requestHomePopupPayload(product, userId, HomePopupLoadTrigger.INITIAL);
    }

    /**
     * 请求当前产品的首页弹窗聚合数据；INITIAL 用于首页加载，SALES_REFRESH 用于销售信息刷新。
     */
    private void requestHomePopupPayload(CloudProduct product, long userId, HomePopupLoadTrigger trigger) {
        // Checked before sending too, since SALES_REFRESH events can arrive after a product or
        // user change.
        if (!isPopupRequestCurrent(product, userId)) {
            logExpiredPopupData("聚合请求", product, userId);
            return;
        }
        CloudHomePopupProvider provider = findHomePopupProvider(product);
        // With no provider, both triggers clear the sales package and ads and push an empty list.
        // Only INITIAL enqueues the password tip, and polling is not started in this case.
        if (provider == null) {
            if (trigger == HomePopupLoadTrigger.INITIAL || trigger == HomePopupLoadTrigger.SALES_REFRESH) {
                actDiscountSalesPackageResp = null;
                adList8.clear();
                mView.setAd8(product, Collections.emptyList());
            }
            MLog.d("HomePopupData", "当前产品未注册首页弹窗 Provider：product=" + product);
            if (trigger == HomePopupLoadTrigger.INITIAL) {
                mView.enqueueSetPsdTipDialog();
            }
            return;
        }
        // Video is requested only on INITIAL, and only when markVideoPopupRequested returns true
        // for this product.
        boolean includeVideo = trigger == HomePopupLoadTrigger.INITIAL
                && CommonConstant.markVideoPopupRequested(product);
        HomePopupLoadRequest request = new HomePopupLoadRequest(trigger, userId, includeVideo);
        MLog.d("HomePopupData", "开始加载首页弹窗聚合数据：product=" + product + "，trigger=" + trigger + "，includeVideo=" + includeVideo);
        // Both callbacks re-check currency because the product or user may change while the
        // request is in flight. A stale result is logged and dropped without touching view state.
        mHttpTask.startTask(provider.loadHomePopups(request), payload -> {
            if (!isPopupRequestCurrent(product, userId)) {
                logExpiredPopupData("聚合结果", product, userId);
                return;
            }
            applyHomePopupPayload(product, userId, trigger, payload);
        }, error -> {
            if (!isPopupRequestCurrent(product, userId)) {
                logExpiredPopupData("聚合异常", product, userId);
                return;
            }
            MLog.e("HomePopupData", "首页弹窗聚合数据获取失败：product=" + product
                    + "，trigger=" + trigger + "，原因=" + error.getMessage());
            // An INITIAL failure still starts polling and enqueues the password tip, so the popup
            // chain continues without the payload.
            if (trigger == HomePopupLoadTrigger.INITIAL) {
                startMessagePolling();
                mView.enqueueSetPsdTipDialog();
            }
        });
    }

    /**
     * 将聚合响应按弹窗优先级接入展示链路。
     */
    private void applyHomePopupPayload(CloudProduct product, long userId, HomePopupLoadTrigger trigger,
                                       HomePopupPayload payload) {
        // A null payload is treated like a failure: for INITIAL it starts polling and enqueues the
        // tip, and nothing else happens.
        if (payload == null) {
            if (trigger == HomePopupLoadTrigger.INITIAL) {
                startMessagePolling();
                mView.enqueueSetPsdTipDialog();
            }
            return;
        }
        // Sales and main ads are replaced only for INITIAL and SALES_REFRESH. The view receives a
        // copy of adList8, so later clears of the field do not change what it holds. The sales
        // view is set only when a package came back.
        if (trigger == HomePopupLoadTrigger.INITIAL || trigger == HomePopupLoadTrigger.SALES_REFRESH) {
            actDiscountSalesPackageResp = payload.getSalesPackage();
            adList8.clear();
            if (payload.getMainAds() != null) {
                adList8.addAll(payload.getMainAds());
            }
            List<AdInfo> homeAds = new ArrayList<>(adList8);
            mView.setAd8(product, homeAds);
            mView.showMainAd(product, homeAds);
            if (actDiscountSalesPackageResp != null) {
                mView.setSalesView(product, actDiscountSalesPackageResp);
            }
        }
        // Message and video popups are handled for any trigger whenever the payload carries them.
        if (payload.getMessage() != null) {
            handlePopupMessage(product, userId, payload.getMessage());
        }
        if (payload.getVideoAd() != null) {
            handleVideoPopup(product, userId, payload.getVideoAd());
        }
        // Polling and the password tip come after the other popups for INITIAL, so the tip is
        // enqueued last.
        if (trigger == HomePopupLoadTrigger.INITIAL) {
            startMessagePolling();
            mView.enqueueSetPsdTipDialog();
        }
    }

    private CloudHomePopupProvider findHomePopupProvider(CloudProduct product) {
        // Callers treat a null result as "no provider registered for this product".
        return ServiceRegistry.getInstance().find(product, CloudHomePopupProvider.class);
    }

    /**
     * 优先加载广告位30，只请求一次。
     */
    private void loadAd30First() {
        // When mHttpTask is null, the flag stays false so a later initData can try again.
        // Otherwise the flag is set before the view is told the priority load started, and getAd30
        // ends with either setAd30 or onAd30PriorityLoadFinished.
        if (ad30Requested) {
            return;
        }
        if (mHttpTask == null) {
            MLog.e("HomePopupData", "广告位30优先加载失败：网络任务未初始化");
            return;
        }
        ad30Requested = true;
        mView.onAd30PriorityLoadStarted();
        MLog.d("HomePopupData", "开始优先加载广告位30");
        getAd30();
    }

    /**
     * 启动应用内消息独立轮询，不参与广告弹窗优先级阻塞。
     */
    private void startMessagePolling() {
        if (handler == null) {
            return;
        }
        // Removing first keeps only one chain of polls alive. The first poll runs ten minutes from
        // now, not immediately.
        handler.removeCallbacks(msgRunnable);
        handler.postDelayed(msgRunnable, HOME_POPUP_MESSAGE_INTERVAL_MS);
    }

    /**
     * 独立请求首页消息。
     */
    private void requestPopupMessages(CloudProduct product, long userId) {
        // Uses the same currency check as the aggregated request. Of the returned messages, only
        // the one with the highest id is handled, through the same path as a payload message. A
        // failure is only logged.
        if (!isPopupRequestCurrent(product, userId)) {
            logExpiredPopupData("消息轮询请求", product, userId);
            return;
        }
        CloudHomePopupProvider provider = findHomePopupProvider(product);
        if (provider == null) {
            MLog.d("HomePopupData", "当前产品未注册首页消息 Provider：product=" + product);
            return;
        }
        MLog.d("HomePopupData", "开始独立轮询首页消息：product=" + product);
        mHttpTask.startTask(provider.loadPopupMessages(), messages -> {
            if (!isPopupRequestCurrent(product, userId)) {
                logExpiredPopupData("消息轮询结果", product, userId);
                return;
            }
            MsgInfo latest = findLatestPopupMessage(messages);
            if (latest != null) {
                handlePopupMessage(product, userId, latest);
            }
        }, error -> {
            if (isPopupRequestCurrent(product, userId)) {
                MLog.e("HomePopupData", "首页消息独立轮询失败：product=" + product
                        + "，原因=" + error.getMessage());
            } else {
                logExpiredPopupData("消息轮询异常", product, userId);
            }
        });
    }

    private boolean isPopupRequestCurrent(CloudProduct product, long userId) {
        // Example: a request captured for user 7 returns after a switch to user 9, so the ids
        // differ, this returns false, and the result is discarded. A detached view or a product
        // switch has the same effect.
        return mView != null
                && homePopupProduct == product
                && UserManager.getInstance().isLogin()
                && UserManager.getInstance().getUserId() == userId;
    }

    private void logExpiredPopupData(String source, CloudProduct product, long userId) {
        MLog.d("HomePopupData", "丢弃过期" + source + "数据：sourceProduct=" + product
                + "，currentProduct=" + homePopupProduct + "，sourceUserId=" + userId
                + "，currentUserId=" + UserManager.getInstance().getUserId());
    }

    /**
     * Null entries are skipped, and on equal ids the earlier one is kept. Example: ids [3, 8, 5]
     * gives 8. A null, empty or all-null list gives null.
     */
    private MsgInfo findLatestPopupMessage(List<MsgInfo> messages) {
        if (messages == null) {
            return null;
        }
        MsgInfo latest = null;
        for (MsgInfo message : messages) {
            if (message != null && (latest == null || message.ID > latest.ID)) {
                latest = message;
            }
        }
        return latest;
    }

    private void handlePopupMessage(CloudProduct product, long userId, MsgInfo msg) {
        if (msg == null) {
            return;
        }
        // The last-read id is per user key. A display-type-1 message shows the red point, unread
        // when the last read is below its id. Any other message falls back to the stored notice
        // message, shown as unread only if it is display-type 1 and newer.
        long lastMsgId = SharedPreUtil.getLong(BaseApplication.context(), "splastmsgid" + userId);
        if (msg.MsgDisplay == 1) {
            MLog.e("showMsgCount", "显示当前产品弹窗消息：product=" + product);
            mView.showMsgRedPoint(product, lastMsgId < msg.ID, msg);
            return;
        }
        MsgInfo noticeMsg = PreManager.getInstance().getNoticeMsg();
        if (noticeMsg != null && noticeMsg.MsgDisplay == 1 && lastMsgId < noticeMsg.ID) {
            mView.showMsgRedPoint(product, true, noticeMsg);
        }
    }

    private void handleVideoPopup(CloudProduct product, long userId, AdInfo adInfo) {
        // This method only reads the stored id. The video dialog shows when IsLoginShow is true or
        // the stored id differs. Example: stored 12, AdID 12 and IsLoginShow false means it is
        // skipped.
        long lastVideoId = SharedPreUtil.getLong(BaseApplication.context(), "sp_last_ad_video_id" + userId);
        if (adInfo.IsLoginShow || lastVideoId != adInfo.AdID) {
            mView.showAdVideoDlg(product, adInfo);
        }
    }

    /**
     * Reads homePopupProduct and the user id at run time, so it follows product switches. While
     * the token is changing or the user is logged out it skips the request but still reschedules,
     * so the loop only ends when handler is cleared or callbacks are removed.
     */
    private Runnable msgRunnable = new Runnable() {
        @Override
        public void run() {
            if (!CommonConstant.isChangeToken && UserManager.getInstance().isLogin()) {
                requestPopupMessages(homePopupProduct, UserManager.getInstance().getUserId());
            }
            if (handler != null) {
                handler.postDelayed(msgRunnable, HOME_POPUP_MESSAGE_INTERVAL_MS);
            }
        }
    };

    @Override
    public List<AdInfo> getAdList8() {
        // Returns the live field, not a copy. Its contents change on the next payload, product
        // switch or flow restart.
        return adList8;
    }

    @Override
    public GetActDiscountSalesPackageResp getSalesDlgData() {
        // Null until a payload carrying a sales package is applied, and again after any reset.
        return actDiscountSalesPackageResp;
    }
}

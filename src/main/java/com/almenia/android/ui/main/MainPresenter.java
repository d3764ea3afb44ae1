/*
 * Drives the main screen's startup and session work. On subscribe it registers for events and
 * sends the stored mask flag to the server. initData resumes unfinished uploads, logs into IM,
 * reports device and network info, sends channel-specific activation, configures the notification
 * channel and clears the launcher badge. Two main-thread EventBus handlers react to background
 * events: one confirms finished uploads with the server and removes their Realm records, the other
 * wipes session state when the token is rejected. Every server call goes through the inherited
 * mHttpTask with a success and an error consumer.
 */
package com.almenia.android.ui.main;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.base.statistics.StatisticsManager;
import com.blankj.utilcode.util.NetworkUtils;
import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.RealmManager;
import com.evtedex.rtcagent.RtcAgentManager;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.NetWorkModel;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.renmedor.obs.ObsManager;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.qiniu.android.utils.StringUtils;
import com.almenia.android.LocalApplication;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.tools.badge.HuaweiBadgeHelper;
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.buildbean.UpExtendJson;
import com.almenia.data.bean.realmBean.UpLoadRealmBean;
import com.almenia.data.bean.req.GetIMServiceAccountRespInfo;
import com.almenia.data.bean.resp.GetIMAccountRespInfo;
import com.almenia.data.bean.resp.LoginInitResInfo;
import com.almenia.data.bean.resp.UploadFileSuccessRespInfo;
import com.almenia.data.model.UserManager;
import com.ixmelia.libtxim.IMManager;

import io.realm.Realm;
import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import java.io.File;
import java.util.List;

import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.ThreadMode;

import badge.AppBadgeManager;

/**
 * Main Presenter
 */
@Deprecated
public class MainPresenter extends MainContract.Presenter {

    @Override
    public void onStart() {

    }


    @Override
    public void subscribe() {
        super.subscribe();
        // Registration must come before any event can arrive, so it is the first step after the
        // base subscribe; unsubscribe undoes it before the base teardown.
        Event.register(this);

        setUserNotifySwitchWithMask();
    }

    @Override
    public void unsubscribe() {
        Event.unregister(this);
        super.unsubscribe();

        // The RTC agent is torn down together with the presenter's event subscription, so RTC work
        // does not outlive this screen.
        RtcAgentManager.getInstance().destory();
    }

    private void initAd() {

    }


    private void loadUpdateInfo() {

    }

    @SuppressLint("MissingPermission")
    @Override
    public void initData() {
        //中断的上传需要继续上传
        List<UpLoadRealmBean> list = RealmManager.getInstance().queryAll(UpLoadRealmBean.class);
        if (list != null) {
            // Records reaching 100 are left alone. Records whose local file no longer exists are
            // skipped but stay in Realm, so they are checked again on every initData.
            for (UpLoadRealmBean realmBean : list) {
                //进度未到100的继续上传
                if (realmBean.progress < 100) {
                    File file = new File(realmBean.filePath);
                    if (file.exists()) {
                        ObsManager.getInstance().upload(file, realmBean.fileName, realmBean.fileMD5, realmBean.rUpLoadFilePath, realmBean.token);
                    }
                }
            }
        }

        if (PreManager.getInstance().openCode(1004)) {
            // The IM account is stored before login so that other code reading UserManager sees
            // the same credentials. The IM heartbeat is started only after a successful response;
            // a failed request leaves IM logged out with no retry here.
            mHttpTask.startTask(HttpManager.getInstance().getIMAccount(), new Consumer<GetIMAccountRespInfo>() {
                @Override
                public void accept(GetIMAccountRespInfo getIMAccountRespInfo) throws Exception {
                    if (getIMAccountRespInfo != null) {
                        //保存im信息
                        UserManager.getInstance().setIMInfo(getIMAccountRespInfo.IMInfo);
                        IMManager.getInstance().login(LocalApplication.getInstance(), PreManager.getInstance().getImAppID(), getIMAccountRespInfo.IMInfo.IMAccount, getIMAccountRespInfo.IMInfo.IMUserSign);
                        LocalApplication.getInstance().startImHeart();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
        }

        mHttpTask.startTask(HttpManager.getInstance().getAssignCustomerService(), new Consumer<GetIMServiceAccountRespInfo>() {
            @Override
            public void accept(GetIMServiceAccountRespInfo getIMAccountRespInfo) throws Exception {
                if (getIMAccountRespInfo != null) {
                    //保存客服im账号
                    IMManager.getInstance().loginUserId = getIMAccountRespInfo.CustomerServiceIMAccount;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {

            }
        });

        //上报用户数据
        if (!CommonConstant.isUpUserData && CommonConstant.hasNetworkInfo && UserManager.getInstance().isLogin()) {
            // The flag is set before the request is sent, so the report goes out at most once per
            // process even if the request fails.
            CommonConstant.isUpUserData = true;
            mHttpTask.startTask(HttpManager.getInstance().ReportUserLoginDeviceMatch(), new Consumer<BaseWrapperResInfo>() {
                @Override
                public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });

        }

        //网络信息: 运营商, 网络类型
        NetWorkModel.NetWorkIpInfo netWorkIpInfo = CommonConstant.netWorkIpInfo;
        if (netWorkIpInfo != null) {
            // Falls back to an empty operator when the ISP is missing.
            String operator = "";
            if (!TextUtils.isEmpty(netWorkIpInfo.isp)) {
                operator = CommonConstant.netWorkIpInfo.isp;
            }

            UpExtendJson eventInfo = new UpExtendJson();
            eventInfo.operator = operator;

            // Checks run in order 5G, 4G, Wi-Fi, so a device that reports both 4G and Wi-Fi is
            // labelled "4G"; if none match, the fallback label is kept.
            String netType = "未知";
            if (NetworkUtils.is5G()) {
                netType = "5G";
            } else if (NetworkUtils.is4G()) {
                netType = "4G";
            } else if (NetworkUtils.isWifiConnected()) {
                netType = "wifi";
            }

            eventInfo.netType = netType;
            String extend = JsonUtil.toJson(eventInfo);
            StatisticsManager.getInstance().toStatisticsData("up_netinfo", extend);
        }


        PreManager.getInstance().toBindPushToken();

        if (ReqCfg.ChannelName.equals("oppo")) {
            //oppo 激活统计
            HttpManager.getInstance().toSendOppo(1);

        }
        if (ReqCfg.ChannelName.equals("vivo")) {
            String regId = SharedPreUtil.getString(BaseApplication.context(), "sp_vivo_token", "");
            // Activation for this channel needs a stored registration id; a blank one skips the
            // report.
            if (!StringUtils.isBlank(regId)) {
                HttpManager.getInstance().toSendVIVO("ACTIVATION", regId);
            }
        }

        //获取最新参数
        PreManager.getInstance().getPhoneParamData();

        //按服务端配置设置通知声音
        mHttpTask.startTask(HttpManager.getInstance().LoginInit(), new Consumer<LoginInitResInfo>() {
            @Override
            public void accept(LoginInitResInfo info) throws Exception {
                if (null != info) {
                    setNotificationMusic(info.MsgPushSound);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed init request still creates the channel, but with no sound.
                setNotificationMusic(false);
            }
        });

        //角标处理
        AppBadgeManager.clearBadge(BaseApplication.context());
        // Three badge helpers are called because launchers differ in which API they honour; the
        // count is reset to zero as well as cleared.
        AppBadgeManager.setBadgeCount(BaseApplication.context(), 0);
        HuaweiBadgeHelper.safeClearBadge(BaseApplication.context());
    }

    /**
     * 设置通知是否有声音
     *
     * @param isPlay
     */
    private void setNotificationMusic(boolean isPlay) {
        NotificationManager mNotificationManager = (NotificationManager) LocalApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        String id = "upush_default";
        String name = "Default";
        // A channel is created only when the app has no channels at all. Once any channel exists,
        // later calls change nothing: for example, if the first launch creates a silent channel, a
        // later response with sound enabled leaves it silent.
        if (Util.isCollectionEmpty(mNotificationManager.getNotificationChannels())) {
            NotificationChannel mChannel;
            mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
            //设置声音
            mChannel.setSound(isPlay ? Settings.System.DEFAULT_NOTIFICATION_URI : null, isPlay ? Notification.AUDIO_ATTRIBUTES_DEFAULT : null);
            mChannel.setShowBadge(true);
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }

    private void setUserNotifySwitchWithMask() {
        // The stored flag defaults to false when it was never written.
        boolean b = SharedPreUtil.getBoolean(BaseApplication.context(), "sp_app_mask_enabled", false);
        mHttpTask.startTask(HttpManager.getInstance().SetUserNotifySwitch(3, b), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo wrapperResInfo) throws Exception {


            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });

    }

    private String getLauncherClassName(Context context) {
        ComponentName node = getLauncherComponentName(context);
        // A package without a launch intent yields null here, which becomes an empty string.
        if (node == null) {
            return "";
        }
        return node.getClassName();
    }

    private static ComponentName getLauncherComponentName(Context context) {
        ComponentName componentName = null;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            componentName = intent.getComponent();
        }
        return componentName;
    }

    @Override
    public void collectData(String v) {

        StatisticsManager.getInstance().toCollectUserData(v);
    }

    //region EventBus

    //上传回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRemoveSendItem(Event.removeSendItem bean) {
        MLog.e("WYC", "报备文件上传成功");
        if (bean != null) {
            // Reload events are ignored entirely; only a first-time completion proceeds.
            if (!bean.isReload) {
                Event.post(new Event.FileVpToPage(1));
                //更新列表
                if (bean.bean != null) {
                    UpLoadRealmBean realmBean = bean.bean;
                    // Failed uploads are not confirmed, so their Realm record and sticky event
                    // remain.
                    if (realmBean != null && bean.isSuccess) {

                        if (realmBean.uploadType == 1) {
                            //上传的类型
                            Event.post(new Event.QuickUploadAppEvent(bean.bean.fileMD5, bean.bean.rUpLoadFilePath));
                        }

                        MLog.d("WYC", "上传完成fragment重新刷新列表");
                        // Upload type 1 sends 5 as the sixth argument and every other type sends
                        // 2. The extra field joins package and version, for example "pkg,12" for
                        // package "pkg" and version 12.
                        mHttpTask.startTask(HttpManager.getInstance().UploadFileSuccess(realmBean.fileName, realmBean.rUpLoadFilePath, realmBean.fileMD5, realmBean.totalByte, realmBean.FileType, realmBean.uploadType == 1 ? 5 : 2, realmBean.packageName + "," + realmBean.versionCode, realmBean.packageName, "" + realmBean.versionCode), new Consumer<UploadFileSuccessRespInfo>() {
                            @Override
                            public void accept(UploadFileSuccessRespInfo info) throws Exception {
                                if (info != null) {
                                    //总容量通知更新
                                    EventBus.getDefault().post(new Event.toRefreshCapacity(info.UploadFileSize, info.UploadFileCount));
                                    EventBus.getDefault().post(new Event.toRefreshFileList());
                                    try {
                                        final Realm realm = RealmManager.getRealm();
                                        // The query matches on both MD5 and the current user's id,
                                        // so the same file uploaded by another account keeps its
                                        // record. Only the first match is deleted.
                                        final RealmResults<UpLoadRealmBean> fileRealms = realm.
                                                where(UpLoadRealmBean.class).equalTo("fileMD5", realmBean.fileMD5).
                                                equalTo("Uid", UserManager.getInstance().getUserInfo().UserID).
                                                findAll();
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm r) {

                                                fileRealms.deleteFirstFromRealm();
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    MLog.e("WYC", "mian 报备文件上传成功 移除sticky");
                                    // The event arrives as a sticky event. It is removed only
                                    // after the server confirms, so a failed request leaves it in
                                    // place for subscribers registering later.
                                    EventBus.getDefault().removeStickyEvent(bean);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                MLog.e("WYC", "UploadFileSuccess request failed: " + throwable);
                            }
                        });
                    }
                }
            }
        }
    }

    //服务器token失效 强制退出
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toTokenFail(Event.TokenFail event) {
        Realm realm = RealmManager.getRealm();
        // The query has no user filter, so every pending upload record is deleted, not only the
        // current user's.
        final RealmResults<UpLoadRealmBean> upLoadRealmBeans = realm.where(UpLoadRealmBean.class).findAll();

        RealmManager.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                upLoadRealmBeans.deleteAllFromRealm();
                //退出登录
                IMManager.getInstance().logout();
                UserManager.getInstance().toClearSpUserInfo();
                //让主页跳转到登录页面
                mView.toLoginActivity();
            }
        });

        LocalApplication.getInstance().stopImHeart();


    }
//endregion


}

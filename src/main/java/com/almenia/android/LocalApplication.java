package com.almenia.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.base.cmd.data.CmdWrapModel;
import com.base.ntr.NtrManager;
import com.base.statistics.StatisticsManager;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.DeviceUtils;
import com.evtedex.api.api.DomainModel;
import com.evtedex.api.api.DomainModelCallBack;
import com.evtedex.api.api.GuaguaDomainModel;
import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.local.LocalInfo;
import com.evtedex.commcon.local.LocalManager;
import com.evtedex.commcon.local.LocationResultCallBack;
import com.evtedex.commcon.manager.ClipboardMManager;
import com.evtedex.commcon.manager.DeviceManager;
import com.evtedex.commcon.manager.PreListener;
import com.evtedex.commcon.manager.RealmManager;
import com.evtedex.net.http.HttpTask;
import com.evtedex.rtcagent.RtcAgentManager;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.NetWorkModel;
import com.evtedex.utils.SignUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.ThreadPoolManager;
import com.evtedex.utils.datastore.AppDataStore;
import com.evtedex.utils.log.MLog;
import com.renmedor.obs.ObsKeyUploadManager;
import com.example.guaguayunsdk.cloud.GuaguaCloudProviderImpl;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.almenia.ad.AdManager;
import com.almenia.android.model.CmdPreClientManager;
import com.almenia.android.model.GetIpInfoManager;
import com.almenia.android.model.screencap.ScreencapManager;
import com.almenia.android.router.GuaguaMineMenuProvider;
import com.almenia.android.router.LoginProviderImpl;
import com.almenia.android.router.PipServiceImpl;
import com.almenia.android.router.PreProviderImpl;
import com.almenia.android.router.StaticProviderImpl;
import com.almenia.android.router.TaoxinCloudProviderImpl;
import com.almenia.android.router.TaoxinMineMenuProvider;
import com.almenia.android.router.WebProviderImpl;
import com.almenia.android.security.DebugProtector;
import com.almenia.android.ui.function.customerservice.CustomerServiceDialog;
import com.almenia.android.ui.gui.SplashListener;
import com.almenia.android.ui.main.cloud.TaoxinCloudHomeNavigator;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.cloud.service.CloudBackgroundProvider;
import com.almenia.cloud.service.CloudFeatureProvider;
import com.almenia.cloud.service.CloudPageProvider;
import com.almenia.cloud.service.CloudUserProvider;
import com.almenia.cloud.service.GuaguaCloudProvider;
import com.almenia.cloud.service.ServiceRegistry;
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.buildbean.UpExtendJson;
import com.almenia.data.bean.resp.DomainInfo;
import com.almenia.data.bean.resp.DomainItemInfo;
import com.almenia.data.bean.resp.SysInitRespInfo;
import com.almenia.data.cfg.FileCfg;
import com.almenia.data.model.DataManager;
import com.almenia.data.model.LanguageManager;
import com.almenia.data.model.UserManager;
import com.almenia.data.router.LoginProvider;
import com.almenia.data.router.PipService;
import com.almenia.data.router.PreProvider;
import com.almenia.data.router.StatisticsProvider;
import com.almenia.data.router.WebProvider;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixmelia.libtxim.IMManager;

import app.screen.AutoSizeHelper;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.IGetter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import me.jessyan.autosize.AutoAdaptStrategy;
import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Application entry point. onCreate builds the singleton, core managers and service registry;
 * init(SplashListener) runs later to resolve the domain, and initLocal runs once that step
 * settles.
 */
public class LocalApplication extends BaseApplication  {
    /**
     * HttpManager uses this field only through bindDomain, so every reassignment must be followed
     * by a bindDomain call.
     */
    public static DomainInfo domainInfo ;
    private static LocalApplication mLocalApplication;
    private NetWorkChanngeBroadcastReceiver mNetWorkChanngeBroadcastReceiver;
    /**
     * Held softly so the splash screen can still be collected; onPre checks both the reference and
     * its referent before calling it.
     */
    private SoftReference<SplashListener> splashListener;
    private Handler handler;




    static {
        // Runs when the class loads, before onCreate, so HttpManager has a domain bound before any
        // domain lookup finishes.
        DomainItemInfo domainItemInfo = new DomainItemInfo();
        domainItemInfo.Domain = "app.service.example";
        domainItemInfo.Protocol = "https";
        domainInfo = new DomainInfo(domainItemInfo);
        bindDomain();
    }





    public static void bindDomain() {
        HttpManager.getInstance().upData(domainInfo);
    }


    // 通过反射停止 FinalizerWatchdogDaemon
    public static void fix() {
        // Stops the finalizer watchdog daemon by reflection. Any Throwable, such as a class or
        // member missing on this platform version, is printed and ignored, so startup goes on.
        try {
            Class<?> daemonClass = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            // stop is looked up on the superclass because the watchdog class does not declare it.
            Method stopMethod = daemonClass.getSuperclass().getDeclaredMethod("stop");
            stopMethod.setAccessible(true);
            Field instanceField = daemonClass.getDeclaredField("INSTANCE");
            instanceField.setAccessible(true);
            // INSTANCE is static, so get(null) reads it without an instance.
            stopMethod.invoke(instanceField.get(null));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Null until onCreate has run.
     */
    public static LocalApplication getInstance() {
        return mLocalApplication;
    }

    /**
     * Runs after the domain step settles: after the domain service succeeds or fails, or after
     * DomainModel succeeds. Only the flavour that is both Nortaren and Kpygn changes the domain here.
     * A null domain keeps the current domainInfo and binds it again.
     */
    private void initLocal(DomainInfo domain) {
        if (FlavorUtils.isNortaren() && FlavorUtils.isKpygn()) {
            if (domain != null) {
                updateDomain(domain);
            } else {
                updateDomainDefault();
            }
        }
        // ReqCfg first gets an empty OAID so requests can go out before the OAID result. One of
        // the two callbacks below sets it again with the same channel and version.
        ReqCfg.init(getInstance().getChannel(), 3150, "3.1.5.0", "com.almenia.android", "", false);
        LocalVariant.initLocal(this);
        //获取OAID
        com.github.gzuliyujiang.oaid.DeviceIdentifier.register(LocalApplication.this);
        DeviceID.getOAID(BaseApplication.context(),
                new IGetter() {
                    @Override
                    public void onOAIDGetComplete(String oaid) {
                        // 获取oaid后处理...
                        ReqCfg.init(getChannel(), 3150, "3.1.5.0", "com.almenia.android", oaid, false);
                    }

                    @Override
                    public void onOAIDGetError(Exception error) {
                        //获取oaid失败
                        ReqCfg.init(getChannel(), 3150, "3.1.5.0", "com.almenia.android", "", false);
                    }
                });

        DeviceManager.getInstance().upload(mLocalApplication);
        //预加载广告id
        AdManager.getInstance().toReqAdList();
        PreManager.getInstance().initModelIDs();

        PreManager.getInstance().getAiPrompts();
        //开始请求初始化接口
        PreManager.getInstance().toGetSysInit(new PreListener() {
            @Override
            public void onPre(SysInitRespInfo data) {
                // The splash may already be gone, because removeSplashListener nulls the reference
                // and the referent can be cleared.
                if (splashListener != null && splashListener.get() != null) {
                    splashListener.get().reqFinish();
                }


                // Everything in onPre runs only after the init request calls back, not during
                // initLocal itself.
                ObsKeyUploadManager.getInstance().init(mLocalApplication);
                //加载统计
                StatisticsManager.getInstance().init(getInstance(), PreManager.getInstance().openCode(1003));
                StatisticsManager.getInstance().toCollectUserData("Software_start");
                DataManager.getInstance().init(getInstance(), mOnNetworkResponseListener);
                /**获取代理模块 控制开关*/
                RtcAgentManager.getInstance().setAgentAllSwitch(RtcAgentManager.AgentType.Control, PreManager.getInstance().openCode(1009));
                RtcAgentManager.getInstance().setAgentAllSwitch(RtcAgentManager.AgentType.WebRtc, PreManager.getInstance().openCode(1010));

            }
        });


        AdManager.getInstance().toReqAdList();


    }




    /**
     * Called from onCreate before any activity starts. Every registration must come before
     * freeze() at the end.
     */
    private void initServiceRegistry() {
        // 注册服务 实现类
        ServiceRegistry registry = ServiceRegistry.getInstance();
        LoginProviderImpl loginProvider = new LoginProviderImpl();
        PreProviderImpl preProvider = new PreProviderImpl();
        WebProviderImpl webProvider = new WebProviderImpl();
        StaticProviderImpl staticProvider = new StaticProviderImpl();
        registry.registerService(LoginProvider.class, loginProvider);
        registry.registerService(PreProvider.class, preProvider);
        registry.registerService(WebProvider.class, webProvider);
        registry.registerService(StatisticsProvider.class, staticProvider);
        registry.registerService(PipService.class, new PipServiceImpl());
        registry.registerService(com.almenia.cloud.service.CloudHomeNavigator.class, new TaoxinCloudHomeNavigator());
        registry.registerService(com.almenia.cloud.service.CloudCustomerService.class, new com.almenia.cloud.service.CloudCustomerService() {
            @Override
            public boolean openCustomerService(android.content.Context context) {
                // Only a FragmentActivity that is not finishing can host the dialog fragment. Any
                // other context returns false, so the caller knows nothing was shown.
                if (context instanceof FragmentActivity && !((Activity) context).isFinishing()) {
                    CustomerServiceDialog cusDialog = new CustomerServiceDialog(context, null);
                    cusDialog.show(((FragmentActivity) context).getSupportFragmentManager(), CustomerServiceDialog.class.getName());
                    return true;
                }
                MLog.d("CloudCustomerService", "客服聊天弹窗上下文不可用，忽略");
                return false;
            }
        });
        registry.registerService(com.almenia.cloud.service.CloudUnreadMessageProvider.class, new com.almenia.cloud.service.CloudUnreadMessageProvider() {
            @Override
            public boolean hasUnreadMessage() {
                return IMManager.getInstance().hasLastMessage();
            }
        });


        // 云机服务注册
        GuaguaCloudProviderImpl guaguaCloudProvider = new GuaguaCloudProviderImpl(this);
        TaoxinCloudProviderImpl taoxinCloudProvider = new TaoxinCloudProviderImpl();
        // Cloud types use register. Most get two implementations, Taoxin and Guagua;
        // CloudHomePopupProvider gets only the Taoxin one.
        registry.register(GuaguaCloudProvider.class, guaguaCloudProvider);
        registry.register(CloudBackgroundProvider.class, taoxinCloudProvider);
        registry.register(CloudBackgroundProvider.class, guaguaCloudProvider);
        registry.register(CloudPageProvider.class, taoxinCloudProvider);
        registry.register(CloudPageProvider.class, guaguaCloudProvider);
        registry.register(CloudUserProvider.class, taoxinCloudProvider);
        registry.register(CloudUserProvider.class, guaguaCloudProvider);
        registry.register(CloudFeatureProvider.class, taoxinCloudProvider);
        registry.register(CloudFeatureProvider.class, guaguaCloudProvider);
        registry.register(com.almenia.data.router.cloud.CloudAdProvider.class, taoxinCloudProvider);
        registry.register(com.almenia.data.router.cloud.CloudAdProvider.class, guaguaCloudProvider);
        registry.register(com.almenia.data.router.cloud.CloudHomePopupProvider.class, taoxinCloudProvider);
        registry.register(com.almenia.cloud.service.CloudMineMenuProvider.class, new TaoxinMineMenuProvider());
        registry.register(com.almenia.cloud.service.CloudMineMenuProvider.class, new GuaguaMineMenuProvider());

        registry.freeze();
    }

    private void loadDoMain() {
        // Java precedence makes this (!isNortaren && !isKpygn) || !isKpyhw. Every non-Kpyhw flavour
        // takes the DomainModel path. Only Kpyhw flavours that are also Nortaren or Kpygn query the
        // domain service below.
        if (!FlavorUtils.isNortaren() && !FlavorUtils.isKpygn() || !FlavorUtils.isKpyhw()) {
            DomainModel domainModel = new DomainModel();
            List<String> functions = new ArrayList<>();
            functions.add("app");
            domainModel.init(mDomainModelCallBack, functions);
            domainModel.start();
            GuaguaDomainModel guaguaDomain = new GuaguaDomainModel();
            guaguaDomain.start();
        } else {
            // Success and failure both end in initLocal, so SDK setup and sys-init still run if
            // the domain service cannot be reached. mHttpTask must exist before this, which init
            // ensures.
            mHttpTask.startTask(HttpManager.getInstance().loadDomainService("https://domain.service.example/"),
                    new Consumer<DomainInfo>() {
                        @Override
                        public void accept(DomainInfo domain) throws Exception {
                            initLocal(domain);
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            initLocal(null);
                        }
                    }
            );
        }
    }

    //修改域名
    private static void updateDomain(DomainInfo domain) {
        domainInfo = domain;
        bindDomain();
    }

    //修改域名 默认
    private static void updateDomainDefault() {
        bindDomain();
    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after super.attachBaseContext and before onCreate.
        DebugProtector.check(base);
        DebugProtector.watch();
        //初始化语言切换
        LanguageManager.getInstance().init(base, FlavorUtils.isNortaren());

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeNetWork(Event.ChangeNetWork changeNetWork) {
        //网络变化，则切换完成后再上传数据
        if (handler == null) {
            handler = new Handler();
        }
        // Debounce: each event cancels the pending lookup and reschedules it 2000 ms later. A
        // burst of changes gives one lookup 2 s after the last change.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 2000);
    }

    private final LocationResultCallBack locationCallback = new LocationResultCallBack() {
        @Override
        public void callBack(LocalInfo localInfo) {
            MLog.d("location", "定位==>" + JsonUtil.toJson(localInfo));
            EventBus.getDefault().post(new Event.LocationFinish());
        }
    };


    /**
     * Reads the manifest meta-data key CHANNEL for Nortaren and UMENG_CHANNEL otherwise. An empty or
     * null value returns "main". Any exception, such as a missing meta-data bundle, leaves the
     * default "main".
     */
    public String getChannel() {
        String UMENG_CHANNEL = "main";
        try {
            UMENG_CHANNEL = this.getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString(FlavorUtils.isNortaren() ? "CHANNEL" : "UMENG_CHANNEL");
            if (TextUtils.isEmpty(UMENG_CHANNEL)) {
                return "main";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return UMENG_CHANNEL;
    }

    /**
     * Called with the splash listener after onCreate. mHttpTask is created and subscribed before
     * loadDoMain because the domain service request goes through it.
     */
    public void init(SplashListener listener) {
        ClipboardMManager.getInstance().init(this);
        //使用bugly 监控异常信息
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
        //初始化webrtc
        RtcAgentManager.getInstance().init();
        //注册网络监听广播
        mNetWorkChanngeBroadcastReceiver = new NetWorkChanngeBroadcastReceiver();
        mNetWorkChanngeBroadcastReceiver.registerBroadcast(this);
        //请求回调
        this.splashListener = new SoftReference<SplashListener>(listener);

        //请求域名
        mHttpTask = new HttpTask();
        mHttpTask.subscribe();

        loadDoMain();
        LocalManager.getInstance().init(this, locationCallback);
        LocalVariant.init(this);


    }

    //杀掉进程
    public void kill() {
        // Ends the process with status 0; nothing after this call runs.
        System.exit(0);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getInstance() is non-null for every later step, including Utils.init below.
        mLocalApplication = this;
        Event.register(this);

        Utils.init(getInstance());
        MLog.init( false);
        AppDataStore.initialize();
        SignUtil.signKey(BuildConfig.sign_key);
        //初始化 基础的控制管理器
        PreManager.getInstance().init();
        //第一时及初始化指令类
        CmdPreClientManager.getInstance().init();

        CmdWrapModel.init(3150);
        FileCfg.init(this);

        ThreadPoolManager.initThreadPool();
        UserManager.getInstance().init(this);

        String testUrl = "https://domain.service.example/";
        HttpManager.getInstance().init(false, "officialTaoxin", testUrl, "https://app.service.example/");
        ScreencapManager.getInstance().init();
        ScreencapManager.getInstance().setSeconds(60);

        //初始化路由服务注册表
        initServiceRegistry();

        Toaster.init(this);
        //适配服务初始化
        AutoSize.initCompatMultiProcess(this);
        AutoSizeHelper.setAdaptEnabled(FlavorUtils.isTx());
        RealmManager.init(this);
        NtrManager.Companion.getInstance().init(this);
        // Initial ReqCfg with an empty OAID. initLocal applies it again with the channel and the
        // OAID result.
        ReqCfg.init(getChannel(), 3150, "3.1.5.0", "com.almenia.android", "", false);
        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                //使用以下代码, 可以解决横竖屏切换时的屏幕适配问题
                AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0]);
                AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1]);

                // The design size swaps with orientation: 360x780 dp in portrait and 780x360 dp in
                // landscape, so the long side is always 780.
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //当前Activity的设计图尺寸
                    AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);
                } else {
                    AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
                }
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {
            }
        });
        // applyAdapt is empty, so this strategy adapts nothing for any activity.
        AutoSizeConfig.getInstance().setAutoAdaptStrategy(new AutoAdaptStrategy() {
            @Override
            public void applyAdapt(Object target, Activity activity) {
                //do nothing
            }
        });
        registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
        fix();
    }


    protected HttpTask mHttpTask;
    /**
     * Stores the lookup result in CommonConstant and ReqCfg for every flavour. The upload part
     * runs only outside Nortaren and Kpyhw, and only for a user ID above 0.
     */
    private NetWorkModel.OnNetworkResponseListener mOnNetworkResponseListener = new NetWorkModel.OnNetworkResponseListener() {
        @SuppressLint("MissingPermission")
        @Override
        public void onNetworkResponse(NetWorkModel.NetWorkIpInfo info) {
            MLog.d("onNetworkResponse",JsonUtil.toJson(info));
            CommonConstant.hasNetworkInfo = true;
            CommonConstant.netWorkIpInfo = info;
            ReqCfg.CountryCode = info.country;
            ReqCfg.Province = info.regionName;
            ReqCfg.City = info.city;
            ReqCfg.IP = info.query;
            if ((!FlavorUtils.isNortaren()) && (!FlavorUtils.isKpyhw())) {
                if (UserManager.getInstance().getUserId() > 0) {
                    if (mHttpTask == null) {
                        mHttpTask = new HttpTask();
                    }
                    mHttpTask.subscribe();
                    //首先登陆后才可以操作
                    if (!CommonConstant.isUpUserData && UserManager.getInstance().isLogin()) {
                        CommonConstant.isUpUserData = true;
                        mHttpTask.startTask(HttpManager.getInstance().ReportUserLoginDeviceMatch(),
                                new Consumer<BaseWrapperResInfo>() {
                                    @Override
                                    public void accept(BaseWrapperResInfo baseBmPageInfo) throws Exception {

                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {


                                    }
                                });
                    }

                    String operator = "";
                    // A null or empty ISP is sent as an empty operator.
                    if (!TextUtils.isEmpty(info.isp)) {
                        operator = info.isp;
                    }

                    UpExtendJson upExtendJson = new UpExtendJson();
                    upExtendJson.operator = operator;
                    // Checked in order 5G, 4G, wifi; the first match wins, and "未知" is used when
                    // none match.
                    upExtendJson.netType = NetworkUtils.is5G() ? "5G" : NetworkUtils.is4G() ? "4G" : NetworkUtils.isWifiConnected() ? "wifi" : "未知";
                    upExtendJson.UserID = UserManager.getInstance().getUserId();
                    upExtendJson.Brand = DeviceUtils.getManufacturer();//品牌
                    upExtendJson.BrandModel = DeviceUtils.getModel();//型号
                    upExtendJson.SystemVersion = DeviceUtils.getSDKVersionName();//安卓版本
                    upExtendJson.IP = info.query;
                    StatisticsManager.getInstance().toStatisticsData("up_netinfo", JsonUtil.toJson(upExtendJson));
                    RtcAgentManager.getInstance().onNetworkStatusChanged();
                }
            }
        }
    };


    /**
     * Resolves the public IP. A value stored under that IP is parsed locally; otherwise the IP
     * info is fetched. Both paths end in mOnNetworkResponseListener. An empty IP does nothing.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mHttpTask == null) {
                mHttpTask = new HttpTask();
            }

            //获取外网的IP
            NtrManager.Companion.getInstance().getPublicIpAddressForJava(ipAddress -> {
                Log.e("获取getPublicIpAddressForJava", ipAddress);
                if (!TextUtils.isEmpty(ipAddress)) {
                    ReqCfg.IP = ipAddress;
                    String netinfo = AppDataStore.with(AppUtils.getAppPackageName()).getString(ipAddress);
                    if (StringUtil.isBlank(netinfo) || ipAddress.isBlank()) {
                        GetIpInfoManager.getInstance().fetchIpInfo(ipAddress, mOnNetworkResponseListener);
                    } else {
                        GetIpInfoManager.getInstance().parseAndNotify(ipAddress, netinfo, mOnNetworkResponseListener);
                    }

                }
            });
        }
    };


    private DomainModelCallBack mDomainModelCallBack = new DomainModelCallBack() {
        @Override
        public void error() {
            // On error initLocal is not called, so the setup that follows on this path waits for
            // success.
            MLog.d("获取域名失败");
        }

        @Override
        public void success() {
            initLocal(null);
            MLog.d("获取域名成功");
        }
    };


    /**
     * After this, onPre no longer calls reqFinish.
     */
    public void removeSplashListener() {
        splashListener = null;
    }


    /**
     * Posts at once. Each call starts another chain of the same runnable; stopImHeart removes all
     * pending posts of it.
     */
    public void startImHeart() {
        if (handler == null) {
            handler = new Handler();
        }
        handler.post(runnableHeart);
    }

    /**
     * Reposts itself every 60000 ms. While isChangeToken is true the request is skipped but the
     * loop keeps running.
     */
    private final Runnable runnableHeart = new Runnable() {
        @Override
        public void run() {
            if (!CommonConstant.isChangeToken) {
                if (mHttpTask == null) {
                    mHttpTask = new HttpTask();
                }
                mHttpTask.subscribe();
                mHttpTask.startTask(HttpManager.getInstance().UserOnLineHeartbeat(),
                        new Consumer<BaseWrapperResInfo>() {
                            @Override
                            public void accept(BaseWrapperResInfo baseBmPageInfo) throws Exception {

                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
            }
            handler.postDelayed(runnableHeart, 60000);
        }
    };

    public void stopImHeart() {
        if (handler != null) {
            handler.removeCallbacks(runnableHeart);
            handler = null;
        }
    }

}

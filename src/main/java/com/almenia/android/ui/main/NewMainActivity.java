/*
 * Hosts the main screen: a ViewPager of two or three pages (information, home and mine, depending
 * on FlavorUtils), a bottom tab strip or dot row, and a small corner promotion image, and acts as
 * the View side of NewMainContract, whose presenter pushes ad, message, sales and questionnaire
 * data into it. Most data callbacks carry the CloudProduct they were loaded for and are dropped
 * unless CloudProductSelectionController currently has that product selected. Home dialogs are not
 * opened directly but enqueued into HomePopupCoordinator with a key, a priority and a guard that
 * re-reads live state. The coordinator is paused and resumed with the activity lifecycle and held
 * while ad slot 30 data loads. The activity also drives disguise mode (shake or Home key),
 * double-back exit, the adaptive layout's usable window area and notification channel sound.
 */
package com.almenia.android.ui.main;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;
import androidx.window.layout.WindowMetricsCalculator;

import com.base.statistics.StatisticsManager;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evtedex.commcon.util.MyRxPermission;
import com.evtedex.commcon.util.RxPermissionsListener;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.datastore.AppDataStore;
import com.evtedex.utils.log.MLog;
import com.branevia.com.autocalc.JisuanqiMainActivity;
import com.gyf.immersionbar.OnKeyboardListener;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.lib.base.widget.MaxHeightRecyclerView;
import com.lib.base.widget.adapter.MyAdapter;
import com.almenia.android.LocalApplication;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.data.bean.AppInfo;
import com.almenia.android.model.BaseContranst;
import com.almenia.android.model.screencap.ScreencapManager;
import com.almenia.android.ui.IndicatorHengRvAdapter;
import com.almenia.android.ui.function.common.CommonDialog2;
import com.almenia.android.ui.function.common.CommonDialogListener;
import com.almenia.android.ui.function.customerservice.HomeKeyListener;
import com.almenia.android.ui.function.customerservice.TodayUtil;
import com.almenia.android.ui.function.information.InformationNortarenFragment;
import com.almenia.android.ui.function.information.InformationFragment;
import com.almenia.android.ui.function.login.ChangePsdActivity;
import com.almenia.android.ui.function.login.LoginActivity;
import com.almenia.android.ui.function.mime.MimeFragment;
import com.almenia.android.ui.function.privacy.ShakeListener;
import com.almenia.android.ui.function.yunphone.AiFAQDlg;
import com.almenia.android.ui.function.yunphone.AiFAQFinishDlg;
import com.almenia.android.ui.function.yunphone.AntiFraudDialog;
import com.almenia.android.ui.function.yunphone.MainAdDialog;
import com.almenia.android.ui.function.yunphone.MsgTipDialog;
import com.almenia.android.ui.function.yunphone.NewMainFragment;
import com.almenia.android.ui.function.yunphone.PreDevicesFragment;
import com.almenia.android.ui.function.yunphone.SetPsdTipDialog;
import com.almenia.android.ui.function.yunphone.SetPsdTipDialogDialogListener;
import com.almenia.android.ui.function.yunphone.YunPhoneInfoActivity;
import com.almenia.android.ui.function.yunphone.uploadfile.UpLoadFileDialog;
import com.almenia.android.ui.main.adaptive.HomeWorkspaceLayout;
import com.almenia.android.ui.main.cloud.CloudPhoneHomeHostFragment;
import com.almenia.android.ui.main.cloud.CloudProductSelectionController;
import com.almenia.android.ui.main.cloud.CloudProductSelectionState;
import com.almenia.android.ui.main.cloud.HomeFoldObserver;
import com.almenia.android.ui.main.popup.HomePopupCoordinator;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.android.widget.IconClipPagerTitleView;
import com.almenia.cloud.service.CloudProduct;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.buildbean.IndicatorBean;
import com.almenia.data.bean.buildbean.NewMainItem;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.GetActDiscountSalesPackageResp;
import com.almenia.data.bean.resp.GetQuestionsRespInfo;
import com.almenia.data.bean.resp.MsgInfo;
import com.almenia.data.bean.resp.QuestionData;
import com.almenia.data.model.UserManager;

import java.util.ArrayList;
import java.util.List;

import app.screen.ScreenScale;
import app.screen.InsetsHelper;

import com.lib.base.stack.ActivityStack;

import me.jessyan.autosize.AutoSizeCompat;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMainActivity extends LocalMVPActivity<NewMainContract.Presenter, NewMainContract.View>
        implements NewMainContract.View, View.OnClickListener, ScreenScale.AdaptiveGroup {
    /**
     * @Description: 首页优先级弹窗队列
     */
    private static final int POPUP_PRIORITY_AD_VIDEO = 100;

    private static final int POPUP_PRIORITY_MSG_TIP = 200;

    private static final int POPUP_PRIORITY_AD = 300;

    private static final int POPUP_PRIORITY_ANTI = 400;

    private static final int POPUP_PRIORITY_NOTIFY = 500;

    private static final int POPUP_PRIORITY_AD_FINISH = 550;

    private static final int POPUP_PRIORITY_AD30 = 600;

    /**
     * Lowest of the priority values; these constants only matter relative to each other, as the
     * priority argument passed to popupCoordinator.enqueue.
     */
    private static final int POPUP_PRIORITY_SET_PSD_TIP = 50;

    /**
     * Key prefixes: most enqueue calls append user, product, batch or message IDs so separate
     * candidates get separate keys, while the anti-fraud and notification-settings keys are used
     * bare.
     */
    private static final String POPUP_KEY_MESSAGE = "message_tip";

    private static final String POPUP_KEY_ANTI_FRAUD = "anti_fraud";

    private static final String POPUP_KEY_FAQ = "faq";

    private static final String POPUP_KEY_NOTIFICATION_SETTINGS = "notification_settings";

    private static final String POPUP_KEY_FAQ_FINISH = "faq_finish";

    /**
     * Position of the home page in the three-page layout; in Kpyhw/Kpygn builds the home page sits
     * at 0 and this index holds the mine page, which is why several callers switch to 0 for Kpygn.
     */
    private static final int HOME_PAGE_INDEX = 1;

    private final HomePopupCoordinator popupCoordinator = new HomePopupCoordinator();

    /**
     * Newest message ID seen per "product:userId" scope; showMsgRedPoint writes it and the queued
     * guard compares against it, so only the most recent message of a scope can still pass.
     */
    private final java.util.Map<String, Long> latestPopupMessageIds = new java.util.HashMap<>();

    /**
     * Page saved by onSaveInstanceState; -1 means nothing was restored and initData picks the
     * default page.
     */
    private int restoredMainPage = -1;

    /**
     * activityResumed and ad30PriorityLoadPending together gate popupCoordinator.onResume: the
     * queue resumes only while the activity is resumed and no ad slot 30 lookup is outstanding.
     * onResume checks the pending flag and onAd30PriorityLoadFinished checks the resumed flag, so
     * whichever happens last releases the queue.
     */
    private boolean activityResumed;

    private boolean ad30PriorityLoadPending;

    /**
     * Set from Event.MainBannerDevicePage; together with TAOXIN being selected it switches the
     * bottom bar from tabs to dots.
     */
    private boolean bannerOnDevicePage;

    /**
     * Created through ViewModelProvider in initData and null before that, which
     * isCurrentPopupProduct and handleTargetProduct test for.
     */
    private CloudProductSelectionController cloudProductSelectionController;

    /**
     * titleList and fragments are filled in step by initFragment, so entry i of one matches entry
     * i of the other; the tab navigator reads titleList and the pager adapter reads fragments.
     */
    private List<NewMainItem> titleList = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;

    private ImageView ivMainBg;

    private ImageView ivAdSmall;

    private ImageView ivAdSmallClose;

    private MaxHeightRecyclerView rvIndicator;

    private com.almenia.android.widget.SwipeMagicIndicator magicIndicator;
    private IndicatorHengRvAdapter rvIndicatorAdapter;

    private MyAdapter viewPagerAdapter;
    private HomeWorkspaceLayout homeWorkspace;
    private HomeFoldObserver homeFoldObserver;
    private HomeKeyListener homeKeyListener;
    private ShakeListener shakeListener;


    @Override
    public NewMainContract.Presenter getPresenter() {
        return new NewMainPresenter();
    }


    /**
     * Queues the closing dialog of an ad slot 30 questionnaire. Nothing is queued when the finish
     * data is null or when both ExpandData and Content2 are blank. The guard only compares user
     * IDs, so the dialog is rejected if a different user is logged in by the time the guard is
     * evaluated.
     */
    private void enqueueFaqFinishDialog(long userId, String batchCode, QuestionData questionData) {
        if (questionData == null
                || (StringUtil.isBlank(questionData.ExpandData) && StringUtil.isBlank(questionData.Content2))) {
            return;
        }
        // Example: user 7 and batch "B1" give the key "faq_finish:7:B1".
        String popupKey = POPUP_KEY_FAQ_FINISH + ":" + userId + ":" + batchCode;
        popupCoordinator.enqueue(
                popupKey,
                POPUP_PRIORITY_AD_FINISH,
                () -> UserManager.getInstance().getUserId() == userId,
                () -> new AiFAQFinishDlg(this, questionData)
        );
        MLog.d(
                "HomePopupData",
                "广告位30问卷完成弹窗已加入第二优先级队列：batchCode=" + batchCode
        );
    }

    /**
     * The key combines product and AdID, so the same ad for two products gives two entries; the
     * guard re-checks at evaluation time that the product is still selected and the corner ad has
     * not been closed.
     */
    private void enqueueMainAdDialog(CloudProduct targetProduct, AdInfo adInfo) {
        popupCoordinator.enqueue(
                "main_ad:" + targetProduct + ":" + adInfo.AdID,
                POPUP_PRIORITY_AD,
                () -> isCurrentPopupProduct(targetProduct) && !PreManager.getInstance().isMainSmallADClose(),
                () -> new MainAdDialog(this, adInfo)
        );
    }

    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stored under the key that onCreate reads back into restoredMainPage.
        outState.putInt("home_main_page", viewPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutId() {
        // Only Tx builds use the adaptive layout; initView looks up home_workspace only in that
        // case.
        return FlavorUtils.isTx() ? R.layout.activity_new_main_adaptive : R.layout.activity_new_main;
    }

    @Override
    public NewMainContract.View getMvpView() {
        return this;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Density adjustment runs only on the main thread; calls from other threads get the
        // resources untouched. Since this override runs on every main-thread getResources call,
        // the AutoSize setting is re-applied each time rather than once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (FlavorUtils.isTx()) {
                // 云手机版本取消 AutoSize 适配，按真实设备尺寸渲染。
                AutoSizeCompat.cancelAdapt(resources);
            } else {
                // 运行时资源按设计稿尺寸自动适配。
                AutoSizeCompat.autoConvertDensityOfGlobal(resources);
            }
        }
        return resources;
    }

    @Override
    public void initData() {
        // The controller is scoped to this activity through ViewModelProvider, so its selection
        // state survives configuration changes.
        cloudProductSelectionController =
                new ViewModelProvider(this).get(CloudProductSelectionController.class);
        cloudProductSelectionController.initialize(UserManager.getInstance().getUserId());
        // When the state is already initialized, the presenter learns the product right away; the
        // observer below handles every later change.
        CloudProductSelectionState initialState =
                cloudProductSelectionController.getState().getValue();
        if (initialState != null && initialState.getInitialized()) {
            mPresenter.onCloudProductChanged(initialState.getCurrentProduct());
        }
        // Each state change refreshes the bottom bar; an initialized state also informs the
        // presenter and rebuilds the corner ad for that product, while an uninitialized state only
        // hides the corner ad.
        cloudProductSelectionController.getState().observe(this, state -> {
            updateBottomNavigation();
            if (state != null && state.getInitialized()) {
                mPresenter.onCloudProductChanged(state.getCurrentProduct());
                updateMainSmallAdForProduct(state.getCurrentProduct());
            } else {
                hideMainSmallAd();
            }
        });
        mPresenter.initData();
        // 外部打开页面参数
        if (!StringUtil.isBlank(BaseContranst.msgInDeviceOrderID) && !StringUtil.isBlank(BaseContranst.msgInpackageName)) {
            Intent intent = new Intent(this, YunPhoneInfoActivity.class);
            intent.putExtra("DeviceOrderID", BaseContranst.msgInDeviceOrderID);
            intent.putExtra("packageName", BaseContranst.msgInpackageName);
            startActivity(intent);
        }

        // initFragment must run before the adapter is built, because the adapter receives the
        // fragments list; the update-flag array handed over depends on FlavorUtils.isKpyhw().
        initFragment();
        viewPagerAdapter = new MyAdapter(getSupportFragmentManager(), fragments,
                FlavorUtils.isKpyhw() ? fragmentsUpdateFlagNortaren : fragmentsUpdateFlag
        );

        // With one page kept on each side, a three-page pager sitting on the middle home page
        // keeps all three pages alive.
        viewPager.setOffscreenPageLimit(1); /*缓存页面数量*/
        viewPager.setAdapter(viewPagerAdapter);

        initMagicIndicator();
        // A restored page wins and is applied without animation; otherwise three-page builds open
        // on the home page at index 1, and Kpyhw/Kpygn builds stay on index 0, which is their home
        // page.
        if (restoredMainPage >= 0) {
            viewPager.setCurrentItem(restoredMainPage, false);
        } else if (!FlavorUtils.isKpyhw() && !FlavorUtils.isKpygn()) {
            viewPager.setCurrentItem(HOME_PAGE_INDEX);
        }
        updateBottomNavigation();
        // Pairs with Event.unregister in onDestroy.
        Event.register(this);
        // Runs after the pager and adapter exist, because handleTargetProduct may move the pager
        // to the home page.
        handleTargetProduct(getIntent());
        startShakeListener();

        // 监听Home键
        homeKeyListener = new HomeKeyListener(this);
        homeKeyListener.start();
        // Short and long Home presses both lead to toMask, which does nothing unless disguise mode
        // is on.
        homeKeyListener.setOnHomeKeyPressListener(() -> toMask());
        homeKeyListener.setOnHomekeyLongPressListener(() -> toMask());
    }

    /**
     * @Description: 设置对应页面的背景
     */
    @Override
    public void setFragmentBg(int position, final long key) {
        // Reads the device page mode, defaulting to 0. In the three-page layout both the
        // information page (position 0) and the mine page (position 2) receive key only when the
        // mode is 0 and receive 0 otherwise; for example key 5 with mode 1 passes 0. In
        // Kpyhw/Kpygn builds only position 1, the mine page, is updated, with key unchanged.
        int model = SharedPreUtil.getInt(BaseApplication.context(), "sp_p_model", 0);
        // The casts assume the page order built by initFragment; any exception, including a failed
        // cast or an index out of range, is swallowed and leaves the background unchanged.
        try {
            if (FlavorUtils.isKpyhw() || FlavorUtils.isKpygn()) {
                if (position == 1) {
                    final MimeFragment mimeFragment = (MimeFragment) fragments.get(1);
                    mimeFragment.setBg(key);
                }
                return;
            }

            if (position == 0) {
                if (!FlavorUtils.isNortaren()) {
                    final InformationFragment homeFragment = (InformationFragment) fragments.get(0);
                    long keys = model != 0 ? 0l : key;
                    homeFragment.setBg(keys);
                } else {
                    final InformationNortarenFragment homeFragment = (InformationNortarenFragment) fragments.get(0);
                    long keys = model != 0 ? 0l : key;
                    homeFragment.setBg(keys);
                }

            }
            if (position == 2) {
                final MimeFragment mimeFragment = (MimeFragment) fragments.get(2);
                long keys = model != 0 ? 0l : key;
                mimeFragment.setBg(keys);
            }
        } catch (Exception e) {
        }


    }

    @Override
    public void initListener() {
        // Both corner ad views route to onClick.
        ivAdSmall.setOnClickListener(this);
        ivAdSmallClose.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every selection informs the presenter and tells the cloud home page whether it
                // is on screen; in Tx builds exactly one indicator dot is marked selected and each
                // item is notified so the dots redraw.
                mPresenter.setPageSelect(position);
                updateCloudHomeVisibility(position);
                if (FlavorUtils.isTx()) {
                    if (rvIndicatorAdapter != null) {
                        for (int i = 0; i < rvIndicatorAdapter.getData().size(); i++) {
                            rvIndicatorAdapter.getData().get(i).isSelect = i == position;
                            rvIndicatorAdapter.notifyItemChanged(i);
                        }
                    }
                    updateBottomNavigation();
                }
                // Posted whenever index 1 becomes the current page.
                if (position == HOME_PAGE_INDEX) {
                    EventBus.getDefault().post(new Event.BackNewMainFragment());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        MLog.e("devNewMAIN", "initView");
        viewPager = findViewById(R.id.vp_main);
        ivMainBg = findViewById(R.id.iv_main_bg);
        ivAdSmall = findViewById(R.id.iv_main_ad_small);
        ivAdSmallClose = findViewById(R.id.iv_main_ad_small_close);
        rvIndicator = findViewById(R.id.main_tab_indicator);
        magicIndicator = findViewById(R.id.magic_indicator_main);
        rvIndicatorAdapter = new IndicatorHengRvAdapter();
        rvIndicator.setAdapter(rvIndicatorAdapter);
        // Only the Tx layout has the workspace; in other builds homeWorkspace stays null, which
        // isGroupAdaptive and onConfigurationChanged rely on.
        if (FlavorUtils.isTx()) {
            homeWorkspace = findViewById(R.id.home_workspace);
            homeFoldObserver = new HomeFoldObserver(this, homeWorkspace);
            // On each inset dispatch the usable area is recomputed as the current window bounds
            // minus the insets from InsetsHelper.getSafeInsets. Example: bounds 1080×2400 with top
            // 100 and bottom 50 give the rect (0, 100, 1080, 2350). The insets are returned
            // unchanged so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(homeWorkspace, (v, windowInsets) -> {
                Rect bounds = WindowMetricsCalculator.getOrCreate()
                        .computeCurrentWindowMetrics(this)
                        .getBounds();
                Insets safeInsets = InsetsHelper.getSafeInsets(
                        windowInsets,
                        bounds.width(),
                        bounds.height(),
                        true
                );
                homeWorkspace.setSafeWindowArea(new Rect(
                        safeInsets.left,
                        safeInsets.top,
                        bounds.width() - safeInsets.right,
                        bounds.height() - safeInsets.bottom
                ));
                return windowInsets;
            });
            // Forces a first dispatch so the listener runs without waiting for a later inset
            // change.
            ViewCompat.requestApplyInsets(homeWorkspace);
        }

    }
    @Override
    public boolean isGroupAdaptive() {
        // False whenever no adaptive workspace exists, that is outside Tx builds.
        return homeWorkspace != null && homeWorkspace.isGroupAdaptive();
    }

    @Override
    public void updateBackground(long key) {
        // Unlike setFragmentBg, the two pages are complementary: with mode 0 the information page
        // gets key and the mine page gets 0, and with any other mode it is the reverse. Example:
        // key 8 and mode 1 set page 0 to 0 and page 2 to 8. Kpyhw/Kpygn builds update only the
        // mine page at index 1.
        int model = SharedPreUtil.getInt(BaseApplication.context(), "sp_p_model", 0);
        try {
            if (FlavorUtils.isKpyhw() || FlavorUtils.isKpygn()) {
                // 我的
                updateFragmentBg(HOME_PAGE_INDEX, key);
                return;
            }
            // 资讯
            updateFragmentBg(0, model == 0 ? key : 0l);
            // 我的
            updateFragmentBg(2, model == 0 ? 0l : key);
        } catch (Exception e) {
        }

    }

    /**
     * Searches attached fragments by type, so the hosted cloud home instance is found even when it
     * is not the object stored in fragments; if none is attached, the list entry at
     * fallbackPosition is returned, which may be of another type.
     */
    private Fragment getCurrentHomeFragment(int fallbackPosition) {
        // 按类型从 FragmentManager 中查找当前已添加的 CloudPhoneHomeHostFragment
        List<Fragment> all = getSupportFragmentManager().getFragments();
        for (Fragment f : all) {
            if (f instanceof CloudPhoneHomeHostFragment && f.isAdded()) {
                return f;
            }
        }
        // 找不到就回退到 fragments 中指定位置的页面
        return fragments.get(fallbackPosition);
    }

    /**
     * Tx builds only: tells the cloud home page whether the pager is showing the home index.
     */
    private void updateCloudHomeVisibility(int position) {
        if (!FlavorUtils.isTx()) {
            return;
        }
        Fragment homeFragment = getCurrentHomeFragment(HOME_PAGE_INDEX);
        if (homeFragment instanceof CloudPhoneHomeHostFragment) {
            boolean visible = position == HOME_PAGE_INDEX;
            ((CloudPhoneHomeHostFragment) homeFragment).setMainPageVisible(visible);
            MLog.d("devNewMAIN", "云手机首页主页面可见状态：" + visible);
        }
    }

    /**
     * Skips positions outside the list and fragments whose view is not created yet, so such an
     * update is not applied. The type check picks which setBg to call, so any position works
     * whatever page type sits there.
     */
    private void updateFragmentBg(int position, long key) {
        if (fragments == null || fragments.size() <= position) {
            return;
        }
        final Fragment fragment = fragments.get(position);
        if (fragment == null || fragment.getView() == null) {
            return;
        }
        if (fragment instanceof InformationFragment) {
            ((InformationFragment) fragment).setBg(key);
        } else if (fragment instanceof InformationNortarenFragment) {
            ((InformationNortarenFragment) fragment).setBg(key);
        } else if (fragment instanceof MimeFragment) {
            ((MimeFragment) fragment).setBg(key);
        }
    }

    /**
     * Rebuilds the corner ad for one product: it is hidden first, then shown only if that product
     * is selected, the presenter's popup data belongs to the same product, and the user has not
     * closed the ad. Sales package imagery takes precedence; otherwise setAd8 decides from the
     * presenter's slot 8 list.
     */
    private void updateMainSmallAdForProduct(CloudProduct targetProduct) {
        hideMainSmallAd();
        if (!isCurrentPopupProduct(targetProduct)
                || mPresenter.getHomePopupProduct() != targetProduct
                || PreManager.getInstance().isMainSmallADClose()) {
            MLog.d("devNewMAIN", "当前产品暂无首页左侧推广数据：product=" + targetProduct);
            return;
        }
        GetActDiscountSalesPackageResp bean = mPresenter.getSalesDlgData();
        if (bean != null && !StringUtil.isBlank(bean.ImgUrl)) {
            // replaceFirst swaps only the first "https" in the string, which for a URL starting
            // with https is its scheme.
            showMainSmallAdImage(targetProduct, bean.ImgUrl.replaceFirst("https", "http"));
            MLog.d("devNewMAIN", "恢复当前产品套餐推广：product=" + targetProduct);
            return;
        }
        setAd8(targetProduct, mPresenter.getAdList8());
    }

    /**
     * Decides which bottom control shows, Tx builds only. Example: mode 0, banner on the device
     * page and TAOXIN selected give DOTS, so the dot list shows and the tab strip hides; mode 0
     * otherwise gives TABS; any other mode gives HIDDEN and both are gone.
     */
    private void updateBottomNavigation() {
        if (!FlavorUtils.isTx()) {
            return;
        }
        int deviceModel = SharedPreUtil.getInt(BaseApplication.context(), "sp_p_model", 0);
        CloudProductSelectionState productState =
                cloudProductSelectionController.getState().getValue();
        boolean taoxinBannerVisible = bannerOnDevicePage
                && productState != null
                && productState.getCurrentProduct() == CloudProduct.TAOXIN;
        BottomNavigation bottomNavigation =
                BottomNavigation.forPage(deviceModel, taoxinBannerVisible);
        rvIndicator.setVisibility(bottomNavigation == BottomNavigation.DOTS
                ? View.VISIBLE
                : View.GONE);
        magicIndicator.setVisibility(bottomNavigation == BottomNavigation.TABS
                ? View.VISIBLE
                : View.GONE);
    }

    /**
     * Returns true for the pages that take the shared background: the mine page at index 1 in
     * Kpyhw/Kpygn builds, pages 0 and 2 otherwise.
     */
    private boolean isPublicBackgroundPage(int position) {
        if (FlavorUtils.isKpyhw() || FlavorUtils.isKpygn()) {
            return position == HOME_PAGE_INDEX;
        }
        return position == 0 || position == 2;
    }

    /**
     * Three-page builds add the information tab first (InformationNortarenFragment when
     * FlavorUtils.isNortaren()), then every build adds home and mine. The home page is
     * CloudPhoneHomeHostFragment in Tx builds, otherwise PreDevicesFragment when the stored mode
     * is non-zero and NewMainFragment when it is 0; the instances not chosen are discarded.
     */
    private void initFragment() {
        if (!FlavorUtils.isKpygn() && !FlavorUtils.isKpyhw()) {
            NewMainItem testTitle = new NewMainItem();
            testTitle.name = "资讯";
            testTitle.checkRes = R.drawable.ic_main_tab_information_selcet;
            testTitle.uncheckRes = R.drawable.ic_main_tab_information_unselcet;
            titleList.add(testTitle);
        }

        NewMainItem test = new NewMainItem();
        test.name = "首页";
        test.checkRes = R.drawable.ic_main_tab_devices_selcet;
        test.uncheckRes = R.drawable.ic_main_tab_devices_unselcet;
        titleList.add(test);

        NewMainItem test1 = new NewMainItem();
        test1.checkRes = R.drawable.ic_main_tab_my_selcet;
        test1.uncheckRes = R.drawable.ic_main_tab_my_unselcet;
        test1.name = "我的";
        titleList.add(test1);
        if (!FlavorUtils.isKpyhw() && !FlavorUtils.isKpygn()) {
            if (!FlavorUtils.isNortaren()) {
                InformationFragment testFragment = new InformationFragment();
                fragments.add(testFragment);
            }else {
                InformationNortarenFragment testFragment = new InformationNortarenFragment();
                fragments.add(testFragment);
            }

        }

        Fragment f = new NewMainFragment();
        PreDevicesFragment deviceFragment = new PreDevicesFragment();
        MimeFragment mimeFragment = new MimeFragment();
        int model = SharedPreUtil.getInt(BaseApplication.context(), "sp_p_model", 0);
        if (FlavorUtils.isTx()) {
            // 云手机版本首页固定使用 CloudPhoneHomeHostFragment
            f = new CloudPhoneHomeHostFragment();
        } else if (model != 0) {
            f = deviceFragment;
        }
        fragments.add(f);
        fragments.add(mimeFragment);

        // Tx builds get one indicator dot per page, with the home index preselected.
        if (FlavorUtils.isTx()) {
            List<IndicatorBean> indicatorList = new ArrayList<>();
            for (int i = 0; i < fragments.size(); i++) {
                IndicatorBean indicatorBean = new IndicatorBean();
                indicatorBean.isSelect = (i == HOME_PAGE_INDEX);
                indicatorList.add(indicatorBean);
            }
            rvIndicatorAdapter.setList(indicatorList);
        }
    }

    /**
     * Sets up the tab strip: one IconClipPagerTitleView per titleList entry, a translucent pill as
     * the selection indicator, and tabs sized evenly through adjust mode. ViewPagerHelper.bind
     * keeps the strip in step with pager scrolling, and tapping a tab moves the pager to that
     * index.
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundResource(R.drawable.bg_s_4df0f0f0_line1_s_45ffffff_c23);


        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A 38dp line height with a 19dp radius makes the indicator fully rounded; the Y
                // offset moves it by 4dp.
                indicator.setLineHeight(UIUtil.dip2px(context, 38));
                indicator.setLineWidth(context.getResources().getDimension(R.dimen.dp92));
                indicator.setRoundRadius(UIUtil.dip2px(context, 19));
                indicator.setYOffset(UIUtil.dip2px(context, 4));
                indicator.setColors(Color.parseColor("#7affffff"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                NewMainItem item = titleList.get(index);
                IconClipPagerTitleView titleView = new IconClipPagerTitleView(context);
                titleView.setText(item.name);
                titleView.setTextSize(UIUtil.dip2px(context, 11));
                titleView.setTextColor(Color.parseColor("#4f4f4f"));
                titleView.setSelectedTextColor(Color.parseColor("#0059ff"));
                titleView.setIconRes(item.checkRes, item.uncheckRes);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);

                    }
                });
                return titleView;
            }
        });
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        magicIndicator.setDragTarget(viewPager);
    }

    /**
     * Returns 0 whenever disguise mode is off, whatever the stored shake setting; otherwise the
     * stored value, or -1 if it was never written. Only 1 lets startShakeListener proceed.
     */
    private int isShakeMaskEnable() {
        if (!isMaskEnable()) {
            return 0;
        } else {
            // 0关闭 1开启
            return SharedPreUtil.getInt(BaseApplication.context(), "sp_app_shake_mask_enabled", -1);
        }
    }

    /**
     * @Description: 是否开启伪装模式
     */
    private boolean isMaskEnable() {
        return SharedPreUtil.getBoolean(BaseApplication.context(), "sp_app_mask_enabled", false);
    }

    /**
     * Creates and starts the sensor listener once and reuses it on later calls; the shake callback
     * is set again each time. A failure in the statistics call is logged and does not stop toMask.
     */
    private void startShakeListener() {
        int enable = isShakeMaskEnable();
        if (enable != 1) {
            // 未开启摇一摇伪装
            return;
        }
        if (shakeListener == null) {
            shakeListener = new ShakeListener(this);
            shakeListener.start();
        }

        shakeListener.setOnShakeListener(() -> {
            try {
                StatisticsManager.getInstance().toCollectUserData("Mine_secure_pretend_shake");
            } catch (Exception e) {
                MLog.error("NewMainActivity", e);
            }
            toMask();
        });
    }

    /**
     * Stopping also drops the instance, so the next start builds a fresh listener.
     */
    private void stopShakeListener() {
        if (shakeListener != null) {
            shakeListener.stop();
            shakeListener = null;
        }
    }

    /**
     * Opens JisuanqiMainActivity, then finishes whatever ActivityStack reports as top and, if that
     * is a different activity, this one too, so the main screen does not stay behind. Does nothing
     * unless the mask preference is true.
     */
    private void toMask() {

        if (!isMaskEnable()) {
            return;
        }
        // 如果设置成true 需要跳转到伪装页面
        JisuanqiMainActivity.toActivity(this);
        Activity top = ActivityStack.getInstance().getTopActivity();
        if (top != null) {
            top.finish();
        }
        if (top != this) {
            this.finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closing is persisted through PreManager, so later slot 8 updates and product
            // rebuilds keep the corner ad hidden and enqueueMainAdDialog's guard rejects queued
            // main ads.
            case R.id.iv_main_ad_small_close:
                //关闭小广告位
                PreManager.getInstance().setMainSmallADClose(true);
                hideMainSmallAd();
                break;
            // A click on data from another product only hides the ad. Otherwise the sales dialog
            // wins when sales data exists; if not, the first slot 8 entry in the presenter's list
            // opens a main ad dialog. These dialogs open directly, outside the popup coordinator.
            case R.id.iv_main_ad_small:
                if (!isCurrentPopupProduct(mPresenter.getHomePopupProduct())) {
                    hideMainSmallAd();
                    MLog.e("devNewMAIN", "忽略数据来源与当前产品不匹配的首页左侧广告点击");
                    break;
                }
                //小广告位点击
                if (mPresenter.getSalesDlgData() != null) {
                    new SalesDialog(this, mPresenter.getSalesDlgData()).show();
                    break;
                }
                List<AdInfo> adInfoList = mPresenter.getAdList8();
                for (AdInfo bean : adInfoList) {
                    if (bean.AdLocation == 8) {
                        new MainAdDialog(this, bean).show();
                        break;
                    }
                }
                break;
        }
    }

    /**
     * On ACTION_DOWN the keyboard is hidden when an EditText has focus and the touch lands outside
     * it, then normal dispatch continues. Other actions go straight to the window; if it does not
     * consume them, or if dispatch throws, onTouchEvent receives the event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isShouldHideInput(v, ev)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                return super.dispatchTouchEvent(ev);
            }
            // 必不可少，否则所有的组件都不会有TouchEvent了
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
        } catch (Exception e) {
            MLog.error("NewMainActivity", e);
        }
        return onTouchEvent(ev);
    }


    /**
     * True only for a focused EditText when the touch is not strictly inside its bounds; a touch
     * exactly on an edge counts as outside. Example: left 100 and width 200 give right 300, so x =
     * 100 or x = 300 hides the keyboard while x = 150 within the vertical range does not.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * Lets other screens turn the shake disguise on or off while this activity lives; starting
     * still needs isShakeMaskEnable to return 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShakeListener(Event.ShakeListenerEvent for_test) {
        if (for_test.open) {
            startShakeListener();
        } else {
            stopShakeListener();
        }
    }


    /**
     * A message is a candidate only when its ID is above the last ID saved for this user,
     * MsgDisplay is 1, and Content does not contain this device's ReqCfg.UniqueDeviceID.
     */
    @Override
    public void showMsgRedPoint(CloudProduct cloudProduct, boolean isMsg, MsgInfo data) {
        //消息弹窗
        if (data == null || !isCurrentPopupProduct(cloudProduct)) {
            return;
        }
        long userId = UserManager.getInstance().getUserId();
        long temp = SharedPreUtil.getLong(BaseApplication.context(), "splastmsgid" + userId);
        MLog.e("showMsgCount", "上次id=>" + temp + "    本次id=>" + data.ID);
        // Example: saved ID 40 and data.ID 42 pass; if ID 45 is already recorded for the same
        // product and user, 42 is ignored, otherwise 42 becomes the newest and is queued.
        if (temp < data.ID && data.MsgDisplay == 1) {
            if (!StringUtil.isBlank(data.Content) && data.Content.contains(ReqCfg.UniqueDeviceID)) {
                return;
            }
            String currentKey = cloudProduct + ":" + userId;
            Long latestMessageId = latestPopupMessageIds.get(currentKey);
            if (latestMessageId != null && latestMessageId > data.ID) {
                MLog.d("showMsgCount", "忽略较旧消息候选：scope=" + currentKey + "，messageId=" + data.ID);
                return;
            }
            latestPopupMessageIds.put(currentKey, data.ID);
            String popupKey = POPUP_KEY_MESSAGE + ":" + currentKey;
            // The key includes the message ID, so each newer message is a separate entry; the
            // guard passes only the entry matching the newest recorded ID and re-checks user,
            // product, saved ID, MsgDisplay and device ID, so superseded entries fail.
            popupCoordinator.enqueue(
                    popupKey + ":" + data.ID,
                    POPUP_PRIORITY_MSG_TIP,
                    () -> {
                        Long currentMessageId = latestPopupMessageIds.get(currentKey);
                        if (currentMessageId == null) {
                            return false;
                        }
                        long newestMessageId = currentMessageId;
                        return newestMessageId == data.ID
                                && UserManager.getInstance().getUserId() == userId
                                && isCurrentPopupProduct(cloudProduct)
                                && SharedPreUtil.getLong(BaseApplication.context(), "splastmsgid" + userId)
                                < data.ID
                                && data.MsgDisplay == 1
                                && (StringUtil.isBlank(data.Content)
                                || !data.Content.contains(ReqCfg.UniqueDeviceID));
                    },
                    () -> new MsgTipDialog(this, data)
            );
        }
    }

    /**
     * restoredMainPage is taken from the bundle before delegating to super.onCreate, so it is
     * already set whenever initData consults it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoredMainPage = savedInstanceState.getInt("home_main_page", -1);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * The cloud home host handles the mode itself. Otherwise the home slot, 0 in Kpygn builds and
     * 1 otherwise, is replaced by NewMainFragment for mode 0 or PreDevicesFragment for any other
     * mode, the matching flag in the array given to the adapter is set, and the adapter is
     * notified. Messages and the bottom bar are refreshed in every case.
     */
    @Override
    public void setModel(int model) {
        Fragment testFragment = getCurrentHomeFragment(FlavorUtils.isKpygn() ? 0 : HOME_PAGE_INDEX);
        if (testFragment instanceof CloudPhoneHomeHostFragment) {
            ((CloudPhoneHomeHostFragment) testFragment).setAndroidMode(model);
        } else if (FlavorUtils.isKpygn()) {
            fragmentsUpdateFlag[0] = true;
            if (model == 0) {
                NewMainFragment testFragment2 = new NewMainFragment();
                fragments.set(0, testFragment2);
            } else {
                PreDevicesFragment testFragment2 = new PreDevicesFragment();
                fragments.set(0, testFragment2);
            }
            viewPagerAdapter.notifyDataSetChanged();
        }else {
            fragmentsUpdateFlag[1] = true;
            if (model == 0) {
                NewMainFragment testFragment2 = new NewMainFragment();
                fragments.set(1, testFragment2);
            } else {
                PreDevicesFragment testFragment2 = new PreDevicesFragment();
                fragments.set(1, testFragment2);
            }
            viewPagerAdapter.notifyDataSetChanged();
        }
        mPresenter.refreshMsg();
        updateBottomNavigation();
    }


    /**
     * Returns early when the anti-fraud dialog already showed this run, when PreManager has no
     * page URL for 1009, or when the daily check for its key reports it shown; the guard repeats
     * the same three checks when evaluated.
     */
    @Override
    public void showAntiDlg() {
        if (AntiFraudDialog.isHomeShownThisRun()) {
            return;
        }
        String antiUrl = PreManager.getInstance().getAppOpenPageUrl(1009L);
        if (StringUtil.isBlank(antiUrl)
                || TodayUtil.getTodayIsShowAndSave("sp_is_show_today_anti0", false)) {
            return;
        }
        popupCoordinator.enqueue(
                POPUP_KEY_ANTI_FRAUD,
                POPUP_PRIORITY_ANTI,
                () -> !AntiFraudDialog.isHomeShownThisRun()
                        && !StringUtil.isBlank(PreManager.getInstance().getAppOpenPageUrl(1009L))
                        && !TodayUtil.getTodayIsShowAndSave("sp_is_show_today_anti0", false),
                () -> new AntiFraudDialog(this, 0)
        );
    }

    /**
     * Only the first slot 8 entry is considered: it is queued when the corner ad is not closed and
     * TodayUtil.getTodayIsShowAdDlg() returns false, and the loop stops at that entry either way.
     */
    @Override
    public void showMainAd(CloudProduct cloudProduct, List<AdInfo> datas) {
        if (!isCurrentPopupProduct(cloudProduct)) {
            return;
        }
        if (datas == null) return;
        for (AdInfo adInfo : datas) {
            if (adInfo != null && adInfo.AdLocation == 8) {
                //首页广告
                if (!PreManager.getInstance().isMainSmallADClose()) {
                    if (!TodayUtil.getTodayIsShowAdDlg()) {
                        enqueueMainAdDialog(cloudProduct, adInfo);
                    }
                }
                break;
            }
        }
    }

    /**
     * Shows the sales image in the corner, then queues the sales dialog when IsPopup is 1 and the
     * per-package, per-user daily flag is unset. Example: package 12 for user 7 uses the flag
     * "sp_ad_today_is_show_12_7".
     */
    @Override
    public void setSalesView(CloudProduct cloudProduct, GetActDiscountSalesPackageResp data) {
        if (data == null || !isCurrentPopupProduct(cloudProduct)) {
            return;
        }
        if (!StringUtil.isBlank(data.ImgUrl)) {
            showMainSmallAdImage(cloudProduct, data.ImgUrl.replaceFirst("https", "http"));
        }

        //isPopup == 1 并且今天没有弹出过
        if (data.IsPopup == 1) {
            long userId = UserManager.getInstance().getUserId();
            String showFlag = "sp_ad_today_is_show_" + data.SalesPackageID + "_" + userId;
            if (!TodayUtil.getTodayIsShowAndSave(showFlag, false)) {
                showSalesDlg(cloudProduct, data);
            }
        }
    }

    /**
     * The guard re-checks user, product and daily flag; the extra callback calls
     * getTodayIsShowAndSave with true, the only call here that passes true for this flag, so the
     * day is recorded only when the coordinator invokes that callback.
     */
    private void showSalesDlg(CloudProduct cloudProduct, GetActDiscountSalesPackageResp data) {
        long userId = UserManager.getInstance().getUserId();
        String popupKey = "sales:" + cloudProduct + ":" + data.SalesPackageID + ":" + userId;
        String showFlag = "sp_ad_today_is_show_" + data.SalesPackageID + "_" + userId;
        popupCoordinator.enqueue(
                popupKey,
                POPUP_PRIORITY_AD,
                () -> UserManager.getInstance().getUserId() == userId
                        && isCurrentPopupProduct(cloudProduct)
                        && !TodayUtil.getTodayIsShowAndSave(showFlag, false),
                () -> new SalesDialog(this, data),
                () -> TodayUtil.getTodayIsShowAndSave(showFlag, true)
        );
    }


    @Override
    public void showWebFragment() {

    }

    @Override
    public void toTabBox() {

    }


    /**
     * The guard passes when IsLoginShow is true or the stored last ID for this user differs from
     * this AdID; the extra callback stores this AdID, so a video without IsLoginShow is offered
     * again only after a different ID is stored.
     */
    @Override
    public void showAdVideoDlg(CloudProduct cloudProduct, AdInfo info) {
        long userId = UserManager.getInstance().getUserId();
        String lastId = "sp_last_ad_video_id" + userId;
        popupCoordinator.enqueue(
                "video_ad:" + cloudProduct + ":" + info.AdID + ":" + userId,
                POPUP_PRIORITY_AD_VIDEO,
                () -> UserManager.getInstance().getUserId() == userId
                        && isCurrentPopupProduct(cloudProduct)
                        && (info.IsLoginShow
                        || SharedPreUtil.getLong(BaseApplication.context(), lastId) != info.AdID),
                () -> new VideoAdDialog(this, info),
                () -> SharedPreUtil.put(BaseApplication.context(), lastId, info.AdID)
        );
    }

    /**
     * Takes the first ad whose batch code this user has not answered and asks the presenter for
     * its questionnaire, returning without calling onAd30PriorityLoadFinished; setFAQDlg calls it
     * once the questionnaire arrives or proves invalid. A null or empty list, or no unanswered
     * batch, calls it at once.
     */
    @Override
    public void setAd30(List<AdInfo> datas) {
        if (!Util.isCollectionEmpty(datas)) {
            for (AdInfo adInfo : datas) {
                if (adInfo == null) {
                    continue;
                }
                String batchCode = adInfo.BatchCode;
                if (!StringUtil.isBlank(batchCode)) {
                    boolean isShowFaq = AppDataStore.with(Utils.getApp().getPackageName()).getBoolean(
                            "sp_ad30_batch_code_" + UserManager.getInstance().getUserId() + "_" + batchCode,
                            false
                    );
                    if (!isShowFaq) {
                        mPresenter.toGetFaq(batchCode, adInfo.IsSkip);
                        return;
                    }
                }
            }
        }
        onAd30PriorityLoadFinished();
    }

    /**
     * Only the first entry counts: it is shown when it is a slot 8 ad and the corner ad is not
     * closed; an empty list or any other first entry hides the corner ad.
     */
    @Override
    public void setAd8(CloudProduct cloudProduct, List<AdInfo> datas) {
        if (!isCurrentPopupProduct(cloudProduct)) {
            return;
        }
        if (datas == null || datas.size() == 0) {
            hideMainSmallAd();
            return;
        }
        AdInfo adInfo = datas.get(0);
        if (adInfo != null && adInfo.AdLocation == 8 && !PreManager.getInstance().isMainSmallADClose()) {
            showMainSmallAdImage(cloudProduct, adInfo.AdUrl);
        } else {
            hideMainSmallAd();
        }
    }

    /**
     * Sets the hold and pauses the popup queue, so queued dialogs wait while ad slot 30 data
     * loads.
     */
    @Override
    public void onAd30PriorityLoadStarted() {
        ad30PriorityLoadPending = true;
        popupCoordinator.onPause();
        MLog.d("HomePopupData", "广告位30开始加载，暂停首页弹窗队列");
    }

    /**
     * Clears the hold but resumes the queue only while the activity is resumed; otherwise the next
     * onResume resumes it.
     */
    @Override
    public void onAd30PriorityLoadFinished() {
        ad30PriorityLoadPending = false;
        MLog.d("HomePopupData", "广告位30候选已确定，恢复首页弹窗队列");
        if (activityResumed) {
            popupCoordinator.onResume();
        }
    }

    /**
     * Invalid data or a blank batch code releases the hold without queuing. Otherwise the
     * questionnaire is queued under a user-and-batch key whose guard rejects a user change or an
     * already answered batch, and the hold is released after queuing.
     */
    @Override
    public void setFAQDlg(GetQuestionsRespInfo datas, String batchCode, boolean isSkip) {
        if (datas == null || StringUtil.isBlank(batchCode)) {
            MLog.e("HomePopupData", "广告位30问卷数据无效，恢复首页弹窗队列");
            onAd30PriorityLoadFinished();
            return;
        }
        long userId = UserManager.getInstance().getUserId();
        String batchKey = "sp_ad30_batch_code_" + userId + "_" + batchCode;
        String popupKey = POPUP_KEY_FAQ + ":" + userId + ":" + batchCode;
        popupCoordinator.enqueue(
                popupKey,
                POPUP_PRIORITY_AD30,
                () -> UserManager.getInstance().getUserId() == userId
                        && !AppDataStore.with(Utils.getApp().getPackageName()).getBoolean(batchKey, false),
                () -> new AiFAQDlg(this, datas, batchCode, isSkip, finishData -> {
                    // Marking the batch answered stops both setAd30 and the guard from offering it
                    // again; the closing dialog is then queued from the returned data.
                    AppDataStore.with(Utils.getApp().getPackageName()).put(batchKey, true);
                    enqueueFaqFinishDialog(userId, batchCode, finishData);
                })
        );
        MLog.d("HomePopupData", "广告位30问卷已加入最高优先级队列：batchCode=" + batchCode);
        onAd30PriorityLoadFinished();
    }

    /**
     * The guard requires a logged-in user who is still the same, has no password set, and whose
     * per-user flag in AppDataStore is not true. Confirming the dialog opens ChangePsdActivity.
     */
    @Override
    public void enqueueSetPsdTipDialog() {
        long userId = UserManager.getInstance().getUserId();
        String showFlag = "sp_is_show_set_psd_dlg_" + userId;
        String popupKey = "set_psd_tip:" + userId;
        popupCoordinator.enqueue(
                popupKey,
                POPUP_PRIORITY_SET_PSD_TIP,
                () -> UserManager.getInstance().isLogin()
                        && UserManager.getInstance().getUserId() == userId
                        && !UserManager.getInstance().IsSetPassword()
                        && !AppDataStore.with(Utils.getApp().getPackageName()).getBoolean(showFlag, false),
                () -> new SetPsdTipDialog(this, new SetPsdTipDialogDialogListener() {
                    @Override
                    public void skipChangePsd() {
                        // 跳转设置密码
                        ChangePsdActivity.toActivity(NewMainActivity.this);
                    }
                })
        );
        MLog.d("HomePopupData", "设置密码提示已加入最低优先级队列：userId=" + userId);
    }

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, NewMainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sets both the plain "app_package"/"app_uid" extras and Settings.EXTRA_APP_PACKAGE, so
     * settings screens reading either form receive this package.
     */
    public static void openNotificationSettingsForApp(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra("app_package", context.getPackageName());
        intent.putExtra("app_uid", context.getApplicationInfo().uid);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        context.startActivity(intent);
    }

    /**
     * Uses the enqueue form without a guard argument, so no state is re-checked before it opens.
     */
    private void showNotificationSettingsDialog() {
        popupCoordinator.enqueue(
                POPUP_KEY_NOTIFICATION_SETTINGS,
                POPUP_PRIORITY_NOTIFY,
                () -> new CommonDialog2(this, "消息同步功能需要打开通知功能",
                        getString(R.string.cancel), getString(R.string.to_set), false,
                        new CommonDialogListener() {
                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void commit() {
                                openNotificationSettingsForApp(NewMainActivity.this);
                            }
                        })
        );
    }

    /**
     * The product filter for callbacks that carry a product: false until the controller exists and
     * its state is initialized, and false for any product other than the selected one.
     */
    private boolean isCurrentPopupProduct(CloudProduct targetProduct) {
        if (cloudProductSelectionController == null) {
            return false;
        }
        CloudProductSelectionState state =
                cloudProductSelectionController.getState().getValue();
        return state != null
                && state.getInitialized()
                && state.getCurrentProduct() == targetProduct;
    }

    /**
     * Both corner views are made visible before loading so the placeholder shows; a blank URL
     * hides the corner ad instead. The image is center-cropped, then given 16dp rounded corners.
     * Both listener methods return false, so Glide still applies its normal success and failure
     * handling to the view.
     */
    private void showMainSmallAdImage(CloudProduct targetProduct, String imageUrl) {
        if (!isCurrentPopupProduct(targetProduct)) {
            return;
        }
        if (StringUtil.isBlank(imageUrl)) {
            hideMainSmallAd();
            return;
        }
        ivAdSmall.setVisibility(View.VISIBLE);
        ivAdSmallClose.setVisibility(View.VISIBLE);
        try {
            Glide.with(this)
                    .load(imageUrl)
                    .placeholder(R.drawable.bg_s_de_c4)
                    .transform(
                            new CenterCrop(),
                            new RoundedCorners(ScreenUtil.dip2px(BaseApplication.context(), 16f))
                    )
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(
                                @Nullable GlideException e,
                                Object model,
                                Target<Drawable> target,
                                boolean isFirstResource
                        ) {
                            MLog.e("devNewMAIN", "首页左侧推广图片加载失败");
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(
                                Drawable resource,
                                Object model,
                                Target<Drawable> target,
                                DataSource dataSource,
                                boolean isFirstResource
                        ) {
                            return false;
                        }
                    })
                    .into(ivAdSmall);
        } catch (Exception e) {
            MLog.e("devNewMAIN", "首页左侧推广图片加载异常：" + e.getMessage());
        }
    }

    /**
     * Can be reached before initView binds the views, hence the null check. Clearing the Glide
     * request stops a pending load from filling the view after it is hidden.
     */
    private void hideMainSmallAd() {
        if (ivAdSmall == null || ivAdSmallClose == null) {
            return;
        }
        try {
            Glide.with(this).clear(ivAdSmall);
        } catch (Exception e) {
            MLog.e("devNewMAIN", "清理首页左侧推广图片失败：" + e.getMessage());
        }
        ivAdSmall.setVisibility(View.GONE);
        ivAdSmallClose.setVisibility(View.GONE);
    }

    public void hideWebFragment() {

    }

    @Override
    public void toLoginActivity() {
        LoginActivity.toActivity(this);
        ActivityStack.getInstance().finishActivity(LoginActivity.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    /**
     * Destroys the popup queue first, then empties the page list, drops pager references and
     * releases the EventBus registration, shake listener and Home key listener before
     * super.onDestroy.
     */
    @Override
    public void onDestroy() {
        popupCoordinator.destroy();
        fragments.clear();
        fragments = null;
        viewPager = null;
        viewPagerAdapter = null;
        Event.unregister(this);
        stopShakeListener();
        if (homeKeyListener != null) {
            homeKeyListener.stop();
            homeKeyListener = null;
        }
        super.onDestroy();
        MLog.e("devNewMAIN", "onDestroy");
    }

    /**
     * Marks the activity resumed and resumes the queue unless an ad slot 30 lookup is pending.
     */
    @Override
    public void onResume() {
        super.onResume();
        activityResumed = true;
        if (!ad30PriorityLoadPending) {
            popupCoordinator.onResume();
        }
        MLog.e("devNewMAIN", "onResume");
        // For logged-in users on channels other than the one excluded here, phone-state permission
        // is requested once; the flag is saved before asking, so a refusal is not asked again. On
        // success ReqCfg is re-initialised with its last argument true.
        if (UserManager.getInstance().isLogin()
                && !ReqCfg.ChannelName.equalsIgnoreCase("huawei")
                && !SharedPreUtil.getBoolean(BaseApplication.context(), "sphasreqreadphonestate", false)) {
            SharedPreUtil.put(BaseApplication.context(), "sphasreqreadphonestate", true);
            MyRxPermission.checkPermissionRequest(this, new RxPermissionsListener() {
                @Override
                public void success() {
                    ReqCfg.init(LocalApplication.getInstance().getChannel(), 3170,
                            "3.1.7.0", "com.almenia.android", "", true);
                }

                @Override
                public void refuse() {

                }

            }, "android.permission.READ_PHONE_STATE");
        }
        // Screenshot flags are on while this screen is resumed and turned off again in onPause.
        EventBus.getDefault().post(new Event.PreShot(true));
        ScreencapManager.getInstance().setShotOut(true);
        // Re-initialises ReqCfg if any of its channel, version or device type fields is blank or
        // zero.
        if (StringUtil.isBlank(ReqCfg.ChannelName) || StringUtil.isBlank(ReqCfg.VersionName) || ReqCfg.Version == 0 || ReqCfg.DeviceType == 0) {
            ReqCfg.init(LocalApplication.getInstance().getChannel(), 3170,
                    "3.1.7.0", "com.almenia.android", "", false);
        }
        try {
            // Resumes the Glide loads paused in onPause.
            Glide.with(this).resumeRequests();
        } catch (Exception e) {
            MLog.error("NewMainActivity", e);
        }
    }

    @Override
    public void onPause() {
        // Marks the activity not resumed and pauses the queue before super.onPause.
        activityResumed = false;
        popupCoordinator.onPause();
        super.onPause();
        EventBus.getDefault().post(new Event.PreShot(false));
        ScreencapManager.getInstance().setShotOut(false);
        try {
            Glide.with(this).pauseRequests();
        } catch (Exception e) {
            MLog.error("NewMainActivity", e);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MLog.e("devNewMAIN", "onNewIntent");
        // setIntent keeps getIntent in step with the latest launch; the controller is
        // re-initialised for the current user before the target product is applied.
        setIntent(intent);
        if (cloudProductSelectionController != null) {
            cloudProductSelectionController.initialize(UserManager.getInstance().getUserId());
        }
        handleTargetProduct(intent);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the adaptive workspace needs a new layout and a fresh inset pass after a size or
        // fold change.
        if (homeWorkspace != null) {
            homeWorkspace.requestLayout();
            ViewCompat.requestApplyInsets(homeWorkspace);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        MLog.e("devNewMAIN", "onRestart");
    }

    /**
     * Selects the product named by the "extra_target_cloud_product" extra and moves to the home
     * page. A missing extra returns quietly; a name that is not a CloudProduct constant, or a
     * selection the controller refuses, is logged and leaves the page unchanged. The home index is
     * 0 in Kpygn builds and 1 otherwise.
     */
    private void handleTargetProduct(Intent intent) {
        if (intent == null || cloudProductSelectionController == null) {
            return;
        }
        String targetProductName = intent.getStringExtra("extra_target_cloud_product");
        if (StringUtil.isBlank(targetProductName)) {
            return;
        }
        CloudProduct targetProduct;
        try {
            targetProduct = CloudProduct.valueOf(targetProductName);
        } catch (IllegalArgumentException e) {
            MLog.e("devNewMAIN", "未知的目标云手机产品：" + targetProductName);
            return;
        }
        long userId = UserManager.getInstance().getUserId();
        if (!cloudProductSelectionController.select(userId, targetProduct)) {
            MLog.e("devNewMAIN", "目标云手机产品选择被拒绝：product=" + targetProduct);
            return;
        }
        int homePageIndex = FlavorUtils.isKpygn() ? 0 : HOME_PAGE_INDEX;
        if (viewPager.getCurrentItem() != homePageIndex) {
            viewPager.setCurrentItem(homePageIndex);
        }
        MLog.d("devNewMAIN", "统一导航到云手机首页：product=" + targetProduct);
    }

    @Override
    public void showVersionDialog(AppInfo data) {

    }

    /**
     * Back needs two presses within waitTime. Example: a press at 10 000 ms shows the toast and
     * records it; a second at 11 500 ms is 1 500 ms later, under 2 000, so the activity finishes
     * and the application is killed; one at 12 500 ms would only show the toast again. touchTime
     * starts at 0, so the first press always shows the toast.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (KeyEvent.KEYCODE_BACK == keyCode)) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - touchTime) >= waitTime) {
                Toaster
                        .show(getResources().getString(R.string.exit_phone_one));
                touchTime = currentTime;
            } else {
                this.finish();
                LocalApplication.getInstance().kill();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Window for the double back press, in milliseconds.
     */
    private long waitTime = 2000;
    private long touchTime = 0;
    /**
     * One flag per page slot, handed to MyAdapter in initData and set by setModel; the two-entry
     * array is the one used in Kpyhw builds.
     */
    private boolean[] fragmentsUpdateFlag = {false, false, false};
    private boolean[] fragmentsUpdateFlagNortaren = {false, false};
    /**
     * Forwards keyboard visibility as Event.ChatYTran.
     */
    private OnKeyboardListener keyboardListener = new OnKeyboardListener() {
        @Override
        public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
            MLog.d("dev", "2222客服移动？" + isPopup);
            Event.post(new Event.ChatYTran(isPopup));
        }
    };
    private Handler handler = new Handler();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 1001 only logs whether the first permission was granted.
        if (requestCode == 1001) {
            MLog.e("onRequestPermissionsResult", "requestCode=>" + requestCode + "||" + grantResults.length);
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                MLog.e("onRequestPermissionsResult", "同意");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts on request 1024 only while this activity is on top of ActivityStack. On Android 11
        // and later, when all-files access is granted, the upload dialog opens for the device IDs
        // in BaseContranst; both IDs being 0 records a box upload statistic, otherwise a phone
        // upload.
        if (requestCode == 1024 && ActivityStack.getInstance().getTopActivity().getClass().getSimpleName().equals(NewMainActivity.class.getSimpleName())) {
            //判断是否有写入权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //安卓11及以上
                if (Environment.isExternalStorageManager()) {
                    //上传文件
                    UpLoadFileDialog upLoadFileDialog = new UpLoadFileDialog(this, BaseContranst.fileMobileDeviceID, BaseContranst.fileDeviceOrderID);
                    upLoadFileDialog.show(getSupportFragmentManager(), UpLoadFileDialog.class.getName());
                    if (BaseContranst.fileDeviceOrderID == 0 && BaseContranst.fileMobileDeviceID == 0) {
                        StatisticsManager.getInstance().toCollectUserData("Box_upload");
                    } else {
                        StatisticsManager.getInstance().toCollectUserData("Phone_use_upload");
                    }
                }
            }
        }
    }

    /**
     * Applies the mute setting by rebuilding channels through the system NotificationManager.
     */
    @Override
    public void setNotificationMusic(boolean isMute) {
        //修改消息通知声音
        NotificationManager systemService = (NotificationManager) LocalApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Every existing channel is deleted. The "upush_default" channel is then created when no
        // channel remains. Muted means no sound and no audio attributes.
        List<NotificationChannel> allChannels = systemService.getNotificationChannels();
        if (!Util.isCollectionEmpty(allChannels)) {
            for (NotificationChannel notificationChannel : allChannels) {
                systemService.deleteNotificationChannel(notificationChannel.getId());
            }
        }
        if (Util.isCollectionEmpty(systemService.getNotificationChannels())) {
            NotificationChannel mChannel = new NotificationChannel("upush_default", "消息通知", NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setSound(isMute ? null : Settings.System.DEFAULT_NOTIFICATION_URI
                    , !isMute ? Notification.AUDIO_ATTRIBUTES_DEFAULT : null);
            systemService.createNotificationChannel(mChannel);
        }
    }

    /**
     * Which bottom control the Tx layout shows.
     */
    public enum BottomNavigation {
        HIDDEN,
        DOTS,
        TABS;

        /**
         * Any non-zero device page mode hides both controls; mode 0 shows dots on the banner
         * device page and tabs otherwise.
         */
        public static BottomNavigation forPage(int devicePage, boolean taoxinDeviceBannerPage) {
            if (devicePage != 0) {
                return HIDDEN;
            }
            return taoxinDeviceBannerPage ? DOTS : TABS;
        }
    }

    /**
     * Records whether the banner is on the device page and recomputes the bottom bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainBannerDevicePage(Event.MainBannerDevicePage event) {
        bannerOnDevicePage = event.isDevicePage;
        updateBottomNavigation();
    }

}

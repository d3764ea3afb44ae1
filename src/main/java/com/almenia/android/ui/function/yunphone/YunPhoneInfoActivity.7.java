package com.almenia.android.ui.function.yunphone;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import com.bumptech.glide.Glide;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.rtc.MediaLogsInfo;
import com.evtedex.rtcagent.RtcAgentManager;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.gyf.immersionbar.u_2;
import com.lib.base.application.BaseApplication;
import com.lib.base.widget.DragMenuListener;
import com.lib.base.widget.SvgaLoadingView;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.adaptive.CloudVideoFoldObserver;
import com.almenia.android.ui.function.yunphone.adaptive.CloudVideoWindowLayout;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.android.widget.BannerImageFixXYAdapter;
import com.almenia.android.widget.CustomTextView;
import com.almenia.android.widget.DragImageView;
import com.almenia.android.widget.LandSpaceChangedView;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.resp.NoviceGuideBean;
import com.almenia.data.model.UserManager;
import com.youth.banner.Banner;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import h4.s_2;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Screen for one cloud phone session. It hosts the video canvas and an orientation-specific
 * control overlay inflated into flControl, and it carries out the presenter's requests on the UI
 * thread.
 */
public class YunPhoneInfoActivity extends LocalMVPActivity<YunPhoneInfoActivityContract.Presenter, YunPhoneInfoActivityContract.View> implements YunPhoneInfoActivityContract.View, View.OnClickListener, View.OnTouchListener {
    private ImageView ivIntroBlur;
    private MagicIndicator magicIndicatorQ;
    private MagicIndicator magicIndicatorResolution;
    private SvgaLoadingView mSvgaLoadingView;
    private View viewBlack;
    private ImageView ivAdaptiveStretchState;
    private TextView tvControlRTT;
    private TextView tvControlLostPacket;
    private TextView tvControlLostPli;
    private View viewControl;
    private FrameLayout flControl;
    private View viewControlNetInfo;
    private LandSpaceChangedView viewLandChanged;
    private FrameLayout flRoot;
    private FrameLayout mVgPlay;
    private FrameLayout mVideoCanvas;
    private CloudVideoFoldObserver videoFoldObserver;
    private LinearLayout llVirtualPlayLayout;
    private Banner<NoviceGuideBean, BannerImageFixXYAdapter<NoviceGuideBean>> bannerIntro;
    private TextView tvIntro;
    private boolean isNeedShowIntro = false;
    private boolean isFirst = true;
    private int introStep = 0;
    private View flFunctionContainerMain;
    private View flFunctionContainer;
    private TextView tvMidMoreWifi;
    /**
     * 刷新//重连
     */
    private TextView tvRefresh;
    /**
     * 剪切板
     */
    private TextView tvClipboard;
    /**
     * 开关声音
     */
    private TextView tvMute;
    /**
     * 画中画
     */
    private View flPip;
    /**
     * 模式切换
     */
    private View flModeContainer;
    /**
     * 镜像同步
     */
    private View flScreenShare;
    /**
     * 锁屏
     */
    private View flScreenLock;
    /**
     * 智能助手
     */
    private View flIntelligentBody;
    /**
     * 切换线路
     */
    private CustomTextView ctvChangeLine;
    /**
     * 画质设置
     */
    private TextView tvQualitySet;
    /**
     * 快捷转换
     */
    private FrameLayout flFastSwitching;
    /**
     * 其他设置
     */
    private View flOtherSet;
    /**
     * 退出
     */
    private View flExit;
    private DragImageView ivOpenCloseWifi;
    private Group groupResolution;
    private View viewResolution2K;
    private ImageView ivResolution2KState;
    private ImageView ivPadState;
    private TextView tvInfoSystemCurrent;
    private View viewInfoDeviceSystem;
    private View flUploadApp;
    private ImageView ivBottomBack;
    private ImageView ivBottomHomeScreen;
    private ImageView ivBottomMenu;
    private ImageView ivVirtualKey;
    private ImageView ivVirtualKeyStatus;
    private View flBottom;
    private TextView tvBottomBack;
    private TextView tvBottomHomeScreen;
    private TextView tvBottomMenu;
    private TextView tvVirtualKey;

    /**
     * All views used here are assigned in initView, which must run first.
     */
    @Override
    public void initListener() {

        /// 画中画
        viewControl.findViewById(R.id.fl_activity_yun_phone_info_picture_in_picture).setOnClickListener(this);
        /// 镜像同步
        viewControl.findViewById(R.id.fl_activity_yun_phone_info_screen_share).setOnClickListener(this);

        // 首次布局完成后只刷新一次视频窗口布局
        flRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    // onGlobalLayout fires on every layout pass, so the listener removes itself
                    // first and the video window layout is refreshed only once, after the first
                    // layout.
                    flRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    refreshVideoWindowLayout();
                } catch (Exception e) {
                }
            }
        });

        /// 介绍滑到最后一行需要更换名称
        bannerIntro.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                introStep = position;
                // getRealCount counts only real pages, without loop copies. With 3 pages, position
                // 2 shows the exit text and earlier positions show the next-step text.
                tvIntro.setText(position == bannerIntro.getRealCount() - 1 ? "退出简介" : "下一步");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ivIntroBlur.setOnClickListener(this);
        tvIntro.setOnClickListener(this);

        /// 取消外层触摸取消
        flFunctionContainer.setOnClickListener(this);
        /// 选择文件
        flUploadApp.setOnClickListener(this);
        /// 2K
        ivResolution2KState.setOnClickListener(this);
        /// 自适应拉伸
        ivAdaptiveStretchState.setOnClickListener(this);

        /// Pad模式
        ivPadState.setOnClickListener(this);
        viewInfoDeviceSystem.setOnClickListener(this);

        /// 开启or关闭功能
        ivOpenCloseWifi.setDragListener(new DragMenuListener() {
            @Override
            public void clickMenu() {
                // The drag listener also reports clickMenu. The function switch is only triggered
                // when the icon was not being dragged.
                if (!ivOpenCloseWifi.isDrag()) {
                    MLog.d("wyc", "触发点击");
                    mPresenter.toSwitchFunction(0);
                }
            }

            @Override
            public void toCustomer() {
                mPresenter.toGetService();
            }
        });
        /// 底部功能
        flFunctionContainerMain.setOnClickListener(this);
        /// 刷新/重连
        tvRefresh.setOnClickListener(this);
        /// 剪切板
        tvClipboard.setOnClickListener(this);
        /// 开关声音
        tvMute.setOnClickListener(this);
        /// 画中画入口
        if (flPip != null) {
            flPip.setOnClickListener(this);
            refreshPipEntry();
        }
        /// 镜像同步入口
        if (flScreenShare != null) {
            refreshScreenShareEntry();
        }
        /// 锁屏
        flScreenLock.setOnClickListener(this);
        /// 智能助手
        flIntelligentBody.setOnClickListener(this);
        /// 切换线路
        if (ctvChangeLine != null) {
            ctvChangeLine.setOnClickListener(this);
        }

        /// 画质设置
        tvQualitySet.setOnClickListener(this);
        /// 快捷转换
        flFastSwitching.setOnClickListener(this);
        /// 其他设置
        flOtherSet.setOnClickListener(this);
        /// 退出
        flExit.setOnClickListener(this);
        /// 返回
        ivBottomBack.setOnClickListener(this);
        /// 主屏幕
        ivBottomHomeScreen.setOnClickListener(this);
        /// 菜单
        ivBottomMenu.setOnClickListener(this);
        /// 键盘
        ivVirtualKey.setOnClickListener(this);

        ivVirtualKeyStatus.setOnClickListener(this);

        /// 返回
        tvBottomBack.setOnClickListener(this);
        /// 主屏幕
        tvBottomHomeScreen.setOnClickListener(this);
        /// 菜单
        tvBottomMenu.setOnClickListener(this);
        /// 键盘
        tvVirtualKey.setOnClickListener(this);

        flBottom.setOnClickListener(this);
        /// 横屏回调控制屏幕的大小
        viewLandChanged.setCallback(new LandSpaceChangedView.ViewMeasureCallback() {
            @Override
            public void onLandspaceChanged() {
                if (mPresenter != null) {
                    mPresenter.onLandscapeChanged();
                }
            }
        });
    }

    @Override
    public void initView() {
        // The block inflates the control layout and runs only on the first call. Everything after
        // it looks views up again inside viewControl on every call, so viewControl must already
        // exist.
        if (isFirst) {
            initHeight();
            u_2.y2(getWindow());
            isFirst = false;
            ///是否是第一次判断
            boolean isFirst = !SharedPreUtil.getBoolean(BaseApplication.context(), "sp_show_intro" + UserManager.getInstance().getUserId(), false);
            if (isFirst) {
                this.isNeedShowIntro = true;
            } else {
                this.isNeedShowIntro = false;
            }

            viewBlack = findViewById(R.id.view_black);

            mSvgaLoadingView = findViewById(R.id.svga_loading_view);

            flControl = findViewById(R.id.fl_control);

            viewLandChanged = findViewById(R.id.view_land_changed);

            flRoot = findViewById(R.id.fl_root);

            llVirtualPlayLayout = findViewById(R.id.ll_activity_yun_phone_info_play_layout);

            mVgPlay = findViewById(R.id.vg_play);

            mVideoCanvas = findViewById(R.id.video_canvas);
            initVideoDisplaySideInsets();

            initVideoWindowSizeListener();

            // The fold observer is created once and watches the video window. It reports changes
            // to onVideoFoldChanged.
            if (videoFoldObserver == null) { // 初始化可折叠屏幕观察者
                videoFoldObserver = new CloudVideoFoldObserver(this, findViewById(R.id.video_window), this::onVideoFoldChanged);
            }

            // The requested orientation comes from the presenter. The layout choice below still
            // reads the configuration as it is at this moment.
            setMyRequestedOrientation(mPresenter.isCloudVideoLandscape()?ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            initVirtualKey();

            /// 添加对应view
            int orientation = getResources().getConfiguration().orientation;

            // Only landscape and portrait inflate a control layout. For any other orientation
            // value viewControl stays unset, and every viewControl lookup below depends on it.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ///切入横屏解析度;
                AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);
                MLog.d("yuninfo", "初始化切换成横屏");
                /// 切换
                viewControl = LayoutInflater.from(YunPhoneInfoActivity.this)
                        .inflate(R.layout.activity_yun_phone_info_control_land, null);
                //这里重新加载新的布局
                flControl.addView(viewControl);

            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                ///切入竖屏解析度;
                AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
                MLog.d("yuninfo", "初始化切换成竖屏");
                viewControl = LayoutInflater.from(YunPhoneInfoActivity.this)
                        .inflate(R.layout.activity_yun_phone_info_control, null);
                flControl.addView(viewControl);

            }
            // The virtual key bar is shown only when starting in landscape.
            showVirtualKey(orientation == Configuration.ORIENTATION_LANDSCAPE);
        }


        bannerIntro = viewControl.findViewById(R.id.banner_activity_yun_phone_info_intro);
        tvIntro = viewControl.findViewById(R.id.tv_intro);
        ivIntroBlur = viewControl.findViewById(R.id.iv_intro_blur);
        viewControlNetInfo = viewControl.findViewById(R.id.view_yun_phone_control_net_info);
        tvControlRTT = viewControl.findViewById(R.id.tv_yun_phone_control_rtt);
        tvControlLostPacket = viewControl.findViewById(R.id.tv_yun_phone_control_lost_pack);
        tvControlLostPli = viewControl.findViewById(R.id.tv_yun_phone_control_pil);

        // The network info overlay is hidden unless it was turned on earlier.
        boolean isShow = SharedPreUtil.getBoolean(BaseApplication.context(), "sp_is_show_float_net_info", false);
        setViewControlNetInfo(isShow);

        bannerIntro.setAdapter(new BannerImageFixXYAdapter<NoviceGuideBean>(new ArrayList<>()) {
            @Override
            public void onBindView(BannerImageHolder holder, NoviceGuideBean data, int position, int size) {
                if (data != null) {
                    try {
                        switch (data.type) {
                            case 0: ///本地
                                Glide.with(holder.itemView)
                                        .load(data.res)
                                        .transform(new s_2())
                                        .into(holder.imageView);
                                break;
                            case 1: ///网络
                                // Network images are loaded from GuideImageUrl. Local images use
                                // the drawable id in res.
                                Glide.with(holder.itemView).load(data.GuideImageUrl.replace("https", "http")).into(holder.imageView);
                                break;
                        }
                    } catch (Exception e) {
                        MLog.error("YunPhoneInfoActivity", e);
                    }
                }
            }
        });

        flFunctionContainer = viewControl.findViewById(R.id.fl_activity_yun_phone_info_float_container);
        flFunctionContainerMain = viewControl.findViewById(R.id.fl_activity_yun_phone_info_float_container_main);
        ivOpenCloseWifi = viewControl.findViewById(R.id.iv_activity_yun_phone_info_open_close_wifi);
        tvMidMoreWifi = viewControl.findViewById(R.id.tv_activity_yun_phone_info_more_mid_wifi);
        /// 刷新重连
        tvRefresh = viewControl.findViewById(R.id.fl_activity_yun_phone_info_refresh);
        /// 剪切板
        tvClipboard = viewControl.findViewById(R.id.fl_activity_yun_phone_info_clipboard);
        /// 静音
        tvMute = viewControl.findViewById(R.id.fl_activity_yun_phone_info_mute);
        /// 画中画模式
        flPip = viewControl.findViewById(R.id.fl_activity_yun_phone_info_picture_in_picture);
        /// 模式切换
        flModeContainer = viewControl.findViewById(R.id.fl_activity_yun_phone_info_mode_container);
        /// 镜像同步
        flScreenShare = viewControl.findViewById(R.id.fl_activity_yun_phone_info_screen_share);
        /// 锁屏
        flScreenLock = viewControl.findViewById(R.id.fl_activity_yun_phone_info_screen_lock);
        flIntelligentBody = viewControl.findViewById(R.id.fl_activity_yun_phone_info_intelligent_body);
        ctvChangeLine = viewControl.findViewById(R.id.ctv_activity_yun_phone_info_change_line);

        tvQualitySet = viewControl.findViewById(R.id.fl_activity_yun_phone_info_quality_set);
        // These views are looked up from the whole window rather than from viewControl. They
        // resolve whether they sit in the activity layout or in the inflated control.
        magicIndicatorQ = findViewById(R.id.magic_indicator_quality_set);
        magicIndicatorResolution = findViewById(R.id.magic_indicator_resolution);

        viewResolution2K = findViewById(R.id.fl_info_resolution_2k);
        ivResolution2KState = findViewById(R.id.iv_info_resolution_2k_state);
        ivAdaptiveStretchState = findViewById(R.id.iv_info_adaptive_stretch_state);
        ivPadState = findViewById(R.id.iv_info_pad_state);
        groupResolution = findViewById(R.id.group_resolution);
        tvInfoSystemCurrent = findViewById(R.id.tv_info_system_current);
        viewInfoDeviceSystem = findViewById(R.id.fl_info_system);
        flUploadApp = findViewById(R.id.fl_info_upload_app);
        /// 快捷转换
        flFastSwitching = viewControl.findViewById(R.id.fl_activity_yun_phone_info_fast_switching);
        /// 其他设置
        flOtherSet = viewControl.findViewById(R.id.fl_activity_yun_phone_info_other_set);
        /// 退出
        flExit = viewControl.findViewById(R.id.fl_activity_yun_phone_info_exit);

        ivBottomBack = viewControl.findViewById(R.id.fl_activity_yun_phone_info_bottom_back);
        ivBottomHomeScreen = viewControl.findViewById(R.id.fl_activity_yun_phone_info_bottom_home_screen);
        ivBottomMenu = viewControl.findViewById(R.id.fl_activity_yun_phone_info_bottom_menu);
        ivVirtualKey = viewControl.findViewById(R.id.fl_activity_yun_phone_info_bottom_virtual_key);
        ivVirtualKeyStatus = viewControl.findViewById(R.id.fl_activity_yun_phone_info_bottom_virtual_key_status);
        flBottom = viewControl.findViewById(R.id.fl_activity_yun_phone_info_bottom);

        tvBottomBack = viewControl.findViewById(R.id.tv_activity_yun_phone_info_bottom_back);

        tvBottomHomeScreen = viewControl.findViewById(R.id.tv_activity_yun_phone_info_bottom_home_screen);
        tvBottomMenu = viewControl.findViewById(R.id.tv_activity_yun_phone_info_bottom_menu);
        tvVirtualKey = viewControl.findViewById(R.id.tv_activity_yun_phone_info_bottom_virtual_key);

        // The function container starts hidden every time the views are bound.
        flFunctionContainer.setVisibility(View.GONE);
        int orientation = getResources().getConfiguration().orientation;
        // The intro banner appears only for a first-time user, outside the Nortaren flavor, and in
        // portrait. Otherwise the normal floating icon state is restored.
        if (isNeedShowIntro && !FlavorUtils.isNortaren() && orientation != Configuration.ORIENTATION_LANDSCAPE) {
            bannerIntro.setVisibility(View.VISIBLE);
            List<NoviceGuideBean> items1 = PreManager.getInstance().getNoviceGuidanceList2();
            List<NoviceGuideBean> items2 = new ArrayList<>();
            for (NoviceGuideBean bean : items1) {
                // Only entries with DisplayMode equal to 2 are kept. All other guide entries are
                // dropped.
                if (bean.DisplayMode == 2) {
                    items2.add(bean);
                }
            }
            List<NoviceGuideBean> items = new ArrayList<>();
            // Without server guide entries, local images are used: three pages, or two when the
            // channel name equals "huawei" (case ignored), which skips the second image.
            if (Util.isCollectionEmpty(items2)) {
                NoviceGuideBean bean0 = new NoviceGuideBean();
                bean0.res = R.drawable.icon_intro0;
                bean0.type = 0;
                bean0.IsSkipGuide = 1;

                items.add(bean0);
                if (!ReqCfg.ChannelName.equalsIgnoreCase("huawei")) {
                    NoviceGuideBean bean1 = new NoviceGuideBean();
                    bean1.res = R.drawable.icon_intro1;
                    bean1.type = 0;
                    bean1.IsSkipGuide = 1;
                    items.add(bean1);
                }
                NoviceGuideBean bean2 = new NoviceGuideBean();
                bean2.res = R.drawable.icon_intro2;
                bean2.type = 0;
                bean2.IsSkipGuide = 1;

                items.add(bean2);
                bannerIntro.setDatas(items);
            } else {
                for (NoviceGuideBean bean : items2) {
                    // type 1 sends the bean down the network-image branch of onBindView, and type
                    // 0 down the local-resource branch. This loop changes the beans returned by
                    // PreManager in place.
                    bean.type = 1;
                    items.add(bean);
                }
                bannerIntro.setDatas(items);
            }
            MLog.e("info_intro", JsonUtil.toJson(items));
            // With a single page, the first page is already the last one. The button text is set
            // here instead of waiting for a page change.
            if (items.size() == 1) {
                tvIntro.setText("退出简介");
            }
            ivIntroBlur.setVisibility(View.VISIBLE);
            tvIntro.setVisibility(View.VISIBLE);
            // The floating function icon stays hidden while the intro is on screen.
            ivOpenCloseWifi.setVisibility(View.GONE);
        } else {
            flUploadApp.setVisibility(View.VISIBLE);
            bannerIntro.setVisibility(View.GONE);
            ivIntroBlur.setVisibility(View.GONE);
            tvIntro.setVisibility(View.GONE);
            // The floating icon is visible unless the user turned it off, since the stored value
            // defaults to true.
            boolean stateWifi = SharedPreUtil.getBoolean(BaseApplication.context(), "sp_is_show_float_icon", true);
            ivOpenCloseWifi.setVisibility(stateWifi ? View.VISIBLE : View.GONE);
        }
        try {
            // A failure in setHWUI is logged only, so the line label and quality text below are
            // still initialized.
            setHWUI(mPresenter.isHw());
        } catch (Exception e) {
            MLog.error("YunPhoneInfoActivity", e);
        }

        if (ctvChangeLine != null) {
            // The line label shows the last line selected in RtcAgentManager, and only when the
            // layout has the label.
            ctvChangeLine.setText("线路：" + RtcAgentManager.getInstance().getLastSelect());
        }

        /// 初始化品质设置
        mPresenter.initQText();
    }

    @Override
    public boolean isExpandedVideoWindow() {
        CloudVideoWindowLayout videoWindowLayout = (CloudVideoWindowLayout) findViewById(R.id.video_window);
        if (videoWindowLayout != null) {
            return videoWindowLayout.isExpandedWindow();
        }
        // When the video window view is absent, a smallest screen width of 600dp or more counts as
        // an expanded window.
        return getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    @Override
    public boolean isLandscape() {
        // 2 is the value of Configuration.ORIENTATION_LANDSCAPE.
        return getScreenOrientation() == 2;
    }

    @Override
    public void killBackup(long DeviceOrderID) {
        // This may be called off the UI thread. The state event is posted before finish so
        // receivers get it while the activity closes.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MLog.d("wycexit", "killBackup");
                // The four kill methods differ only in the log tag and the state code posted with
                // the order id.
                Event.post(new Event.toChangeDeviceState(DeviceOrderID, 10));
                finish();
            }
        });
    }

    @Override
    public void killReset(long DeviceOrderID) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MLog.d("wycexit", "killreset");
                Event.post(new Event.toChangeDeviceState(DeviceOrderID, 9));
                finish();
            }
        });
    }

    @Override
    public void killRestart(long DeviceOrderID) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MLog.d("wycexit", "killreduction");
                Event.post(new Event.toChangeDeviceState(DeviceOrderID, 3));
                finish();
            }
        });
    }

    @Override
    public void killreduction(long DeviceOrderID) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MLog.d("wycexit", "killreduction");
                Event.post(new Event.toChangeDeviceState(DeviceOrderID, 11));
                finish();
            }
        });
    }

    @Override
    public void mediaLogs(MediaLogsInfo mediaLogsInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the fps number is written here, without a unit suffix.
                setControlText(tvControlLostPli, mediaLogsInfo.fps);
            }
        });
    }

    @Override
    public void mediaLogs1(MediaLogsInfo mediaLogsInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An exception in any setter skips the remaining fields of this update.
                try {
                    setControlText(tvControlRTT, mediaLogsInfo.RTT + "\tms");
                    setControlText(tvControlLostPacket, mediaLogsInfo.Loss + "\t%");
                    setControlText(tvControlLostPli, mediaLogsInfo.fps + "\tfps");
                } catch (Exception e) {

                }
            }
        });
    }
}

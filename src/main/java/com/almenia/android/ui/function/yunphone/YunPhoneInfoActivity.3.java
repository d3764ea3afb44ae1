package com.almenia.android.ui.function.yunphone;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.log.MLog;
import com.lib.base.widget.SvgaLoadingView;
import com.almenia.android.LocalApplication;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.floatwindow.FloatWindowManager;
import com.almenia.android.ui.function.floatwindow.PipMsgConnectionHolder;
import com.almenia.android.ui.function.sharejoin.ShareJoinWaitDlg;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.router.AppServices;
import com.almenia.data.router.PipService;

/**
* 云机视频页[YunPhoneInfoActivity]
 */
public class YunPhoneInfoActivity extends LocalMVPActivity<YunPhoneInfoActivityContract.Presenter,YunPhoneInfoActivityContract.View> implements YunPhoneInfoActivityContract.View, View.OnClickListener, View.OnTouchListener{

    private FrameLayout flControl;

    private FrameLayout flRoot;

    /** 规格/分辨率控件组 */
    private Group groupResolution;

    private boolean hasVideoDisplaySideRegion;

    //虚拟键
    private LinearLayout llVirtualKey;

    private LinearLayout llVirtualKeyLand;

    // 点击画中画入口后待在 onStop 中启动小窗
    private boolean mPendingPipLaunch;

    private SvgaLoadingView mSvgaLoadingView;

    // 分享入群等待弹窗
    private ShareJoinWaitDlg shareJoinWaitDlg;

    private View viewControl;

    private  int[] activityWh = new int[]{0,0};

    // 视频根视图原始边距
    private final Rect videoRootOriginalMargins = new Rect();

    //返回按钮时间
    private long mClickBackTime;

    /**
     * 页面退到后台时，若点击过画中画入口则转为小窗并关闭本页
     */
    private void checkShouldStartPip() {
        // The flag is cleared before any other check, so one tap on the picture-in-picture entry
        // gives at most one attempt, even if a later check returns early.
        if (!consumePendingPipLaunch()) {
            MLog.d("PipRtcTrace", "云机页onStop不启动小窗，原因=未点击画中画入口");
            return;
        }
        if (isFinishing() || mPresenter == null) {
            return;
        }
        PipService service = AppServices.findPipService();
        if (service == null || !service.isEnabled()) {
            return;
        }
        if (!shouldStartPip()) {
            return;
        }
        MobileDevice device = mPresenter.toGetCurrentInfo();
        int[] landscapeStreamWh = mPresenter.getLandscapeStreamWh();
        int[] pipMediaWh = mPresenter.getPipMediaWh();
        if (device == null || landscapeStreamWh == null || landscapeStreamWh[0] <= 0 || landscapeStreamWh[1] <= 0) {
            return;
        }
        MLog.d("PipRtcTrace", "云机页开始转小窗（互斥），订单=" + device.DeviceOrderID
                + "，显示宽高=" + landscapeStreamWh[0] + "x" + landscapeStreamWh[1]
                + "，媒体宽高=" + pipMediaWh[0] + "x" + pipMediaWh[1]
                + "，任务=" + getTaskId());
        // The message connection is held before media is released, so the small window can take
        // over the session. If the hold fails, the page stays in the background with its media
        // untouched.
        if (!PipMsgConnectionHolder.getInstance().hold(mPresenter.getMessageUrl(), mPresenter.isMessageSessionReady())) {
            MLog.e("PipRtcTrace", "小窗消息连接占位失败，页面保持后台，订单=" + device.DeviceOrderID);
            return;
        }
        boolean isNotShareJoin = !mPresenter.isShareJoinState();
        // Share-join state is read before media is released, and is then passed to the small
        // window.
        mPresenter.releaseMediaForPip();
        if (FloatWindowManager.start(this, device.DeviceOrderID, landscapeStreamWh[0], landscapeStreamWh[1],
                pipMediaWh[0], pipMediaWh[1], getTaskId(), mPresenter.getPiPDeviceName(),
                getIntent().getExtras(), mPresenter.getMessageUrl(), isNotShareJoin)) {
            MLog.d("PipRtcTrace", "云机页已请求启动小窗并关闭本页，订单=" + device.DeviceOrderID);
            finish();
        } else {
            // The small window was not started, so the held message connection is released here so
            // that it is not left held by a window that never opened.
            PipMsgConnectionHolder.getInstance().release(mPresenter.getMessageUrl());
            MLog.d("PipRtcTrace", "小窗启动未受理，页面保持原退后台行为，订单=" + device.DeviceOrderID);
        }
    }

    /**
     * 读取并清除待启动小窗标记
     */
    private boolean consumePendingPipLaunch() {
        // Read and clear in one step, so a later onStop cannot reuse an old tap.
        boolean pending = mPendingPipLaunch;
        mPendingPipLaunch = false;
        return pending;
    }

    /**
     * 到期弹窗相关
     */
    private View createToastView(String message, String buttonText, View.OnClickListener listener) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_yun_phone_renew, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        lp.topMargin = ScreenUtil.dip2px(this, 40f);
        // 设置左右边距
        lp.leftMargin = ScreenUtil.dip2px(this, 20f);
        lp.rightMargin = ScreenUtil.dip2px(this, 20f);

        TextView tvTitle = view.findViewById(R.id.tv_yun_phone_renew_title);
        TextView btnToast = view.findViewById(R.id.tv_yun_phone_renew_btn);

        tvTitle.setText(message);
        btnToast.setText(buttonText);

        view.findViewById(R.id.iv_yun_phone_renew_close).setOnClickListener(v -> {
            removeToastView(false);
        });
        view.findViewById(R.id.tv_yun_phone_renew_btn).setOnClickListener(listener);

        flControl.addView(view, lp);
        return view;
    }

    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values to the nearest pixel. For example, 5 dp at density
        // 2.75 is 13.75, which gives 14 rather than 13.
        return (int) (dp * density + 0.5f);

    }

    private void eixt() {
        long nowTime = System.currentTimeMillis();
        // Back has to be pressed twice within 3000 ms to exit. mClickBackTime starts at 0, so the
        // first press always shows the hint. A second press 2500 ms later exits. One 3500 ms later
        // shows the hint again and restarts the window.
        if (nowTime - mClickBackTime > 3000){
            mClickBackTime = nowTime;
            showToast(getString(R.string.exit_yun_phone_hide));
            return;
        }
        if (mSvgaLoadingView.isLoadingShowing()) {
            mPresenter.collectData("software_WaitConnect_Disonnect");
        }
        MLog.d("wycexit","退出程序");
        finish();

    }

    /**
     * 格式化到期剩余时间
     * @param remainingSeconds 剩余秒数
     */
    private String formatExpiringRemaining(long remainingSeconds) {
        // Minutes and seconds are dropped. For example, 90061 s gives 1 day, 1 hour, shown as
        // "1天1小时". Anything under 3600 s, including zero or negative input, gives "不足1小时".
        long days = remainingSeconds / (24 * 60 * 60);
        long hours = (remainingSeconds % (24 * 60 * 60)) / 3600;

        if (days > 0) {
            return days + "天" + hours + "小时";
        } else if (hours > 0) {
            return hours + "小时";
        } else {
            return "不足1小时";
        }
    }

    private int getControllerDeviceId() {
        int[] deviceIds = InputDevice.getDeviceIds();
        for (int deviceId : deviceIds) {
            InputDevice device = InputDevice.getDevice(deviceId);
            // Sources is a bit mask, so a device that is both a keyboard and a gamepad still
            // matches. The first match wins, and -1 means no gamepad was found.
            if ((device.getSources() & InputDevice.SOURCE_GAMEPAD) != 0) {
                return deviceId;
            }
        }
        return -1;
    }

    private int getScreenOrientation() {
        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        return mConfiguration.orientation;
    }

    private Rect getTargetContentBounds() {
        // A fullscreen window that is not expanded uses the whole window or real display size,
        // including the system bars. Otherwise the root view is measured, which is 0x0 before the
        // first layout.
        if (isVideoWindowFullscreen() && !isExpandedVideoWindow()) {
            if (Build.VERSION.SDK_INT >= 30) {
                return getWindowManager().getCurrentWindowMetrics().getBounds();
            }
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getRealMetrics(outMetrics);
            return new Rect(0, 0, outMetrics.widthPixels, outMetrics.heightPixels);
        }
        View contentView = flRoot == null ? findViewById(android.R.id.content) : flRoot;
        return new Rect(0, 0, contentView.getWidth(), contentView.getHeight());
    }

    private int getVirtualKeyHeight(){
        if (llVirtualKey != null && llVirtualKey.getHeight() > 0){
            return llVirtualKey.getHeight();
        }else {
            // Before the bar has been laid out, its height is 0. The fallback is the same 32 dp
            // set in initVirtualKey.
            return ScreenUtil.dip2px(this, 32);
        }
    }

    private int getVirtualKeyWidth(){
        if (llVirtualKeyLand != null && llVirtualKeyLand.getWidth() > 0){
            MLog.error("wyc分辨率","1_1");
            return llVirtualKeyLand.getWidth();
        }else {
            // This uses the same 32 dp fallback as the portrait bar, here applied to the landscape
            // bar's width.
            return ScreenUtil.dip2px(this, 32);
        }
    }

    private void handleDeleteEvent() {
        MLog.d("wyc输入法", "handleDeleteEvent:删除 ");
        mPresenter.setInputDel();
    }

    private void handleInputText(String text) {
        MLog.d("wyc输入法", "handleInputText: " + text);
        mPresenter.setInputText(text);
    }

    private void handleInputTextCompleted(String text) {
        MLog.d("wyc输入法", "handleInputTextCompleted: " + text);
    }

    /**
     * 观众身份（分享入群且非主控）时隐藏画质与分辨率相关控件
     */
    private void hideAudienceQualityIndicators() {
        // This only applies to the audience role. Each view lookup below may return null and is
        // skipped if so.
        if (!isAudienceShareState() || viewControl == null) {
            return;
        }
        // 隐藏品质设置下方线 + MagicIndicator
        View lineQualitySet = viewControl.findViewById(R.id.line_quality_set);
        View miQualitySet = viewControl.findViewById(R.id.magic_indicator_quality_set);
        if (lineQualitySet != null) lineQualitySet.setVisibility(View.GONE);
        if (miQualitySet != null) miQualitySet.setVisibility(View.GONE);
        // 分辨率组 + 下方线 + TextView + MagicIndicator
        if (groupResolution != null) {
            groupResolution.setVisibility(View.GONE);
        }
        View lineResolution = viewControl.findViewById(R.id.line_resolution);
        if (lineResolution != null) lineResolution.setVisibility(View.GONE);
        View tvResolution = viewControl.findViewById(R.id.tv_activity_yun_phone_info_resolution);
        if (tvResolution != null) tvResolution.setVisibility(View.GONE);
        View miResolution = viewControl.findViewById(R.id.magic_indicator_resolution);
        if (miResolution != null) miResolution.setVisibility(View.GONE);
    }

    /**
     * 首次布局完成后刷新视频窗口布局
     */
    private void initHeight() {
        View contentView = findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so the refresh runs only once, on the first global
                // layout.
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                refreshVideoWindowLayout();
            }
        });
    }

    /**
     * 华为/荣耀机型：根据窗口安全区调整视频根视图左右边距
     */
    private void initVideoDisplaySideInsets() {
        if (Build.VERSION.SDK_INT >= 29) {
            String manufacturer = Build.MANUFACTURER;
            if ("HUAWEI".equalsIgnoreCase(manufacturer) || "HONOR".equalsIgnoreCase(manufacturer)) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) flRoot.getLayoutParams();
                // The margins are saved before any inset listener runs, so that later adjustments
                // start from the layout's own values.
                videoRootOriginalMargins.set(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin);
                flRoot.setOnApplyWindowInsetsListener((v, insets) -> {
                    readVideoDisplaySideInsets(insets);
                    applyVideoDisplaySideMargins();
                    // Passing the insets on to the view's default handling keeps its normal inset
                    // behaviour after the margins are adjusted.
                    return v.onApplyWindowInsets(insets);
                });
                findViewById(android.R.id.content).addOnLayoutChangeListener(
                        (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> applyVideoDisplaySideMargins());
                flRoot.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                    // When a side region is known but the margins could not be applied, a full
                    // layout refresh is done instead.
                    if (hasVideoDisplaySideRegion && !applyVideoDisplaySideMargins()) {
                        refreshVideoWindowLayout();
                    }
                });
                // Insets that are already attached are applied at once. The value is null until
                // the view is attached, and requestApplyInsets then triggers a dispatch to the
                // listener above.
                WindowInsets rootWindowInsets = flRoot.getRootWindowInsets();
                if (rootWindowInsets != null) {
                    readVideoDisplaySideInsets(rootWindowInsets);
                    applyVideoDisplaySideMargins();
                }
                flRoot.requestApplyInsets();
            }
        }
    }

    /**
     * 窗口尺寸变化时刷新视频窗口布局
     */
    private void initVideoWindowSizeListener() {
        updateVideoScreenConfiguration(getResources().getConfiguration().smallestScreenWidthDp);
        View.OnLayoutChangeListener layoutListener =
                (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> refreshVideoWindowLayout();
        // The same listener is registered on three views, so one layout pass can refresh several
        // times. refreshVideoWindowLayout must tolerate repeated calls.
        flRoot.addOnLayoutChangeListener(layoutListener);
        findViewById(android.R.id.content).addOnLayoutChangeListener(layoutListener);
        getWindow().getDecorView().addOnLayoutChangeListener(layoutListener);
    }

    /**
     * 初始化竖屏/横屏虚拟键
     */
    private void initVirtualKey() {
        llVirtualKey = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.view_activitu_yun_phone_info_bottom_portrait, null);
        // Both bars use the same view ids and route clicks and touches to this activity, so
        // handlers cannot tell portrait keys from landscape keys by id.
        llVirtualKey.findViewById(R.id.iv_show_function).setOnClickListener(this);
        llVirtualKey.findViewById(R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_back).setOnClickListener(this);
        llVirtualKey.findViewById(R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_home).setOnClickListener(this);
        llVirtualKey.findViewById(R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_menu).setOnClickListener(this);
        llVirtualKey.findViewById(R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_back).setOnTouchListener(this);
        llVirtualKey.findViewById(R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_home).setOnTouchListener(this);
        llVirtualKey.findViewById(R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_menu).setOnTouchListener(this);
        // The portrait bar has a fixed height of 32 dp. The landscape bar below has a fixed width
        // of 32 dp.
        llVirtualKey.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(this, 32f)));

        llVirtualKeyLand = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.view_activitu_yun_phone_info_bottom_landscape, null);
        llVirtualKeyLand.findViewById(R.id.iv_show_function).setOnClickListener(this);
        llVirtualKeyLand.findViewById(R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_back).setOnClickListener(this);
        llVirtualKeyLand.findViewById(R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_home).setOnClickListener(this);
        llVirtualKeyLand.findViewById(R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_menu).setOnClickListener(this);
        llVirtualKeyLand.findViewById(R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_back).setOnTouchListener(this);
        llVirtualKeyLand.findViewById(R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_home).setOnTouchListener(this);
        llVirtualKeyLand.findViewById(R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_menu).setOnTouchListener(this);
        llVirtualKeyLand.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dip2px(this, 32f), ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 云机信息
     */
    private void initYunPhoneData() {
        try {
            MobileDevice mobileDevice = getIntent().getParcelableExtra(MobileDevice.class.getSimpleName());
            // A missing or non-numeric DeviceOrderID throws NumberFormatException. The presenter
            // is then never initialised.
            long DeviceOrderID = Long.parseLong(getIntent().getStringExtra("DeviceOrderID"));
            String packageName = getIntent().getStringExtra("packageName");
            int DeviceSource = getIntent().getIntExtra("DeviceSource", 0);
            UserMobileDevice device = getIntent().getParcelableExtra("device");
            mPresenter.init(mobileDevice, DeviceOrderID, packageName, DeviceSource, device);
        } catch (NumberFormatException e) {
            MLog.e("PipRtcTrace", "云机页初始化失败，DeviceOrderID格式错误：" + e.getMessage());
            MLog.error("YunPhoneInfoActivity", e);
        }
    }

    /**
     * 记录的页面宽高是否有效；全屏时还需与当前横竖屏方向一致
     */
    private boolean isActivityWhValid() {
        // The initial {0,0} means no size has been recorded yet.
        if (activityWh[0] <= 0 || activityWh[1] <= 0) {
            return false;
        }
        if (isVideoWindowFullscreen() && !isExpandedVideoWindow()) {
            boolean landscape = isLandscape();
            // For example, a recorded 1080x2340 while the device is in landscape is stale and is
            // rejected. A square size passes in both orientations.
            if (landscape && activityWh[0] < activityWh[1]) {
                return false;
            }
            if (!landscape && activityWh[0] > activityWh[1]) {
                return false;
            }
        }
        return true;
    }

    private boolean isAppListPermissionGranted() {
        LocalApplication app = LocalApplication.getInstance();
        // Below API 30 package visibility filtering does not apply, so the app list is treated as
        // available.
        return Build.VERSION.SDK_INT < 30
                || ContextCompat.checkSelfPermission(app, "android.permission.QUERY_ALL_PACKAGES") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 分享入群且非主控
     */
    private boolean isAudienceShareState() {
        YunPhoneInfoActivityContract.Presenter presenter = mPresenter;
        return presenter != null && presenter.isShareJoinState() && !mPresenter.isShareMainControl();
    }

    private boolean isT30(UserMobileDevice device) {
        // The result is false when the device or its MobileDeviceInfo is null.
        if (device != null && device.MobileDeviceInfo != null) {
            return PreManager.getInstance().isPreConnectDevice(device.ModelID, device.ModelName);
        }
        return false;
    }

    private boolean isVideoWindowFullscreen() {
        int sdkInt = Build.VERSION.SDK_INT;
        // Multi-window mode is never treated as fullscreen.
        if (isInMultiWindowMode()){
            return false;
        }
        if (sdkInt >= 30) {
            // Android 11+ 使用新 API
            WindowMetrics current = getWindowManager().getCurrentWindowMetrics();
            WindowMetrics maximum = getWindowManager().getMaximumWindowMetrics();
            // 判断当前窗口尺寸是否等于系统允许的最大窗口尺寸
            return current.getBounds().equals(maximum.getBounds());
        }else {
            View decor = getWindow().getDecorView();
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            WindowInsets insets = decor.getRootWindowInsets();
            int insetsWidth = insets == null ? 0 : (insets.getStableInsetLeft() + insets.getStableInsetRight());
            int insetsHeight = insets == null ? 0 : (insets.getStableInsetTop() + insets.getStableInsetBottom());
            // The decor must fit inside the real display and, with the stable insets added, reach
            // it. For example, on a 1080x2400 display, a decor of 1080x2280 with 80 + 40 px of
            // stable insets gives 2400 and counts as fullscreen. A decor that has not been laid
            // out yet (0x0) counts as not fullscreen.
            return decor.getWidth() > 0
                    && decor.getHeight() > 0
                    && decor.getWidth() <= metrics.widthPixels
                    && decor.getHeight() <= metrics.heightPixels
                    && decor.getWidth() + insetsWidth >= metrics.widthPixels
                    && decor.getHeight() + insetsHeight >= metrics.heightPixels;

        }
    }
}

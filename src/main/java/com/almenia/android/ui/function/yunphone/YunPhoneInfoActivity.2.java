package com.almenia.android.ui.function.yunphone;

import android.graphics.Rect;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.rtcagent.RtcAgentManager;
import com.evtedex.utils.DateUtil;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.log.MLog;
import com.lib.base.widget.DragListener;
import com.almenia.android.R;
import com.almenia.android.widget.BannerImageFixXYAdapter;
import com.almenia.android.widget.CustomTextView;
import com.almenia.android.widget.DragImageView;
import com.almenia.data.bean.resp.DeviceExtServiceInfo;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.NoviceGuideBean;
import com.youth.banner.Banner;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class YunPhoneInfoActivity extends LocalMVPActivity<YunPhoneInfoActivityContract.Presenter, YunPhoneInfoActivityContract.View>
        implements YunPhoneInfoActivityContract.View, View.OnClickListener, View.OnTouchListener {

    private Banner<NoviceGuideBean, BannerImageFixXYAdapter<NoviceGuideBean>> bannerIntro;
    private ImageView ivIntroBlur;
    private TextView tvIntro;
    private View viewControlNetInfo;
    private TextView tvControlRTT;
    private TextView tvControlLostPacket;
    private TextView tvControlLostPli;
    private CustomTextView ctvShareVoice;
    private CustomTextView ctvShareMic;
    private CustomTextView ctvShareMembers;
    private CustomTextView ctvShareChangeControl;
    private CustomTextView ctvChangeLine;
    private ConstraintLayout clShareVoice;
    private DragImageView ivOpenCloseWifi;
    private TextView tvMidMoreWifi;
    private TextView tvRefresh;
    private TextView tvClipboard;
    private TextView tvMute;
    private TextView tvShareDeviceName;
    private TextView tvShareOrderID;
    private TextView tvShareTime;
    private MagicIndicator magicIndicatorQ;
    private MagicIndicator magicIndicatorResolution;
    private ImageView ivResolution2KState;
    private ImageView ivAdaptiveStretchState;
    private Group groupResolution;
    private View viewResolution2K;
    private View flScreenShare;
    private View flScreenLock;
    private View flIntelligentBody;
    private View flModeContainer;
    private TextView tvQualitySet;
    private View flOtherSet;
    private View flBottom;
    private ImageView ivBottomBack;
    private ImageView ivBottomHomeScreen;
    private ImageView ivBottomMenu;
    private ImageView ivVirtualKey;
    private TextView tvBottomBack;
    private TextView tvBottomHomeScreen;
    private TextView tvBottomMenu;
    private TextView tvVirtualKey;
    private View flFunctionContainer;
    private View flFunctionContainerMain;
    private View flPip;
    private View viewControl;
    private FrameLayout flRoot;
    private FrameLayout flFastSwitching;
    private ImageView ivPadState;
    private TextView tvInfoSystemCurrent;
    private View viewInfoDeviceSystem;
    private ImageView ivVirtualKeyStatus;
    private View flExit;

    // 画面需要避让的安全边距
    private final Rect videoSideSafeInsets = new Rect();
    // fl_root 的原始边距，每次都从这里重新计算
    private final Rect videoRootOriginalMargins = new Rect();

    // 按安全边距调整 fl_root 的边距；返回布局是否有变更。
    private boolean applyVideoDisplaySideMargins() {
        View content = findViewById(android.R.id.content);
        // Before the first layout pass content is 0×0, so no overflow can be measured; nothing is
        // touched and false is returned.
        if (content.getWidth() <= 0 || content.getHeight() <= 0) {
            return false;
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) flRoot.getLayoutParams();
        // Each call starts again from the original margins, so calling this again after every
        // layout does not pile insets onto margins already added.
        int leftMargin = videoRootOriginalMargins.left;
        int topMargin = videoRootOriginalMargins.top;
        int rightMargin = videoRootOriginalMargins.right;
        int bottomMargin = videoRootOriginalMargins.bottom;

        boolean isVideoWindowSideDisplay = shouldAvoidVideoDisplaySideRegion();
        boolean isLayoutParamsChanged = false;
        if (isVideoWindowSideDisplay) {
            // content 铺满窗口，背景设为黑色，越界部分再通过边距收缩。
            content.setBackgroundColor(0xff000000);
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            if (lp.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                content.setLayoutParams(lp);
                isLayoutParamsChanged = true;
            }
            int windowWidth;
            int windowHeight;
            boolean isVideoFullscreen = isVideoWindowFullscreen();
            // getMaximumWindowMetrics exists only from API 30 (R); older versions, and the
            // non-fullscreen case, fall back to the real display metrics.
            if (isVideoFullscreen && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Rect windowBounds = getWindowManager().getMaximumWindowMetrics().getBounds();
                windowWidth = windowBounds.width();
                windowHeight = windowBounds.height();
            } else {
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                windowWidth = metrics.widthPixels;
                windowHeight = metrics.heightPixels;
            }

            int[] location = new int[2];
            content.getLocationOnScreen(location);
            // Example: a window 1080 wide with insets left 40 and right 40 gives safeRight 1040.
            // Content at x=0 and 1080 wide then gets 40 added to the left margin (40 - 0) and 40
            // to the right margin (0 + 1080 - 1040).
            int safeRight = windowWidth - videoSideSafeInsets.right;
            int safeBottom = windowHeight - videoSideSafeInsets.bottom;

            // 全屏时只有 content 超出安全区尺寸才加边距；非全屏时总是按越界量加边距。
            if (!isVideoFullscreen || content.getWidth() > safeRight - videoSideSafeInsets.left) {
                leftMargin += Math.max(0, videoSideSafeInsets.left - location[0]);
                rightMargin += Math.max(0, location[0] + content.getWidth() - safeRight);
            }
            if (!isVideoFullscreen || content.getHeight() > safeBottom - videoSideSafeInsets.top) {
                topMargin += Math.max(0, videoSideSafeInsets.top - location[1]);
                bottomMargin += Math.max(0, location[1] + content.getHeight() - safeBottom);
            }
        }

        boolean isMarginSame = params.leftMargin == leftMargin
                && params.topMargin == topMargin
                && params.rightMargin == rightMargin
                && params.bottomMargin == bottomMargin;
        // The relayout is skipped when the margins match and, in side-display mode, the height is
        // already MATCH_PARENT. The result still reports whether content's own params were changed
        // above.
        if (isMarginSame && (!isVideoWindowSideDisplay || params.height == ViewGroup.LayoutParams.MATCH_PARENT)) {
            return isLayoutParamsChanged;
        }

        params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        // The height is forced to MATCH_PARENT on every write, including the path where side
        // display is off.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        flRoot.setLayoutParams(params);
        logVideoLayout("曲面避让 fl_root margins="
                + leftMargin + "," + topMargin + "," + rightMargin + "," + bottomMargin);
        // True means a layout param of content or fl_root was changed in this call.
        return true;
    }

    /**
     * 华为/荣耀设备上通过反射把窗口设为始终使用侧边显示区域
     */
    private void applyVideoDisplaySideMode() {
        // The side display mode is only attempted from API 29 (Q) and only on these two
        // manufacturers, matched case-insensitively.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }

        String manufacturer = Build.MANUFACTURER;
        boolean isHuawei = "HUAWEI".equalsIgnoreCase(manufacturer);
        boolean isHonor = "HONOR".equalsIgnoreCase(manufacturer);
        if (!isHuawei && !isHonor) {
            return;
        }

        try {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            Class<?> layoutParamsExClass = Class.forName("com.huawei.android.view.WindowManagerEx$LayoutParamsEx");
            // The side mode is set on a LayoutParamsEx built around the current window attributes.
            // Those same attributes are then handed back through setAttributes so the window
            // applies them.
            Object layoutParamsEx = layoutParamsExClass.getConstructor(WindowManager.LayoutParams.class).newInstance(params);
            int sideModeAlways = layoutParamsExClass.getField("LAYOUT_IN_DISPLAY_SIDE_MODE_ALWAYS").getInt(null);
            Method setDisplaySideMode = layoutParamsExClass.getMethod("setDisplaySideMode", int.class);
            setDisplaySideMode.invoke(layoutParamsEx, sideModeAlways);
            getWindow().setAttributes(params);
            logVideoLayout("华为窗口侧边模式已设置，横竖屏按曲面安全边距避让");
        } catch (ReflectiveOperationException | SecurityException |
                 LinkageError error) {
            // A missing or incompatible class only logs a warning; the window keeps its system
            // size and no exception leaves this method.
            MLog.w("VideoLayout", "设备未能启用华为曲面侧边显示，保留系统窗口尺寸", error);
        }
    }

    private void bindShareControlViews() {
        bannerIntro = viewControl.findViewById(R.id.banner_activity_yun_phone_info_intro);
        tvIntro = viewControl.findViewById(R.id.tv_intro);
        ivIntroBlur = viewControl.findViewById(R.id.iv_intro_blur);
        // 网络信息
        viewControlNetInfo = viewControl.findViewById(R.id.view_yun_phone_control_net_info);
        tvControlRTT = viewControl.findViewById(R.id.tv_yun_phone_control_rtt);
        tvControlLostPacket = viewControl.findViewById(R.id.tv_yun_phone_control_lost_pack);
        tvControlLostPli = viewControl.findViewById(R.id.tv_yun_phone_control_pil);
        flFunctionContainer = viewControl.findViewById(R.id.fl_activity_yun_phone_info_float_container);
        flFunctionContainerMain = viewControl.findViewById(R.id.fl_activity_yun_phone_info_float_container_main);
        ivOpenCloseWifi = viewControl.findViewById(R.id.iv_activity_yun_phone_info_open_close_wifi);
        tvMidMoreWifi = viewControl.findViewById(R.id.tv_activity_yun_phone_info_more_mid_wifi);

        tvRefresh = viewControl.findViewById(R.id.fl_activity_yun_phone_info_refresh);
        tvClipboard = viewControl.findViewById(R.id.fl_activity_yun_phone_info_clipboard);
        tvMute = viewControl.findViewById(R.id.fl_activity_yun_phone_info_mute);
        tvShareDeviceName = viewControl.findViewById(R.id.tvShareDeviceName);
        tvShareOrderID = viewControl.findViewById(R.id.tvShareOrderID);
        tvShareTime = viewControl.findViewById(R.id.tvTime);
        ctvShareMembers = viewControl.findViewById(R.id.ctv_share_members);
        clShareVoice = viewControl.findViewById(R.id.cl_share_voice);
        ctvShareVoice = viewControl.findViewById(R.id.ctv_share_voice);
        ctvShareMic = viewControl.findViewById(R.id.ctv_share_mic);
        ctvShareChangeControl = viewControl.findViewById(R.id.ctv_share_change_control);
        ctvChangeLine= viewControl.findViewById(R.id.ctv_activity_yun_phone_info_change_line);
        // The line selector may be absent from this layout, so its text and listener are both
        // guarded.
        if(ctvChangeLine!=null ){
            ctvChangeLine.setText("线路："+ RtcAgentManager.getInstance().getLastSelect());
        }
        //信息显示部分
        {
            // The presenter may return null here. The name and order ID fall back to empty text,
            // and a null UserDeviceName also shows as empty.
            MobileDevice mobileDevice =mPresenter.toGetCurrentInfo();

            if (tvShareDeviceName!=null){
                MLog.error("wytcshare->",JsonUtil.toJson(mobileDevice));
                tvShareDeviceName.setText(mobileDevice!=null && mobileDevice.UserDeviceName!=null?mobileDevice.UserDeviceName:"");
            }
            if (tvShareOrderID!=null){
                tvShareOrderID.setText(mobileDevice!=null? "ID:"+mobileDevice.DeviceOrderID :"");
            }
        }

        // These views are cleared rather than looked up. Any later use has to handle null.
        flPip = null;
        flModeContainer = null;
        flScreenShare = null;
        flScreenLock = null;
        flIntelligentBody = null;

        tvQualitySet = viewControl.findViewById(R.id.fl_activity_yun_phone_info_quality_set);
        // Unlike the views above, these are looked up from the activity's whole view tree rather
        // than from viewControl.
        magicIndicatorQ = findViewById(R.id.magic_indicator_quality_set);
        magicIndicatorResolution = findViewById(R.id.magic_indicator_resolution);
        viewResolution2K = findViewById(R.id.fl_info_resolution_2k);
        ivResolution2KState = findViewById(R.id.iv_info_resolution_2k_state);
        ivAdaptiveStretchState = findViewById(R.id.iv_info_adaptive_stretch_state);
        groupResolution = findViewById(R.id.group_resolution);
        ivPadState = null;
        tvInfoSystemCurrent = null;
        viewInfoDeviceSystem = null;
        flFastSwitching = null;
        flOtherSet = null;
        flExit = null;

        flBottom = viewControl.findViewById(R.id.fl_activity_yun_phone_info_bottom);
        View fl_activity_yun_phone_info_bottom = viewControl.findViewById(R.id.fl_activity_yun_phone_info_bottom);
        // The bottom buttons are looked up only inside the bottom container. When it is missing,
        // all eight references are set to null.
        if (fl_activity_yun_phone_info_bottom != null) {
            ivBottomBack = fl_activity_yun_phone_info_bottom.findViewById(R.id.fl_activity_yun_phone_info_bottom_back);
            ivBottomHomeScreen = fl_activity_yun_phone_info_bottom.findViewById(R.id.fl_activity_yun_phone_info_bottom_home_screen);
            ivBottomMenu = fl_activity_yun_phone_info_bottom.findViewById(R.id.fl_activity_yun_phone_info_bottom_menu);
            ivVirtualKey = fl_activity_yun_phone_info_bottom.findViewById(R.id.fl_activity_yun_phone_info_bottom_virtual_key);

            tvBottomBack = fl_activity_yun_phone_info_bottom.findViewById(R.id.tv_activity_yun_phone_info_bottom_back);
            tvBottomHomeScreen = fl_activity_yun_phone_info_bottom.findViewById(R.id.tv_activity_yun_phone_info_bottom_home_screen);
            tvBottomMenu = fl_activity_yun_phone_info_bottom.findViewById(R.id.tv_activity_yun_phone_info_bottom_menu);
            tvVirtualKey = fl_activity_yun_phone_info_bottom.findViewById(R.id.tv_activity_yun_phone_info_bottom_virtual_key);
        } else {
            ivBottomBack = null;
            ivBottomHomeScreen = null;
            ivBottomMenu = null;
            ivVirtualKey = null;

            tvBottomBack = null;
            tvBottomHomeScreen = null;
            tvBottomMenu = null;
            tvVirtualKey = null;
        }
        ivVirtualKeyStatus = null;
    }

    /**
     * Must run after bindShareControlViews. The intro, container, refresh, clipboard, mute,
     * quality and bottom-bar views get listeners here without a null check, so the layout must
     * contain them. Only the views guarded below are optional.
     */
    private void bindShareControlListeners() {
        // 绑定
        ivIntroBlur.setOnClickListener(this);
        tvIntro.setOnClickListener(this);
        flFunctionContainer.setOnClickListener(this);
        flFunctionContainerMain.setOnClickListener(this);

        tvRefresh.setOnClickListener(this);
        tvClipboard.setOnClickListener(this);
        tvMute.setOnClickListener(this);
        if (ctvChangeLine!=null) {
            ctvChangeLine.setOnClickListener(this);
        }
        tvQualitySet.setOnClickListener(this);
        if (ivResolution2KState != null) {
            ivResolution2KState.setOnClickListener(this);
        }
        if (ivAdaptiveStretchState != null) {
            ivAdaptiveStretchState.setOnClickListener(this);
        }

        // These entries are not kept in fields and may be absent, so each is looked up and checked
        // here.
        View fl_info_q = viewControl.findViewById(R.id.fl_info_q);
        if (fl_info_q != null) {
            fl_info_q.setOnClickListener(this);
        }
        View fl_info_dpi = viewControl.findViewById(R.id.fl_info_dpi);
        if (fl_info_dpi != null) {
            fl_info_dpi.setOnClickListener(this);
        }

        ivBottomBack.setOnClickListener(this);
        ivBottomHomeScreen.setOnClickListener(this);
        ivBottomMenu.setOnClickListener(this);
        ivVirtualKey.setOnClickListener(this);

        tvBottomBack.setOnClickListener(this);
        tvBottomHomeScreen.setOnClickListener(this);
        tvBottomMenu.setOnClickListener(this);
        tvVirtualKey.setOnClickListener(this);

        flBottom.setOnClickListener(this);

        // 绑定分享相关
        View ctv_share_mic = viewControl.findViewById(R.id.ctv_share_mic);
        View cl_share_voice = viewControl.findViewById(R.id.cl_share_voice);
        View ctv_share_voice = viewControl.findViewById(R.id.ctv_share_voice);
        View ctv_share_change_control = viewControl.findViewById(R.id.ctv_share_change_control);
        View ctv_share_members = viewControl.findViewById(R.id.ctv_share_members);
        View viewShareSmall = viewControl.findViewById(R.id.viewShareSmall);
        View viewShareFinish = viewControl.findViewById(R.id.viewShareFinish);
        if (ctv_share_mic != null) {
            ctv_share_mic.setOnClickListener(this);
        }
        if (cl_share_voice != null) {
            cl_share_voice.setOnClickListener(this);
        }
        if (ctv_share_voice != null) {
            ctv_share_voice.setOnClickListener(this);
        }
        if (ctv_share_change_control != null) {
            ctv_share_change_control.setOnClickListener(this);
        }
        if (ctv_share_members != null) {
            ctv_share_members.setOnClickListener(this);
        }
        if (viewShareSmall != null) {
            viewShareSmall.setOnClickListener(this);
        }
        if (viewShareFinish != null) {
            viewShareFinish.setOnClickListener(this);
        }
        // 底部按钮所在区域，找不到其它功能区域时改用上传应用区域。
        View flMobileBottom = viewControl.findViewById(R.id.fl_activity_yun_phone_info_other_function);
        if (flMobileBottom == null) {
            flMobileBottom = viewControl.findViewById(R.id.fl_info_upload_app);
        }
        if (flMobileBottom != null) {
            View flBottomBack = flMobileBottom.findViewById(R.id.fl_activity_yun_phone_info_bottom_back);
            View flBottomHomeScreen = flMobileBottom.findViewById(R.id.fl_activity_yun_phone_info_bottom_home_screen);
            View flBottomMenu = flMobileBottom.findViewById(R.id.fl_activity_yun_phone_info_bottom_menu);
            View flBottomVirtualKey = flMobileBottom.findViewById(R.id.fl_activity_yun_phone_info_bottom_virtual_key);
            if (flBottomBack != null) {
                // These copies route straight to the bottom handlers instead of through
                // onClick(View).
                flBottomBack.setOnClickListener(view14 -> toBottomBack(view14));
            }
            if (flBottomHomeScreen != null) {
                flBottomHomeScreen.setOnClickListener(view14 -> toBottomHomeScreen(view14));
            }
            if (flBottomMenu != null) {
                flBottomMenu.setOnClickListener(view14 -> toBottomMenu(view14));
            }
            if (flBottomVirtualKey != null) {
                flBottomVirtualKey.setOnClickListener(view14 -> toBottomKeyboard(view14));
            }
        }

        // 悬浮球的点击与客服入口
        ivOpenCloseWifi.setDragListener(new DragListener() {
            @Override
            public void clickMenu() {
                // A release after dragging the floating ball also reaches clickMenu. It is treated
                // as a tap only when no drag took place.
                if(!ivOpenCloseWifi.isDrag()){
                    MLog.d("wyc", "触发点击" );
                    mPresenter.toSwitchFunction(0);
                }
            }


            @Override
            public void toCustomer() {
                mPresenter.toGetService();
            }
        });
    }

    // 到期提示文案，产品名和到期时间标红。
    private CharSequence buildExpiringTipContent(DeviceExtServiceInfo productInfo, String productName) {
        // The text is two lines: the product line, then "\n", then the deadline line. Product name
        // and deadline are both shown in red.
        String productText = getString(R.string.cloud_real_device_expiring_tip, productName);
        String deadlineText = getString(R.string.cloud_real_device_expiring_deadline,
                DateUtil.getStringDate(productInfo.EndTime * 1000L, new SimpleDateFormat("yyyy.MM.dd HH:mm:ss")));
        SpannableString spannableString = new SpannableString(productText + "\n" + deadlineText);
        int color = getResources().getColor(R.color.red_fa5151);

        // Only the first occurrence of productName in the formatted line is coloured. If the
        // template does not contain it, indexOf gives -1 and that span is left out.
        int productStart = productText.indexOf(productName);
        if (productStart >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(color), productStart, productStart + productName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannableString.setSpan(new ForegroundColorSpan(color), productText.length() + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}

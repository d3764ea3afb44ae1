package com.almenia.android.ui.function.yunphone;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.log.MLog;
import com.journeyapps.barcodescanner.ScanContract;
import com.lib.base.application.BaseApplication;
import com.lib.base.widget.SvgaLoadingView;
import com.lxj.xpopup.core.BasePopupView;
import com.almenia.android.R;
import com.almenia.android.ui.function.common.CommonBottomDialog;
import com.almenia.android.ui.function.sharejoin.ShareJoinControlTipDlg;
import com.almenia.android.ui.function.sharejoin.ShareJoinInviteDlg;
import com.almenia.android.ui.function.sharejoin.ShareJoinMemberDlg;
import com.almenia.android.ui.function.sharejoin.ShareJoinWaitDlg;
import com.almenia.android.ui.function.yunphone.adaptive.CloudVideoFoldObserver;
import com.almenia.android.ui.function.yunphone.adaptive.FoldVideoPolicy;
import com.almenia.android.widget.BannerImageFixXYAdapter;
import com.almenia.android.widget.CustomTextView;
import com.almenia.android.widget.DragImageView;
import com.almenia.android.widget.Hint2Dialog;
import com.almenia.android.widget.LandSpaceChangedView;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.NoviceGuideBean;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.youth.banner.Banner;
import barcode.BarcodeScanOptions;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class YunPhoneInfoActivity extends LocalMVPActivity<YunPhoneInfoActivityContract.Presenter, YunPhoneInfoActivityContract.View> implements
        YunPhoneInfoActivityContract.View, View.OnClickListener, View.OnTouchListener {
    private static final long S_EXIT_TIME = 3000;
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started.
     */
    private final ActivityResultLauncher<BarcodeScanOptions> barcodeLauncher = registerForActivityResult(new ScanContract(), result -> onBarcodeScanned(result));
    private FrameLayout flRoot;
    private FrameLayout mVgPlay;
    private View viewControl;
    private FrameLayout mVideoCanvas;//播放控件容器布局
    private View flBottom;//含虚拟按键控件的布局
    private DragImageView ivOpenCloseWifi;
    private int[] activityWh = new int[2];
    /**
     * 虚拟键
     */
    private ImageView ivVirtualKey;
    private ImageView ivVirtualKeyStatus;
    private TextView tvVirtualKey;
    private LinearLayout llVirtualKey;
    private LinearLayout llVirtualKeyLand;
    private LinearLayout llVirtualPlayLayout;
    private FrameLayout flFastSwitching;
    private FrameLayout flControl;
    private Boolean lastVideoLayoutFullscreen;
    private int lastVideoLayoutWidth;
    private int lastVideoLayoutHeight;
    private Boolean lastVideoExpandedWindow;
    private final Rect videoSideSafeInsets = new Rect();
    private final Rect videoRootOriginalMargins = new Rect();
    private boolean hasVideoDisplaySideRegion;
    private boolean videoScreenRefreshPending;
    private TextView tvBottomHomeScreen;//首页
    private TextView tvBottomMenu;//菜单
    private TextView tvBottomBack;//返回
    private ImageView ivBottomHomeScreen;//首页
    private ImageView ivBottomMenu;//菜单
    private ImageView ivBottomBack;//返回
    private MagicIndicator magicIndicatorResolution;//分辨率
    private Group groupResolution;
    private View viewResolution2K;
    private ImageView ivResolution2KState;
    private ImageView ivAdaptiveStretchState;
    private ImageView ivPadState;
    private TextView tvQualitySet;//画质设置
    private TextView tvClipboard;//剪切板
    private TextView tvRefresh;//重启
    private TextView tvMidMoreWifi;
    private long mClickBackTime = 0;
    private YunPhoneClipboardDialog clipboardDialog;
    private YunPhoneChangeDeviceDialog changeDeviceDialog;
    private YunInfoChangeLineDialog changeLineDialog;
    private ChooseResolutionDialog chooseResolutionDialog;
    private YunPhoneOtherSetDialog otherSetDialog;//其他设置
    private SpecifyAppRootDialog specifyAppRootDialog;
    private CustomTextView ctvChangeLine;//线路切换
    private BasePopupView mLineChangedPop;
    private LandSpaceChangedView viewLandChanged;//眼睛切换屏幕大小
    private TimeOutDialog timeOutDialog;
    private CustomTextView ctvShareVoice;
    private CustomTextView ctvShareMic;
    private CustomTextView ctvShareChangeControl;
    private CustomTextView ctvShareMembers;
    private ConstraintLayout clShareVoice;
    private TextView tvShareTime;
    private final Handler shareTimeHandler = new Handler(Looper.getMainLooper());
    /**
     * Reschedules itself every 1000 ms on the main looper, so it keeps running until its callbacks
     * are removed from shareTimeHandler.
     */
    private final Runnable shareTimeRunnable = new Runnable() {
        @Override
        public void run() {
            updateShareTimeText();
            shareTimeHandler.postDelayed(this, 1000);
        }
    };
    private boolean isShareTimeRunning;
    private long shareStartTimeMillis;
    private TextView tvShareDeviceName;
    private TextView tvShareOrderID;
    private ShareJoinControlTipDlg shareJoinControlTipDlg;
    private ShareJoinInviteDlg shareJoinInviteDlg;
    private ShareJoinMemberDlg shareJoinMemberDlg;
    private ShareJoinWaitDlg shareJoinWaitDlg;

    private BasePopupView mShareVoicePop;
    private FrameLayout dummyView;
    private InputMethodManager imm;
    private View flModeContainer;
    private View flFunctionContainer;
    private View flFunctionContainerMain;
    private View flOtherSet;
    private View flExit;
    private View flScreenShare;
    private View viewBlack;
    private CommonBottomDialog cloudRealDeviceExpiringDlg;
    // ================== 画质设置调整弹层 ==================
    private QualitySetDialog qualitySetDialog;
    private ReconnectDialog reconnectDialog;
    private PipGuideDialog pipGuideDialog;
    private boolean mPendingPipLaunch;
    private Dialog mProgress;
    private SvgaLoadingView mSvgaLoadingView;
    private int introStep = 0;
    private boolean isNeedShowIntro = false;
    private OrientationEventListener mOrientationListener;
    private CloudVideoFoldObserver videoFoldObserver;
    /**
     * 云信息除第一个选项其他布局
     */
    private View flIntelligentBody; // 智能体
    private View flUploadApp;      // 上传应用
    private View flScreenLock;     // 锁定屏幕
    private View flPip;            // 画中画布局
    private TextView tvControlRTT;
    private TextView tvControlLostPli;
    private TextView tvControlLostPacket;
    private TextView tvInfoSystemCurrent;
    private View viewInfoDeviceSystem;
    private View viewControlNetInfo;

    private TextView tvMute;
    //断开链接弹窗
    private Hint2Dialog.CallBack mDisconnectedCallBack = new Hint2Dialog.CallBack() {

        @Override
        public void cancel() {
            finish();
        }

        @Override
        public void submit() {
            // Confirming the disconnect dialog reconnects; cancelling it closes the activity.
            mPresenter.reConnect();
        }
    };
    private boolean isFirst = true;
    // 让占位View获取焦点后弹出软键盘
    private final Runnable showPhoneKeyboardRunnable = new Runnable() {
        @Override
        public void run() {
            // The input method only opens for an attached view that holds focus, so both are
            // checked before showSoftInput.
            if (dummyView != null && dummyView.isAttachedToWindow() && imm != null) {
                MLog.d("qlx-YunPhoneInfoActivity", "requestFocus: " + dummyView.requestFocus());
                if (dummyView.requestFocus()) {
                    imm.showSoftInput(dummyView, InputMethodManager.SHOW_FORCED);
                }
            }
        }
    };
    private final Runnable loadingHideRunnable = () -> onLoadingHideTimeout();
    private int pendingStretch = -1;
    private int pendingStretchHeight = 0;
    private int pendingStretchWidth = 0;
    private int pendingStretchMultiMode = 0;
    private MagicIndicator magicIndicatorQ;
    private ImageView ivIntroBlur;
    private Banner<NoviceGuideBean, BannerImageFixXYAdapter<NoviceGuideBean>> bannerIntro;
    private TextView tvIntro;

    private boolean isFinsh;

    private HomeButtonReceiver homeButtonReceiver;

    public class HomeButtonReceiver extends BroadcastReceiver {
        private HomeButtonReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Home key, the Xiaomi full-screen gesture ("fs_gesture") and the recent-apps key all
            // lead to mPresenter.home(). Other reasons for closing system dialogs are ignored.
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra("reason");
                boolean isSystemHome = "homekey".equals(reason);
                boolean isSystemGesture = "xiaomi".equalsIgnoreCase(Build.MANUFACTURER)
                        && "fs_gesture".equals(reason);
                boolean shouldGoHome = isSystemHome || isSystemGesture;
                if (shouldGoHome) {
                    mPresenter.home();
                } else if ("recentapps".equalsIgnoreCase(reason)) {
                    // 最近任务（切到其他任务）
                    mPresenter.home();
                }
            }
        }
    }


    /**
     * Sizes the play container (video plus key bar) and the inner video view from the source size
     * and activityWh, which holds width in [0] and height in [1]. isFull stretches to the whole
     * screen; otherwise the source aspect ratio is kept.
     */
    private void adjustSurfaceViewRendererSize(int srcWidth, int srcHeight,
                                               boolean isFull,
                                               Boolean videoFoldState) {
        MLog.i("不拉伸的宽和高", "width=>" + srcWidth + "height=>" + srcHeight);
        int screenWidth = activityWh[0];
        int screenHeight = activityWh[1];
        MLog.i("不拉伸的宽和高", "screenWidth=>" + screenWidth + "screenHeight=>" + screenHeight);

        boolean isLandscape = isLandscape();
        // 横屏从宽度扣除虚拟键宽度，竖屏从高度扣除虚拟键高度
        boolean isShowLLVirtualKey = SharedPreUtil.getBoolean(BaseApplication.context(), "sp_is_show_virtual_key", true);
        // Stays 0 when the user has hidden the virtual keys, so the video may then use the whole
        // screen along that axis.
        int totalDeduction = 0; // 虚拟键总扣除量
        if (isShowLLVirtualKey) {
            if (isLandscape) {
                totalDeduction = getVirtualKeyWidth();  // 横屏扣除虚拟键「宽度」
            } else {
                totalDeduction = getVirtualKeyHeight(); // 竖屏扣除虚拟键「高度」
            }
        }
        MLog.i("虚拟键扣除", "isLandscape=" + isLandscape + " totalDeduction=" + totalDeduction);

        int width;
        int height;

        // Fold-aware sizing: the key bar is subtracted only along the axis where it sits, width in
        // landscape and height in portrait, before FoldVideoPolicy fits the source.
        if (!isFull && videoFoldState != null) {
            int deltaW = isLandscape ? totalDeduction : 0;
            int deltaH = isLandscape ? 0 : totalDeduction;
            int[] adapted = FoldVideoPolicy.fit(
                    screenWidth - deltaW,
                    screenHeight - deltaH,
                    srcWidth, srcHeight, videoFoldState);
            width = adapted[0];
            height = adapted[1];
        } else if (!isFull) {
            if (isLandscape) {
                int availableWidth = screenWidth - totalDeduction;
                // The ratio is srcHeight/srcWidth applied to the screen height, so a 720x1280
                // source is laid out as a 16:9 landscape picture. Example: screen 2400x1080 with a
                // 120 px key bar gives availableWidth 2280 and heightBasedWidth
                // ceil(1080*1280/720)=1920. That fits, so the video is 1920x1080.
                int heightBasedWidth = (int) Math.ceil(screenHeight * (float) srcHeight / (float) srcWidth);
                int widthBasedHeight = (int) Math.ceil(availableWidth * (float) srcWidth / (float) srcHeight);
                // Fit by height when the scaled width fits beside the virtual keys; otherwise fit
                // by width and let the height shrink.
                if (heightBasedWidth <= availableWidth) {
                    height = screenHeight;
                    width = heightBasedWidth;
                } else {
                    height = widthBasedHeight;
                    width = availableWidth;
                }
                MLog.i("横屏计算", "availableWidth=" + availableWidth + " heightBasedWidth=" + heightBasedWidth
                        + " widthBasedHeight=" + widthBasedHeight + " finalWidth=" + width + " finalHeight=" + height);
            } else {
                int availableHeight = screenHeight - totalDeduction;
                // Example: screen 1080x2400 with a 150 px key bar gives availableHeight 2250. A
                // 720x1280 source gives height 1920, which fits, so the video is 1080x1920. A
                // 720x1600 source gives height 2400, which does not fit, so it becomes 2250 high
                // by ceil(2250*720/1600)=1013 wide.
                height = (int) Math.ceil(screenWidth * (float) srcHeight / (float) srcWidth);
                width = (int) Math.ceil(availableHeight * (float) srcWidth / (float) srcHeight);
                MLog.i("竖屏计算前", "screenWidth=" + screenWidth + " availableHeight=" + availableHeight
                        + " 视频比例width=" + srcWidth + " height=" + srcHeight
                        + " widthBasedHeight=" + height + " heightBasedWidth=" + width);
                if (height <= availableHeight) {
                    MLog.i("竖屏计算", "使用方案：以宽定高");
                    width = screenWidth;
                } else {
                    MLog.i("竖屏计算", "使用方案：以高定宽（压缩宽度）");
                    height = availableHeight;
                }
                MLog.i("竖屏计算后", "finalWidth=" + width + " finalHeight=" + height);
            }
        } else {
            // 拉伸模式：使用屏幕全尺寸
            MLog.i("拉伸模式", "finalWidth=" + screenWidth + " finalHeight=" + screenHeight);
            height = screenHeight;
            width = screenWidth;
        }
        // 应用到二层容器
        FrameLayout.LayoutParams rootParams = (FrameLayout.LayoutParams) llVirtualPlayLayout.getLayoutParams();
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) mVgPlay.getLayoutParams();

        FrameLayout.LayoutParams controlNetInfoParams = null;
        if (viewControlNetInfo != null) {
            controlNetInfoParams = (FrameLayout.LayoutParams) viewControlNetInfo.getLayoutParams();
        }

        if (isLandscape) {
            if (controlNetInfoParams != null) {
                // In landscape the keys sit at the side, so the network info needs no bottom
                // offset.
                controlNetInfoParams.bottomMargin = 0;
            }

            if (isFull) {
                // 横屏模式，满屏
                rootParams.width = screenWidth;
                rootParams.height = screenHeight;
                rootParams.leftMargin = 0;
                rootParams.topMargin = 0;

                contentParams.width = screenWidth - totalDeduction; // 视频实际宽度（屏幕宽-虚拟键）
                contentParams.height = screenHeight;  // 视频高度=屏幕高
            } else {
                // 横屏模式，填充原始尺寸
                // 二层容器：宽度=视频宽度+虚拟键宽度，高度=视频高度；居中显示
                rootParams.width = width + totalDeduction;
                rootParams.height = height;
                // The left margin excludes the key bar, so the video plus keys is centred as one
                // block. Example: (2400-120-1920)/2=180, giving a 2040 px wide container with 180
                // px free on each side.
                rootParams.leftMargin = (screenWidth - totalDeduction - width) / 2; // 水平居中（扣除虚拟键后）
                rootParams.topMargin = (screenHeight - height) / 2;               // 垂直居中

                contentParams.leftMargin = 0;
                contentParams.topMargin = 0;
                contentParams.width = width;
                contentParams.height = height;
            }
            MLog.error("计算adjustLayoutParams1", "layoutParams.height=" + rootParams.height);
            MLog.error("计算adjustLayoutParams1", "layoutParams.topMargin=" + rootParams.topMargin);
            MLog.error("计算adjustLayoutParams1", "layoutParamsVg.width=" + contentParams.width);
            MLog.error("计算adjustLayoutParams1", "layoutParamsVg.height=" + contentParams.height);
        } else {
            MLog.error("计算adjustLayoutParams", "width=" + width + " height=" + height
                    + " screenWidth=" + screenWidth + " screenHeight=" + screenHeight
                    + " isFull=" + isFull + " totalDeduction=" + totalDeduction);
            rootParams.leftMargin = (screenWidth - width) / 2; // 水平居中
            rootParams.width = width;

            if (isFull) {
                // 竖屏模式：满屏
                rootParams.height = screenHeight;
                rootParams.topMargin = 0;
                if (controlNetInfoParams != null) {
                    // In full-screen portrait the key bar sits at the bottom, so the network info
                    // is lifted by its height.
                    controlNetInfoParams.bottomMargin = totalDeduction;
                }

                // 视频区域扣除虚拟键高度
                contentParams.width = width;
                contentParams.height = screenHeight - totalDeduction;
            } else {
                // 竖屏模式：填充原始尺寸
                rootParams.height = height + totalDeduction; // 容器高度=视频高度+虚拟键高度
                // Centres video plus key bar vertically. Example: (2400-1920-150)/2=165.
                rootParams.topMargin = (screenHeight - height - totalDeduction) / 2;
                if (controlNetInfoParams != null) {
                    // Places the network info just above the key bar. Example: 165+150=315 from
                    // the screen bottom.
                    controlNetInfoParams.bottomMargin = rootParams.topMargin + totalDeduction;
                }

                contentParams.width = width;
                contentParams.height = height;
            }

            MLog.error("计算adjustLayoutParams2", "layoutParams.height=" + rootParams.height);
            MLog.error("计算adjustLayoutParams2", "layoutParams.topMargin=" + rootParams.topMargin);
            MLog.error("计算adjustLayoutParams2", "layoutParamsVg.width=" + contentParams.width);
            MLog.error("计算adjustLayoutParams2", "layoutParamsVg.height=" + contentParams.height);
        }

        // 位置由边距决定，不使用重力
        rootParams.gravity = Gravity.NO_GRAVITY;
        llVirtualPlayLayout.setLayoutParams(rootParams);
        llVirtualPlayLayout.requestLayout();

        mVgPlay.setLayoutParams(contentParams);
        mVgPlay.requestLayout();

        if (viewControlNetInfo != null && controlNetInfoParams != null) {
            viewControlNetInfo.setLayoutParams(controlNetInfoParams);
        }

        // Index 1 is the key container that showVirtualKey(boolean) appends after the video; in
        // the 90 degree case the keys are at index 0 instead.
        if (llVirtualPlayLayout.getChildCount() > 1) {
            View childView = llVirtualPlayLayout.getChildAt(1); // 虚拟键容器
            LinearLayout.LayoutParams cp = (LinearLayout.LayoutParams) childView.getLayoutParams();
            String debugLog = "top=" + cp.topMargin + " left=" + cp.leftMargin +
                    " w=" + cp.width + " h=" + cp.height + " visible=" + childView.getVisibility();
            MLog.error("DEBUG_CHILD", debugLog);
        } else {
            MLog.error("DEBUG_CHILD", "虚拟键子View不存在，childCount=" + llVirtualPlayLayout.getChildCount());
        }

    }

    public static void toActivity(Context context, MobileDevice mobileDevice, long deviceOrderID, UserMobileDevice userMobileDevice) {
        Intent intent = new Intent(context, YunPhoneInfoActivity.class);
        // DeviceOrderID travels as a String, so receivers must read it with getStringExtra.
        intent.putExtra("DeviceOrderID", String.valueOf(deviceOrderID));
        intent.putExtra(MobileDevice.class.getSimpleName(), mobileDevice);
        intent.putExtra("device", userMobileDevice);
        context.startActivity(intent);
    }

    public static void toActivity(Context context, int deviceSource, long ookId, String packageName) {
        Intent intent = new Intent(context, YunPhoneInfoActivity.class);
        intent.putExtra("DeviceOrderID", String.valueOf(ookId));
        // This entry carries a MobileDevice with only DeviceSource set, plus the package name.
        // There is no "device" extra.
        MobileDevice dev = new MobileDevice();
        dev.DeviceSource = deviceSource;
        intent.putExtra(MobileDevice.class.getSimpleName(), dev);
        intent.putExtra("packageName", packageName);
        context.startActivity(intent);
    }


    @Override
    public void toFinish() {
        // Finishing is posted to the UI thread so the presenter can call this from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    public void toFinish(String msg) {
        // The toast is shown from the calling thread before the finish is posted.
        showToast(msg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }


    @Override
    public void toShowVirtualKey(boolean roate, boolean z) {
        // 先隐藏虚拟键
        setVirtualKeyVisibility(View.GONE);
        if (z) {
            if (roate) {
                setVirtualKeyVisibility(View.VISIBLE);
                setVirtualKeyStatusIcon(R.drawable.icon_yun_phone_virtual_key_close);
            } else {
                setVirtualKeyVisibility(View.GONE);
                setVirtualKeyStatusIcon(R.drawable.icon_yun_phone_virtual_key_open);
            }
        } else {
            if (roate) {
                setVirtualKeyVisibility(View.VISIBLE);
                setVirtualKeyStatusIcon(R.drawable.icon_yun_phone_virtual_key_close);
            } else {
                setVirtualKeyVisibility(View.GONE);
                setVirtualKeyStatusIcon(R.drawable.icon_yun_phone_virtual_key_open);
            }
        }
        mPresenter.reapplyStretch();
    }

    @Override
    public void toShowVirtualKey(int isRoate) {
        showVirtualKey(isRoate);
        //控制虚拟键后关闭线路弹窗
        if (mLineChangedPop != null && mLineChangedPop.isShow()) {
            mLineChangedPop.dismiss();
        }
    }

    private void showVirtualKey(boolean isRoate) {
        MLog.e("showVirtualKey", "showVirtualKey isLand:" + isRoate + "  child:" + llVirtualPlayLayout.getChildCount());
        // Both key bars are removed first because addView throws if a view already has a parent.
        // removeView on a view that is not a child does nothing.
        if (isRoate) {
            llVirtualPlayLayout.removeView(llVirtualKeyLand);
            llVirtualPlayLayout.removeView(llVirtualKey);
            // 横屏：水平唯一模式
            llVirtualPlayLayout.setOrientation(LinearLayout.HORIZONTAL);
            llVirtualPlayLayout.addView(llVirtualKeyLand);
        } else {
            llVirtualPlayLayout.removeView(llVirtualKeyLand);
            llVirtualPlayLayout.removeView(llVirtualKey);
            // 竖屏：垂直唯一模式
            llVirtualPlayLayout.setOrientation(LinearLayout.VERTICAL);
            llVirtualPlayLayout.addView(llVirtualKey);
        }
    }

    private void showVirtualKey(int isRoate) {
        MLog.e("showVirtualKey", "showVirtualKey roate:" + isRoate + "  llVirtualKey:" + llVirtualPlayLayout.getHeight() + "   " + llVirtualPlayLayout.getWidth());
        // At 90 degrees the landscape bar is inserted at index 0, which puts it on the left of the
        // video. Any other value appends it on the right.
        if (isRoate == 90) {
            llVirtualPlayLayout.removeView(llVirtualKeyLand);
            llVirtualPlayLayout.addView(llVirtualKeyLand, 0);
        } else {
            llVirtualPlayLayout.removeView(llVirtualKeyLand);
            llVirtualPlayLayout.addView(llVirtualKeyLand);
        }
    }

    @Override
    public YunPhoneInfoActivityContract.Presenter getPresenter() {
        YunPhoneInfoActivityPresenter p = new YunPhoneInfoActivityPresenter();
        // The share-join flag and remote-assistance info are read from the intent here, when the
        // presenter is created.
        boolean isShareJoin = getIntent().getBooleanExtra("isShareJoin", false);
        p.setShareJoinEntry(isShareJoin);
        p.RemoteAssistanceRespInfo(getIntent().getParcelableExtra("RemoteAssistanceRespInfo"));

        // Both extras default to true when absent. The presenter receives their negations, so a
        // missing extra passes false, false.
        boolean shareJoinMicOn = getIntent().getBooleanExtra("shareJoinMicrophoneEnabled", true);
        boolean shareJoinSpeakerOn = getIntent().getBooleanExtra("shareJoinSpeakerEnabled", true);
        p.setShareJoinAudioState(!shareJoinMicOn,!shareJoinSpeakerOn);
        return p;
    }
}

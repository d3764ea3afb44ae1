/*
 * Runs one remote phone session on screen. It measures the usable window into activityWh, asks the
 * presenter to re-send the stretch settings, and turns them into margins and sizes for the play
 * container and for an upright or rotated video canvas. Layout listeners, fold changes,
 * multi-window changes and configuration changes feed into refreshVideoWindowLayout, which does
 * nothing unless the size, the full-screen state or a pending inner/outer screen switch changed.
 * The normal overlay is wired by initView and initListener, while share-join overlays are wired by
 * bindShareControlViews and bindShareControlListeners, so each rebuild of flControl must be
 * followed by the matching pair. Picture-in-picture is a two-step handoff: a click or
 * goHomeAndStartPip only sets a flag, and onStop consumes it to release media and start the
 * floating window.
 */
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
import com.journeyapps.barcodescanner.ScanIntentResult;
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
import com.journeyapps.barcodescanner.ScanOptions;
import net.lucode.hackware.magicindicator.MagicIndicator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import com.evtedex.rtcagent.RtcAgentManager;
import com.evtedex.utils.DateUtil;
import com.evtedex.utils.JsonUtil;
import com.lib.base.widget.MenuActionListener;
import com.almenia.data.bean.resp.DeviceExtServiceInfo;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.view.Display;
import android.view.InputDevice;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import androidx.core.content.ContextCompat;
import com.evtedex.utils.ScreenUtil;
import com.almenia.android.LocalApplication;
import com.almenia.android.PreManager;
import com.almenia.android.ui.function.floatwindow.FloatWindowManager;
import com.almenia.android.ui.function.floatwindow.PipMsgConnectionHolder;
import com.almenia.data.router.AppServices;
import com.almenia.data.router.PipService;
import android.Manifest;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import androidx.annotation.NonNull;
import com.blankj.utilcode.util.ScreenUtils;
import com.hjq.toast.Toaster;
import com.almenia.android.ui.function.yunphone.uploadfile.UpLoadFileDialog;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.android.utils.CloudFeatureUtils;
import com.almenia.android.widget.FileNoticePermissionDialog;
import com.almenia.android.widget.FileNoticePermissionDialogCallBack;
import com.almenia.cloud.service.CloudFeature;
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.evvario.permission.PermissionCallback;
import com.evvario.permission.PermissionRequester2;
import android.os.SystemClock;
import android.view.KeyEvent;
import com.base.statistics.StatisticsManager;
import com.base.touch.control.view.ControlSurfaceViewTextureView;
import com.blankj.utilcode.util.ToastUtils;
import com.evtedex.utils.FastClickUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.almenia.android.ui.function.common.CommonDialog;
import com.almenia.android.ui.function.common.CommonDialogListener;
import com.almenia.android.ui.function.yunphone.inf.ShareVoiceSelectListener;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.android.widget.YunPhoneLinePagerIndicator;
import com.almenia.android.widget.YunPhonePagerTitleView;
import com.almenia.android.widget.pop.ShareVoiceSelectPopup;
import com.almenia.data.bean.resp.RemoteAssistanceRespInfo;
import java.lang.ref.WeakReference;
import java.util.Locale;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.content.res.Resources;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.almenia.ad.AdManager;
import com.almenia.android.ui.function.customerservice.TodayUtil;
import com.almenia.android.ui.gui.SplashActivity;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;
import com.almenia.data.model.UserManager;
import com.evtedex.commcon.manager.UserSessionStore;
import java.util.List;
import me.jessyan.autosize.AutoSizeConfig;
import android.content.pm.ActivityInfo;
import com.bumptech.glide.Glide;
import com.evtedex.rtc.MediaLogsInfo;
import com.almenia.android.ui.function.yunphone.adaptive.CloudVideoWindowLayout;
import com.almenia.data.bean.Event;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import java.util.ArrayList;
import android.app.Activity;
import androidx.annotation.Nullable;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.RomUtils;
import com.evtedex.utils.NiceUtil;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.almenia.android.model.BaseContranst;
import com.almenia.android.ui.function.sharejoin.ShareJoinEndDlg;
import com.almenia.android.ui.function.sharejoin.SharedJoinActivity;
import com.almenia.android.ui.function.yunphone.inf.ReconnectDialogListener;
import com.almenia.android.ui.function.yunphone.inf.YunPhoneChangeDeviceDialogListener;
import com.almenia.android.widget.pop.LineSelectPopup;
import java.io.File;
import me.jessyan.autosize.utils.AutoSizeUtils;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.MotionEvent;
import com.almenia.android.ui.function.scan.ImageSelectActivity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import com.base.cmd.data.resp.CmdAiSecretRespInfo;
import com.almenia.android.ui.function.common.CommonDialog3;
import com.almenia.android.ui.function.common.CommonFpsboxDialog;
import com.almenia.android.ui.function.yunphone.inf.ChangeSystemDialogListener;
import com.almenia.data.bean.buildbean.FpsBuildBean;
import com.almenia.data.bean.resp.BitrateInfoItem;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;
import com.almenia.data.bean.resp.DeviceSystemInfoBean;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.evtedex.media.data.bean.MediaNetInfo;
import com.lib.base.widget.dialog.LoadingDialogManager;
import com.almenia.android.ui.function.yunphone.inf.ChooseResolutionDialogListener;
import com.almenia.android.ui.function.yunphone.inf.TwoSystemNoticeDlgListener;
import com.almenia.android.ui.function.yunphone.inf.YunPhoneOtherDialogListener;
import com.almenia.android.ui.function.yunphone.sys.TwoSystemNoticeDlg;
import com.almenia.data.bean.req.GetRemoteAssistanceRespInfo;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import com.base.cmd.data.resp.CmdAppInfo;
import com.almenia.android.ui.function.scan.AnyOrientationCaptureActivity;
import com.almenia.android.ui.function.yunphone.inf.QualitySetDialogListener;
import com.almenia.android.ui.function.yunphone.inf.SpecifyAppRootDialogListener;
import com.almenia.android.ui.function.yunphone.inf.TimeOutDialogListener;
import com.almenia.android.ui.function.yunphone.inf.YunPhoneClipboardDialogListener;
import com.almenia.data.model.DeviceHelp;
import com.base.cmd.data.export.FileExportBean;
import com.base.cmd.data.resp.CmdScanOpenInfo;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.evtedex.utils.datastore.AppDataStore;
import com.almenia.android.ui.function.common.CommonDialog2;
import com.almenia.android.ui.function.common.FileExportDialog;
import com.almenia.android.ui.function.customerservice.CustomerServiceDialog;
import com.almenia.android.ui.function.sharejoin.ShareJoinTipDlg;
import com.almenia.android.ui.function.yunphone.inf.TwoSystemChangeConfirmDlgListener;
import com.almenia.android.ui.function.yunphone.inf.TwoSystemSelectDlgListener;
import com.almenia.android.ui.function.yunphone.sys.TwoSystemChangeConfirmDlg;
import com.almenia.android.ui.function.yunphone.sys.TwoSystemSelectDlg;
import android.util.Log;
import android.view.inputmethod.BaseInputConnection;

/**
 * 云机视频页[YunPhoneInfoActivity]
 * <p>
 * 云手机投屏
 * <p>
 * Hosts the cloud phone video view. It sizes the video canvas for the current orientation and
 * routes Home, Recents, ad and share-dialog events to the presenter.
 * <p>
 * Screen for one cloud phone session. It hosts the video canvas and an orientation-specific
 * control overlay inflated into flControl, and it carries out the presenter's requests on the UI
 * thread.
 * <p>
 * Screen that hosts the cloud phone session and its control overlays; one click handler serves
 * every control view, and the control layout is rebuilt whenever the orientation changes.
 * <p>
 * View side of the cloud phone screen, driven by the presenter through the contract. Some setters
 * post their work with runOnUiThread and may be called from any thread. Others touch views
 * directly (setShareJoinMic, setStretchUnLine, setMagicResolution, setQlist, setFunctionIcon,
 * setResolutionPos, setSwitchResolution), so callers must already be on the main thread.
 * <p>
 * Cloud phone screen. It implements the contract's View callbacks, many of which may arrive off
 * the main thread, so those callbacks move their dialog work onto the UI thread.
 */
public class YunPhoneInfoActivity extends LocalMVPActivity<YunPhoneInfoActivityContract.Presenter, YunPhoneInfoActivityContract.View> implements
        YunPhoneInfoActivityContract.View, View.OnClickListener, View.OnTouchListener {
    /**
     * Milliseconds allowed between two back presses in eixt. A press that comes more than this
     * after the last stored time only stores the new time and shows a toast; a press within it
     * finishes. Example: presses at 0 and 2,500 ms leave the screen, presses at 0 and 3,500 ms
     * only toast twice, and a gap of exactly 3,000 ms also leaves because the test is strictly
     * greater. mClickBackTime starts at 0, so the very first press always toasts.
     */
    private static final long S_EXIT_TIME = 3000;
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED; registering later throws an
     * IllegalStateException. showScanQrcode launches it, and the scan result arrives in
     * onBarcodeScanned on the main thread.
     */
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(new ScanContract(), result -> onBarcodeScanned(result));
    /**
     * Root frame of the video area. Its measured size is what updateVideoWindowSize copies into
     * activityWh, applyVideoDisplaySideMargins rewrites its margins, and several layout listeners
     * hang on it, so initView must find it before initVideoDisplaySideInsets and
     * initVideoWindowSizeListener run.
     */
    private FrameLayout flRoot;
    /**
     * Play container inside llVirtualPlayLayout. adjustSurfaceViewRendererSize and
     * performLayoutAdjustment write its LinearLayout params, and getVgWidth and getVgHeight hand
     * those params back to the presenter, so after performLayoutAdjustment one side can read
     * MATCH_PARENT (-1) instead of pixels.
     */
    private FrameLayout mVgPlay;
    /**
     * The overlay currently inside flControl. It is replaced by initView's first pass,
     * onConfigurationChanged, showNormalControl and showShareAnchorControl, and the widget fields
     * are looked up through it, so they must be rebound right after each replacement or they keep
     * pointing at detached views.
     */
    private View viewControl;
    /**
     * getPlayView hands this container to the presenter, and layoutVideoCanvas rotates and
     * translates it inside mVgPlay when the stream has to be shown sideways in a small window.
     */
    private FrameLayout mVideoCanvas;//播放控件容器布局
    private View flBottom;//含虚拟按键控件的布局
    /**
     * 悬浮球控件
     */
    private DragImageView ivOpenCloseWifi;
    /**
     * Activity 最近一次稳定可视区域的宽高。
     */
    private int[] activityWh = new int[2];
    /**
     * 虚拟键
     */
    private ImageView ivVirtualKey;
    // 虚拟按键显隐状态图标
    private ImageView ivVirtualKeyStatus;
    private TextView tvVirtualKey;
    //虚拟键
    private LinearLayout llVirtualKey;
    /**
     * Landscape key bar, inflated once in initVirtualKey with a 32dp width. It carries the same
     * view ids as llVirtualKey, which is why onClick and onTouch can serve both bars with one
     * switch on the id.
     */
    private LinearLayout llVirtualKeyLand;
    /**
     * Holds mVgPlay and whichever key bar showVirtualKey attached. Its orientation is switched
     * together with the bar, horizontal in landscape and vertical in portrait, and
     * adjustSurfaceViewRendererSize places it inside its FrameLayout parent purely through size
     * and margins.
     */
    private LinearLayout llVirtualPlayLayout;
    /**
     * 快捷转换
     */
    private FrameLayout flFastSwitching;
    /**
     * Frame that hosts the control overlay and also the renew or ad banner and the hidden keyboard
     * view. removeAllViews during an overlay rebuild therefore takes those away too, and
     * showPhoneKeyboard re-adds its view when it finds it no longer attached.
     */
    private FrameLayout flControl;
    /**
     * Boxed so that null means no video layout has been applied yet. With lastVideoLayoutWidth and
     * lastVideoLayoutHeight it records the state refreshVideoWindowLayout last acted on, letting
     * repeated layout callbacks with the same size and mode return without asking the presenter
     * again.
     */
    private Boolean lastVideoLayoutFullscreen;
    private int lastVideoLayoutWidth;
    private int lastVideoLayoutHeight;
    /**
     * Whether smallestScreenWidthDp was at least 600 at the last check. It is null until
     * initVideoWindowSizeListener seeds it, so the first value never counts as an inner/outer
     * switch.
     */
    private Boolean lastVideoExpandedWindow;
    // 画面需要避让的安全边距
    private final Rect videoSideSafeInsets = new Rect();
    // fl_root 的原始边距，每次都从这里重新计算
    private final Rect videoRootOriginalMargins = new Rect();
    /**
     * True when the side insets read through reflection have any positive side; only then do
     * flRoot layout changes and configuration changes re-run the margin avoidance.
     */
    private boolean hasVideoDisplaySideRegion;
    /**
     * Set when the screen class flips between inner and outer. It forces the next
     * refreshVideoWindowLayout to run even with an unchanged size and to call onVideoScreenChanged
     * exactly once, after which it is cleared.
     */
    private boolean videoScreenRefreshPending;
    private TextView tvBottomHomeScreen;//首页
    private TextView tvBottomMenu;//菜单
    private TextView tvBottomBack;//返回
    private ImageView ivBottomHomeScreen;//首页
    private ImageView ivBottomMenu;//菜单
    private ImageView ivBottomBack;//返回
    private MagicIndicator magicIndicatorResolution;//分辨率
    /** 规格/分辨率控件组 */
    private Group groupResolution;
    /**
     * Entry for the 2K option; setMagicResolution shows it only when a 2K configuration is passed
     * in, and hides it otherwise.
     */
    private View viewResolution2K;
    /**
     * Shows the open icon when setResolutionPos receives a negative index and the closed icon for
     * any index of 0 or above.
     */
    private ImageView ivResolution2KState;
    /**
     * Shows the open icon when the stretch value passed to setStretch or setStretchUnLine is 0,
     * the closed icon for any other value.
     */
    private ImageView ivAdaptiveStretchState;
    /**
     * Found only by initView; bindShareControlViews sets it to null, so setPadModel has nothing to
     * update while a share overlay is up.
     */
    private ImageView ivPadState;
    private TextView tvQualitySet;//画质设置
    private TextView tvClipboard;//剪切板
    private TextView tvRefresh;//重启
    /**
     * Network line beside the floating icon: setMs writes the round-trip time and a quality word
     * into it, and showWifiStatus colors it and picks a Wi-Fi or mobile-data icon for the level.
     */
    private TextView tvMidMoreWifi;
    //返回按钮时间
    private long mClickBackTime = 0;
    /**
     * 剪切板对话框
     */
    private YunPhoneClipboardDialog clipboardDialog;
    /***
     * 更换设备
     */
    private YunPhoneChangeDeviceDialog changeDeviceDialog;
    private YunInfoChangeLineDialog changeLineDialog;
    /***
     * 切换分辨率
     */
    private ChooseResolutionDialog chooseResolutionDialog;
    private YunPhoneOtherSetDialog otherSetDialog;//其他设置
    /**
     * App selection dialog for root settings; showResetDialog case 3 and showRootAppList both
     * dismiss the previous instance before building a new one, so at most one stays open.
     */
    private SpecifyAppRootDialog specifyAppRootDialog;
    private CustomTextView ctvChangeLine;//线路切换
    /** 悬浮换行 */
    private BasePopupView mLineChangedPop;
    private LandSpaceChangedView viewLandChanged;//眼睛切换屏幕大小
    /***
     * 超时对话框
     */
    private TimeOutDialog timeOutDialog;
    /**
     * Share voice button. setShareVoiceMode sets its icon and label, and its height serves as the
     * fallback anchor height in showShareVoiceSelectPop when the clicked view reports 0.
     */
    private CustomTextView ctvShareVoice;
    /**
     * Share microphone button; setShareJoinMic swaps its icon, reading true as muted.
     */
    private CustomTextView ctvShareMic;
    // 共享控制相关
    private CustomTextView ctvShareChangeControl;
    /**
     * Share member button; setJoinMemberView swaps its label and icon between the joined and the
     * plain member state.
     */
    private CustomTextView ctvShareMembers;
    private ConstraintLayout clShareVoice;
    /**
     * Elapsed share time shown as mm:ss. stopShareTime sets this field to null, which turns
     * updateShareTimeText into a no-op until a later bindShareControlViews finds the label again.
     */
    private TextView tvShareTime;
    /**
     * Bound to the main looper, so the ticking runnable always touches views on the UI thread
     * whichever thread started the timer.
     */
    private final Handler shareTimeHandler = new Handler(Looper.getMainLooper());
    /**
     * Ticks once a second: it refreshes the text and then re-posts itself, and only
     * removeCallbacks in stopShareTime ends the chain.
     */
    private final Runnable shareTimeRunnable = new Runnable() {
        @Override
        public void run() {
            updateShareTimeText();
            // Scheduling after the update lets each tick slip a little, but the shown value is
            // recomputed from shareStartTimeMillis every time, so the display never accumulates
            // that drift.
            shareTimeHandler.postDelayed(this, 1000);
        }
    };
    /**
     * Guards startShareTime; a second post while running would start a second chain and double the
     * update rate.
     */
    private boolean isShareTimeRunning;
    /**
     * Start of the share timer taken from SystemClock.elapsedRealtime, which keeps counting
     * through deep sleep and ignores wall-clock changes.
     */
    private long shareStartTimeMillis;
    /**
     * Share overlay labels for the device name and its order ID, filled in bindShareControlViews
     * from the presenter's current device.
     */
    private TextView tvShareDeviceName;
    private TextView tvShareOrderID;
    // 共享加入对话框
    private ShareJoinControlTipDlg shareJoinControlTipDlg;
    /**
     * 邀请弹窗
     */
    private ShareJoinInviteDlg shareJoinInviteDlg;
    /**
     * Member dialog; showMemberDlg does not open a second one while this one is showing, and
     * dismissShareDlg and onDestroy clear it.
     */
    private ShareJoinMemberDlg shareJoinMemberDlg;
    // 分享入群等待弹窗
    private ShareJoinWaitDlg shareJoinWaitDlg;

    /**
     * Voice mode popup; showShareVoiceSelectPop, showNormalControl and showResetDialog dismiss it
     * when it is showing.
     */
    private BasePopupView mShareVoicePop;
    /**
     * 透明view承载输入控制
     */
    private FrameLayout dummyView;
    /**
     * Fetched lazily by showPhoneKeyboard, so it is null until the keyboard was first requested;
     * every hide path checks it before use.
     */
    private InputMethodManager imm;
    /**
     * 模式切换
     */
    private View flModeContainer;
    /**
     * Panel of function entries. initView and initListener set it hidden and clickable, and
     * showFunction toggles it after closing the soft keyboard.
     */
    private View flFunctionContainer;
    private View flFunctionContainerMain;
    /**
     * 其他设置
     */
    private View flOtherSet;
    /**
     * 退出
     */
    private View flExit;
    /**
     * 镜像同步
     */
    private View flScreenShare;
    /**
     * Black cover toggled by showBlack, which posts the change so any thread may call it.
     */
    private View viewBlack;
    /**
     * Bottom dialog for the expiry warning; showCloudRealDeviceExpiringTip does not build a second
     * one while this one shows.
     */
    private CommonBottomDialog cloudRealDeviceExpiringDlg;
    // ================== 画质设置调整弹层 ==================
    private QualitySetDialog qualitySetDialog;
    /***
     * 重连
     */
    private ReconnectDialog reconnectDialog;
    /** 画中画权限引导弹窗 */
    private PipGuideDialog pipGuideDialog;
    // 点击画中画入口后待在 onStop 中启动小窗
    private boolean mPendingPipLaunch;
    private Dialog mProgress;
    /**
     * Entry animation. Besides showing progress it marks the connecting phase: onBackPressed
     * checks isPlaying to route back into the double-press exit, and eixt checks it to report
     * leaving during the connection.
     */
    private SvgaLoadingView mSvgaLoadingView;
    /**
     * 记录步骤
     */
    private int introStep = 0;
    /**
     * 是否需要展示介绍
     */
    private boolean isNeedShowIntro = false;
    /**
     * Created in initData, enabled in onResume and disabled in onPause, so rotation readings reach
     * the presenter only while the screen is in the foreground.
     */
    private OrientationEventListener mOrientationListener;
    /**
     * Created once in initView's first pass for the video_window view; it calls onVideoFoldChanged
     * when the fold state changes.
     */
    private CloudVideoFoldObserver videoFoldObserver;
    /**
     * 云信息除第一个选项其他布局
     */
    private View flIntelligentBody; // 智能体
    private View flUploadApp;      // 上传应用
    private View flScreenLock;     // 锁定屏幕
    private View flPip;            // 画中画布局
    /**
     * Network statistic labels. setControlText makes each one visible on its first write, so a
     * label stays in its layout state until a value arrives from mediaLogs, mediaLogs1 or
     * showMediaNetView.
     */
    private TextView tvControlRTT;
    private TextView tvControlLostPli;
    private TextView tvControlLostPacket;
    private TextView tvInfoSystemCurrent;
    private View viewInfoDeviceSystem;
    /**
     * Network info block. adjustSurfaceViewRendererSize sets its bottom margin so it stays above
     * the portrait key bar, and its visibility follows the stored preference
     * sp_is_show_float_net_info, which defaults to hidden.
     */
    private View viewControlNetInfo;

    /**
     * 开关声音
     */
    private TextView tvMute;
    //断开链接弹窗
    private Hint2Dialog.CallBack mDisconnectedCallBack = new Hint2Dialog.CallBack() {

        @Override
        public void cancel() {
            // Declining the reconnect offer leaves the screen.
            finish();
        }

        @Override
        public void submit() {
            // Accepting asks the presenter to reconnect; disconnected builds the dialog with this
            // callback each time the connection drops.
            mPresenter.reConnect();
        }
    };
    /**
     * Marks initView's first run, which finds the root views, installs the window and fold
     * listeners, inflates both key bars and adds the first overlay; later runs only rebind the
     * overlay widgets.
     */
    private boolean isFirst = true;
    // 让占位View获取焦点后弹出软键盘
    private final Runnable showPhoneKeyboardRunnable = new Runnable() {
        // Shows the soft keyboard once the 1x1 input view is attached; showPhoneKeyboard posts it
        // 200 ms after adding the view and removes any pending copy first, so only the latest
        // request runs.
        @Override
        public void run() {
            // Being delayed, it may run after flControl.removeAllViews dropped the view or before
            // imm was fetched, so both are checked before focus is requested.
            if (dummyView != null && dummyView.isAttachedToWindow() && imm != null) {
                MLog.d("qlx-YunPhoneInfoActivity", "requestFocus: " + dummyView.requestFocus());
                if (dummyView.requestFocus()) {
                    // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which
                    // showFunction, showPhoneKeyboard(false) and the Done action in
                    // CustomInputConnection do.
                    imm.showSoftInput(dummyView, InputMethodManager.SHOW_FORCED);
                }
            }
        }
    };
    /**
     * Posted 32 seconds after the loading animation starts in toSetGoinSvga and
     * setSwitchResolution; if the animation is still playing it is stopped. Each start removes the
     * pending copy first, so only the latest start's timeout is armed.
     */
    private final Runnable loadingHideRunnable = () -> onLoadingHideTimeout();
    /**
     * 记录 Activity 最近一次设置的拉伸尺寸，用于布局重建后重新应用（含 multiMode）。
     */
    private int pendingStretch = -1;
    /**
     * With pendingStretch these keep the last stretch arguments so reapplyStretch can redo the
     * layout after size changes; pendingStretch stays -1 until the first setStretch or
     * setStretchUnLine, and reapplyStretch does nothing before that. They go into
     * applyStretchLayout's videoWidth and videoHeight slots as height then width, and
     * applyStretchLayout swaps them again for adjustSurfaceViewRendererSize, so a 720 wide, 1280
     * high stream reaches it as srcWidth 720 and srcHeight 1280.
     */
    private int pendingStretchHeight = 0;
    private int pendingStretchWidth = 0;
    private int pendingStretchMultiMode = 0;
    /**
     * Quality tabs; setQlist rebuilds their navigator and switchQuality moves the selection.
     */
    private MagicIndicator magicIndicatorQ;
    private ImageView ivIntroBlur;
    /**
     * Guide pager shown to first-time users; the page listener and onClick's tv_intro case keep
     * introStep in step with the page shown.
     */
    private Banner<NoviceGuideBean, BannerImageFixXYAdapter<NoviceGuideBean>> bannerIntro;
    private TextView tvIntro;

    /**
     * Makes finish idempotent: many callbacks can end the screen, sometimes in quick succession,
     * and only the first call reaches super.finish.
     */
    private boolean isFinsh;

    /**
     * Registered once in initData and unregistered in onDestroy; the null checks on both sides
     * keep registration and unregistration paired.
     */
    private HomeButtonReceiver homeButtonReceiver;

    /**
     * Watches ACTION_CLOSE_SYSTEM_DIALOGS, whose reason extra tells a Home press from Recents, and
     * reports both to the presenter as home.
     */
    public class HomeButtonReceiver extends BroadcastReceiver {

        /**
         * Private, so only the enclosing activity builds it, in initData.
         */
        private HomeButtonReceiver() {

        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra("reason");
                // For the manufacturer name tested here a home gesture arrives with reason
                // fs_gesture and is treated as a Home press.
                boolean isXiaomiTop = false;
                if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER) && "fs_gesture".equals(reason)) {
                    isXiaomiTop = true;
                }
                // Home and Recents both call mPresenter.home; any other reason, including a
                // missing extra, is ignored because equals and equalsIgnoreCase return false for
                // null.
                if ("homekey".equals(reason) || isXiaomiTop) {
                    mPresenter.home();
                } else if ("recentapps".equalsIgnoreCase(reason)) {
                    mPresenter.home();
                }
            }
        }
    }


    /**
     * Computes the video size inside activityWh minus the key bar and writes it into
     * llVirtualPlayLayout and mVgPlay. Three cases: a fold-aware fit through FoldVideoPolicy when
     * not filling and videoFoldState is known, a plain aspect fit when not filling, and the whole
     * area when isFull. srcWidth and srcHeight describe the stream upright; in landscape the fit
     * maps srcHeight onto the window width because the canvas is shown turned. It expects
     * activityWh to hold the current window size.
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

        // Fold case: the area minus the bar along its own axis goes to FoldVideoPolicy.fit, which
        // returns the width and height pair to use.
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
            // Landscape fit: first try full height and derive the width; if that is wider than the
            // space left by the bar, use the full width instead. Example: stream 720x1280, window
            // 2400x1080, bar 88 gives available 2312 and heightBasedWidth ceil(1080*1280/720) =
            // 1920, which fits, so the video is 1920x1080.
            if (isLandscape) {
                int availableWidth = screenWidth - totalDeduction;
                int heightBasedWidth = (int) Math.ceil(screenHeight * (float) srcHeight / (float) srcWidth);
                int widthBasedHeight = (int) Math.ceil(availableWidth * (float) srcWidth / (float) srcHeight);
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
                // Portrait fit: try full width first. A 720x1280 stream on a 1080x2400 window with
                // an 88px bar gives height 1920 within available 2312, so the video is 1080x1920.
                // A 720x1600 stream gives height 2400, above 2312, so height becomes 2312 and
                // width keeps ceil(2312*720/1600) = 1041.
                int availableHeight = screenHeight - totalDeduction;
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

        // In landscape the key bar sits at the side, so the network info block needs no bottom
        // offset.
        if (isLandscape) {
            if (controlNetInfoParams != null) {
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
                // Centering uses the space left of the bar: with window 2400, bar 88 and video
                // 1920, leftMargin = (2400 - 88 - 1920) / 2 = 196, and the container is 1920 + 88
                // = 2008 wide.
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
            // In portrait the container is exactly the video width; a 1080 wide video on a 1080
            // wide window gives leftMargin 0.
            rootParams.leftMargin = (screenWidth - width) / 2; // 水平居中
            rootParams.width = width;

            if (isFull) {
                // 竖屏模式：满屏
                rootParams.height = screenHeight;
                rootParams.topMargin = 0;
                if (controlNetInfoParams != null) {
                    // Filling the screen, the bar occupies the bottom of the container, so the
                    // info block is lifted by the bar height.
                    controlNetInfoParams.bottomMargin = totalDeduction;
                }

                // 视频区域扣除虚拟键高度
                contentParams.width = width;
                contentParams.height = screenHeight - totalDeduction;
            } else {
                // 竖屏模式：填充原始尺寸
                rootParams.height = height + totalDeduction; // 容器高度=视频高度+虚拟键高度
                // Example: window height 2400, video 1920, bar 88 give a 2008 high container with
                // topMargin (2400 - 1920 - 88) / 2 = 196; the info block's bottom margin becomes
                // 196 + 88 = 284, the gap below the container plus the bar.
                rootParams.topMargin = (screenHeight - height - totalDeduction) / 2;
                if (controlNetInfoParams != null) {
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

        // Diagnostic only. Index 1 is the key bar while it follows mVgPlay; after
        // showVirtualKey(90) the landscape bar sits at index 0 and child 1 is the play container.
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

    /**
     * Starts a normal session. The order ID travels as a string because initYunPhoneData and
     * onNewIntent parse it with Long.parseLong; the extras under MobileDevice's simple name and
     * "device" are read back by initYunPhoneData.
     */
    public static void toActivity(Context context, MobileDevice mobileDevice, long deviceOrderID, UserMobileDevice userMobileDevice) {
        Intent intent = new Intent(context, YunPhoneInfoActivity.class);
        intent.putExtra("DeviceOrderID", String.valueOf(deviceOrderID));
        intent.putExtra(MobileDevice.class.getSimpleName(), mobileDevice);
        intent.putExtra("device", userMobileDevice);
        context.startActivity(intent);
    }

    /**
     * Variant for entering with a target package: only DeviceSource is filled on the MobileDevice
     * it sends, and packageName is handed on to the presenter's init.
     */
    public static void toActivity(Context context, int deviceSource, long ookId, String packageName) {
        Intent intent = new Intent(context, YunPhoneInfoActivity.class);
        intent.putExtra("DeviceOrderID", String.valueOf(ookId));
        MobileDevice dev = new MobileDevice();
        dev.DeviceSource = deviceSource;
        intent.putExtra(MobileDevice.class.getSimpleName(), dev);
        intent.putExtra("packageName", packageName);
        context.startActivity(intent);
    }


    @Override
    public void toFinish() {
        // Posted because presenter callbacks can arrive on worker threads; finish itself ignores
        // repeated calls.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    public void toFinish(String msg) {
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
            // roate decides the outcome: true shows both bars with the close icon, false hides
            // them with the open icon. Each setVirtualKeyVisibility call also re-runs
            // performLayoutAdjustment for the current orientation.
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
        // The presenter then re-sends the last stretch, so adjustSurfaceViewRendererSize
        // recomputes the video with the new bar state.
        mPresenter.reapplyStretch();
    }

    @Override
    public void toShowVirtualKey(int isRoate) {
        // Moves the landscape bar to the side that matches the device rotation reported by the
        // presenter.
        showVirtualKey(isRoate);
        //控制虚拟键后关闭线路弹窗
        if (mLineChangedPop != null && mLineChangedPop.isShow()) {
            mLineChangedPop.dismiss();
        }
    }

    /**
     * Both bars are removed before one is added, because addView throws IllegalStateException for
     * a view that already has a parent, while removing a view that is not a child does nothing.
     * The result is exactly one bar placed after mVgPlay.
     */
    private void showVirtualKey(boolean isRoate) {
        MLog.e("showVirtualKey", "showVirtualKey isLand:" + isRoate + "  child:" + llVirtualPlayLayout.getChildCount());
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
        // Rotation 90 puts the landscape bar before the video, which is the left side of the
        // horizontal container; any other value puts it after, on the right. Only the landscape
        // bar is moved here.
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
        // The presenter is configured from the launch extras that toShareJoinActivity writes; a
        // normal launch leaves isShareJoin false and the remote assistance info null.
        YunPhoneInfoActivityPresenter p = new YunPhoneInfoActivityPresenter();
        boolean isShareJoin = getIntent().getBooleanExtra("isShareJoin", false);
        p.setShareJoinEntry(isShareJoin);
        p.RemoteAssistanceRespInfo(getIntent().getParcelableExtra("RemoteAssistanceRespInfo"));

        boolean shareJoinMicOn = getIntent().getBooleanExtra("shareJoinMicrophoneEnabled", true);
        boolean shareJoinSpeakerOn = getIntent().getBooleanExtra("shareJoinSpeakerEnabled", true);
        // The extras say enabled while the presenter takes mute flags, hence the negation:
        // shareJoinMicrophoneEnabled false becomes a mic-muted true. Missing extras default to
        // enabled, so nothing starts muted.
        p.setShareJoinAudioState(!shareJoinMicOn,!shareJoinSpeakerOn);
        return p;
    }

    // 按安全边距调整 fl_root 的边距；返回布局是否有变更。
    private boolean applyVideoDisplaySideMargins() {
        // Returns whether any layout params changed, so the flRoot layout listener can tell
        // whether another layout pass is on its way.
        View content = findViewById(android.R.id.content);
        // Before the first layout the content has no size, so there is nothing to measure against
        // and no change is reported.
        if (content.getWidth() <= 0 || content.getHeight() <= 0) {
            return false;
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) flRoot.getLayoutParams();
        // Rebuilding from the saved margins on every call means repeated calls with the same
        // insets produce the same params instead of piling extra margin onto the last result.
        int leftMargin = videoRootOriginalMargins.left;
        int topMargin = videoRootOriginalMargins.top;
        int rightMargin = videoRootOriginalMargins.right;
        int bottomMargin = videoRootOriginalMargins.bottom;

        boolean isVideoWindowSideDisplay = shouldAvoidVideoDisplaySideRegion();
        boolean isLayoutParamsChanged = false;
        // Avoidance applies only while a side region exists and the window is not the expanded
        // one; otherwise the saved margins are restored unchanged.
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
            // The window size comes from the maximum window metrics when full screen on API 30 and
            // up, and from the display's real metrics in every other case.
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

            // Margins grow by how far the content crosses each inset edge. Example: window 2400
            // wide, side insets of 60 left and right, content at x 0 and 2400 wide: safeRight is
            // 2340, the left margin grows by 60 - 0 = 60 and the right margin by 0 + 2400 - 2340 =
            // 60.
            int[] location = new int[2];
            content.getLocationOnScreen(location);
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
        // Nothing to write when the margins match and, in avoidance mode, the height is already
        // MATCH_PARENT; then only a change to the content params is reported.
        if (isMarginSame && (!isVideoWindowSideDisplay || params.height == ViewGroup.LayoutParams.MATCH_PARENT)) {
            return isLayoutParamsChanged;
        }

        // The height is reset to MATCH_PARENT as well, undoing any pinned height that
        // updateVideoWindowSize wrote for full-screen windows.
        params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        flRoot.setLayoutParams(params);
        logVideoLayout("曲面避让 fl_root margins="
                + leftMargin + "," + topMargin + "," + rightMargin + "," + bottomMargin);
        return true;
    }

    /**
     * 华为/荣耀设备上通过反射把窗口设为始终使用侧边显示区域
     */
    private void applyVideoDisplaySideMode() {
        // The display side mode needs API 29 or higher; older systems return at once and keep the
        // default window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }

        String manufacturer = Build.MANUFACTURER;
        boolean isHuawei = "HUAWEI".equalsIgnoreCase(manufacturer);
        boolean isHonor = "HONOR".equalsIgnoreCase(manufacturer);
        // Only the two manufacturer names tested above get the reflective call; every other device
        // returns here.
        if (!isHuawei && !isHonor) {
            return;
        }

        try {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            Class<?> layoutParamsExClass = Class.forName("com.huawei.android.view.WindowManagerEx$LayoutParamsEx");
            // The extension object is built around the window's own LayoutParams, and
            // setAttributes then pushes those params back to the window after the mode has been
            // set.
            Object layoutParamsEx = layoutParamsExClass.getConstructor(WindowManager.LayoutParams.class).newInstance(params);
            int sideModeAlways = layoutParamsExClass.getField("LAYOUT_IN_DISPLAY_SIDE_MODE_ALWAYS").getInt(null);
            Method setDisplaySideMode = layoutParamsExClass.getMethod("setDisplaySideMode", int.class);
            setDisplaySideMode.invoke(layoutParamsEx, sideModeAlways);
            getWindow().setAttributes(params);
            logVideoLayout("华为窗口侧边模式已设置，横竖屏按曲面安全边距避让");
        } catch (ReflectiveOperationException | SecurityException |
                 LinkageError error) {
            // Any reflective failure, LinkageError included, is only logged; the window keeps the
            // system's default handling of its edges.
            MLog.w("VideoLayout", "设备未能启用华为曲面侧边显示，保留系统窗口尺寸", error);
        }
    }

    /**
     * Binds the share overlay's widgets after showShareAnchorControl or onConfigurationChanged
     * replaced viewControl. Entries that share layouts do not contain are set to null on purpose,
     * which turns their later setters into no-ops; lookups that find nothing also leave null.
     */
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
        if(ctvChangeLine!=null ){
            // The line label shows the last line chosen through RtcAgentManager.
            ctvChangeLine.setText("线路："+ RtcAgentManager.getInstance().getLastSelect());
        }
        //信息显示部分
        {
            // The presenter may not have a device yet, in which case both labels are left blank.
            MobileDevice mobileDevice =mPresenter.toGetCurrentInfo();

            if (tvShareDeviceName!=null){
                MLog.error("wytcshare->",JsonUtil.toJson(mobileDevice));
                tvShareDeviceName.setText(mobileDevice!=null && mobileDevice.UserDeviceName!=null?mobileDevice.UserDeviceName:"");
            }
            if (tvShareOrderID!=null){
                tvShareOrderID.setText(mobileDevice!=null? "ID:"+mobileDevice.DeviceOrderID :"");
            }
        }

        // These entries do not exist in share layouts; clearing them keeps the fields from
        // pointing into the overlay that was just removed.
        flPip = null;
        flModeContainer = null;
        flScreenShare = null;
        flScreenLock = null;
        flIntelligentBody = null;

        tvQualitySet = viewControl.findViewById(R.id.fl_activity_yun_phone_info_quality_set);
        // These lookups go through the activity rather than viewControl, so they search the whole
        // window, the newly added overlay included.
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
        // Without a bottom container all bottom icons and texts are set to null together.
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
        // The status icon is not part of share layouts, so setVirtualKeyStatusIcon does nothing in
        // share mode.
        ivVirtualKeyStatus = null;
    }

    /**
     * Must follow bindShareControlViews. The intro views, both float containers, refresh,
     * clipboard, mute, quality, flBottom and the bottom icons and texts are used without null
     * checks, so every share layout must contain them; the optional share buttons are looked up
     * and guarded one by one.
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
            // These four bypass onClick and its fast-click filter: each lambda sends its key or
            // bar toggle straight to the presenter.
            View flBottomBack = flMobileBottom.findViewById(R.id.fl_activity_yun_phone_info_bottom_back);
            View flBottomHomeScreen = flMobileBottom.findViewById(R.id.fl_activity_yun_phone_info_bottom_home_screen);
            View flBottomMenu = flMobileBottom.findViewById(R.id.fl_activity_yun_phone_info_bottom_menu);
            View flBottomVirtualKey = flMobileBottom.findViewById(R.id.fl_activity_yun_phone_info_bottom_virtual_key);
            if (flBottomBack != null) {
                flBottomBack.setOnClickListener(view -> toBottomBack(view));
            }
            if (flBottomHomeScreen != null) {
                flBottomHomeScreen.setOnClickListener(view -> toBottomHomeScreen(view));
            }
            if (flBottomMenu != null) {
                flBottomMenu.setOnClickListener(view -> toBottomMenu(view));
            }
            if (flBottomVirtualKey != null) {
                flBottomVirtualKey.setOnClickListener(view -> toBottomKeyboard(view));
            }
        }

        // 悬浮球的点击与客服入口
        ivOpenCloseWifi.setDragListener(new MenuActionListener() {
            @Override
            public void clickMenu() {
                // Lifting the ball after a drag is not a click, so the function panel opens only
                // for a real tap; the customer entry opens the service chat.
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
        // productName is filled with the remaining-time text by showCloudRealDeviceExpiringTip, so
        // the first red span marks that text inside the tip line.
        String productText = getString(R.string.cloud_real_device_expiring_tip, productName);
        String deadlineText = getString(R.string.cloud_real_device_expiring_deadline,
                DateUtil.getStringDate(productInfo.EndTime * 1000L, new SimpleDateFormat("yyyy.MM.dd HH:mm:ss")));
        SpannableString spannableString = new SpannableString(productText + "\n" + deadlineText);
        int color = getResources().getColor(R.color.red_fa5151);

        int productStart = productText.indexOf(productName);
        // indexOf gives -1 when the formatted tip does not contain the name, and then only the
        // deadline line is colored.
        if (productStart >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(color), productStart, productStart + productName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The second span starts one past the tip so it skips the newline and covers the whole
        // deadline line; a 20-character tip puts the newline at 20 and the span from 21 to the
        // end.
        spannableString.setSpan(new ForegroundColorSpan(color), productText.length() + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 页面退到后台时，若点击过画中画入口则转为小窗并关闭本页
     */
    private void checkShouldStartPip() {
        // The flag is read and cleared first, so each entry click allows exactly one attempt; a
        // later onStop without a new click leaves the page in the background as usual.
        if (!consumePendingPipLaunch()) {
            MLog.d("PipRtcTrace", "云机页onStop不启动小窗，原因=未点击画中画入口");
            return;
        }
        if (isFinishing() || mPresenter == null) {
            return;
        }
        PipService service = AppServices.findPipService();
        // A missing or disabled picture-in-picture service leaves the normal background behaviour.
        if (service == null || !service.isEnabled()) {
            return;
        }
        if (!shouldStartPip()) {
            return;
        }
        MobileDevice device = mPresenter.toGetCurrentInfo();
        int[] landscapeStreamWh = mPresenter.getLandscapeStreamWh();
        int[] pipMediaWh = mPresenter.getPipMediaWh();
        // Both landscape stream sides must be positive; before the stream size is known the
        // handoff is skipped.
        if (device == null || landscapeStreamWh == null || landscapeStreamWh[0] <= 0 || landscapeStreamWh[1] <= 0) {
            return;
        }
        MLog.d("PipRtcTrace", "云机页开始转小窗（互斥），订单=" + device.DeviceOrderID
                + "，显示宽高=" + landscapeStreamWh[0] + "x" + landscapeStreamWh[1]
                + "，媒体宽高=" + pipMediaWh[0] + "x" + pipMediaWh[1]
                + "，任务=" + getTaskId());
        // The message connection must be held before media is released; if the hold fails nothing
        // has been torn down and the page simply stays in the background.
        if (!PipMsgConnectionHolder.getInstance().hold(mPresenter.getMessageUrl(), mPresenter.isMessageSessionReady())) {
            MLog.e("PipRtcTrace", "小窗消息连接占位失败，页面保持后台，订单=" + device.DeviceOrderID);
            return;
        }
        // Share state is read before the media is released and handed to the floating window as
        // isNotShareJoin.
        boolean isNotShareJoin = !mPresenter.isShareJoinState();
        mPresenter.releaseMediaForPip();
        if (FloatWindowManager.start(this, device.DeviceOrderID, landscapeStreamWh[0], landscapeStreamWh[1],
                pipMediaWh[0], pipMediaWh[1], getTaskId(), mPresenter.getPiPDeviceName(),
                getIntent().getExtras(), mPresenter.getMessageUrl(), isNotShareJoin)) {
            MLog.d("PipRtcTrace", "云机页已请求启动小窗并关闭本页，订单=" + device.DeviceOrderID);
            // Once the floating window is accepted this screen closes; the floating window gets
            // the launch extras and the message URL to carry on with.
            finish();
        } else {
            // If start is refused the held message connection is given back, so it does not stay
            // pinned to a page that keeps running.
            PipMsgConnectionHolder.getInstance().release(mPresenter.getMessageUrl());
            MLog.d("PipRtcTrace", "小窗启动未受理，页面保持原退后台行为，订单=" + device.DeviceOrderID);
        }
    }

    /**
     * 读取并清除待启动小窗标记
     */
    private boolean consumePendingPipLaunch() {
        boolean pending = mPendingPipLaunch;
        mPendingPipLaunch = false;
        return pending;
    }

    /**
     * 到期弹窗相关
     */
    private View createToastView(String message, String buttonText, View.OnClickListener listener) {
        // Inflated with a null parent, so the params below decide its placement once added to
        // flControl: top, centered, 40dp down and 20dp from each side.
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

        // The close icon removes the banner at once, without fading; removeToastView finds it by
        // the view_renew id.
        view.findViewById(R.id.iv_yun_phone_renew_close).setOnClickListener(v -> {
            removeToastView(false);
        });
        // The action button runs the caller's listener, which is onRenewClick for the renew
        // banner.
        view.findViewById(R.id.tv_yun_phone_renew_btn).setOnClickListener(listener);

        flControl.addView(view, lp);
        return view;
    }

    private int dpToPx(int dp) {
        // Rounds to the nearest pixel: 7dp at density 1.5 is 10.5, plus 0.5 is 11.0, which
        // truncates to 11.
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);

    }

    private void eixt() {
        long nowTime = System.currentTimeMillis();
        // A press more than S_EXIT_TIME after the stored one only stores the new time and asks for
        // a second press.
        if (nowTime - mClickBackTime > S_EXIT_TIME){
            mClickBackTime = nowTime;
            showToast(getString(R.string.exit_yun_phone_hide));
            return;
        }
        // Leaving while the entry animation is still playing is reported as quitting during the
        // connection.
        if (mSvgaLoadingView.isPlaying()) {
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
        // Example: 93,784 seconds is 1 day (86,400) plus 7,384 seconds, which holds 2 whole hours,
        // giving 1天2小时; minutes are dropped. Under an hour, and for zero or negative input, the
        // text says less than one hour.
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
        // Returns the first input device whose sources include the gamepad bits, or -1 when none
        // is attached.
        int[] deviceIds = InputDevice.getDeviceIds();
        for (int deviceId : deviceIds) {
            InputDevice device = InputDevice.getDevice(deviceId);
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
        // Full-screen windows that are not the expanded one are measured as the whole window or
        // display; every other case uses the size of the root view.
        if (isVideoWindowFullscreen() && !isExpandedVideoWindow()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return getWindowManager().getCurrentWindowMetrics().getBounds();
            }
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getRealMetrics(outMetrics);
            return new Rect(0, 0, outMetrics.widthPixels, outMetrics.heightPixels);
        }
        // flRoot is preferred; before initView finds it the content view is measured instead.
        View contentView = flRoot == null ? findViewById(android.R.id.content) : flRoot;
        return new Rect(0, 0, contentView.getWidth(), contentView.getHeight());
    }

    private int getVirtualKeyHeight(){
        // Uses the measured bar height once laid out; before that it falls back to the same 32dp
        // that initVirtualKey assigns to the bar.
        if (llVirtualKey != null && llVirtualKey.getHeight() > 0){
            return llVirtualKey.getHeight();
        }else {
            return ScreenUtil.dip2px(this, 32);
        }
    }

    private int getVirtualKeyWidth(){
        // Same rule for the landscape bar's width, with the same 32dp fallback.
        if (llVirtualKeyLand != null && llVirtualKeyLand.getWidth() > 0){
            MLog.error("wyc分辨率","1_1");
            return llVirtualKeyLand.getWidth();
        }else {
            return ScreenUtil.dip2px(this, 32);
        }
    }

    private void handleDeleteEvent() {
        MLog.d("wyc输入法", "handleDeleteEvent:删除 ");
        // Delete is forwarded as its own command rather than as text.
        mPresenter.setInputDel();
    }

    private void handleInputText(String text) {
        MLog.d("wyc输入法", "handleInputText: " + text);
        // Each committed text chunk goes to the presenter as it is.
        mPresenter.setInputText(text);
    }

    private void handleInputTextCompleted(String text) {
        // Only logged; the text already went to the presenter chunk by chunk in commitText.
        MLog.d("wyc输入法", "handleInputTextCompleted: " + text);
    }

    /**
     * 观众身份（分享入群且非主控）时隐藏画质与分辨率相关控件
     */
    private void hideAudienceQualityIndicators() {
        // Only an audience member in a share session loses these controls; the host and normal
        // sessions keep them.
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
                // The listener removes itself first, so each initHeight call causes exactly one
                // refresh; onConfigurationChanged calls initHeight again for every configuration
                // change.
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                refreshVideoWindowLayout();
            }
        });
    }

    /**
     * 华为/荣耀机型：根据窗口安全区调整视频根视图左右边距
     */
    private void initVideoDisplaySideInsets() {
        // API 29 and up and the two manufacturer names only; elsewhere no inset listeners are
        // installed and hasVideoDisplaySideRegion stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String manufacturer = Build.MANUFACTURER;
            if ("HUAWEI".equalsIgnoreCase(manufacturer) || "HONOR".equalsIgnoreCase(manufacturer)) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) flRoot.getLayoutParams();
                // Captured once, before any avoidance margin exists, as the base every later
                // margin calculation starts from.
                videoRootOriginalMargins.set(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin);
                flRoot.setOnApplyWindowInsetsListener((v, insets) -> {
                    // New insets are read and applied, then passed on to the default handler so
                    // the view still processes them.
                    readVideoDisplaySideInsets(insets);
                    applyVideoDisplaySideMargins();
                    return v.onApplyWindowInsets(insets);
                });
                // Content size changes move where the content crosses the inset edges, so the
                // margins are recomputed.
                findViewById(android.R.id.content).addOnLayoutChangeListener(
                        (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> applyVideoDisplaySideMargins());
                flRoot.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                    // When the margins were already right no further layout will follow, so the
                    // video is refreshed here; when they changed, the next layout pass lands in
                    // this listener again.
                    if (hasVideoDisplaySideRegion && !applyVideoDisplaySideMargins()) {
                        refreshVideoWindowLayout();
                    }
                });
                // Insets may already be attached when this runs; they are used at once, and
                // requestApplyInsets asks for a fresh dispatch as well.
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
        // Seeds lastVideoExpandedWindow so that the first real inner/outer switch can be detected.
        updateVideoScreenConfiguration(getResources().getConfiguration().smallestScreenWidthDp);
        View.OnLayoutChangeListener layoutListener =
                (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> refreshVideoWindowLayout();
        // One listener on three levels catches size changes wherever they start;
        // refreshVideoWindowLayout returns early when nothing changed, so the duplicate callbacks
        // cost little.
        flRoot.addOnLayoutChangeListener(layoutListener);
        findViewById(android.R.id.content).addOnLayoutChangeListener(layoutListener);
        getWindow().getDecorView().addOnLayoutChangeListener(layoutListener);
    }

    /**
     * 初始化竖屏/横屏虚拟键
     */
    private void initVirtualKey() {
        // Inflated with a null parent and given explicit params, since showVirtualKey adds the
        // bars into a LinearLayout.
        llVirtualKey = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.view_activitu_yun_phone_info_bottom_portrait, null);
        // Each key gets a click listener for the command and a touch listener that swaps in the
        // pressed icon.
        llVirtualKey.findViewById(R.id.iv_show_function).setOnClickListener(this);
        llVirtualKey.findViewById(R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_back).setOnClickListener(this);
        llVirtualKey.findViewById(R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_home).setOnClickListener(this);
        llVirtualKey.findViewById(R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_menu).setOnClickListener(this);
        llVirtualKey.findViewById(R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_back).setOnTouchListener(this);
        llVirtualKey.findViewById(R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_home).setOnTouchListener(this);
        llVirtualKey.findViewById(R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_menu).setOnTouchListener(this);
        // Portrait bar: full width and 32dp high, the same height getVirtualKeyHeight falls back
        // to.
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
        // Landscape bar: 32dp wide and full height, the same width getVirtualKeyWidth falls back
        // to.
        llVirtualKeyLand.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dip2px(this, 32f), ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 云机信息
     */
    private void initYunPhoneData() {
        try {
            MobileDevice mobileDevice = getIntent().getParcelableExtra(MobileDevice.class.getSimpleName());
            // A missing or malformed order ID throws NumberFormatException here,
            // Long.parseLong(null) included, so presenter init is skipped and only a log remains.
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
        // A side of 0 or below means the window has not been measured yet.
        if (activityWh[0] <= 0 || activityWh[1] <= 0) {
            return false;
        }
        // For a full-screen, non-expanded window the stored shape must match the orientation:
        // landscape with 1080x2400 stored is a size left over from portrait and is rejected until
        // remeasured.
        if (isVideoWindowFullscreen() && !isExpandedVideoWindow()) {
            boolean landscape = isLandscape();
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
        // Below API 30 package visibility rules do not apply, so the check passes without the
        // permission.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                || ContextCompat.checkSelfPermission(app, "android.permission.QUERY_ALL_PACKAGES") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 分享入群且非主控
     */
    private boolean isAudienceShareState() {
        YunPhoneInfoActivityContract.Presenter presenter = mPresenter;
        // True only in a share session where this device does not hold main control; a null
        // presenter counts as not audience.
        return presenter != null && presenter.isShareJoinState() && !mPresenter.isShareMainControl();
    }

    private boolean isT30(UserMobileDevice device) {
        // True only when the device carries MobileDeviceInfo and PreManager lists its model ID and
        // name as a pre-connect device; goIn and the change-device dialog then offer a resolution
        // choice instead of connecting directly.
        if (device != null && device.MobileDeviceInfo != null) {
            return PreManager.getInstance().isPreConnectDevice(device.ModelID, device.ModelName);
        }
        return false;
    }

    private boolean isVideoWindowFullscreen() {
        int sdkInt = Build.VERSION.SDK_INT;
        // Split-screen or freeform windows are never treated as full screen.
        if (isInMultiWindowMode()){
            return false;
        }
        // On API 30 and up the window is full screen when its current bounds equal the largest
        // bounds the system allows.
        if (sdkInt >= 30) {
            // Android 11+ 使用新 API
            WindowMetrics current = getWindowManager().getCurrentWindowMetrics();
            WindowMetrics maximum = getWindowManager().getMaximumWindowMetrics();
            // 判断当前窗口尺寸是否等于系统允许的最大窗口尺寸
            return current.getBounds().equals(maximum.getBounds());
        }else {
            // Older APIs: the decor must fit inside the real display and reach it once stable
            // insets are added. Example: display 1080x2400, decor 1080x2310 and a 90px bottom
            // inset give 2310 + 90 >= 2400, so it counts as full screen.
            View decor = getWindow().getDecorView();
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            WindowInsets insets = decor.getRootWindowInsets();
            int insetsWidth = insets == null ? 0 : (insets.getStableInsetLeft() + insets.getStableInsetRight());
            int insetsHeight = insets == null ? 0 : (insets.getStableInsetTop() + insets.getStableInsetBottom());
            return decor.getWidth() > 0
                    && decor.getHeight() > 0
                    && decor.getWidth() <= metrics.widthPixels
                    && decor.getHeight() <= metrics.heightPixels
                    && decor.getWidth() + insetsWidth >= metrics.widthPixels
                    && decor.getHeight() + insetsHeight >= metrics.heightPixels;

        }
    }

    /**
     * 设置共享切换控制按钮状态。
     *
     * @param useShareControl true 表示显示移交权限, false 表示显示收回权限
     */
    private void doSetShareControl(boolean useShareControl) {
        if (ctvShareChangeControl != null) {
            // true shows the selected icon with the hand-over label, false the unselected icon
            // with the take-back label; the drawable is resized to 24dp square.
            ctvShareChangeControl.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    useShareControl ? R.drawable.ic_share_change_control_select : R.drawable.ic_share_change_control_unselect,
                    0,
                    0
            );
            // use dp for drawable sizes
            ctvShareChangeControl.setDrawableTopSize(dpToPx(24), dpToPx(24));
            ctvShareChangeControl.setText(useShareControl ? "移交权限" : "收回权限");
        }
    }

    /**
     * 应用共享加入时的音频状态。
     */
    private void doSetShareJoinAudioState(boolean enableMic) {
        setShareJoinMic(enableMic);
    }

    private void onPipGuidePreferenceChanged(boolean checked) {
        mPresenter.onPipGuidePreferenceChanged(checked);
    }

    private void onPipGuideConfirmed(boolean dontRemindAgain) {
        mPresenter.onPipGuideConfirmed(dontRemindAgain);
    }

    private void onRenewClick(View view) {
        mPresenter.toPay();
    }

    private void onShareControlTipConfirmed(boolean isCheck) {
        mPresenter.toShareControlTipConfirm(isCheck);
    }

    private void doShowShareControlTipDlg() {
        // A second request while the tip shows is ignored.
        if (shareJoinControlTipDlg != null && shareJoinControlTipDlg.isShowing()) {
            return;
        }
        shareJoinControlTipDlg = new ShareJoinControlTipDlg(this, this::onShareControlTipConfirmed);
        shareJoinControlTipDlg.show();
    }

    private void onShareJoinTipConfirmed(boolean notTip) {
        // 首先检查用户是否已完成实名认证
        if (!CommonConstant.IsRealNameAuth) {
            // 如果用户未实名认证，获取实名认证页面的URL并打开
            String url = PreManager.getInstance().getAppOpenPageUrl(8002L);
            url = url + new WebViewReqInfo().mapJsonForWeb(url.contains("?"));
            WebViewActivity.toActivity(this, url, true);
            return;  // 提前返回，不执行后续逻辑
        }

        // Recording permission must be granted before the presenter goes on; a denial does nothing
        // and shows nothing.
        PermissionRequester2.request(this, true, new PermissionCallback() {
            @Override
            public void denyNotRemindPermission(@NonNull String[] notAllGranted) {
            }

            @Override
            public void denyPermission(@NonNull String[] notAllGranted) {
            }

            @Override
            public void requestPermissionsSuccess() {
                mPresenter.toShareJoinTip(notTip);
            }
        }, Manifest.permission.RECORD_AUDIO);
    }

    private void doShowShareJoinWaitDlg() {
        // An open wait dialog is replaced, never stacked.
        if (shareJoinWaitDlg != null) {
            shareJoinWaitDlg.dismiss();
        }
        shareJoinWaitDlg = new ShareJoinWaitDlg(this);
        shareJoinWaitDlg.show();
    }

    /**
     * Result of the code scanner; a cancelled scan brings no contents and sends nothing.
     */
    private void onBarcodeScanned(ScanIntentResult result) {
        if (result == null || result.getContents() == null) {
            return;
        }
        mPresenter.scanQrcodeResut(result.getContents());
    }

    /**
     * The entry animation is stopped if the connection has not taken it down within its time.
     */
    private void onLoadingHideTimeout() {
        if (mSvgaLoadingView != null && mSvgaLoadingView.isPlaying()) {
            mSvgaLoadingView.stop();
        }
    }

    private void doHideShareJoinWaitDlg() {
        // Cleared so a later hide does not dismiss the same dialog again.
        if (shareJoinWaitDlg != null) {
            shareJoinWaitDlg.dismiss();
            shareJoinWaitDlg = null;
        }
    }

    private void toBottomBack(View view) {
        // Back, Home and app-switch go to the presenter as Android key codes.
        mPresenter.onKey(KeyEvent.KEYCODE_BACK);
    }

    private void toBottomHomeScreen(View view) {
        mPresenter.onKey(KeyEvent.KEYCODE_HOME);
    }

    private void toBottomMenu(View view) {
        mPresenter.onKey(KeyEvent.KEYCODE_APP_SWITCH);
    }

    private void toBottomKeyboard(View view) {
        // Toggles the key bar, telling the presenter which orientation the bar belongs to.
        mPresenter.toChangeVirtual(isLandscape());
    }

    private void doTimeout() {
        // Posted from timeout; the screen may be gone by the time this runs.
        if (isFinishing() || isDestroyed()) return;
        mPresenter.toShowTimeOutDlg();
    }

    private void layoutVideoCanvas(boolean isLandscape) {
        // The caller passes whether the sideways small window needs turning. When it does and the
        // group has pixel sizes, the canvas takes the group's sides swapped and turns 90 degrees
        // about its centre; translation then moves that centre onto the group's centre.
        ViewGroup.LayoutParams groupLayoutParams = mVgPlay.getLayoutParams();
        ViewGroup.LayoutParams canvasLayoutParams = mVideoCanvas.getLayoutParams();

        // 这里传入的 isLandscape 本身就是判断好的横竖屏状态
        int groupWidth = groupLayoutParams.width;
        // MATCH_PARENT and WRAP_CONTENT are negative in layout params, so a group without pixel
        // sizes is never turned.
        int groupHeight = groupLayoutParams.height;

        // 横屏且父容器宽高有效时才做旋转布局
        boolean shouldLayoutInverted = isLandscape && groupWidth > 0 && groupHeight > 0;

        // 分情况给出目标宽高和旋转角度
        int targetWidth, targetHeight;
        float targetRotation, targetTranslateX, targetTranslateY;
        if (shouldLayoutInverted) {
            // 横屏：用父容器的高当作 Canvas 宽，宽当作 Canvas 高
            targetWidth = groupHeight;
            targetHeight = groupWidth;
            targetRotation = 90f;   // 旋转90度
            // Example: group 1920x1080 gives a 1080x1920 canvas whose centre starts at (540, 960);
            // dx = (1920 - 1080) / 2 = 420 moves it by +420 and -420 to (960, 540), the group's
            // centre.
            float dx = (groupWidth - groupHeight) / 2f; // = dy
            targetTranslateX = dx;
            targetTranslateY = -dx;
        } else {
            // 无需旋转的情况：直接填满父容器
            targetWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            targetHeight = ViewGroup.LayoutParams.MATCH_PARENT;
            targetRotation = 0f;
            targetTranslateX = 0f;
            targetTranslateY = 0f;
        }

        // 只有当宽高真的变化时，才改 LayoutParams，避免重复触发 layout
        boolean sizeChanged = (canvasLayoutParams.width != targetWidth
                || canvasLayoutParams.height != targetHeight);
        // Writing params only on change avoids a layout loop, since this runs from inside
        // layout-driven callbacks.
        if (sizeChanged) {
            canvasLayoutParams.width = targetWidth;
            canvasLayoutParams.height = targetHeight;
            mVideoCanvas.setLayoutParams(canvasLayoutParams);
        }

        // Rotation and translation are applied every time; they are drawing properties and do not
        // request a layout.
        mVideoCanvas.setRotation(targetRotation);
        mVideoCanvas.setTranslationX(targetTranslateX);
        mVideoCanvas.setTranslationY(targetTranslateY);

        // 设置 LayoutParams 时已触发布局，这里不用再额外 requestLayout()
    }

    /**
     * 视频布局日志，当前不输出任何内容。
     *
     * @param reason 触发本次视频布局检查的原因。
     */
    private void logVideoLayout(String reason) {
    }

    private void markPendingPipLaunch() {
        // Only records the request; checkShouldStartPip acts on it when onStop arrives.
        mPendingPipLaunch = true;
        MLog.d("PipRtcTrace", "已记录画中画入口启动请求，等待onStop启动小窗");
    }

    private void openFileAction(long MobileDeviceID, long DeviceOrderID) {
        // Posted to the UI thread because the dialogs and permission prompts below need it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // getPermissionInfo throws NameNotFoundException when the system does not
                    // define this permission; the storage path below is then used instead.
                    if (LocalApplication.getInstance().getPackageManager().getPermissionInfo("com.android.permission.GET_INSTALLED_APPS", 0) != null) {
                        PermissionRequester2.request(getMyContext(), true, new PermissionCallback() {
                            @Override
                            public void denyNotRemindPermission(@NonNull String[] notAllGranted) {
                                Toaster.show("获取权限失败，请在【权限管理】中打开【获取应用列表】权限");
                            }

                            @Override
                            public void denyPermission(@NonNull String[] notAllGranted) {
                                Toaster.show("获取权限失败，请在【权限管理】中打开【获取应用列表】权限");
                            }

                            @Override
                            public void requestPermissionsSuccess() {
                                new UpLoadFileDialog(YunPhoneInfoActivity.this, MobileDeviceID, DeviceOrderID).show(getSupportFragmentManager(), UpLoadFileDialog.class.getName());
                            }
                        }, "com.android.permission.GET_INSTALLED_APPS");
                        // After requesting the installed-apps permission the storage checks are
                        // skipped entirely.
                        return;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    MLog.error("YunPhoneInfoActivity", e);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On API 30 and up the upload dialog needs all-files access; without it the
                    // user is sent to the settings page.
                    if (Environment.isExternalStorageManager()) {
                        new UpLoadFileDialog(YunPhoneInfoActivity.this, MobileDeviceID, DeviceOrderID).show(getSupportFragmentManager(), UpLoadFileDialog.class.getName());
                    } else {
                        FileNoticePermissionDialog.showDialog(YunPhoneInfoActivity.this, true, new FileNoticePermissionDialogCallBack() {
                            @Override
                            public void close() {

                            }

                            @Override
                            public void ok() {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                Uri uri = Uri.parse("package:" + BaseApplication.context().getPackageName());
                                intent.setData(uri);
                                // The result comes back to onActivityResult as 1024, which reopens
                                // the dialog from the ids kept in BaseContranst rather than from
                                // these parameters.
                                startActivityForResult(intent, 1024);
                            }
                        });
                    }
                } else {
                    // Before API 30 the write-storage permission is requested instead; a denial
                    // only toasts.
                    PermissionRequester2.request(YunPhoneInfoActivity.this, true, new PermissionCallback() {
                        @Override
                        public void denyNotRemindPermission(@NonNull String[] notAllGranted) {
                            Toaster.show(getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission));
                        }

                        @Override
                        public void denyPermission(@NonNull String[] notAllGranted) {
                            Toaster.show(getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission));
                        }

                        @Override
                        public void requestPermissionsSuccess() {
                            new UpLoadFileDialog(YunPhoneInfoActivity.this, MobileDeviceID, DeviceOrderID).show(getSupportFragmentManager(), UpLoadFileDialog.class.getName());
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
    }

    /**
     * 调整布局，根据屏幕方向更新父容器大小并处理虚拟按键
     */
    private void performLayoutAdjustment(boolean isLandscape) {
        //虚拟父控件的宽度、高度
        int wycparentWidth = llVirtualPlayLayout.getWidth();
        int wycparentHeight = llVirtualPlayLayout.getHeight();
        MLog.error("fuck", "wycparentHeight1->" + wycparentHeight);
        MLog.error("fuck", "wycparentHeight1_1->" + activityWh[0]);
        MLog.error("fuck", "wycparentHeight1_2->" + activityWh[1]);
        MLog.error("fuck", "wycparentHeight1_3->" + ScreenUtils.getScreenWidth());
        MLog.error("fuck", "wycparentHeight1_4->" + ScreenUtils.getScreenHeight());

        MLog.error("fuck", "wycparentHeight1_5->" + ScreenUtils.getAppScreenWidth());
        MLog.error("fuck", "wycparentHeight1_6->" + ScreenUtils.getAppScreenHeight());

        MLog.error("fuck", "wycparentHeight1_7->" + ScreenUtil.getScreenHeight(this));
        MLog.error("fuck", "wycparentHeight1_8->" + ScreenUtil.getScreenWidth(this));

        // 如果父容器尺寸无效，使用 Activity 窗口尺寸
        if (wycparentWidth <= 0 || wycparentHeight <= 0) {
            // Before the container is laid out its size is 0, so the stored window size stands in.
            wycparentWidth = activityWh[0];
            wycparentHeight = activityWh[1];
            MLog.error("fuck", "wycparentHeight2->" + wycparentHeight);
        }

        // 获取或创建视频容器的布局参数
        LinearLayout.LayoutParams blueParams = (LinearLayout.LayoutParams) mVgPlay.getLayoutParams();
        // Params are created only if the view has none yet.
        if (blueParams == null) {
            MLog.error("fuck", "wycparentHeight1_11->");
            blueParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        MLog.error("fuck", "wycparentHeight1_12->");

        // 检查虚拟按键的显隐设置
        boolean isShowVk = SharedPreUtil.getBoolean(BaseApplication.context(), "sp_is_show_virtual_key", true);
        MLog.error("fuck", "wycparentHeight1_13->");
        MLog.error("fuck", "wycparentHeight1_14->");
        // The same stored preference as adjustSurfaceViewRendererSize decides whether bar space is
        // taken off; landscape takes it from the width, portrait from the height.
        if (isLandscape) {
            MLog.error("fuck", "wycparentHeight1_15->");
            // 横屏：减去虚拟按键宽度
            int virtualKeyDeduction = 0;
            if (isShowVk && llVirtualKeyLand != null) {
                virtualKeyDeduction = getVirtualKeyWidth()/* 减去整个虚拟按键容器的宽度 */;
            }
            MLog.error("fuck", "wycparentHeight1_17->");
            // 宽度 = 父容器宽度 - 虚拟按键宽度，高度填满父容器
            blueParams.width = wycparentWidth - virtualKeyDeduction;
            // Example: a 2400 wide container with an 88px bar gives a 2312 wide play area at full
            // height.
            blueParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

            MLog.d("fuck", "Landscape adjustment - Parent: " + wycparentWidth + "x" + wycparentHeight
                    + ", Deduction: " + virtualKeyDeduction
                    + ", Result: " + blueParams.width + "x" + blueParams.height);
            MLog.error("fuck", "wycparentHeight1_18->");
        } else {
            // 竖屏：减去虚拟按键高度
            int virtualKeyDeduction = 0;
            if (isShowVk && llVirtualKey != null) {
                virtualKeyDeduction = getVirtualKeyHeight()/* 减去整个虚拟按键容器的高度 */;
            }

            // 宽度填满父容器，高度 = 父容器高度 - 虚拟按键高度
            blueParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Example: a 2400 high container with an 88px bar gives a play area 2312 high at full
            // width.
            blueParams.height = wycparentHeight - virtualKeyDeduction;

            MLog.d("fuck", "Portrait adjustment - Parent: " + wycparentWidth + "x" + wycparentHeight
                    + ", Deduction: " + virtualKeyDeduction
                    + ", Result: " + blueParams.width + "x" + blueParams.height);
        }

        // 应用新的布局参数到视频容器
        mVgPlay.setLayoutParams(blueParams);

        // 强制刷新视频容器
        mVgPlay.requestLayout();
    }

    /**
     * 通过反射读取华为曲面安全区。
     *
     * @param windowInsets 窗口系统边距。
     */
    private void readVideoDisplaySideInsets(WindowInsets windowInsets) {
        try {
            // The helper class is looked up by name and its static getDisplaySideRegion is invoked
            // with the insets; a null region means no side edge to avoid.
            Class<?> layoutParamsExClass = Class.forName("com.huawei.android.view.WindowManagerEx$LayoutParamsEx");
            Method getDisplaySideRegion = layoutParamsExClass.getMethod("getDisplaySideRegion", WindowInsets.class);
            Object displaySideRegion = getDisplaySideRegion.invoke(null, windowInsets);
            Rect insets = null;
            if (displaySideRegion != null) {
                Method getSafeInsets = displaySideRegion.getClass().getMethod("getSafeInsets");
                insets = (Rect) getSafeInsets.invoke(displaySideRegion);
            }
            if (insets == null) {
                videoSideSafeInsets.setEmpty();
            } else {
                // Negative insets are clamped to 0 so they can never shrink the margins in
                // applyVideoDisplaySideMargins.
                videoSideSafeInsets.set(Math.max(0, insets.left), Math.max(0, insets.top),
                        Math.max(0, insets.right), Math.max(0, insets.bottom));
            }
            // Any positive side turns the avoidance on; all four at 0 turn it off.
            hasVideoDisplaySideRegion = videoSideSafeInsets.left > 0 || videoSideSafeInsets.top > 0
                    || videoSideSafeInsets.right > 0 || videoSideSafeInsets.bottom > 0;
            logVideoLayout("检测华为曲面区域=" + hasVideoDisplaySideRegion
                    + ", safeInsets=" + videoSideSafeInsets
                    + ", landscape=" + isLandscape());
        } catch (ReflectiveOperationException | SecurityException | LinkageError e) {
            // On failure the previous insets and flag are kept as they were.
            MLog.w("VideoLayout", "无法读取华为曲面安全边距，保留系统布局", e);
        }
    }

    private void refreshModeContainer() {
        if (flModeContainer == null) return;
        // Visible when either the screen-share or the picture-in-picture entry is available;
        // landscape always hides it, overriding the first result.
        boolean screenShare = mPresenter != null && mPresenter.isShareScreenServiceBound();
        PipService pipService = AppServices.findPipService();
        boolean pip = CloudFeatureUtils.isEnabled(CloudFeature.PIP) && pipService != null && pipService.pipServiceBound();
        flModeContainer.setVisibility((screenShare || pip) ? View.VISIBLE : View.GONE);
        if (isLandscape()) flModeContainer.setVisibility(View.GONE);
    }

    private void refreshPipEntryInner() {
        if (flPip == null) return;
        PipService pipService = AppServices.findPipService();
        // The entry needs the feature switch, a service and a bound picture-in-picture service;
        // the grouping container is refreshed afterwards.
        boolean show = CloudFeatureUtils.isEnabled(CloudFeature.PIP) && pipService != null && pipService.pipServiceBound();
        flPip.setVisibility(show ? View.VISIBLE : View.GONE);
        refreshModeContainer();
    }

    /**
     * 刷新共享相关的画质与分辨率显示，并隐藏观众端画质指示。
     */
    private void refreshShareIndicators() {
        // The presenter re-pushes quality and resolution first; hiding the audience controls last
        // keeps them hidden even if those calls made them visible.
        mPresenter.initQText();
        mPresenter.toSetDeviceQuality();
        mPresenter.toSetDeviceResolution();

        hideAudienceQualityIndicators();
    }

    /**
     * 根据实际视频窗口尺寸和窗口模式刷新视频显示范围。
     */
    private void refreshVideoWindowLayout() {
        // Stops while the window is unmeasured, mid-correction or shaped wrong for the
        // orientation, or before the views exist; a later layout callback tries again.
        if (!updateVideoWindowSize() || !isActivityWhValid() || mPresenter == null
                || mVgPlay == null || llVirtualPlayLayout == null) {
            return;
        }

        boolean expanded = isVideoWindowFullscreen();
        // Same size, same full-screen state and no pending switch mean the video layout is already
        // current.
        if (lastVideoLayoutWidth == activityWh[0] && lastVideoLayoutHeight == activityWh[1]
                && lastVideoLayoutFullscreen != null && lastVideoLayoutFullscreen == expanded
                && !videoScreenRefreshPending) {
            return;
        }

        // Asks the presenter to re-apply the stretch for the new size, then records what was
        // applied.
        mPresenter.reapplyStretch();
        lastVideoLayoutWidth = activityWh[0];
        lastVideoLayoutHeight = activityWh[1];
        lastVideoLayoutFullscreen = expanded;
        logVideoLayout("已请求视频重排，窗口=" + lastVideoLayoutWidth + "x" + lastVideoLayoutHeight + "，全屏=" + expanded);

        if (videoScreenRefreshPending) {
            // Cleared before notifying, so a refresh triggered from inside the callback does not
            // notify again.
            videoScreenRefreshPending = false;
            mPresenter.onVideoScreenChanged();
        }
    }

    private void setControlText(TextView textView, String controlText) {
        if (textView == null) return;
        // The first value shown also makes the label visible.
        if (textView.getVisibility() != View.VISIBLE) {
            textView.setVisibility(View.VISIBLE);
        }
        textView.setText(controlText);
    }

    private void setViewControlNetInfo(boolean visible) {
        if (viewControlNetInfo == null) return;
        viewControlNetInfo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置虚拟按键状态图标
     */
    private void setVirtualKeyStatusIcon(int drawableRes) {
        if (ivVirtualKeyStatus != null) {
            ivVirtualKeyStatus.setImageResource(drawableRes);
        }
    }

    /**
     * 设置虚拟按键的显隐，并重新调整视频区域布局
     */
    private void setVirtualKeyVisibility(int visibility) {
        // Both bars get the same visibility since only one is attached; the play area is then
        // resized for the current orientation.
        llVirtualKey.setVisibility(visibility);
        llVirtualKeyLand.setVisibility(visibility);
        performLayoutAdjustment(isLandscape());
    }

    /**
     * 判断当前是否需要避开华为曲面安全区。
     *
     * @return true 表示存在曲面区域且视频窗口未展开。
     */
    private boolean shouldAvoidVideoDisplaySideRegion() {
        // On an expanded window the side edges are not avoided.
        return hasVideoDisplaySideRegion && !isExpandedVideoWindow();
    }

    private boolean shouldStartPip() {
        // Video, touch and message connections must all be ready; the presenter reports them as
        // one flag.
        boolean ready = mPresenter != null
                && mPresenter.isPipConnectionReady();
        if (!ready) {
            MLog.d("PipRtcTrace", "Home不启动小窗，原因=视频、触控或消息连接未全部成功");
        }
        return ready;
    }

    /**
     * 时间转换
     *
     * @param second 时间秒
     */
    private String showRemainingTime(long second) {
        String time = DateUtil.millis2FitTimeSpan(second * 1000L, 2);
        // When StringUtil.isEmpty accepts the formatted span, the tome_not_enough string is returned in its
        // place.
        if (StringUtil.isEmpty(time)) {
            time = getResources().getString(R.string.tome_not_enough);
        }
        return time;
    }


    /**
     * 分享语音的回调
     */
    public static class ShareVoiceSelectCallback implements ShareVoiceSelectListener {
        /**
         * Held weakly so an open popup cannot keep a finished activity alive; callbacks after
         * finishing are dropped.
         */
        private final WeakReference<YunPhoneInfoActivity> activityWeakReference;

        public ShareVoiceSelectCallback(YunPhoneInfoActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onVoiceModeSelect(boolean isCarryVoice, boolean isCarryMike) {
            YunPhoneInfoActivity activity = activityWeakReference.get();
            if (activity != null && !activity.isFinishing()) {
                activity.mPresenter.toSetShareVoiceMode(isCarryVoice, isCarryMike);
            }
        }
    }

    private void showShareVoiceSelectPop(View anchorView) {
        // An open popup is replaced, so repeated taps never pile up popups.
        if (mShareVoicePop != null && mShareVoicePop.isShow()) {
            mShareVoicePop.dismiss();
        }
        if (anchorView == null) {
            return;
        }

        int targetOffset= anchorView.getHeight();
        if(targetOffset<=0&&ctvShareVoice!=null){
            targetOffset=ctvShareVoice.getHeight();
        }
        int offsetY=targetOffset/2;
        // Portrait or the host gets the popup's default placement; an audience member in landscape
        // forces it below the anchor. Both start from the negated presenter mute flags, so talk is
        // on when isShareTrtcMute is false and phone sound is on when isCloudPhoneSpeakerMute is
        // false.
        if (!isLandscape() || mPresenter.isShareMainControl()) {
            mShareVoicePop = new XPopup.Builder(this)
                    .hasShadowBg(true)
                    .isDestroyOnDismiss(true)
                    .atView(anchorView)
                    .isRequestFocus(false)
                    .asCustom(new ShareVoiceSelectPopup(this,
                            !mPresenter.isShareTrtcMute(),
                            !mPresenter.isCloudPhoneSpeakerMute(),
                            new ShareVoiceSelectCallback(this)))
                    .show();
        } else {
            mShareVoicePop = new XPopup.Builder(this)
                    .hasShadowBg(true)
                    .isDestroyOnDismiss(true)
                    .atView(anchorView)
                    .isRequestFocus(false)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(new ShareVoiceSelectPopup(this,
                            !mPresenter.isShareTrtcMute(),
                            !mPresenter.isCloudPhoneSpeakerMute(),
                            new ShareVoiceSelectCallback(this)))
                    .show();
        }
    }

    private void startShareTime() {
        // Starting twice would run two tick chains; the first start wins.
        if (isShareTimeRunning) {
            return;
        }
        shareStartTimeMillis = SystemClock.elapsedRealtime();
        isShareTimeRunning = true;
        shareTimeHandler.post(shareTimeRunnable);
    }

    private void stopShareTime() {
        // Clearing tvShareTime stops updateShareTimeText until a share overlay binds a new label.
        shareTimeHandler.removeCallbacks(shareTimeRunnable);
        isShareTimeRunning = false;
        tvShareTime = null;
    }

    private void toChangeResolution2K() {
        // Not allowed during a share session; only a toast is shown.
        if (mPresenter != null && mPresenter.isShareJoinState()) {
            ToastUtils.showShort("同屏协助中无法更改2K分辨率。");
            return;
        }
        // getResolution() >= 0 leads to a restart into 2K, a negative value back to 1080P; the
        // confirm text follows the same choice.
        boolean isOpen2k = mPresenter.getResolution() >= 0;
        String content = getResources().getString(isOpen2k ? R.string.restart_dlg_content_open_2k : R.string.restart_dlg_content_close_2k);
        new CommonDialog(this, getResources().getString(R.string.restart_phone), content, false, true, new CommonDialogListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void commit() {
                // A quick second tap on confirm is dropped so the restart is requested once.
                if (FastClickUtils.IsFastClick()) {
                    return;
                }

                // 调用接口，update
                if (mPresenter != null) {
                if (isOpen2k) {
                    mPresenter.toRestartResolution("2K");
                } else {
                    mPresenter.toRestartResolution("1080P");
                }

                try {
                    StatisticsManager.getInstance().toCollectUserDataContent("buoy_2K", isOpen2k ? "开启" : "关闭");
                } catch (Exception e) {
                    MLog.error("YunPhoneInfoActivity", e);
                }
                }
            }
        }).show();
    }
    private void toSetGoinSvga(boolean isLandscape) {
        // The Nortaren flavor shows no entry animation.
        if (FlavorUtils.isNortaren()) {
            return;
        }
        mSvgaLoadingView.play(isLandscape ? "goin_land.svga" : "goin.svga");
        // The old timeout is removed first, so the 32-second limit counts from this start.
        mSvgaLoadingView.removeCallbacks(loadingHideRunnable);
        mSvgaLoadingView.postDelayed(loadingHideRunnable, 32000);
    }

    public static void toShareJoinActivity(Context context, MobileDevice mobileDevice, long deviceOrderId, UserMobileDevice userMobileDevice, RemoteAssistanceRespInfo info, boolean shareJoinMicrophoneEnabled, boolean shareJoinSpeakerEnabled) {
        // The extras here are exactly what getPresenter reads: isShareJoin,
        // RemoteAssistanceRespInfo and the two audio flags.
        Intent intent = new Intent(context, YunPhoneInfoActivity.class);
        intent.putExtra("DeviceOrderID", String.valueOf(deviceOrderId));
        intent.putExtra(MobileDevice.class.getSimpleName(), mobileDevice);
        intent.putExtra("device", userMobileDevice);
        intent.putExtra("isShareJoin", true);
        intent.putExtra("RemoteAssistanceRespInfo", info);
        intent.putExtra("shareJoinMicrophoneEnabled", shareJoinMicrophoneEnabled);
        intent.putExtra("shareJoinSpeakerEnabled", shareJoinSpeakerEnabled);
        context.startActivity(intent);
    }

    private void updateNavigatorStyle(boolean gray) {
        // Titles and indicator are cast to the custom types that setMagicResolution builds; a
        // navigator built with other types would throw ClassCastException.
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator=(net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator) magicIndicatorResolution.getNavigator();
        if (commonNavigator==null) return;
        // gray true dims every resolution tab and the indicator, which setResolutionPos does for a
        // negative index.
        for (int i = 0; i < commonNavigator.getAdapter().getCount(); i++) {
            YunPhonePagerTitleView titleView =(YunPhonePagerTitleView) commonNavigator.getPagerTitleView(i);
            if(titleView!=null){
                titleView.setGrayStyle(gray);
            }
        }
        YunPhoneLinePagerIndicator indicator = (YunPhoneLinePagerIndicator) commonNavigator.getPagerIndicator();
        if (indicator != null) {
            indicator.setGrayStyle(gray);
        }
    }

    private void updateShareTimeText() {
        // The label is gone after stopShareTime, so nothing is written then.
        if (tvShareTime == null) return;
        // Whole seconds since start; 3,725 seconds shows 62:05, as minutes are not folded into
        // hours.
        long elapsedSeconds = (SystemClock.elapsedRealtime() - shareStartTimeMillis) / 1000L;
        long minutes = elapsedSeconds / 60L;
        long secs = elapsedSeconds % 60L;
        tvShareTime.setText(String.format(Locale.US, "%02d:%02d", minutes, secs));
    }

    private void updateVideoScreenConfiguration(int shortestWidth) {
        // 600dp smallest width is the common large-screen threshold and here marks the inner,
        // expanded screen.
        boolean inner = shortestWidth >= 600;
        // The first call only seeds the value; a later change marks a pending refresh that waits
        // for a valid layout.
        if (lastVideoExpandedWindow != null && !lastVideoExpandedWindow.equals(inner)) {
            videoScreenRefreshPending = true;
            MLog.d("FoldVideo", "识别内外屏切换，等待有效布局，目标内屏=" + inner);
        }
        lastVideoExpandedWindow = inner;
    }

    private boolean updateVideoWindowSize() {
        View activityRoot = findViewById(android.R.id.content);
        boolean fullScreenWindow = isVideoWindowFullscreen();
        // Non-full-screen or expanded windows must not keep heights pinned for full screen;
        // clearing them returns false so the caller waits for the next measure.
        if (!fullScreenWindow || isExpandedVideoWindow()) {
            boolean pendingClearFix = false;
            for (View root : new View[]{activityRoot, flRoot}) {
                if (root == null) continue;
                ViewGroup.LayoutParams params = root.getLayoutParams();
                if (params.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    root.setLayoutParams(params);
                    pendingClearFix = true;
                }
            }
            if (pendingClearFix) {
                logVideoLayout("非全屏窗口已清除物理屏幕高度补偿，等待重新测量");
                return false;
            }
        }

        View measureRoot = flRoot != null ? flRoot : activityRoot;
        int rootWidth = measureRoot.getWidth();
        int rootHeight = measureRoot.getHeight();
        // Unmeasured roots are not accepted.
        if (rootWidth <= 0 || rootHeight <= 0) {
            return false;
        }
        // Full-screen, non-expanded windows without side avoidance are checked against the window
        // bounds.
        if (fullScreenWindow && !isExpandedVideoWindow() && !shouldAvoidVideoDisplaySideRegion()) {
            Rect contentBounds = getTargetContentBounds();
            int width = contentBounds.width();
            int height = contentBounds.height();
            if (width <= 0 || height <= 0) {
                return false;
            }
            boolean reportedHeightChanged = false;
            for (View root : new View[]{activityRoot, flRoot}) {
                if (root == null) continue;
                ViewGroup.LayoutParams params = root.getLayoutParams();
                // A height is pinned only when it was already a pixel value or the root measured
                // taller than the window. Example: bounds 1080x2400 and a measured 1080x2310 with
                // MATCH_PARENT params leave params alone; a measured 1080x2460 sets both heights
                // to 2400.
                if (params.height != height && (params.height > 0 || rootHeight > height)) {
                    params.height = height;
                    root.setLayoutParams(params);
                    reportedHeightChanged = true;
                }
            }
            if (reportedHeightChanged) {
                logVideoLayout("已修正全屏布局高度=" + height + "，当前实测=" + rootWidth + "x" + rootHeight);
            }
            // Sizes larger than the window or of the opposite shape are passing states; returning
            // false keeps the old activityWh until a pass fits.
            if (rootHeight > height || rootWidth > width || (rootWidth > rootHeight) != (width > height)) {
                return false;
            }
        }
        if (activityWh[0] != rootWidth || activityWh[1] != rootHeight) {
            logVideoLayout("更新播放区域=" + rootWidth + "x" + rootHeight + "，全屏=" + fullScreenWindow);
        }
        // Only here does activityWh change; every other reader sees the last accepted size.
        activityWh[0] = rootWidth;
        activityWh[1] = rootHeight;
        return true;
    }

    @Override
    public void applyStretchLayout(int stretchMode, int videoWidth, int videoHeight, int multMode) {
        MLog.i("不拉伸的", "multMode=>" + multMode);

        // Works out how the stream fills the window, then lays out both containers and the canvas
        // and tells the presenter.
        boolean isFullScreen = isVideoWindowFullscreen();
        boolean isCompatibilityInnerScreen = isExpandedVideoWindow();
        boolean nativeFoldSession = mPresenter.isNativeFoldSession();
        // Small-window stretching covers windowed mode, the expanded screen and native fold
        // sessions.
        boolean smallWindowStretch = !isFullScreen || isCompatibilityInnerScreen || nativeFoldSession;
        boolean layoutLandscapeOnPortrait = mPresenter.isCloudVideoLandscape();
        // In windowed mode, stream and window shapes disagree, for example a landscape stream in a
        // tall window.
        boolean cloudVideoLandscapeOnPortrait = !isFullScreen && layoutLandscapeOnPortrait != (activityWh[0] >= activityWh[1]);
        // Stretch is on for any mode other than 1; mode 1 keeps it on only for a full-screen,
        // non-fold, non-expanded window with multMode 1. Example: mode 1, full screen, multMode 0
        // gives false; the same with multMode 1 gives true.
        boolean enableStretch = stretchMode != 1 || !(nativeFoldSession || isCompatibilityInnerScreen || isFullScreen && multMode != 1);
        // Null keeps adjustSurfaceViewRendererSize on its classic path; otherwise it tells the
        // fold policy and the texture view the stream's orientation.
        Boolean targetIsLandscape = smallWindowStretch ? (Boolean) layoutLandscapeOnPortrait : null;
        boolean rotateOnPortrait = FoldVideoPolicy.shouldRotateSmallWindow(isInMultiWindowMode(), layoutLandscapeOnPortrait, activityWh[0], activityWh[1]);
        // Turned small windows always fill their area; otherwise filling needs stretch on and
        // matching shapes.
        boolean stretchToViewport = rotateOnPortrait || (enableStretch && !cloudVideoLandscapeOnPortrait);
        // Width and height are passed in swapped order, undoing the swap made when setStretch
        // forwarded height and width.
        adjustSurfaceViewRendererSize(videoHeight, videoWidth, stretchToViewport, targetIsLandscape);
        layoutVideoCanvas(rotateOnPortrait);
        // The presenter learns the window size and whether stretching applies.
        mPresenter.toSendStretchChange(activityWh[0], activityWh[1], enableStretch);
        // Only a ControlSurfaceViewTextureView as the first child gets the orientation and
        // small-window hints.
        if (mVideoCanvas.getChildAt(0) instanceof ControlSurfaceViewTextureView) {
            ControlSurfaceViewTextureView textureView = (ControlSurfaceViewTextureView) mVideoCanvas.getChildAt(0);
            textureView.setSourceLandscape(targetIsLandscape);
            textureView.setSmallWindowStretch(smallWindowStretch);
        }
    }

    @Override
    public void backKey(boolean isLauncher) {
        //监听到返回键，有多种情况
        //1.退回到launcher
        //2.退回到其他界面
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posted to the UI thread. isLauncher true runs the local double-press exit; false
                // sends BACK to the remote phone.
                try {
                    if (isLauncher) {
                        eixt();
                    } else {
                        //发送返回键
                        mPresenter.onKey(KeyEvent.KEYCODE_BACK);
                    }
                } catch (Exception e) {
                    MLog.error("YunPhoneInfoActivity", e);
                }
            }
        });
    }

    @Override
    public void changeResolutionDialog(final String key) {
        MLog.d("yjg-YunPhoneInfoActivity", "changeResolutionDialog: " + key);
        // Restart confirmation for a resolution key; the fast-click check makes a double tap send
        // one request.
        new CommonDialog(this, getResources().getString(R.string.restart_phone), getResources().getString(R.string.change_r_restart_tip), false, true, new CommonDialogListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void commit() {
                // 点击确定，调用接口处理
                if (FastClickUtils.IsFastClick()) {
                    return;
                }
                // 调用接口，update
                if(mPresenter!=null){
                    mPresenter.toRestartResolution(key);
                }
            }
        }).show();
    }

    @Override
    public void checkPermission() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Mirrors openFileAction without the dialog: on API 30 and up all-files access is
                // needed, otherwise the write permission; success reports "1" to the presenter.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    //当有存储权限时
                    if (Environment.isExternalStorageManager()) {
                       mPresenter.sendFilePermission("1");
                    } else {
                        // 引导用户到系统设置中开启所有文件访问权限
                        FileNoticePermissionDialog.showDialog(YunPhoneInfoActivity.this, true, new FileNoticePermissionDialogCallBack() {
                            @Override
                            public void ok() {
                                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                intent.setData(Uri.parse("package:" + BaseApplication.context().getPackageName()));
                                // The settings result comes back to onActivityResult as 1025,
                                // which re-checks access and reports to the presenter.
                                startActivityForResult(intent, 1025);
                            }

                            @Override
                            public void close() {

                            }
                        });
                    }
                } else {
                    // 请求外部存储的权限
                    PermissionRequester2.request(YunPhoneInfoActivity.this,true, new PermissionCallback() {
                        @Override
                        public void denyNotRemindPermission(@NonNull String[] permissions) {
                            Toaster.show(YunPhoneInfoActivity.this.getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission));
                        }

                        @Override
                        public void denyPermission(@NonNull String[] permissions) {
                            Toaster.show(YunPhoneInfoActivity.this.getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission));
                        }

                        @Override
                        public void requestPermissionsSuccess() {
                            mPresenter.sendFilePermission("1");
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }


            }
        });
    }

    @Override
    public void connectSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The animation stops first, then roateClient is called on the presenter.
                dismissWait();
                if (mPresenter != null) {
                    mPresenter.roateClient();
                }
            }
        });
    }


    @Override
    public View createAdView(){
        View inflate = LayoutInflater.from(this).inflate(R.layout.view_yun_phone_renew, null);
        // Ads of type 18 for this banner come from AdManager; only the first one is used.
        int type = 18;
        List<AdInfo> adList = AdManager.getInstance().getUserAdList(type);
        if(!Util.isCollectionEmpty(adList)){
            AdInfo adInfo = adList.get(0);
            int frequency = adInfo.Frequency;
            // Frequency 0 returns the view without adding it, so nothing shows; 1 stops showing
            // once the per-ad, per-user flag set by closing is stored; 2 is skipped when TodayUtil
            // reports it closed today; other values always show.
            switch (frequency){
                case 0:
                    return inflate;
                case 1:
                    //次数
                    boolean booleanFirstInitTip =
                            SharedPreUtil.getBoolean(this, "sp_ad_is_show" + adInfo.AdID+"_"+ UserManager.getInstance().getUserId(),false);
                    if (booleanFirstInitTip) return inflate;
                    break;
                case 2:
                    //一天一次
                   boolean  booleanTip =
                           TodayUtil.getTodayIsShowAndSave("sp_ad_today_is_show"+adInfo.AdID+"_"+ UserManager.getInstance().getUserId(),false);
                    if (booleanTip) return inflate;
                    break;

            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            layoutParams.topMargin = ScreenUtil.dip2px(this,40);
            layoutParams.leftMargin = ScreenUtil.dip2px(this,20);
            layoutParams.rightMargin = ScreenUtil.dip2px(this,20);

            TextView tvContent = inflate.findViewById(R.id.tv_yun_phone_renew_title);
            tvContent.setText(adInfo.JumpTitle);

            TextView tvBtn = inflate.findViewById(R.id.tv_yun_phone_renew_btn);
            // The action button is hidden; the detail link shows only when a jump URL exists.
            tvBtn.setVisibility(View.GONE);

            TextView  tvDetail = inflate.findViewById(R.id.tv_yun_phone_ad_detail);
            if(!StringUtil.isBlank(adInfo.JumpUrl) ){
                tvDetail.setVisibility(View.VISIBLE);
            }else{
                tvDetail.setVisibility(View.GONE);
            }


            inflate.findViewById(R.id.iv_yun_phone_renew_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeToastView(false);
                    switch (adInfo.Frequency){
                        case 1:
                            // Closing stores the per-ad, per-user record that the frequency check
                            // reads next time.
                            SharedPreUtil.put(BaseApplication.context(), "sp_ad_is_show" + adInfo.AdID+"_"+ UserManager.getInstance().getUserId(), true);
                            break;
                        case 2:
                            TodayUtil.getTodayIsShowAndSave("sp_ad_today_is_show"+adInfo.AdID+"_"+ UserManager.getInstance().getUserId(),true);
                            break;
                    }

                }
            });
            tvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 opens the URL in an external viewer, and a failing start only toasts;
                    // type 2 opens it in the in-app web view with request parameters appended,
                    // passing whether the URL already contains a question mark.
                    switch (adInfo.JumpType){
                        case 1://网址
                            if(StringUtil.isBlank(adInfo.JumpUrl)) return;
                            Intent intent = new Intent();
                            try {
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri uri = Uri.parse(adInfo.JumpUrl);
                                intent.setData(uri);
                                startActivity(intent);
                            }catch (Exception e){
                                Toaster.show("链接异常");
                                MLog.error("YunPhoneInfoActivity",e);
                            }
                            break;
                        case 2://网页跳转
                            if(StringUtil.isBlank(adInfo.JumpUrl)) return;
                            WebViewReqInfo bodyParams = new WebViewReqInfo();
                            String u = adInfo.JumpUrl + bodyParams.mapJsonForWeb(  adInfo.JumpUrl.contains("?"));
                            WebViewActivity.toActivity(YunPhoneInfoActivity.this,u );
                            break;

                    }

                }
            });

            // Only a shown banner is attached; the return value is the same view either way.
            flControl.addView(inflate,layoutParams);
        }

        return inflate;
    }

    @Override
    public void deviceExpire() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Expiry shows a toast and closes the screen.
                showToast(getString(R.string.device_expire));
                finish();
            }
        });

    }
    @Override
    public void disconnected() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new dialog is built each time the connection drops; its callback either closes
                // the screen or reconnects.
                Hint2Dialog hint2Dialog = new Hint2Dialog(YunPhoneInfoActivity.this,"网络异常，请重新连接！",mDisconnectedCallBack);
                hint2Dialog.show();
            }
        });
    }
    @Override
    public void dismissShareDlg() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only dialogs that are showing are dismissed and cleared; a hidden instance keeps
                // its field.
                if(shareJoinInviteDlg!=null && shareJoinInviteDlg.isShowing()){
                    shareJoinInviteDlg.dismiss();
                    shareJoinInviteDlg = null;
                }

                if(shareJoinMemberDlg!=null && shareJoinMemberDlg.isShowing()){
                    shareJoinMemberDlg.dismiss();
                    shareJoinMemberDlg = null;
                }

                if(shareJoinControlTipDlg!=null && shareJoinControlTipDlg.isShowing()){
                    shareJoinControlTipDlg.dismiss();
                    shareJoinControlTipDlg = null;
                }
            }
        });
    }

    @Override
    public void dismissWait() {
        mSvgaLoadingView.stop();
    }

    @Override
    public void doSomethingBeforesetContentView() {
        // Runs before setContentView so the bars are hidden and the side mode set before the first
        // layout.
        super.doSomethingBeforesetContentView();
        //隐藏状态栏和导航栏
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .hideBar(BarHide.FLAG_HIDE_BAR)//可以隐藏(顶部状态栏和底部导航)或(顶部状态栏或底部导航)
                    .init();
        applyVideoDisplaySideMode();
    }

    @Override
    public void error(String mg) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A blank message falls back to the generic error text; the screen closes either
                // way.
                if(!StringUtil.isBlank(mg)){
                    showToast(mg);
                }else{
                    showToast(getString(R.string.error_yun_phone));
                }
                finish();
            }
        });
    }

    @Override
    public void errorNoMsg() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        if (!isFinsh) {
            isFinsh = true;
            super.finish();
        }
    }

    @Override
    public int[] getActivityWh() {
        // Returns the live array, so the caller sees every later update.
        return activityWh;
    }

    @Override
    public int getLayoutId() {
        MLog.d("yuninfo", "getLayoutId");
        // The AutoSize design size is set for the orientation before the layout inflates, so
        // dimensions scale against the matching design: 780x360dp in landscape, 360x780dp in
        // portrait.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE){// 横屏    2
            AutoSizeConfig.getInstance().setDesignWidthInDp(780)
                    .setDesignHeightInDp(360);//设计图的宽高（单位dp）
            // In landscape on a non-expanded window SkipEmptyActivity is started as well.
            if(!isExpandedVideoWindow()){
                SkipEmptyActivity.toActivity(this);
            }
        }else if (orientation == Configuration.ORIENTATION_PORTRAIT){//竖屏 1
            AutoSizeConfig.getInstance().setDesignWidthInDp(360)
                    .setDesignHeightInDp(780);
        }

        return R.layout.activity_yun_phone_info;
    }

    @Override
    public int[] getMinWH() {
        return ScreenUtil.minWh(this);
    }

    @Override
    public YunPhoneInfoActivityContract.View getMvpView() {
        return this;
    }

    @Override
    public Context getMyContext() {
        return YunPhoneInfoActivity.this;
    }

    @Override
    public int[] getNativeVideoSourceWh() {
        // Full screen returns a copy of activityWh so the caller cannot change the stored size;
        // otherwise the largest window or the real display size.
        if (isVideoWindowFullscreen()) {
            return activityWh.clone();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            android.graphics.Rect bounds = getWindowManager().getMaximumWindowMetrics().getBounds();
            return new int[]{bounds.width(), bounds.height()};
        }
        DisplayMetrics realMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(realMetrics);
        return new int[]{realMetrics.widthPixels, realMetrics.heightPixels};
    }

    @Override
    public ViewGroup getPlayView() {
        return mVideoCanvas;
    }


    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public int[] getStretchViewportWh() {
        // Same deduction rule as adjustSurfaceViewRendererSize: landscape 2400x1080 with an 88px
        // bar gives 2312x1080.
        boolean showVirtualKey = SharedPreUtil.getBoolean(BaseApplication.context(), "sp_is_show_virtual_key", true);
        boolean landscape = isLandscape();
        return new int[]{
                activityWh[0] - (showVirtualKey && landscape ? getVirtualKeyWidth() : 0),
                activityWh[1] - (showVirtualKey && !landscape ? getVirtualKeyHeight() : 0),
        };
    }


    @Override
    public int getVgHeight() {
        // Returns params, not the measured size, so the value can be MATCH_PARENT (-1) after
        // performLayoutAdjustment.
        return ((LinearLayout.LayoutParams) mVgPlay.getLayoutParams()).height;
    }

    @Override
    public int getVgWidth() {
        return ((LinearLayout.LayoutParams) mVgPlay.getLayoutParams()).width;
    }

    @Override
    public int getVirtualKey() {
       // Always the landscape bar's width or the 32dp fallback, in either orientation.
       return getVirtualKeyWidth();
    }

    @Override
    public void goHomeAndStartPip() {
        if (isFinishing()) return;
        // Set before going home: starting the launcher stops this activity, and onStop then starts
        // the floating window.
        markPendingPipLaunch();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MLog.d("PipRtcTrace", "画中画已开启，主动返回桌面等待onStop启动小窗");
        startActivity(intent);
    }

    @Override
    public void goIn(UserMobileDevice userMobileDevice) {
        MobileDevice mobileDevice = userMobileDevice.MobileDeviceInfo;
        // MultiMode 0 and 2 connect directly when a model configuration matches the device's size,
        // and mode 2 also needs the same MultiMode; otherwise devices for which isT30 is false
        // connect directly and the rest get the resolution chooser. Mode 1 always connects; other
        // modes do nothing.
        int multiMode = mobileDevice.MultiMode;
        switch (multiMode){
            case 0:
                List<PhonereSolutionconfigs> resolutionList = PreManager.getInstance().getResolutionListModel(userMobileDevice.ModelID);
                if(resolutionList!=null && resolutionList.size() > 0){
                    for(PhonereSolutionconfigs config:resolutionList){
                        if(config.Height == userMobileDevice.MobileDeviceInfo.height
                                && config.Width == userMobileDevice.MobileDeviceInfo.width){
                            MobileDevice yunData = userMobileDevice.MobileDeviceInfo;
                            // Connects with the current data and closes the function panel without
                            // showing it.
                            mPresenter.changeMedia(yunData,userMobileDevice.DeviceOrderID,userMobileDevice.ImageType,userMobileDevice.ModelID);
                            mPresenter.toSwitchFunctionNoShow(0);
                            return;
                        }
                    }
                }

                //如果不是T30则直接进入
                if(!isT30(userMobileDevice)){
                    mPresenter.changeMedia(userMobileDevice.MobileDeviceInfo,userMobileDevice.DeviceOrderID,userMobileDevice.ImageType,userMobileDevice.ModelID);
                    mPresenter.toSwitchFunctionNoShow(0);
                    return;
                }
                //弹窗选择分辨率
                showChooseDialog(resolutionList,userMobileDevice,false);

                break;
            case 1:
                mPresenter.changeMedia(mobileDevice,userMobileDevice.DeviceOrderID,userMobileDevice.ImageType,userMobileDevice.ModelID);
                mPresenter.toSwitchFunctionNoShow(0);
                break;
            case 2:
                List<PhonereSolutionconfigs> resolutionList2   = PreManager.getInstance().getResolutionListModel(userMobileDevice.ModelID);
                if(resolutionList2!=null && resolutionList2.size() > 0 ){
                    for(PhonereSolutionconfigs config:resolutionList2){
                        MobileDevice currentDeviceInfo = userMobileDevice.MobileDeviceInfo;
                        if(config.Height == currentDeviceInfo.height
                                && config.Width ==currentDeviceInfo.width
                                && config.MultiMode == currentDeviceInfo.MultiMode){
                            mPresenter.changeMedia(currentDeviceInfo,userMobileDevice.DeviceOrderID,userMobileDevice.ImageType,userMobileDevice.ModelID);
                            mPresenter.toSwitchFunctionNoShow(0);
                            return;
                        }
                    }
                }
                //如果不是T30则直接进入
                if(!isT30(userMobileDevice)){
                    mPresenter.changeMedia(userMobileDevice.MobileDeviceInfo,userMobileDevice.DeviceOrderID,userMobileDevice.ImageType,userMobileDevice.ModelID);
                    mPresenter.toSwitchFunctionNoShow(0);
                    return;
                }

                showChooseDialog(resolutionList2,userMobileDevice,false);
                break;
        }

    }

    @Override
    public void hideShareJoinWaitDlg() {
        runOnUiThread(this::doHideShareJoinWaitDlg);
    }

    @Override
    public void hideTips() {
        // Gated by the 1004 open code; it shows the floating icon's tip, the same call as
        // showTips.
        if(!PreManager.getInstance().openCode(1004)) return;
        ivOpenCloseWifi.showCustomTip();
    }
    @SuppressLint("WrongConstant")
    @Override
    public void initData() {
        // Registered once; on API 33 and up it is marked not exported, so it only hears the system
        // and this app.
        if (homeButtonReceiver == null) {
            homeButtonReceiver = new HomeButtonReceiver();
            IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(homeButtonReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(homeButtonReceiver, filter);
            }
        }
        // Only created here; onResume enables it.
        mOrientationListener = new MyOrientationEventListener(this);
        mPresenter.startHeart();

        try {
            if (ReqCfg.ChannelName.equalsIgnoreCase("oppo")) {
            }else if(ReqCfg.ChannelName.equalsIgnoreCase("huawei")){
            }else if(ReqCfg.ChannelName.equalsIgnoreCase("rongyao")){
            }else{
            }
        } catch (Exception e) {
            MLog.d("wycexit", "initDataException");
            UserSessionStore.getInstance().clear();
            SplashActivity.toActivity(this);
            MLog.error("YunPhoneInfoActivity",e);
        }

        // Device data is loaded only after any running floating window has released its resources;
        // the screen may be gone by then, hence the guard.
        FloatWindowManager.stopAndRunAfterReleased(this, new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed() || mPresenter == null) {
                    MLog.d("PipRtcTrace", "取消云机页延迟初始化，页面已销毁");
                    return;
                }
                initYunPhoneData();
            }
        });



        // For the channel name tested here the phone-state permission is asked once per install;
        // the flag is stored before asking so a denial is not asked again.
        if(ReqCfg.ChannelName.equalsIgnoreCase("huawei")&&!SharedPreUtil.getBoolean(BaseApplication.context(),"sphasreqreadphonestate",false)){
            SharedPreUtil.put(BaseApplication.context(),"sphasreqreadphonestate",true);
            PermissionRequester2.request(this, true, new PermissionCallback() {
                @Override
                public void denyNotRemindPermission(@NonNull String[] permissionGroup) {
                }

                @Override
                public void denyPermission(@NonNull String[] permissionGroup) {
                }

                @Override
                public void requestPermissionsSuccess() {
                    ReqCfg.init(LocalApplication.getInstance().getChannel(), 3170, "3.1.7.0", "com.almenia.android", "",true);
                }


            },"android.permission.READ_PHONE_STATE");
            }
    }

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
                    // Removed on first call so only the first global layout triggers a refresh;
                    // later changes come through the size listeners.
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
                // introStep follows swipes so the button text and the tv_intro click stay in step
                // with the page; the last page offers leaving the guide.
                introStep = position;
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
        // initListener is for the normal overlay only: the upload, pad, system, screen lock,
        // intelligent body, fast switching, other set and exit views and the bottom controls are
        // used without null checks, so the normal layouts must contain them all.
        viewInfoDeviceSystem.setOnClickListener(this);

        /// 开启or关闭功能
        ivOpenCloseWifi.setDragListener(new MenuActionListener() {
            @Override
            public void clickMenu() {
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
            // The picture-in-picture and screen-share entries are optional and refreshed for
            // availability.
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
                // The landscape measuring view reports its changes to the presenter.
                if (mPresenter != null) {
                    mPresenter.onLandscapeChanged();
                }
            }
        });
    }

    @Override
    public void initView() {
        if (isFirst) {
            // Arms a one-shot refresh for the first layout.
            initHeight();
            ImmersionBar.hideStatusBar(getWindow());
            // The field is cleared here; the isFirst declared next is a local meaning the guide
            // was never finished by this user.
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
            // Needs flRoot found above, since it saves flRoot's margins and attaches listeners to
            // it.
            initVideoDisplaySideInsets();

            initVideoWindowSizeListener();

            if (videoFoldObserver == null) { // 初始化可折叠屏幕观察者
                videoFoldObserver = new CloudVideoFoldObserver(this, findViewById(R.id.video_window), this::onVideoFoldChanged);
            }

            // The requested orientation follows the stream's shape; setMyRequestedOrientation may
            // also ask the presenter to re-apply the stretch.
            setMyRequestedOrientation(mPresenter.isCloudVideoLandscape()?ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            // The bars must exist before showVirtualKey attaches one below.
            initVirtualKey();

            /// 添加对应view
            int orientation = getResources().getConfiguration().orientation;

            // The first overlay is the normal one for the current orientation; share layouts are
            // inflated later by showShareAnchorControl or onConfigurationChanged.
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
            // Attaches the key bar that matches the orientation.
            showVirtualKey(orientation == Configuration.ORIENTATION_LANDSCAPE);
        }


        bannerIntro = viewControl.findViewById(R.id.banner_activity_yun_phone_info_intro);
        tvIntro = viewControl.findViewById(R.id.tv_intro);
        ivIntroBlur = viewControl.findViewById(R.id.iv_intro_blur);
        viewControlNetInfo = viewControl.findViewById(R.id.view_yun_phone_control_net_info);
        tvControlRTT = viewControl.findViewById(R.id.tv_yun_phone_control_rtt);
        tvControlLostPacket = viewControl.findViewById(R.id.tv_yun_phone_control_lost_pack);
        tvControlLostPli = viewControl.findViewById(R.id.tv_yun_phone_control_pil);

        // Network info starts hidden unless the user turned it on.
        boolean isShow = SharedPreUtil.getBoolean(BaseApplication.context(), "sp_is_show_float_net_info", false);
        setViewControlNetInfo(isShow);

        bannerIntro.setAdapter(new BannerImageFixXYAdapter<NoviceGuideBean>(new ArrayList<>()) {
            @Override
            public void onBindView(BannerImageHolder holder, NoviceGuideBean data, int position, int size) {
                if (data != null) {
                    try {
                        // Type 0 is a bundled image cropped to fill, type 1 an image URL; load
                        // errors are only logged.
                        switch (data.type) {
                            case 0: ///本地
                                Glide.with(holder.itemView)
                                        .load(data.res)
                                        .transform(new CenterCrop())
                                        .into(holder.imageView);
                                break;
                            case 1: ///网络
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

        // The function panel always starts closed after a rebind.
        flFunctionContainer.setVisibility(View.GONE);
        int orientation = getResources().getConfiguration().orientation;
        // The intro banner appears only for a first-time user, outside the Nortaren flavor, and in
        // portrait. Otherwise the normal floating icon state is restored.
        if (isNeedShowIntro && !FlavorUtils.isNortaren() && orientation != Configuration.ORIENTATION_LANDSCAPE) {
            bannerIntro.setVisibility(View.VISIBLE);
            // Only guide items with DisplayMode 2 are shown; if none qualify, built-in pages are
            // used, one of which is left out for the channel name tested.
            List<NoviceGuideBean> items1 = PreManager.getInstance().getNoviceGuidanceList2();
            List<NoviceGuideBean> items2 = new ArrayList<>();
            for (NoviceGuideBean bean : items1) {
                if (bean.DisplayMode == 2) {
                    items2.add(bean);
                }
            }
            List<NoviceGuideBean> items = new ArrayList<>();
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
                    bean.type = 1;
                    items.add(bean);
                }
                bannerIntro.setDatas(items);
            }
            MLog.e("info_intro", JsonUtil.toJson(items));
            // With one page the button already offers leaving the guide.
            if (items.size() == 1) {
                tvIntro.setText("退出简介");
            }
            ivIntroBlur.setVisibility(View.VISIBLE);
            tvIntro.setVisibility(View.VISIBLE);
            // The floating icon stays hidden while the guide shows.
            ivOpenCloseWifi.setVisibility(View.GONE);
        } else {
            flUploadApp.setVisibility(View.VISIBLE);
            bannerIntro.setVisibility(View.GONE);
            ivIntroBlur.setVisibility(View.GONE);
            tvIntro.setVisibility(View.GONE);
            // Without the guide the float icon follows its preference (default shown), and the key
            // bars show the function icon only when the float icon is hidden.
            boolean stateWifi = SharedPreUtil.getBoolean(BaseApplication.context(), "sp_is_show_float_icon", true);
            ivOpenCloseWifi.setVisibility(stateWifi ? View.VISIBLE : View.GONE);
            setFunctionIcon(!stateWifi);
        }
        try {
            setHWUI(mPresenter.isHw());
        } catch (Exception e) {
            MLog.error("YunPhoneInfoActivity", e);
        }

        if (ctvChangeLine != null) {
            ctvChangeLine.setText("线路：" + RtcAgentManager.getInstance().getLastSelect());
        }

        /// 初始化品质设置
        mPresenter.initQText();
    }

    @Override
    public boolean isExpandedVideoWindow() {
        // The video window layout answers when present; otherwise a smallest width of 600dp or
        // more counts as expanded.
        CloudVideoWindowLayout videoWindowLayout = (CloudVideoWindowLayout) findViewById(R.id.video_window);
        if (videoWindowLayout != null) {
            return videoWindowLayout.isExpandedWindow();
        }
        return getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    @Override
    public boolean isLandscape() {
        return getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void killBackup(long DeviceOrderID) {
        // Each kill method posts a device state change with its own code for other screens and
        // then closes; the codes are passed through as they stand.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MLog.d("wycexit", "killBackup");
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
                // Only the frame-rate label is updated, without a unit.
                setControlText(tvControlLostPli, mediaLogsInfo.fps);
            }
        });
    }

    @Override
    public void mediaLogs1(MediaLogsInfo mediaLogsInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Tab-separated units are appended; any failure is ignored.
                try {
                    setControlText(tvControlRTT, mediaLogsInfo.RTT + "\tms");
                    setControlText(tvControlLostPacket, mediaLogsInfo.Loss + "\t%");
                    setControlText(tvControlLostPli, mediaLogsInfo.fps + "\tfps");
                } catch (Exception e) {

                }
            }
        });
    }

  @Override
  public void onActivityResult(int requestCode,int resultCode,@Nullable Intent data) {
    super.onActivityResult(requestCode,resultCode,data);
    // 1024 comes back from the all-files settings page opened by openFileAction; the upload dialog
    // opens only if this screen is still on top and access is now granted. Both ids 0 count as the
    // box upload statistic, anything else as the phone upload.
    if(requestCode == 1024) {
      if(com.lib.base.stack.ActivityStack.getInstance().getTopActivity().getClass().getSimpleName().equals(YunPhoneInfoActivity.class.getSimpleName())) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//Android 11及以上
          if(Environment.isExternalStorageManager()) {
            UpLoadFileDialog upLoadFileDialog = new UpLoadFileDialog(this,BaseContranst.fileMobileDeviceID,BaseContranst.fileDeviceOrderID);
            upLoadFileDialog.show(getSupportFragmentManager(),UpLoadFileDialog.class.getName());
            if(BaseContranst.fileDeviceOrderID == 0 && BaseContranst.fileMobileDeviceID == 0){
              StatisticsManager.getInstance().toCollectUserData("Box_upload");
            } else {
              StatisticsManager.getInstance().toCollectUserData("Phone_use_upload");
            }
          }
        }
      }
    } else if(requestCode == 1025) {
      // 1025 comes from checkPermission's settings page; granted access is reported to the
      // presenter.
      if(com.lib.base.stack.ActivityStack.getInstance().getTopActivity().getClass().getSimpleName().equals(YunPhoneInfoActivity.class.getSimpleName())) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//Android 11及以上
          if(Environment.isExternalStorageManager()) {
            mPresenter.sendFilePermission("1");
          }
        }
      }
    } else if (requestCode == 913 && resultCode == Activity.RESULT_OK) {
      // 913 is the system photo picker from scanOpenSelectPic; the first picked item becomes a
      // Photo for the presenter, and a URI that cannot map to a file is ignored.
      if (data != null && data.getClipData() != null && data.getClipData().getItemCount() > 0 && data.getClipData().getItemAt(0) != null && data.getClipData().getItemAt(0).getUri() != null) {
        Uri uri = data.getClipData().getItemAt(0).getUri();
        File file = UriUtils.uri2File(uri);
        if (file == null) {
          return;
        }
        //根据文件创建类
        Photo photo = new Photo(file.getName(), null, file.getPath(), 0, 0, 0, 0, 0, 0, "");
        mPresenter.scanSelectPhoto(photo, this);
      }
    } else if (requestCode == 1026) {
      // 1026 forwards the overlay permission result whatever the result code.
      mPresenter.onOverlayPermissionResult();
    }
  }

  @Override
  public void onBackPressed() {
    if(mPresenter != null) {
      // While still connecting, back uses the double-press exit; otherwise the presenter decides,
      // possibly calling backKey. With no presenter back does nothing.
      if(mSvgaLoadingView.isPlaying()){
        eixt();
      } else {
        mPresenter.onBackKey();
      }
    }
  }

  @Override
  @SuppressLint("NonConstantResourceId")
  public void onClick(View v) {

    // One time-based filter guards every view routed here, so a second tap within its window is
    // dropped whichever view it hits.
    if (FastClickUtils.IsFastClick()) {
      return;
    }
    
    switch (v.getId()) {
      case R.id.fl_activity_yun_phone_info_float_container:
      case R.id.iv_activity_yun_phone_info_open_close_wifi:
        if (!ivOpenCloseWifi.isDrag()) {
          MLog.d("wyc", "触发点击");
          mPresenter.toSwitchFunction(0);
        }
        break;
      case R.id.fl_activity_yun_phone_info_refresh:
        //刷新按钮
        mPresenter.toRefresh();
        break;
      case R.id.fl_activity_yun_phone_info_picture_in_picture:
        mPresenter.toClickPip();
        break;
      case R.id.fl_activity_yun_phone_info_other_set:
        mPresenter.toSwitchFunction(7);
        mPresenter.toShowOtherSet(0);
        try {
          mPresenter.collectData("buoy_other");
        } catch (Exception exception) {

        }
        break;
      case R.id.fl_activity_yun_phone_info_quality_set:
        //质量控制
        mPresenter.toSwitchFunction(6);
        mPresenter.toQualityDlg();
        break;
      case R.id.fl_activity_yun_phone_info_screen_lock:
        //屏幕锁定
        mPresenter.toClickScreenLock();
        break;
      case R.id.fl_activity_yun_phone_info_intelligent_body:
        mPresenter.toClickQingYuanBody();
        break;
      case R.id.ctv_activity_yun_phone_info_change_line:
        //线路切换
        if (mLineChangedPop != null) {
          if (mLineChangedPop.isShow()) {
            mLineChangedPop.dismiss();
          }
        }
        int offsetY = 0;
        // In landscape, unless RomUtils.isHuawei() holds, the popup is lifted by 41dp converted to pixels; in
        // portrait the offset stays 0.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && !RomUtils.isHuawei()) {
          offsetY = -AutoSizeUtils.dp2px(this, 41);
        }
        // Any previous line popup is closed before a new one is anchored to the tapped button.
        mLineChangedPop = new XPopup.Builder(this)
          .hasShadowBg(true)
          .isDestroyOnDismiss(false)
          .atView(v)
          .isRequestFocus(false)
          .offsetY(offsetY)
          .popupPosition(PopupPosition.Bottom)
          .asCustom(new LineSelectPopup(this, new PopupCallback(this)))
          .show();

        changeLineDialog = new YunInfoChangeLineDialog(this, new ReconnectDialogListener() {
          @Override
          public void reconnect() {
            mPresenter.toRefresh();
          }

          @Override
          public void cancel() {
            mPresenter.toSwitchFunction(0);
          }

          @Override
          public void changeIpType(int id) {
            mPresenter.toRefresh();
          }

          @Override
          public void changeline(int mCurrentLine) {
            mPresenter.toRefresh();
          }
        });
        break;
      // These ids send key code 4, which is KeyEvent.KEYCODE_BACK.
      case R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_back:
      case R.id.tv_activity_yun_phone_info_bottom_back:
      case R.id.fl_activity_yun_phone_info_bottom_back:
      case R.id.iv_ll_activity_yun_phone_info_bottom_virtual_key_back:
        //返回
        mPresenter.onKey(4);
        break;
      // These ids send key code 3, which is KeyEvent.KEYCODE_HOME.
      case R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_home:
      case R.id.tv_activity_yun_phone_info_bottom_home_screen:
      case R.id.fl_activity_yun_phone_info_bottom_home_screen:
      case R.id.iv_ll_activity_yun_phone_info_bottom_virtual_key_home:
        //回到主屏幕
        mPresenter.onKey(3);
        break;
      case R.id.fl_activity_yun_phone_info_bottom_virtual_key:
      case R.id.fl_activity_yun_phone_info_bottom_virtual_key_status:
        //切换虚拟栏
        mPresenter.toChangeVirtual(isLandscape());
        break;
      case R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_menu:
      case R.id.fl_activity_yun_phone_info_bottom_menu:
      case R.id.tv_activity_yun_phone_info_bottom_menu:
      case R.id.iv_ll_activity_yun_phone_info_bottom_virtual_key_menu:
        mPresenter.onKey(KeyEvent.KEYCODE_APP_SWITCH);
        break;
      case R.id.fl_activity_yun_phone_info_clipboard:
        //剪切板
        mPresenter.toSwitchFunction(1);
        mPresenter.toClipboard();
        try {
          mPresenter.collectData("buoy_clipBoard");
        } catch (Exception exception) {

        }
        break;
      case R.id.fl_activity_yun_phone_info_mute:
        //静音
        mPresenter.toClickMute();
        try {
          mPresenter.collectData("buoy_mute");
        } catch (Exception exception) {

        }
        break;
      case R.id.fl_activity_yun_phone_info_fast_switching:
        //快速切换
        mPresenter.toSwitchFunction(2);
        // Any previous change-device dialog is closed first; choosing a device goes to
        // toChangeDevice.
        if (changeDeviceDialog != null) {
          changeDeviceDialog.dismiss();
        }
        changeDeviceDialog = new YunPhoneChangeDeviceDialog(this, mPresenter.toGetCurrentInfo(), mPresenter.cModelID(), new YunPhoneChangeDeviceDialogListener() {
          @Override
          public void dismiss() {
            mPresenter.toSwitchFunction(0);
          }

          @Override
          public void selectItem(UserMobileDevice userMobileDevice) {
            mPresenter.toChangeDevice(userMobileDevice);
          }
        });
        changeDeviceDialog.show();
        try {
          mPresenter.collectData("buoy_fastSwitch");
        } catch (Exception exception) {

        }
        break;
      case R.id.fl_info_dpi:
        // toSwitchFunction(0) is skipped while the ball is being dragged; the resolution settings
        // open either way.
        if (!ivOpenCloseWifi.isDrag()) {
          mPresenter.toSwitchFunction(0);
        }
        //分辨率
        mPresenter.toShowOtherSet(1);
        break;
      case R.id.fl_info_system:
        mPresenter.toSwitchFunction(0);
        mPresenter.showSystemDlg();
        break;
      case R.id.fl_info_upload_app:
        //上传
        mPresenter.toShowUploadDlg();
        try {
          mPresenter.collectData("buoy_upload");
        } catch (Exception exception) {
          MLog.error("YunPhoneInfoActivity", exception);
        }
        break;
      case R.id.fl_info_q:
        // Same drag rule; the bitrate dialog opens either way.
        if (!ivOpenCloseWifi.isDrag()) {
          mPresenter.toSwitchFunction(0);
        }
        //码流
        mPresenter.toQualityDlg();
        break;
      case R.id.iv_info_adaptive_stretch_state:
        mPresenter.toChangeStretchState();
        break;
      case R.id.iv_info_resolution_2k_state:
        //切换分辨率为2k
        toChangeResolution2K();
        break;
      case R.id.iv_info_pad_state:
        //机型
        mPresenter.toSwitchMachine();
        mPresenter.toSwitchFunction(0);
        break;
      // Exit closes directly, without the double-press.
      case R.id.fl_activity_yun_phone_info_exit:
        //退出
        finish();
        break;
      case R.id.ctv_share_change_control:
        mPresenter.toClickShareChangeControl();
        break;
      case R.id.cl_share_voice:
      case R.id.ctv_share_voice:
        // The voice popup needs the recording permission first; a refusal does nothing.
        PermissionRequester2.requestPermissions(YunPhoneInfoActivity.this, true, new PermissionCallback() {
          @Override
          public void requestPermissionsSuccess() {
            showShareVoiceSelectPop(v);
          }

          @Override
          public void denyNotRemindPermission(@NonNull String[] notAllowPermissions) {

          }

          @Override
          public void denyPermission(@NonNull String[] deniedPermissions) {

          }

        }, Manifest.permission.RECORD_AUDIO);
        break;
      case R.id.ctv_share_mic:
        mPresenter.toClickShareMic();
        break;
      case R.id.ctv_share_members:
        if (!ivOpenCloseWifi.isDrag()) {
          mPresenter.toSwitchFunction(0);
        }
        mPresenter.showMemberData();
        break;
      case R.id.fl_activity_yun_phone_info_screen_share:
        mPresenter.toShareJoinClick();
        try {
          StatisticsManager.getInstance().toCollectUserData("buoy_Assist_Initiate");
        } catch (Exception exception) {
          MLog.error("YunPhoneInfoActivity", exception);
        }
        break;
      // Ending needs confirmation; an audience member also tells SharedJoinActivity and leaves,
      // while the host stays on.
      case R.id.viewShareFinish:
        if (!ivOpenCloseWifi.isDrag()) {
          mPresenter.toSwitchFunction(0);
        }
        // 点击「结束协助」→ 二次确认弹窗 ShareJoinEndDlg
        new ShareJoinEndDlg(this, mPresenter.isShareMainControl(), new ShareJoinEndDlg.CallBack() {
          @Override
          public void onEndShare() {
            mPresenter.finishShareJoin();
            if (!mPresenter.isShareMainControl()) {
              SharedJoinActivity.notifyShareDisconnected();
              toFinish();
            }
          }
        }).show();
        break;
      case R.id.viewShareSmall:
        if (!ivOpenCloseWifi.isDrag()) {
          mPresenter.toSwitchFunction(0);
        }
        break;
      case R.id.iv_show_function:
        mPresenter.toSwitchFunction(0);
        break;
      case R.id.tv_intro:
        // On the last page the done flag is stored per user and the normal floating controls
        // return; otherwise the pager moves one page on and the last page changes the button text.
        if (introStep == bannerIntro.getRealCount() - 1) {
          //最后一个
          SharedPreUtil.put(BaseApplication.context(), "sp_show_intro" + UserManager.getInstance().getUserId(), true);
          isNeedShowIntro = false;
          tvIntro.setVisibility(View.GONE);
          ivIntroBlur.setVisibility(View.GONE);
          bannerIntro.setVisibility(View.GONE);
          boolean isShowFloatWindows = SharedPreUtil.getBoolean(BaseApplication.context(), "sp_is_show_float_icon", true);
          ivOpenCloseWifi.setVisibility(isShowFloatWindows ? View.VISIBLE : View.GONE);
          setFunctionIcon(!isShowFloatWindows);
        } else {
          introStep++;
          //更新下一页
          if (introStep == bannerIntro.getRealCount() - 1) {
            tvIntro.setText("退出简介");
          }
          bannerIntro.setCurrentItem(introStep, true);
        }
        break;
    }
  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Registers an inner/outer switch before the layout for the new configuration runs.
    updateVideoScreenConfiguration(newConfig.smallestScreenWidthDp);
    // Bars and side mode are applied again for the new configuration.
    ImmersionBar.with(this).statusBarDarkFont(false).hideBar(BarHide.FLAG_HIDE_BAR).init();
    applyVideoDisplaySideMode();
    if (flRoot != null && hasVideoDisplaySideRegion) {
      applyVideoDisplaySideMargins();
    }
    // Arms another one-shot refresh for the coming layout.
    initHeight();
    MLog.d("language", "YunInfoActivity==>onConfigurationChanged:" + newConfig.orientation);
    if (pipGuideDialog != null && pipGuideDialog.isShowing()) {
      pipGuideDialog.onOrientationChanged();
    }
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      MLog.d("language", "切换成横屏");
      AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);
      MLog.d("横获取屏幕高度", NiceUtil.getScreenHeight(this) + "");
      MLog.d("横获取屏幕宽度", NiceUtil.getScreenWidth(this) + "");
      //横屏
      if (mSvgaLoadingView.isPlaying()) {
        // A running entry animation is restarted with the asset for the new orientation.
        toSetGoinSvga(true);
      }
      // The old overlay goes, along with any banner or input view added to flControl; the
      // replacement depends on share state and role.
      flControl.removeAllViews();
      LayoutInflater inflater = LayoutInflater.from(this);
      View view;
      if (mPresenter.isShareJoinState()) {
        int landLayoutId = mPresenter.isShareMainControl()
          ? R.layout.activity_yun_phone_info_share_anchor_control_land
          : R.layout.activity_yun_phone_info_share_audience_control_land;
        view = inflater.inflate(landLayoutId, null);
      } else {
        view = inflater.inflate(R.layout.activity_yun_phone_info_control_land, null);
      }
      viewControl = view;
      flControl.addView(view);
    } else {
      MLog.d("yuninfo", "切换成竖屏");
      AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
      MLog.d("竖获取屏幕高度", NiceUtil.getScreenHeight(this) + "");
      MLog.d("竖获取屏幕宽度", NiceUtil.getScreenWidth(this) + "");
      if (mSvgaLoadingView.isPlaying()) {
        toSetGoinSvga(false);
      }
      //竖屏
      flControl.removeAllViews();

      LayoutInflater inflater = LayoutInflater.from(this);
      View view;
      if (mPresenter.isShareJoinState()) {
        int portLayoutId = mPresenter.isShareMainControl()
          ? R.layout.activity_yun_phone_info_share_anchor_control
          : R.layout.activity_yun_phone_info_share_audience_control;
        view = inflater.inflate(portLayoutId, null);
      } else {
        view = inflater.inflate(R.layout.activity_yun_phone_info_control, null);
      }
      viewControl = view;
      flControl.addView(view);
    }

    // Attaches the key bar for the new orientation.
    showVirtualKey(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    mPresenter.resetDialog();
    // Share sessions rebind through the share binders and restore the share toggles from the
    // presenter; normal sessions run initView, whose first-run block is already skipped.
    if (mPresenter.isShareJoinState()) {
      bindShareControlViews();
      bindShareControlListeners();
      mPresenter.hideFunctionView();
      refreshShareIndicators();
      refreshPipEntry();
      refreshScreenShareEntry();
      setShareJoinMic(mPresenter.isShareJoinMicMute());
      setShareVoiceMode(!mPresenter.isShareTrtcMute(), !mPresenter.isCloudPhoneSpeakerMute());
      setShareControl(mPresenter.isShareJoinControl());
      setJoinMemberView(mPresenter.isShareJoinMember());
      setViewControlNetInfo(SharedPreUtil.getBoolean(BaseApplication.context(), "sp_is_show_float_net_info", false));
    } else {
      initView();
    }
    mPresenter.startHeart();
    mPresenter.initMute();
    // initListener is skipped in share mode because bindShareControlListeners already wired the
    // share overlay.
    if (!mPresenter.isShareJoinState()) {
      initListener();
    }
    mPresenter.initScreenLock();
    mPresenter.initIntelligentBody();
    mPresenter.initDeviceSystem();
    mPresenter.toResetRootStatus();
    if (!mPresenter.isShareJoinState()) {
      mPresenter.toSetDeviceQuality();
      mPresenter.toSetDeviceResolution();
    }


    // Posted so the countdown starts after the new overlay is attached and laid out.
    flRoot.post(() -> {
      //全面屏的高度
      MLog.d("显示真实高度：", NiceUtil.getScreenHeightContainNav(this) + "");
      mPresenter.startCountDown();
    });
  }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets AutoSize to the portrait design so the next screen does not inherit landscape
        // sizes.
        AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        if (shareJoinInviteDlg != null) {
            shareJoinInviteDlg.dismiss();
            shareJoinInviteDlg = null;
        }
        if (shareJoinMemberDlg != null) {
            shareJoinMemberDlg.dismiss();
            shareJoinMemberDlg = null;
        }
        if (shareJoinControlTipDlg != null) {
            shareJoinControlTipDlg.dismiss();
            shareJoinControlTipDlg = null;
        }
        if (chooseResolutionDialog != null) {
            chooseResolutionDialog.dismiss();
            chooseResolutionDialog = null;
        }
        if (otherSetDialog != null) {
            otherSetDialog.dismiss();
            otherSetDialog = null;
        }
        if (clipboardDialog != null) {
            clipboardDialog.dismiss();
            clipboardDialog = null;
        }
        if (qualitySetDialog != null) {
            qualitySetDialog.dismiss();
            qualitySetDialog = null;
        }
        if (changeDeviceDialog != null) {
            changeDeviceDialog.dismiss();
            changeDeviceDialog = null;
        }
        if (specifyAppRootDialog != null) {
            specifyAppRootDialog.dismiss();
            specifyAppRootDialog = null;
        }
        if (timeOutDialog != null) {
            timeOutDialog.dismiss();
            timeOutDialog = null;
        }
        if (reconnectDialog != null) {
            reconnectDialog.dismiss();
            reconnectDialog = null;
        }
        if (changeLineDialog != null) {
            changeLineDialog.dismiss();
            changeLineDialog = null;
        }
        if (mProgress != null) {
            mProgress.dismiss();
            mProgress = null;
        }
        if (pipGuideDialog != null) {
            pipGuideDialog.dismiss();
            pipGuideDialog = null;
        }
        if (cloudRealDeviceExpiringDlg != null) {
            cloudRealDeviceExpiringDlg.dismiss();
            cloudRealDeviceExpiringDlg = null;
        }
        // Stops the share timer; the receiver is unregistered only if it was registered.
        stopShareTime();
        if (homeButtonReceiver != null) {
            unregisterReceiver(homeButtonReceiver);
            homeButtonReceiver = null;
        }
        try {
            if (mLineChangedPop != null && mLineChangedPop.isShow()) {
                mLineChangedPop.dismiss();
                mLineChangedPop = null;
            }
        } catch (Exception e) {
            MLog.error("YunPhoneInfoActivity", e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the brand tested here a HOME key event reaches the activity and is reported; the
        // event still goes on to super.
        if (mPresenter!=null && "HUAWEI".equalsIgnoreCase( Build.BRAND)&& keyCode == KeyEvent.KEYCODE_HOME) {
            mPresenter.home();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        if (flRoot != null) {
            // Posted so the refresh measures the window after the mode change has been laid out.
            flRoot.post(() -> refreshVideoWindowLayout());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MLog.d("yuninfo", "onNewIntent");
        try {
            if (mPresenter != null) {
                // A new intent switches device; a missing or bad order ID is only logged.
                mPresenter.NotificationChangeDevices(Long.parseLong(intent.getStringExtra("DeviceOrderID")), intent.getStringExtra("packageName"));
            }
        } catch (NumberFormatException e) {
            MLog.error("YunPhoneInfoActivity", e);
        }
    }

    @Override
    public void onPause() {
        MLog.d("PipRtcTrace", "云机页onPause，任务=" + getTaskId() + "，结束中=" + isFinishing() + "，画中画运行中=" + FloatWindowManager.isRunning());
        super.onPause();
        // Sensor readings stop while the screen is not in front.
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        }
        MLog.d("yuninfo", "onRestart");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
        if (mOrientationListener != null) {
            mOrientationListener.enable();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @Override
    public void onStop() {
        MLog.d("PipRtcTrace", "云机页onStop，任务=" + getTaskId() + "，结束中=" + isFinishing() + "，画中画运行中=" + FloatWindowManager.isRunning() + "，显示中=" + FloatWindowManager.isShowing());
        super.onStop();
        if (mPresenter != null) {
            mPresenter.onStop();
        }
        // The presenter handles stop first; the floating window handoff is tried only outside
        // share sessions.
        if (mPresenter != null && !mPresenter.isShareJoinState()) {
            checkShouldStartPip();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both bars share ids, so the icon is looked up in the bar for the current orientation.
        LinearLayout keyBar = isLandscape() ? llVirtualKeyLand : llVirtualKey;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                switch (v.getId()) {
                    case R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_home:
                        ImageView iv1 = keyBar.findViewById(R.id.iv_ll_activity_yun_phone_info_bottom_virtual_key_home);
                        iv1.setImageResource(R.drawable.icon_v_home_press);
                        break;
                    case R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_back:
                        ImageView iv2 = keyBar.findViewById(R.id.iv_ll_activity_yun_phone_info_bottom_virtual_key_back);
                        iv2.setImageResource(R.drawable.icon_v_back_press);
                        break;
                    case R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_menu:
                        ImageView iv3 = keyBar.findViewById(R.id.iv_ll_activity_yun_phone_info_bottom_virtual_key_menu);
                        iv3.setImageResource(R.drawable.icon_v_menu_press);
                        break;
                }
                break;
            case MotionEvent.ACTION_UP:
                switch (v.getId()) {
                    case R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_home:
                        ImageView iv1 = keyBar.findViewById(R.id.iv_ll_activity_yun_phone_info_bottom_virtual_key_home);
                        iv1.setImageResource(R.drawable.icon_v_home);
                        break;
                    case R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_back:
                        ImageView iv2 = keyBar.findViewById(R.id.iv_ll_activity_yun_phone_info_bottom_virtual_key_back);
                        iv2.setImageResource(R.drawable.icon_v_back);
                        break;
                    case R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_menu:
                        ImageView iv3 = keyBar.findViewById(R.id.iv_ll_activity_yun_phone_info_bottom_virtual_key_menu);
                        iv3.setImageResource(R.drawable.icon_v_menu);
                        break;
                }
                break;
        }
        // Returning false lets the click listener fire after the touch.
        return false;
    }

    @Override
    public void setCurrentRootMode(boolean isRoot) {

    }

    @Override
    public void setCurrentDeviceSystem(int visibility, String system) {
        // Both views exist only in the normal overlay.
        if(tvInfoSystemCurrent != null && viewInfoDeviceSystem != null){
            tvInfoSystemCurrent.setText(this.getResources().getString(R.string.info_system_current) + system);
            viewInfoDeviceSystem.setVisibility(visibility);
        }
    }

    @Override
    public void outLine() {
        showToast(getString(R.string.out_line));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any image picker screen is closed too before leaving.
                com.lib.base.stack.ActivityStack.getInstance().finishActivity(ImageSelectActivity.class);
                MLog.d("wycexit", "outLine");
                finish();
            }
        });
    }

    @Override
    public void qeCodeScanError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(getString(R.string.qrcode_scan_error));
            }
        });
    }

    @Override
    public void qrCodeScanSuccess(String showResult) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(showResult);
            }
        });
    }

    @Override
    public void reapplyStretch() {
        // Does nothing before any stretch was recorded; otherwise repeats the last arguments
        // against the current activityWh.
        if (pendingStretch >= 0) {
            MLog.d("fuck", "reapplyStretch: 重新应用 stretch=" + pendingStretch + " activityWh=" + activityWh[0] + "x" + activityWh[1]);
            applyStretchLayout(pendingStretch, pendingStretchHeight, pendingStretchWidth, pendingStretchMultiMode);
        }
    }

    @Override
    public void refreshScreenShareEntry() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (flScreenShare == null) return;
                boolean supported = mPresenter != null
                        && mPresenter.isShareScreenServiceBound();
                flScreenShare.setVisibility(supported ? View.VISIBLE : View.GONE);
                refreshModeContainer();
            }
        });
    }

    @Override
    public void setFlagScure(boolean bFlag) {
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays; false clears
        // it.
        if (bFlag) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public void removeToastView(boolean needAlpha){
        View view_renew;
        // Does nothing when no banner is attached. With needAlpha the view fades over the short
        // animation time and is removed when the fade ends.
        if ((view_renew = flControl.findViewById(R.id.view_renew)) != null) {
            if(needAlpha){
                view_renew.animate().alpha(0f).setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime)).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        flControl.removeView(view_renew);
                    }
                });
            }else{
                flControl.removeView(view_renew);
            }
        }
    }
    @Override
    public void removeRenewView() {
        removeToastView(true);
    }

    @Override
    public void registerLandscapeChanged() {
        viewLandChanged.startLandscapeChanged(true);
    }
    @Override
    public void rootAppSuccess() {
        showToast(getString(R.string.root_app_success));
    }

    @Override
    public void refreshPipEntry() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshPipEntryInner();
            }
        });
    }

    public void onVideoFoldChanged(){
        // Re-requests the orientation for the stream's shape and refreshes after the fold layout
        // settles.
        if(mPresenter == null) return;
        if(mPresenter.isCloudVideoLandscape()){
            setMyRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }else{
           setMyRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        flRoot.post(() -> {
            refreshVideoWindowLayout();
        });
    }

    @Override
    public void requestOverlayPermission() {
        if (isFinishing()) {
            return;
        }
        // Confirm hands over to FloatWindowManager, which asks for the overlay permission; cancel
        // only logs.
        new CommonDialog(this, "打开画中画",
                "需要开启\"允许进入画中画模式\",是否开启?",
                "去开启", "取消", false, true, new CommonDialogListener() {
            @Override
            public void cancel() {
                MLog.d("PipPermission", "用户取消画中画悬浮窗授权");
            }

            @Override
            public void commit() {
                MLog.d("PipPermission", "用户确认前往画中画悬浮窗授权页");
                FloatWindowManager.requestOverlayPermission(YunPhoneInfoActivity.this);
            }
        }).show();
    }

    @Override
    public void scanOpenSelectPic(String data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // API 33 and up uses the system photo picker, returning as 913; older systems ask
                // for storage permission and open ImageSelectActivity with the current order ID.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // 仅通过系统图片选择器获取图片，不需要申请任何权限
                    Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                    intent.setType("image/*");
                    Intent wrapperIntent = Intent.createChooser(intent, "选择图片文件");
                    startActivityForResult(wrapperIntent, 913);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    PermissionRequester2.request(YunPhoneInfoActivity.this, true, new PermissionCallback() {
                        @Override
                        public void requestPermissionsSuccess() {
                            Bundle bundle = new Bundle();
                            bundle.putLong("DeviceOrderID", mPresenter.toGetCurrentInfo().DeviceOrderID);
                            ImageSelectActivity.toActivity(YunPhoneInfoActivity.this, bundle);
                        }

                        @Override
                        public void denyPermission(@NonNull String[] permissions) {
                            Toaster.show(getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission));
                        }

                        @Override
                        public void denyNotRemindPermission(@NonNull String[] permissions) {
                            Toaster.show(getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission));
                        }
                    }, "android.permission.WRITE_EXTERNAL_STORAGE");
                } else {
                    PermissionRequester2.request(YunPhoneInfoActivity.this, true, new PermissionCallback() {
                        @Override
                        public void requestPermissionsSuccess() {
                            Bundle bundle = new Bundle();
                            bundle.putLong("DeviceOrderID", mPresenter.toGetCurrentInfo().DeviceOrderID);
                            ImageSelectActivity.toActivity(YunPhoneInfoActivity.this, bundle);
                        }

                        @Override
                        public void denyPermission(@NonNull String[] permissions) {
                            Toaster.show(getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission));
                        }

                        @Override
                        public void denyNotRemindPermission(@NonNull String[] permissions) {
                            Toaster.show(getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission));
                        }
                    }, "android.permission.WRITE_EXTERNAL_STORAGE");
                }
            }
        });
    }

    @Override
    public void setFloatShow(boolean isShow) {
        // A stored position below the screen moves to the middle, e.g. topMargin 2,600 on a 2,400
        // screen becomes 1,200.
        if(ivOpenCloseWifi != null){
            ivOpenCloseWifi.setVisibility(isShow ? View.VISIBLE : View.GONE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivOpenCloseWifi.getLayoutParams();
            if(params.topMargin > ScreenUtil.getCurrentScreenHeight(this)){
                params.topMargin = ScreenUtil.getCurrentScreenHeight(this) / 2;
                ivOpenCloseWifi.setLayoutParams(params);
            }
        }
        // The key bars show the function icon only when the floating icon is hidden.
        setFunctionIcon(!isShow);

    }


    @Override
    public void setShareControl(boolean isShareControl) {
        runOnUiThread(() -> doSetShareControl(isShareControl));
    }


    @Override
    public void setJoinMemberView(boolean isShareJoinMember) {
        runOnUiThread(() -> {
            if (ctvShareMembers != null) {
                //已加入/共享成员
                ctvShareMembers.setText(isShareJoinMember ? "已加入" : "共享成员");
                ctvShareMembers.setCompoundDrawablesWithIntrinsicBounds(0, isShareJoinMember ? R.drawable.ic_share_members_select : R.drawable.ic_share_members_unselect, 0, 0);
                ctvShareMembers.setDrawableTopSize(dpToPx(24), dpToPx(24));
            }
        });
    }

    @Override
    public void setShareJoinAudioState(boolean isJoinAudio,boolean isPrivate) {
        // Only the first flag is used, passed on to setShareJoinMic.
        runOnUiThread(() -> doSetShareJoinAudioState(isJoinAudio));
    }

    @Override
    public void setShareJoinMic(boolean isShareJoinMicMute) {
        MLog.d("共享状态麦克风禁用", "isShareJoinMicMute: " + isShareJoinMicMute);
        // 关闭：切换为未选中图标；开启：切换为选中图标
        if (ctvShareMic != null) {
            // true means muted and shows the unselected icon.
            ctvShareMic.setCompoundDrawablesWithIntrinsicBounds(0, isShareJoinMicMute ? R.drawable.ic_share_mic_unselect : R.drawable.ic_share_mic_select, 0, 0);
            ctvShareMic.setDrawableTopSize(dpToPx(24), dpToPx(24));
        }
    }

    @Override
    public void setShareVoiceMode(boolean isVoiceTRTC, boolean isVoiceCloudPhone) {
        MLog.d("共享语音模式图标", "voiceTrtc=" + isVoiceTRTC
                + ", voiceCloudPhone=" + isVoiceCloudPhone);

        if (ctvShareVoice == null) return;

        int iconResId;
        String text;

        // Both on shows play-both, talk only, phone sound only, or neither as muted, each with its
        // own icon.
        if (isVoiceTRTC && isVoiceCloudPhone) {
            iconResId = R.drawable.ic_share_voice_select;
            text = "同时播放";
        } else if (isVoiceTRTC) {
            iconResId = R.drawable.icon_trtc_voice;
            text = "仅对话";
        } else if (isVoiceCloudPhone) {
            iconResId = R.drawable.icon_cloud_phone_voice;
            text = "仅云机";
        } else {
            iconResId = R.drawable.ic_share_voice_unselect;
            text = "静音";
        }
        
        ctvShareVoice.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
        ctvShareVoice.setDrawableTopSize(dpToPx(24), dpToPx(24));
        ctvShareVoice.setText(text);
    }
  

    @Override
    public void setMagicResolution(List<PhonereSolutionconfigs> mDataList, PhonereSolutionconfigs phonereSolutionconfigs2k) {
        // Returns when the group or its indicator is missing.
        boolean hasGroupResolution = groupResolution == null || magicIndicatorResolution == null;
        if (hasGroupResolution) {
            return;
        }
        // 分享观众模式：隐藏分辨率与画质选择区
        if (isAudienceShareState()) {
            hideAudienceQualityIndicators();
            return;
        }
        boolean show2K = viewResolution2K != null && phonereSolutionconfigs2k != null;
        if (viewResolution2K != null) {
            viewResolution2K.setVisibility(show2K ? View.VISIBLE : View.GONE);
        }


        // An empty list hides the whole resolution group.
        if (mDataList.isEmpty()) {
            groupResolution.setVisibility(View.GONE);
            return;
        }
        groupResolution.setVisibility(View.VISIBLE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new YunPhoneLinePagerIndicator(context);
                linePagerIndicator.setMode(2);
                linePagerIndicator.setColors(Color.parseColor("#ffffff"));
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 0));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                YunPhonePagerTitleView yunPhonePagerTitleView = new YunPhonePagerTitleView(context);
                //设置显示文字
                String title = mDataList.get(index).ResolutionName;
                yunPhonePagerTitleView.setText(title);
                yunPhonePagerTitleView.setNormalColor(Color.parseColor("#7fffffff"));
                yunPhonePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                yunPhonePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                yunPhonePagerTitleView.setTextSize(12);

                yunPhonePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the selected tab does nothing; when getResolution is negative
                        // switching is refused with a toast.
                        if (mPresenter.getResolution() == index) {
                            MLog.error("toRestartResolution", "onClick: " + index);
                            return;
                        }
                        if (mPresenter.getResolution() >= 0) {
                            mPresenter.toRestartResolution(index); // 刷新分辨率
                        } else {
                            YunPhoneInfoActivity.this.showToast(getString(R.string.change_resolution_fail));
                        }
                    }
                });

                return yunPhonePagerTitleView;
            }
        });
        // Adjust mode spreads the tabs across the indicator's width.
        commonNavigator.setAdjustMode(true);
        magicIndicatorResolution.setNavigator(commonNavigator);
    }

    @Override
    public void setMuteStatus(boolean isMute) {
        runOnUiThread(() -> {
            if (tvMute == null) return;
            // Muted shows the unmute icon in the accent color; unmuted shows the mute icon in
            // white.
            if (isMute) {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_unmute);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvMute.setCompoundDrawables(drawable, null, null, null);
                tvMute.setTextColor(Color.parseColor("#5b7bfa"));
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_mute);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvMute.setCompoundDrawables(drawable, null, null, null);
                tvMute.setTextColor(Color.parseColor("#ffffff"));
            }

        });

    }

    @Override
    public void setMyRequestedOrientation(int orientation) {
        CloudVideoWindowLayout videoWindowLayout = findViewById(R.id.video_window);
        // 折叠屏不固定方向（SCREEN_ORIENTATION_UNSPECIFIED）
        if (videoWindowLayout != null && videoWindowLayout.hasFoldingFeature()) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
        // Read before the request, since changing orientation can change the window.
        boolean videoWindowFullscreen = isVideoWindowFullscreen();
        // A real change in full screen returns: the rotation and the layout callbacks that follow
        // re-apply the stretch. Windowed or expanded windows re-apply now whether or not the
        // orientation changed.
        if (getRequestedOrientation() != orientation) {
            setRequestedOrientation(orientation);
            if (videoWindowFullscreen) {
                return;
            }
        }
        if (!videoWindowFullscreen || isExpandedVideoWindow()) {
            mPresenter.reapplyStretch();
        }
    }


    @Override
    public void setPadModel(boolean showPadModel) {
        MLog.d("yjg-YunPhoneInfoActivity", "setPadModel: " + showPadModel);
        ImageView iv = ivPadState;
        if (iv == null) return;
        iv.setImageResource(showPadModel ?
                R.drawable.icon_info_check_open :
                R.drawable.icon_info_check_close);

    }

    @Override
    public void setStretch(int stretch, int height, int width, int multiMode) {
        // Recorded first so reapplyStretch can repeat it; while activityWh is not valid the layout
        // waits for refreshVideoWindowLayout to trigger a re-apply.
        runOnUiThread(()->{
            if (ivAdaptiveStretchState != null) {
                ivAdaptiveStretchState.setImageResource(stretch == 0 ?R.drawable.icon_info_check_open :  R.drawable.icon_info_check_close);
            }

            // 记录应用拉伸参数
            pendingStretch = stretch;
            pendingStretchHeight = height;
            pendingStretchWidth = width;
            pendingStretchMultiMode = multiMode;
            
            if (!isActivityWhValid()) {
                MLog.d("fuck", "setStretch: activityWh 尚未更新，跳过本次布局，等待 reapplyStretch");
                return;
            }

            applyStretchLayout(stretch,height,width,multiMode);
            
        });
    }
 
    
    @Override
    public void setStretchUnLine(int stretch, int height, int width, int multiMode) {
         // Same recording as setStretch, but runs on the caller's thread and lays out without
         // checking activityWh.
         if (ivAdaptiveStretchState != null) {
                ivAdaptiveStretchState.setImageResource(stretch == 0 ?R.drawable.icon_info_check_open :  R.drawable.icon_info_check_close);
          }
            pendingStretch = stretch;
            pendingStretchHeight = height;
            pendingStretchWidth = width;
            pendingStretchMultiMode = multiMode;
            applyStretchLayout(stretch,height,width,multiMode);
    }

    @Override
    public void showBlack(boolean isShow) {
        runOnUiThread(()->{
            if (viewBlack != null) {
                viewBlack.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
    }
    

    @Override
    public void setQlist(List<BitrateInfoItem> qlist) {
        boolean isMagicIndicatorQNull = magicIndicatorQ == null;
        if (isMagicIndicatorQNull) {
            return;
        }
        // An empty or null list leaves the current tabs as they are.
        if (!Util.isCollectionEmpty(qlist)) {
            List<String> mDataList = new ArrayList<>();
            for (BitrateInfoItem item : qlist) {
                mDataList.add(item.name);
            }
            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return mDataList == null ? 0 : mDataList.size();
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                    linePagerIndicator.setMode(2);
                    linePagerIndicator.setColors(Color.parseColor("#ffffff"));
                    linePagerIndicator.setYOffset(UIUtil.dip2px(context, 0));
                    linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                    return linePagerIndicator;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                    simplePagerTitleView.setText(mDataList.get(index));
                    simplePagerTitleView.setNormalColor(Color.parseColor("#7fffffff"));
                    simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                    simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                    simplePagerTitleView.setTextSize(12);
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.setQuality(index);
                        }
                    });
                    return simplePagerTitleView;
                }
            });
            commonNavigator.setAdjustMode(true);
            magicIndicatorQ.setNavigator(commonNavigator);
            commonNavigator.notifyDataSetChanged();
        }
    }

    @Override
    public void setHWUI(boolean isHw) {

    }

    // fps 降级提示
    @Override
    public void setFpsTipDialog(long taskId, String goinStr, int cutLevelIndex, FpsBuildBean cutLevelBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The cancle callback lowers the frame rate to cutLevelBean's value at
                // cutLevelIndex; sure keeps it.
                CommonFpsboxDialog.showDialog(YunPhoneInfoActivity.this).binData(goinStr, BaseApplication.context().getString(R.string.fps_down), BaseApplication.context().getString(R.string.fps_continue), new CommonFpsboxDialog.HintCallBack() {
                    @Override
                    public void cancle() {
                        MLog.d("fps", cutLevelIndex + "降低位置");
                        if (mPresenter != null) {
                            mPresenter.changeLowFps(cutLevelBean.fpsValue, cutLevelIndex);

                        }
                    }

                    @Override
                    public void sure() {

                    }
                });
            }
        });

    }


    @Override
    public void setMs(int ms, int lv, boolean isShowToast) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showWifiStatus(lv);
                if (tvMidMoreWifi != null) {
                    // Levels 1 and 2 get their own words; any other level is called unstable.
                    if (lv == 1) {
                        tvMidMoreWifi.setText(ms + "ms  " + getResources().getString(R.string.good_network));
                    } else if (lv == 2) {
                        tvMidMoreWifi.setText(ms + "ms  " + getResources().getString(R.string.poor_network));
                    } else {
                        tvMidMoreWifi.setText(ms + "ms  " + getResources().getString(R.string.unstable_network));
                    }
                }
                if (isShowToast) {
                    Toaster.show(R.string.network_low_tips);
                }

            }
        });
    }


    @Override
    public void setFunctionIcon(boolean isShowFunction) {
        ImageView ivFunction2 = llVirtualKey.findViewById(R.id.iv_show_function);
        // INVISIBLE keeps the icon's space in the bar, so the keys do not shift.
        ivFunction2.setVisibility(isShowFunction ? View.VISIBLE : View.INVISIBLE);
        ImageView ivFunction = llVirtualKeyLand.findViewById(R.id.iv_show_function);
        ivFunction.setVisibility(isShowFunction ? View.VISIBLE : View.INVISIBLE);
    }



    @Override
    public void setResolutionPos(int index) {
        try {
            boolean isMagicIndicatorResolutionNull = magicIndicatorResolution == null;
            if (isMagicIndicatorResolutionNull) {
                return;
            }
            if (ivResolution2KState != null) {
                // A negative index shows the 2K switch open and grays the tabs; a valid index
                // selects that tab and restores color.
                ivResolution2KState.setImageResource(index < 0 ?
                        R.drawable.icon_info_check_open :
                        R.drawable.icon_info_check_close);
            }
            
            
            
            if (index < 0) {
                updateNavigatorStyle(true);
            } else {
                CommonNavigator commonNavigator = (CommonNavigator) magicIndicatorResolution.getNavigator();
                
                updateNavigatorStyle(false);

                if (commonNavigator != null) {
                    commonNavigator.onPageSelected(index);
                    commonNavigator.getAdapter().notifyDataSetChanged();
                }
            }
            
        } catch (IndexOutOfBoundsException e) {
            MLog.error("YunPhoneInfoActivity", e);
        }
    }

    @Override
    public void setSwitchResolution(boolean isShow) {
        if (isShow) {
            // Shows the loading animation with the applying text and arms the same 32-second
            // timeout; false stops it.
            boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            mSvgaLoadingView.play(isLandscape ? "goin_land.svga" : "goin.svga", getString(R.string.change_resolution_applying));
            // 兜底：超时后自动关闭 loading
            mSvgaLoadingView.removeCallbacks(loadingHideRunnable);
            mSvgaLoadingView.postDelayed(loadingHideRunnable, 32 * 1000);
        } else {
            mSvgaLoadingView.stop();
        }
    }

    @Override
    public void show5GHit() {
        showToast(getResources().getString(R.string.hit_4G));
    }


    @Override
    public void showAudioPermissions(String pkgName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Recording permission first; the presenter then records audio for the package.
                PermissionRequester2.request(YunPhoneInfoActivity.this, true, new PermissionCallback() {
                    @Override
                    public void denyNotRemindPermission(@NonNull String[] permissionArray) {

                    }

                    @Override
                    public void denyPermission(@NonNull String[] permissionArray) {

                    }

                    @Override
                    public void requestPermissionsSuccess() {
                        mPresenter.toAudioRecord(pkgName);
                    }
                }, "android.permission.RECORD_AUDIO");
            }
        });


    }

    

    //显示系统切换dialog
    @Override
    public void showChangeSystem(DeviceSystemInfoBean bean, MobileDevice device) {
        // Needs data, a non-empty image list and a device; otherwise nothing shows.
        if (bean != null) {
            if (!Util.isCollectionEmpty(bean.DeviceSystemImageList)) {
                if (device != null) {
                    new ChangeSystemDialog(this, bean.DeviceSystemImageList, new ChangeSystemDialogListener() {
                        @Override
                        public void changeSystem(DeviceSystemImageListBean item) {
                            mPresenter.toChangeSystem(item);
                        }
                    }).show();
                }
            }
        }
    }


    @Override
    public void showAcTipDlg() {
        // Not shown in landscape; the daily flag is written before showing.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 弹窗显示
                AntiFraudDialog dialog = new AntiFraudDialog(YunPhoneInfoActivity.this, 2, true);

                // 今日不再提醒
                TodayUtil.getTodayIsShowAndSave("sp_is_show_today_anti_user_ac_device_" + UserManager.getInstance().getUserId(), true);

                dialog.show();
            }
        });

    }

    // 显示AI提示信息弹框
    @Override
    public void showAiChatNotify(CmdAiSecretRespInfo data) {
        try {
            // Confirm opens the URL in an external browser; exceptions are logged.
            if (!isFinishing()) {
                CommonDialog3 commonDialog3 = new CommonDialog3(this, "提示", data.data, getResources().getString(R.string.cancel), "去试试", new CommonDialogListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void commit() {
                        Util.toOutBrowser(YunPhoneInfoActivity.this, data.url);
                    }
                });
                commonDialog3.show();
            }
        } catch (Exception e) {
            MLog.error("YunPhoneInfoActivity", e);
        }
    }

    /**
     * 显示选择分辨率
     */
    @Override
    public void showChooseDialog(List<PhonereSolutionconfigs> list, UserMobileDevice mobileDevice, boolean finish) {
        // A previous chooser is closed; finish true makes the dialog's dismiss close the screen.
        if (chooseResolutionDialog != null) {
            chooseResolutionDialog.dismiss();
            chooseResolutionDialog = null;
        }
        chooseResolutionDialog = new ChooseResolutionDialog(this, finish, list, true, new ChooseResolutionDialogListener() {
            @Override
            public void onClickDismiss(boolean toFinish) {
                if (chooseResolutionDialog != null) {
                    chooseResolutionDialog.dismiss();
                    chooseResolutionDialog = null;
                }
                if (toFinish) {
                    finish();
                }
            }

            @Override
            public void toChangeResolution(PhonereSolutionconfigs configs) {
                mPresenter.toChangeResolution(configs, mobileDevice);
            }

        });
        chooseResolutionDialog.show();
    }

    /**
     * 云真机即将到期提示
     */
    @Override
    public void showCloudRealDeviceExpiringTip(DeviceExtServiceInfo serviceInfo, long expiringTimeMs, String todayNoTipKey) {
        if (cloudRealDeviceExpiringDlg != null && cloudRealDeviceExpiringDlg.isShowing()) {
            return;
        }
        // Example: 93,784,000 ms becomes 93,784 seconds and 1天2小时, which buildExpiringTipContent
        // marks red.
        String remainingText = formatExpiringRemaining(expiringTimeMs / 1000L);
        cloudRealDeviceExpiringDlg = new CommonBottomDialog.Builder(this)
                .title(getString(R.string.cloud_real_device_expiring_title))
                .content(buildExpiringTipContent(serviceInfo, remainingText))
                .cancel(getString(R.string.cloud_real_device_renew_later))
                .ok(getString(R.string.cloud_real_device_renew))
                .isFullDialog(true)
                .todayNoTipKey(todayNoTipKey)
                .setOnCommonDialogListener(new CommonDialogListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void commit() {
                        if (mPresenter != null) {
                            mPresenter.toRenewCloudRealDevice(serviceInfo);
                        }
                    }
                })
                .build();
        cloudRealDeviceExpiringDlg.show();
    }


    @Override
    public void showConnectError(MobileDevice d, boolean isOutLine) {

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Connection failure first clears all open dialogs and stops the loading
                // animation.
                if (mProgress != null) {
                    mProgress.dismiss();
                }

                if (chooseResolutionDialog != null) {
                    chooseResolutionDialog.dismiss();
                    chooseResolutionDialog = null;
                }

                if (otherSetDialog != null) {
                    otherSetDialog.dismiss();
                    otherSetDialog = null;
                }

                if (clipboardDialog != null) {
                    clipboardDialog.dismiss();
                    clipboardDialog = null;
                }

                if (qualitySetDialog != null) {
                    qualitySetDialog.dismiss();
                    qualitySetDialog = null;
                }

                if (changeDeviceDialog != null) {
                    changeDeviceDialog.dismiss();
                    changeDeviceDialog = null;
                }
                if (specifyAppRootDialog != null) {
                    specifyAppRootDialog.dismiss();
                    specifyAppRootDialog = null;
                }
                if (changeLineDialog != null) {
                    changeLineDialog.dismiss();
                    changeLineDialog = null;
                }

                if (reconnectDialog != null) {
                    reconnectDialog.dismiss();
                }
                mSvgaLoadingView.stop();
                //连接失败
                //弹窗控制
                if (mPresenter.isShareMainControl()) {
                    // When isShareMainControl holds, a reconnect dialog offers choices that all
                    // reconnect and cancel leaves; otherwise the share is ended,
                    // SharedJoinActivity is told and the screen closes.
                    reconnectDialog = new ReconnectDialog(YunPhoneInfoActivity.this, isOutLine, new ReconnectDialogListener() {
                        @Override
                        public void cancel() {
                            finish();
                        }

                        @Override
                        public void reconnect() {
                            mPresenter.toReconnect();
                        }

                        @Override
                        public void changeline(int line) {
                            mPresenter.toReconnect();
                        }

                        @Override
                        public void changeIpType(int type) {
                            mPresenter.toReconnect();
                        }
                    });
                    reconnectDialog.show();
                    if (mPresenter != null) {
                        mPresenter.shareTickOutCheck();
                    }
                } else {
                    mPresenter.finishShareJoin();
                    if (!mPresenter.isShareMainControl()) {
                        SharedJoinActivity.notifyShareDisconnected();
                        toFinish();
                    }

                }
                com.lib.base.stack.ActivityStack.getInstance().finishActivity(ImageSelectActivity.class);

            }
        });
    }


    /**
     * 显示功能按钮区域
     */
    @Override
    public void showFunction(boolean isShow) {
        // The soft keyboard is hidden before the panel changes.
        if (imm != null && dummyView != null) {
            //隐藏输入法
            imm.hideSoftInputFromWindow(dummyView.getWindowToken(), 0);
        }
        flFunctionContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMediaNetView(MediaNetInfo info) {
        if (info != null) {
            // pil is shown as a bare number; RTT and loss get units.
            setControlText(tvControlRTT, info.getRtt() + "ms");
            setControlText(tvControlLostPli, String.valueOf(info.getPil()));
            setControlText(tvControlLostPacket, info.getPacketsLost() + "%");
        }
    }

    @Override
    public void showInfo() {
    }

    @Override
    public void showMemberDlg(GetRemoteAssistanceRespInfo currentGetShareMemberData, boolean isMainControl) {
        if (shareJoinMemberDlg != null && shareJoinMemberDlg.isShowing()) {
            return;
        }

        List<ShareJoinMemberDlg.Member> memberList = new ArrayList<>();
        // The authorizing user is listed first and the remote user second; ids of 0 or below are
        // skipped.
        if (currentGetShareMemberData.AuthUserId > 0) {
            memberList.add(new ShareJoinMemberDlg.Member(currentGetShareMemberData.AuthUserId,
                    currentGetShareMemberData.AuthUserName));
        }
        if (currentGetShareMemberData.RemoteUserId > 0) {
            memberList.add(new ShareJoinMemberDlg.Member(currentGetShareMemberData.RemoteUserId,
                    currentGetShareMemberData.RemoteUserName));
        }

        shareJoinMemberDlg = new ShareJoinMemberDlg(this,
                memberList,
                isMainControl,
                new ShareJoinMemberDlg.CallBack() {
                    @Override
                    public void onBack() {
                        if (mPresenter != null) {
                            mPresenter.toSwitchFunction(0);
                        }

                    }

                    @Override
                    public void onInvite() {
                        // Inviting needs an AuthCode.
                        if (currentGetShareMemberData != null && !StringUtil.isBlank(currentGetShareMemberData.AuthCode)) {
                            showShareJoinInviteDlg(currentGetShareMemberData.AuthCode);
                        }
                    }
                });
        shareJoinMemberDlg.show();
    }


    /**
     * 设备智能体占位区域（始终隐藏）
     */
    @Override
    public void showIntelligentBody(boolean isShow) {

        if (flIntelligentBody == null)
            return;
        flIntelligentBody.setVisibility(View.GONE);
    }


    @Override
    public void showNormalControl() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Leaving share mode: the voice popup closes, the normal overlay is rebuilt for
                // the orientation and fully re-initialised, and the share timer stops.
                if (mShareVoicePop != null && mShareVoicePop.isShow()) {
                    mShareVoicePop.dismiss();
                }
                flControl.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(YunPhoneInfoActivity.this);
                if (isLandscape()) {
                    viewControl = inflater.inflate(R.layout.activity_yun_phone_info_control_land, null);
                } else {
                    viewControl = inflater.inflate(R.layout.activity_yun_phone_info_control, null);
                }
                flControl.addView(viewControl);

                initView();
                initListener();

                //初始化静音
                mPresenter.initMute();
                //初始化锁屏
                mPresenter.initScreenLock();
                // 初始化智能体
                mPresenter.initIntelligentBody();
                // 初始化定制系统标记
                mPresenter.initDeviceSystem();
                //初始化码率
                mPresenter.toSetDeviceQuality();
                //初始化分辨率
                mPresenter.toSetDeviceResolution();
                stopShareTime();

                // 初始化悬浮窗信息显示状态
                boolean isShowFloatNetInfo = SharedPreUtil.getBoolean(BaseApplication.context(),
                        "sp_is_show_float_net_info",
                        false);
                setViewControlNetInfo(isShowFloatNetInfo);


            }
        });

    }

    @Override
    public void showOtherRoot(boolean isShow, List<DeviceSystemImageListBean> mList, int currentIndex) {
        if (otherSetDialog != null) {
            otherSetDialog.dismiss();
        }
        // Both flags come from the model: one from the 110103 function switch, the other from the
        // two model IDs listed; they are passed to the dialog as they stand.
        boolean isDisabledLp = !PreManager.getInstance().getModelIdFunction(mPresenter.cModelID(), "110103");
        boolean isDisabledDQ = mPresenter.cModelID() == 12 || mPresenter.cModelID() == 6;
        otherSetDialog = new YunPhoneOtherSetDialog(this, isShow, false, isDisabledLp, mList, mPresenter.toGetCurrentInfo().DeviceSource, new YunPhoneOtherDialogListener() {
            @Override
            public void dismiss(int type) {
                // Type 0 shows the function panel again, type 1 switches without showing it.
                if (type == 0) {
                    mPresenter.toSwitchFunction(0);
                } else if (type == 1) {
                    mPresenter.toSwitchFunctionNoShow(0);
                }
            }

            /**
             * 显示悬浮窗
             */
            @Override
            public void showFloat(boolean isShow) {
                mPresenter.showFloat(isShow);
            }

            /**
             * 点击系统更换
             */
            @Override
            public void clickSystemChange() {
                new TwoSystemNoticeDlg(YunPhoneInfoActivity.this, new TwoSystemNoticeDlgListener() {
                    @Override
                    public void ok() {
                        if (mPresenter != null) {
                            mPresenter.showSystemDlg();
                        }
                    }
                }).show();
                try {
                    mPresenter.collectData("buoy_other_system");
                } catch (Exception e) {
                }
            }


            /**
             * 应用排序
             */
            @Override
            public void appSort() {
                CommonDialog3 commonDialog3 = new CommonDialog3(YunPhoneInfoActivity.this, getResources().getString(R.string.app_sort_title), getResources().getString(R.string.app_sort_content),
                        getResources().getString(R.string.cancel), getResources().getString(R.string.continue_), new CommonDialogListener() {
                    @Override
                    public void commit() {

                        mPresenter.toSwitchFunction(0);
                        mPresenter.appSort();
                    }

                    @Override
                    public void cancel() {
                        mPresenter.toSwitchFunction(0);
                    }
                });
                commonDialog3.show();
                try {
                    mPresenter.collectData("buoy_other_sorting");
                } catch (Exception e) {
                }
            }

            /**
             * 扫描
             */
            @Override
            public void clickScan() {
                mPresenter.toScan();
                try {
                    mPresenter.collectData("buoy_other_scan");
                } catch (Exception e) {
                }
            }

            /**
             * 摇一摇
             */
            @Override
            public void clickShake() {
                mPresenter.toShake();
                try {
                    mPresenter.collectData("buoy_other_shake");
                } catch (Exception e) {
                }
            }

            @Override
            public void clickRootAppDlg() {
                // A loading dialog with timeout covers the wait for the root list, which arrives
                // in showRootAppList.
                LoadingDialogManager.getInstance().showLoadingWithTimeout(YunPhoneInfoActivity.this, true);
                mPresenter.toShowRootList();
                try {
                    mPresenter.collectData("buoy_other_appRoot");
                } catch (Exception e) {
                }
            }
            @Override
            public void clickFpsSet() {
                mPresenter.toQualityDlg();
            }

            /**
             * DPI 切换
             */
            @Override
            public void onDpiModeChanged(boolean enabled, int dpi) {
                mPresenter.toApplyDpiChange(enabled, dpi);
            }

            @Override
            public boolean isHw() {
                return mPresenter.isHw();
            }

            @Override
            public boolean isEnableDpiCustom() {
                return mPresenter.isEnableDpiCustom();
            }

            @Override
            public void openRoot(boolean checked) {
                mPresenter.setRoot(checked ? 1 : 0);
                try {
                    mPresenter.collectData("buoy_other_systemRoot");
                } catch (Exception e) {

                }
            }

            /**
             * 截屏
             */
            @Override
            public void showScreen() {
                mPresenter.toScreenShot();
                try {
                    mPresenter.collectData("buoy_other_screenshot");
                } catch (Exception e) {
                }
            }

            /**
             * 显示悬浮窗里面的信息是否要显示
             */
            @Override
            public void setShowNetInfo(boolean isShowFloatNetInfo) {
                setViewControlNetInfo(isShowFloatNetInfo);
            }
        }, currentIndex, isDisabledDQ
        );
        otherSetDialog.show();


    }

    @Override
    public void showPhoneKeyboard(boolean isShow) {
        MLog.d("yjg-YunPhoneInfoActivity", "showPhoneKeyboard: " + isShow);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Show builds a 1x1 focusable view that claims to be a text editor, so the input
                // method attaches to it and sends text through CustomInputConnection.
                if (isShow) {
                    if (imm == null)
                        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (dummyView == null || !dummyView.isAttachedToWindow()) {
                        // 创建透明view
                        dummyView = new FrameLayout(YunPhoneInfoActivity.this) {
                            @Override
                            public boolean onCheckIsTextEditor() {
                                return true;
                            }

                            @Override
                            public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
                                // Plain text input with a Done action, which CustomInputConnection
                                // uses to close the keyboard.
                                outAttrs.inputType = InputType.TYPE_CLASS_TEXT;
                                outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
                                return new CustomInputConnection(this, true);
                            }
                        };
                        dummyView.setLayoutParams(new FrameLayout.LayoutParams(1, 1));
                        dummyView.setFocusableInTouchMode(true);
                        flControl.addView(dummyView);
                        // 请求焦点
                        dummyView.requestFocus();
                    }
                    MLog.d("yjg-YunPhoneInfoActivity", "dummyView: " + dummyView.isAttachedToWindow());
                    dummyView.removeCallbacks(showPhoneKeyboardRunnable);
                    // The show request waits 200 ms for attachment; earlier pending requests are
                    // dropped.
                    dummyView.postDelayed(showPhoneKeyboardRunnable, 200);
                } else {
                    // Hiding cancels a pending show first, so a quick show-hide pair does not
                    // reopen it.
                    if (dummyView != null)
                        dummyView.removeCallbacks(showPhoneKeyboardRunnable);
                    if (imm != null && dummyView != null) {
                        imm.hideSoftInputFromWindow(dummyView.getWindowToken(), 0);
                    }
                }
            }
        });
    }

    @Override
    public void showPipGuideDialog() {
        if (isFinishing()) return;
        // An open guide is replaced; the two callbacks go to the presenter.
        if (pipGuideDialog != null)
            pipGuideDialog.dismiss();
        pipGuideDialog = new PipGuideDialog(this, (b) -> onPipGuideConfirmed(b),
                (b) -> onPipGuidePreferenceChanged(b)
        );
                pipGuideDialog.show();
    }

    /**
     * 清晰度
     */
    @Override
    public void showQuality(MobileDevice item, int currentBitrate, int currentCodeFl, int selectResolution, int operateType) {
        if (this.qualitySetDialog != null)
            this.qualitySetDialog.dismiss();

        // DeviceSource equal to 1 is passed as a flag; resolution picks restart the phone through
        // the presenter.
        this.qualitySetDialog = new QualitySetDialog(this, item, currentBitrate, currentCodeFl, selectResolution, operateType, item.DeviceSource == 1, new QualitySetDialogListener() {
            @Override
            public void toChangeResolution(int selectType) {
                YunPhoneInfoActivity.this.mPresenter.toRestartResolution(selectType);
            }

            @Override
            public void dismiss() {
                YunPhoneInfoActivity.this.mPresenter.toSwitchFunction(0);
            }

        });
        this.qualitySetDialog.show();
    }

    /**
     * 续时提醒
     *
     * @param remainingTime
     */
    @Override
    public void showRenewView(long remainingTime) {
        // The banner starts transparent and fades in over the short animation time.
        View toast = createToastView(getString(R.string.yun_phone_renew_content) + showRemainingTime(remainingTime), getString(R.string.yun_phone_go_renew), this::onRenewClick);

        toast.setAlpha(0f);
        toast.animate().alpha(1f).setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
    }


    /**
     * 不同类型的弹窗
     *
     * @param type
     */
    @Override
    public void showResetDialog(int type, List<CmdAppInfo> mapCmdInfo, MobileDevice cUserMobileDevice) {
        // Line and voice popups close first so they do not sit over the new dialog.
        if (this.changeLineDialog != null) {
            this.changeLineDialog.dismiss();
        }
        if (this.mLineChangedPop != null && this.mLineChangedPop.isShow()) {
            this.mLineChangedPop.dismiss();
        }
        if (this.mShareVoicePop != null && this.mShareVoicePop.isShow()) {
            this.mShareVoicePop.dismiss();
        }
        // Types: 1 clipboard, 2 change device, 3 root app list, 4 time-out, 5 reconnect, 6 quality
        // and 7 other settings; unknown types do nothing.
        switch (type) {
            case 1:
                if (this.clipboardDialog != null) {
                    this.clipboardDialog.dismiss();
                }
                this.clipboardDialog = new YunPhoneClipboardDialog(this, new YunPhoneClipboardDialogListener() {
                    public void dismiss() {
                        YunPhoneInfoActivity.this.mPresenter.toSwitchFunction(0);
                    }

                });
                this.clipboardDialog.show();
                return;
            case 2:
                if (this.changeDeviceDialog != null) {
                    this.changeDeviceDialog.dismiss();
                }
                this.changeDeviceDialog = new YunPhoneChangeDeviceDialog(this, this.mPresenter.toGetCurrentInfo(), this.mPresenter.cModelID(), new YunPhoneChangeDeviceDialogListener() {
                    @Override
                    public void dismiss() {
                        YunPhoneInfoActivity.this.mPresenter.toSwitchFunction(0);
                    }

                    @Override
                    public void selectItem(UserMobileDevice device) {
                        // Devices DeviceHelp.noJob rejects get a toast; usable ones follow the
                        // same choice as goIn.
                        if (DeviceHelp.noJob(device.MobileDeviceInfo)) {
                            switch (device.MobileDeviceInfo.MultiMode) {
                                case 0:
                                    List<PhonereSolutionconfigs> submitList = PreManager.getInstance().getResolutionListModel(device.ModelID);
                                    if (submitList != null && submitList.size() > 0) {
                                        for (PhonereSolutionconfigs x1 : submitList) {
                                            if (x1.Height == device.MobileDeviceInfo.height && x1.Width == device.MobileDeviceInfo.width) {
                                                YunPhoneInfoActivity.this.mPresenter.changeMedia(device.MobileDeviceInfo, device.DeviceOrderID, device.ImageType, device.ModelID);
                                                YunPhoneInfoActivity.this.mPresenter.toSwitchFunctionNoShow(0);
                                                return;
                                            }
                                        }
                                    }
                                    if (isT30(device)) {
                                        YunPhoneInfoActivity.this.showChooseDialog(submitList, device, false);
                                        return;
                                    }
                                    YunPhoneInfoActivity.this.mPresenter.changeMedia(device.MobileDeviceInfo, device.DeviceOrderID, device.ImageType, device.ModelID);
                                    YunPhoneInfoActivity.this.mPresenter.toSwitchFunctionNoShow(0);
                                    return;
                                case 1:
                                    YunPhoneInfoActivity.this.mPresenter.changeMedia(device.MobileDeviceInfo, device.DeviceOrderID, device.ImageType, device.ModelID);
                                    YunPhoneInfoActivity.this.mPresenter.toSwitchFunctionNoShow(0);
                                    return;
                                case 2:
                                    List<PhonereSolutionconfigs> submitList2 = PreManager.getInstance().getResolutionListModel(device.ModelID);
                                    if (submitList2 != null && submitList2.size() > 0) {
                                        for (PhonereSolutionconfigs x12 : submitList2) {
                                            if (x12.Height == device.MobileDeviceInfo.height && x12.Width == device.MobileDeviceInfo.width && x12.MultiMode == device.MobileDeviceInfo.MultiMode) {
                                                YunPhoneInfoActivity.this.mPresenter.changeMedia(device.MobileDeviceInfo, device.DeviceOrderID, device.ImageType, device.ModelID);
                                                YunPhoneInfoActivity.this.mPresenter.toSwitchFunctionNoShow(0);
                                                return;
                                            }
                                        }
                                    }
                                    if (isT30(device)) {
                                        YunPhoneInfoActivity.this.showChooseDialog(submitList2, device, false);
                                        return;
                                    }
                                    YunPhoneInfoActivity.this.mPresenter.changeMedia(device.MobileDeviceInfo, device.DeviceOrderID, device.ImageType, device.ModelID);
                                    YunPhoneInfoActivity.this.mPresenter.toSwitchFunctionNoShow(0);
                                    return;
                                default:
                                    return;
                            }
                        }
                        Toaster.show(LocalApplication.getInstance().getString(R.string.device_cannot_linked));
                    }
                });
                this.changeDeviceDialog.show();
                return;
            case 3:
                if (this.specifyAppRootDialog != null) {
                    this.specifyAppRootDialog.dismiss();
                }
                this.specifyAppRootDialog = new SpecifyAppRootDialog(this, mapCmdInfo, new SpecifyAppRootDialogListener() {
                    public void dismiss() {
                        YunPhoneInfoActivity.this.mPresenter.toSwitchFunction(0);
                    }

                    public void selectApp(List<String> list, List<String> root, List<String> noRoot) {
                        YunPhoneInfoActivity.this.mPresenter.toRootList(list, root, noRoot);
                    }
                });
                this.specifyAppRootDialog.show();
                return;
            case 4:
                if (this.timeOutDialog != null) {
                    this.timeOutDialog.dismiss();
                }
                this.timeOutDialog = new TimeOutDialog(this, new TimeOutDialogListener() {
                    @Override
                    public void dismiss() {
                        YunPhoneInfoActivity.this.mPresenter.toSwitchFunction(0);
                        YunPhoneInfoActivity.this.mPresenter.stopAllOutTimer();
                    }

                    @Override
                    public void exit() {
                        YunPhoneInfoActivity.this.finish();
                    }

                });
                this.timeOutDialog.show();
                return;
            case 5:
                if (this.mProgress != null){
                    this.mProgress.dismiss();
                }
                if (this.reconnectDialog != null){
                    this.reconnectDialog.dismiss();
                }
                // Reconnect closes any progress and stops the animation before offering choices,
                // all of which reconnect.
                mSvgaLoadingView.stop();

                this.reconnectDialog = new ReconnectDialog(this, false, new ReconnectDialogListener() {
                    @Override
                    public void changeline(int lineType) {
                        YunPhoneInfoActivity.this.mPresenter.toReconnect();
                    }

                    @Override
                    public void changeIpType(int lineType) {
                        YunPhoneInfoActivity.this.mPresenter.toReconnect();
                    }

                    @Override
                    public void reconnect() {
                        YunPhoneInfoActivity.this.mPresenter.toReconnect();
                    }

                    @Override
                    public void cancel() {
                        YunPhoneInfoActivity.this.finish();
                    }

                });
                this.reconnectDialog.show();
                return;
            case 6:
                this.mPresenter.toQualityDlg();
                return;
            case 7:
                this.mPresenter.toShowOtherSet(0);
                return;
            default:
        }
    }

    @Override
    public void showRootAppList(final List<CmdAppInfo> infos) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Opened from the presenter's answer; a selection also confirms success with a
                // toast.
                if (YunPhoneInfoActivity.this.specifyAppRootDialog != null) {
                    YunPhoneInfoActivity.this.specifyAppRootDialog.dismiss();
                }
                YunPhoneInfoActivity.this.specifyAppRootDialog = new SpecifyAppRootDialog(YunPhoneInfoActivity.this, infos, new SpecifyAppRootDialogListener() {
                    public void dismiss() {
                        YunPhoneInfoActivity.this.mPresenter.toSwitchFunction(0);
                    }

                    public void selectApp(List<String> basketVO, List<String> root, List<String> noRoot) {
                        YunPhoneInfoActivity.this.mPresenter.toRootList(basketVO, root, noRoot);
                        YunPhoneInfoActivity.this.showToast(YunPhoneInfoActivity.this.getString(R.string.root_app_success));
                    }
                });
                YunPhoneInfoActivity.this.specifyAppRootDialog.show();
            }
        });
    }

    @Override
    public void showSafeDialog(UserMobileDevice device) {
    }

    @Override
    public void showSafeCodeDialog() {
    }

    @Override
    public void showScanQrcode(String str) {
        // Only QR codes, camera 0, no beep, any orientation; the result comes to onBarcodeScanned.
        ScanOptions barcodeScanOptions = new ScanOptions();
        barcodeScanOptions.setCaptureActivity(AnyOrientationCaptureActivity.class);
        barcodeScanOptions.setDesiredBarcodeFormats("QR_CODE");
        barcodeScanOptions.setCameraId(0);
        barcodeScanOptions.setBeepEnabled(false);
        barcodeScanOptions.setOrientationLocked(false);
        barcodeLauncher.launch(barcodeScanOptions);
    }

    @Override
    public void showScreenLocked(boolean b) {

        if (flScreenLock == null)
            return;
        flScreenLock.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showShareAnchorControl() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 清空
                flControl.removeAllViews();

                LayoutInflater inflater = LayoutInflater.from(YunPhoneInfoActivity.this);
                // The layout follows orientation and role: host or audience.
                if (isLandscape()) {
                    viewControl = inflater.inflate(mPresenter.isShareMainControl()
                            ? R.layout.activity_yun_phone_info_share_anchor_control_land
                            : R.layout.activity_yun_phone_info_share_audience_control_land, null);
                } else {
                    viewControl = inflater.inflate(mPresenter.isShareMainControl()
                            ? R.layout.activity_yun_phone_info_share_anchor_control
                            : R.layout.activity_yun_phone_info_share_audience_control, null);
                }
                flControl.addView(viewControl);

                // Views are bound before listeners and before the toggles below read them.
                bindShareControlViews();
                bindShareControlListeners();

                // 初始化主播端开关展示
                setShareJoinMic(mPresenter.isShareJoinMicMute());
                // 音量状态：true=有声；false=无声
                setShareVoiceMode(!mPresenter.isShareTrtcMute(), !mPresenter.isCloudPhoneSpeakerMute());
                // 互动控制开关
                setShareControl(mPresenter.isShareJoinControl());
                // 观众加入开关
                setJoinMemberView(mPresenter.isShareJoinMember());

                refreshShareIndicators();
                // Guarded, so a repeat call keeps the running timer.
                startShareTime();
                // 根据sp设置进行显示/隐藏，默认隐藏
                boolean isShowFloatInfo = SharedPreUtil.getBoolean(BaseApplication.context(), "sp_is_show_float_net_info", false);
                setViewControlNetInfo(isShowFloatInfo);
            }
        });
    }

    @Override
    public void showShareControlTipDlg() {
        runOnUiThread(this::doShowShareControlTipDlg);
    }


    @Override
    public void showShareJoinInviteDlg(String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An open invite dialog blocks a second one.
                if (shareJoinInviteDlg != null && shareJoinInviteDlg.isShowing()) {
                    return;
                } else {
                    shareJoinInviteDlg = new ShareJoinInviteDlg(YunPhoneInfoActivity.this, str, new ShareJoinInviteDlg.CallBack() {
                        @Override
                        public void clickHelp() {
                            // Help goes through the tip dialog, then the real-name check, then
                            // recording permission, before toShareJoinTip.
                            new ShareJoinTipDlg(YunPhoneInfoActivity.this, true, false, doNotShowAgain -> {
                                if (!CommonConstant.IsRealNameAuth) {
                                    String realUrl = PreManager.getInstance().getAppOpenPageUrl(8002L);
                                    //设置地址
                                    WebViewReqInfo webViewReqInfo = new WebViewReqInfo();
                                    realUrl = realUrl + webViewReqInfo.mapJsonForWeb(realUrl.contains("?"));
                                    WebViewActivity.toActivity(YunPhoneInfoActivity.this, realUrl, true);
                                } else {
                                    PermissionRequester2.request(YunPhoneInfoActivity.this, true, new PermissionCallback() {
                                        @Override
                                        public void requestPermissionsSuccess() {
                                            mPresenter.toShareJoinTip(doNotShowAgain);
                                        }

                                        @Override
                                        public void denyNotRemindPermission(@NonNull String[] permissions) {

                                        }

                                        @Override
                                        public void denyPermission(@NonNull String[] permissions) {

                                        }
                                    }, Manifest.permission.RECORD_AUDIO);
                                }
                            }).show();
                        }

                        @Override
                        public void onCopyInviteCode(String inviteCodeUrl) {
                            // Empty invite content copies nothing.
                            if (inviteCodeUrl != null && !inviteCodeUrl.isEmpty()) {
                                ClipboardUtils.copyText(inviteCodeUrl);
                                Toaster.show("已复制邀请内容，去分享吧~");
                            }
                        }
                    });
                    shareJoinInviteDlg.show();
                }
            }
        });
    }

    @Override
    public void showShareJoinTipDlg() {
        if (ivOpenCloseWifi.isDrag() == false) {
            // 显示功能窗口
            mPresenter.toSwitchFunction(0);
        }
        //是否勾选弹窗
        String sp_is_show = "sp_is_show_share_join_tip_" + UserManager.getInstance().getUserId();
        // A stored do-not-show flag skips the tip dialog and goes straight to the real-name and
        // permission checks.
        boolean isShow = AppDataStore.with(AppUtils.getAppPackageName()).getBoolean(sp_is_show, false);
        if (isShow) {
            if (!CommonConstant.IsRealNameAuth) {
                String realUrl = PreManager.getInstance().getAppOpenPageUrl(8002L);
                //设置地址
                WebViewReqInfo webViewReqInfo = new WebViewReqInfo();
                realUrl = realUrl + webViewReqInfo.mapJsonForWeb(realUrl.contains("?"));
                WebViewActivity.toActivity(YunPhoneInfoActivity.this, realUrl, true);
            } else {
                PermissionRequester2.request(YunPhoneInfoActivity.this, true, new PermissionCallback() {
                    @Override
                    public void requestPermissionsSuccess() {
                        mPresenter.toShareJoinTip(true);
                    }

                    @Override
                    public void denyNotRemindPermission(@NonNull String[] permissions) {

                    }

                    @Override
                    public void denyPermission(@NonNull String[] permissions) {

                    }
                }, Manifest.permission.RECORD_AUDIO);
            }
        } else {
            new ShareJoinTipDlg(YunPhoneInfoActivity.this, false, false, doNotShowAgain -> onShareJoinTipConfirmed(doNotShowAgain)).show();
        }
    }

    @Override
    public void showShareJoinWaitDlg() {
        runOnUiThread(() -> doShowShareJoinWaitDlg());
    }

    @Override
    public void showStretchConfirmation(Runnable runnable) {
        CommonDialog3 dialog = new CommonDialog3(this,
                getString(R.string.fold_stretch_title),
                getString(R.string.fold_stretch_message),
                getString(R.string.cancel),
                getString(R.string.fold_stretch_confirm),
                new CommonDialogListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void commit() {
                        // The action runs only on confirm.
                        runnable.run();
                    }
                });
        dialog.show();
    }

    @Override
    public void showSureAc(UserMobileDevice userMobileDevice) {
        //时间处理
        String key_sp = "sp_is_show_today_ac_device" + UserManager.getInstance().getUserId();
        // Once per day a confirmation shows before entering; otherwise the device is entered
        // directly. Either way the change-device dialog closes.
        boolean todayIsShow = TodayUtil.getTodayIsShowAndSave(key_sp, false);
        if (!todayIsShow) {
            new CommonDialog2(YunPhoneInfoActivity.this, getResources().getString(R.string.has_ac_device_dlg_tip), getResources().getString(R.string.cancel), getResources().getString(R.string.ok), new CommonDialogListener() {
                @Override
                public void cancel() {

                }

                @Override
                public void commit() {
                    goIn(userMobileDevice);
                    if (changeDeviceDialog != null) {
                        changeDeviceDialog.dismiss();
                    }
                }
            }, true).show();
        } else {
            goIn(userMobileDevice);
            if (changeDeviceDialog != null) {
                changeDeviceDialog.dismiss();
            }
        }
    }

    /**
     * @param isAi true 正在使用ai 否则正在使用快捷安装
     */
    @Override
    public void showTaskDialog(boolean isAi) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // In AI mode declining closes the screen; confirming asks the presenter to
                // interrupt the task.
                Dialog show = new CommonDialog(YunPhoneInfoActivity.this, "提示", isAi ? "正在使用清源AI功能，进入云机会打断清源AI功能" : "正在使用快捷安装功能，是否打断快捷安装功能进入云机", "打断进入", isAi ? "暂不进入" : "不打断进入", false, true, new CommonDialogListener() {
                    @Override
                    public void cancel() {
                        MLog.d("AI退出", isAi ? "1" : "2");
                        if (isAi) {
                            finish();
                        }
                    }

                    @Override
                    public void commit() {
                        mPresenter.toCutDownQuickTask(isAi);
                    }
                });
                show.show();
            }
        });
    }

    @Override
    public void showTimeOutDlg() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (timeOutDialog != null) {
                    timeOutDialog.dismiss();
                }
                timeOutDialog = new TimeOutDialog(YunPhoneInfoActivity.this, new TimeOutDialogListener() {
                    @Override
                    public void dismiss() {
                        // Unlike showResetDialog's time-out case, dismiss here uses
                        // toSwitchFunctionNoChange.
                        mPresenter.toSwitchFunctionNoChange(0);
                        mPresenter.stopAllOutTimer();
                    }

                    @Override
                    public void exit() {
                        MLog.d("wycexit", "showTimeOutDlg");
                        finish();
                    }
                });
                timeOutDialog.show();
            }
        });
    }

    @Override
    public void showTips(String str) {
        //隐藏
        if (!PreManager.getInstance().openCode(1004)) {
            return;
        }
        ivOpenCloseWifi.showCustomTip();
    }

    @Override
    public void showToClipboardView(MobileDevice mobileDevice) {
        if (clipboardDialog != null) {
            clipboardDialog.dismiss();
        }
        clipboardDialog = new YunPhoneClipboardDialog(this, new YunPhoneClipboardDialogListener() {
            @Override
            public void dismiss() {
                mPresenter.toSwitchFunction(0);
            }
        });
        //显示出来并绑定数据
        clipboardDialog.show();
        // Data is bound after show.
        clipboardDialog.bindData(mobileDevice);
    }

    @Override
    public void showWait() {
        int orientation = getResources().getConfiguration().orientation;
        // An undefined orientation shows nothing.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toSetGoinSvga(true);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            toSetGoinSvga(false);
        }
    }


    @Override
    public void showWaitRoot() {

    }


    @Override
    public void showWifiStatus(int netlevel/*1=强 2=中 3=低 */) {
        if (tvMidMoreWifi != null) {
            switch (netlevel) {
                // Level 1 green, 2 amber, 3 red, each with a Wi-Fi or mobile-data icon; other
                // levels leave the text alone. The floating icon gets the level either way.
                case 1:
                    Drawable drawable_1 = getResources().getDrawable(NetworkUtils.isMobileData() ? R.drawable.icon_small_mdata_better : R.drawable.icon_small_wifi_better);
                    drawable_1.setBounds(0, 0, drawable_1.getMinimumWidth(), drawable_1.getMinimumHeight());
                    tvMidMoreWifi.setCompoundDrawables(drawable_1, null, null, null);
                    tvMidMoreWifi.setTextColor(Color.parseColor("#3bfc32"));
                    break;
                case 2:
                    int drawableId = NetworkUtils.isMobileData() ? R.drawable.icon_small_mdata_normal : R.drawable.icon_small_wifi_normal;
                    Drawable drawable = getResources().getDrawable(drawableId);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvMidMoreWifi.setCompoundDrawables(drawable, null, null, null);
                    tvMidMoreWifi.setTextColor(Color.parseColor("#ffb300"));
                    break;
                case 3:
                    Drawable drawable_4 = getResources().getDrawable(NetworkUtils.isMobileData() ? R.drawable.icon_small_mdata_weak : R.drawable.icon_small_wifi_weak);
                    drawable_4.setBounds(0, 0, drawable_4.getMinimumWidth(), drawable_4.getMinimumHeight());
                    tvMidMoreWifi.setCompoundDrawables(drawable_4, null, null, null);
                    tvMidMoreWifi.setTextColor(Color.parseColor("#ff0000"));
                    break;
                default:

                    break;
            }
        }
        ivOpenCloseWifi.setNetIcon(netlevel);
    }

    @Override
    public void showopenCamera(CmdScanOpenInfo openInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Camera permission first; the presenter then opens the camera for the scan.
                PermissionRequester2.request(YunPhoneInfoActivity.this, true, new PermissionCallback() {
                    @Override
                    public void requestPermissionsSuccess() {
                        mPresenter.scanOpenCamera(openInfo);
                    }

                    @Override
                    public void denyNotRemindPermission(@NonNull String[] permissions) {

                    }

                    @Override
                    public void denyPermission(@NonNull String[] permissions) {

                    }
                }, Manifest.permission.CAMERA);

            }
        });
    }

    @Override
    public void switchQuality(int quality) {
        try {
            if (magicIndicatorQ != null) {
                // Selects the quality tab; an out-of-range index is logged.
                CommonNavigator navigator = (CommonNavigator) magicIndicatorQ.getNavigator();
                if (navigator != null) {
                    navigator.onPageSelected(quality);
                    navigator.notifyDataSetChanged();
                }
            }
        } catch (IndexOutOfBoundsException e) {
            MLog.error("YunPhoneInfoActivity", e);
        }
    }

    @Override
    public void timeout() {
        runOnUiThread(() -> doTimeout());
    }

    @Override
    public void toCloseDlg() {
        // Closes the chooser and then the screen.
        if (chooseResolutionDialog != null) {
            chooseResolutionDialog.dismiss();
            chooseResolutionDialog = null;
        }
        finish();
    }

    @Override
    public void toDismissChangeDlg() {
        if (changeDeviceDialog != null) {
            changeDeviceDialog.dismiss();
        }
    }

    @Override
    public void toOpenFileDialog(long mobileDeviceId, long deviceOrderId) {
        openFileAction(mobileDeviceId, deviceOrderId);
    }

    @Override
    public void toServiceChat(MobileDevice mobileDevice) {
        CustomerServiceDialog serviceDialog = new CustomerServiceDialog(YunPhoneInfoActivity.this, mobileDevice == null ? null : mobileDevice);
        serviceDialog.show(getSupportFragmentManager(), CustomerServiceDialog.class.getName());
    }

    @Override
    public void toShowChooseSystemDlg(List<DeviceSystemImageListBean> deviceSystemImageListBeanList) {
        new TwoSystemSelectDlg(YunPhoneInfoActivity.this,
                deviceSystemImageListBeanList,
                new TwoSystemSelectDlgListener() {


                    @Override
                    public void toChange(long imageSeries) {
                        // Picking a system asks for a second confirmation before the presenter
                        // changes it.
                        TwoSystemChangeConfirmDlg changeConfirmDlg = new TwoSystemChangeConfirmDlg(YunPhoneInfoActivity.this, new TwoSystemChangeConfirmDlgListener() {
                            @Override
                            public void ok() {
                                mPresenter.toChangeSystem2(imageSeries);
                            }
                        }, true);
                        changeConfirmDlg.show();
                    }
                }, true).show();
    }

    @Override
    public void toShowExportDlg(FileExportBean fileExportBean) {
        // Files go to the public Downloads folder.
        String absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        fileExportBean.savePath = absolutePath + "/" + fileExportBean.name;
        //初步判断是否存在
        String name_ = "";
        String part2 = "";
        //抓取索引
        int index = fileExportBean.name.lastIndexOf(".");
        // The extension is split at the last dot; a name starting with a dot keeps it whole.
        if (index > 0) {
            name_ = fileExportBean.name.substring(0, index);
            part2 = fileExportBean.name.substring(index);
        } else {
            name_ = fileExportBean.name;
        }
        int nameInt = 1;
        // An existing file of the same nonzero size counts as this export already done, so a
        // counter is inserted: a.txt becomes a(1).txt, then a(2).txt, until no equal file remains.
        // A file of another size keeps the name. This loop runs on the caller's thread.
        while (true) {
            //文件
            File file = new File(fileExportBean.savePath);
            if (file.exists() && (file.length() > 0 && file.length() == fileExportBean.size)) {
                //文件存在,修改名称
                fileExportBean.name = name_ + "(" + nameInt + ")" + part2;
                fileExportBean.savePath = absolutePath + "/" + fileExportBean.name;
                nameInt++;
            } else {
                break;
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new FileExportDialog(YunPhoneInfoActivity.this, fileExportBean.name, new FileExportDialog.FileExportDialogListener() {

                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void save(String name) {
                        // Colons are removed from the chosen name; an equal finished file refuses
                        // the export with a toast.
                        fileExportBean.name = name.replace(":", "");
                        fileExportBean.savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileExportBean.name;
                        //文件
                        File file = new File(fileExportBean.savePath);
                        if (file.exists() && (file.length() > 0 && file.length() == fileExportBean.size)) {
                            Toaster.show("当前文件以导出完成请修改名称或删除文件后尝试");
                        } else {
                            MLog.d("wyc", "export弹窗保存导出" + JsonUtil.toJson(fileExportBean));
                            mPresenter.startExport(fileExportBean);
                        }
                    }
                }).show();
            }
        });

    }

    @Override
    public void toVibrator() {
        try {
            // Any running vibration is cancelled; the pattern waits 200 ms, vibrates 200 ms and
            // does not repeat.
            VibrateUtils.cancel();
            VibrateUtils.vibrate(new long[]{200, 200}, -1);
        } catch (Exception e) {
            MLog.error("YunPhoneInfoActivity", e);
        }
    }

    @Override
    public void toWeb(String url, boolean showTip) {
        WebViewActivity.toActivity(this, url, showTip);
    }

    @Override
    public void toWebWithTitle(String url, String title, boolean showTip, boolean needOauth) {
        WebViewActivity.toActivity(this, url, title, showTip, needOauth);
    }

    @Override
    public void tokenFaild() {
        showToast(getString(R.string.token_faild));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Image picker screens close too.
                com.lib.base.stack.ActivityStack.getInstance().finishActivity(ImageSelectActivity.class);
                finish();
            }
        });
    }

    public static class PopupCallback implements ReconnectDialogListener {
        /**
         * Weak reference so the popup callback cannot keep the activity alive; calls after
         * finishing are dropped.
         */
        private final WeakReference<YunPhoneInfoActivity> activityRef;

        public PopupCallback(YunPhoneInfoActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel() {
            YunPhoneInfoActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.mPresenter.toSwitchFunction(0);
            }
        }

        @Override
        public void reconnect() {
            YunPhoneInfoActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.mPresenter.toRefresh();
            }
        }

        @Override
        public void changeline(int dw) {
            YunPhoneInfoActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.mPresenter.toRefresh();
                // The label shows the line for the chosen index and the choice is reported.
                String lastSelect = RtcAgentManager.getInstance().getLastSelect(dw);
                if (activity.ctvChangeLine != null) {
                    // 设置提示通道
                    activity.ctvChangeLine.setText("线路：" + lastSelect);
                }
                try {
                    StatisticsManager.getInstance().toCollectUserDataContent("buoy_Switch_line", lastSelect);
                } catch (Exception exception) {
                    MLog.error("YunPhoneInfoActivity", exception);
                }
            }
        }

        @Override
        public void changeIpType(int type) {
            YunPhoneInfoActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.mPresenter.toRefresh();
            }
        }
    }

    public class MyOrientationEventListener extends OrientationEventListener {

        /**
         * Tolerance in degrees around 0, 90, 180 and 270.
         */
        private static final int SENSOR_ANGLE = 10;

        private int current0rientation = 0;
        /**
         * 转动方向的方向计数器
         */
        private int rotateCount;

        /**
         * 转动方向的初始值
         */
        private final int InitOrientation = 2;


        public MyOrientationEventListener(Context context) {
            super(context);
        }

        /**
         * 转动方向的方法
         */
        private void toRotateAction(int orientation) {
            // A new orientation resets the counter to 2, so it must be seen twice in a row before
            // the presenter hears it; while it stays steady every second reading reports. Example:
            // 90, 90, 90, 90 reports on the second and fourth reading.
            if (orientation != current0rientation) {//前后两个方向不一样
                rotateCount = InitOrientation;//计数器赋值Init
            }
            current0rientation = orientation;

            rotateCount--;//计数器减少
            if (rotateCount > 0) {// 大于0 不往下走
                return;
            }

            rotateCount = InitOrientation;//单次的Action 还原计数器

            //记录旋转值
            mPresenter.setRotate(orientation);
        }


        @Override
        public void onOrientationChanged(int orientation) {
            Log.e("wyc旋转了1", "onOrientationChanged: " + orientation);

            if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                return;
            }

            // 10 to 350 degrees are checked against the bands 81-99, 171-189 and 261-279; a
            // reading between bands resets the counter. Anything below 10 or above 350 counts as
            // 0. Example: 45 resets, 355 reports 0, 350 resets.
            if (orientation <= 360 - SENSOR_ANGLE && orientation >= SENSOR_ANGLE) {
                /*
                 * 90度限定 误差为 SENSOR_ANGLE 度
                 */
                if (orientation > 90 - SENSOR_ANGLE && orientation < 90 + SENSOR_ANGLE) {
                    toRotateAction(90);

                    /* 屏幕倒着过来
                     * 180 度限定 误差为 SENSOR_ANGLE 度
                     */
                } else if (orientation > 180 - SENSOR_ANGLE && orientation < 180 + SENSOR_ANGLE) {
                    toRotateAction(180);

                    /* 270度限定 误差为 SENSOR_ANGLE 度
                     */
                } else if (orientation > 270 - SENSOR_ANGLE && orientation < 270 + SENSOR_ANGLE) {
                    toRotateAction(270);
                } else {
                    rotateCount = InitOrientation;
                }
            } else {
                // within SENSOR_ANGLE of 0 degrees
                toRotateAction(0);
            }
        }

    }

    public class CustomInputConnection extends BaseInputConnection {
        /**
         * Always empty between calls: commitText clears it after sending.
         */
        private StringBuilder inputText = new StringBuilder();

        public CustomInputConnection(View targetView, boolean fullEditor) {
            super(targetView, fullEditor);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // Each commit is sent as its own chunk, then the buffer is cleared.
            inputText.append(text);
            handleInputText(inputText.toString());
            inputText.setLength(0);
            return super.commitText(text, newCursorPosition);
        }

        @Override
        public boolean performEditorAction(int actionCode) {
            if (actionCode == EditorInfo.IME_ACTION_DONE) {
                handleInputTextCompleted(inputText.toString());
                inputText.setLength(0);
                // imm and dummyView are set by showPhoneKeyboard before this connection can exist.
                imm.hideSoftInputFromWindow(dummyView.getWindowToken(), 0);
            }
            return super.performEditorAction(actionCode);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only the key-down of DEL is consumed and sent as a delete; the key-up and other keys
            // go to the default handling.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                handleDeleteEvent();
                return true;
            }
            return super.sendKeyEvent(event);
        }
    }
}

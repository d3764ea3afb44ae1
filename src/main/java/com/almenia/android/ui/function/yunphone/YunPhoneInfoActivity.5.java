package com.almenia.android.ui.function.yunphone;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.base.statistics.StatisticsManager;
import com.base.touch.control.view.ControlSurfaceViewTextureView;
import com.blankj.utilcode.util.ToastUtils;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.FastClickUtils;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.lib.base.widget.SvgaLoadingView;
import com.lxj.xpopup.XPopupBuilder;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.almenia.android.R;
import com.almenia.android.ui.function.common.CommonDialog;
import com.almenia.android.ui.function.common.CommonDialogListener;
import com.almenia.android.ui.function.yunphone.adaptive.FoldVideoPolicy;
import com.almenia.android.ui.function.yunphone.inf.ShareVoiceSelectListener;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.android.widget.CustomTextView;
import com.almenia.android.widget.FileNoticePermissionDialog;
import com.almenia.android.widget.FileNoticePermissionDialogCallBack;
import com.almenia.android.widget.YunPhoneLinePagerIndicator;
import com.almenia.android.widget.YunPhonePagerTitleView;
import com.almenia.android.widget.pop.ShareVoiceSelectPopup;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.RemoteAssistanceRespInfo;
import com.almenia.data.bean.resp.UserMobileDevice;

import ei.PermissionCallback;
import ei.PermissionRequester;
import java.lang.ref.WeakReference;
import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 云手机投屏
 */
public class YunPhoneInfoActivity extends LocalMVPActivity<YunPhoneInfoActivityContract.Presenter, YunPhoneInfoActivityContract.View> implements YunPhoneInfoActivityContract.View , View.OnClickListener, View.OnTouchListener {

    private FrameLayout mVideoCanvas; //显示布局
    private CustomTextView ctvShareVoice;
    private FrameLayout flRoot;
    private TextView tvShareTime;
    private MagicIndicator magicIndicatorResolution;
    private BasePopupView mShareVoicePop;
    private SvgaLoadingView mSvgaLoadingView;
    private boolean videoScreenRefreshPending;

    /**
     * Static, and it holds the activity weakly so the popup does not keep the activity alive. A
     * selection arriving after the activity is gone or finishing is dropped.
     */
    public static class ShareVoiceSelectCallback implements ShareVoiceSelectListener {
        private final WeakReference<YunPhoneInfoActivity> activityRef;

        public ShareVoiceSelectCallback(YunPhoneInfoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onVoiceModeSelect(boolean shareVoiceOpen, boolean cloudPhoneVoiceOpen) {
            YunPhoneInfoActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.mPresenter.toSetShareVoiceMode(shareVoiceOpen, cloudPhoneVoiceOpen);
        }
    }

    private void showShareVoiceSelectPop(View anchorView) {
        // Dismiss any open popup first so only one is shown. This happens even when no anchor is
        // given.
        if (mShareVoicePop != null && mShareVoicePop.isShow()) {
            mShareVoicePop.dismiss();
        }
        if (anchorView == null) {
            return;
        }

        int targetOffset= anchorView.getHeight();
        // If the anchor has not been laid out yet, use the share-voice view's height.
        if(targetOffset<=0&&ctvShareVoice!=null){
            targetOffset=ctvShareVoice.getHeight();
        }
        int offsetY=targetOffset/2;
        // In landscape, when not in share main control, the popup is placed at the bottom of the
        // anchor.
        if (!isLandscape() || mPresenter.isShareMainControl()) {
            mShareVoicePop = new XPopupBuilder(this)
                    .Z(true)
                    .f0(true)
                    .F(anchorView)
                    .S(false)
                    .r(new ShareVoiceSelectPopup(this,
                            !mPresenter.isShareTrtcMute(),
                            !mPresenter.isCloudPhoneSpeakerMute(),
                            new ShareVoiceSelectCallback(this)))
                    .show();
        } else {
            mShareVoicePop = new XPopupBuilder(this)
                    .Z(true)
                    .f0(true)
                    .F(anchorView)
                    .S(false)
                    .q0(PopupPosition.Bottom)
                    .r(new ShareVoiceSelectPopup(this,
                            !mPresenter.isShareTrtcMute(),
                            !mPresenter.isCloudPhoneSpeakerMute(),
                            new ShareVoiceSelectCallback(this)))
                    .show();
        }
    }

    private void startShareTime() {
        // The guard keeps the start time from being reset and the runnable from being posted
        // twice.
        if (isShareTimeRunning) {
            return;
        }
        shareStartTimeMillis = SystemClock.elapsedRealtime();
        isShareTimeRunning = true;
        shareTimeHandler.post(shareTimeRunnable);
    }

    private void stopShareTime() {
        // Remove pending ticks before clearing the flag so no queued tick runs after the stop.
        shareTimeHandler.removeCallbacks(shareTimeRunnable);
        isShareTimeRunning = false;
        tvShareTime = null;
    }

    private void toChangeResolution2K() {
        if (mPresenter != null && mPresenter.isShareJoinState()) {
            ToastUtils.V("同屏协助中无法更改2K分辨率。");
            return;
        }
        // A non-negative resolution picks the "open 2K" text and sends "2K"; a negative one sends
        // "1080P".
        boolean isOpen2k = mPresenter.getResolution() >= 0;
        String content = getResources().getString(isOpen2k ? R.string.restart_dlg_content_open_2k : R.string.restart_dlg_content_close_2k);
        new CommonDialog(this, getResources().getString(R.string.restart_phone), content, false, true, new CommonDialogListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void commit() {
                // Ignore rapid repeat taps so one confirmation sends one restart request.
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

                // A statistics failure is only logged and does not affect the restart already
                // requested.
                try {
                    StatisticsManager.getInstance().toCollectUserDataContent("buoy_2K", isOpen2k ? "开启" : "关闭");
                } catch (Exception e) {
                    MLog.error("YunPhoneInfoActivity", e);
                }
                }
            }
        }).show();
    }

    private int[] activityWh;
    private final Handler shareTimeHandler;
    private final Runnable loadingHideRunnable;
    private void toSetGoinSvga(boolean isLandscape) {
        // The Nortaren flavor shows no entry animation.
        if (FlavorUtils.isNortaren()) {
            return;
        }
        mSvgaLoadingView.l(isLandscape ? "goin_land.svga" : "goin.svga");
        // Clear any earlier hide before posting a new one, so repeated calls restart the 32000 ms
        // (32 s) timeout instead of stacking hides.
        mSvgaLoadingView.removeCallbacks(loadingHideRunnable);
        mSvgaLoadingView.postDelayed(loadingHideRunnable, 32000);
    }

    private long shareStartTimeMillis;
    private final Runnable shareTimeRunnable;

    private boolean isShareTimeRunning;
    private Boolean lastVideoExpandedWindow;

    /**
     * Opens this screen in share-join mode. The order id is passed as a String, and the extra keys
     * must match what the screen reads.
     */
    public static void toShareJoinActivity(Context context, MobileDevice mobileDevice, long deviceOrderId, UserMobileDevice userMobileDevice, RemoteAssistanceRespInfo info, boolean shareJoinMicrophoneEnabled, boolean shareJoinSpeakerEnabled) {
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
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator=(net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator) magicIndicatorResolution.getNavigator();
        // Nothing is restyled until a navigator is attached; null title views are skipped.
        if (commonNavigator==null) return;
        for (int i = 0; i < commonNavigator.getAdapter().getCount(); i++) {
            YunPhonePagerTitleView titleView =(YunPhonePagerTitleView) commonNavigator.g(i);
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
        // stopShareTime clears tvShareTime, so after a stop this writes nothing.
        if (tvShareTime == null) return;
        // For example, 125 s elapsed shows "02:05". Minutes are not capped, so 3725 s shows
        // "62:05".
        long elapsedSeconds = (SystemClock.elapsedRealtime() - shareStartTimeMillis) / 1000L;
        long minutes = elapsedSeconds / 60L;
        long secs = elapsedSeconds % 60L;
        // Locale.US keeps the digits ASCII whatever the device language is.
        tvShareTime.setText(String.format(Locale.US, "%02d:%02d", minutes, secs));
    }

    private void updateVideoScreenConfiguration(int shortestWidth) {
        // A shortest width of 600 or more counts as the inner screen.
        boolean inner = shortestWidth >= 600;
        // The first call finds lastVideoExpandedWindow null, so it never marks a refresh. Only a
        // switch between inner and outer screen sets videoScreenRefreshPending.
        if (lastVideoExpandedWindow != null && !lastVideoExpandedWindow.equals(inner)) {
            videoScreenRefreshPending = true;
            MLog.d("FoldVideo", "识别内外屏切换，等待有效布局，目标内屏=" + inner);
        }
        lastVideoExpandedWindow = inner;
    }

    private boolean updateVideoWindowSize() {
        View activityRoot = findViewById(android.R.id.content);
        boolean fullScreenWindow = isVideoWindowFullscreen();
        // In a non-fullscreen or expanded window, any earlier fixed height goes back to
        // MATCH_PARENT. The result is rejected until the views are measured again.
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
        if (rootWidth <= 0 || rootHeight <= 0) {
            return false;
        }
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
                // Only pin the height when it was already a fixed value or the measured root is
                // taller than the target. A MATCH_PARENT root that already fits is left alone.
                if (params.height != height && (params.height > 0 || rootHeight > height)) {
                    params.height = height;
                    root.setLayoutParams(params);
                    reportedHeightChanged = true;
                }
            }
            if (reportedHeightChanged) {
                logVideoLayout("已修正全屏布局高度=" + height + "，当前实测=" + rootWidth + "x" + rootHeight);
            }
            // Accept the size only when the measured root fits inside the target bounds and has
            // the same orientation. Otherwise return false and wait for the next layout pass.
            if (rootHeight > height || rootWidth > width || (rootWidth > rootHeight) != (width > height)) {
                return false;
            }
        }
        // Log only when the size changes; activityWh holds the last accepted width and height of
        // the play area.
        if (activityWh[0] != rootWidth || activityWh[1] != rootHeight) {
            logVideoLayout("更新播放区域=" + rootWidth + "x" + rootHeight + "，全屏=" + fullScreenWindow);
        }
        activityWh[0] = rootWidth;
        activityWh[1] = rootHeight;
        return true;
    }

    @Override
    public void applyStretchLayout(int stretchMode, int videoWidth, int videoHeight, int multMode) {
        MLog.i("不拉伸的", "multMode=>" + multMode);

        boolean isFullScreen = isVideoWindowFullscreen();
        boolean isCompatibilityInnerScreen = isExpandedVideoWindow();
        boolean nativeFoldSession = mPresenter.isNativeFoldSession();
        // Small-window stretch covers non-fullscreen, expanded-screen and native fold sessions.
        boolean smallWindowStretch = !isFullScreen || isCompatibilityInnerScreen || nativeFoldSession;
        boolean layoutLandscapeOnPortrait = mPresenter.isCloudVideoLandscape();
        boolean cloudVideoLandscapeOnPortrait = !isFullScreen && layoutLandscapeOnPortrait != (activityWh[0] >= activityWh[1]);
        // Stretch is turned off only when stretchMode is 1 and the session is a native fold, an
        // expanded screen, or fullscreen with multMode other than 1.
        boolean enableStretch = stretchMode != 1 || !(nativeFoldSession || isCompatibilityInnerScreen || isFullScreen && multMode != 1);
        // Outside small-window stretch the source orientation stays null, so the texture view gets
        // no orientation hint.
        Boolean targetIsLandscape = smallWindowStretch ? (Boolean) layoutLandscapeOnPortrait : null;
        boolean rotateOnPortrait = FoldVideoPolicy.shouldRotateSmallWindow(isInMultiWindowMode(), layoutLandscapeOnPortrait, activityWh[0], activityWh[1]);
        // A rotated small window always fills the viewport. Otherwise it fills only when stretch
        // is enabled and the cloud video's orientation matches the window.
        boolean stretchToViewport = rotateOnPortrait || (enableStretch && !cloudVideoLandscapeOnPortrait);
        adjustSurfaceViewRendererSize(videoHeight, videoWidth, stretchToViewport, targetIsLandscape);
        layoutVideoCanvas(rotateOnPortrait);
        // This relies on activityWh having been set by updateVideoWindowSize before this call.
        mPresenter.toSendStretchChange(activityWh[0], activityWh[1], enableStretch);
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

    /**
     * The resolution key is passed to the restart request unchanged.
     */
    @Override
    public void changeResolutionDialog(final String key) {
        MLog.d("yjg-YunPhoneInfoActivity", "changeResolutionDialog: " + key);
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
                // On Android 11 (R) and above, all-files access is required; without it the user
                // is sent to system settings.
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
                                // The settings result comes back with request code 1025.
                                startActivityForResult(intent, 1025);
                            }

                            @Override
                            public void close() {

                            }
                        });
                    }
                } else {
                    // 请求外部存储的权限
                    PermissionRequester.k(YunPhoneInfoActivity.this,true, new PermissionCallback() {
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
        // This is run on the UI thread because the wait dialog is dismissed here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissWait();
                if (mPresenter != null) {
                    mPresenter.roateClient();
                }
            }
        });
    }
}

/*
 * Shows a remote phone's video stream received over WebRTC, forwards touches on that video to the
 * presenter as coordinates normalised to the surface size, and hosts a floating control panel
 * whose buttons become numeric commands. The presenter drives the screen through the View2
 * callbacks. showRemoteStream attaches a sink to the stream's first video track, and that sink's
 * first frame hides the loading animation. showDisconnected and onDestroy detach the sink and
 * release the renderer while holding rendererLock. Layout changes of the play container store its
 * size in viewSize, which is used to letterbox the surface to the stream's aspect ratio. A
 * rotation rebuilds the control layout, and the timeout, reconnect and kick-out dialogs are kept
 * in fields so that only one of each shows at a time.
 */
package com.example.guaguayunsdk.ui.yunphone;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.LogUtils;
import com.evtedex.commcon.manager.AppDataColletManager;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.log.MLog;
import com.example.guaguayunsdk.cloud.DeviceCache;
import com.example.guaguayunsdk.web.GuaGuaWebViewActivity;
import com.example.guaguayunsdk.widget.GuaGuaDragImageView;
import com.guaguayun.sdk.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.widget.MenuActionListener;
import com.lib.base.widget.SvgaLoadingView;
import com.almenia.cloud.service.CloudUnreadMessageProvider;
import com.almenia.cloud.service.ServiceRegistry;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.base.ChannelNameCofig;
import com.almenia.data.bean.cmd.CmdTochpointInfo;
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;
import com.almenia.data.bean.resp.LineConfigInfo;
import com.almenia.data.bean.req.WebViewReqInfo;

import app.dialog.ChooseLineDialog;
import app.dialog.KickOutDialog;
import app.dialog.LineChangeListener;
import com.almenia.android.ui.function.yunphone.ReconnectDialog;
import com.almenia.android.ui.function.yunphone.inf.ReconnectDialogListener;
import app.dialog.TimeoutDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

import org.webrtc.EglBase;
import org.webrtc.MediaStream;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;

import com.evtedex.commcon.config.AppPageUrlConfig;
import com.evtedex.utils.FastClickUtils;
import support.DeviceStateManager;

/**
 * Acts as the presenter's view and as the single click listener for every control-panel button;
 * its presenter comes from getPresenter and is reached through mPresenter.
 */
public class GGYunPhoneInfoActivity extends LocalMVPActivity<YunPhoneContract.Presenter, YunPhoneContract.View2> implements YunPhoneContract.View2, View.OnClickListener {

    /**
     * Floating drag button found in the current control layout; it is replaced on every rotation,
     * so the unread tip and delay tips are set on whichever instance is current.
     */
    private GuaGuaDragImageView dragImage;
    /**
     * Device passed in under the "info" extra; if it is null, initData starts no connection and
     * the fix button registers no local job.
     */
    private GuaGuaUserMobileDevice userDevice;

    /**
     * Control-panel buttons looked up in rootView; each rotation repoints them at the newly
     * inflated layout, so onClick compares ids against the current views.
     */
    RelativeLayout homeLayout, restartLayout, backLayout, moreTaskLayout, shearLayout, shoudUpLayout, shouldDownLayout, fixLayout, rotationLayout,
            closeWhileLayout, openWhileLayout, fluencyLayout, standardLayout, highQLayout, floatChangeLineLayout;
    private LinearLayout frashLayout;
    ImageView wifiImage, fluencyImage, standardImage, highImage, muteButton;
    TextView wifiText, fluencyText, standardText, highText, muteText, lineText;

    View floatContainer, rootView;
    /**
     * Set by inflateControlLayout from the current orientation each time the control layout is
     * built.
     */
    private int layoutMode = 1; // 1 竖屏，3 横屏
    SurfaceViewRenderer videoSurface;
    SvgaLoadingView loadingView;
    /**
     * Stream resolution used only for its aspect ratio; it holds these defaults until
     * updateScreenSize reports the real size.
     */
    private int videoWidth = 750, videoHeight = 1334;
    private FrameLayout playContainer, controlContainer;
    private LinearLayout muteLayout;

    // ── 状态标志 ───────────────────────────────────────────
    private volatile boolean closing = false;
    /**
     * True between videoSurface.init and release; it is written and read under rendererLock on the
     * release paths and in the frame sink, so a frame is never drawn into a released renderer. The
     * volatile closing flag above makes the sink drop frames once teardown has begun.
     */
    private boolean rendererReady = false;
    /**
     * Shared monitor between the frame sink and the release code in showDisconnected and
     * onDestroy.
     */
    private final Object rendererLock = new Object();

    // ── 视频流引用（onDestroy 时主动解绑用）───────────────
    private VideoTrack videoTrack;
    /**
     * The sink currently attached to videoTrack; the pair is kept so that unbindVideoSink can
     * detach exactly what was attached.
     */
    private VideoSink videoSink;

    @Override
    public void showRemoteStream(final MediaStream mediaStream, final EglBase eglBase) {
        // The presenter may call this off the main thread; all view and renderer work is posted to
        // the UI thread and is skipped if the page has already gone away by then.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 页面已销毁则直接忽略
                if (isFinishing() || isDestroyed() || videoSurface == null) {
                    LogUtils.d("连接排查", "Activity.addView 页面已退出，忽略迟到视频流");
                    return;
                }

                // 仅初始化一次 SurfaceViewRenderer
                if (!rendererReady) {
                    // Initialised only while not ready; after showDisconnected releases the
                    // renderer, rendererReady is false again, so the next stream initialises it
                    // afresh with the new EGL context.
                    videoSurface.init(eglBase.getEglBaseContext(), null);
                    videoSurface.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
                    videoSurface.setMirror(false);
                    rendererReady = true;
                    MLog.e("reconnect", "SurfaceViewRenderer 初始化");
                }

                // Has no effect until the play container has been laid out once (viewSize still
                // zero); onVideoLayoutChanged repeats the fit when the size arrives.
                adjustSurfaceViewRendererSize(videoWidth, videoHeight, true);

                List<VideoTrack> videoTracks = mediaStream.videoTracks;
                // Only the first video track is rendered.
                if (videoTracks.size() > 0) {
                    // 先解绑旧的，再挂载新的
                    unbindVideoSink();
                    videoTrack = videoTracks.get(0);
                    videoSink = createFrameSink();
                    // closing is reset here because showDisconnected set it to true; without this
                    // reset the new sink would drop every frame.
                    closing = false;
                    videoTrack.addSink(videoSink);
                    MLog.e("reconnect", "新视频流已挂载，等待首帧渲染");
                    LogUtils.d("连接排查", "Activity.addView 已挂载视频流，等待首帧渲染");
                } else {
                    // With no video track no first frame will ever arrive, so the loading
                    // animation is stopped now instead of waiting for the 32-second fallback.
                    LogUtils.d("连接排查", "Activity.addView 视频流无视频轨，直接隐藏遮罩");
                    stopLoading();
                }

            }
        });
    }

    @Override
    public void setConnectState(int cmd) {
        // Highlights one quality option: 2 selects standard, 3 selects high, and any other value,
        // including 1, selects fluency. The chosen option gets a visible tick icon and white text,
        // while the other two are hidden and dimmed.
        if (cmd == 2) {
            fluencyImage.setVisibility(View.INVISIBLE);
            fluencyText.setTextColor(getResources().getColor(R.color.fbl_noclick));
            standardImage.setVisibility(View.VISIBLE);
            standardText.setTextColor(getResources().getColor(R.color.white));
            highImage.setVisibility(View.INVISIBLE);
            highText.setTextColor(getResources().getColor(R.color.fbl_noclick));

        } else if (cmd == 3) {
            fluencyImage.setVisibility(View.INVISIBLE);
            fluencyText.setTextColor(getResources().getColor(R.color.fbl_noclick));
            standardImage.setVisibility(View.INVISIBLE);
            standardText.setTextColor(getResources().getColor(R.color.fbl_noclick));
            highImage.setVisibility(View.VISIBLE);
            highText.setTextColor(getResources().getColor(R.color.white));
        } else {
            fluencyImage.setVisibility(View.VISIBLE);
            fluencyText.setTextColor(getResources().getColor(R.color.white));
            standardImage.setVisibility(View.INVISIBLE);
            standardText.setTextColor(getResources().getColor(R.color.fbl_noclick));
            highImage.setVisibility(View.INVISIBLE);
            highText.setTextColor(getResources().getColor(R.color.fbl_noclick));
        }
    }

    // 重连时调用：展示带超时的等待遮罩
    @Override
    public void showReconnecting() {
        // Any pending hide is cancelled before a new one is posted, so the animation stops 32
        // seconds after the latest call, unless the first frame of a new stream stops it sooner.
        loadingView.play("goin.svga");
        loadingView.removeCallbacks(hideLoadingRunnable);
        loadingView.postDelayed(hideLoadingRunnable, 32_000L);
    }

    @Override
    public void showChatTip(boolean hasUnread) {
        // The floating button may not exist yet, so the unread state is applied only when
        // dragImage has been found.
        if (dragImage != null) {
            dragImage.setUnreadTip(hasUnread);
            dragImage.updateIcon();
        }
    }

    private void adjustLayoutToScreen() {
        Configuration config = getResources().getConfiguration();
        int screenWDp = config.screenWidthDp;
        int screenHDp = config.screenHeightDp;

        // 宽取高dp转px，高取宽dp转px
        int controlWPx = screenHDp * getResources().getDisplayMetrics().densityDpi / 160;
        int controlHPx = screenWDp * getResources().getDisplayMetrics().densityDpi / 160;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(controlWPx, controlHPx);
        controlContainer.setLayoutParams(layoutParams);
    }

    /**
     * Main-thread handler used only for the delayed finish after a disconnect in showKickOut.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Width and height of playContainer from its last layout change; both stay 0 until the first
     * layout pass.
     */
    private int viewSize[] = new int[2];

    /**
     * Fits the video inside the container at the video's aspect ratio and centres it. Example: a
     * 1080x2400 container and a 750x1334 video give ceil(1080*1334/750) = 1921 for the full-width
     * height; since 1921 <= 2400 the result is 1080x1921. In landscape, a 2400x1080 container and
     * a 1334x750 video give ceil(2400*750/1334) = 1350 > 1080, so the width becomes
     * ceil(1080*1334/750) = 1921 and the result is 1921x1080.
     */
    private void adjustSurfaceViewRendererSize(int width, int height, boolean adjustLayoutParams) {
        int mwidth = viewSize[0];
        int mheight = viewSize[1];
        // Without a measured container there is nothing to fit against, and dividing into a zero
        // size would produce a useless result.
        if (mwidth == 0 || mheight == 0) {
            return;
        }

        if (adjustLayoutParams) {

            double videoAspectRatio = (double) width / height;
            int adjustedWidth = (int) Math.ceil(mwidth / videoAspectRatio);
            int adjustedHeight = (int) Math.ceil(mheight * videoAspectRatio);
            if (adjustedWidth <= mheight) {
                mheight = adjustedWidth;
            } else {
                mwidth = adjustedHeight;
            }

            applyRendererSize(mwidth, mheight);
        } else {
            // With adjustLayoutParams false the surface simply fills the whole container and the
            // video's aspect ratio is ignored.
            applyRendererSize(mwidth, mheight);
        }
    }

    private void applyRendererSize(int mwidth, int mheight) {
        Log.e("计算adjustLayoutParams", "width" + mwidth + "height" + mheight + "ScreenUtils.getScreenWidth()" + ScreenUtils.getScreenWidth() + "ScreenUtils.getScreenHeight()" + ScreenUtils.getScreenHeight());
        // The cast requires videoSurface to sit directly in a FrameLayout, because the centring
        // relies on FrameLayout margins.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoSurface.getLayoutParams();
        layoutParams.width = mwidth;
        layoutParams.height = mheight;

        int width = viewSize[0];
        int height = viewSize[1];
        // Centres the surface with margins. For example, a 1921-high surface in a 2400-high
        // container gets a top margin of (2400-1921)/2 = 239 and a left margin of 0.
        int currentLeftMargin = (width - mwidth) / 2;
        int currentTopMargin = (height - mheight) / 2;
        layoutParams.leftMargin = currentLeftMargin;
        layoutParams.topMargin = currentTopMargin;

        videoSurface.setLayoutParams(layoutParams);
    }

    @Override
    public void timeout() {
        // Runs on the UI thread. The dialog is skipped while the page is finishing or if one is
        // already showing; "continue" asks the presenter to stop all its timeout timers, and
        // "exit" closes the page.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isFinishing() || isDestroyed()) {
                        LogUtils.d("超时退出弹窗--页面已销毁，忽略显示");
                        return;
                    }
                    if (timeoutDialog != null && timeoutDialog.isShowing()) return;
                    TimeoutDialog dialog = new TimeoutDialog(GGYunPhoneInfoActivity.this, new TimeoutDialog.TimeoutListener() {
                        @Override
                        public void onContinue() {
                            mPresenter.stopAllOutTimer();
                        }

                        @Override
                        public void exit() {
                            finish();
                        }
                    });
                    timeoutDialog = dialog;
                    // The field is cleared only if it still refers to this dialog, so a dismissal
                    // of an older dialog cannot forget a newer one.
                    dialog.setOnDismissListener(di -> {
                        if (timeoutDialog == dialog) {
                            timeoutDialog = null;
                        }
                    });
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示占位背景 动画
     */
    public void showPlaceholder() {
        // Same play-and-reschedule sequence as showReconnecting: the animation hides itself after
        // 32 seconds if no first frame stops it earlier.
        loadingView.play("goin.svga");
        loadingView.removeCallbacks(this.hideLoadingRunnable);
        loadingView.postDelayed(this.hideLoadingRunnable, 32_000L);
    }

    @Override
    public void showFunction(boolean state) {
        // GONE rather than INVISIBLE, so the hidden panel takes no space and receives no clicks.
        floatContainer.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateScreenSize(int mode, int width, int height) {
        // Only stores the new stream size; the surface is refitted on the next
        // adjustSurfaceViewRendererSize call, which comes from a new stream, a container size
        // change or a rotation.
        videoWidth = width;
        videoHeight = height;
        MLog.e("kid", "旋转了" + videoWidth + "--surRHeight--" + videoHeight);
    }

    @Override
    public void showDelay(int delay) {
        wifiText.setText(String.valueOf(delay) + "ms");
        // Bands of the round-trip delay in ms: 0 to 100 is good, 101 to 200 is medium, and
        // anything above 200 or any negative value is shown as bad. For example, 150 falls in the
        // medium band.
        if (delay >= 0 && delay <= 100) {
            wifiImage.setImageDrawable(getResources().getDrawable(R.drawable.wifi_img_g));
            wifiText.setTextColor(getResources().getColor(R.color.wifi_g));
        } else if (100 < delay && delay <= 200) {
            wifiImage.setImageDrawable(getResources().getDrawable(R.drawable.wifi_img_m));
            wifiText.setTextColor(getResources().getColor(R.color.wifi_m));
        } else {
            wifiImage.setImageDrawable(getResources().getDrawable(R.drawable.wifi_img_bad));
            wifiText.setTextColor(getResources().getColor(R.color.wifi_bad));
        }

        if (dragImage != null) {
            // The floating button also shows the delay while the panel is hidden.
            dragImage.setTips(delay);
        }

    }

    // 收到 5010 显示重试 dialog
    /**
     * 是否finish 掉当前Activity
     */
    @Override
    public void showKickOut(boolean b, int i) {
        // When b is true, an Event.ReconnectEvent is handed to EventBus.getDefault().post() and the page closes
        // without a dialog.
        if (b) {
            EventBus.getDefault().post(new Event.ReconnectEvent());
            this.finish();
        } else {
            LogUtils.d("账号互踢--type" + i);
            // Type 1 is a kick-out: any pending delayed finish is cancelled and the dialog is
            // shown once. kickingOut makes repeats of the same signal no-ops until the dialog is
            // dismissed.
            if (i == 1) {
                mainHandler.removeCallbacks(finishRunnable);
                if (kickingOut) {
                    LogUtils.d("账号互踢--已处理中，忽略重复 5010");
                    return;
                }
                kickingOut = true;
                this.showKickOutDialog();
                return;
            }
            // Any other type closes the page after 600 ms. That delay lets a kick-out that arrives
            // just after the disconnect cancel the finish and show its dialog instead, and
            // finishAfterKickOut checks kickingOut again when the delay fires.
            if (kickingOut) {
                LogUtils.d("账号互踢--互踢处理中，忽略断开退出");
                return;
            }
            mainHandler.removeCallbacks(finishRunnable);
            finishRunnable = this::finishAfterKickOut;
            mainHandler.postDelayed(finishRunnable, 600);
        }
    }

    @Override
    public void onDailyCheckConfirm() {
        // Lets the user pick a line; on a change the label is refreshed and the presenter is told
        // with code 5030 and the chosen line id.
        new ChooseLineDialog(this, new LineChangeListener() {
            @Override
            public void onLineChanged(int lineId) {
                refreshLineName();
                if (mPresenter != null) {
                    mPresenter.onServerStatus(5030, lineId);
                }
            }
        }).show();
    }

    /**
     * 处理底部功能
     */
    @Override
    public void onClick(View view) {
        // Ids are read from the views of the current control layout. frashLayout and muteLayout
        // are null-checked because findViewById returns null when the inflated layout lacks them.
        int id = view.getId();
        if (id == homeLayout.getId()) {
            mPresenter.sendCommand(5004);
        } else if (id == restartLayout.getId()) {
            mPresenter.sendCommand(5005);
        } else if (id == homeLayout.getId()) {
            mPresenter.sendCommand(5005);
        } else if (id == backLayout.getId()) {
            finish();
        } else if (id == moreTaskLayout.getId()) {
            mPresenter.sendCommand(5009);
        } else if (frashLayout != null && id == frashLayout.getId()) {
            // The animation starts before the reconnect, so the 32-second fallback covers the
            // whole attempt.
            showReconnecting();
            mPresenter.reconnect();
        } else if (id == shearLayout.getId()) {
            mPresenter.sendCommand(5008);
        } else if (id == shoudUpLayout.getId()) {
            mPresenter.sendCommand(5012);
        } else if (id == shouldDownLayout.getId()) {
            mPresenter.sendCommand(5013);
        } else if (id == rotationLayout.getId()) {
            mPresenter.sendCommand(5016);
        } else if (id == fixLayout.getId()) {
            // After sending 5015, the device is marked locally with job state 3 and registered
            // with DeviceCache for at most FIX_RESTART_MAX_WAIT_MS. An event carrying the device
            // id is posted, and the page then closes, even when no device info is available.
            mPresenter.sendCommand(5015);
            if (this.userDevice != null && this.userDevice.MobileDeviceInfo != null) {
                this.userDevice.MobileDeviceInfo.JobState = 3;
                DeviceCache.getInstance().registerLocalJob(this.userDevice.MobileDeviceInfo.MobileDeviceID, 3, this.FIX_RESTART_MAX_WAIT_MS);
                EventBus.getDefault().post(new Event.DeviceFixRestart(this.userDevice.MobileDeviceInfo.MobileDeviceID));
            }
            finish();
        } else if (id == closeWhileLayout.getId()) {
            mPresenter.sendCommand(5006);
        } else if (id == openWhileLayout.getId()) {
            mPresenter.sendCommand(500700);
        } else if (id == fluencyLayout.getId()) {
            // The highlight changes at once and the presenter reports the quality choice with code
            // 5027 and the level 1, 2 or 3.
            setConnectState(1);
            mPresenter.onServerStatus(5027, 1);
        } else if (id == standardLayout.getId()) {
            setConnectState(2);
            mPresenter.onServerStatus(5027, 2);
        } else if (id == highQLayout.getId()) {
            setConnectState(3);
            mPresenter.onServerStatus(5027, 3);
        } else if (id == floatChangeLineLayout.getId()) {
            // Same line chooser as onDailyCheckConfirm: it refreshes the label and reports code
            // 5030 with the chosen line id.
            new ChooseLineDialog(this, new LineChangeListener() {
                @Override
                public void onLineChanged(int lineId) {
                    refreshLineName();
                    if (mPresenter != null) {
                        mPresenter.onServerStatus(5030, lineId);
                    }
                }
            }).show();
        } else if (muteLayout != null && id == muteLayout.getId()) {
            mPresenter.toClickMute();
        }
        // Only the up/down and quality buttons keep the panel open; every other click hides it,
        // including taps on the panel background, since floatContainer also routes here.
        showFunction(id == shoudUpLayout.getId() || id == shouldDownLayout.getId() || id == fluencyLayout.getId() || id == standardLayout.getId() || id == highQLayout.getId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yunphone_info;
    }

    @Override
    public void initData() {
        // MobileDeviceInfo is dereferenced without a check, so a device passed in must carry it.
        userDevice = getIntent().getParcelableExtra("info");
        if (userDevice != null) {
            AppDataColletManager.getInstance().setId(userDevice.DeviceOrderID, userDevice.MobileDeviceInfo.MobileDeviceID);
            //记录进入页面的设备信息
            DeviceStateManager.getInstance().recordDevice(userDevice);
            loadingView.playDefault();
            String urlToken = "";
            // The access token comes from the second DeviceToken entry and is used only when the
            // list has at least two entries; otherwise an empty token is passed.
            if (null != userDevice.MobileDeviceInfo.DeviceToken && userDevice.MobileDeviceInfo.DeviceToken.size() > 1) {
                urlToken = userDevice.MobileDeviceInfo.DeviceToken.get(1).AccessToken;
            }
            // Starts the presenter's connection with the token, device id, local IP and WebRTC
            // port; the stream later arrives through showRemoteStream.
            this.mPresenter.initData(urlToken, this.userDevice.MobileDeviceInfo.MobileDeviceID, this.userDevice.MobileDeviceInfo.LocalIP, this.userDevice.MobileDeviceInfo.WebRTCPort);
        }

    }

    @Override
    public YunPhoneContract.Presenter getPresenter() {
        // Returns a fresh presenter on each call.
        return new YunPhonePresenter();
    }


    private void initHeight() {
        // Every layout pass of the play container reaches onVideoLayoutChanged, which refits the
        // video only when the size actually changed.
        playContainer.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onVideoLayoutChanged(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));

    }

    /**
     * 监听
     */
    @Override
    public void initListener() {
        // Called at startup and again after each rotation, because the rebuilt control layout has
        // new views with no listeners.
        closeWhileLayout.setOnClickListener(this);
        openWhileLayout.setOnClickListener(this);
        rotationLayout.setOnClickListener(this);
        fixLayout.setOnClickListener(this);
        shouldDownLayout.setOnClickListener(this);
        shoudUpLayout.setOnClickListener(this);
        floatContainer.setOnClickListener(this);
        shearLayout.setOnClickListener(this);
        if (frashLayout != null) {
            frashLayout.setOnClickListener(this);
        }
        moreTaskLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        homeLayout.setOnClickListener(this);
        restartLayout.setOnClickListener(this);
        fluencyLayout.setOnClickListener(this);
        standardLayout.setOnClickListener(this);
        highQLayout.setOnClickListener(this);
        floatChangeLineLayout.setOnClickListener(this);
        if (muteLayout != null) muteLayout.setOnClickListener(this);

        dragImage.setDragListener(new MenuActionListener() {
            @Override
            public void clickMenu() {
                // 判断是否是拖动，如果是则不触发
                if (!dragImage.isDragging()) {
                    MLog.d("dev", "触发点击");
                    mPresenter.toggleFunction();
                }
            }

            @Override
            public void toCustomer() {
                // FastClickUtils may swallow the tap. Nothing opens when no page url is configured for
                // 6004.
                if (FastClickUtils.IsFastClick()) return;
                String contractUrl = AppPageUrlConfig.getInstance().getPageUrl(6004L);
                // A missing page url (empty string) means there is nothing to open; the page opens
                // only when a url is configured.
                if (!contractUrl.isEmpty()) {
                    BaseReqInfo reqInfo = new WebViewReqInfo();
                    reqInfo.ChannelName = ChannelNameCofig.GGyunChange;
                    String params = reqInfo.mapJsonForWeb(contractUrl.contains("?"));
                    GuaGuaWebViewActivity.toActivity(GGYunPhoneInfoActivity.this, contractUrl + params, "客服");
                }
            }
        });
        videoSurface.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Presses and moves go to handleMultiTouch, which sends every pointer. Releases
                // and cancels go to handleSingleTouch, which sends only the pointer that left the
                // surface. Returning true consumes the event so the surface keeps receiving the
                // rest of the gesture.
                int action = motionEvent.getActionMasked();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: // 单指按下
                    case MotionEvent.ACTION_POINTER_DOWN: // 多指按下
                        handleMultiTouch(motionEvent); // 统一处理为多点触控
                        break;
                    case MotionEvent.ACTION_UP: // 单指抬起
                        handleSingleTouch(motionEvent); // 单点触控处理
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        handleSingleTouch(motionEvent);
                        break;
                    case MotionEvent.ACTION_MOVE: // 移动
                        handleMultiTouch(motionEvent); // 多点触控移动
                        break;
                    case MotionEvent.ACTION_POINTER_UP: // 多指抬起
                        handleSingleTouch(motionEvent); // 抬起某个手指
                        break;
                }
                return true;
            }
        });
    }

    /**
     * 处理单点触控（单指按下/抬起）
     */
    private void handleSingleTouch(MotionEvent motionEvent) {
        // Sends one pointer: the one named by the action index.
        int action = motionEvent.getActionMasked();

        int actionIndex = motionEvent.getActionIndex();
        int id = motionEvent.getPointerId(actionIndex);
        // A cancel and a non-final pointer release are both sent as ACTION_UP, so the remote side
        // always sees the finger lifted.
        if (action == MotionEvent.ACTION_CANCEL) {
            action = MotionEvent.ACTION_UP;
        }
        if (action == MotionEvent.ACTION_POINTER_UP) {
            action = MotionEvent.ACTION_UP;
        }
        // Returns before any coordinates are computed if no presenter exists yet.
        if (mPresenter == null) {
            return;
        }
        List<CmdTochpointInfo> cmds = new ArrayList<>();
        float x = motionEvent.getX(actionIndex);
        float y = motionEvent.getY(actionIndex);
        // Coordinates are sent as fractions of the surface size. For example, x = 540 on a
        // 1080-pixel-wide surface is sent as 0.5, which keeps them independent of the local screen
        // resolution.
        float xRatio = x / videoSurface.getWidth();
        float yRatio = y / videoSurface.getHeight();
        cmds.add(new CmdTochpointInfo(id, xRatio, yRatio));
        mPresenter.sendTapPoints(action, actionIndex, cmds);
    }

    /**
     * 处理多点触控（多指触摸）
     */
    private void handleMultiTouch(MotionEvent motionEvent) {
        // Cancel, pointer-down and pointer-up are folded into plain down and up, so the remote
        // side receives only DOWN, MOVE and UP together with the full pointer list.
        int action = motionEvent.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL) {
            action = MotionEvent.ACTION_UP;
        }
        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            action = MotionEvent.ACTION_DOWN;
        }
        if (action == MotionEvent.ACTION_POINTER_UP) {
            action = MotionEvent.ACTION_UP;
        }

        // 遍历所有触摸点
        List<CmdTochpointInfo> cmds = new ArrayList<>();
        for (int i = 0; i < motionEvent.getPointerCount(); i++) {
            int pointerId = motionEvent.getPointerId(i);
            if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
                if (pointerId != motionEvent.getActionIndex()) continue;
            }
            // Each pointer's position is normalised to the surface size, in the same way as in
            // handleSingleTouch.
            float x = motionEvent.getX(i) / videoSurface.getWidth();
            float y = motionEvent.getY(i) / videoSurface.getHeight();
            if (layoutMode == 1) {
                cmds.add(new CmdTochpointInfo(pointerId, x, y));
            } else {
                cmds.add(new CmdTochpointInfo(pointerId, x, y));
            }

        }
        if (mPresenter != null) {
            // The action index is passed along, so the presenter knows which pointer in the list
            // triggered the event.
            mPresenter.sendTapPoints(action, motionEvent.getActionIndex(), cmds);
        }
    }

    /**
     * 基本初始化
     */
    @Override
    public void initView() {
        // Hides the status bar so the video can use the full screen height.
        ImmersionBar.with(this).statusBarDarkFont(false).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        // The play and control containers live in the activity layout and survive rotation; only
        // the control layout inside controlContainer is rebuilt.
        playContainer = (FrameLayout) findViewById(R.id.vg_play);
        //跟布局
        controlContainer = (FrameLayout) findViewById(R.id.fl_control);
        videoSurface = findViewById(R.id.video_surface);
        loadingView = findViewById(R.id.svga_loading_view);
        // initHeight runs after the views have been found, because its listener writes viewSize
        // and then refits videoSurface.
        initViews();
        initHeight();
    }

    public void initViews() {
        // 初始化主控制布局
        inflateControlLayout();

        // 初始化各个功能按钮
        initFloatingButtons();
        initControlButtons();
        initStatusViews();
    }

    /**
     * Each call adds a new control view to controlContainer and repoints rootView at it;
     * onConfigurationChanged clears the old one first with removeAllViews.
     */
    private void inflateControlLayout() {
        // layoutMode follows the orientation (3 in landscape, 1 in portrait), so turning back to
        // portrait inflates the portrait control layout again. The AutoSize design size is set
        // before inflating so the new layout is measured against it. Orientations other than
        // landscape and portrait inflate nothing.
        int orientation = getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutMode = 3;
            AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);
            MLog.d("yuninfo", "初始化切换成横屏");
            rootView = LayoutInflater.from(this).inflate(R.layout.guagua_activity_yun_phone_info_control_land, null);
            controlContainer.addView(rootView);

        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutMode = 1;
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
            MLog.d("yuninfo", "初始化切换成竖屏");
            if (layoutMode == 1) {
                rootView = LayoutInflater.from(this).inflate(R.layout.guagua_activity_yun_phone_info_control, null);
                controlContainer.addView(rootView);
            } else {
                rootView = LayoutInflater.from(this).inflate(R.layout.guagua_activity_yun_phone_info_control_land, null);
                controlContainer.addView(rootView);
            }
        }
    }


    private void initFloatingButtons() {
        // Both views are looked up in the freshly inflated rootView, so they must exist in both
        // the portrait and the landscape layouts.
        dragImage = rootView.findViewById(R.id.guagua_iv_activity_yun_phone_info_open_close_wifi);
        floatContainer = rootView.findViewById(R.id.guagua_fl_activity_yun_phone_info_float_container);

        CloudUnreadMessageProvider unreadMsgProvider = ServiceRegistry.getInstance()
                .findService(CloudUnreadMessageProvider.class);
        // The unread tip is set only when an unread-message service is registered; otherwise the
        // button keeps its default state.
        if (unreadMsgProvider != null) {
            dragImage.setUnreadTip(unreadMsgProvider.hasUnreadMessage());
        }
    }

    private void initControlButtons() {
        homeLayout = (RelativeLayout) rootView.findViewById(R.id.home_lay);
        restartLayout = (RelativeLayout) rootView.findViewById(R.id.restart_lay);
        backLayout = (RelativeLayout) rootView.findViewById(R.id.back_lay);
        moreTaskLayout = (RelativeLayout) rootView.findViewById(R.id.more_task_lay);
        shearLayout = (RelativeLayout) rootView.findViewById(R.id.shear_lay);
        // frashLayout is a LinearLayout, unlike its neighbours; it may be absent from a layout and
        // then stays null, which onClick and initListener check.
        frashLayout = (LinearLayout) rootView.findViewById(R.id.frash_lay);
        shoudUpLayout = (RelativeLayout) rootView.findViewById(R.id.shoud_up_lay);
        shouldDownLayout = (RelativeLayout) rootView.findViewById(R.id.should_down_lay);
        fixLayout = (RelativeLayout) rootView.findViewById(R.id.fix_lay);
        rotationLayout = (RelativeLayout) rootView.findViewById(R.id.rotation_lay);

        closeWhileLayout = (RelativeLayout) rootView.findViewById(R.id.close_while_lay);
        openWhileLayout = (RelativeLayout) rootView.findViewById(R.id.open_while_lay);
        fluencyLayout = (RelativeLayout) rootView.findViewById(R.id.fluency_lay);
        standardLayout = (RelativeLayout) rootView.findViewById(R.id.standard_lay);
        floatChangeLineLayout = (RelativeLayout) rootView.findViewById(R.id.float_change_line_lay);
        highQLayout = (RelativeLayout) rootView.findViewById(R.id.high_q_lay);
    }

    private void initStatusViews() {
        wifiImage = rootView.findViewById(R.id.wifi_img);
        wifiText = rootView.findViewById(R.id.wifi_text);
        fluencyText = rootView.findViewById(R.id.fluency_text);
        standardText = rootView.findViewById(R.id.standard_text);
        highText = rootView.findViewById(R.id.high_text);
        fluencyImage = rootView.findViewById(R.id.fluency_img);
        standardImage = rootView.findViewById(R.id.standard_img);
        highImage = rootView.findViewById(R.id.high_img);
        // The mute views may be missing from a layout, and setMuteStatus checks for that.
        muteLayout = rootView.findViewById(R.id.mute_lay);
        muteButton = rootView.findViewById(R.id.mute_btn);
        muteText = rootView.findViewById(R.id.mute_text);
        lineText = rootView.findViewById(R.id.line_tv);
        // Runs last so the line label in a newly inflated layout shows the current line straight
        // away.
        refreshLineName();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // The old control view is removed before re-inflation, since inflateControlLayout only
        // adds. Listeners must then be set again on the new views.
        super.onConfigurationChanged(newConfig);
        // 屏幕旋转时重新布局
        controlContainer.removeAllViews();
        initViews();
        initListener();
        // Refits using the viewSize from before the rotation; the layout listener refits again
        // once the container's new size is measured.
        adjustSurfaceViewRendererSize(videoWidth, videoHeight, true);
        // 恢复静音按钮状态
        if (userDevice != null && userDevice.MobileDeviceInfo != null) {
            // Mute state is kept per device under "sp_device_mute" followed by the device id; it
            // defaults to false, which shows the muted icon.
            boolean isUnmute = SharedPreUtil.getBoolean(this, "sp_device_mute" + userDevice.MobileDeviceInfo.MobileDeviceID, false);
            setMuteStatus(isUnmute);
        }
    }

    @Override
    public void onDestroy() {
        // Open dialogs are dismissed and the kick-out state and pending delayed finish are
        // cleared, so nothing is left pointing at the destroyed page.
        if (timeoutDialog != null) {
            LogUtils.d("超时退出弹窗--页面销毁，主动关闭并取消倒计时");
            timeoutDialog.dismiss();
            timeoutDialog = null;
        }
        if (kickOutDialog != null) {
            kickOutDialog.dismiss();
            kickOutDialog = null;
        }
        kickingOut = false;
        mainHandler.removeCallbacks(finishRunnable);
        finishRunnable = null;
        if (reconnectDialog != null) {
            reconnectDialog.dismiss();
            reconnectDialog = null;
        }
        DeviceStateManager.getInstance().clear();//清除机器消息状态
        // Set before unbinding so that any frame already in flight is dropped by the sink.
        closing = true;

        unbindVideoSink();

        super.onDestroy();
        // Taking the lock waits for an onFrame in progress to finish before the renderer is
        // released; videoSurface is then set to null, and late callbacks check for null.
        synchronized (rendererLock) {
            if (videoSurface != null) {
                if (rendererReady) {
                    rendererReady = false;
                    videoSurface.release();
                    MLog.e("reconnect", "页面销毁，SurfaceViewRenderer 已释放");
                }
                videoSurface = null;
            }
        }
        // Zero ids reset the collection manager once the device page is gone.
        AppDataColletManager.getInstance().setId(0L, 0L);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (this.mPresenter != null) {
            // Forwards the lifecycle to the presenter after the activity has started.
            this.mPresenter.onStart();
        }
    }

    @Override
    public void onStop() {
        // Informs the presenter before the activity itself stops.
        if (this.mPresenter != null) {
            this.mPresenter.onStop();
        }

        super.onStop();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public YunPhoneContract.View2 getMvpView() {
        return this;
    }

    @Override
    public SurfaceViewRenderer getRemoteView() {
        // Can return null after onDestroy, because the surface reference is cleared there.
        return videoSurface;
    }

    @Override
    public void showConnectTimeoutDialog() {

        // Runs on the UI thread and shows at most one reconnect dialog: cancel closes the page,
        // and reconnect restarts the loading animation and asks the presenter to reconnect.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (reconnectDialog != null && reconnectDialog.isShowing()) return;


                    ReconnectDialog dialog = new ReconnectDialog(GGYunPhoneInfoActivity.this, false, new ReconnectDialogListener() {
                        @Override
                        public void cancel() {
                            finish();
                        }

                        @Override
                        public void reconnect() {
                            if (mPresenter != null) {
                                showReconnecting();
                                mPresenter.reconnect();
                            }
                        }

                        @Override
                        public void changeline(int type) {
                        }

                        @Override
                        public void changeIpType(int type) {
                        }
                    });
                    reconnectDialog = dialog;
                    // Cleared only when the dismissed dialog is still the tracked one, so an older
                    // dialog's dismissal cannot orphan a newer one.
                    dialog.setOnDismissListener(di -> {
                        if (reconnectDialog != dialog) {
                            return;
                        }
                        reconnectDialog = null;
                    });
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getWidth();
    }

    private int getScreenHeight() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getHeight();
    }

    public void restartLoadingTimeout() {
        // 重新播放动画，并重新启动 32s 超时
        loadingView.play("goin.svga");
        loadingView.removeCallbacks(this.hideLoadingRunnable);
        loadingView.postDelayed(this.hideLoadingRunnable, 32_000L);
    }

    private void stopLoading() {
        // Posted to the UI thread because it is also called from the frame sink's onFrame and from
        // the delayed runnable.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingView.stop();
            }
        });
    }

    /**
     * Posted with a 32-second delay by the loading methods and removed before each repost, so only
     * one is pending at a time.
     */
    private final Runnable hideLoadingRunnable = () -> stopLoading();

    @Override
    public void setMuteStatus(boolean isUnmute) {
        // true shows the unmute icon with accent-coloured text, and false shows the mute icon with
        // white text. The call does nothing when the current layout has no mute views.
        if (muteButton != null && muteText != null) {
            if (isUnmute) {
                muteButton.setImageResource(R.drawable.guagua_icon_unmute);
                muteText.setTextColor(Color.parseColor("#5b7bfa"));
            } else {
                muteButton.setImageResource(R.drawable.guagua_icon_mute);
                muteText.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    /**
     * 刷新悬浮窗「线路切换」旁的当前连接线路名称
     */
    private void refreshLineName() {
        // Does nothing until the line label has been found in the current layout.
        if (lineText == null) {
            return;
        }
        String lineName = null;
        try {
            // Uses the line whose Id matches the last stored line type, falls back to the first
            // configured line, and uses a fixed default name if neither gives a name. Exceptions
            // are swallowed, so the label is always set.
            List<LineConfigInfo> lines = AppPageUrlConfig.getInstance().getLineConfigs();
            int lastType = SharedPreUtil.getInt(this, "sp_last_connect_line_type");
            if (lines != null) {
                for (LineConfigInfo item : lines) {
                    if (item != null && item.Id == lastType) {
                        lineName = item.Name;
                        break;
                    }
                }
                if (lineName == null && !lines.isEmpty() && lines.get(0) != null) {
                    lineName = lines.get(0).Name;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(lineName)) {
            lineName = "广州";
        }
        lineText.setText("连接节点：" + lineName);
    }

    /**
     * true from the moment a kick-out is accepted until its dialog is dismissed; while true,
     * repeat kick-outs and the delayed disconnect finish are ignored.
     */
    private boolean kickingOut = false;

    /**
     * 30 000 ms: the longest time DeviceCache is told to track the local fix-and-restart job.
     */
    private final long FIX_RESTART_MAX_WAIT_MS = 30 * 1000L;
    private ReconnectDialog reconnectDialog;
    private KickOutDialog kickOutDialog;
    /**
     * The pending delayed finish from showKickOut; it is kept so that a kick-out or onDestroy can
     * cancel it.
     */
    private Runnable finishRunnable;
    private TimeoutDialog timeoutDialog;

    /**
     * 在主线程显示互踢弹窗
     */
    private void showKickOutDialog() {
        // Shows the dialog directly on the main thread and posts it otherwise, because dialogs
        // must be created on the UI thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showKickOutDialogOnUi();
        } else {
            runOnUiThread(() -> showKickOutDialogOnUi());
        }
    }

    private void showKickOutDialogOnUi() {
        try {
            // A dialog that is already showing is kept, and a second kick-out signal does not
            // stack another on top.
            if (kickOutDialog != null && kickOutDialog.isShowing()) {
                LogUtils.d("账号互踢--mKickOutDialog不为空放回");
                return;
            }
            KickOutDialog dialog = new KickOutDialog(GGYunPhoneInfoActivity.this, new KickOutDialog.KickOutListener() {
                @Override
                public void cancel() {
                    finish();
                }

                @Override
                public void reconnect() {
                    if (mPresenter != null) {
                        GGYunPhoneInfoActivity.this.showReconnecting();
                        mPresenter.reconnect();
                    }
                }
            });
            kickOutDialog = dialog;
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Dismissal is handled in one place, which always clears kickingOut.
                    onKickDialogDismissed(dialog, dialogInterface);
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void finishAfterKickOut() {
        // Runs 600 ms after a disconnect; if a kick-out arrived in between, its dialog handles the
        // exit instead.
        if (kickingOut) {
            LogUtils.d("账号互踢--延迟退出期间收到互踢，弹窗接管");
            return;
        }
        LogUtils.d("账号互踢--finish");
        this.finish();
    }

    private VideoSink createFrameSink() {
        return new VideoSink() {
            // Each sink has its own first-frame flag, so every new stream after a reconnect hides
            // the loading animation again on its own first frame.
            private boolean firstFrame = true;

            @Override
            public void onFrame(VideoFrame frame) {
                // The check and the draw happen under rendererLock, so release cannot run between
                // them; frames are dropped once closing is set, before init, or after the surface
                // is cleared.
                synchronized (rendererLock) {
                    SurfaceViewRenderer renderer = videoSurface;
                    if (closing || !rendererReady || renderer == null) {
                        return;
                    }
                    if (firstFrame) {
                        firstFrame = false;
                        MLog.e("reconnect", "云机视频流首帧渲染完成");
                        LogUtils.d("连接排查", "首帧渲染完成，隐藏加载遮罩 —— 连接链路终点");
                        stopLoading();
                    }
                    renderer.onFrame(frame);
                }
            }
        };
    }

    // ── 断开连接时释放渲染 ────────────────────────────────
    @Override
    public void showDisconnected() {
        // closing is set first so frames already arriving are dropped at once, then the sink is
        // detached. The renderer is released on the UI thread; clearing rendererReady lets the
        // next showRemoteStream initialise it again.
        closing = true;
        // 先解绑 VideoSink
        unbindVideoSink();
        // 释放 SurfaceViewRenderer
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (rendererLock) {
                    if (rendererReady && videoSurface != null) {
                        try {
                            rendererReady = false;
                            videoSurface.release();
                            MLog.e("reconnect", "SurfaceViewRenderer 已释放");
                        } catch (Exception e) {
                            MLog.e("reconnect", "释放 SurfaceViewRenderer 异常: " + e.getMessage());
                        }
                    }
                }
            }
        });
    }

    /**
     * 解绑 VideoSink（onDestroy / showDisconnected / 重复进入时调用）
     */
    private void unbindVideoSink() {
        // Both fields are cleared before the sink is removed, so a second call, for example from
        // onDestroy after showDisconnected, finds nulls and does nothing.
        VideoTrack track = videoTrack;
        VideoSink sink = videoSink;
        videoTrack = null;
        videoSink = null;
        if (track != null && sink != null) {
            track.removeSink(sink);
            MLog.e("reconnect", "VideoSink 已解绑");
        }
    }

    private void onVideoLayoutChanged(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Size comes from the new bounds. For example, a rotation that turns a 1080x2400 container
        // into 2400x1080 changes both values and triggers a refit, whereas an unchanged size
        // causes no work.
        int newWidth = right - left;
        int newHeight = bottom - top;

        if (viewSize[0] != newWidth || viewSize[1] != newHeight) {
            viewSize[0] = newWidth;
            viewSize[1] = newHeight;
            adjustSurfaceViewRendererSize(videoWidth, videoHeight, true);
        }
    }

    private void onKickDialogDismissed(KickOutDialog dialog, DialogInterface dialogInterface) {
        // kickingOut is cleared on every dismissal, but the field is cleared only if the dismissed
        // dialog is still the tracked one.
        kickingOut = false;
        if (kickOutDialog != dialog) return;
        kickOutDialog = null;
    }

    public static void start(Context context, GuaGuaUserMobileDevice info) {
        // initData reads the device back from the "info" extra, so that key must match.
        Intent intent = new Intent(context, GGYunPhoneInfoActivity.class);
        intent.putExtra("info", info);
        context.startActivity(intent);
    }

}

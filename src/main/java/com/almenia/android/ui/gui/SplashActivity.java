/*
 * Runs the launch screen: it collects policy consent, starts application setup, shows one startup
 * ad and then hands control to the presenter. Consent is kept in two stored flags,
 * "sp_is_agree_policy" and "sp_is_agree_policy_dy". Once the needed ones are set,
 * requestPermission gives a SplashListener to the application, and its reqFinish shows the first
 * ad either as an image with a countdown or as a video with an optional skip button. When there is
 * no ad, the video ends or fails, or the user skips, presenter.initData moves on. The View
 * callbacks then show the update dialog, install the downloaded APK, log in or open the next
 * screen.
 */
package com.almenia.android.ui.gui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.evtedex.commcon.util.VideoUtils;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.BaseMVPActivity;
import com.evvario.policy.ContractInfoActivity;
import com.almenia.ad.AdManager;
import com.almenia.android.LocalApplication;
import com.almenia.android.LocalVariant;
import com.almenia.android.R;
import com.almenia.android.model.BaseContranst;
import com.almenia.android.ui.function.version.VersionUpdateDialog;
import com.almenia.android.ui.function.version.VersionUpdateDialogListener;
import com.almenia.android.ui.function.yunphone.BindPhoneActivity;
import com.almenia.android.ui.main.NewMainActivity;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.android.widget.CustomerVideoView;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.GetAppVersionRespInfo;
import com.almenia.data.router.AppServices;
import com.almenia.data.router.LoginProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.lib.base.stack.ActivityStack;
import app.permission.PrivacyDialogHelper;
import app.permission.PrivacyDialogListener;

public class SplashActivity extends BaseMVPActivity<SplashContract.Presenter, SplashContract.View> implements SplashContract.View, View.OnClickListener {

    private CustomerVideoView videoView;
    private ImageView ivMainIcon;
    private Context context;
    private TextView tvSkip;
    private LinearLayout llDy;
    private TextView tvDyAgree;
    private TextView tvDyExit;
    private ImageView ivVideoLoading;

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
    }

    /**
     * Extras passed here reach getIntent() in doSomethingBeforesetContentView, where
     * "DeviceOrderID" and "packageName" are read.
     */
    public static void toActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SplashActivity.class);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public SplashContract.Presenter getPresenter() {
        return new SplashPresenter();
    }

    @Override
    public SplashContract.View getMvpView() {
        return this;
    }

    /**
     * The listener handed over here is the same object that onDestroy detaches through
     * removeSplashListener.
     */
    private void applicationInit() {
        LocalApplication.getInstance().init(listener);
    }

    private void init() {
        provacy();
    }

    /**
     * On success the splash removes itself from ActivityStack. A NullPointerException from opening
     * the home screen instead shows a dialog that cannot be cancelled. Retry calls openHome again,
     * and cancel closes the splash.
     */
    private void openHome() {
        try {
            NewMainActivity.toActivity(this);
        } catch (NullPointerException e) {
           MLog.error("SplashActivity", "启动页打开首页失败", e);
            /**
             * 首页打开失败
             */
            new AlertDialog.Builder(this).setMessage(R.string.splash_home_open_failed)
                    .setPositiveButton(R.string.retry, (dialog, which) -> {
                        openHome();
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        finish();
                    }).setCancelable(false).show();
            return;
        }
        ActivityStack.getInstance().finishActivity(this);
    }

    /**
     * Decides whether setup can start now or must wait for consent.
     */
    private void provacy() {
        // The Nortaren flavor skips both consent steps.
        if (FlavorUtils.isNortaren()) {
            requestPermission();
        } else {
            boolean isAgreed = SharedPreUtil.getBoolean(this, "sp_is_agree_policy", false);
            boolean isDyProvacy = SharedPreUtil.getBoolean(this, "sp_is_agree_policy_dy", false);
            // Because && binds tighter than ||, this reads as (other channel and main policy
            // agreed) or (one of the two named channels and both flags set). Example: channel
            // "douyin" with only isAgreed true fails both halves, so the else branch runs.
            if ((!ReqCfg.ChannelName.equalsIgnoreCase("douyin") && !ReqCfg.ChannelName.equalsIgnoreCase("huawei")) && isAgreed || ((ReqCfg.ChannelName.equalsIgnoreCase("douyin") || ReqCfg.ChannelName.equalsIgnoreCase("huawei")) && isDyProvacy) && isAgreed) {
                requestPermission();
            } else {
                // The two named channels need the extra in-layout consent panel, which is shown on
                // top of the privacy dialog.
                if ((ReqCfg.ChannelName.equalsIgnoreCase("douyin") || ReqCfg.ChannelName.equalsIgnoreCase("huawei")) && !isDyProvacy) {
                    setDyView();
                }
                // If the main policy is already agreed but the channel flag is not, no dialog
                // appears, and only the panel's agree button (onClick) can continue.
                if (!isAgreed) {
                    PrivacyDialogHelper.show(this, getString(R.string.app_name), new PrivacyDialogListener() {
                        @Override
                        public void agreeClick() {
                            PrivacyDialogHelper.dismiss();
                            SharedPreUtil.put(SplashActivity.this, "sp_is_agree_policy", true);
                            // isDyProvacy is the value read when the dialog opened. For the two
                            // named channels without the extra consent, agreeing here only stores
                            // the flag, and tv_dy_agree starts setup later.
                            if (!ReqCfg.ChannelName.equalsIgnoreCase("douyin") && !ReqCfg.ChannelName.equalsIgnoreCase("huawei") || isDyProvacy) {
                                requestPermission();
                            }
                        }

                        @Override
                        public void noAgreeClick() {
                            // Declining the policy ends the whole application, not just this
                            // screen.
                            LocalApplication.getInstance().kill();
                        }

                        @Override
                        public void privacyProclamationClick() {
                            ContractInfoActivity.toActivity(SplashActivity.this, "关于净网行动相关公告", FlavorUtils.isKpygn() ? "http://cstatic.starry.example/help/security.html" : "http://static.dawnlight.example/help/security.html");
                        }

                        @Override
                        public void privacyProvisionsClick() {
                            ContractInfoActivity.toActivity(SplashActivity.this, FlavorUtils.isKpygn() ? "星辰隐私条款" : "晨曦隐私条款", FlavorUtils.isKpygn() ? "http://cstatic.starry.example/help/privacy.html" : "http://static.dawnlight.example/help/privacy.html");
                        }

                        @Override
                        public void userAgreementClick() {
                            ContractInfoActivity.toActivity(SplashActivity.this, FlavorUtils.isKpygn() ? "星辰用户协议" : "晨曦用户协议", FlavorUtils.isKpygn() ? "http://cstatic.starry.example/help/agreement.html" : "http://static.dawnlight.example/help/agreement.html");
                        }
                    });
                }
            }
        }
    }

    /**
     * Path of the APK saved by the version dialog, kept so the install can be retried after the
     * settings or permission round trip. Empty means nothing to install.
     */
    private String filepath = "";

    /**
     * No runtime permission is requested here; it only starts application setup.
     */
    private void requestPermission() {
        applicationInit();
    }

    private void setDyView() {
        llDy.setVisibility(View.VISIBLE);
    }

    /**
     * Called when application setup finishes, and guarded on mPresenter because setup may outlast
     * this screen. Only the first ad of list kind 1 is used.
     */
    private SplashListener listener = new SplashListener() {
        @Override
        public void reqFinish() {
            if (mPresenter == null) return;
            List<AdInfo> adInfoList = AdManager.getInstance().getAdList(1);

            MLog.error("devclickAd", "adInfoList->" + JsonUtil.toJson(adInfoList));
            if (adInfoList != null && adInfoList.size() > 0) {
                AdInfo adInfo = adInfoList.get(0);
                mPresenter.setAdInfoBean(adInfo);

                try {
                    // AdType 1 is a still image. It hides the video views, loads into target and
                    // starts the countdown. Any other type is treated as a video.
                    if (adInfo.AdType == 1) {
                        ivVideoLoading.setVisibility(View.GONE);
                        videoView.setVisibility(View.GONE);
                        tvSkip.setVisibility(View.GONE);
                        try {
                            Glide.with(SplashActivity.this).load(adInfo.AdUrl).into(target);
                        } catch (Exception e) {
                            MLog.error("SplashActivity", e);
                        }
                        mPresenter.startCutDown();
                    } else {
                        ivVideoLoading.setVisibility(View.VISIBLE);
                        try {
                            // A looping GIF covers the video view until the player is prepared.
                            Glide.with(SplashActivity.this).asGif().load(R.drawable.video_loading).into(ivVideoLoading);
                        } catch (Exception e) {
                            MLog.error("SplashActivity", e);
                        }
                        videoView.setVisibility(View.VISIBLE);
                        ivMainIcon.setVisibility(View.GONE);

                        if (adInfo.IsSkip) {
                            tvSkip.setVisibility(View.VISIBLE);
                        } else {
                            tvSkip.setVisibility(View.GONE);
                        }
                        // A blank video URL skips straight to the next step instead of playing.
                        if (!StringUtil.isBlank(adInfo.AdUrl)) {
                            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
                                    if (ivVideoLoading != null) ivVideoLoading.setVisibility(View.GONE);
                                    mediaPlayer.start();
                                }
                            });

                            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    mPresenter.initData();
                                }
                            });

                            // Returning true marks the error as handled, so the completion
                            // listener is not also invoked by the player.
                            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    mPresenter.initData();
                                    return true;
                                }
                            });

                            // Fetches the video file through Glide. Playback starts from the local
                            // file path, and a failed download moves on with initData.
                            VideoUtils.loadVideo(SplashActivity.this, adInfo.AdUrl, new RequestListener<File>() {
                                @Override//回调资源Resource,model（如url等）,target，数据来源dataSource(一般是网络)，首次记录true
                                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                    if(videoView != null){
                                        videoView.setVideoPath(resource.toString());
                                        videoView.start();
                                    }
                                    return false;
                                }

                                @Override//回调异常e,model（如url等）,target，首次记录true
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                    if (mPresenter != null) {
                                        mPresenter.initData();
                                    }
                                    return false;
                                }
                            });
                        } else {
                            mPresenter.initData();
                        }
                    }
                } catch (Exception e) {
                    MLog.error("SplashActivity", e);
                }
            } else {
                mPresenter.initData();
            }
        }
    };

    /**
     * Hands the APK to the system installer through a FileProvider content URI. The read grant
     * lets the installer open a file that is private to this app.
     */
    private void toInstallApk(String path) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        Uri contentUri = FileProvider.getUriForFile(this, "com.almenia.android.common.fileProvider", new File(path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Opens the unknown-sources setting for this package. Request code 996 brings the result back
     * to onActivityResult, which retries the install.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void toInstallPermissionSettingIntent() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, 996);
    }

    /**
     * Image-ad target. Only once the bitmap arrives is the view shown, its scale mode fixed for
     * the current window and the countdown started.
     */
    private SimpleTarget target = new SimpleTarget<BitmapDrawable>() {
        /**
         * Called when the resource is ready.
         *
         * @param resource The downloaded resource.
         */
        @Override
        public void onResourceReady(@NonNull BitmapDrawable resource, @Nullable Transition<? super BitmapDrawable> transition) {
            ivMainIcon.setImageBitmap(resource.getBitmap());
            ivMainIcon.setVisibility(View.VISIBLE);
            updateAdImageLayout();
            if (mPresenter != null) {
                mPresenter.startCutDown();
            }
        }
    };

    /**
     * 执行某些操作在setContentView之前
     * (如:一些设备需要去系统的一些设置，需要在setContentView之前就执行 如：全面屏)
     *
     */
    @Override
    public void doSomethingBeforesetContentView() {
        // Runs before the layout exists, so it can close this activity early and set the
        // full-screen bars.
        doSomethingBeforeInitView();
        // Not being task root while started as the launcher MAIN intent means the app is already
        // running and the icon was tapped again. The splash then closes so the existing task stays
        // in front.
        if (!isTaskRoot()) {
            List<String> activityNameList = new ArrayList<>();
            for (Activity activity : ActivityStack.getActivityList()) {
                String name = activity.getClass().getSimpleName();
                activityNameList.add(name);
            }
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && action != null && action.equals(Intent.ACTION_MAIN)) {
                // With two or more tracked activities, all but the current top one are finished as
                // well.
                if (activityNameList.size() >= 2) {
                    //如果容器有其他activity，就在后台
                    com.blankj.utilcode.util.ActivityUtils.finishOtherActivities(com.blankj.utilcode.util.ActivityUtils.getTopActivity().getClass());
                }
                finish();
                ActivityStack.getInstance().finishActivity(this);
                return;    //finish()之后该活动会继续执行后面的代码，因此需要再要return出去。
            }
        }
        //隐藏状态栏和导航栏，全屏显示
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        // Both extras must be non-blank; the single & evaluates both checks. The values are kept
        // in BaseContranst static fields for later screens.
        if (getIntent() != null && getIntent().getExtras() != null && !StringUtil.isBlank(getIntent().getExtras().getString("DeviceOrderID")) & !StringUtil.isBlank(getIntent().getExtras().getString("packageName"))) {
            BaseContranst.msgInDeviceOrderID = getIntent().getExtras().getString("DeviceOrderID");
            BaseContranst.msgInpackageName = getIntent().getExtras().getString("packageName");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the unknown-sources setting. It retries the install only when a downloaded
        // path is kept.
        if (requestCode == 996) {
            if (StringUtil.isBlank(filepath)) {
                return;
            }
            toInstallApk(filepath);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        context = this;
        ivMainIcon = findViewById(R.id.iv_main_icon);
        // Recomputes the image scale after every layout change, posted so the root view already
        // has its new size.
        ivMainIcon.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> ivMainIcon.post(this::updateAdImageLayout));
        videoView = findViewById(R.id.vv_main);
        ivVideoLoading = findViewById(R.id.iv_video_loading);
        tvSkip = findViewById(R.id.tv_skip);
        llDy = findViewById(R.id.ll_splash_dy);
        tvDyAgree = findViewById(R.id.tv_dy_agree);
        tvDyExit = findViewById(R.id.tv_dy_exit);
        // Consent handling starts only after all views are found, because setDyView needs llDy.
        init();
    }

    private void updateAdImageLayout() {
        View root = ivMainIcon.getRootView();
        // Converts dpi to a density factor, for example 480 dpi / 160 = 3.0. Root size and density
        // then choose the scale mode.
        float density = getResources().getConfiguration().densityDpi / 160.0f;
        boolean fitImage = StartupImageLayout.fitImage(root.getWidth(), root.getHeight(), density);
        // A fitting image is letterboxed on white. Otherwise it is stretched to fill the view with
        // a transparent background.
        ivMainIcon.setScaleType(fitImage ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_XY);
        ivMainIcon.setBackgroundColor(fitImage ? 0xFFFFFFFF : 0);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void initData() {
        // Only warns when offline; the splash flow itself is driven by reqFinish, not by this
        // method.
        if (!NetworkUtils.isConnected()) {
            Toaster.show(R.string.network_low_tips);
            return;
        }

    }

    @Override
    public void initListener() {
        ivMainIcon.setOnClickListener(this);
        tvSkip.setOnClickListener(this);

        tvDyAgree.setOnClickListener(this);
        tvDyExit.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells the presenter the screen is in the background, cleared again in onResume.
        mPresenter.setSkip(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.setSkip(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The READ_PHONE_STATE result is forwarded to LocalVariant. For the "xiaomi" channel the
        // method returns at once, which also skips the 999 handling below.
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                //小米渠道不处理该权限结果
                if (ReqCfg.ChannelName.equalsIgnoreCase("xiaomi")) return;
                LocalVariant.BaiduonRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            }
        }
        // Install-permission request: if granted, install now; if not, send the user to the
        // unknown-sources setting with code 996.
        if (requestCode == 999) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//请求权限成功
                toInstallApk(filepath);
            } else {//请求权限失败
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                Uri packageURI = Uri.parse("package:" + getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(packageURI);
                startActivityForResult(intent, 996);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the listener from applicationInit, then releases the Glide target and the video
        // player.
        LocalApplication.getInstance().removeSplashListener();
        if (target != null) {
            target.onDestroy();
        }
        if (videoView != null) videoView.suspend();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_main_icon) {
            // Tapping the ad image reports the click and restarts the countdown.
            mPresenter.clickAd();
            mPresenter.startCutDown();
        } else if (id == R.id.tv_skip) {
            mPresenter.initData();
        } else if (id == R.id.tv_dy_agree) {
            // Stores the channel consent so later launches skip the panel, then starts setup
            // directly.
            SharedPreUtil.put(this, "sp_is_agree_policy_dy", true);
            llDy.setVisibility(View.GONE);
            requestPermission();
        } else if (id == R.id.tv_dy_exit) {
            LocalApplication.getInstance().kill();
        }
    }

    @Override
    public void showVersionDialog(GetAppVersionRespInfo respInfo) {
        new VersionUpdateDialog(this, respInfo, new VersionUpdateDialogListener() {
            @Override
            public void closeDialog() {
                // Closing the update dialog without installing lets the presenter continue its
                // flow.
                mPresenter.toNextStep();
            }

            @Override
            public void installApk(File savePath) {
                filepath = savePath.getAbsolutePath();
                // Installs at once if the app may install packages; otherwise it asks for that
                // right first, and filepath keeps the file for the retry.
                if (getPackageManager().canRequestPackageInstalls()) {
                    toInstallApk(filepath);
                } else {
                    toInstallPermissionSettingIntent();
                }
            }
        }).show();
    }

    @Override
    public void toWelcome() {
        WelcomeActivity.toActivity(this);
        finish();
    }

    @Override
    public void toLogin(boolean isFirst) {
        // Only a first login outside the Nortaren flavor opens phone binding. In every case the
        // splash closes.
        if (!FlavorUtils.isNortaren() && isFirst){
            BindPhoneActivity.toActivity(this);
        }
        this.finish();
    }

    @Override
    public void loginSuccess(boolean successful) {
        // After a successful login a registered LoginProvider takes over and the splash closes. A
        // failed login, or no provider, falls back to openHome.
        if (successful) {
            LoginProvider main = AppServices.findLogin();
            if (main == null) {
                MLog.e("SplashActivity", "自动登录成功但登录服务未注册，直接进入首页");
            } else {
                MLog.d("SplashActivity", "自动登录成功，开始同步青柚登录数据");
                main.loginSuccess(this);
                ActivityStack.getInstance().finishActivity(this);
                return;
            }
        }
        openHome();
    }

    @Override
    public void toBuyWeb(String url) {
        if (StringUtil.isBlank(url)) return;
        WebViewActivity.toActivity(this, url);
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW. A blank URL is ignored.
     */
    @Override
    public void toCustomService(String url) {
        MLog.error("devclickAd", "->1");
        if (StringUtil.isBlank(url)) return;
        MLog.error("devclickAd", "->2");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
        MLog.error("devclickAd", "->3");
    }
}

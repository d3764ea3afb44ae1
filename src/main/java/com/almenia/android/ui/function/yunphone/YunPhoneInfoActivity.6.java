package com.almenia.android.ui.function.yunphone;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.lib.base.widget.SvgaLoadingView;
import com.almenia.ad.AdManager;
import com.almenia.android.LocalApplication;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.customerservice.TodayUtil;
import com.almenia.android.ui.function.floatwindow.FloatWindowManager;
import com.almenia.android.ui.function.sharejoin.ShareJoinControlTipDlg;
import com.almenia.android.ui.function.sharejoin.ShareJoinInviteDlg;
import com.almenia.android.ui.function.sharejoin.ShareJoinMemberDlg;
import com.almenia.android.ui.gui.SplashActivity;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.android.widget.DragImageView;
import com.almenia.android.widget.Hint2Dialog;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.UserManager;

import permission.PermissionCallback;
import permission.PermissionRequester;
import session.AppSessionManager;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * Hosts the cloud phone video view. It sizes the video canvas for the current orientation and
 * routes Home, Recents, ad and share-dialog events to the presenter.
 */
public class YunPhoneInfoActivity extends LocalMVPActivity<YunPhoneInfoActivityContract.Presenter, YunPhoneInfoActivityContract.View> implements YunPhoneInfoActivityContract.View, View.OnClickListener , View.OnTouchListener {

    private SvgaLoadingView mSvgaLoadingView;
    private FrameLayout mVgPlay;

    private FrameLayout mVideoCanvas;

    private FrameLayout flControl;

    private DragImageView ivOpenCloseWifi;

    private boolean isFinsh = false;
    private HomeButtonReceiver homeButtonReceiver;
    private int[] activityWh;
    private OrientationEventListener mOrientationListener;
    /**
     * Turns ACTION_CLOSE_SYSTEM_DIALOGS into presenter.home(). The Home key, Xiaomi's "fs_gesture"
     * and "recentapps" all do the same thing; any other reason is ignored.
     */
    public class HomeButtonReceiver extends BroadcastReceiver {

        private HomeButtonReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra("reason");
                // "fs_gesture" only counts on Xiaomi devices, where it is the gesture-navigation
                // way of going home.
                boolean allowToHome = ("homekey".equals(reason)) ||
                        ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)
                                && "fs_gesture".equals(reason));
                if (allowToHome) {
                    mPresenter.home();
                }else if("recentapps".equalsIgnoreCase(reason)){
                    mPresenter.home();
                }
            }
        }

    }


    /**
     * Always returns the inflated view, but only attaches it to flControl when an ad of type 18
     * exists and its Frequency rule allows it. Frequency 0 never shows. Frequency 1 shows until
     * the user closes it once. Frequency 2 shows once per day. Any other value always shows.
     */
    @Override
    public View createAdView(){
        View inflate = LayoutInflater.from(this).inflate(R.layout.view_yun_phone_renew, null);
        int type = 18;
        List<AdInfo> adList = AdManager.getInstance().getUserAdList(type);
        if(!Util.isCollectionEmpty(adList)){
            AdInfo adInfo = adList.get(0);
            int frequency = adInfo.Frequency;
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
            tvBtn.setVisibility(View.GONE);

            TextView  tvDetail = inflate.findViewById(R.id.tv_yun_phone_ad_detail);
            if(!StringUtil.isBlank(adInfo.JumpUrl) ){
                tvDetail.setVisibility(View.VISIBLE);
            }else{
                tvDetail.setVisibility(View.GONE);
            }


            // Closing records the view so the Frequency check above hides the ad next time. These
            // keys must stay identical to the ones read above.
            inflate.findViewById(R.id.iv_yun_phone_renew_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeToastView(false);
                    switch (adInfo.Frequency){
                        case 1:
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
                    switch (adInfo.JumpType){
                        // An external URL goes to whatever app handles ACTION_VIEW. Exceptions
                        // such as no handler being installed become a toast instead of a crash.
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
                            // Passes whether the URL already carries a query string, so the
                            // appended parameters can be joined correctly.
                            String u = adInfo.JumpUrl + bodyParams.mapJsonForWeb(  adInfo.JumpUrl.contains("?"));
                            WebViewActivity.toActivity(YunPhoneInfoActivity.this,u );
                            break;

                    }

                }
            });

            flControl.addView(inflate,layoutParams);
        }

        return inflate;
    }

    @Override
    public void deviceExpire() {
        // May be called off the main thread, so the toast and finish are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(getString(R.string.device_expire));
                finish();
            }
        });

    }

    private Hint2Dialog.CallBack mDisconnectedCallBack;
    @Override
    public void disconnected() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Hint2Dialog hint2Dialog = new Hint2Dialog(YunPhoneInfoActivity.this,"网络异常，请重新连接！",mDisconnectedCallBack);
                hint2Dialog.show();
            }
        });
    }

    private ShareJoinInviteDlg shareJoinInviteDlg;
    private ShareJoinMemberDlg shareJoinMemberDlg;
    private ShareJoinControlTipDlg shareJoinControlTipDlg;
    @Override
    public void dismissShareDlg() {
        // Only dialogs that are currently showing are dismissed and cleared. Nulling them makes
        // the next show build a fresh instance.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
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
        // Not posted to the UI thread, so callers must already be on it.
        mSvgaLoadingView.dismiss();
    }

    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();
        //隐藏状态栏和导航栏
            ImmersionBar.with(this)
                    .r5(false)
                    .hideBar(BarHide.FLAG_HIDE_BAR)//可以隐藏(顶部状态栏和底部导航)或(顶部状态栏或底部导航)
                    .A2();
        // Runs before setContentView, so the layout is inflated with the bars already hidden.
        applyVideoDisplaySideMode();
    }

    @Override
    public void error(String mg) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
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

    /**
     * error(), errorNoMsg() and deviceExpire() can all end up here. The flag makes sure
     * super.finish() runs only once.
     */
    @Override
    public void finish() {
        if (!isFinsh) {
            isFinsh = true;
            super.finish();
        }
    }

    @Override
    public int[] getActivityWh() {
        return activityWh;
    }

    @Override
    public int getLayoutId() {
        MLog.d("yuninfo", "getLayoutId");
        // Sets the AutoSize design size before the layout is inflated. Landscape uses 780x360 and
        // portrait uses 360x780, so dp values scale against the matching axis.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE){// 横屏    2
            AutoSizeConfig.getInstance().setDesignWidthInDp(780)
                    .setDesignHeightInDp(360);//设计图的宽高（单位dp）
            // In landscape without the expanded video window, SkipEmptyActivity is launched on
            // top.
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
        // Returns a copy, so callers cannot change activityWh through the result.
        if (isVideoWindowFullscreen()) {
            return activityWh.clone();
        }
        // API 30+ reads the maximum window bounds. Older versions read the real display size,
        // which includes the system bars.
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

    /**
     * Takes the virtual key bar off the side it sits on: the width in landscape, the height in
     * portrait. This only happens when "sp_is_show_virtual_key" is true, which is the default. For
     * example, activityWh 2400x1080 in landscape with a key width of 120 gives 2280x1080.
     * activityWh must be set before this is called.
     */
    @Override
    public int[] getStretchViewportWh() {
        boolean showVirtualKey = SharedPreUtil.getBoolean(BaseApplication.context(), "sp_is_show_virtual_key", true);
        boolean landscape = isLandscape();
        return new int[]{
                activityWh[0] - (showVirtualKey && landscape ? getVirtualKeyWidth() : 0),
                activityWh[1] - (showVirtualKey && !landscape ? getVirtualKeyHeight() : 0),
        };
    }


    @Override
    public int getVgHeight() {
        // mVgPlay's parent must be a LinearLayout, or the cast throws. This returns the
        // layout-param value, which can be MATCH_PARENT or WRAP_CONTENT rather than a pixel size.
        return ((LinearLayout.LayoutParams) mVgPlay.getLayoutParams()).height;
    }

    @Override
    public int getVgWidth() {
        return ((LinearLayout.LayoutParams) mVgPlay.getLayoutParams()).width;
    }

    /**
     * Always the width of the key bar, whatever the orientation.
     */
    @Override
    public int getVirtualKey() {
       return getVirtualKeyWidth();
    }

    @Override
    public void goHomeAndStartPip() {
        // The pending PiP mark is set before Home is launched, so it is already in place when this
        // activity stops and the small window is started.
        if (isFinishing()) return;
        markPendingPipLaunch();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MLog.d("PipRtcTrace", "画中画已开启，主动返回桌面等待onStop启动小窗");
        startActivity(intent);
    }

    /**
     * Chooses how to enter the device. MultiMode 1 enters directly. MultiMode 0 enters if the
     * model has a resolution matching the device's width and height; mode 2 also requires
     * MultiMode to match. Without a match, non-T30 devices still enter, while T30 shows the
     * resolution chooser. Other MultiMode values do nothing.
     */
    @Override
    public void goIn(UserMobileDevice userMobileDevice) {
        MobileDevice mobileDevice = userMobileDevice.MobileDeviceInfo;
        int multiMode = mobileDevice.MultiMode;
        switch (multiMode){
            case 0:
                List<PhonereSolutionconfigs> resolutionList = PreManager.getInstance().getResolutionListModel(userMobileDevice.ModelID);
                if(resolutionList!=null && resolutionList.size() > 0){
                    for(PhonereSolutionconfigs config:resolutionList){
                        if(config.Height == userMobileDevice.MobileDeviceInfo.height
                                && config.Width == userMobileDevice.MobileDeviceInfo.width){
                            MobileDevice yunData = userMobileDevice.MobileDeviceInfo;
                            mPresenter.changeMedia(yunData,userMobileDevice.DeviceOrderID,userMobileDevice.ImageType);
                            mPresenter.toSwitchFunctionNoShow(0);
                            return;
                        }
                    }
                }

                //如果不是T30则直接进入
                if(!isT30(userMobileDevice)){
                    mPresenter.changeMedia(userMobileDevice.MobileDeviceInfo,userMobileDevice.DeviceOrderID,userMobileDevice.ImageType);
                    mPresenter.toSwitchFunctionNoShow(0);
                    return;
                }
                //弹窗选择分辨率
                showChooseDialog(resolutionList,userMobileDevice,false);

                break;
            case 1:
                mPresenter.changeMedia(mobileDevice,userMobileDevice.DeviceOrderID,userMobileDevice.ImageType);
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
                            mPresenter.changeMedia(currentDeviceInfo,userMobileDevice.DeviceOrderID,userMobileDevice.ImageType);
                            mPresenter.toSwitchFunctionNoShow(0);
                            return;
                        }
                    }
                }
                //如果不是T30则直接进入
                if(!isT30(userMobileDevice)){
                    mPresenter.changeMedia(userMobileDevice.MobileDeviceInfo,userMobileDevice.DeviceOrderID,userMobileDevice.ImageType);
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
        if(!PreManager.getInstance().openCode(1004)) return;
        ivOpenCloseWifi.showCustomTip();
    }
    @SuppressLint("WrongConstant")
    @Override
    public void initData() {
        // The receiver is registered only once per instance. From Android 13 an export flag is
        // required; system broadcasts still reach a non-exported receiver.
        if (homeButtonReceiver == null) {
            homeButtonReceiver = new HomeButtonReceiver();
            IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(homeButtonReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(homeButtonReceiver, filter);
            }
        }
        // Created on every initData call but not enabled here.
        mOrientationListener = new MyOrientationEventListener(this);
        mPresenter.startHeart();

        try {
            // If ChannelName is null, equalsIgnoreCase throws. The catch then clears the session
            // and sends the user back to the splash screen.
            if (ReqCfg.ChannelName.equalsIgnoreCase("oppo")) {
            }else if(ReqCfg.ChannelName.equalsIgnoreCase("huawei")){
            }else if(ReqCfg.ChannelName.equalsIgnoreCase("rongyao")){
            }else{
            }
        } catch (Exception e) {
            MLog.d("wycexit", "initDataException");
            AppSessionManager.getInstance().clear();
            SplashActivity.toActivity(this);
            MLog.error("YunPhoneInfoActivity",e);
        }

        // Device setup waits until the float window has been released. The check is needed because
        // the activity may already be finishing or destroyed by the time the callback runs.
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



        // Only on the huawei channel, and only once ever. The flag is saved before the request, so
        // a denial is not asked again.
        if(ReqCfg.ChannelName.equalsIgnoreCase("huawei")&&!SharedPreUtil.getBoolean(BaseApplication.context(),"sphasreqreadphonestate",false)){
            SharedPreUtil.put(BaseApplication.context(),"sphasreqreadphonestate",true);
            PermissionRequester.request(this, true, new PermissionCallback() {
                @Override
                public void denyNotRemindPermission(@NonNull String[] permissionGroup) {
                }

                @Override
                public void denyPermission(@NonNull String[] permissionGroup) {
                }

                @Override
                public void requestPermissionsSuccess() {
                    // ReqCfg is set up again once the phone-state permission is granted.
                    ReqCfg.init(LocalApplication.getInstance().getChannel(), 3170, "3.1.7.0", "com.almenia.android", "",true);
                }


            },"android.permission.READ_PHONE_STATE");
            }
    }


}

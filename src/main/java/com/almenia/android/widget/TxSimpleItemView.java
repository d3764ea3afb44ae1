/*
 * Renders one card of a device list in one of three forms: a device card, an "add" placeholder, or
 * an ad image. A device card shows a cover image, name, remaining time, a status dot, a job
 * overlay, error panels and a VPN row. toBindData is the central path: it hands the bean to the
 * presenter, stores it in mItemBean, and then sets every panel's visibility from the device's
 * JobState, HealthState, errorStatus and flags. The presenter is created lazily by either initMvp
 * or toBindData, and it reports back through contract callbacks such as showCover, showVPNState,
 * setRenewTime and showFullScreen. Every child click lands in onClick, which either calls the
 * presenter or, for the cover, runs a phone-binding check, a one-time location prompt and a job
 * check before goIn chooses how to open the device screen.
 */
package com.almenia.android.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.DebouncingUtils;
import com.bumptech.glide.Glide;
import com.evtedex.commcon.local.LocalManager;
import com.evtedex.utils.DateUtil;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.lib.base.mvp.MVPException;
import com.lib.base.mvp.page.BaseMVPView;
import com.lib.base.widget.dialog.LoadingDialogManager;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.model.screencap.ScreencapManager;
import com.almenia.android.ui.function.common.CommonDialog2;
import com.almenia.android.ui.function.common.CommonDialogListener;
import com.almenia.android.ui.function.yunphone.BindPhoneActivity;
import com.almenia.android.ui.function.yunphone.ChooseResolutionDialog;
import com.almenia.android.ui.function.yunphone.YunPhoneFullScreenDialog;
import com.almenia.android.ui.function.yunphone.YunPhoneFullScreenDialogListener;
import com.almenia.android.ui.function.yunphone.YunPhoneGetSuccessDialog;
import com.almenia.android.ui.function.yunphone.YunPhoneInfoActivity;
import com.almenia.android.ui.function.yunphone.inf.ChooseResolutionDialogListener;
import com.almenia.android.ui.function.yunphone.vpnset.VPNSetListActivity;
import com.almenia.android.ui.gui.SplashActivity;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.buildbean.DeviceExtendJson;
import com.almenia.data.bean.buildbean.TxAdDeviceBuildBean;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.DeviceHelp;
import com.almenia.data.model.UserManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;


import com.evvario.permission.PermissionCallback;
import com.evvario.permission.PermissionRequester2;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.lib.base.stack.ActivityStack;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Builds on BaseMVPView, which supplies mPresenter and mContentView. This class fills in
 * getPresenter, getMvpView, getLayoutId and the init hooks, and it also implements the contract
 * view itself, so the presenter talks back to this same object.
 */
@Deprecated
public class TxSimpleItemView extends BaseMVPView<TxSimpleItemViewContract.Presenter, TxSimpleItemViewContract.View>
        implements View.OnClickListener, TxSimpleItemViewContract.View {


    //条目数据
    private TxAdDeviceBuildBean mItemBean;

    //--------------------------------- 启动下的布局 ----------------------------------------↓------------

    //----------- top布局 ----
    private FrameLayout flAdd, flNewUserEvent;
    /**
     * ivCover shows the screenshot or a placeholder drawable and is the entry button.
     * showFullScreen's goin callback also clicks it programmatically, so entering from the preview
     * runs the same checks.
     */
    private ImageView ivCover, ivMoreIcon;
    /**
     * Ad image holders: ivEvent4 is filled for AdLocation 4 and ivEvent5 for AdLocation 14, and
     * the other one is hidden in each case.
     */
    private ImageView ivEvent4, ivEvent5;

    //----------- mid布局 ----
    private FrameLayout flLoading;
    /**
     * Text of the progress overlay; toBindData picks it per JobState group from the restart,
     * reset, copying and restoring string resources.
     */
    private TextView tvLoading;

    //同款加载
    private FrameLayout flTKLoading;
    /**
     * Shown instead of flLoading only for JobState 27. Its text is the vpn_setting string unless
     * the device's ExtendJson carries a non-blank Mark.
     */
    private TextView tvTKLoading;

    /**
     * Visible for ModelID 3, or for ModelID 9 while the device has no job. Its clicks are
     * debounced to one per five seconds.
     */
    private ImageView ivScreenLock;

    //续租时间
    private FrameLayout flRenewTime;
    /**
     * Renewal countdown panel; hidden on each bind and in initData, and made visible only by
     * setRenewTime when the remaining seconds fall under three days.
     */
    private TextView tvRenewTime;
    /**
     * Close button of the renewal panel; a click forwards UserCloseRenewID to the presenter.
     */
    private ImageView ivRenewTime;


    //----------- bottom布局 ----
    private FrameLayout flTop, flError, flError1, flError2;
    /**
     * Model badge whose image PreManager.toSetVipIcon chooses from the ModelID.
     */
    private ImageView tvTVip;
    private ImageView ivFullDlg;
    private TextView tvMobileName;
    /**
     * Remaining-time label. Its text and colour come from ExpireTime: red below three days, and
     * white (with a flTop background change) from three days on.
     */
    private TextView tvExpireTime;
    /**
     * Buttons of the two error panels: flError1 holds fix and contact service, and flError2 holds
     * yes and no. errorStatus decides which panel is shown.
     */
    private TextView flError1Fix, flError1ContactService, tvError2Yes, tvError2No;

    /**
     * Status dot whose background drawable toBindData picks from JobState.
     */
    private View viewHealthState;


    /**
     * VPN row, declared public. showVPNState and toBindData switch it and its children between
     * hidden, not connected, connected and in-progress looks.
     */
    public LinearLayout layoutVPN;
    public TextView tvVPNName, tvVPNReconnect;
    /**
     * viewVPNState carries the state drawable; viewVPNLoading shows the rotation animation used
     * while a VPN job runs.
     */
    public View viewVPNState, viewVPNLoading;

    //--------------------------------- 启动下的布局 ----------------------------------------↑------------
    //选择窗口
    private ChooseResolutionDialog chooseResolutionDialog;
    /**
     * Context kept from the constructor and used to start activities, build dialogs and show the
     * loading dialog.
     */
    private Context context;
    /**
     * Visible only when GetType is 4.
     */
    private TextView tvAuthorization;
    /**
     * Visible only when IsAuthoriza is set and GetType is not 4, the same condition that makes a
     * cover click ask for confirmation first.
     */
    private TextView tvMimeAuthorization;
    /**
     * True until the first bind that has device info outside desktop preview. That bind loads
     * imageData or the screenshot file. Later binds reset to the placeholder, reload the file, and
     * then overlay imageData if present.
     */
    private boolean isFirst = true;

    /**
     * Records the context for later activity starts and dialogs; child views are looked up
     * afterwards in initView.
     */
    public TxSimpleItemView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public TxSimpleItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }


    /**
     * Presenter callback with raw image bytes. It hops to the UI thread with runOnUiThread, so
     * getContext() must be an Activity or the cast throws ClassCastException.
     */
    @Override
    public void showCover(byte[] byteData) {
        if (getContext() != null && ivCover != null)
        {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // In desktop preview no screenshot is shown and setDeskCover runs instead;
                        // mPresenter being null also takes that branch.
                        if (mPresenter != null && !mPresenter.IsDesktopPreview())
                        {
                            // Checked again inside the runnable because it runs later than the
                            // outer check.
                            if (getContext() != null && ivCover != null) {
                                try {
                                    // Center crop plus 4dp rounded corners. Memory and disk caches
                                    // are both skipped, so every call decodes the new bytes rather
                                    // than a cached image of an older screenshot.
                                    Glide
                                            .with(getContext())
                                            .load(byteData)
                                            .transform(
                                                            new CenterCrop(),
                                                            new RoundedCorners(ScreenUtil.dip2px(getContext(), 4))
                                            )
                                            .skipMemoryCache(true)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .into(ivCover);
                                } catch (Exception e) {
                                    // A failed load is only printed and leaves the previous image
                                    // in place.
                                    e.printStackTrace();
                                }
                            }
                        }else {
                            setDeskCover();
                        }
                    }
                });

            }
    }

    /**
     * Builds a new presenter on every call, so callers check mPresenter == null first to keep one
     * instance per view.
     */
    @Override
    public TxSimpleItemViewContract.Presenter getPresenter() {
        return new TxSimpleItemViewPresenter();
    }

    /**
     * Presenter callback that reloads the cover on the UI thread from the screenshot path
     * ScreencapManager keeps for this device's DeviceOrderID.
     */
    @Override
    public void showCover(String uri) {
        if (getContext() != null && ivCover != null)
        {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if(mPresenter != null && !mPresenter.IsDesktopPreview())
                        {
                            if (getContext() != null)
                            {
                                try {
                                    // The placeholder goes in first, so a blank path leaves the
                                    // neutral drawable rather than an older screenshot.
                                    ivCover.setImageResource(R.drawable.bg_s_df_c6);
                                    // mItemBean, its device and device info must be non-null here;
                                    // a null throws inside the try and is only printed.
                                    if (!StringUtil.isBlank(ScreencapManager
                                            .getInstance()
                                            .getImage(String.valueOf(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID)))) {
                                            Glide
                                                    .with(getContext())
                                                    .load(ScreencapManager
                                                            .getInstance()
                                                            .getImage(String.valueOf(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID)))
                                                    .transform(
                                                                    new CenterCrop(),
                                                                    new RoundedCorners(ScreenUtil.dip2px(getContext(), 4))
                                                    ).skipMemoryCache(true)
                                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                    .into(ivCover);
                                    }
                                } catch (Exception e) {
                                    try {
                                        e.printStackTrace();
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                }
                            }
                        }else {
                            setDeskCover();
                        }
                    }
                });

            }
    }

    /**
     * Style-aware constructor; like the others it only records the context.
     */
    public TxSimpleItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 获取健康状态
     */
    private int getHealthState() {
        // Returns MobileDeviceInfo.JobState, or -1 when the device or its info is missing. It
        // needs a non-null mItemBean. showVPNState and the VPN block of toBindData compare the
        // result with 21, 22, 3 and 6.
        UserMobileDevice userMobileDevice = mItemBean.userMobileDevice;
        if (userMobileDevice != null) {
            MobileDevice mobileDevice = userMobileDevice.MobileDeviceInfo;
            if (mobileDevice != null) {
                return mobileDevice.JobState;

            }
        }
        return -1;
    }

    private void setDeskCover() {
    }

    /*** 进入云手机*/
    private void goIn() {
        // Opens the device screen only when DeviceHelp.noJob allows it. MultiMode 0 and 2 look for
        // a resolution entry for this ModelID that matches the device's width and height, and open
        // YunPhoneInfoActivity directly on a match. With no match, or no entries, isT30 decides:
        // false opens the screen anyway, and true shows the resolution chooser. MultiMode 1 always
        // opens directly, and any other mode does nothing.
        try {
            UserMobileDevice userMobileDevice = mItemBean.userMobileDevice;
            if (userMobileDevice != null) {
                MobileDevice mobileDevice = userMobileDevice.MobileDeviceInfo;
                if (mobileDevice != null) {
                    // A busy device only produces the phone_error_tip toast.
                    if (DeviceHelp.noJob(mobileDevice)) {
                        switch (mobileDevice.MultiMode) {
                            case 0:
                                List<PhonereSolutionconfigs> solutionconfigs1 =
                                        PreManager.getInstance().getResolutionListModel(userMobileDevice.ModelID);
                                // Example: with entries 720x1280 and 1080x1920, a 1080x1920 device
                                // opens at once, while a 900x1600 device falls through to the
                                // isT30 check.
                                if (solutionconfigs1 != null && solutionconfigs1.size() > 0) {
                                    boolean isNeedDlg = true;
                                    for (PhonereSolutionconfigs solutionconfigs : solutionconfigs1) {
                                        if (solutionconfigs.Height == userMobileDevice.MobileDeviceInfo.height
                                                && solutionconfigs.Width == userMobileDevice.MobileDeviceInfo.width) {
                                            isNeedDlg = false;
                                            //有这种分辨率直接跳转
                                            YunPhoneInfoActivity.toActivity(context,
                                                    userMobileDevice.MobileDeviceInfo,
                                                    userMobileDevice.DeviceOrderID,
                                                    userMobileDevice);
                                            // The break leaves only the loop; isNeedDlg is already
                                            // false, so the check below starts nothing more.
                                            break;
                                        }
                                    }
                                    if (isNeedDlg) {
                                        if (!isT30()) {
                                            YunPhoneInfoActivity.toActivity(context,
                                                    userMobileDevice.MobileDeviceInfo,
                                                    userMobileDevice.DeviceOrderID,
                                                    userMobileDevice);
                                        } else {
                                            toShowChooseDlg(solutionconfigs1);
                                        }
                                    }
                                } else {

                                    if (!isT30()) {
                                        YunPhoneInfoActivity.toActivity(context,
                                                userMobileDevice.MobileDeviceInfo,
                                                userMobileDevice.DeviceOrderID,
                                                userMobileDevice);
                                    } else {
                                        // The list here may be null or empty and is passed to the
                                        // chooser as it is.
                                        toShowChooseDlg(solutionconfigs1);
                                    }

                                }


                                break;
                            case 1:
                                YunPhoneInfoActivity.toActivity(context,
                                        mobileDevice,
                                        userMobileDevice.DeviceOrderID,
                                        userMobileDevice);

                                break;
                            case 2:
                                List<PhonereSolutionconfigs> solutionconfigs =
                                        PreManager.getInstance().getResolutionListModel(userMobileDevice.ModelID);
                                if (solutionconfigs != null && solutionconfigs.size() > 0) {
                                    boolean isNeedDlg = true;
                                    for (PhonereSolutionconfigs solutionconfig : solutionconfigs) {
                                        // Mode 2 also requires the entry's MultiMode to equal the
                                        // device's before it counts as a match.
                                        if (solutionconfig.Height == userMobileDevice.MobileDeviceInfo.height
                                                && solutionconfig.Width == userMobileDevice.MobileDeviceInfo.width
                                                && solutionconfig.MultiMode == userMobileDevice.MobileDeviceInfo.MultiMode) {
                                            isNeedDlg = false;
                                            //有这种分辨率直接跳转
                                            YunPhoneInfoActivity.toActivity(context,
                                                    userMobileDevice.MobileDeviceInfo,
                                                    userMobileDevice.DeviceOrderID,
                                                    userMobileDevice);
                                            break;
                                        }
                                    }
                                    if (isNeedDlg) {
                                        if (!isT30()) {
                                            YunPhoneInfoActivity.toActivity(context,
                                                    userMobileDevice.MobileDeviceInfo,
                                                    userMobileDevice.DeviceOrderID,
                                                    userMobileDevice);
                                        } else {
                                            toShowChooseDlg(solutionconfigs);
                                        }
                                    }
                                } else {
                                    if (!isT30()) {
                                        YunPhoneInfoActivity.toActivity(context,
                                                userMobileDevice.MobileDeviceInfo,
                                                userMobileDevice.DeviceOrderID,
                                                userMobileDevice);
                                    } else {
                                        toShowChooseDlg(solutionconfigs);
                                    }
                                }
                                break;
                        }
                    } else {
                        Toaster.show(getResources().getString(R.string.phone_error_tip));
                    }
                }
            }
        } catch (Exception e) {
            // Any failure on this path, such as a missing resolution list field, is printed and
            // nothing opens.
            e.printStackTrace();
        }
    }

    /**
     * 设备有任务时不能操作
     */
    private boolean isEnableFunc() {
        // Guard for device actions. It toasts operation_error and returns false only when device
        // info exists and has a running job; a missing device or info counts as enabled.
        UserMobileDevice userMobileDevice = mItemBean.userMobileDevice;
        if (userMobileDevice != null) {
            MobileDevice mobileDevice = userMobileDevice.MobileDeviceInfo;
            if (mobileDevice != null) {
                if (!DeviceHelp.noJob(mobileDevice)) {
                    Toaster.show(getResources().getString(R.string.operation_error));
                    return false;
                }
            }
        }
        return true;
    }

    /***是否是T30型号*/
    private boolean isT30() {
        // Asks PreManager with the ModelID and ModelName, but only when the device and its info
        // both exist. Otherwise it returns false, which makes goIn open the screen directly
        // instead of offering the chooser.
        if (mItemBean != null) {
            if (mItemBean.userMobileDevice != null && mItemBean.userMobileDevice.MobileDeviceInfo != null) {
                return PreManager.getInstance().isT30(mItemBean.userMobileDevice.ModelID, mItemBean.userMobileDevice.ModelName);
            }
        }
        return false;
    }

    private void toShowChooseDlg(List<PhonereSolutionconfigs> solutionconfigs1) {
        // Keeps at most one chooser: an open one is dismissed and replaced. The dialog's own
        // dismiss callback, toCloseDlg and onDetachedFromWindow all clear the field again.
        if (chooseResolutionDialog != null) {
            //不为空关闭旧的
            chooseResolutionDialog.dismiss();
            chooseResolutionDialog = null;
        }
        chooseResolutionDialog = new ChooseResolutionDialog(context, false, solutionconfigs1,
                new ChooseResolutionDialogListener() {
                    @Override
                    public void onClickDismiss(boolean isCommit) {
                        if (chooseResolutionDialog != null) {
                            chooseResolutionDialog.dismiss();
                            chooseResolutionDialog = null;
                        }
                    }

                    @Override
                    public void toChangeResolution(PhonereSolutionconfigs solutionconfigs) {
                        // The chosen resolution is handed to the presenter, which does the actual
                        // change.
                        mPresenter.toChangeResolution(solutionconfigs);
                    }
                });
        chooseResolutionDialog.show();
    }

    @Override
    public void dismissWait() {
        // Pairs with showWait; both go through the shared LoadingDialogManager singleton.
        LoadingDialogManager.getInstance().dismissLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.tx_simple_item_view;
    }

    @Override
    public TxSimpleItemViewContract.View getMvpView() {
        // This view is its own contract view, which initMvp hands to the presenter.
        return this;
    }

    @Override
    public void goInSetScreenPwd() {
        // Presenter callback that resumes entry through goIn, with the same job and resolution
        // checks a cover click gets after its confirmations.
        goIn();
    }

    @Override
    public void initData() {
        try {
            // The renew panel starts hidden whatever the channel; setRenewTime decides later
            // whether it appears.
            if (ReqCfg.ChannelName.equalsIgnoreCase("oppo") || ReqCfg.ChannelName.equalsIgnoreCase("huawei")) {
                flRenewTime.setVisibility(GONE);
            } else {
                //另外渠道统一默认隐藏
                flRenewTime.setVisibility(GONE);
            }

        } catch (Exception e) {
            // If this step throws, for example on a null ChannelName or an unset flRenewTime,
            // every activity in the stack is finished and the app restarts at SplashActivity.
            MLog.d("cccccc", "1");
            ActivityStack.getInstance().finishAllActivity();
            SplashActivity.toActivity(getContext());
            e.printStackTrace();
        }

        // The initial cover is imageData when present, otherwise the placeholder. A started Glide
        // load returns early, and a throwing one is printed and the method ends the same way.
        if (mItemBean != null && mItemBean.userMobileDevice != null
                && mItemBean.userMobileDevice.MobileDeviceInfo != null && mItemBean.userMobileDevice.MobileDeviceInfo.imageData != null) {
            MLog.d("sim截图", "1");
            try {
                // Corners are 16dp for imageData loads here and in toBindData, and 4dp for loads
                // from screenshot bytes or files.
                Glide
                        .with(getContext())
                        .load(mItemBean.userMobileDevice.MobileDeviceInfo.imageData)
                        .transform(
                                        new CenterCrop(),
                                        new RoundedCorners(ScreenUtil.dip2px(getContext(), 16))
                        )
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(ivCover);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            MLog.d("sim截图", "2");
            ivCover.setImageResource(R.drawable.bg_s_df_c6);
        }
    }

    @Override
    public void initListener() {
        // Every listener is this view, so onClick's switch on the view id picks the action for
        // each child registered here.
        flNewUserEvent.setOnClickListener(this);
        flAdd.setOnClickListener(this);
        ivCover.setOnClickListener(this);
        ivFullDlg.setOnClickListener(this);
        flTop.setOnClickListener(this);
        ivMoreIcon.setOnClickListener(this);
        flError.setOnClickListener(this);
        flError1Fix.setOnClickListener(this);
        flError1ContactService.setOnClickListener(this);
        tvError2Yes.setOnClickListener(this);
        tvError2No.setOnClickListener(this);
        tvVPNReconnect.setOnClickListener(this);
        ivScreenLock.setOnClickListener(this);

        flRenewTime.setOnClickListener(this);
        ivRenewTime.setOnClickListener(this);
    }

    @Override
    public void initMvp() {
        // Creates the presenter only if toBindData has not done so already, then attaches this
        // view, subscribes and replays any stored bean. It throws MVPException when either side is
        // missing.
        if (mPresenter == null) {
            mPresenter = getPresenter();
        }
        if (mPresenter != null && getMvpView() != null) {
            mPresenter.setView(getMvpView());
            mPresenter.subscribe();
            //手动调用回调数据
            if (mItemBean != null) {
                // Replays a bean bound before MVP setup, so the presenter starts from the current
                // data.
                mPresenter.bindData(mItemBean);
            }
        } else {
            throw new MVPException("Presenter 或者 View 未赋值");
        }

    }

    @Override
    public void initView() {

        //--------------------------------- 启动下的布局 ----------------------------------------↓------------
        //----------- top布局 ----
        flAdd = mContentView.findViewById(R.id.fl_simple_tx_list_item_add);
        // Each child is looked up once from mContentView. initListener and most of toBindData use
        // these fields without null checks, so this lookup has to happen before them.
        flNewUserEvent = mContentView.findViewById(R.id.fl_simple_tx_list_item_new_user);
        ivEvent4 = mContentView.findViewById(R.id.iv_simple_tx_icon4);
        ivEvent5 = mContentView.findViewById(R.id.iv_simple_tx_icon5);
        ivCover = mContentView.findViewById(R.id.iv_yun_phone_simple_tx_list_item_cover);
        ivFullDlg = mContentView.findViewById(R.id.iv_yun_phone_simple_tx_list_item_show_dlg);
        flLoading = mContentView.findViewById(R.id.fl_yun_phone_simple_tx_list_item_loading);
        tvLoading = mContentView.findViewById(R.id.tv_yun_phone_simple_tx_list_item_loading);
        flTKLoading = mContentView.findViewById(R.id.fl_yun_phone_simple_tx_list_item_tk_status);
        tvTKLoading = mContentView.findViewById(R.id.tv_yun_phone_simple_tx_list_item_tk_status);
        //锁屏按钮
        ivScreenLock = mContentView.findViewById(R.id.iv_yun_phone_simple_banner_screen_lock);
        //续租时间
        flRenewTime = mContentView.findViewById(R.id.fl_sim_item_renew);
        tvRenewTime = mContentView.findViewById(R.id.tv_sim_item_renew_time);
        ivRenewTime = mContentView.findViewById(R.id.iv_sim_item_renew_close);
        //----------- mid布局 ----
        flTop = mContentView.findViewById(R.id.fl_yun_phone_simple_tx_list_item_top);
        viewHealthState = mContentView.findViewById(R.id.view_yun_phone_simple_tx_list_item_health_state);
        tvTVip = mContentView.findViewById(R.id.iv_yun_phone_simple_tx_list_item_phone_tvip);
        tvMobileName = mContentView.findViewById(R.id.tv_yun_phone_simple_tx_list_item_phone_name);
        tvExpireTime = mContentView.findViewById(R.id.tv_yun_phone_simple_tx_list_item_phone_time);
        ivMoreIcon = mContentView.findViewById(R.id.iv_yun_phone_simple_tx_list_item_function);

        //-----------error布局---
        flError = mContentView.findViewById(R.id.fl_yun_phone_simple_tx_list_item_error);
        flError1 = mContentView.findViewById(R.id.fl_yun_phone_simple_tx_list_item_child1);
        flError2 = mContentView.findViewById(R.id.fl_yun_phone_simple_tx_list_item_child2);
        flError1Fix = mContentView.findViewById(R.id.tv_yun_phone_simple_tx_list_item_child1_fix);
        flError1ContactService = mContentView.findViewById(R.id.tv_yun_phone_simple_tx_list_item_child1_contact_service);
        tvError2Yes = mContentView.findViewById(R.id.tv_yun_phone_simple_tx_list_item_child2_yes);
        tvError2No = mContentView.findViewById(R.id.tv_yun_phone_simple_tx_list_item_child2_no);

        //VPN
        layoutVPN = mContentView.findViewById(R.id.ll_yun_phone_simple_banner_list_item_vpn);
        viewVPNState = mContentView.findViewById(R.id.view_yun_phone_simple_banner_list_item_vpn_state);
        viewVPNLoading = mContentView.findViewById(R.id.view_yun_phone_simple_banner_list_item_vpn_loading);
        tvVPNName = mContentView.findViewById(R.id.tv_yun_phone_simple_banner_list_item_vpn_name);
        tvVPNReconnect = mContentView.findViewById(R.id.tv_yun_phone_simple_banner_list_item_vpn_reconnect);

        //授权
        tvAuthorization = mContentView.findViewById(R.id.iv_yun_phone_simple_tx_list_item_authorization);
        //我的授权
        tvMimeAuthorization = mContentView.findViewById(R.id.iv_yun_phone_simple_tx_list_item_my_authorization);
        //--------------------------------- 启动下的布局 ----------------------------------------↑------------
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        //从onDetachedFromWindow返回之后需要进行界面赋值
        if (mItemBean != null) {
            // Besides refreshing the views, this calls bindData on the presenter again. Because
            // isFirst is false by now, the cover is reloaded from the screenshot file and then
            // imageData.
            toBindData(mItemBean);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Most cases read mItemBean without a null check, so clicks are
        // only expected after a bean has been bound.
        switch (v.getId()) {
            case R.id.fl_simple_tx_list_item_new_user:
                // AdLocation 4 with JumpType 3 claims the new-user event, AdLocation 14 opens
                // renewal, and other ads do nothing.
                if (mItemBean.adInfo != null) {
                    //暂时只支持这两个点击的
                    if (mItemBean.adInfo.AdLocation == 4 && mItemBean.adInfo.JumpType == 3) {
                        mPresenter.toGetNewUserEvent(mItemBean.adInfo);
                    }
                    if (mItemBean.adInfo.AdLocation == 14) {
                        mPresenter.toRenew();
                    }
                }
                break;
            case R.id.fl_simple_tx_list_item_add:
                mPresenter.toBuy();
                break;
            case R.id.iv_yun_phone_simple_tx_list_item_cover:
                {
                    // An account with no bound phone number is sent to BindPhoneActivity and never
                    // reaches the device.
                    if (StringUtil.isBlank(UserManager.getInstance().getUserInfo().MobilePhone)) {
                        BindPhoneActivity.toActivity(getContext());
                        return;
                    }
                    //第一次进入
                    if (!SharedPreUtil.getBoolean(BaseApplication.context(), "sp_has_get_location" + UserManager.getInstance().getUserId() , false)) {
                        SharedPreUtil.put(BaseApplication.context(), "sp_has_get_location" + UserManager.getInstance().getUserId(), true);
                        PermissionRequester2
                                .requestPermissions(getContext(),
                                        new PermissionCallback() {
                                            @Override
                                            public void requestPermissionsSuccess() {
                                                // Only a grant starts LocalManager; both denial
                                                // callbacks are empty.
                                                LocalManager.getInstance().start(BaseApplication.context());
                                            }

                                            @Override
                                            public void denyPermission(@NonNull String[] deniedPermissions) {

                                            }

                                            @Override
                                            public void denyNotRemindPermission(@NonNull String[] deniedPermissions) {

                                            }
                                        },
                                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

                        return;
                    }




                    if (mItemBean != null) {
                        if (mItemBean.userMobileDevice != null) {
                            MobileDevice mobileDevice = mItemBean.userMobileDevice.MobileDeviceInfo;
                            //不是可以进入的状态
                            if (mobileDevice == null || !DeviceHelp.noJob(mobileDevice)) {
                                Toaster.show(context.getResources().getString(R.string.operation_error));
                                return;
                            }
                            // A device flagged IsAuthoriza with GetType other than 4 needs a
                            // confirm dialog before goIn; cancel does nothing. All other devices
                            // go straight to goIn.
                            if (mItemBean.userMobileDevice.IsAuthoriza &&
                                    mItemBean.userMobileDevice.GetType != 4) {
                                //授权设备需先确认
                                CommonDialog2 commonDialog2 = new CommonDialog2(getContext(),
                                        getResources().getString(R.string.has_ac_device_dlg_tip),
                                        getResources().getString(R.string.cancel),
                                        getResources().getString(R.string.ok),
                                        new CommonDialogListener() {
                                            @Override
                                            public void commit() {
                                                goIn();
                                            }

                                            @Override
                                            public void cancel() {

                                            }
                                        });
                                commonDialog2.show();
                            } else {
                                goIn();
                            }
                            return;
                        }
                    }
                }

                break;
            case R.id.iv_sim_item_renew_close:
                // The presenter handles closing the renewal offer.
                mPresenter.UserCloseRenewID();
                break;
            case R.id.iv_yun_phone_simple_tx_list_item_function:
            case R.id.fl_yun_phone_simple_tx_list_item_top:
                // Both the more icon and the top bar post a toShowDeviceInfoDlg event that carries
                // the device and the presenter's current VPN state; an EventBus subscriber
                // elsewhere reacts to it.
                if (mItemBean.userMobileDevice != null) {
                    EventBus.getDefault().post(new Event.toShowDeviceInfoDlg(mItemBean.userMobileDevice, mPresenter.isVPNConnect()));
                }
                break;
            case R.id.iv_yun_phone_simple_banner_screen_lock:
                // DebouncingUtils passes one click per 5000 ms for this view, so repeated taps do
                // not resend the lock. A collectData failure is printed and does not undo the lock
                // request.
                if (DebouncingUtils.isValid(v, 5000L)) {
                    mPresenter.toScreenLock(mItemBean.userMobileDevice);
                    try {
                        mPresenter.collectData(("Phone_lock"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.iv_yun_phone_simple_tx_list_item_show_dlg:
                //全屏预览
                mPresenter.toShowFullScreen();
                break;
            case R.id.tv_yun_phone_simple_tx_list_item_child1_contact_service://联系客服
                mPresenter.toCustomService();
                break;
            case R.id.tv_yun_phone_simple_tx_list_item_child1_fix://一键修复
                if (mItemBean.userMobileDevice != null) {
                    // A restart is requested only when a device is bound.
                    mPresenter.toRestart(mItemBean.userMobileDevice);
                }
                break;
            case R.id.tv_yun_phone_simple_tx_list_item_child2_no://不重启了
                if (mItemBean.userMobileDevice != null) {
                    // Setting errorStatus to 0 and rebinding switches the error area back to
                    // flError1 with its fix and contact buttons, as long as the device is still in
                    // an error state.
                    mItemBean.userMobileDevice.errorStatus = 0;
                    toBindData(mItemBean);
                }
                break;
            case R.id.tv_yun_phone_simple_banner_list_item_vpn_reconnect://VPN重连
                // Reconnects only when isEnableFunc finds no running job; otherwise the user sees
                // its toast.
                if (isEnableFunc()) {
                    mPresenter.toReconnectVPN();
                }
                break;
            case R.id.fl_sim_item_renew:
                // Opens renewal, then records a Phone_reminder collectData call whose failure is
                // only printed.
                mPresenter.toRenew();
                try {
                    mPresenter.collectData(("Phone_reminder"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dismisses a still-open resolution chooser so it does not stay on screen after the card
        // leaves the window.
        if (chooseResolutionDialog != null) {
            chooseResolutionDialog.dismiss();
            chooseResolutionDialog = null;
        }

    }

    @Override
    public void setRenewTime(long diff, boolean showRenewID) {
        // With showRenewID the text switches to renewal_offer and visibility is left unchanged.
        // Otherwise a diff of 1 to 259199 seconds shows a countdown, and zero, negative or larger
        // values hide the panel.
        if (showRenewID) {
            if (tvRenewTime != null) {
                tvRenewTime.setText(BaseApplication.context().getString(R.string.renewal_offer));
            }
        } else {
            if (diff > 0 && diff < ( 3 * 24 * 3600)) {
                // Example: diff 90061 gives h 25, m 1 and s 1, shown as 25:01:01; hours are not
                // wrapped at 24.
                long h = diff / 3600;
                long m = (diff - h * 3600) / 60;
                long s = (diff - h * 3600 - m * 60);
                if (flRenewTime != null) {
                    flRenewTime.setVisibility(View.VISIBLE);
                }
                // Each part gets a leading zero below 10, so 3725 seconds reads 01:02:05 under the
                // renewal_offer_limit line.
                String left = new StringBuilder()
                        .append(BaseApplication.context().getString(R.string.renewal_offer_limit))
                        .append("\n")
                        .append(h >= 10? "" : "0")
                        .append(h)
                        .append(":")
                        .append(m >= 10? "" : "0")
                        .append(m)
                        .append(":")
                        .append(s >= 10? "" : "0")
                        .append(s)
                        .toString();
                if (tvRenewTime != null) {
                    tvRenewTime.setText(left);
                }
            } else {
                if (flRenewTime != null) {
                    flRenewTime.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void showFullScreen(UserMobileDevice userMobileDevice, boolean isNeedEventYunPhone, String eventSrc, int locaId, int adStatus) {
        // Opens the full-screen preview. Its goin callback clicks ivCover programmatically, so
        // entering from the preview goes through the same phone, permission, job and authorization
        // checks as a tap on the card. Its exit callback does nothing.
        new YunPhoneFullScreenDialog(getContext(),
                userMobileDevice,
                isNeedEventYunPhone, eventSrc, locaId, adStatus,
                new YunPhoneFullScreenDialogListener() {
                    @Override
                    public void exit() {

                    }

                    @Override
                    public void goin() {
                        if (ivCover != null) {
                            ivCover.callOnClick();
                        }
                    }
                }).show();
    }

    @Override
    public void showGetNewEventDlg() {
        // Shows the success dialog after the presenter has claimed the new-user event.
        new YunPhoneGetSuccessDialog(context).show();
    }

    @Override
    public void showToast(String msg) {
        Toaster.show(msg);
    }

    /**
     * -1不展示0未连接1已连接2连接中
     *
     * @param state
     */
    @Override
    public void showVPNState(int state) {
        // No bean or no device means there is nothing to show, so the call is dropped before
        // anything is posted.
        if (mItemBean == null) {
            return;
        }
        if (mItemBean.userMobileDevice == null) {
            return;
        }
        MLog.d("rich id:" + mItemBean.userMobileDevice.DeviceOrderID + "  showVPNState state:" + state + " getHealthState:" + getHealthState());
        // View changes are posted to the view's queue, so this may be called from any thread.
        // state is captured now, but mItemBean and JobState are read when the runnable runs.
        post(() -> {
            switch (state) {
                case -1:
                    //不展示VPN图标
                    layoutVPN.setVisibility(GONE);
                    break;
                case 0://未连接
                    // States 0 and 1 restyle the children without making layoutVPN visible, so the
                    // row appears only if toBindData or an earlier state 2 already showed it.
                    viewVPNState.setVisibility(VISIBLE);
                    tvVPNName.setVisibility(VISIBLE);
                    viewVPNLoading.setVisibility(GONE);
                    // Clearing here stops a rotation left running by an earlier state 2.
                    viewVPNLoading.clearAnimation();
                    viewVPNState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    tvVPNReconnect.setVisibility(VISIBLE);
                    tvVPNName.setText(mItemBean.userMobileDevice.UserVpnConfigName);
                    break;
                case 1:
                    //已连接
                    viewVPNState.setVisibility(VISIBLE);
                    tvVPNName.setVisibility(VISIBLE);
                    viewVPNLoading.setVisibility(GONE);
                    viewVPNLoading.clearAnimation();
                    viewVPNState.setBackgroundResource(R.drawable.bg_s_1bff12_c2_5);
                    tvVPNReconnect.setVisibility(GONE);
                    tvVPNName.setText(mItemBean.userMobileDevice.UserVpnConfigName);
                    break;
                case 2:
                    layoutVPN.setVisibility(VISIBLE);
                    tvVPNName.setVisibility(VISIBLE);
                    viewVPNState.setVisibility(GONE);
                    tvVPNReconnect.setVisibility(GONE);
                    viewVPNLoading.setVisibility(VISIBLE);
                    // The rotation starts only when none is attached, so repeated state-2 calls do
                    // not restart it.
                    if (viewVPNLoading.getAnimation() == null) {
                        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.circle_rotate_vpn);
                        viewVPNLoading.startAnimation(animation);
                    }
                    // During JobState 21 and 22 the name is replaced by the vpn_starting and
                    // vpn_close texts.
                    if (getHealthState() == 21) {
                        tvVPNName.setText(R.string.vpn_starting);
                    } else if (getHealthState() == 22) {
                        tvVPNName.setText(R.string.vpn_close);
                    } else {
                        tvVPNName.setText(mItemBean.userMobileDevice.UserVpnConfigName);
                    }
                    break;
            }
        });

    }

    @Override
    public void showWait() {
        // Shows the shared loading dialog on this view's context; dismissWait closes it.
        LoadingDialogManager.getInstance().showLoading(context);
    }

    public void toBindData(TxAdDeviceBuildBean txAdDeviceBean) {
        // Creates, attaches and subscribes the presenter on first use, so binding works even
        // before initMvp. The bean reaches the presenter before it is stored here.
        if (mPresenter == null) {
            mPresenter = getPresenter();
            mPresenter.setView(this);
            mPresenter.subscribe();
        }
        mPresenter.bindData(txAdDeviceBean);
        this.mItemBean = txAdDeviceBean;

        // A null bean leaves every view as it was, apart from the presenter having received it.
        if (mItemBean != null) {
            if (flRenewTime != null) {
                // The renewal panel is hidden on every bind; a later setRenewTime call can show it
                // again.
                flRenewTime.setVisibility(GONE);
            }
            //桌面预览直接不获取截图
            if (ivCover != null) {
               // In desktop preview no screenshot is loaded and setDeskCover runs instead.
               if(!mPresenter.IsDesktopPreview())
                {
                    //更新封面
                    if (isFirst) {
                        //第一次进入是淡色，后面就不用了
                        ivCover.setImageResource(R.drawable.bg_s_df_c6);
                    } else {
                        // Later binds reset to the placeholder, then load the screenshot file for
                        // this DeviceOrderID only when its path is non-blank and the file exists.
                        ivCover.setImageResource(R.drawable.bg_s_df_c6);
                        try {
                            if (!StringUtil.isBlank(ScreencapManager
                                    .getInstance()
                                    .getImage(
                                            String.valueOf(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID)))) {
                                File file = new File(ScreencapManager
                                        .getInstance()
                                        .getImage(
                                                String.valueOf(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID)));
                                if (file.exists()) {
                                    Glide
                                            .with(getContext())
                                            .load(ScreencapManager
                                                    .getInstance()
                                                    .getImage(
                                                            String.valueOf(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID)))
                                            .transform(
                                                            new CenterCrop(),
                                                            new RoundedCorners(ScreenUtil.dip2px(getContext(), 4))
                                            ).skipMemoryCache(true)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .into(ivCover);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }else {
                    setDeskCover();
                }
            }
            // Device branch; a bean without a device falls to the ad branch below.
            if (mItemBean.userMobileDevice != null) {
                flNewUserEvent.setVisibility(GONE);
                MobileDevice mobileDevice = mItemBean.userMobileDevice.MobileDeviceInfo;
                //VPN关闭中时仍展示VPN布局
                boolean isVPNClosing = false;
                // isVPNClosing records JobState 22 so the VPN block below keeps the row visible
                // even when no VPN config is set.
                if (mobileDevice != null) {
                    //显示云手机
                    if(!mPresenter.IsDesktopPreview())
                    {
                        // The first bind prefers imageData and falls back to the screenshot path.
                        // isFirst is cleared before the load, so a throwing load still counts as
                        // the first.
                        if (isFirst) {
                            isFirst = false;
                            try {
                                //优先使用 mobileDevice.imageData，没有时使用截图文件
                                Glide
                                        .with(getContext())
                                        .load(mobileDevice.imageData == null ? ScreencapManager
                                                .getInstance()
                                                .getImage(String.valueOf(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID)) : mobileDevice.imageData)
                                        .transform(
                                                        new CenterCrop(),
                                                        new RoundedCorners(ScreenUtil.dip2px(getContext(), 16))
                                        )
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .into(ivCover);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            MLog.d("sim截图", "4");
                        } else {
                            // Later binds change the cover here only when imageData is present, on
                            // top of the file load above.
                            if (mobileDevice.imageData != null) {
                                try {
                                    Glide
                                            .with(getContext())
                                            .load(mobileDevice.imageData)
                                            .transform(
                                                            new CenterCrop(),
                                                            new RoundedCorners(ScreenUtil.dip2px(getContext(), 16))
                                            )
                                            .skipMemoryCache(true)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .into(ivCover);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                MLog.d("sim截图", "5");
                            }
                        }
                    }else {
                        setDeskCover();
                    }

                    // JobState picks the dot drawable and overlay text. -1 and unlisted values get
                    // bg_s_ff0000_c11, 0 gets bg_s_1bff12_c2_5, and 2 and the listed job states
                    // get bg_s_9aa4b1_c11. 21 and 22 drive the VPN row instead and leave the dot
                    // as it was.
                    switch (mobileDevice.JobState) {
                        case -1:
                            viewHealthState.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                            break;
                        case 0:
                            viewHealthState.setBackgroundResource(R.drawable.bg_s_1bff12_c2_5);
                            break;
                        case 2:
                            viewHealthState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                            break;
                        case 3:
                        case 8:
                        case 16:
                            tvLoading.setText(getContext().getResources().getString(R.string.device_restart_loading_text));
                            viewHealthState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                            break;
                        case 6:
                        case 9:
                        case 17:
                            tvLoading.setText(getContext().getResources().getString(R.string.device_reset_loading_text));
                            viewHealthState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                            break;
                        case 10:
                        case 12:
                        case 14:
                        case 18:
                            tvLoading.setText(getContext().getResources().getString(R.string.info_coyping_tip));
                            viewHealthState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                            break;
                        case 11:
                        case 13:
                        case 15:
                        case 19:
                            tvLoading.setText(getContext().getResources().getString(R.string.info_restoring_tip));
                            viewHealthState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                            break;
                        // 21 only starts the in-progress VPN look; whether the row is visible is
                        // settled in the VPN block further down.
                        case 21:
                            showVPNState(2);
                            break;
                        // The row is made visible first, and isVPNClosing keeps it visible later
                        // even without a VPN config.
                        case 22:
                            layoutVPN.setVisibility(VISIBLE);
                            showVPNState(2);
                            isVPNClosing = true;
                            break;
                        case 27:
                            // The vpn_setting text is the default; ExtendJson replaces it only
                            // when it parses to a DeviceExtendJson with a non-blank Mark.
                            tvTKLoading.setText(getContext().getResources().getString(R.string.vpn_setting));
                            if (!StringUtil.isBlank(mItemBean.userMobileDevice.MobileDeviceInfo.ExtendJson)) {
                                DeviceExtendJson deviceExtendJson = JsonUtil.parsData(mItemBean.userMobileDevice.MobileDeviceInfo.ExtendJson, DeviceExtendJson.class);
                                if (deviceExtendJson != null && !StringUtil.isBlank(deviceExtendJson.Mark)) {
                                    tvTKLoading.setText(deviceExtendJson.Mark);
                                }
                            }
                            viewHealthState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                            break;
                        default:
                            viewHealthState.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                            break;
                    }
                    // ModelID 3 always shows the lock button, and ModelID 9 shows it only while
                    // the device has no job.
                    if (mItemBean.userMobileDevice.ModelID == 3
                            || (mItemBean.userMobileDevice.ModelID == 9 && DeviceHelp.noJob(mItemBean.userMobileDevice.MobileDeviceInfo))) {
                        ivScreenLock.setVisibility(VISIBLE);

                    } else {
                        ivScreenLock.setVisibility(GONE);
                    }

                    //赋值MobileName
                    tvMobileName.setText(StringUtil.isBlank(mobileDevice.MobileName) ? "" : mobileDevice.MobileName);
                    // Badge image chosen by PreManager from the ModelID.
                    PreManager.getInstance().toSetVipIcon(getContext(), tvTVip, mItemBean.userMobileDevice.ModelID);

                    // ExpireTime is compared against day counts in seconds and multiplied by 1000
                    // before formatting, so it is handled as a duration in seconds.
                    long expireTime = mItemBean.userMobileDevice.ExpireTime;

                    // Example: 5400 is below 86400, so the hour-and-minute pattern is used and the
                    // text turns red.
                    if (expireTime < 1 * 24 * 3600) {
                        String expDate = "HH" + getContext().getResources().getString(R.string.hour_) + "mm" + getContext().getResources().getString(R.string.min_);
                        SimpleDateFormat format = new SimpleDateFormat(expDate);
                        String expStr = DateUtil.getStringDateExTime(mItemBean.userMobileDevice.ExpireTime * 1000, format);
                        tvExpireTime.setText(getContext().getResources().getString(R.string.about_expire) + expStr);
                        tvExpireTime.setTextColor(Color.parseColor("#ff2f2f"));
                    } else {
                        long day = 0;
                        // Exactly 86400 leaves day at 0 and takes the hours-only branch.
                        if (expireTime > 1 * 24 * 3600) {
                            day = expireTime / (24 * 3600);
                        }

                        if (day > 0) {
                            String expDate = "HH";
                            SimpleDateFormat format = new SimpleDateFormat(expDate);
                            // Example: 200000 gives day 2 (172800 s). The remaining 27200 s, times
                            // 1000, is formatted with the HH pattern after the day count.
                            String expStr = DateUtil.getStringDateExTime(mItemBean.userMobileDevice.ExpireTime * 1000 - day * 24 * 3600 * 1000, format);
                            tvExpireTime.setText(getContext().getResources().getString(R.string.remaining)
                                    + day + getContext().getResources().getString(R.string.day_)
                                    + expStr + getContext().getResources().getString(R.string.hour_));
                        } else {
                            String expDate = "HH";
                            SimpleDateFormat format = new SimpleDateFormat(expDate);
                            String expStr = DateUtil.getStringDateExTime(mItemBean.userMobileDevice.ExpireTime * 1000, format);
                            tvExpireTime.setText(getContext().getResources().getString(R.string.remaining)
                                    + expStr + getContext().getResources().getString(R.string.hour_));
                        }

                        // Three days or more gives white text and the flTop background. Below that
                        // the text is red and flTop keeps whatever background it had.
                        if (mItemBean.userMobileDevice.ExpireTime < 3 * 24 * 3600) {
                            tvExpireTime.setTextColor(Color.parseColor("#ff2f2f"));
                        } else {
                            tvExpireTime.setTextColor(Color.parseColor("#ffffff"));
                            flTop.setBackgroundResource(R.drawable.bg_s_0000_s_000_tlr_c4);
                        }
                    }
                }

                // isAdd turns the card into the add placeholder and hides the cover, top bar,
                // overlays, error area and authorization marks.
                if (mItemBean.userMobileDevice.isAdd) {
                    flAdd.setVisibility(VISIBLE);
                    ivCover.setVisibility(GONE);
                    flTop.setVisibility(GONE);
                    flLoading.setVisibility(GONE);
                    flTKLoading.setVisibility(GONE);
                    flError.setVisibility(GONE);
                    tvAuthorization.setVisibility(GONE);
                    tvMimeAuthorization.setVisibility(GONE);
                } else {
                    // A real device card shows the top bar and cover, and clears the error area
                    // before the JobState switch decides it again.
                    flTop.setVisibility(VISIBLE);
                    flAdd.setVisibility(GONE);
                    ivCover.setVisibility(VISIBLE);
                    flError.setVisibility(GONE);
                    //授权
                    tvAuthorization.setVisibility(mItemBean.userMobileDevice.GetType == 4 ? VISIBLE : GONE);
                    //我的授权
                    tvMimeAuthorization.setVisibility(mItemBean.userMobileDevice.IsAuthoriza && mItemBean.userMobileDevice.GetType != 4 ? VISIBLE : GONE);

                    if (mItemBean.userMobileDevice.MobileDeviceInfo != null) {
                        // isOpenFunction selects the close icon and otherwise the more icon;
                        // without device info the more icon is used.
                        if (mItemBean.userMobileDevice.isOpenFunction) {
                            //展示icon，关闭状态
                            ivMoreIcon.setImageResource(R.drawable.icon_yun_phone_item_function_close);
                        } else {
                            ivMoreIcon.setImageResource(R.drawable.icon_yun_phone_item_more_function);
                        }
                    } else {
                        ivMoreIcon.setImageResource(R.drawable.icon_yun_phone_item_more_function);

                    }

                    //整个版面的布局根据JobState处理
                    if (mItemBean.userMobileDevice.MobileDeviceInfo != null) {
                        // Every state in this list shows the progress overlay, except 27 which
                        // shows flTKLoading instead. Other states show the error area when
                        // HealthState is 5 or JobState is -1, and no overlay otherwise.
                        switch (mItemBean.userMobileDevice.MobileDeviceInfo.JobState) {
                            case 3:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 27:
                                flLoading.setVisibility(VISIBLE);
                                flError.setVisibility(GONE);
                                flTKLoading.setVisibility(GONE);
                                if (mItemBean.userMobileDevice.MobileDeviceInfo.JobState == 27) {
                                    flLoading.setVisibility(GONE);
                                    flError.setVisibility(GONE);
                                    flTKLoading.setVisibility(VISIBLE);
                                }
                                break;
                            default:
                                if (mItemBean.userMobileDevice.MobileDeviceInfo.HealthState == 5 || mItemBean.userMobileDevice.MobileDeviceInfo.JobState == -1) {
                                    flLoading.setVisibility(GONE);
                                    flTKLoading.setVisibility(GONE);
                                    flError.setVisibility(VISIBLE);
                                    flError1.setVisibility(GONE);
                                    flError2.setVisibility(GONE);
                                    int errorStatus = mItemBean.userMobileDevice.errorStatus;
                                    // errorStatus 0 shows the fix and contact panel and 1 the
                                    // yes/no panel; any other value leaves flError visible with
                                    // both children hidden.
                                    switch (errorStatus) {
                                        case 0:
                                            flError1.setVisibility(VISIBLE);
                                            flError2.setVisibility(GONE);
                                            break;
                                        case 1:
                                            flError1.setVisibility(GONE);
                                            flError2.setVisibility(VISIBLE);
                                            break;
                                    }
                                } else {
                                    flLoading.setVisibility(GONE);
                                    flTKLoading.setVisibility(GONE);
                                    flError.setVisibility(GONE);
                                }
                                break;
                        }
                    }
                }

                // A DeviceSource of 1, or openCode(1007) returning false, hides the VPN row
                // entirely.
                boolean isLocatDevice = mItemBean.userMobileDevice.MobileDeviceInfo != null && mItemBean.userMobileDevice.MobileDeviceInfo.DeviceSource == 1;

                if (PreManager.getInstance().openCode(1007) && !isLocatDevice) {
                    // With UserVpnConfigID 0 the row is hidden unless JobState 22 is running.
                    // Otherwise it is hidden during JobState 3 or 6 and shown in the other states.
                    if (mItemBean.userMobileDevice.UserVpnConfigID == 0 && !isVPNClosing) {
                        layoutVPN.setVisibility(GONE);
                    } else {
                        if (getHealthState() == 3 || getHealthState() == 6) {
                            layoutVPN.setVisibility(GONE);
                        } else {
                            layoutVPN.setVisibility(VISIBLE);
                        }

                        // During 21 and 22 the name stays as showVPNState's starting or closing
                        // text.
                        if (getHealthState() != 22 && getHealthState() != 21) {
                            tvVPNName.setText(mItemBean.userMobileDevice.UserVpnConfigName);
                        }
                    }
                } else {
                    layoutVPN.setVisibility(GONE);
                }

            } else {
                //展示自定义的图片
                if (mItemBean.adInfo != null) {
                    // Ad branch; with neither device nor ad the card keeps its previous look.
                    // AdUrl goes into ivEvent4 for AdLocation 4 and into ivEvent5 for 14, and
                    // other locations show the container without touching either image.
                    flNewUserEvent.setVisibility(VISIBLE);
                    if (mItemBean.adInfo.AdLocation == 4) {
                        ivEvent4.setVisibility(VISIBLE);
                        try {
                            Glide
                                    .with(getContext())
                                    .load(mItemBean.adInfo.AdUrl)
                                    .transform(new RoundedCorners(ScreenUtil.dip2px(getContext(), 16)))
                                    .into(ivEvent4);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ivEvent5.setVisibility(GONE);
                    }
                    if (mItemBean.adInfo.AdLocation == 14) {
                        ivEvent4.setVisibility(GONE);
                        ivEvent5.setVisibility(VISIBLE);
                        try {
                            Glide
                                    .with(getContext())
                                    .load(mItemBean.adInfo.AdUrl)
                                    .transform(new RoundedCorners(ScreenUtil.dip2px(getContext(), 16)))
                                    .into(ivEvent5);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    // The ad card hides every device part so a reused view shows no leftover
                    // device content.
                    flAdd.setVisibility(GONE);
                    ivCover.setVisibility(GONE);
                    flTop.setVisibility(GONE);
                    flLoading.setVisibility(GONE);
                    flTKLoading.setVisibility(GONE);
                    flError.setVisibility(GONE);
                    tvAuthorization.setVisibility(GONE);
                    tvMimeAuthorization.setVisibility(GONE);
                }
            }
        }
    }

    @Override
    public void toBuyWeb(String url) {
        // A blank url is ignored; otherwise the purchase page opens in WebViewActivity.
        if (StringUtil.isBlank(url)) {
            return;
        }
        WebViewActivity.toActivity(getContext(), url);
    }

    @Override
    public void toCloseDlg() {
        // Presenter-side way to dismiss the resolution chooser and drop the reference.
        if (chooseResolutionDialog != null) {
            chooseResolutionDialog.dismiss();
            chooseResolutionDialog = null;
        }
    }

    @Override
    public void toCustomService(String csUrl) {
        // Opens the service URL through an ACTION_VIEW intent. A blank url does nothing, and a
        // failed start, such as having no app to handle it, shows a toast.
        if (StringUtil.isBlank(csUrl)) {
            return;
        }
        Intent intent;
        try {
            intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(csUrl);
            intent.setData(content_url);
            context.startActivity(intent);
        } catch (Exception e) {
            Toaster.show("链接异常");
            e.printStackTrace();
        }
    }

    @Override
    public void toVPNSet(UserMobileDevice userMobileDevice) {
        // Uses mItemBean's device and the presenter's current connection flag for the VPN settings
        // screen.
        VPNSetListActivity.toActivity(context, mItemBean.userMobileDevice, mPresenter.isVPNConnect());
    }
}

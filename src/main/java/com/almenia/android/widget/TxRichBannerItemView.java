/*
 * Shows one page of a banner of cloud-device cards, binding a TxAdDeviceBuildBean that holds
 * either a user's device or an advertisement and showing the matching card. toBindData creates and
 * subscribes the presenter on first use and hands it the bean. It then sets the cover image,
 * health dot, loading and error overlays, remaining-time text and VPN bar from the device's job
 * state, or shows the ad image when there is no device. Clicks go through one onClick switch into
 * presenter actions or activity launches. The presenter calls back through the View methods
 * (showCover, showVPNState, setRenewTime, showChooseDialog); showCover and showVPNState move their
 * work onto the UI thread. One resolution-dialog field is shared by goIn, showChooseDialog,
 * toCloseDlg and detach, so each new dialog replaces the previous one.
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
import com.lib.base.mvp.page.BaseMVPView;
import com.lib.base.widget.dialog.LoadingDialogManager;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.model.screencap.ScreencapManager;
import com.almenia.android.ui.function.common.CommonDialog2;
import com.almenia.android.ui.function.common.CommonDialogListener;
import com.almenia.android.ui.function.yunphone.BindPhoneActivity;
import com.almenia.android.ui.function.yunphone.ChooseResolutionDialog;
import com.almenia.android.ui.function.yunphone.YunPhoneGetSuccessDialog;
import com.almenia.android.ui.function.yunphone.YunPhoneInfoActivity;
import com.almenia.android.ui.function.yunphone.inf.ChooseResolutionDialogListener;
import com.almenia.android.ui.function.yunphone.txbanner.BannerItemView;
import com.almenia.android.ui.function.yunphone.vpnset.VPNSetListActivity;
import com.almenia.android.ui.gui.SplashActivity;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.buildbean.DeviceExtendJson;
import com.almenia.data.bean.buildbean.TxAdDeviceBuildBean;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.DeviceHelp;
import com.almenia.data.model.UserManager;

import java.text.SimpleDateFormat;
import java.util.List;

import com.lib.base.stack.ActivityStack;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.evvario.permission.PermissionCallback;
import com.evvario.permission.PermissionRequester2;

/** @noinspection ALL*/

@Deprecated
public class TxRichBannerItemView extends BaseMVPView<TxRichBannerItemViewContract.Presenter, TxRichBannerItemViewContract.View>
        implements BannerItemView, View.OnClickListener, TxRichBannerItemViewContract.View {

    /**
     * Placeholder card shown in place of the cover when the bound device has isAdd set; clicking
     * it asks the presenter to start the buy flow.
     */
    public FrameLayout flAdd;
    /**
     * Container for the advertisement images. It is hidden on every device bind and shown only
     * when the bean has no device but does have an adInfo.
     */
    public FrameLayout flNewUserEvent;
    /**
     * Ad image used when adInfo.AdLocation is 4; ivTip5 below is used when AdLocation is 14.
     */
    public ImageView ivTip4;
    public ImageView ivTip5;
    /**
     * Device screenshot. Clicking it enters the device, after the phone-number, location-prompt
     * and job-state checks in onClick.
     */
    public ImageView ivCover;
    /**
     * Generic loading overlay, shown by the second JobState switch in toBindData; its text is set
     * by the first switch.
     */
    public FrameLayout flLoading;
    /**
     * Loading overlay used only for JobState 27, in place of flLoading; its text comes from
     * vpn_setting or the device's ExtendJson Mark.
     */
    public FrameLayout flTKLoading;
    /**
     * Renew countdown container. It is hidden on every bind and made visible only by setRenewTime
     * when the remaining time is under three days.
     */
    private FrameLayout flRenewTime;
    public TextView tvLoading;
    public TextView tvTKLoading;
    /**
     * Screen-lock button. It is shown only for ModelID 3 or 9 while the device has no running job;
     * clicks are debounced to one per 5 seconds.
     */
    public ImageView ivScreenLock;
    public FrameLayout flTop;
    /**
     * Small status dot whose background drawable is picked from JobState in toBindData.
     */
    public View viewHealthState;
    public TextView tvMobileName;
    public ImageView tvTVip;
    /**
     * Remaining-time text built from ExpireTime, in seconds, with a warning colour below 259200 s.
     */
    public TextView tvExpireTime;
    public ImageView ivMoreIcon;
    /**
     * Error overlay holding flError1 and flError2. It is shown when HealthState is 5 or JobState
     * is -1, and errorStatus picks which child shows.
     */
    public FrameLayout flError;
    public FrameLayout flError1;
    public FrameLayout flError2;
    public TextView flError1Fix, flError1ContactService;
    public TextView tvError2Yes, tvError2No;
    /**
     * VPN bar. It is hidden when feature 1007 is off, or when there is no VPN config and JobState
     * is not 22; showVPNState updates it later.
     */
    public LinearLayout layoutVPN;
    public View viewVPNState;
    public View viewVPNLoading;
    public TextView tvVPNName;
    public TextView tvVPNReconnect;
    private TextView tvAuthorization;
    private TextView tvMimeAuthorization;
    /**
     * Last bean passed to toBindData. Most click handlers read it without a null check, so they
     * rely on a bind having happened first.
     */
    private TxAdDeviceBuildBean mItemBean;
    private TextView tvRenewTime;
    private ImageView ivRenewTime;

    /**
     * The one resolution dialog this card keeps open. Every dismissal path sets it back to null,
     * so a non-null value means a dialog is showing.
     */
    private ChooseResolutionDialog chooseResolutionDialog;
    /**
     * True until the first bind that carries MobileDeviceInfo. It picks between the initial cover
     * load with 16dp corners and the later refresh path.
     */
    private boolean isFirst = true;
    /**
     * Context passed to the constructor. Dialogs, activity launches, toasts and the loading dialog
     * use it.
     */
    private Context context;

    /**
     * Each constructor stores the given context in the field as well as passing it to the base
     * view.
     */
    public TxRichBannerItemView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public TxRichBannerItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TxRichBannerItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    /**
     * Layout resource for the card. initView looks up every child in mContentView by id, and
     * initListener calls methods on the results, so each id used there must exist in this layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.tx_rich_banner_item_view;
    }

    /**
     * Looks up all child views into the fields. It must run before initListener and toBindData,
     * which call methods on most of these fields.
     */
    @Override
    public void initView() {
        flAdd = mContentView.findViewById(R.id.fl_rich_banner_item_add);
        flNewUserEvent = mContentView.findViewById(R.id.fl_rich_banner_item_new_user);
        ivTip4 = mContentView.findViewById(R.id.iv_tip4);
        ivTip5 = mContentView.findViewById(R.id.iv_tip5);
        ivCover = mContentView.findViewById(R.id.iv_yun_phone_rich_banner_list_item_cover);
        flLoading = mContentView.findViewById(R.id.fl_yun_phone_rich_banner_list_item_loading);
        flTKLoading = mContentView.findViewById(R.id.fl_yun_phone_rich_banner_list_item_tk_status);
        tvLoading = mContentView.findViewById(R.id.tv_yun_phone_rich_banner_list_item_loading);
        tvTKLoading = mContentView.findViewById(R.id.tv_yun_phone_rich_banner_list_item_tk_status);
        ivScreenLock = mContentView.findViewById(R.id.iv_yun_phone_rich_banner_screen_lock);
        flRenewTime = mContentView.findViewById(R.id.fl_rich_banner_item_renew);
        tvRenewTime = mContentView.findViewById(R.id.tv_rich_banner_item_renew_time);
        ivRenewTime = mContentView.findViewById(R.id.iv_rich_banner_item_renew_close);
        flTop = mContentView.findViewById(R.id.fl_yun_phone_rich_banner_list_item_top);
        viewHealthState = mContentView.findViewById(R.id.view_yun_phone_rich_banner_list_item_health_state);
        tvMobileName = mContentView.findViewById(R.id.tv_yun_phone_rich_banner_list_item_phone_name);
        tvTVip = mContentView.findViewById(R.id.iv_yun_phone_rich_banner_list_item_phone_vip);
        tvExpireTime = mContentView.findViewById(R.id.tv_yun_phone_rich_banner_list_item_phone_time);
        ivMoreIcon = mContentView.findViewById(R.id.iv_yun_phone_rich_banner_list_item_function);
        flError = mContentView.findViewById(R.id.fl_yun_phone_rich_banner_list_item_error);

        flError1 = mContentView.findViewById(R.id.fl_yun_phone_rich_banner_list_item_child1);
        flError2 = mContentView.findViewById(R.id.fl_yun_phone_rich_banner_list_item_child2);
        flError1Fix = mContentView.findViewById(R.id.tv_yun_phone_rich_banner_list_item_child1_fix);
        flError1ContactService = mContentView.findViewById(R.id.tv_yun_phone_rich_banner_list_item_child1_contact_service);
        tvError2Yes = mContentView.findViewById(R.id.tv_yun_phone_rich_banner_list_item_child2_yes);
        tvError2No = mContentView.findViewById(R.id.tv_yun_phone_rich_banner_list_item_child2_no);
        layoutVPN = mContentView.findViewById(R.id.ll_yun_phone_rich_banner_list_item_vpn);
        viewVPNState = mContentView.findViewById(R.id.view_yun_phone_rich_banner_list_item_vpn_state);
        viewVPNLoading = mContentView.findViewById(R.id.view_yun_phone_rich_banner_list_item_vpn_loading);
        tvVPNName = mContentView.findViewById(R.id.tv_yun_phone_rich_banner_list_item_vpn_name);
        tvVPNReconnect = mContentView.findViewById(R.id.tv_yun_phone_rich_banner_list_item_vpn_reconnect);
        // tvAuthorization shows when GetType is 4, and tvMimeAuthorization when IsAuthoriza is set
        // and GetType is not 4, so at most one of the two is visible.
        tvAuthorization = mContentView.findViewById(R.id.iv_yun_phone_rich_banner_list_item_authorization);
        tvMimeAuthorization = mContentView.findViewById(R.id.iv_yun_phone_rich_banner_list_item_my_authorization);
    }

    @Override
    public void initData() {
        try {
            if (!ReqCfg.ChannelName.equalsIgnoreCase("oppo")) {
                ReqCfg.ChannelName.equalsIgnoreCase("huawei");
            }
            flRenewTime.setVisibility(View.GONE);
        } catch (Exception e) {
            // Any exception here finishes every activity on the stack and reopens the splash
            // screen.
            ActivityStack.getInstance().finishAll();
            SplashActivity.toActivity(getContext());
            e.printStackTrace();
        }
    }

    /**
     * Every clickable child shares this view as its listener, so onClick dispatches by view id.
     * For ad beans, toBindData later replaces flNewUserEvent's listener with an inline one that
     * has the same logic.
     */
    @Override
    public void initListener() {
        ivCover.setOnClickListener(this);
        flAdd.setOnClickListener(this);
        flError1Fix.setOnClickListener(this);
        flError1ContactService.setOnClickListener(this);
        tvError2Yes.setOnClickListener(this);
        tvError2No.setOnClickListener(this);
        flTop.setOnClickListener(this);
        flNewUserEvent.setOnClickListener(this);
        tvVPNReconnect.setOnClickListener(this);
        ivScreenLock.setOnClickListener(this);
        flRenewTime.setOnClickListener(this);
        ivRenewTime.setOnClickListener(this);
    }

    /**
     * Single click dispatcher keyed on view id. Most branches either forward to the presenter or
     * rebind the current bean.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_rich_banner_item_add:
                mPresenter.toBuy();
                break;
            case R.id.fl_rich_banner_item_new_user:
                // AdLocation 4 with JumpType 3 claims the new-user event and AdLocation 14 starts
                // renewal; any other AdLocation or JumpType does nothing.
                if (mItemBean.adInfo.AdLocation == 4) {
                    if (mItemBean.adInfo.JumpType == 3) {
                        mPresenter.toGetNewUserEvent(mItemBean.adInfo);
                    }
                }
                if (mItemBean.adInfo.AdLocation == 14) {
                    mPresenter.toRenew();
                }
                break;
            case R.id.fl_rich_banner_item_renew:
                mPresenter.toRenew();
                // Usage reporting is wrapped so a failure only prints the stack trace; the renewal
                // has already been started on the line above.
                try {
                    mPresenter.collectData( "Phone_reminder");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_rich_banner_item_renew_close:
                // Closing the countdown is left to the presenter, which can hide it again through
                // setRenewTime.
                mPresenter.UserCloseRenewID();
                break;
            case R.id.fl_yun_phone_rich_banner_list_item_top:
                // Posts an EventBus event carrying the device and the presenter's VPN-connected
                // flag. Nothing happens for ad beans, which have no device.
                if (mItemBean.userMobileDevice != null) {
                    EventBus.getDefault().post(new Event.toShowDeviceInfoDlg(mItemBean.userMobileDevice, mPresenter.isVpnConnect()));
                }
                break;
            case R.id.iv_yun_phone_rich_banner_list_item_cover:
                // Entering the device is gated in order: a bound phone number first, then a
                // one-time location prompt, then the device's job state. Without a phone number,
                // the bind-phone screen opens instead.
                if(StringUtil.isBlank(UserManager.getInstance().getUserInfo().MobilePhone)){
                    BindPhoneActivity.toActivity(this.getContext());
                    break;
                }
                // The preference key joins a prefix with the user id, so each account is prompted
                // once. The flag is written before the request, so a denial does not prompt again.
                // This click returns without entering; the next tap passes this check.
                if (!SharedPreUtil.getBoolean(BaseApplication.context(), "sp_has_get_location" + UserManager.getInstance().getUserId(), false)) {
                    SharedPreUtil.put(BaseApplication.context(), "sp_has_get_location" + UserManager.getInstance().getUserId(), Boolean.TRUE);
                    PermissionRequester2.requestPermissions(getContext(), new PermissionCallback() {
                        @Override
                        public void requestPermissionsSuccess() {
                            // On grant, starts LocalManager with the application context. Both
                            // denial callbacks are left empty, so a denial only ends the prompt.
                            LocalManager.getInstance().start(BaseApplication.context());
                        }

                        @Override
                        public void denyNotRemindPermission(@NonNull String[] permissions) {

                        }

                        @Override
                        public void denyPermission(@NonNull String[] permissions) {

                        }
                    }, Manifest.permission.ACCESS_FINE_LOCATION
                            , Manifest.permission.ACCESS_COARSE_LOCATION);
                    return;
                }
                if (mItemBean != null && mItemBean.userMobileDevice != null) {
                    // Entering needs MobileDeviceInfo and no running job; otherwise the
                    // operation_error toast shows. With no device at all, nothing happens.
                    if (mItemBean.userMobileDevice.MobileDeviceInfo != null && DeviceHelp.noJob(mItemBean.userMobileDevice.MobileDeviceInfo)) {
                        // When IsAuthoriza is set and GetType is not 4, the user first confirms
                        // the has_ac_device_dlg_tip dialog; commit calls goIn and cancel does
                        // nothing.
                        if (mItemBean.userMobileDevice.IsAuthoriza && mItemBean.userMobileDevice.GetType != 4) {
                            new CommonDialog2(getContext(), getResources().getString(
                                    R.string.has_ac_device_dlg_tip),
                                    getResources().getString(R.string.cancel),
                                    getResources().getString(R.string.ok), new CommonDialogListener() {

                                        @Override
                                        public void commit() {
                                            goIn();
                                        }

                                        @Override
                                        public void cancel() {
                                        }
                                    }).show();
                        } else {
                            goIn();
                        }
                        break;
                    }
                    Toaster.show(context.getResources().getString(R.string.operation_error));
                }

                break;
            case R.id.iv_yun_phone_rich_banner_screen_lock:
                // DebouncingUtils rejects a second tap on this view within 5000 ms, so the lock
                // request and its usage report go out at most once per 5 seconds.
                if (!DebouncingUtils.isValid(view, 5 * 1000)) {
                    return;
                }
                mPresenter.toScreenLock(mItemBean.userMobileDevice);
                try {
                    mPresenter.collectData("Phone_lock");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_yun_phone_rich_banner_list_item_child1_fix:
                // The restart request from the first error panel needs a device; ad beans ignore
                // it.
                if (mItemBean.userMobileDevice != null) {
                    mPresenter.toRestart(mItemBean.userMobileDevice);
                }
                break;
            case R.id.tv_yun_phone_rich_banner_list_item_child1_contact_service:
                mPresenter.toCustomService();
                break;
            case R.id.tv_yun_phone_rich_banner_list_item_child2_yes:
                break;
            case R.id.tv_yun_phone_rich_banner_list_item_child2_no:

                // Resetting errorStatus to 0 and rebinding makes the error switch in toBindData
                // show flError1 instead of flError2.
                if (mItemBean.userMobileDevice != null) {
                    mItemBean.userMobileDevice.errorStatus = 0;
                    toBindData(mItemBean);
                }
                break;
            case R.id.tv_yun_phone_rich_banner_list_item_vpn_reconnect:
                // isEnableFunc shows the operation_error toast and blocks the reconnect while a
                // job is running.
                if (isEnableFunc()) {
                    mPresenter.toReconnectVPN();
                }
                break;
        }
    }

    /**
     * Opens the device screen when the device's current resolution matches a config for its model.
     * MultiMode 0 matches Width and Height, MultiMode 2 also matches MultiMode, and MultiMode 1
     * opens directly. With no match, models for which isT30 is false open anyway, while the rest
     * get the resolution chooser. Other MultiMode values, and missing device info, do nothing.
     * Example: a 1080x1920 device in mode 0 opens when the list has a config with Width 1080 and
     * Height 1920.
     */
    private void goIn() {
        try {
            if (mItemBean.userMobileDevice != null) {
                if (mItemBean.userMobileDevice.MobileDeviceInfo != null) {
                    if (DeviceHelp.noJob(mItemBean.userMobileDevice.MobileDeviceInfo)) {
                        switch (mItemBean.userMobileDevice.MobileDeviceInfo.MultiMode) {
                            case 0: {
                                // A null or empty list skips the loop and falls through to the
                                // isT30 check below.
                                List<PhonereSolutionconfigs> resultmodels = PreManager.getInstance().getResolutionListModel(mItemBean.userMobileDevice.ModelID);
                                if (resultmodels != null && resultmodels.size() > 0) {
                                    for (PhonereSolutionconfigs phonereSolutionconfigs : resultmodels) {
                                        if (phonereSolutionconfigs.Height == mItemBean.userMobileDevice.MobileDeviceInfo.height
                                                && phonereSolutionconfigs.Width == mItemBean.userMobileDevice.MobileDeviceInfo.width) {
                                            YunPhoneInfoActivity.toActivity(context, mItemBean.userMobileDevice.MobileDeviceInfo,
                                                    mItemBean.userMobileDevice.DeviceOrderID, mItemBean.userMobileDevice);
                                            return;
                                        }
                                    }
                                }
                                // No matching config: the isT30 result decides between opening the
                                // device as it is and asking for a resolution first.
                                if (!isT30()) {
                                    YunPhoneInfoActivity.toActivity(context, mItemBean.userMobileDevice.MobileDeviceInfo,
                                            mItemBean.userMobileDevice.DeviceOrderID, mItemBean.userMobileDevice);
                                } else {
                                    showChooseDialog(resultmodels);
                                }
                                break;
                            }
                            case 1:
                                YunPhoneInfoActivity.toActivity(context, mItemBean.userMobileDevice.MobileDeviceInfo,
                                        mItemBean.userMobileDevice.DeviceOrderID, mItemBean.userMobileDevice);
                                break;
                            case 2: {
                                // Same search as mode 0, but the config's MultiMode must also
                                // equal the device's, which is 2 in this branch.
                                List<PhonereSolutionconfigs> resultmodels = PreManager.getInstance().getResolutionListModel(mItemBean.userMobileDevice.ModelID);
                                if (resultmodels != null && resultmodels.size() > 0) {
                                    for (PhonereSolutionconfigs phonereSolutionconfigs : resultmodels) {
                                        if (phonereSolutionconfigs.Height == mItemBean.userMobileDevice.MobileDeviceInfo.height
                                                && phonereSolutionconfigs.Width == mItemBean.userMobileDevice.MobileDeviceInfo.width
                                                && phonereSolutionconfigs.MultiMode == mItemBean.userMobileDevice.MobileDeviceInfo.MultiMode) {
                                            YunPhoneInfoActivity.toActivity(context, mItemBean.userMobileDevice.MobileDeviceInfo,
                                                    mItemBean.userMobileDevice.DeviceOrderID, mItemBean.userMobileDevice);
                                            return;
                                        }
                                    }
                                }
                                if (!isT30()) {
                                    YunPhoneInfoActivity.toActivity(context, mItemBean.userMobileDevice.MobileDeviceInfo,
                                            mItemBean.userMobileDevice.DeviceOrderID, mItemBean.userMobileDevice);
                                } else {
                                    showChooseDialog(resultmodels);
                                }
                                break;
                            }
                        }
                    } else {
                        // Reached when a job is running by the time goIn executes, for example
                        // after the confirmation dialog was left open.
                        Toaster.show(getResources().getString(R.string.phone_error_tip));
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while resolving or launching is only printed, so the click then has no
            // visible effect.
            e.printStackTrace();
        }
    }

    /***
     * 设备正在执行任务时提示并返回false
     * @return
     */
    private boolean isEnableFunc() {
        if (mItemBean.userMobileDevice != null) {
            if (mItemBean.userMobileDevice.MobileDeviceInfo != null) {
                if (!DeviceHelp.noJob(mItemBean.userMobileDevice.MobileDeviceInfo)) {
                    Toaster.show(getResources().getString(R.string.operation_error));
                    return false;
                }
            }
        }
        return true;
    }

    /***
     * 获取设备任务状态，无设备信息时返回-1
     * @return
     */
    private int getHealthState() {
        if (mItemBean.userMobileDevice != null) {
            if (mItemBean.userMobileDevice.MobileDeviceInfo != null) {
                return mItemBean.userMobileDevice.MobileDeviceInfo.JobState;
            }
        }
        return -1;
    }

    /**
     * False unless device info is present; otherwise PreManager decides from ModelID and
     * ModelName.
     */
    private boolean isT30() {
        if (mItemBean != null && mItemBean.userMobileDevice != null && mItemBean.userMobileDevice.MobileDeviceInfo != null) {
            return PreManager.getInstance().isT30(mItemBean.userMobileDevice.ModelID, mItemBean.userMobileDevice.ModelName);
        }
        return false;
    }

    @Override
    public void showChooseDialog(List<PhonereSolutionconfigs> list) {
        if (chooseResolutionDialog != null) {
            chooseResolutionDialog.dismiss();
            chooseResolutionDialog = null;
        }
        chooseResolutionDialog = new ChooseResolutionDialog(context, false, list, new ChooseResolutionDialogListener() {
            @Override
            public void toChangeResolution(PhonereSolutionconfigs phonereSolutionconfigs) {
                // A chosen resolution is forwarded to the presenter; the dialog itself closes
                // through onClickDismiss or toCloseDlg.
                mPresenter.toChangeResolution(phonereSolutionconfigs);
            }

            @Override
            public void onClickDismiss(boolean isSelect) {
                // Clears the field whether or not a resolution was selected, so the next
                // showChooseDialog starts fresh.
                if (chooseResolutionDialog != null) {
                    chooseResolutionDialog.dismiss();
                    chooseResolutionDialog = null;
                }
            }
        });
        chooseResolutionDialog.show();
    }

    @Override
    public void toBindData(TxAdDeviceBuildBean mItemBean) {
        // The presenter is created and subscribed on the first bind only; later binds reuse it and
        // do not subscribe again.
        if (mPresenter == null) {
            mPresenter = new TxRichBannerItemViewPresenter();
            mPresenter.setView(this);
            mPresenter.subscribe();
        }
        mPresenter.bindData(mItemBean);
        this.mItemBean = mItemBean;
        // The lock button and countdown are hidden on every bind so a previous bean's state does
        // not carry over; later steps or setRenewTime show them again.
        if (ivScreenLock != null) {
            ivScreenLock.setVisibility(View.GONE);
        }
        if (flRenewTime != null) {
            flRenewTime.setVisibility(View.GONE);
        }


        if (ivCover != null) {
            // Before the first device bind, the cover gets the trans_bg placeholder with 16dp
            // corners. After that, a non-blank cached screenshot for the DeviceOrderID is reloaded
            // with 4dp corners. Memory and disk caching are turned off so Glide reads the current
            // data instead of an earlier image.
            if (isFirst) {
                try {
                    if (!mPresenter.IsDesktopPreview()) {
                        Glide.with(getContext())
                                .load(R.drawable.trans_bg)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dip2px(getContext(), 16)))
                                .into(ivCover);
                    } else {
                        setDeskCover();
                    }
                } catch (Exception e) {
                    // Glide or lookup failures are printed and ignored, so the cover keeps its
                    // previous image.
                    e.printStackTrace();
                }
            } else {
                try {
                    if (!StringUtil.isBlank(ScreencapManager.getInstance().getImage(String.valueOf(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID)))) {
                        if (!mPresenter.IsDesktopPreview()) {
                            Glide.with(getContext())
                                    .load(ScreencapManager.getInstance().getImage(String.valueOf(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID)))
                                    .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dip2px(getContext(), 4)))
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(ivCover);
                        } else {
                            setDeskCover();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // A bean with a device builds the device card; a bean without one falls to the ad branch
        // at the end.
        UserMobileDevice userDevice = mItemBean.userMobileDevice;
        if (userDevice != null) {
            flNewUserEvent.setVisibility(GONE);
            // 1表示VPN切换中，即使未配置VPN也显示VPN栏
            int vpnStatus = 0;
            if (userDevice.MobileDeviceInfo != null) {
                MobileDevice mobileDevice = userDevice.MobileDeviceInfo;
                try {
                    // The first bind with device info clears isFirst and loads imageData, or the
                    // cached screenshot when imageData is null. Later binds load only a non-null
                    // imageData and otherwise keep the current cover.
                    if (isFirst) {
                        isFirst = false;
                        try {
                            if (!mPresenter.IsDesktopPreview()) {
                                Glide.with(getContext())
                                        .load(mobileDevice.imageData == null ? ScreencapManager.getInstance().getImage(String.valueOf(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID)) : mobileDevice.imageData)
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dip2px(getContext(), 16)))
                                        .into(ivCover);
                            } else {
                                setDeskCover();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            if (!mPresenter.IsDesktopPreview()) {
                                if (mobileDevice.imageData != null) {
                                    Glide.with(getContext())
                                            .load(mobileDevice.imageData)
                                            .skipMemoryCache(true)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dip2px(getContext(), 16)))
                                            .into(ivCover);
                                }
                            } else {
                                setDeskCover();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // JobState picks the dot drawable and the loading text. 0 uses bg_s_1bff12_c2_5.
                // The listed busy states use bg_s_9aa4b1_c11 plus a text. 21 and 22 start the
                // presenter's VPN loading and leave the dot as it was. Any other value uses
                // bg_s_ff0000_c11.
                switch (mobileDevice.JobState) {
                    case 0: {
                        viewHealthState.setBackgroundResource(R.drawable.bg_s_1bff12_c2_5);
                        break;
                    }
                    case 27: {
                        // The vpn_setting text is the default; a non-blank Mark from ExtendJson
                        // parsed as DeviceExtendJson replaces it. A blank ExtendJson or a null
                        // parse keeps the default.
                        tvTKLoading.setText(getContext().getResources().getString(R.string.vpn_setting));
                        if (!StringUtil.isBlank(mItemBean.userMobileDevice.MobileDeviceInfo.ExtendJson)) {
                            DeviceExtendJson deviceExtendJson = JsonUtil.parsData(mItemBean.userMobileDevice.MobileDeviceInfo.ExtendJson, DeviceExtendJson.class);
                            if (deviceExtendJson != null && !StringUtil.isBlank(deviceExtendJson.Mark)) {
                                tvTKLoading.setText(deviceExtendJson.Mark);
                            }
                        }
                        viewHealthState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                        break;
                    }
                    case 2: {
                        viewHealthState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                        break;
                    }
                    case 3:
                    case 16: {
                        tvLoading.setText(getContext().getResources().getString(R.string.device_restart_loading_text));
                        viewHealthState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                        break;
                    }
                    case 18:
                    case 14:
                    case 12:
                    case 10: {
                        tvLoading.setText(getContext().getResources().getString(R.string.info_coyping_tip));
                        viewHealthState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                        break;
                    }
                    case 17:
                    case 9:
                    case 6: {
                        tvLoading.setText(getContext().getResources().getString(R.string.device_reset_loading_text));
                        viewHealthState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                        break;
                    }
                    case 19:
                    case 15:
                    case 13:
                    case 11: {
                        tvLoading.setText(getContext().getResources().getString(R.string.info_restoring_tip));
                        viewHealthState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                        break;
                    }
                    case 21:{
                        mPresenter.startLoadingVpn();
                        break;
                    }
                    case 22:{
                        mPresenter.startLoadingVpn();
                        // Marks a VPN switch in progress so the bar below is shown even with no
                        // VPN config.
                        vpnStatus = 1;
                        break;
                    }
                    case 8: {
                        tvLoading.setText(getContext().getResources().getString(R.string.device_restart_loading_text));
                        viewHealthState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                        break;
                    }

                    default:
                        viewHealthState.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                        break;
                }
                // The lock button shows only for ModelID 3 or 9 while DeviceHelp.noJob reports no
                // running job.
                if ((userDevice.ModelID == 3 || userDevice.ModelID == 9)
                        && DeviceHelp.noJob(userDevice.MobileDeviceInfo)) {
                    ivScreenLock.setVisibility(VISIBLE);
                }
                tvMobileName.setText(!StringUtil.isBlank(mobileDevice.MobileName) ? mobileDevice.MobileName : "");
                // PreManager picks the VIP icon from the device's ModelID.
                PreManager.getInstance().toSetVipIcon(getContext(),tvTVip, mItemBean.userMobileDevice.ModelID);
                // ExpireTime is in seconds. Below 86400 s the text shows hours and minutes, from
                // ExpireTime times 1000 ms formatted with the HH and mm patterns, in #ff2d02.
                if (mItemBean.userMobileDevice.ExpireTime < 86400L) {
                    tvExpireTime.setText(getContext().getResources().getString(R.string.about_expire)
                            + DateUtil.getStringDateExTime(mItemBean.userMobileDevice.ExpireTime * 1000, new SimpleDateFormat("HH"))
                            + getContext().getResources().getString(R.string.hour_)
                            + DateUtil.getStringDateExTime(mItemBean.userMobileDevice.ExpireTime * 1000, new SimpleDateFormat("mm"))
                            + getContext().getResources().getString(R.string.min_));
                    tvExpireTime.setTextColor(Color.parseColor("#ff2d02"));
                } else {
                    // Whole days come from ExpireTime / 86400, and the hour text comes from the
                    // remainder. Example: 200000 s gives day 2 and a remainder of 27200 s, passed
                    // as 27,200,000 ms. Exactly 86400 s gives day 1 and zero hours.
                    long day = 0;
                    if (mItemBean.userMobileDevice.ExpireTime >= 86400L) {
                        day = mItemBean.userMobileDevice.ExpireTime / 86400L;
                    }
                    if (day > 0) {
                        tvExpireTime.setText(getContext().getResources().getString(R.string.remaining)
                                + day
                                + getContext().getResources().getString(R.string.day_)
                                + DateUtil.getStringDateExTime(mItemBean.userMobileDevice.ExpireTime * 1000 - (day * 86400L * 1000), new SimpleDateFormat("HH"))
                                + getContext().getResources().getString(R.string.hour_));
                    } else {
                        tvExpireTime.setText(getContext().getResources().getString(R.string.remaining)
                                + DateUtil.getStringDateExTime(mItemBean.userMobileDevice.ExpireTime * 1000, new SimpleDateFormat("HH"))
                                + getContext().getResources().getString(R.string.hour_));
                    }
                    // Below 259200 s (three days) the text uses #ff2d02, as under one day;
                    // otherwise white. Example: 200000 s shows day 2 and is coloured #ff2d02.
                    if (mItemBean.userMobileDevice.ExpireTime < 259200L) {
                        tvExpireTime.setTextColor(Color.parseColor("#ff2d02"));
                    } else {
                        tvExpireTime.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
            }
            // An isAdd card shows only the add placeholder, hiding the cover, top bar, overlays
            // and both authorization labels.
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
                flAdd.setVisibility(GONE);
                ivCover.setVisibility(VISIBLE);
                flTop.setVisibility(VISIBLE);
                flError.setVisibility(GONE);
                tvAuthorization.setVisibility(mItemBean.userMobileDevice.GetType == 4 ? VISIBLE : GONE);
                tvMimeAuthorization.setVisibility(mItemBean.userMobileDevice.IsAuthoriza && mItemBean.userMobileDevice.GetType != 4 ? VISIBLE : GONE);
                // isOpenFunction picks the close icon; otherwise the more-functions icon shows.
                if (mItemBean.userMobileDevice.isOpenFunction) {
                    ivMoreIcon.setImageResource(R.drawable.icon_yun_phone_item_function_close);
                } else {
                    ivMoreIcon.setImageResource(R.drawable.icon_yun_phone_item_more_function);
                }
                if (mItemBean.userMobileDevice.MobileDeviceInfo != null) {
                    // Picks the overlay. The listed busy states show flLoading, and 27 swaps it
                    // for flTKLoading. Other states show the error overlay when HealthState is 5
                    // or JobState is -1, and otherwise hide all overlays. JobState 2, 21 and 22
                    // take the default path.
                    switch (mItemBean.userMobileDevice.MobileDeviceInfo.JobState) {
                        case 27:
                        case 3:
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
                        case 6:
                        case 8: {
                            flLoading.setVisibility(VISIBLE);
                            flTKLoading.setVisibility(GONE);
                            flError.setVisibility(GONE);
                            if (mItemBean.userMobileDevice.MobileDeviceInfo.JobState == 27) {
                                flTKLoading.setVisibility(VISIBLE);
                                flLoading.setVisibility(GONE);
                            }
                            break;
                        }
                        default: {
                            if (mItemBean.userMobileDevice.MobileDeviceInfo.HealthState == 5 || mItemBean.userMobileDevice.MobileDeviceInfo.JobState == -1) {
                                flLoading.setVisibility(GONE);
                                flTKLoading.setVisibility(GONE);
                                flError.setVisibility(VISIBLE);
                                flError1.setVisibility(GONE);
                                flError2.setVisibility(GONE);
                                // errorStatus 0 shows flError1 and 1 shows flError2; any other
                                // value leaves both hidden inside a visible flError.
                                switch (mItemBean.userMobileDevice.errorStatus) {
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
            }
            // When feature code 1007 is off in PreManager, the VPN bar is hidden and the bind ends
            // here.
            if (!PreManager.getInstance().openCode(1007)) {
                layoutVPN.setVisibility(View.GONE);
                return;
            }
            // The bar is hidden only when UserVpnConfigID is 0 and vpnStatus is 0. With JobState
            // 22 it shows even without a config, with an empty name if none is set.
            if (mItemBean.userMobileDevice.UserVpnConfigID == 0 && vpnStatus == 0) {
                layoutVPN.setVisibility(View.GONE);
            } else {
                layoutVPN.setVisibility(View.VISIBLE);
                tvVPNName.setText(!StringUtil.isBlank(mItemBean.userMobileDevice.UserVpnConfigName) ? mItemBean.userMobileDevice.UserVpnConfigName : "");
            }
        } else {
            // When there is no adInfo either, this branch changes nothing, and the views keep what
            // the previous bind set.
            AdInfo adInfo = mItemBean.adInfo;
            if (adInfo != null) {
                flNewUserEvent.setVisibility(VISIBLE);
                // AdLocation 4 loads BigAdUrl into ivTip4 and AdLocation 14 into ivTip5, each
                // hiding the other, with 16dp corners and no crop. Other locations show the
                // container with neither image changed.
                if (adInfo.AdLocation == 4) {
                    ivTip4.setVisibility(VISIBLE);
                    try {
                        Glide.with(getContext()).load(adInfo.BigAdUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                                .transform(new RoundedCorners(ScreenUtil.dip2px(getContext(), 16)))
                                .into(ivTip4);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ivTip5.setVisibility(GONE);
                }
                if (adInfo.AdLocation == 14) {
                    ivTip4.setVisibility(GONE);
                    ivTip5.setVisibility(VISIBLE);
                    try {
                        Glide.with(getContext()).load(adInfo.BigAdUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                                .transform(new RoundedCorners(ScreenUtil.dip2px(getContext(), 16)))
                                .into(ivTip5);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                flAdd.setVisibility(GONE);
                ivCover.setVisibility(GONE);
                flTop.setVisibility(GONE);
                flLoading.setVisibility(GONE);
                flTKLoading.setVisibility(GONE);
                flError.setVisibility(GONE);
                tvAuthorization.setVisibility(GONE);
                tvMimeAuthorization.setVisibility(GONE);
                // The click handler is reset on each ad bind with the same logic as onClick. It
                // reads the mItemBean field when clicked, so it acts on the latest bound bean.
                flNewUserEvent.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mItemBean.adInfo.AdLocation == 4) {
                            if (mItemBean.adInfo.JumpType == 3) {
                                mPresenter.toGetNewUserEvent(mItemBean.adInfo);
                            }
                        }
                        if (mItemBean.adInfo.AdLocation == 14) {
                            mPresenter.toRenew();
                        }
                    }
                });
            }
        }
    }

    private void setDeskCover() {

    }

    /**
     * Presenter callback that reruns goIn with all of its job-state and resolution checks against
     * the current bean.
     */
    @Override
    public void goInSetScreenPwd() {
        goIn();
    }

    @Override
    public void showToast(String message) {
        Toaster.show(message);
    }

    /**
     * Uses the constructor context for the shared loading dialog; dismissWait closes it through
     * the same manager.
     */
    @Override
    public void showWait() {
        LoadingDialogManager.getInstance().showLoading(context);
    }

    @Override
    public void dismissWait() {
        LoadingDialogManager.getInstance().dismissLoading();
    }

    @Override
    public void setRenewTime(long surplusTime, boolean ContinuedRenewal) {
        if (ContinuedRenewal) {
            if (tvRenewTime != null) {
                tvRenewTime.setText(BaseApplication.context().getString(R.string.renewal_offer));
            }
            return;
        }
        if (surplusTime > 0 && surplusTime < 259200L) {
            long hour = surplusTime / (60 * 60);
            // Minutes and seconds come from what is left after whole hours. Example: 3725 s gives
            // hour 1, min (3725 - 3600) / 60 = 2, sec 5, shown as 01:02:05.
            long min = (surplusTime - hour * 3600) / 60;
            long sec = surplusTime - hour * 3600 - min * 60;
            if (flRenewTime != null) {
                flRenewTime.setVisibility(View.VISIBLE);
            }
            if (tvRenewTime != null) {
                tvRenewTime.setText(
                        BaseApplication.context().getString(R.string.renewal_offer_limit)
                                + "\n"
                                + ((hour >= 10) ? "" : "0")
                                + hour
                                + ":"
                                + ((min >= 10) ? "" : "0")
                                + min
                                + ":"
                                + ((sec >= 10) ? "" : "0")
                                + sec);
            }
        } else {
            if (flRenewTime != null) {
                flRenewTime.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void toBuyWeb(String url) {
        if (StringUtil.isBlank(url)) {
            return;
        }
        WebViewActivity.toActivity(getContext(), url);
    }

    @Override
    public void toCustomService(String qqUrl) {
        if (StringUtil.isBlank(qqUrl)) {
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(qqUrl));
            context.startActivity(intent);
        } catch (Exception e) {
            Toaster.show("链接异常");
            e.printStackTrace();
        }
    }

    @Override
    public void showCover(String imgPath) {
        if (mPresenter != null && !mPresenter.IsDesktopPreview()) {
            if (getContext() != null && ivCover != null) {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() != null) {
                            try {
                                if (!StringUtil.isBlank(ScreencapManager.getInstance().getImage(String.valueOf(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID)))) {
                                    Glide.with(getContext())
                                            .load(ScreencapManager.getInstance().getImage(String.valueOf(mItemBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID)))
                                            .skipMemoryCache(true)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dip2px(getContext(), 16)))
                                            .into(ivCover);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        } else {
            setDeskCover();
        }
    }

    @Override
    public void showCover(byte[] screenBitmap) {
        if (mPresenter != null && !mPresenter.IsDesktopPreview()) {
            if (getContext() != null && ivCover != null) {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() != null) {
                            if (ivCover != null) {
                                try {
                                    Glide.with(getContext())
                                            .load(screenBitmap)
                                            .skipMemoryCache(true)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dip2px(getContext(), 16)))
                                            .into(ivCover);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
            }
        } else {
            setDeskCover();
        }

    }

    @Override
    public void showGetNewEventDlg() {
        new YunPhoneGetSuccessDialog(context).show();
    }

    @Override
    public void toCloseDlg() {
        if (chooseResolutionDialog != null) {
            chooseResolutionDialog.dismiss();
            chooseResolutionDialog = null;
        }
    }

    @Override
    public void showVPNState(int state) {
        if(mItemBean==null){
            return;
        }
        if(mItemBean.userMobileDevice==null){
            return;
        }
        MLog.d("rich id:"+mItemBean.userMobileDevice.DeviceOrderID+"  showVPNState state:"+state
                +" getHealthState:"+getHealthState());
        post(()->{
            if (state != -1) {
                switch (state) {
                    case 0: {
                        viewVPNState.setVisibility(View.VISIBLE);
                        tvVPNName.setVisibility(View.VISIBLE);
                        viewVPNLoading.setVisibility(View.GONE);
                        viewVPNLoading.clearAnimation();
                        viewVPNState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                        tvVPNReconnect.setVisibility(View.VISIBLE);
                        tvVPNName.setText(!StringUtil.isBlank(mItemBean.userMobileDevice.UserVpnConfigName) ? mItemBean.userMobileDevice.UserVpnConfigName : "");
                        break;
                    }
                    case 1: {
                        viewVPNState.setVisibility(View.VISIBLE);
                        tvVPNName.setVisibility(View.VISIBLE);
                        viewVPNLoading.setVisibility(View.GONE);
                        viewVPNLoading.clearAnimation();
                        viewVPNState.setBackgroundResource(R.drawable.bg_s_1bff12_c2_5);
                        tvVPNReconnect.setVisibility(View.GONE);
                        tvVPNName.setText(!StringUtil.isBlank(mItemBean.userMobileDevice.UserVpnConfigName) ? mItemBean.userMobileDevice.UserVpnConfigName : "");
                        break;
                    }
                    case 2: {
                        layoutVPN.setVisibility(View.VISIBLE);
                        tvVPNName.setVisibility(View.VISIBLE);
                        viewVPNState.setVisibility(View.GONE);
                        tvVPNReconnect.setVisibility(View.GONE);
                        viewVPNLoading.setVisibility(View.VISIBLE);
                        // The rotation starts only if no animation is attached, so repeated state
                        // 2 calls do not restart it; states 0 and 1 clear it.
                        if (viewVPNLoading.getAnimation() == null) {
                            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.circle_rotate_vpn);
                            viewVPNLoading.startAnimation(animation);
                        }
                        // While switching, JobState 21 shows vpn_starting and 22 shows vpn_close;
                        // any other state shows the config name, or empty text when it is blank.
                        if (getHealthState() == 21) {
                            tvVPNName.setText(R.string.vpn_starting);
                        } else if (getHealthState() == 22) {
                            tvVPNName.setText(R.string.vpn_close);
                        } else {
                            tvVPNName.setText(!StringUtil.isBlank(mItemBean.userMobileDevice.UserVpnConfigName) ? mItemBean.userMobileDevice.UserVpnConfigName : "");
                        }
                        break;
                    }
                }
            } else {
                layoutVPN.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void toVPNSet(UserMobileDevice device) {
        VPNSetListActivity.toActivity(context, device,mPresenter.isVpnConnect());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (chooseResolutionDialog != null) {
            chooseResolutionDialog.dismiss();
            chooseResolutionDialog = null;
        }
    }

    @Override
    public TxRichBannerItemViewContract.View getMvpView() {
        return this;
    }

    @Override
    public TxRichBannerItemViewContract.Presenter getPresenter() {
        return new TxRichBannerItemViewPresenter();
    }
}

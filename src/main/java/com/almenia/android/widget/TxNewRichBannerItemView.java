/*
 * Shows one banner page for a user's remote device, a placeholder slot or an ad, and turns taps on
 * it into device entry, dialogs and navigation. toBindData stores the item and calls
 * toRefreshSelfData. That method creates and subscribes the presenter when it is missing, hands it
 * the item, and then sets which cover, panels, top view and ad tips are visible. Clicks and the
 * cover's touch listener either call the presenter or go through goInClick, whose checks end in
 * goIn. goIn opens the device screen or asks for a resolution first. The presenter calls back
 * through the contract methods below to show dialogs, open activities and update VPN and ping
 * state.
 */
package com.almenia.android.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.DebouncingUtils;
import com.bumptech.glide.Glide;
import com.evtedex.commcon.local.LocalManager;
import com.evtedex.rtcagent.bean.PingInfo;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.lib.base.mvp.page.BaseMVPView;
import com.lib.base.widget.dialog.LoadingDialogManager;
import com.lib.base.widget.rclayout.RCRelativeLayout;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.evvario.policy.ContractInfoActivity;
import com.almenia.ad.AdManager;
import com.almenia.android.LocalApplication;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.model.BaseContranst;
import com.almenia.android.ui.function.ai.AiActivity;
import com.almenia.android.ui.function.clone.ClonePhoneActivity;
import com.almenia.android.ui.function.common.CommonDialog;
import com.almenia.android.ui.function.common.CommonDialog2;
import com.almenia.android.ui.function.common.CommonDialogCommitListener;
import com.almenia.android.ui.function.common.CommonDialogListener;
import com.almenia.android.ui.function.customerservice.TodayUtil;
import com.almenia.android.ui.function.login.LoginActivity;
import com.almenia.android.ui.function.mime.MsgActivity;
import com.almenia.android.ui.function.mime.SecurityManagementActivity;
import com.almenia.android.ui.function.privacy.PrivacySetActivity;
import com.almenia.android.ui.function.quickdownload.QuickInstallActivity;
import com.almenia.android.ui.function.search.AppToolActivity;
import com.almenia.android.ui.function.toolsbox.MsgSynSetActivity;
import com.almenia.android.ui.function.toolsbox.batch.MsgSynAppActivity;
import com.almenia.android.ui.function.yunphone.AntiFraudDialog;
import com.almenia.android.ui.function.yunphone.BindPhoneActivity;
import com.almenia.android.ui.function.yunphone.ChangeDeviceDialog;
import com.almenia.android.ui.function.yunphone.ChooseResolutionDialog;
import com.almenia.android.ui.function.yunphone.DefaultTwoSystemActivity;
import com.almenia.android.ui.function.yunphone.MainTopView;
import com.almenia.android.ui.function.yunphone.YunPhoneFullScreenDialog;
import com.almenia.android.ui.function.yunphone.YunPhoneFullScreenDialogListener;
import com.almenia.android.ui.function.yunphone.YunPhoneGetSuccessDialog;
import com.almenia.android.ui.function.yunphone.YunPhoneInfoActivity;
import com.almenia.android.ui.function.yunphone.batch.changesystem.BatchSystemActivity;
import com.almenia.android.ui.function.yunphone.batch.root.BatchRootActivity;
import com.almenia.android.ui.function.yunphone.inf.AntiFraudDialogListener;
import com.almenia.android.ui.function.yunphone.inf.ChooseResolutionDialogListener;
import com.almenia.android.ui.function.yunphone.inf.TwoSystemChangeConfirmDlgListener;
import com.almenia.android.ui.function.yunphone.inf.TwoSystemNoticeDlgListener;
import com.almenia.android.ui.function.yunphone.inf.TwoSystemSelectDlgListener;
import com.almenia.android.ui.function.yunphone.switchenv.SwitchEnvironmentDialog;
import com.almenia.android.ui.function.yunphone.sys.TwoSystemChangeConfirmDlg;
import com.almenia.android.ui.function.yunphone.sys.TwoSystemNoticeDlg;
import com.almenia.android.ui.function.yunphone.sys.TwoSystemSelectDlg;
import com.almenia.android.ui.function.yunphone.txbanner.BannerItemView;
import com.almenia.android.ui.function.yunphone.uploadfile.UpLoadFileDialog;
import com.almenia.android.ui.function.yunphone.vpnset.VPNSetListActivity;
import com.almenia.android.ui.gui.SplashActivity;
import com.almenia.android.ui.main.Ad16Dialog;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.buildbean.MainFunctionBean;
import com.almenia.data.bean.buildbean.TxAdDeviceBuildBean;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;
import com.almenia.data.bean.resp.IntroIconInfo;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;
import com.almenia.data.bean.resp.QuickToolsBean;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.DeviceHelp;
import com.almenia.data.model.UserManager;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

import com.lib.base.stack.ActivityStack;
import com.example.guaguayunsdk.ui.home.GgYunHomeActivity;
import com.evvario.permission.PermissionCallback;
import com.evvario.permission.PermissionRequester2;
import com.evtedex.utils.StringUtil;

/**
 * 云手机首页Banner的Item
 */
public class TxNewRichBannerItemView extends BaseMVPView<TxNewRichBannerItemViewContract.Presenter, TxNewRichBannerItemViewContract.View>
        implements BannerItemView, View.OnClickListener, TxNewRichBannerItemViewContract.View {
    /**
     * Cover of the device. The touch listener in initListener uses it both to switch the SVGA
     * overlay and to detect a tap that enters the device. setDefaultBg and setDeskCover set its
     * picture on each refresh.
     */
    public ImageView ivCover;
    public TextView tvLoading;
    public FrameLayout flLoading;
    public ImageView ivTip5;
    public ImageView ivTip4;
    public TextView tvError2Yes;
    public TextView tvError2No;
    /**
     * flError1 and flError2 are alternative error panels. When HealthState is 5, toRefreshSelfData
     * shows one of them according to userMobileDevice.errorStatus. tvError2No sets errorStatus
     * back to 0 and refreshes, which switches the view to flError1.
     */
    public FrameLayout flError2;
    public FrameLayout flError1;
    public TextView flError1ContactService;
    public TextView flError1Fix;
    public FrameLayout flError;
    public FrameLayout flAdd;
    /**
     * Shown only for ad items. initListener routes its clicks to onClick, but each ad bind in
     * toRefreshSelfData replaces that listener with one bound to the item being shown.
     */
    public FrameLayout flNewUserEvent;
    private FrameLayout flNoAction;
    private MyAdBanner banner;
    private MainTopView topView;
    /**
     * The item currently shown: a real device, a placeholder (userMobileDevice.isAdd) or an ad
     * (adInfo). toBindData and toRefreshSelfData both assign it, and most handlers read it. It
     * stays null until the first bind, so onAttachedToWindow can refresh with null.
     */
    private TxAdDeviceBuildBean mItemBean;
    private TextView tvNotic;
    public RCRelativeLayout rcAdd;
    private FrameLayout flSearch; //搜索
    private FrameLayout flFunction; //功能
    private RCRelativeLayout rcBanner; //广告条

    private ImageView ivShotScreen;
    private ImageView ivDeviceInfo;
    private ImageView ivZhiwen;

    private boolean isFirst = true;

    private TextView tvDeviceInfoTip;

    /**
     * Replaced by a new parser on every press of the cover in setSvga, so it only holds the parser
     * from the latest press.
     */
    private SVGAParser svgaParser;

    private FrameLayout flSvga;
    /**
     * At most one change-device dialog is held. toChangeDevice dismisses the previous dialog
     * before it creates the next.
     */
    private ChangeDeviceDialog changeDeviceDialog;

    /**
     * The constructor context is cast to LifecycleOwner in initView, to Activity in setTopPing and
     * the settings-intent callbacks, and to FragmentActivity in showFileDialog. Those paths
     * therefore need an activity context that is also a FragmentActivity, or they throw
     * ClassCastException.
     */
    private final Context context;

    public TxNewRichBannerItemView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Returns a fresh presenter on each call. toRefreshSelfData also builds one directly, sets
     * this view on it and subscribes it when mPresenter is still null, so a refresh before the
     * base class has set a presenter still works.
     */
    @Override
    public TxNewRichBannerItemViewContract.Presenter getPresenter() {
        return new TxNewRichBannerItemViewPresenter();
    }

    public TxNewRichBannerItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TxNewRichBannerItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Gives -1 when the item has no device or no device info, and otherwise the HealthState.
     * showVPNState compares the result with 21 and 22, so -1 falls through to the configured VPN
     * name. It reads mItemBean without a null check, so callers must have bound an item first.
     */
    private int getHealthState() {
        int healthState = -1;
        UserMobileDevice userMobileDevice1 = mItemBean.userMobileDevice;
        if (userMobileDevice1 != null) {
            MobileDevice mobileDevice = userMobileDevice1.MobileDeviceInfo;
            if (mobileDevice != null) {
                healthState = mobileDevice.HealthState;
            }
        }
        return healthState;
    }


    /**
     * Final step of entering a device. Only HealthState 1 can open the device screen. The listed
     * error states show phone_error_tip, and any other state does nothing. Inside state 1,
     * MultiMode 0 and 2 check the model's resolution configs before entering, MultiMode 1 enters
     * at once, and other MultiMode values do nothing. Any exception is printed and swallowed, so a
     * failure here leaves the user on this page.
     */
    private void goIn() {
        try {
            UserMobileDevice userMobileDevice = mItemBean.userMobileDevice;
            if (userMobileDevice != null && userMobileDevice != null) {
                MobileDevice mobileDevice = userMobileDevice.MobileDeviceInfo;
                if (mobileDevice != null) {
                    switch (mobileDevice.HealthState) {
                        case 1:
                            switch (mobileDevice.MultiMode) {
                                case 0:
                                    //查询所有的分辨率列表 如果有匹配上的分辨率 直接进去
                                    List<PhonereSolutionconfigs> resolutionListModel = PreManager.getInstance()
                                            .getResolutionListModel(userMobileDevice.ModelID);
                                    // Worked case: a device at 720x1280 whose model list holds
                                    // {720,1280} enters at once. If the list holds only
                                    // {1080,1920}, a T30 model gets the resolution dialog and any
                                    // other model enters anyway. A null or empty list skips the
                                    // loop and reaches the same T30 decision.
                                    if (resolutionListModel != null && !resolutionListModel.isEmpty()) {
                                        for (PhonereSolutionconfigs model : resolutionListModel) {
                                            if (model.Height == userMobileDevice.MobileDeviceInfo.height
                                                    && model.Width == userMobileDevice.MobileDeviceInfo.width) {//匹配上
                                                MobileDevice mobileDeviceInfo = userMobileDevice.MobileDeviceInfo;
                                                YunPhoneInfoActivity.toActivity(context, mobileDeviceInfo, userMobileDevice.DeviceOrderID, userMobileDevice);
                                                return;
                                            }
                                        }
                                    }
                                    //否则判断是否T30 T30就选择分辨率 否则默认进去
                                    if (!isT30()) {
                                        YunPhoneInfoActivity.toActivity(context, userMobileDevice.MobileDeviceInfo, userMobileDevice.DeviceOrderID, userMobileDevice);
                                        return;
                                    }
                                    // Reached only for a T30 model with no matching config. The
                                    // list is passed on as fetched, so it can be null or empty
                                    // here.
                                    showChooseDialog(resolutionListModel);
                                    break;
                                // MultiMode 1 enters without checking any resolution config.
                                case 1:
                                    MobileDevice mobileDeviceInfo = userMobileDevice.MobileDeviceInfo;
                                    YunPhoneInfoActivity.toActivity(context, mobileDeviceInfo, userMobileDevice.DeviceOrderID, userMobileDevice);
                                    break;
                                // Stricter than case 0: width, height and MultiMode must all
                                // match. A config of the same size with MultiMode 0 therefore does
                                // not count as a match for a device in MultiMode 2.
                                case 2:
                                    //分辨率及横竖屏都匹配上 直接进去
                                    List<PhonereSolutionconfigs> resolutionListModel3 = PreManager.getInstance()
                                            .getResolutionListModel(userMobileDevice.ModelID);
                                    if (resolutionListModel3 != null && !resolutionListModel3.isEmpty()) {
                                        for (PhonereSolutionconfigs model : resolutionListModel3) {
                                            if (model.Height == userMobileDevice.MobileDeviceInfo.height
                                                    && model.Width == userMobileDevice.MobileDeviceInfo.width
                                                    && model.MultiMode == userMobileDevice.MobileDeviceInfo.MultiMode) {//匹配上
                                                MobileDevice mobileDeviceInfo2 = userMobileDevice.MobileDeviceInfo;
                                                YunPhoneInfoActivity.toActivity(context, mobileDeviceInfo2, userMobileDevice.DeviceOrderID, userMobileDevice);
                                                return;
                                            }
                                        }
                                    }
                                    if (!isT30()) {
                                        YunPhoneInfoActivity.toActivity(context, userMobileDevice.MobileDeviceInfo, userMobileDevice.DeviceOrderID, userMobileDevice);
                                        return;
                                    }
                                    //展示分辨率选择
                                    showChooseDialog(resolutionListModel3);
                                    break;
                            }
                            break;
                        // These HealthState codes show only the error toast. Codes not listed
                        // here, and not 1, leave the tap without any feedback.
                        case 0:
                        case 2:
                        case 4:
                        case 5:
                        case 7:
                        case 21:
                        case 22:
                            Toaster.show(getResources().getString(R.string.phone_error_tip));
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * On API 30 and above, the answer comes from a runtime check of QUERY_ALL_PACKAGES against the
     * application context. Below API 30 it always reports true.
     */
    private boolean isAppListPermissionGranted() {
        LocalApplication mAppContext = LocalApplication.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return ContextCompat.checkSelfPermission(mAppContext, Manifest.permission.QUERY_ALL_PACKAGES)
                    == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    /**
     * 是否启用该功能
     *
     * @return
     */
    private boolean isEnableFunc() {
        // Blocks an action and shows operation_error only when device info exists and HealthState
        // is not 1. A missing device or missing device info counts as enabled, so the caller's
        // action still runs for placeholders.
        UserMobileDevice userMobileDevice1 = mItemBean.userMobileDevice;
        if (userMobileDevice1 != null) {
            MobileDevice mobileDevice = userMobileDevice1.MobileDeviceInfo;
            if (mobileDevice != null) {
                if (mobileDevice.HealthState != 1) {
                    Toaster.show(getResources().getString(R.string.operation_error));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * False when there is no item, no device or no device info. Otherwise PreManager decides from
     * the ModelID and ModelName. Device info must be present even though it is not passed on.
     */
    private boolean isT30() {
        if (mItemBean != null) {
            UserMobileDevice userMobileDevice = mItemBean.userMobileDevice;
            if (userMobileDevice != null && userMobileDevice.MobileDeviceInfo != null) {
                return PreManager.getInstance().isT30(userMobileDevice.ModelID, userMobileDevice.ModelName);
            }
        }
        return false;
    }


    /**
     * modelId 0 always gives the bundled default cover. For a nonzero id, the back-icon lookup
     * reads mItemBean's ModelID rather than the argument, so mItemBean must already hold the item
     * being shown (toRefreshSelfData assigns it first). A blank URL gives the default cover, and
     * any other URL is loaded through Glide. An exception, such as a null device in mItemBean,
     * leaves the current picture unchanged.
     */
    private void setDefaultBg(long modelId) {
        if (ivCover != null) {
            if (modelId == 0) {
                ivCover.setImageResource(R.drawable.icon_default_t);
            } else {
                try {
                    String modelIDBackIcon = PreManager.getInstance().getModelIDBackIcon(mItemBean.userMobileDevice.ModelID);
                    if (StringUtil.isBlank(modelIDBackIcon)) {
                        ivCover.setImageResource(R.drawable.icon_default_t);
                    } else {
                        setDeskCover();
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Looks the back-icon URL up again and loads it into ivCover with Glide, tied to this view's
     * context. Load failures are reported by Glide, and only exceptions thrown while building the
     * request land in the catch.
     */
    private void setDeskCover() {
        try {
            String modelIDBackIcon = PreManager.getInstance().getModelIDBackIcon(mItemBean.userMobileDevice.ModelID);
            Glide.with(getContext()).load(modelIDBackIcon).into(ivCover);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置功能图标
     *
     * @param bean toolType     1-​上传文件
     *             2-​模拟环境
     *             3-​重置手机
     *             4-​安装测试
     *             5-​锁屏密码
     *             6-​消息同步
     *             7-​换机
     *             8-​系统切换
     */
    private void setFunctionView(QuickToolsBean bean, ImageView view) {

        // Maps QuickToolsBean.ToolType to an icon. Types with no case (12, or any value above 15)
        // leave whatever image the view already had, which after a rebind can be an earlier tool's
        // icon. Type 8 is the only case that also changes visibility.
        switch (bean.ToolType) {
            case 1:
                view.setImageResource(R.drawable.bg_function_file_upload);
                break;
            case 2:
                view.setImageResource(R.drawable.bg_function_model);
                break;
            case 3:
                view.setImageResource(R.drawable.bg_function_refresh);
                break;
            case 4:
                view.setImageResource(R.drawable.bg_function_install_test);
                break;
            case 5:
                view.setImageResource(R.drawable.bg_function_lock_screen);
                break;
            case 6:
                view.setImageResource(R.drawable.bg_function_msg_syn);
                break;
            case 7:
                view.setImageResource(R.drawable.bg_function_change_devices);
                break;
            case 8:
                // Type 8 starts hidden and becomes visible only when an in-use system image
                // exists, or through the placeholder or ad fallback below.
                view.setVisibility(GONE);
                if (mItemBean != null && mItemBean.userMobileDevice != null && mItemBean.userMobileDevice.DeviceSystemInfo != null
                        && !Util.isCollectionEmpty(mItemBean.userMobileDevice.DeviceSystemInfo.DeviceSystemImageList)) {
                    for (DeviceSystemImageListBean deviceSystemImageListBean : mItemBean.userMobileDevice.DeviceSystemInfo.DeviceSystemImageList) {
                        // The first image with IsUseImage set decides the icon, and the loop stops
                        // there. For example, ImageSeries 10 shows bg_two_system10. ImageSeries 11
                        // makes the view visible but leaves its old image, because no branch
                        // matches.
                        if (deviceSystemImageListBean.IsUseImage)//使用中的
                        {
                            view.setVisibility(VISIBLE);
                            MLog.d("设置当前系统图标", "1");
                            if (deviceSystemImageListBean.ImageSeries == 7L) {
                                view.setImageResource(R.drawable.bg_two_system7);
                            } else if (deviceSystemImageListBean.ImageSeries == 10) {
                                view.setImageResource(R.drawable.bg_two_system10);
                            } else if (deviceSystemImageListBean.ImageSeries == 13) {
                                view.setImageResource(R.drawable.bg_two_system13);
                            } else if (deviceSystemImageListBean.ImageSeries == 14) {
                                view.setImageResource(R.drawable.bg_two_system14);
                            }
                            break;
                        }
                    }
                } else if (mItemBean != null && (mItemBean.userMobileDevice != null && mItemBean.userMobileDevice.isAdd
                        || mItemBean.adInfo != null)) {
                    view.setVisibility(VISIBLE);
                    view.setImageResource(R.drawable.icon_two_system_default);
                }
                break;
            case 9:
                view.setImageResource(R.drawable.bg_function_privacy_setting);
                break;
            case 10:
                view.setImageResource(R.drawable.bg_function_ai);
                break;
            case 11:
                view.setImageResource(R.drawable.bg_function_moni);
                break;
            case 13:
                view.setImageResource(R.drawable.bg_function_intelligent_body);
                break;
            case 14:
                view.setImageResource(R.drawable.bg_function_set_environment);
                break;
            case 15:
                view.setImageResource(R.drawable.bg_function_clone);
                break;
        }
    }

    @Override
    public void dismissWait() {
        // Pairs with showWait. Both go through the shared LoadingDialogManager instance, so this
        // also closes a loading dialog that another caller opened.
        LoadingDialogManager.getInstance().dismissLoading();
    }


    @Override
    public int getLayoutId() {
        // The AutoSize design size is set to 360x780 dp before the layout is inflated, and
        // toRefreshSelfData sets it again on each refresh. AutoSizeConfig is a process-wide
        // singleton, so the change also applies to other screens that use it.
        AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        return R.layout.tx_new_rich_banner_item_view;
    }

    @Override
    public TxNewRichBannerItemViewContract.View getMvpView() {
        // The view itself serves as the contract view, so the presenter calls the methods below
        // directly.
        return this;
    }


    @Override
    public void goInClick() {
        // Checks run in this order: placeholder, action already in progress, bound phone, one-time
        // location request, running job code, then the no-job entry path. With a null item, the
        // first two checks are skipped and the method goes on to the phone and location checks.
        if (mItemBean != null)
            if (mItemBean.userMobileDevice != null) {
                if (mItemBean.userMobileDevice.isAdd) {
                    Toaster.show(LocalApplication.getInstance().getString(R.string.please_buy_device));
                    return;
                }
                if (mPresenter != null && mPresenter.isAction(mItemBean)) {
                    Toaster.show(R.string.operation_error2);
                    return;
                }
            }
        // The Nortaren flavor skips the bound-phone requirement. Other flavors without a MobilePhone
        // are sent to BindPhoneActivity instead of entering.
        if (FlavorUtils.isNortaren()
                || !StringUtil.isBlank(UserManager.getInstance().getUserInfo().MobilePhone)) {
            // Runs once per user id, because the flag is saved before the request. Either way this
            // tap returns without entering, so the user must tap again. Only a granted request
            // starts LocalManager, and the denial callbacks do nothing.
            if (!FlavorUtils.isNortaren() && !SharedPreUtil.getBoolean(BaseApplication.context(),
                    "sp_has_get_location" + UserManager.getInstance().getUserId(), false)) {
                SharedPreUtil.put(BaseApplication.context(),
                        "sp_has_get_location" + UserManager.getInstance().getUserId(), true);
                PermissionRequester2.request(getContext(), new PermissionCallback() {
                    @Override
                    public void requestPermissionsSuccess() {
                        LocalManager.getInstance().start(BaseApplication.context());
                    }

                    @Override
                    public void denyPermission(@NonNull String[] permissions) {

                    }

                    @Override
                    public void denyNotRemindPermission(@NonNull String[] permissions) {

                    }
                }, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
                return;
            }
            // 检查云机任务状态
            if (mItemBean != null && mItemBean.userMobileDevice != null
                    && mItemBean.userMobileDevice.MobileDeviceInfo != null) {
                // Each of the three job codes shows a confirm dialog and stops this tap.
                // Confirming 1001 or 1002 asks the presenter to interrupt that job. Confirming
                // 1003 runs the normal entry checks inline, using the device fields as they are
                // when the user confirms.
                if (mItemBean.userMobileDevice.MobileDeviceInfo.JobState == 1001) {
                    CommonDialog commonDialog = new CommonDialog(getContext(), "提示", "正在使用清源AI智购功能进入会打断智购搜索任务", "打断进入", "暂不进入", false,
                            new CommonDialogListener() {
                                @Override
                                public void cancel() {
                                }

                                @Override
                                public void commit() {
                                    mPresenter.toAiBuyCut();
                                }
                            });
                    commonDialog.show();
                    return;
                } else if (mItemBean.userMobileDevice.MobileDeviceInfo.JobState == 1002) {
                    CommonDialog commonDialog = new CommonDialog(getContext(), "提示", "数字人使用中，无法进入云机", "打断进入", "暂不进入", false,
                            new CommonDialogListener() {
                                @Override
                                public void cancel() {
                                }

                                @Override
                                public void commit() {
                                    mPresenter.toAiChatCut();
                                }
                            });
                    commonDialog.show();
                    return;
                } else if (mItemBean.userMobileDevice.MobileDeviceInfo.JobState == 1003) {
                    CommonDialog commonDialog = new CommonDialog(getContext(), "提示", "正在使用时光映画生成视频，进入云机可能导致视频生成失败", "仍然进入", "暂不进入", false,
                            new CommonDialogListener() {
                                @Override
                                public void cancel() {
                                }

                                @Override
                                public void commit() {
                                    // Same three-way choice as the main path below: authorized
                                    // devices whose GetType is not 4 get the daily reminder,
                                    // GetType 4 gets the anti-fraud dialog, and all others enter
                                    // directly. If the job is still running at confirm time,
                                    // DeviceHelp.noJob is false and only a toast appears.
                                    if (mItemBean.userMobileDevice.MobileDeviceInfo != null &&
                                            (DeviceHelp.noJob(mItemBean.userMobileDevice
                                                    .MobileDeviceInfo))) {
                                        if (mItemBean.userMobileDevice.IsAuthoriza && mItemBean.userMobileDevice.GetType != 4) {
                                            if (!TodayUtil.getTodayIsShowAndSave("sp_is_show_today_ac_device" + UserManager.getInstance().getUserId(), false)) {
                                                new CommonDialog2(getContext(), getResources().getString(R.string.has_ac_device_dlg_tip),
                                                        getResources().getString(R.string.cancel),
                                                        getResources().getString(R.string.ok),
                                                        new CommonDialogListener() {
                                                            @Override
                                                            public void cancel() {
                                                            }

                                                            @Override
                                                            public void commit() {
                                                                goIn();
                                                            }
                                                        }).show();
                                            } else {
                                                goIn();
                                            }
                                        } else if (mItemBean.userMobileDevice.GetType == 4) {
                                            String appOpenPageUrl = PreManager.getInstance().getAppOpenPageUrl(1009L);
                                            if (StringUtil.isBlank(appOpenPageUrl) || TodayUtil.getTodayIsShowAndSave("sp_is_show_today_anti1", false)) {
                                                goIn();
                                            } else {
                                                AntiFraudDialog dialog = new AntiFraudDialog(context, 1);
                                                dialog.setListener(new AntiFraudDialogListener() {
                                                    @Override
                                                    public void dismiss() {
                                                        goIn();
                                                    }
                                                });
                                                dialog.show();
                                            }
                                        } else {
                                            goIn();
                                        }
                                    } else if (mItemBean.userMobileDevice.MobileDeviceInfo != null) {
                                        if (mItemBean.userMobileDevice.MobileDeviceInfo.HealthState == 5 && mItemBean.userMobileDevice.MobileDeviceInfo.JobState == 0) {
                                            Toaster.show(context.getResources().getString(R.string.operation_error2));
                                        } else {
                                            Toaster.show(context.getResources().getString(R.string.operation_error));
                                        }
                                    }
                                }
                            });
                    commonDialog.show();
                    return;
                }
            }


            // Main entry path. It needs device info and DeviceHelp.noJob to be true. Every branch
            // ends in goIn, either directly or from a dialog callback. If any condition fails, the
            // else-if below chooses the toast.
            if (mItemBean != null && mItemBean.userMobileDevice != null &&
                    mItemBean.userMobileDevice.MobileDeviceInfo != null && (DeviceHelp.noJob(mItemBean.userMobileDevice.MobileDeviceInfo))) {
                if (mItemBean.userMobileDevice.IsAuthoriza && mItemBean.userMobileDevice.GetType != 4) {
                    // The key is per user. When TodayUtil returns true, entry is immediate. When
                    // it returns false, CommonDialog2 asks first: confirm enters, and cancel
                    // leaves the user here.
                    if (!TodayUtil.getTodayIsShowAndSave("sp_is_show_today_ac_device" + UserManager.getInstance().getUserId(), false)) {
                        new CommonDialog2(getContext(), getResources().getString(R.string.has_ac_device_dlg_tip),
                                getResources().getString(R.string.cancel),
                                getResources().getString(R.string.ok),
                                new CommonDialogListener() {
                                    @Override
                                    public void cancel() {

                                    }

                                    @Override
                                    public void commit() {
                                        goIn();
                                    }
                                }).show();
                    } else {
                        goIn();
                    }
                } else if (mItemBean.userMobileDevice.GetType == 4) {
                    // Entry goes straight in when no page URL is configured for 1009L, or when
                    // TodayUtil returns true for the anti-fraud key. That key is shared by all
                    // users, unlike the per-user reminder key above.
                    String appOpenPageUrl = PreManager.getInstance().getAppOpenPageUrl(1009L);
                    if (StringUtil.isBlank(appOpenPageUrl) || TodayUtil.getTodayIsShowAndSave("sp_is_show_today_anti1", false)) {
                        goIn();
                    } else {
                        // The device is entered from the dialog's dismiss callback, so closing the
                        // anti-fraud dialog in any way that fires dismiss still enters.
                        AntiFraudDialog dialog = new AntiFraudDialog(context, 1);
                        dialog.setListener(new AntiFraudDialogListener() {
                            @Override
                            public void dismiss() {
                                goIn();
                            }
                        });
                        dialog.show();
                    }

                } else {
                    goIn();
                }
            } else if (mItemBean != null && mItemBean.userMobileDevice != null
                    && mItemBean.userMobileDevice.MobileDeviceInfo != null) {
                if (mItemBean.userMobileDevice.MobileDeviceInfo.HealthState == 5 && mItemBean.userMobileDevice.MobileDeviceInfo.JobState == 0) {
                    Toaster.show(context.getResources().getString(R.string.operation_error2));
                } else {
                    Toaster.show(context.getResources().getString(R.string.operation_error));
                }
            }
        } else {
            // Reached when the flavor check fails and the user has a blank MobilePhone. The user
            // is sent to bind a phone instead of entering.
            BindPhoneActivity.toActivity(getContext());
        }
    }

    @Override
    public void goInSetScreenPwd() {
        // Calls goIn directly and skips every check in goInClick, including the placeholder, job
        // and phone checks.
        goIn();
    }

    @Override
    public void initData() {
        // ReqCfg.ChannelName being null makes equalsIgnoreCase throw NullPointerException. That
        // exception, or any other here, finishes every activity on the stack and restarts from
        // SplashActivity.
        try {
            if (ReqCfg.ChannelName.equalsIgnoreCase("oppo")
                    || ReqCfg.ChannelName.equalsIgnoreCase("huawei")) {
            }
        } catch (Exception e) {
            MLog.d("cccccc", "1");
            ActivityStack.getInstance().finishAll();
            SplashActivity.toActivity(getContext());
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        // Needs initView to have run first, because every field is dereferenced here. Listeners
        // for the function icons are attached later in setFunctionList, once their count is known.
        ivCover.setOnClickListener(this);
        flNoAction.setOnClickListener(this);
        flAdd.setOnClickListener(this);
        rcAdd.setOnClickListener(this);
        flError1Fix.setOnClickListener(this);
        flError1ContactService.setOnClickListener(this);
        tvError2Yes.setOnClickListener(this);
        tvError2No.setOnClickListener(this);
        flNewUserEvent.setOnClickListener(this);
        ivTip4.setOnClickListener(this);
        ivTip5.setOnClickListener(this);
        flSearch.setOnClickListener(this);
        tvNotic.setOnClickListener(this);
        ivDeviceInfo.setOnClickListener(this);
        ivShotScreen.setOnClickListener(this);
        // ACTION_DOWN records the start point and switches the overlay to the animation. Up and
        // cancel record the end point and restore the static overlay. Returning false lets the
        // view's own click handling go on, but onClick has no case for the cover id, so the device
        // is entered only from this listener.
        ivCover.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isPress = true;
                        x1 = event.getX();
                        y1 = event.getY();
                        MLog.d("ivCover" + "ACTION_DOWN");
                        setSvga(false);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isPress = false;
                        x2 = event.getX();
                        y2 = event.getY();
                        setSvga(true);
                        MLog.d("ivCover" + "ACTION_UP");
                        // 移动距离很小时视为点击
                        if (y1 - y2 < 8 && y1 - y2 > -8 && x1 - x2 < 8 && x1 - x2 > -8) {
                            goInClick();
                        }
                        break;
                }
                return false;
            }
        });
        // Ad clicks in the inner banner go to the presenter along with the clicked AdInfo. The
        // position is not used.
        banner.setOnBannerListener(new OnBannerListener<AdInfo>() {
            @Override
            public void OnBannerClick(AdInfo data, int position) {
                mPresenter.bannerToJump(data);
            }
        });
    }

    @Override
    public void initView() {
        // Looks up every child of mContentView, which must already be inflated from getLayoutId.
        flNoAction = mContentView.findViewById(R.id.fl_no_action);
        flAdd = mContentView.findViewById(R.id.fl_rich_banner_item_add);
        rcAdd = mContentView.findViewById(R.id.rc_top_add);
        flNewUserEvent = mContentView.findViewById(R.id.fl_rich_banner_item_new_user);
        ivTip4 = mContentView.findViewById(R.id.iv_tip4);
        ivTip5 = mContentView.findViewById(R.id.iv_tip5);
        ivCover = mContentView.findViewById(R.id.iv_yun_phone_rich_banner_list_item_cover);
        flLoading = mContentView.findViewById(R.id.fl_yun_phone_rich_banner_list_item_loading);
        tvLoading = mContentView.findViewById(R.id.tv_yun_phone_rich_banner_list_item_loading);
        flError = mContentView.findViewById(R.id.fl_yun_phone_rich_banner_list_item_error);
        flError1 = mContentView.findViewById(R.id.fl_yun_phone_rich_banner_list_item_child1);
        flError2 = mContentView.findViewById(R.id.fl_yun_phone_rich_banner_list_item_child2);
        flError1Fix = mContentView.findViewById(R.id.tv_yun_phone_rich_banner_list_item_child1_fix);
        flError1ContactService = mContentView.findViewById(R.id.tv_yun_phone_rich_banner_list_item_child1_contact_service);
        tvError2Yes = mContentView.findViewById(R.id.tv_yun_phone_rich_banner_list_item_child2_yes);
        tvError2No = mContentView.findViewById(R.id.tv_yun_phone_rich_banner_list_item_child2_no);
        topView = mContentView.findViewById(R.id.iv_yun_phone_rich_banner_list_item_top_view);
        flSearch = mContentView.findViewById(R.id.fl_yun_phone_rich_banner_list_item_search);
        tvNotic = mContentView.findViewById(R.id.tv_notice);
        flFunction = mContentView.findViewById(R.id.fl_function);
        banner = mContentView.findViewById(R.id.banner_main);
        // Registers the banner with the host's lifecycle so it can follow the page's lifecycle.
        // The constructor context must therefore implement LifecycleOwner.
        banner.addBannerLifecycleObserver((LifecycleOwner) context);
        rcBanner = mContentView.findViewById(R.id.rc_banner_main);
        ivShotScreen = mContentView.findViewById(R.id.iv_shot_screen);
        ivDeviceInfo = mContentView.findViewById(R.id.iv_device_info);
        ivZhiwen = mContentView.findViewById(R.id.iv_zhiwen);
        tvDeviceInfoTip = mContentView.findViewById(R.id.tv_device_info_tip);
        flSvga = mContentView.findViewById(R.id.fl_item_svga);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Rebinds whatever item is current each time the view is attached. Before the first
            // toBindData that item is null, which shows the default cover, and any exception is
            // ignored.
            toRefreshSelfData(mItemBean);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Most branches hand the work to the presenter, several first check
        // that the item is a placeholder or already in an action, and some also report an
        // analytics key through collectData.
        int id = v.getId();
        switch (id) {
            case R.id.iv_tip4:
            case R.id.iv_tip5:
            case R.id.fl_rich_banner_item_new_user:
                // The two ad checks are independent. AdLocation 13 needs JumpType 3 to claim the
                // new-user event, and AdLocation 14 always renews. These cases read adInfo without
                // a null check, so they rely on the views being shown only for ad items.
                if (mItemBean.adInfo.AdLocation == 13 && mItemBean.adInfo.JumpType == 3) {
                    mPresenter.toGetNewUserEvent(mItemBean.adInfo);
                }
                if (mItemBean.adInfo.AdLocation == 14) {
                    mPresenter.toRenew();
                }
                break;
            case R.id.rc_top_add:
            case R.id.fl_rich_banner_item_add:
                // Records the Phone_add key before starting the purchase flow.
                mPresenter.collectData("Phone_add");
                mPresenter.toBuy();
                break;
            case R.id.tv_yun_phone_rich_banner_list_item_child1_fix:
                if (mItemBean.userMobileDevice != null) {
                    mPresenter.toRestart(mItemBean.userMobileDevice);
                }
                break;
            case R.id.tv_yun_phone_rich_banner_list_item_child1_contact_service:
                mPresenter.toCustomService();
                break;
            case R.id.tv_yun_phone_rich_banner_list_item_child2_yes:
                if (mItemBean.userMobileDevice != null)
                    mPresenter.toChangeMobile(mItemBean.userMobileDevice);
                break;
            case R.id.tv_yun_phone_rich_banner_list_item_child2_no:
                if (mItemBean.userMobileDevice != null) {
                    // Resets the error choice and refreshes. For a device in HealthState 5, this
                    // switches from flError2 back to flError1.
                    mItemBean.userMobileDevice.errorStatus = 0;
                    try {
                        toRefreshSelfData(mItemBean);
                    } catch (Exception ignored) {
                    }
                }
                break;
            case R.id.fl_yun_phone_rich_banner_list_item_search:
            case R.id.tv_notice:
                mPresenter.toNoticeClick();
                break;
            case R.id.iv_device_info:
                // Saves a per-user flag under the same key that toRefreshSelfData reads, so the
                // device-info tip stays hidden on later binds as well.
                SharedPreUtil.put(BaseApplication.context(),
                        "sp_is_click_more" + UserManager.getInstance().getUserId(), true);
                tvDeviceInfoTip.setVisibility(GONE);
                if (mItemBean != null) {
                    if (mItemBean.userMobileDevice != null && !mItemBean.userMobileDevice.isAdd) {
                        // For a real device, an EventBus event carries the device and the
                        // presenter's current VPN connection state to whichever subscriber shows
                        // the info dialog.
                        Event.toShowDeviceInfoDlg event = new Event.toShowDeviceInfoDlg(mItemBean.userMobileDevice, mPresenter.isVpnConnect());
                        org.greenrobot.eventbus.EventBus.getDefault().post(event);
                    } else {
                        // On the Kpygn and Nortaren flavors a placeholder gets a toast. Every other
                        // flavor posts the info event with a null device and no VPN connection.
                        if (!FlavorUtils.isKpygn() && !FlavorUtils.isNortaren()) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new Event.toShowDeviceInfoDlg(null, false));
                            return;
                        }
                        Toaster.show(LocalApplication.getInstance().getString(R.string.please_buy_device));
                    }
                }
                // Phone_use is recorded after every branch except the early return that posts the
                // null-device event.
                try {
                    mPresenter.collectData("Phone_use");
                } catch (Exception ignored) {
                }
                break;
            case R.id.fl_yun_phone_rich_banner_list_item_top:
                if (mItemBean.userMobileDevice != null) {
                    // Posts the same device-info event as iv_device_info, but without the
                    // placeholder check or the tip flag.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new Event.toShowDeviceInfoDlg(mItemBean.userMobileDevice, mPresenter.isVpnConnect()));
                }
                try {
                    mPresenter.collectData("Phone_use");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_shot_screen:
                if (mItemBean != null) {
                    if (mItemBean.userMobileDevice != null && !mItemBean.userMobileDevice.isAdd) {
                        // A full-screen preview is requested only when the presenter reports no
                        // action in progress. The presenter calls back into showFullScreen.
                        if (!mPresenter.isAction(mItemBean)) {
                            mPresenter.toShowFullScreen();
                        } else {
                            Toaster.show(R.string.operation_error2);
                        }
                    } else {
                        // Placeholders show the first ad of list 16 in an Ad16Dialog when that
                        // list has any entries. Otherwise they show the buy-device toast.
                        List<AdInfo> adList = AdManager.getInstance().getAdList(16);
                        if (!Util.isCollectionEmpty(adList)) {
                            AdInfo adInfo = adList.get(0);
                            Ad16Dialog ad16Dialog = new Ad16Dialog(getContext(), adInfo);
                            ad16Dialog.show();
                        } else {
                            Toaster.show(LocalApplication.getInstance().getString(R.string.please_buy_device));
                        }
                    }
                }
                try {
                    mPresenter.collectData("Phone_preview");
                } catch (Exception ignored) {
                }
                break;
            case R.id.iv_yun_phone_rich_banner_screen_lock:
                // After the placeholder check, DebouncingUtils lets one lock request through per
                // 5000 ms for this view, so quick repeated taps send a single request.
                if (mItemBean != null && mItemBean.userMobileDevice.isAdd) {
                    Toaster.show(LocalApplication.getInstance().getString(R.string.please_buy_device));
                    return;
                }
                if (DebouncingUtils.isValid(v, 5000L))
                    mPresenter.toScreenLock(mItemBean.userMobileDevice);
                break;
            case R.id.tv_yun_phone_rich_banner_list_item_vpn_reconnect:
                // Sent only when isEnableFunc allows it, which includes the case where device info
                // is missing.
                if (isEnableFunc())
                    mPresenter.toReconnectVPN();
                break;
            case R.id.iv_function0:
                // Slot index i matches position i of the quick-tools list that setFunctionList
                // laid out, and the presenter resolves which tool that is. Only slot 6 adds its
                // own placeholder check.
                mPresenter.toFunctionAction(0, v);
                break;
            case R.id.iv_function1:
                mPresenter.toFunctionAction(1, v);
                break;
            case R.id.iv_function2:
                mPresenter.toFunctionAction(2, v);
                break;
            case R.id.iv_function3:
                mPresenter.toFunctionAction(3, v);
                break;
            case R.id.iv_function4:
                mPresenter.toFunctionAction(4, v);
                break;
            case R.id.iv_function5:
                mPresenter.toFunctionAction(5, v);
                break;
            case R.id.iv_function6:
                if (mItemBean != null && mItemBean.userMobileDevice != null && mItemBean.userMobileDevice.isAdd) {
                    Toaster.show(LocalApplication.getInstance().getString(R.string.please_buy_device));
                    return;
                }
                mPresenter.toFunctionAction(6, v);
                break;
            case R.id.iv_function7:
                mPresenter.toFunctionAction(7, v);
                break;
            case R.id.iv_function8:
                mPresenter.toFunctionAction(8, v);
                break;
            case R.id.iv_function9:
                mPresenter.toFunctionAction(9, v);
                break;
            case R.id.iv_function10:
                mPresenter.toFunctionAction(10, v);
                break;
            case R.id.iv_function11:
                mPresenter.toFunctionAction(11, v);
                break;
            case R.id.iv_function12:
                mPresenter.toFunctionAction(12, v);
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Dismisses and clears the resolution dialog when the view leaves the window. The
        // change-device dialog is not closed here.
        super.onDetachedFromWindow();
        if (chooseResolutionDialog != null) {
            chooseResolutionDialog.dismiss();
            chooseResolutionDialog = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Whenever the window regains focus, the fingerprint image is set back to icon_zhiwen.
        if (hasFocus) {
            try {
                ivZhiwen.setImageResource(R.drawable.icon_zhiwen);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void refreshview() {
        // Only redraws. It does not rebind data or change visibility.
        invalidate();
    }

    @Override
    public void setBannerData(List<AdInfo> adInfoList) {
        // The loop time comes from the first ad's PlayTime in seconds, so PlayTime 5 gives a 5000
        // ms loop. An empty list keeps the banner's previous data. The list must not be null,
        // because size() is called before the emptiness check.
        if (banner != null) {
            if (adInfoList.size() > 0) {
                banner.setLoopTime(adInfoList.get(0).PlayTime * 1000L);
            }
            if (!Util.isCollectionEmpty(adInfoList))
                banner.setDatas(adInfoList);
        }
    }

    @Override
    public void setFileUpLoad(TxAdDeviceBuildBean itemBean) {
        // Permission steps before the upload dialog. When the platform defines GET_INSTALLED_APPS,
        // that permission is requested and a grant opens the dialog with the device ids. When it
        // is not defined, NameNotFoundException is caught and the storage step follows. On API 30
        // and above that step uses all-files access, and below API 30 it uses
        // WRITE_EXTERNAL_STORAGE.
        if (itemBean != null) {
            UserMobileDevice device = itemBean.userMobileDevice;
            if (device != null) {
                try {
                    if (LocalApplication.getInstance().getPackageManager().getPermissionInfo(
                            "com.android.permission.GET_INSTALLED_APPS", 0) != null) {
                        PermissionRequester2.request(getContext(), new PermissionCallback() {
                            @Override
                            public void requestPermissionsSuccess() {
                                // On a grant the dialog gets the device's own ids. Without device
                                // info nothing opens, and no toast is shown.
                                if (device != null) {
                                    MobileDevice mDevice = device.MobileDeviceInfo;
                                    if (mDevice != null) {
                                        showFileDialog(mDevice.MobileDeviceID, mDevice.DeviceOrderID);
                                    }
                                }
                            }

                            @Override
                            public void denyPermission(@NonNull String[] permissions) {
                                Toaster.show("获取权限失败，请在【权限管理】中打开【获取应用列表】权限");
                            }

                            @Override
                            public void denyNotRemindPermission(@NonNull String[] permissions) {
                                Toaster.show("获取权限失败，请在【权限管理】中打开【获取应用列表】权限");
                            }
                        }, "com.android.permission.GET_INSTALLED_APPS");
                        return;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//请求所有文件的操作权限
                    // With all-files access already granted, the dialog opens at once. Without
                    // device info it uses ids 0 and 0.
                    if (android.os.Environment.isExternalStorageManager()) {
                        MobileDevice mDevice = device.MobileDeviceInfo;
                        if (mDevice != null) {
                            showFileDialog(mDevice.MobileDeviceID, mDevice.DeviceOrderID);
                        } else {
                            showFileDialog(0, 0);
                        }
                    } else {
                        MobileDevice mDevice = device.MobileDeviceInfo;
                        if (mDevice != null) {
                            // The ids are kept in static fields so they are still there after the
                            // settings screen, where the user may grant all-files access, returns.
                            // This method does not read them back.
                            BaseContranst.fileMobileDeviceID = mDevice.MobileDeviceID;
                            BaseContranst.fileDeviceOrderID = mDevice.DeviceOrderID;
                        }
                        FileNoticePermissionDialog.showDialog(context, new FileNoticePermissionDialogCallBack() {
                            @Override
                            public void ok() {
                                // Opens the all-files-access settings page for this package, using
                                // request code 1024 on the host activity. The result goes to that
                                // activity's onActivityResult, not to this view.
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                Uri uri = Uri.parse("package:" + BaseApplication.context().getPackageName());
                                intent.setData(uri);
                                ((Activity) context).startActivityForResult(intent, 1024);
                            }

                            @Override
                            public void close() {
                            }
                        });
                    }
                } else {
                    PermissionRequester2.request(getContext(), new PermissionCallback() {
                        @Override
                        public void requestPermissionsSuccess() {
                            // Below API 30 a granted request opens the dialog with ids 0 and 0,
                            // even when the device is known.
                            showFileDialog(0, 0);
                        }

                        @Override
                        public void denyPermission(@NonNull String[] permissions) {
                            Toaster.show(getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission));
                        }

                        @Override
                        public void denyNotRemindPermission(@NonNull String[] permissions) {
                            Toaster.show(context.getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission));
                        }
                    }, "android.permission.WRITE_EXTERNAL_STORAGE");
                }
            } else {
                // Same storage steps as above for an item without a device. The dialog always gets
                // ids 0 and 0, and no ids are saved for the settings round trip.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//请求所有文件的操作权限
                    if (android.os.Environment.isExternalStorageManager()) {
                        showFileDialog(0, 0);
                    } else {
                        FileNoticePermissionDialog.showDialog(context, new FileNoticePermissionDialogCallBack() {
                            @Override
                            public void ok() {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                Uri uri = Uri.parse("package:" + BaseApplication.context().getPackageName());
                                intent.setData(uri);
                                ((Activity) context).startActivityForResult(intent, 1024);
                            }

                            @Override
                            public void close() {
                            }
                        });
                    }
                } else {
                    PermissionRequester2.request(getContext(), new PermissionCallback() {
                        @Override
                        public void requestPermissionsSuccess() {
                            showFileDialog(0, 0);
                        }

                        @Override
                        public void denyPermission(@NonNull String[] permissions) {
                            Toaster.show(getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission));
                        }

                        @Override
                        public void denyNotRemindPermission(@NonNull String[] permissions) {
                            Toaster.show(context.getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission));
                        }
                    }, "android.permission.WRITE_EXTERNAL_STORAGE");
                }
            }
        }
    }

    @Override
    public void setFunctionList(List<QuickToolsBean> quickToolsBeans) {
        // Walks the 13 slots iv_function0 to iv_function12, finding each by resource name. For
        // example, 5 tools make slots 0 to 4 visible and clickable with their icons and hide slots
        // 5 to 12. Tools past index 12 are never shown, and an id missing from the layout is
        // skipped.
        for (int i = 0; i < 13; i++) {
            int viewId = this.getResources().getIdentifier("iv_function" + i,
                    "id", context.getPackageName());
            ImageView imageView = this.findViewById(viewId);
            if (imageView != null) {
                if (i < quickToolsBeans.size()) {
                    imageView.setOnClickListener(this);
                    imageView.setVisibility(VISIBLE);
                    setFunctionView(quickToolsBeans.get(i), imageView);
                } else {
                    imageView.setVisibility(GONE);
                }
            }
        }
    }

    @Override
    public void setFunctionList1(List<MainFunctionBean> mainfunctionBean) {
    }


    @Override
    public void setMsgSyn(boolean isOpen, UserMobileDevice userMobileDevice) {
        // When open, a device with no running job opens the per-app screen with a one-device list
        // under "selectDevices", and any other device gets the operation_error toast. When closed,
        // the settings screen opens for the given device, which may be null.
        if (context == null) {
            return;
        }
        if (isOpen) {
            if (userMobileDevice != null && userMobileDevice.MobileDeviceInfo != null && (DeviceHelp.noJob(userMobileDevice.MobileDeviceInfo))) {
                Bundle bundle = new Bundle();
                ArrayList<UserMobileDevice> selectDevices = new ArrayList<>();
                selectDevices.add(userMobileDevice);
                bundle.putParcelableArrayList("selectDevices", selectDevices);
                MsgSynAppActivity.toActivity(context, bundle);
                return;
            }
            Toaster.show(LocalApplication.getInstance().getString(R.string.operation_error));

        } else {
            MsgSynSetActivity.toActivity(context, userMobileDevice);
        }
    }

    @Override
    public void setSvga(boolean isDefault) {
        // Clears the container on every call, so only one overlay child exists at a time. The
        // default branch adds a static image at once. The pressed branch decodes an animation
        // asynchronously and adds it later.
        flSvga.removeAllViews();
        if (isDefault) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.icon_zw_default);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            flSvga.addView(imageView);

        } else {
            SVGAImageView svgaImageView = new SVGAImageView(getContext());
            // A new parser and image view are created on every press. Loop count -1 makes the
            // animation repeat until the view is removed.
            svgaParser = new SVGAParser(getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            svgaImageView.setLayoutParams(layoutParams);
            svgaImageView.setLoops(-1);
            svgaImageView.setCallback(svgaCallback);
            // This branch only runs when isDefault is false, so the ternary always picks
            // "goinquan.svga" here.
            svgaParser.decodeFromAssets(isDefault ? "goinclick.svga" : "goinquan.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                    MLog.d("SVGAParser==>解压成功", "加载完成");
                    try {

                        if (svgaImageView != null) {
                            if (flSvga != null) {
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                svgaImageView.setImageDrawable(drawable);
                                svgaImageView.startAnimation();
                                MLog.d("SVGAParser==>渲染", "");
                                // The animation is added only if the finger is still down. If the
                                // release came first, the up handler has already put the static
                                // image back, and skipping addView keeps it there.
                                if (isPress) {
                                    flSvga.removeAllViews();
                                    flSvga.addView(svgaImageView);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError() {
                    MLog.d("SVGAParser", "失败");
                }
            }, null);
        }
    }


    @Override
    public void setTopPing(PingInfo pingInfo) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posted through the activity's runOnUiThread, so the presenter may call
                // setTopPing from any thread. The context must be an Activity.
                topView.setPingInfo(pingInfo);
            }
        });

    }


    /**
     * At most one resolution dialog is held. showChooseDialog, the dialog's own dismiss callback,
     * toCloseDlg and onDetachedFromWindow all dismiss it and clear the field.
     */
    private ChooseResolutionDialog chooseResolutionDialog;


    @Override
    public void showChooseDialog(List<PhonereSolutionconfigs> listModel) {
        // An open dialog is closed before the new one is built, so repeated entry attempts do not
        // stack dialogs.
        if (chooseResolutionDialog != null) {
            chooseResolutionDialog.dismiss();
            chooseResolutionDialog = null;
        }
        chooseResolutionDialog = new ChooseResolutionDialog(context, false, listModel, new ChooseResolutionDialogListener() {
            @Override
            public void onClickDismiss(boolean update) {
                if (chooseResolutionDialog != null) {
                    chooseResolutionDialog.dismiss();
                    chooseResolutionDialog = null;
                }
            }

            @Override
            public void toChangeResolution(PhonereSolutionconfigs phonereSolutionconfigs) {
                // The chosen config goes to the presenter, and the dialog stays open until
                // onClickDismiss or toCloseDlg closes it.
                mPresenter.toChangeResolution(phonereSolutionconfigs);
            }
        });
        chooseResolutionDialog.show();
    }

    @Override
    public void showCover(byte[] imgBytes) {
    }


    @Override
    public void showCover(String imgUrl) {
    }

    @Override
    public void showFullScreen(UserMobileDevice device, boolean isSuccess, Object data, int width, int height) {
        // getContext() must be an Activity, because its window receives the capture flag and its
        // UI thread runs the dialog.
        Activity activity = (Activity) getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 防止录屏
                Window window = activity.getWindow();
                // FLAG_SECURE is set when LimitAcionts contains 1. Null leaves capture allowed.
                // The flag is cleared on the host window when the dialog exits.
                if (containsLimit(device.LimitAcionts, 1)) {
                    window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

                }
                // The dialog's goin callback runs the full goInClick checks again, so entering
                // from the preview has the same placeholder, job and phone checks as tapping the
                // cover.
                new YunPhoneFullScreenDialog(getContext(), device, isSuccess, data, width, height, new YunPhoneFullScreenDialogListener() {
                    @Override
                    public void exit() {
                        // 取消禁止录屏
                        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    }

                    @Override
                    public void goin() {
                        goInClick();
                    }
                }).show();
            }
        });

    }


    @Override
    public void showGetNewEventDlg() {
        // Shows the success dialog after the presenter has claimed the new-user event.
        new YunPhoneGetSuccessDialog(context).show();
    }

    @Override
    public void showNoDeviceDefaultAdView(List<AdInfo> adInfos) {
    }

    @Override
    public void showNoDeviceDefaultPayView(List<AdInfo> payInfoList, List<IntroIconInfo> introInfoList) {
    }

    @Override
    public void showNotice(String notice) {
        // Marks the notice selected before setting the text, the same as toRefreshSelfData does on
        // each refresh.
        if (tvNotic != null) {
            tvNotic.setSelected(true);
            tvNotic.setText(notice);
        }
    }

    @Override
    public void showSwicthEnvDialog() {
        SwitchEnvironmentDialog dialog = new SwitchEnvironmentDialog(context, new CommonDialogCommitListener() {
            @Override
            public void commit() {
                if (mPresenter != null) {
                    mPresenter.toSwitchEnv();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void showToast(String msg) {
        Toaster.show(msg);
    }

    @Override
    public void showTwoSysNoticeDlg() {
        TwoSystemNoticeDlg dlg = new TwoSystemNoticeDlg(context, new TwoSystemNoticeDlgListener() {
            @Override
            public void ok() {
                if (mPresenter != null) {
                    mPresenter.showSystemDlg();
                }
            }
        });
        dlg.show();
    }

    @Override
    public void showVPNState(int state) {
        // Needs a bound item with a device. Otherwise the update is dropped.
        if (mItemBean == null) {
            return;
        }
        if (mItemBean.userMobileDevice == null) {
            return;
        }
        MLog.d("rich id:" + mItemBean.userMobileDevice.DeviceOrderID + "  showVPNState state:" + state + " getHealthState:" + getHealthState());
        if (topView != null) {
            String vpnName = mItemBean.userMobileDevice.getUserVpnConfigName();
            // The label depends on health state. State 21 shows vpn_starting and state 22 shows
            // vpn_close, whatever name is configured. Any other state shows the device's VPN
            // config name, or vpn_unknow when that name is empty. The numeric state is passed
            // through unchanged.
            if (getHealthState() == 21) {
                vpnName = getResources().getString(R.string.vpn_starting);
            } else if (getHealthState() == 22) {
                vpnName = getResources().getString(R.string.vpn_close);
            } else {
                if (StringUtil.isEmpty(vpnName)) {
                    vpnName = getResources().getString(R.string.vpn_unknow);
                }
            }
            topView.updateVPNState(state, vpnName);
        }
    }

    @Override
    public void showWait() {
        // Uses the constructor context, and the dialog is shared through LoadingDialogManager with
        // dismissWait.
        LoadingDialogManager.getInstance().showLoading(context);
    }

    @Override
    public void toAiActvivity(UserMobileDevice userMobileDevice) {
        Bundle bundle = new Bundle();
        // The AI screen receives the device as a Parcelable under the key "userMobileDevice".
        bundle.putParcelable("userMobileDevice", userMobileDevice);
        AiActivity.toActivity(getContext(), bundle);
    }

    @Override
    public void toAppTools() {
        // Opens the same tool activity as toSearchActivity.
        AppToolActivity.toActivity(context);
    }

    @Override
    public void toBatchMsgSyn() {
        //批量消息同步
        MsgSynSetActivity.toActivity(getContext());
    }

    @Override
    public void toBindData(TxAdDeviceBuildBean itemBean) {
        // Exceptions from the refresh are swallowed, so binding never throws to the banner
        // adapter. A failed refresh can leave the previous item's panels visible.
        this.mItemBean = itemBean;
        try {
            toRefreshSelfData(itemBean);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void toBuyWeb(String url, boolean needToken) {
        // Blank URLs are ignored. needToken is passed to the web screen unchanged.
        if (StringUtil.isBlank(url)) {
            return;
        }
        WebViewActivity.toActivity(getContext(), url, needToken);
    }


    @Override
    public void toChangeDevice(UserMobileDevice userMobileDevice) {
        if (changeDeviceDialog != null) {
            changeDeviceDialog.dismiss();
            changeDeviceDialog = null;
        }
        if (userMobileDevice != null) {
            // The no-job flag comes from mItemBean's device info, not from the argument, so
            // mItemBean must hold a device with device info. Phone_use_replace is recorded even
            // when the argument is null and no dialog opens.
            changeDeviceDialog = new ChangeDeviceDialog(context, userMobileDevice, DeviceHelp.noJob(mItemBean.userMobileDevice.MobileDeviceInfo));
            changeDeviceDialog.show();
        }
        try {
            mPresenter.collectData("Phone_use_replace");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void toChangeSystem(Bundle bundle) {
        //跳转到批量系统
        if (context != null)
            BatchSystemActivity.toActivity(context, bundle);
    }

    @Override
    public void toClonePhone() {
        ClonePhoneActivity.toActivity(getContext());
    }

    @Override
    public void toCloseDlg() {
        // Called by the presenter to close the resolution dialog, for example after a resolution
        // change.
        if (chooseResolutionDialog != null) {
            chooseResolutionDialog.dismiss();
            chooseResolutionDialog = null;
        }
    }

    @Override
    public void toCustomService(String url) {
        // Blank URLs are ignored. Any exception while parsing or starting the ACTION_VIEW intent,
        // such as when no app handles it, shows a link-error toast.
        if (StringUtil.isBlank(url)) {
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            context.startActivity(intent);
        } catch (Exception e) {
            Toaster.show("链接异常");
            e.printStackTrace();
        }
    }

    @Override
    public void toDefaultTwoSystem() {
        //默认双系统设置
        TwoSystemNoticeDlg twoSystemNoticeDlg = new TwoSystemNoticeDlg(getContext(), new TwoSystemNoticeDlgListener() {
            @Override
            public void ok() {

                // The default two-system settings open only after the notice dialog is confirmed.
                DefaultTwoSystemActivity.toActivity(getContext());
            }
        });
        twoSystemNoticeDlg.show();

    }

    @Override
    public void toGgYun() {
        // Passes the current user's JWT token and user id to the external home screen.
        GgYunHomeActivity.launch(context, UserManager.getInstance().getJWTToken(), UserManager.getInstance().getUserId());
    }

    @Override
    public void toInPath(String inPath) {
        if (StringUtil.isBlank(inPath)) {
            return;
        }
        // WebViewReqInfo builds the query parameters that are appended to the path before the web
        // screen opens.
        BaseReqInfo baseReqInfo = new WebViewReqInfo();
        // Web parameters are appended to the path, and the flag is true when the path already
        // has a "?".
        WebViewActivity.toActivity(getContext(), inPath + baseReqInfo.mapJsonForWeb(inPath.contains("?")));
    }

    @Override
    public void toKeyNew() {

    }

    @Override
    public void toLoginActivity() {
        LoginActivity.toActivity(getContext());
    }

    @Override
    public void toMoni(UserMobileDevice userMobileDevice) {
        // The root screen gets a single-device list under "selectId" and isDeviceInfo set to true.
        // A null device opens nothing.
        if (userMobileDevice != null) {
            ArrayList<UserMobileDevice> arrayList = new ArrayList<>();
            arrayList.add(userMobileDevice);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("selectId", arrayList);
            bundle.putBoolean("isDeviceInfo", true);
            BatchRootActivity.toActivity(context, bundle);
        }
    }

    @Override
    public void toMsgList() {
        try {
            // Exceptions while opening the message screen are ignored.
            MsgActivity.toActivity(getContext());
        } catch (Exception ignored) {
        }
    }

    @Override
    public void toOutPath(String outPath) {
        // Same handling as toCustomService, but it starts the intent from getContext() rather than
        // the stored context.
        if (StringUtil.isBlank(outPath)) {
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(outPath);
            intent.setData(content_url);
            getContext().startActivity(intent);
        } catch (Exception e) {
            Toaster.show("链接异常");
            e.printStackTrace();
        }
    }

    @Override
    public void toPrivacySetActivity() {
        PrivacySetActivity.toActivity(context);
    }

    @Override
    public void toProtocolWeb(String url, String title) {
        ContractInfoActivity.toActivity(getContext(), url, title);
    }

    @Override
    public void toQuickInstall() {
        if (context != null)
            QuickInstallActivity.toActivity(context);
    }

    @Override
    public void toRefresh(TxAdDeviceBuildBean bean) {
        try {
            // The given bean also becomes mItemBean during the refresh, so later clicks act on it.
            toRefreshSelfData(bean);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void toSearchActivity() {
        // Opens the same tool activity as toAppTools.
        AppToolActivity.toActivity(context);
    }

    @Override
    public void toSecurityManagement() {
        SecurityManagementActivity.toActivity(context);
    }

    @Override
    public void toShowChooseSystemDlg(List<DeviceSystemImageListBean> imageListBeans) {
        //提示是否修改系统选择系统
        TwoSystemSelectDlg twoSystemSelectDlg = new TwoSystemSelectDlg(context, imageListBeans, new TwoSystemSelectDlgListener() {
            @Override
            public void toChange(long ImageSeries) {
                //确认切换系统
                if (context != null) {
                    // Switching needs two steps. Choosing a series opens a confirm dialog, and
                    // only its ok sends the series to the presenter. Nothing opens when the
                    // context is null.
                    new TwoSystemChangeConfirmDlg(context, new TwoSystemChangeConfirmDlgListener() {
                        @Override
                        public void ok() {
                            mPresenter.toChangeSystem(ImageSeries);
                        }
                    }).show();
                }
            }
        });
        twoSystemSelectDlg.show();
    }

    @Override
    public void toVPNSet(UserMobileDevice userMobileDevice) {
        // The VPN list screen gets the presenter's current connection state along with the device.
        VPNSetListActivity.toActivity(context, userMobileDevice, mPresenter.isVpnConnect());
    }

    @Override
    public void toWebWithTitle(String title, String url, boolean isHasTitle, boolean needBack) {
        WebViewActivity.toActivity(getContext(), title, url, isHasTitle, needBack);
    }

    /**
     * Linear scan in which a null array means no limits. For example, {2,1} with limit 1 returns
     * true, and {2} returns false.
     */
    private static boolean containsLimit(int[] limits, int limit) {
        if (limits == null) {
            return false;
        }
        for (int l : limits) {
            if (l == limit) {
                return true;
            }
        }
        return false;
    }

    private void showFileDialog(long MobileDeviceID, long DeviceOrderID) {
        // The context must be a FragmentActivity, because the dialog is shown through its support
        // fragment manager with the class name as tag.
        UpLoadFileDialog dialog = new UpLoadFileDialog(getContext(),MobileDeviceID,DeviceOrderID);
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(),UpLoadFileDialog.class.getName());
        try {
            // Phone_use_upload is recorded each time the dialog is shown, and failures there are
            // printed only.
            mPresenter.collectData("Phone_use_upload");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes in this order: ensure a subscribed presenter, give it the item, request banner
     * ads, then assign mItemBean and update the views. The presenter therefore sees the new item
     * before this view does. Exceptions go up to the callers, which all ignore them.
     */
    private void toRefreshSelfData(TxAdDeviceBuildBean itemBean) throws Exception {
        if (mPresenter == null) {
            mPresenter = new TxNewRichBannerItemViewPresenter();
            mPresenter.setView(this);
            mPresenter.subscribe();
        }
        mPresenter.bindData(itemBean);
        mPresenter.getBanner();
        if (tvNotic != null) {
            tvNotic.setSelected(true);
        }

        // Sets the same global AutoSize design size as getLayoutId on every refresh.
        AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        // Assigned before setDefaultBg, because that method reads the ModelID from mItemBean.
        mItemBean = itemBean;

        if (itemBean != null) {
            UserMobileDevice userMobileDevice = itemBean.userMobileDevice;
            if (userMobileDevice != null) {
                setDefaultBg(userMobileDevice.ModelID);
            } else {
                setDefaultBg(0);
            }
        } else {
            setDefaultBg(0);
        }

        // The tip shows until this user taps iv_device_info, which saves the same per-user key.
        if (!SharedPreUtil.getBoolean(BaseApplication.context(),
                "sp_is_click_more" + UserManager.getInstance().getUserId(), false)) {
            tvDeviceInfoTip.setVisibility(VISIBLE);
        } else {
            tvDeviceInfoTip.setVisibility(GONE);
        }

        // The presenter rebuilds the function list on each refresh and passes it back through
        // setFunctionList.
        mPresenter.initFunction1();
        // Three cases: a device, an ad, or neither. For neither, only the cover, the tip and the
        // earlier steps change, and all other visibility stays as the previous bind left it.
        if (itemBean != null && itemBean.userMobileDevice != null) {
            topView.toBindData(itemBean.userMobileDevice);
            flNewUserEvent.setVisibility(GONE);
            UserMobileDevice userMobileDevice = itemBean.userMobileDevice;
            MobileDevice mobileDevice = userMobileDevice.MobileDeviceInfo;
            if (mobileDevice != null) {
                if (userMobileDevice.ModelID == 3 || userMobileDevice.ModelID == 9) {
                    if (mobileDevice.HealthState == 1) {
                    }
                }
                long expireTime = userMobileDevice.ExpireTime;
                if (expireTime >= 24 * 60 * 60) {
                    if (expireTime > 24 * 60 * 60) {
                        long day = expireTime / (24 * 60 * 60);
                    }
                }
            }
            // Placeholder layout: the add prompt, cover, search and function bar are visible,
            // while loading, error and the top view are hidden.
            if (userMobileDevice.isAdd) {
                rcAdd.setVisibility(VISIBLE);
                flAdd.setVisibility(GONE);
                ivCover.setVisibility(VISIBLE);
                flLoading.setVisibility(GONE);
                flError.setVisibility(GONE);
                topView.setVisibility(GONE);
                flSearch.setVisibility(VISIBLE);
                flFunction.setVisibility(VISIBLE);
            } else {
                // A real device starts with the static overlay, and the top view is visible again
                // after any placeholder or ad bind.
                setSvga(true);
                flAdd.setVisibility(GONE);
                rcAdd.setVisibility(GONE);
                ivCover.setVisibility(VISIBLE);
                flError.setVisibility(GONE);
                topView.setVisibility(VISIBLE);
                flSearch.setVisibility(VISIBLE);
                flFunction.setVisibility(VISIBLE);
                MobileDevice device = itemBean.userMobileDevice.MobileDeviceInfo;
                if (device != null) {
                    // Every state hides loading and the error container. State 5 also chooses a
                    // child panel from errorStatus: 0 shows flError1 and 1 shows flError2. Any
                    // other errorStatus leaves both hidden.
                    switch (device.HealthState) {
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
                        case 21:
                        case 22:
                            flLoading.setVisibility(GONE);
                            flError.setVisibility(GONE);
                            break;
                        case 5:
                            flLoading.setVisibility(GONE);
                            flError.setVisibility(GONE);
                            flError1.setVisibility(GONE);
                            flError2.setVisibility(GONE);
                            switch (itemBean.userMobileDevice.errorStatus)
                            {
                                case 0:
                                    flError1.setVisibility(VISIBLE);
                                    flError2.setVisibility(GONE);
                                    break;
                                case 1:
                                    flError1.setVisibility(GONE);
                                    flError2.setVisibility(VISIBLE);
                                    break;
                            }
                            break;
                        case 0:
                        case 1:
                        case 2:
                        case 4:
                        case 7:
                        default:
                            flLoading.setVisibility(GONE);
                            flError.setVisibility(GONE);
                            break;
                    }
                }
            }
        } else if (itemBean != null && itemBean.adInfo != null) {
            // Ad items hide the device top view and show the new-user area. The ad's location
            // decides which tip image is filled.
            topView.setVisibility(GONE);
            flNewUserEvent.setVisibility(VISIBLE);

            // AdLocation 13 loads into ivTip4 and 14 into ivTip5, and each branch hides the other
            // tip. Other locations leave both tips as the previous bind set them. Glide's disk
            // cache is also disabled, so the image is fetched again on every bind.
            if (itemBean.adInfo.AdLocation == 13) {
                ivTip4.setVisibility(VISIBLE);
                try {
                    // The memory cache is bypassed, so each bind reloads the image.
                    Glide.with(getContext()).load(itemBean.adInfo.AdUrl)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                            .into(ivTip4);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ivTip5.setVisibility(GONE);
            }

            if (itemBean.adInfo.AdLocation == 14) {
                ivTip4.setVisibility(GONE);
                ivTip5.setVisibility(VISIBLE);
                try {
                    Glide.with(getContext()).load(itemBean.adInfo.AdUrl)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                            .into(ivTip5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //隐藏多余
            flAdd.setVisibility(GONE);
            rcAdd.setVisibility(GONE);
            // Ads always use the default cover.
            setDefaultBg(0);
            flLoading.setVisibility(GONE);
            flError.setVisibility(GONE);
            // Replaces the listener set in initListener. From then on, clicks use the itemBean
            // captured here with the same checks as onClick, even if mItemBean changes later.
            flNewUserEvent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemBean.adInfo.AdLocation == 13 && itemBean.adInfo.JumpType == 3) {
                        mPresenter.toGetNewUserEvent(itemBean.adInfo);
                    }
                    if (itemBean.adInfo.AdLocation == 14) {
                        mPresenter.toRenew();
                    }
                }
            });
        }
        // Redraws after the visibility changes.
        invalidate();
    }

    /**
     * Shared by every SVGA view that setSvga creates. Its callbacks do nothing, so the animation's
     * end, pause and steps have no effect here.
     */
    private SVGACallback svgaCallback = new SVGACallback() {
        @Override
        public void onFinished() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onRepeat() {
        }

        @Override
        public void onStep(int i, double v) {
        }

    };
    /**
     * Touch coordinates shared between ACTION_DOWN and ACTION_UP in the cover's listener. Only the
     * last gesture's values are kept.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;

    /**
     * True between press and release of the cover. The asynchronous SVGA completion reads it to
     * decide whether the animation is still wanted.
     */
    private boolean isPress = false;
}

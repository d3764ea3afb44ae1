/*
 * Shows one cloud device as a banner card on the pre-shot screen and routes taps on that card.
 * toBindData stores the UserMobileDevice in mItemBean, creates and subscribes the presenter on
 * first use, and sets the status dot, loading overlay, repair overlay and go-in button from
 * JobState and HealthState. The presenter later calls setImageData, which loads the cover on the
 * UI thread only if the view is still bound to the same DeviceOrderID. A tap on the go-in button
 * passes several gates (bound phone, one-time location request, health, authorization or
 * anti-fraud dialogs) before goIn picks a route by MultiMode. goIn may open the resolution dialog,
 * whose choice goes back to the presenter. Until toBindData has run, the go-in and fix buttons do
 * nothing because mItemBean is null.
 */
package com.almenia.android.widget;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evtedex.commcon.local.LocalManager;
import com.evtedex.utils.FastClickUtils;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.lib.base.mvp.page.BaseMVPView;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.common.CommonDialog2;
import com.almenia.android.ui.function.common.CommonDialogListener;
import com.almenia.android.ui.function.customerservice.TodayUtil;
import com.almenia.android.ui.function.yunphone.AntiFraudDialog;
import com.almenia.android.ui.function.yunphone.BindPhoneActivity;
import com.almenia.android.ui.function.yunphone.ChooseResolutionDialog;
import com.almenia.android.ui.function.yunphone.YunPhoneInfoActivity;
import com.almenia.android.ui.function.yunphone.inf.AntiFraudDialogListener;
import com.almenia.android.ui.function.yunphone.inf.ChooseResolutionDialogListener;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.UserManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import com.evvario.permission.PermissionCallback;
import com.evvario.permission.PermissionRequester2;

import com.lib.base.stack.ActivityStack;

/**
 * The presenter can come from getPresenter or be created in toBindData when mPresenter is still
 * null; all presenter calls in this class go through mPresenter.
 */
public class PreShotScreenBannerItemView extends BaseMVPView<PreShotScreenBannerItemViewContract.Presenter, PreShotScreenBannerItemViewContract.View>
        implements View.OnClickListener,
        PreShotScreenBannerItemViewContract.View {
    private RelativeLayout flRoot;

    private FrameLayout rcMain;
    //封面
    private ImageView ivCover;

    //去使用按钮
    private TextView tvGoin;

    private TextView tvName;

    private ImageView ivMore;

    private FrameLayout flLoading;

    private TextView tvLoading;

    private FrameLayout flError;

    private ImageView ivLogo;

    private FrameLayout flTKLoading;

    private TextView tvTkLoading;

    /**
     * The device this card is bound to; it is set only by toBindData and is read by every click
     * path, by goIn, by isT30 and by the stale-result check in setImageData.
     */
    private UserMobileDevice mItemBean;

    /**
     * The class keeps a reference to at most one resolution dialog; each place that closes it also
     * sets it to null, so a later showChooseDialog never dismisses a dialog twice.
     */
    private ChooseResolutionDialog chooseResolutionDialog;

    /**
     * Constructor context, kept for starting activities, building dialogs and Glide requests.
     */
    private Context context;

    private View viewStatus;

    private TextView tvError;

    public PreShotScreenBannerItemView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pre_shot_screen_banner_item_view;
    }

    @Override
    public PreShotScreenBannerItemViewContract.View getMvpView() {
        return this;
    }

    /**
     * This is empty, like showWait and showToast, so presenter calls to these BaseView2 hooks
     * change nothing on this card.
     */
    @Override
    public void dismissWait() {

    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_pre_shot_item_view_root);
        rcMain = findViewById(R.id.rc_main);
        ivCover = findViewById(R.id.iv_dlg_full_screen_cover);
        tvGoin = findViewById(R.id.tv_dlg_full_screen_goin);

        flLoading = findViewById(R.id.fl_pre_item_dlg_loading);
        tvLoading = findViewById(R.id.tv_pre_item_dlg_loading);

        flError = findViewById(R.id.fl_pre_item_dlg_error);
        tvError = findViewById(R.id.tv_pre_item_dlg_child1_fix);
        flTKLoading = mContentView.findViewById(R.id.fl_pre_item_dlg_tk_status);
        tvTkLoading = mContentView.findViewById(R.id.tv_pre_item_dlg_tk_status);

        viewStatus = findViewById(R.id.view_dlg_pre_shot_item_view_status);

        ivLogo = findViewById(R.id.iv_dlg_pre_shot_item_view_logo);
        tvName = findViewById(R.id.tv_dlg_pre_shot_item_view_name);
        ivMore = findViewById(R.id.iv_dlg_pre_shot_item_view_more);
    }


    @Override
    public void initData() {

    }

    @Override
    public void showWait() {

    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        // rcMain has no case in onClick, so its taps reach the default branch and have no effect
        // there.
        rcMain.setOnClickListener(this);
        tvGoin.setOnClickListener(this);
        ivMore.setOnClickListener(this);

        tvError.setOnClickListener(this);
    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Returns a new presenter instance on every call and never stores it in mPresenter here.
     */
    @Override
    public PreShotScreenBannerItemViewContract.Presenter getPresenter() {
        return new PreShotScreenBannerItemViewPresenter();
    }

    public PreShotScreenBannerItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PreShotScreenBannerItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    @Override
    public void onClick(View v) {
        // Drops a tap that comes too soon after the previous one, across all buttons of this card.
        if (FastClickUtils.IsFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.fl_dlg_pre_shot_item_view_root:
                //关闭窗口
                EventBus.getDefault().post(new Event.ClosePreShotDlg());
                break;

            case R.id.tv_dlg_full_screen_goin:

                // The phone-binding check comes first: a user with a blank MobilePhone is sent to
                // binding, and nothing else in this tap runs.
                if (StringUtil.isBlank(UserManager.getInstance().getUserInfo().MobilePhone)) {
                    //跳转到绑定手机号的界面
                    BindPhoneActivity.toActivity(context);
                    return;
                }

                //首次使用时申请定位权限
                if (!SharedPreUtil.getBoolean(BaseApplication.context(),
                        "sp_has_get_location" + UserManager.getInstance().getUserId(), false)) {

                    // The flag is saved before the request and keyed by user id, so each user is
                    // asked once no matter what they answer; both deny callbacks are empty and
                    // only a grant starts LocalManager.
                    SharedPreUtil.put(BaseApplication.context(), "sp_has_get_location" + UserManager.getInstance().getUserId(), true);

                    PermissionRequester2.requestPermissions(context, new PermissionCallback() {
                        @Override
                        public void denyPermission(@NonNull String[] permissions) {

                        }

                        @Override
                        public void denyNotRemindPermission(@NonNull String[] permissions) {
                        }

                        @Override
                        public void requestPermissionsSuccess() {
                            LocalManager.getInstance().start(BaseApplication.context());
                        }
                    }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                    // The permission tap ends here, so the user must tap again to enter the
                    // device.
                    return;
                }
                if (mItemBean == null) {
                    return;
                }
                MobileDevice mobileDevice = mItemBean.MobileDeviceInfo;
                // Only HealthState 1 may continue; a missing MobileDeviceInfo or any other value
                // shows the operation error toast.
                if (mobileDevice == null || mobileDevice.HealthState != 1) {
                    Toaster.show(BaseApplication.context().getString(com.almenia.android.R.string.operation_error));
                    return;
                }
                // Authorized devices whose GetType is not 4 get a per-user, once-a-day check: if
                // TodayUtil reports true the device opens at once; otherwise a confirm dialog
                // opens it on OK and does nothing on cancel.
                if (mItemBean.IsAuthoriza && mItemBean.GetType != 4) {//已授权
                    boolean isShowWindowToday = TodayUtil.getTodayIsShowAndSave("sp_is_show_today_ac_device" + UserManager.getInstance().getUserId(), false);
                    if (isShowWindowToday) {
                        goIn();
                    } else {
                        CommonDialog2 commonDialog = new CommonDialog2(context,
                                getResources().getString(R.string.has_ac_device_dlg_tip), getResources().getString(R.string.cancel),
                                getResources().getString(R.string.ok), new CommonDialogListener() {
                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void commit() {
                                goIn();
                            }
                        });
                        commonDialog.show();
                    }
                } else if (mItemBean.GetType == 4) {
                    //判断是否需要弹出防诈骗
                    String strUrl = PreManager.getInstance().getAppOpenPageUrl(1009);

                    // The anti-fraud dialog appears only when the page URL for code 1009 is
                    // non-blank and the daily check returns false; its dismiss callback calls
                    // goIn, so any dismissal enters the device.
                    if (!StringUtil.isBlank(strUrl) && !TodayUtil.getTodayIsShowAndSave("sp_is_show_today_anti1", false)) {

                        AntiFraudDialog dialog = new AntiFraudDialog(context, 1);

                        dialog.setListener(new AntiFraudDialogListener() {
                            @Override
                            public void dismiss() {
                                //进入设备
                                goIn();
                            }
                        });
                        dialog.show();
                    } else {
                        goIn();
                    }
                } else {
                    goIn();
                }
                break;
            // Posts the device-info event with the current mItemBean and false, even when nothing
            // has been bound yet.
            case R.id.iv_dlg_pre_shot_item_view_more:
                //详情
                EventBus.getDefault().post(new Event.toShowDeviceInfoDlg(mItemBean, false));
                break;
            case R.id.tv_pre_item_dlg_child1_fix:
                //一键修复
                if (mItemBean != null) {
                    // The repair overlay's button hands the bound device to the presenter's
                    // toRestart; this view does not change its own state afterwards.
                    mPresenter.toRestart(mItemBean);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Chooses how to open the bound device, after rechecking the job state and health. Every
     * branch either starts YunPhoneInfoActivity, shows the resolution dialog, shows a toast, or
     * does nothing. Any exception is printed and swallowed, so a failing tap shows nothing.
     */
    private void goIn() {
        try {
            if (mItemBean != null) {
                MobileDevice mobileDevice = mItemBean.MobileDeviceInfo;
                if (mobileDevice != null) {
                    // JobState 1001, 1002 and 1003 stop entry here, although toBindData shows a
                    // green dot for these values.
                    int jobState = mItemBean.MobileDeviceInfo.JobState;

                    //设备在操作中时不能进入，返回toast提示在操作中
                    if ((jobState == 1001) ||
                            (jobState == 1002) ||
                            (jobState == 1003)) {
                        Toaster.show(BaseApplication.context().getString(com.almenia.android.R.string.operation_error));
                        return;
                    }
                    // Health 1 goes on to routing by MultiMode; the listed values 0, 2, 4, 5, 7,
                    // 21 and 22 show the phone error toast; any other value ends silently.
                    if (mobileDevice.HealthState == 1) {
                        // MultiMode values other than 0, 1 and 2 match no case, so the tap does
                        // nothing.
                        switch (mobileDevice.MultiMode) {
                            case 0://查看分辨率配置list
                                // Mode 0 opens the device directly when a configured resolution
                                // has the device's exact width and height; for example, a 720x1280
                                // device with a 720x1280 config opens without a dialog.
                                List<PhonereSolutionconfigs> configs = PreManager.getInstance().getResolutionListModel(mItemBean.ModelID);
                                if (configs != null && configs.size() > 0) {
                                    for (PhonereSolutionconfigs config : configs) {
                                        if (config.Height == mobileDevice.height && config.Width == mobileDevice.width) {//检测到相同的分辨率的机型，直接进入执行
                                            YunPhoneInfoActivity.toActivity(context, mobileDevice
                                                    , mItemBean.DeviceOrderID, mItemBean);
                                            return;
                                        }
                                    }
                                }
                                // When no config matches, only devices for which isT30 is true get
                                // the chooser; all others open with their current resolution.
                                // configs may be null or empty when it reaches showChooseDialog.
                                if (!isT30()) {
                                    YunPhoneInfoActivity.toActivity(context, mItemBean.MobileDeviceInfo
                                            , mItemBean.DeviceOrderID, mItemBean);
                                    return;
                                }
                                //弹出选择分辨率的对话框
                                showChooseDialog(configs);

                                break;
                            case 1: //直接跳转
                                YunPhoneInfoActivity.toActivity(context, mobileDevice
                                        , mItemBean.DeviceOrderID, mItemBean);
                                break;
                            case 2://查看分辨率配置list，同时比较MultiMode
                                // Mode 2 also requires config.MultiMode to equal the device's
                                // mode, which is 2 here; a 720x1280 config with MultiMode 0 does
                                // not match a 720x1280 device in mode 2.
                                List<PhonereSolutionconfigs> mConfigs = PreManager.getInstance().getResolutionListModel(mItemBean.ModelID);
                                if (mConfigs != null && mConfigs.size() > 0) {
                                    for (PhonereSolutionconfigs config : mConfigs) {
                                        if (config.Height == mobileDevice.height && config.Width == mobileDevice.width
                                                && config.MultiMode == mobileDevice.MultiMode) {//检测到相同的分辨率的机型，直接进入执行
                                            YunPhoneInfoActivity.toActivity(context, mobileDevice
                                                    , mItemBean.DeviceOrderID, mItemBean);
                                            return;
                                        }
                                    }
                                }
                                if (!isT30()) {
                                    YunPhoneInfoActivity.toActivity(context, mItemBean.MobileDeviceInfo
                                            , mItemBean.DeviceOrderID, mItemBean);
                                    return;
                                }
                                //弹出选择分辨率的对话框
                                showChooseDialog(mConfigs);

                                break;
                        }
                    } else if (mobileDevice.HealthState == 0 || mobileDevice.HealthState == 2
                            || mobileDevice.HealthState == 4 || mobileDevice.HealthState == 5
                            || mobileDevice.HealthState == 7 || mobileDevice.HealthState == 21 || mobileDevice.HealthState == 22) {
                        Toaster.show(getResources().getString(com.almenia.android.R.string.phone_error_tip));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setInfo(UserMobileDevice info) {

    }

    /**
     * Returns false without device info; otherwise the answer comes from
     * PreManager.isPreConnectDevice for this ModelID and ModelName.
     */
    private boolean isT30() {
        if (mItemBean == null || mItemBean.MobileDeviceInfo == null) {
            return false;
        }
        return PreManager.getInstance().isPreConnectDevice(mItemBean.ModelID, mItemBean.ModelName);
    }

    /**
     * Dismisses any existing dialog first so the field refers only to the visible one; the
     * selected resolution goes to the presenter, which can close the dialog through toCloseDlg.
     */
    private void showChooseDialog(List<PhonereSolutionconfigs> phonereSolutionconfigs) {
        if (chooseResolutionDialog != null) {
            chooseResolutionDialog.dismiss();
            chooseResolutionDialog = null;
        }
        chooseResolutionDialog = new ChooseResolutionDialog(context, false,
                phonereSolutionconfigs, new ChooseResolutionDialogListener() {
            @Override
            public void onClickDismiss(boolean isClick) {
                // The null check is needed because toCloseDlg may already have dismissed the
                // dialog and cleared the field.
                if (chooseResolutionDialog != null) {
                    chooseResolutionDialog.dismiss();
                    chooseResolutionDialog = null;
                }
            }

            @Override
            public void toChangeResolution(PhonereSolutionconfigs phonereSolutionconfigs) {
                mPresenter.toChangeResolution(phonereSolutionconfigs);
            }
        });
        chooseResolutionDialog.show();
    }

    @Override
    public void setName(String name) {
        if (tvName != null) {
            tvName.setText(name);
        }
    }

    @Override
    public void setImageData(UserMobileDevice dataItem, boolean isShotCover, String coverPath, int coverWidth, int coverHeight) {
        ActivityStack.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mItemBean == null) {
                    return;
                }
                // If the card has been rebound to another device since the request started, the
                // order ids differ and the late result is dropped, so a cover cannot show on the
                // wrong device.
                long itemOrderId = mItemBean.DeviceOrderID;
                long dataOrderId = dataItem.DeviceOrderID;
                if (itemOrderId != dataOrderId) {
                    return;
                }

                // 9:16 is the fallback size. A shot cover of 1080x1920 posts 1080 and 1920; a shot
                // cover with a zero dimension, or a non-shot cover, posts 9 and 16.
                int newCoverWidth = 9;
                int newCoverHeigth = 16;

                if (isShotCover && coverWidth > 0 && coverHeight > 0) {
                    newCoverHeigth = coverHeight;
                    newCoverWidth = coverWidth;
                }
                //发送预览图尺寸事件
                EventBus.getDefault().post(new Event.PreviewImageSize(dataItem.DeviceOrderID, newCoverWidth, newCoverHeigth));
                //展示数据
                if (!StringUtil.isBlank(coverPath)) {
                    try {
                        MLog.d("PRESHOT==>path==>" + coverPath);
                        // The memory cache is skipped for this request, and the disk cache
                        // strategy is ALL; a failed load is printed and leaves the view as it was.
                        Glide.with(context).load(coverPath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivCover);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A blank path still issues a request into ivCover, which replaces any earlier
                    // request Glide had for that view.
                    Glide.with(context).load("").skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivCover);

                }
            }
        });
    }

    @Override
    public void toCloseDlg() {
        if (chooseResolutionDialog != null) {
            chooseResolutionDialog.dismiss();
            chooseResolutionDialog = null;
        }
    }

    @Override
    public void toBuyWeb(String data) {

    }

    @Override
    public void toBindData(UserMobileDevice dataItem) {
        if (mPresenter == null) {
            mPresenter = new PreShotScreenBannerItemViewPresenter();
            mPresenter.setView(this);
            mPresenter.subscribe();
        }
        mPresenter.bindData(dataItem);
        mItemBean = dataItem;

        if (mItemBean != null) {
            if (ivLogo != null) {
                PreManager.getInstance().toSetVipIcon(getContext(), ivLogo, mItemBean.ModelID);
            }

            //隐藏重新获取的状态
            flError.setVisibility(GONE);

            // The repair overlay is hidden on every bind and shown again below only for repair
            // states; a null MobileDeviceInfo leaves the rest of the card unchanged.
            if (mItemBean.MobileDeviceInfo != null) {
                if (viewStatus != null) {
                    // The go-in button is made visible first; loading states hide it again further
                    // down.
                    tvGoin.setVisibility(VISIBLE);

                    // JobState -1 and unlisted values give a red dot. 0 and 1001 to 1003 give
                    // green, 2 gives grey, and each value grouped with a loading text also sets
                    // that text and its top icon on tvLoading.
                    if (mItemBean.MobileDeviceInfo.JobState != -1) {
                        switch (mItemBean.MobileDeviceInfo.JobState) {
                            case 0:
                            case 1001:
                            case 1002:
                            case 1003:
                                viewStatus.setBackgroundResource(R.drawable.bg_s_00ff14_c4);
                                break;
                            case 2:
                                viewStatus.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                                break;
                            case 6: //恢复出厂状态
                            case 9:
                            case 17:
                                tvLoading.setText(BaseApplication.context().getString(R.string.device_reset_loading_text));
                                Drawable drawableRest = getResources().getDrawable(R.drawable.icon_pre_reset);
                                drawableRest.setBounds(0, 0, drawableRest.getMinimumWidth(), drawableRest.getMinimumHeight());
                                tvLoading.setCompoundDrawables(null, drawableRest, null, null);

                                viewStatus.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                                break;
                            case 3://重启状态
                            case 8:
                            case 16:
                                tvLoading.setText(BaseApplication.context().getString(R.string.device_restart_loading_text));
                                Drawable drawableRestart = getResources().getDrawable(R.drawable.icon_pre_restart);
                                drawableRestart.setBounds(0, 0, drawableRestart.getMinimumWidth(), drawableRestart.getMinimumHeight());
                                tvLoading.setCompoundDrawables(null, drawableRestart, null, null);
                                viewStatus.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                                break;
                            default:
                                // The inner switch handles the remaining JobState values; only
                                // those not listed in either switch reach the red default.
                                switch (mItemBean.MobileDeviceInfo.JobState) {
                                    case 10:
                                    case 12:
                                    case 14:
                                    case 18:
                                        tvLoading.setText(BaseApplication.context().getString(R.string.info_coyping_tip));
                                        Drawable drawableBackUp = getResources().getDrawable(R.drawable.icon_pre_backup);
                                        drawableBackUp.setBounds(0, 0, drawableBackUp.getMinimumWidth(), drawableBackUp.getMinimumHeight());
                                        tvLoading.setCompoundDrawables(null, drawableBackUp, null, null);
                                        viewStatus.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                                        break;
                                    case 11:
                                    case 13:
                                    case 15:
                                    case 19:
                                        tvLoading.setText(BaseApplication.context().getString(R.string.info_restoring_tip));
                                        Drawable drawableRestore = getResources().getDrawable(R.drawable.icon_pre_backup);
                                        drawableRestore.setBounds(0, 0, drawableRestore.getMinimumWidth(), drawableRestore.getMinimumHeight());
                                        tvLoading.setCompoundDrawables(null, drawableRestore, null, null);
                                        viewStatus.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                                        break;
                                    case 38:
                                        tvLoading.setText(BaseApplication.context().getString(R.string.applying_intelligent_agents));
                                        Drawable drawableAddSyn = getResources().getDrawable(R.drawable.icon_intelligent_agents);
                                        drawableAddSyn.setBounds(0, 0, drawableAddSyn.getMinimumWidth(), drawableAddSyn.getMinimumHeight());
                                        tvLoading.setCompoundDrawables(null, drawableAddSyn, null, null);
                                        viewStatus.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                                        break;
                                    case 28:
                                        tvLoading.setText(BaseApplication.context().getString(R.string.change_system_loading));
                                        Drawable drawable = getResources().getDrawable(R.drawable.icon_pre_change_system);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        tvLoading.setCompoundDrawables(null, drawable, null, null);
                                        viewStatus.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                                        break;
                                    case 27:
                                        tvLoading.setText(BaseApplication.context().getString(R.string.vpn_setting));
                                        Drawable drawableVpn = getResources().getDrawable(R.drawable.icon_pre_tk_vpn);
                                        drawableVpn.setBounds(0, 0, drawableVpn.getMinimumWidth(), drawableVpn.getMinimumHeight());
                                        tvLoading.setCompoundDrawables(null, drawableVpn, null, null);
                                        viewStatus.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                                        break;
                                    // 21 and 22 leave the dot background and the loading text as
                                    // an earlier bind set them.
                                    case 21:
                                    case 22:
                                        break;
                                    default:
                                        viewStatus.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                                        break;
                                }
                                break;
                        }
                    } else {
                        viewStatus.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                    }
                }

                if (tvName != null) {
                    // The name is cleared to an empty string when MobileName is blank, so a
                    // recycled card never keeps the previous device's name.
                    tvName.setText(!StringUtil.isBlank(mItemBean.MobileDeviceInfo.MobileName) ? mItemBean.MobileDeviceInfo.MobileName : "");
                }

                MobileDevice mobileDevice = mItemBean.MobileDeviceInfo;
                // The states below are the same seventeen that get a loading text in the switch
                // above; for example, 28 shows the overlay with the change-system text and hides
                // the go-in button. The overlay whose view is flTKLoading is not changed in this
                // branch.
                int jobState = mItemBean.MobileDeviceInfo.JobState;
                if ((jobState == 3) ||
                        (jobState == 6) ||
                        (jobState == 8) ||
                        (jobState == 9) ||
                        (jobState == 10) ||
                        (jobState == 11) ||
                        (jobState == 12) ||
                        (jobState == 13) ||
                        (jobState == 14) ||
                        (jobState == 15) ||
                        (jobState == 16) ||
                        (jobState == 17) ||
                        (jobState == 18) ||
                        (jobState == 19) ||
                        (jobState == 27) ||
                        (jobState == 28) ||
                        (jobState == 38)) { //是否是loading状态
                    flLoading.setVisibility(VISIBLE);
                    flError.setVisibility(GONE);
                    tvGoin.setVisibility(GONE);
                } else {
                    // HealthState 5 or JobState -1 shows the repair overlay, whose button calls
                    // toRestart; tvGoin stays as it was set earlier in this method.
                    if ((mobileDevice.HealthState == 5) || (jobState == -1)) { //是否是需要修复的状态
                        flLoading.setVisibility(GONE);
                        flTKLoading.setVisibility(GONE);
                        flError.setVisibility(VISIBLE);
                    } else {
                        flLoading.setVisibility(GONE);
                        flTKLoading.setVisibility(GONE);
                        flError.setVisibility(GONE);
                        tvGoin.setVisibility(VISIBLE);
                    }
                }
            }
        }
    }
}

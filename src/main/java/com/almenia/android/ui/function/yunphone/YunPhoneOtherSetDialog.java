/*
 * Shows a full-screen cloud-phone settings panel whose rows pass each action to a
 * YunPhoneOtherDialogListener and usually close the dialog, plus a DPI page that lies over the
 * main panel in the same window. Views are bound in initView, wired in initListener and filled in
 * initData, so the first two must run before initData. Every tap goes to onClick, which drops
 * rapid repeats and then branches on the view id. DPI mode and values live in static Constants
 * fields that initDpiData reads and switchDpiMode writes back, while the two floating-window
 * switches are stored through SharedPreUtil keys. With TYPE_DPI_ONLY the dialog opens straight on
 * the DPI page, and back or background taps close the dialog instead of returning to the main
 * panel.
 */
package com.almenia.android.ui.function.yunphone;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtedex.utils.FastClickUtils;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.log.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;
import com.almenia.android.constant.Constants;
import com.almenia.android.ui.function.yunphone.inf.YunPhoneOtherDialogListener;
import com.almenia.android.widget.HintDialog;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;

import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * 云机其他设置 dialog
 * 内嵌的设置 界面
 */
public class YunPhoneOtherSetDialog extends MvpDialog<YunPhoneOtherDialogContract.Presenter, YunPhoneOtherDialogContract.View>
        implements YunPhoneOtherDialogContract.View, View.OnClickListener, CustomDpiDialog.OnCustomDpiConfirmListener {

    /**
     * Values for dialogShowType: TYPE_ALL opens on the main panel; TYPE_DPI_ONLY opens on the DPI
     * page, and leaving that page dismisses the whole dialog.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_DPI_ONLY = 1;

    private final String TAG = "YunPhoneOtherSetDialog";
    private Context context;

    private ViewGroup flRoot;
    private LinearLayout llMain;
    private TextView tvClose;
    private ImageView ivClose;
    private FrameLayout flScan;
    private FrameLayout flShake;
    private FrameLayout flScreenShot;
    private FrameLayout flAppSort;
    private LinearLayout llRootGroup;
    private FrameLayout flSysRoot;
    private FrameLayout flRootApp;
    private FrameLayout flChangeSystem;
    private ImageView ivSysRoot;
    private ImageView ivFloatLogoShow;
    private ImageView ivFloatNetInfo;
    //系统版本
    private TextView tvCurrentSystem;

    //帧率
    private FrameLayout flFpsSet;
    private FrameLayout flDpiSet;
    private FrameLayout flDpiPage;
    private View llDpiBack;
    private View tvDpiClose;
    private FrameLayout flDpiRecommend;
    private FrameLayout flDpiCustom;
    private FrameLayout flDpiValue;
    private ImageView ivDpiRecommendSwitch;
    private ImageView ivDpiCustomSwitch;
    private TextView tvDpiValue;

    /**
     * Sets the root switch icon in initData and picks which confirmation flow a tap on the root
     * row opens.
     */
    private boolean isSysRoot = false; // 是否是root
    /**
     * Hides the app root row and is also passed to OpenSysRootDlg.
     */
    private boolean hideAppRoot = false; // 是否隐藏应用 root
    /**
     * When false the whole root group is hidden and hideAppRoot has no visible effect.
     */
    private boolean isShowRoot = true; //是否显示 root
    private boolean isShowChangeSystem = false; //是否显示系统Cell

    /**
     * Outside custom mode customDpi starts as the preset value, so switching to custom begins from
     * that number.
     */
    private boolean isCustomDpiMode;      // 当前是否使用自定义 DPI
    private int customDpi;

    private YunPhoneOtherDialogListener listener;

    /**
     * Only the value 1 is treated specially: it gets a plain confirmation that turns root on,
     * instead of OpenSysRootDlg.
     */
    private int deviceSource = 0; //云机来源
    private List<DeviceSystemImageListBean> DeviceSystemImageList;


    private int dialogShowType = 0;
    private boolean isHideDpiSet;

    /**
     * The app choice hands off to the listener's root app dialog and closes this dialog; the
     * system choice asks for root on and leaves this dialog open.
     */
    OpenSysRootDlg.CallBack mRooOpenHintCallBack = new OpenSysRootDlg.CallBack() {
        @Override
        public void appClick() {
            listener.clickRootAppDlg();
            dismiss();
        }

        @Override
        public void sysClick() {
            listener.openRoot(true);

        }
    };

    /**
     * Shown when root is already on; confirming asks the listener to turn it off.
     */
    HintDialog.CallBack mRooCloseHintCallBack = new HintDialog.CallBack() {
        @Override
        public void submit() {
            listener.openRoot(false);
        }
    };

    /**
     * Used when deviceSource is 1; confirming turns root on with no app or system choice.
     */
    HintDialog.CallBack mRooOpenHintCallBack2 = new HintDialog.CallBack() {
        @Override
        public void submit() {
            listener.openRoot(true);
        }
    };

    @Override
    public YunPhoneOtherDialogContract.Presenter getPresenter() {
        return new YunPhoneOtherDialogPresenter();
    }

    /**
     * @param context  上下文
     * @param listener 设置回调
     */
    public YunPhoneOtherSetDialog(@NonNull Context context, boolean isSysRoot, boolean isShowRoot,
                                  boolean hideAppRoot, List<DeviceSystemImageListBean>
                                          DeviceSystemImageList, int deviceSource,
                                  YunPhoneOtherDialogListener listener, int dialogShowType,
                                  boolean isHideDpiSet) {
        // context must be an Activity because onContentChanged and dismiss cast it; dialogShowType
        // takes TYPE_ALL or TYPE_DPI_ONLY, and isHideDpiSet removes the DPI entry row in initView.
        super(context, R.style.fullscreen_dialog);
        this.listener = listener;
        this.context = context;
        this.isSysRoot = isSysRoot;
        this.isShowRoot = isShowRoot;
        this.hideAppRoot = hideAppRoot;
        this.DeviceSystemImageList = DeviceSystemImageList;
        this.deviceSource = deviceSource;
        this.dialogShowType = dialogShowType;
        this.isHideDpiSet = isHideDpiSet;
        isFullDialog = true;
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // The AutoSize design size follows orientation, 780x360 dp in landscape and 360x780 dp in
        // portrait, so dp scaling uses the matching axes; getLayoutId repeats the same choice.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);
        } else {
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        }
        // The back key and touches outside the window both cancel the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public int getLayoutId() {
        // Landscape uses dlg_other_set_land and portrait uses dlg_other_set; both layouts must
        // hold every id looked up in initView, since initListener uses those fields without null
        // checks.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);
            SkipEmptyActivity.toActivity(context);
            return R.layout.dlg_other_set_land;
        }else {
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
            return R.layout.dlg_other_set;
        }

    }

    @Override
    public YunPhoneOtherDialogContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // The root group is hidden when isShowRoot is false; otherwise only the app root row
        // depends on hideAppRoot.
        if (this.isShowRoot) {
            llRootGroup.setVisibility(View.VISIBLE);

            if (hideAppRoot) {
                flRootApp.setVisibility(View.GONE);
            } else {
                flRootApp.setVisibility(View.VISIBLE);
            }
        } else {
            llRootGroup.setVisibility(View.GONE);
        }
        // The icon shows the root state passed to the constructor; nothing here asks for it again.
        ivSysRoot.setImageResource(isSysRoot ? R.drawable.icon_info_check_open : R.drawable.icon_info_check_close);
        mPresenter.init();

        //悬浮窗初始化展示
        boolean isShow = SharedPreUtil.getBoolean(BaseApplication.context(), "sp_is_show_float_icon", true);
        // The default true must match the default in onClick's toggle, or the first tap would flip
        // from a state other than the one shown.
        ivFloatLogoShow.setImageResource(isShow ? R.drawable.icon_info_check_open : R.drawable.icon_info_check_close);

        // The net-info switch defaults to off, and its toggle in onClick uses the same default.
        boolean isShowInfo = SharedPreUtil.getBoolean(BaseApplication.context(), "sp_is_show_float_net_info", false);
        ivFloatNetInfo.setImageResource(isShowInfo ? R.drawable.icon_info_check_open : R.drawable.icon_info_check_close);

        // DPI data loads before showDpiPage, so a dialog opened in DPI-only mode shows current
        // values at once.
        initDpiData();
        if (dialogShowType == TYPE_DPI_ONLY) {
            showDpiPage();
        }
    }

    @Override
    public void initListener() {
        // flRoot fills the dialog background; llMain also gets the listener so taps on the panel
        // itself are taken by it, match no case in onClick, and never reach flRoot's close branch.
        flRoot.setOnClickListener(this);
        llMain.setOnClickListener(this);
        tvClose.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        flScan.setOnClickListener(this);
        flShake.setOnClickListener(this);
        flScreenShot.setOnClickListener(this);
        flAppSort.setOnClickListener(this);

        ivFloatLogoShow.setOnClickListener(this);
        ivFloatNetInfo.setOnClickListener(this);

        flSysRoot.setOnClickListener(this);
        ivSysRoot.setOnClickListener(this);
        flFpsSet.setOnClickListener(this);
        flDpiSet.setOnClickListener(this);
        flRootApp.setOnClickListener(this);
        flChangeSystem.setOnClickListener(this);
        flDpiPage.setOnClickListener(this);
        llDpiBack.setOnClickListener(this);
        tvDpiClose.setOnClickListener(this);
        flDpiRecommend.setOnClickListener(this);
        flDpiCustom.setOnClickListener(this);
        flDpiValue.setOnClickListener(this);
    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_other_set_root);
        llMain = findViewById(R.id.ll_dlg_other_set_main);

        tvClose = findViewById(R.id.tv_dlg_other_set_title_close);
        ivClose = findViewById(R.id.iv_dlg_other_set_close);

        flScan = findViewById(R.id.fl_dlg_other_set_scan);
        flShake = findViewById(R.id.fl_dlg_other_set_shake);
        flScreenShot = findViewById(R.id.fl_dlg_other_set_screen_shot);
        flAppSort = findViewById(R.id.fl_dlg_other_set_app_sort);

        llRootGroup = findViewById(R.id.ll_other_set_root);
        flSysRoot = findViewById(R.id.fl_dlg_other_set_root_sys);
        ivSysRoot = findViewById(R.id.iv_dlg_other_set_root_sys);
        ivFloatLogoShow = findViewById(R.id.iv_dlg_other_set_float_logo_show);
        ivFloatNetInfo = findViewById(R.id.iv_dlg_other_set_float_net_info_show);

        flRootApp = findViewById(R.id.fl_dlg_other_set_root_app);

        flChangeSystem = findViewById(R.id.fl_other_set_change_system);
        tvCurrentSystem = findViewById(R.id.tv_dlg_other_set_current_system);

        flFpsSet = findViewById(R.id.fl_fps_set);
        flDpiSet = findViewById(R.id.fl_dpi_set);
        // A hidden DPI row cannot open the DPI page, but TYPE_DPI_ONLY still opens it from
        // initData.
        flDpiSet.setVisibility(isHideDpiSet ? View.GONE : View.VISIBLE);
        flDpiPage = findViewById(R.id.fl_dlg_dpi_set_root);
        llDpiBack = findViewById(R.id.ll_dlg_dpi_set_back);
        tvDpiClose = findViewById(R.id.tv_dlg_dpi_set_close);
        flDpiRecommend = findViewById(R.id.fl_dlg_dpi_set_recommend);
        flDpiCustom = findViewById(R.id.fl_dlg_dpi_set_custom);
        flDpiValue = findViewById(R.id.fl_dlg_dpi_set_value);
        ivDpiRecommendSwitch = findViewById(R.id.iv_dlg_dpi_set_recommend_switch);
        ivDpiCustomSwitch = findViewById(R.id.iv_dlg_dpi_set_custom_switch);
        tvDpiValue = findViewById(R.id.tv_dlg_dpi_set_value);


    }

    @Override
    public void showWait() {

    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void showToast(String message) {
        Toaster.show(message);
    }

    @Override
    public void onBackPressed() {
        // In DPI-only mode back closes the dialog; otherwise the first back leaves the DPI page
        // and a second one closes the dialog.
        if (dialogShowType == TYPE_DPI_ONLY) {
            super.onBackPressed();
            return;
        }
        if (isDpiPageShowing()) {
            hideDpiPage();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // FastClickUtils decides what counts as too fast; a dropped tap does nothing at all.
        if (FastClickUtils.IsFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.fl_dlg_other_set_root:
                // A background tap while the DPI page is open in full mode only returns to the
                // main panel.
                if (isDpiPageShowing() && dialogShowType != TYPE_DPI_ONLY) {
                    hideDpiPage();
                    return;
                }
                listener.dismiss(0);
                dismiss();
                break;
            case R.id.fl_dlg_other_set_scan:
                // Scan, screenshot and app sort report dismiss(1), background and close taps
                // report dismiss(0), and shake, root app, system change and fps report neither
                // before closing.
                listener.clickScan();
                listener.dismiss(1);
                dismiss();
                break;
            case R.id.fl_dlg_other_set_shake:
                listener.clickShake();
                dismiss();
                break;
            case R.id.fl_dlg_other_set_screen_shot:
                listener.dismiss(1);
                listener.showScreen();
                dismiss();
                break;
            case R.id.fl_dlg_other_set_app_sort:
                listener.dismiss(1);
                listener.appSort();
                dismiss();
                break;
            case R.id.fl_dlg_other_set_root_sys:
            case R.id.iv_dlg_other_set_root_sys:
                // Three flows: root on leads to a close confirmation, source 1 to an open
                // confirmation, and anything else to the app-or-system choice dialog.
                if (isSysRoot) {
                    new HintDialog(context, context.getString(R.string.root_close_hint), mRooCloseHintCallBack).show();
                } else if (deviceSource == 1) {
                    new HintDialog(context, context.getString(R.string.root_open_hint), mRooOpenHintCallBack2).show();
                } else {
                    new OpenSysRootDlg(context, hideAppRoot, mRooOpenHintCallBack).show();
                }
                break;
            case R.id.fl_dlg_other_set_root_app:
                listener.clickRootAppDlg();
                dismiss();
                break;
            case R.id.fl_other_set_change_system:
                listener.clickSystemChange();
                dismiss();
                break;
            case R.id.iv_dlg_other_set_float_logo_show:
                //悬浮窗开关处理
                boolean isShow = SharedPreUtil.getBoolean(BaseApplication.context(), "sp_is_show_float_icon", true);
                // Reads the stored flag, stores its negation and shows the new state: a stored
                // true becomes false, the closed icon appears and the listener gets false.
                SharedPreUtil.put(BaseApplication.context(), "sp_is_show_float_icon", !isShow);
                ivFloatLogoShow.setImageResource(isShow ? R.drawable.icon_info_check_close : R.drawable.icon_info_check_open);
                listener.showFloat(!isShow);
                break;
            case R.id.iv_dlg_other_set_float_net_info_show:
                boolean isShowInfo = SharedPreUtil.getBoolean(BaseApplication.context(), "sp_is_show_float_net_info", false);
                SharedPreUtil.put(BaseApplication.context(), "sp_is_show_float_net_info", !isShowInfo);
                ivFloatNetInfo.setImageResource(isShowInfo ? R.drawable.icon_info_check_close : R.drawable.icon_info_check_open);
                listener.setShowNetInfo(!isShowInfo);
                break;
            case R.id.tv_dlg_other_set_title_close:
            case R.id.iv_dlg_other_set_close:
            // The DPI page's close button closes the whole dialog even in full mode, unlike back
            // or the back arrow.
            case R.id.tv_dlg_dpi_set_close:
                listener.dismiss(0);
                dismiss();
                break;
            case R.id.fl_fps_set:
                listener.clickFpsSet();
                dismiss();
                break;
            case R.id.fl_dpi_set:
                showDpiPage();
                break;
            case R.id.fl_dlg_dpi_set_root:
            case R.id.ll_dlg_dpi_set_back:
                // Within the DPI page, its background and back arrow close the dialog in DPI-only
                // mode and return to the main panel otherwise.
                if (dialogShowType == TYPE_DPI_ONLY) {
                    listener.dismiss(0);
                    dismiss();
                } else {
                    hideDpiPage();
                }
                break;
            case R.id.fl_dlg_dpi_set_recommend:
                // Acts only when leaving custom mode. switchDpiMode first saves customDpi into
                // CURRENT_YUNPHONE_DPI_CUSTOM, so the check compares the preset with that value:
                // custom 320 and preset 400 closes the dialog, while 400 and 400 keeps it open
                // with recommended selected.
                if (isCustomDpiMode) {
                    switchDpiMode(false);
                    if (Constants.CURRENT_YUNPHONE_DPI_PRESET != Constants.CURRENT_YUNPHONE_DPI_CUSTOM) {
                        MLog.d(TAG, "click_recommend:->" + Constants.CURRENT_YUNPHONE_DPI_PRESET + "!=" + Constants.CURRENT_YUNPHONE_DPI_CUSTOM);
                        dismiss();
                    }
                }
                break;
            case R.id.fl_dlg_dpi_set_custom:
                // Custom mode is entered only when the listener allows it and it is not already
                // active; coming from recommended with preset 400, custom 400 is saved and the
                // listener gets (true, 400).
                if (listener != null && listener.isEnableDpiCustom() && !isCustomDpiMode) {
                    switchDpiMode(true);
                }
                break;
            case R.id.fl_dlg_dpi_set_value:
                // The current customDpi seeds the input dialog; a confirmed value comes back
                // through onCustomDpiConfirmed.
                new CustomDpiDialog(context, customDpi, this).show();
                break;
        }
    }

    private void initDpiData() {
        // Mode and values are read from the shared Constants fields each time data is initialised,
        // so the dialog reflects the last saved choice.
        isCustomDpiMode = Constants.CURRENT_YUNPHONE_IS_DPI_CUSTOM_MODEL;
        customDpi = isCustomDpiMode ? Constants.CURRENT_YUNPHONE_DPI_CUSTOM : Constants.CURRENT_YUNPHONE_DPI_PRESET;
        MLog.d(TAG, "initDPI:" + isCustomDpiMode + "->" + Constants.CURRENT_YUNPHONE_DPI_CUSTOM + ":" + Constants.CURRENT_YUNPHONE_DPI_PRESET);
        refreshDpiUi();
    }

    private void refreshDpiUi() {
        // Does nothing while the DPI views are not yet bound.
        if (ivDpiRecommendSwitch == null || ivDpiCustomSwitch == null || tvDpiValue == null) {
            return;
        }
        ivDpiRecommendSwitch.setSelected(!isCustomDpiMode);
        ivDpiCustomSwitch.setSelected(isCustomDpiMode);
        tvDpiValue.setText(String.valueOf(customDpi));
        // The value row, which opens the custom input, appears only in custom mode.
        flDpiValue.setVisibility(isCustomDpiMode ? View.VISIBLE : View.GONE);
    }

    private void switchDpiMode(boolean customMode) {
        // Mode and customDpi go into Constants before the listener is told, so the listener and
        // the next dialog see the same values; customDpi is saved even when switching back to
        // recommended.
        isCustomDpiMode = customMode;
        Constants.CURRENT_YUNPHONE_IS_DPI_CUSTOM_MODEL = isCustomDpiMode;
        Constants.CURRENT_YUNPHONE_DPI_CUSTOM = customDpi;
        refreshDpiUi();
        if (listener != null) {
            listener.onDpiModeChanged(isCustomDpiMode, customDpi);
        }
    }

    private void showDpiPage() {
        if (flDpiPage == null) {
            return;
        }
        flDpiPage.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the main panel's space in the layout while the DPI page covers it;
        // hideDpiPage makes it visible again.
        llMain.setVisibility(View.INVISIBLE);
    }

    private void hideDpiPage() {
        if (flDpiPage == null) {
            return;
        }
        flDpiPage.setVisibility(View.GONE);
        llMain.setVisibility(View.VISIBLE);
    }

    /**
     * Whether the DPI page is open is read from its visibility, not kept in a separate flag.
     */
    private boolean isDpiPageShowing() {
        return flDpiPage != null && flDpiPage.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onCustomDpiConfirmed(int dpi) {
        // Always goes through switchDpiMode, so a confirmed value such as 480 is saved and
        // reported even when custom mode is already active.
        customDpi = dpi;
        switchDpiMode(true);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Widens the window to the display width; the cast throws ClassCastException if context is
        // not an Activity.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = d.getWidth();
        getWindow().setAttributes(layoutParams);
    }


    @Override
    public void dismiss() {
        // Releases the ImmersionBar state tied to this dialog and its Activity before the window
        // goes away.
        ImmersionBar.destroy((Activity) context, this);
        super.dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void showRoot(boolean isRoot) {


    }
}

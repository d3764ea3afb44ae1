/*
 * Renders the top card for one cloud phone from a UserMobileDevice: the remaining rental time as a
 * gauge and text, the job status with loading or error panels, a renew tip banner, ping quality,
 * the VPN row and a system background image. toBindData is the main binding path; if mPresenter is
 * still null it creates one, sets the view and subscribes, then passes the device to the presenter
 * before updating any widget. Clicks and the dialog listener forward to the presenter, which calls
 * back through contract methods such as resetTip, setPingInfo and showVPNState. initView must run
 * before binding, because most setters use the widget fields it fills without null checks.
 * Attaching to a window, or the window becoming visible, asks the presenter to refresh through
 * onViewShow.
 */
package com.almenia.android.ui.function.yunphone;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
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

import com.evtedex.rtcagent.bean.PingInfo;
import com.evtedex.utils.DateUtil;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.lib.base.application.BaseApplication;
import com.lib.base.mvp.page.BaseMVPViewUnSub;
import com.almenia.android.LocalApplication;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.model.PhoneState;
import com.almenia.android.ui.function.toolsbox.inf.OrderOrRenewDialogListener;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.android.widget.MyHtmlTagHandler;
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.bean.buildbean.CloseTipBean;
import com.almenia.data.bean.buildbean.DeviceExtendJson;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.UserManager;

import java.text.SimpleDateFormat;

import pl.pawelkleczkowski.customgauge.CustomGauge;

/**
 * Reads the base class's mPresenter field throughout; getPresenter supplies a new
 * MainTopViewPresenter, and toBindData builds one itself when mPresenter is still null at bind
 * time.
 */
public class MainTopView extends BaseMVPViewUnSub<MainTopViewContract.Presenter, MainTopViewContract.View>
        implements View.OnClickListener, MainTopViewContract.View {
    /**
     * Stored by every constructor and used for string lookups in setDefaultTip and for the VIP
     * icon call in toBindData; other methods use getContext() instead.
     */
    private Context context;
    private ImageView ivSystemBg;
    private ImageView ivAcDevice;
    private ImageView ivHasDevice;
    private LinearLayout llPing;
    private ImageView ivPing1;
    private ImageView ivPing2;
    private TextView tvPingText;
    private TextView tvPingValue;
    private ImageView ivModelLogo;
    private TextView tvName;
    private TextView tvLessTime;
    private View viewStatus;
    private TextView tvStatus;
    private TextView tvRenew;
    private TextView tvBuy;
    /**
     * Gauge whose point size is the share of remaining time scaled to 360, set in toBindData.
     */
    private CustomGauge customGauge;
    private TextView tvLessDay;

    /**
     * VPN row: a state dot, the config name, a rotating loading icon and a reconnect button;
     * updateVPNState and showVPNState switch which of these are visible.
     */
    private LinearLayout layoutVPN;
    private View viewVPNState;
    private TextView tvVPNName;
    private ImageView viewVPNLoading;
    private TextView tvVPNReconnect;

    /**
     * Renew tip banner; setDefaultTip, resetTip and setTips decide its visibility and text.
     */
    private LinearLayout llTip;
    private TextView tvTip;
    private ImageView ivTipClose;

    /**
     * Loading and error panels are kept mutually exclusive: setLoadingView hides the error panel
     * and setErrorView hides the loading panel.
     */
    private FrameLayout flLoading;
    private TextView tvLoading;
    private View flError;
    private TextView tvError;
    private TextView tvErrorFix;


    public MainTopView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public MainTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MainTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    /**
     * Fills the error panel from a PhoneState: its status text goes to the status label, tipText
     * becomes the error message and taskText the fix button label, with the default white fix
     * colour and white outline.
     */
    private void setErrorView(PhoneState data) {
        setErrorView(data.getStatusBackgroundColor(), data.getStatusText(),
                data.getTipText(), data.getTaskText(),
                data.getDrawable(),
                R.color.white, R.drawable.bg_c12_line1_s_ffffff);
    }

    /**
     * Shows the loading panel, hides the error panel, sets the status dot and label, and puts the
     * resId drawable above the loading text. Bounds are set to the drawable's minimum size first
     * because setCompoundDrawables, unlike the WithIntrinsicBounds variant, uses whatever bounds
     * the drawable already has and would draw nothing with empty bounds.
     */
    private void setLoadingView(int bg, String statusText, String loadingText, int resId) {
        flLoading.setVisibility(View.VISIBLE);
        flError.setVisibility(View.GONE);
        viewStatus.setBackgroundResource(bg);
        tvStatus.setText(statusText);
        tvLoading.setText(loadingText);

        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvLoading.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Short form of the full setErrorView that fixes the fix button to white text on the
     * white-outlined background; used for the AI task states and the task-fail case.
     */
    private void setErrorView(int bg, int statusText, int tipText, int taskText, int drawable) {

        setErrorView(bg, statusText, tipText, taskText, drawable,
                R.color.white, R.drawable.bg_c12_line1_s_ffffff

        );
    }

    /**
     * Returns a new presenter on each call rather than a cached one.
     */
    @Override
    public MainTopViewContract.Presenter getPresenter() {
        return new MainTopViewPresenter();
    }

    /**
     * Shows the loading panel from a PhoneState, using its tipText as the loading message.
     */
    private void setLoadingView(PhoneState data) {
        setLoadingView(data.getStatusBackgroundColor(), data.getStatusText(),
                data.getTipText(),
                data.getDrawable());
    }

    /**
     * Shows the tip only when a device is given, fewer than 259,200 seconds (three days) remain,
     * and its order id is not in CommonConstant.HasCloseRenewTipSet; otherwise, including for a
     * null device, the banner is hidden. The middle of the text is whole hours truncated, e.g.
     * ExpireTime 100,000 s gives 100000 / 3600 = 27.
     */
    private void setDefaultTip(UserMobileDevice userMobileDevice) {
        if (userMobileDevice != null
                && userMobileDevice.ExpireTime < 24 * 3600 * 3 && !CommonConstant.HasCloseRenewTipSet.contains(userMobileDevice.DeviceOrderID)) {
            llTip.setVisibility(VISIBLE);
            tvTip.setText(context.getString(R.string.renew_tip_left) + userMobileDevice.ExpireTime / 3600 +
                    context.getString(R.string.renew_tip_right));
        } else {
            llTip.setVisibility(GONE);
        }

    }

    /**
     * Resolves the status and tip string resource ids to text before delegating to the String
     * overload.
     */
    private void setLoadingView(int bg, int statusText, int tipText, int resId) {
        setLoadingView(bg, getContext().getResources().getString(statusText),
                getContext().getResources().getString(tipText), resId);
    }

    /**
     * Shows the error panel and hides the loading panel. fixColor is a colour resource id resolved
     * through getColor, and fixBg a background resource id; the fix button is made visible on
     * every call, so no error state can leave it hidden.
     */
    private void setErrorView(int bg, int statusText, int tipText, int taskText, int drawable, int fixColor, int fixBg) {
        flLoading.setVisibility(View.GONE);
        flError.setVisibility(View.VISIBLE);
        viewStatus.setBackgroundResource(bg);
        tvStatus.setText(statusText);
        tvError.setText(getContext().getResources().getString(tipText));
        Drawable drawable1 = getResources().getDrawable(drawable);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tvError.setCompoundDrawables(null, drawable1, null, null);

        tvErrorFix.setVisibility(View.VISIBLE);
        tvErrorFix.setText(getContext().getResources().getString(taskText));
        tvErrorFix.setTextColor(getResources().getColor(fixColor));
        tvErrorFix.setBackgroundResource(fixBg);
    }

    @Override
    public void dismissWait() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.main_common_top;
    }

    @Override
    public MainTopViewContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {

    }

    /**
     * Every listener routes into onClick below; the fields must already be filled by initView or
     * these calls fail on null.
     */
    @Override
    public void initListener() {
        tvName.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        tvRenew.setOnClickListener(this);
        tvTip.setOnClickListener(this);
        ivTipClose.setOnClickListener(this);
        flLoading.setOnClickListener(this);
        flError.setOnClickListener(this);
        tvErrorFix.setOnClickListener(this);
        tvVPNReconnect.setOnClickListener(this);
    }

    /**
     * Looks up every widget and sets its default images in code. The ping row starts with the
     * pinging icon and the first speed background, and keeps them until setPingInfo receives a
     * positive average.
     */
    @Override
    public void initView() {
        ivSystemBg = findViewById(R.id.iv_main_common_top_systembg);
        ivAcDevice = findViewById(R.id.iv_main_common_top_ac_device);
        ivHasDevice = findViewById(R.id.iv_main_common_top_has_ac);
        llPing = findViewById(R.id.ll_main_common_top_ping);
        ivPing1 = findViewById(R.id.iv_main_common_top_ping_icon1);
        ivPing2 = findViewById(R.id.iv_main_common_top_ping_icon2);
        tvPingText = findViewById(R.id.tv_main_common_top_ping_text);
        tvPingValue = findViewById(R.id.tv_main_common_top_ping_value);
        ivModelLogo = findViewById(R.id.iv_main_common_top_model_logo);
        tvName = findViewById(R.id.tv_main_common_top_name);
        tvLessTime = findViewById(R.id.tv_main_common_top_less_time);
        viewStatus = findViewById(R.id.view_main_common_top_healthstatus);
        tvStatus = findViewById(R.id.tv_main_common_top_healthstatus);
        tvRenew = findViewById(R.id.tv_main_common_top_renew);
        tvBuy = findViewById(R.id.tv_main_common_top_buy);
        customGauge = findViewById(R.id.gague_main_common_top);
        tvLessDay = findViewById(R.id.tv_main_common_less_day);
        layoutVPN = findViewById(R.id.ll_main_common_top_vpn);
        viewVPNState = findViewById(R.id.view_main_common_top_vpn_state);
        tvVPNName = findViewById(R.id.tv_main_common_top_vpn_name);
        viewVPNLoading = findViewById(R.id.view_main_common_top_vpn_loading);
        tvVPNReconnect = findViewById(R.id.tv_main_common_top_vpn_reconnect);
        llTip = findViewById(R.id.ll_renew_tip);
        tvTip = findViewById(R.id.tv_renew_tip);
        ivTipClose = findViewById(R.id.iv_renew_tip_close);

        flLoading = findViewById(R.id.fl_main_common_top_loading);
        tvLoading = findViewById(R.id.tv_main_common_top_loading);
        flError = findViewById(R.id.fl_main_common_top_error);
        tvError = findViewById(R.id.tv_main_common_top_error);
        tvErrorFix = findViewById(R.id.tv_main_common_top_error_fix);

        ivAcDevice.setImageResource(R.drawable.icon_top_view_ac_device);
        ivHasDevice.setImageResource(R.drawable.icon_top_view_has_ac);
        llPing.setBackgroundResource(R.drawable.icon_ping_speed1);
        ivPing1.setImageResource(R.drawable.icon_network_pinging);
        ivPing2.setImageResource(R.drawable.icon_ping_icon);
        ivModelLogo.setImageResource(R.drawable.icon_t50);
        viewVPNLoading.setImageResource(R.drawable.icon_tx_rich_vpn_reconnect);
        tvBuy.setBackgroundResource(R.drawable.bg_s_0cff4e00_c13);
        tvBuy.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_small_buy, 0, 0, 0);
        tvRenew.setBackgroundResource(R.drawable.bg_s_0cff4e00_c13);
        tvRenew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_small_renew, 0, 0, 0);
        llTip.setBackgroundResource(R.drawable.icon_top_tip_bg);
        ivTipClose.setImageResource(R.drawable.icon_top_tip_close);


    }

    /**
     * Asks the presenter to refresh when the view is attached; the null check covers the case
     * where no presenter exists yet because toBindData has not run.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPresenter != null) {
            mPresenter.onViewShow();
        }
    }


    /**
     * Forwards buy, renew and update choices from an order or renew dialog to the presenter;
     * mPresenter must be non-null when the dialog calls back.
     */
    private OrderOrRenewDialogListener dialogListener = new OrderOrRenewDialogListener() {
        @Override
        public void toBuy() {
            mPresenter.toBuy();
        }

        @Override
        public void toRenew() {
            mPresenter.toRenew();
        }

        @Override
        public void toUpdate() {
            mPresenter.toUpdate();
        }
    };


    /**
     * Dispatches on view id. Tapping the error panel or its fix button both lead to
     * toFixTaskOrRestart; closing the tip records the device order id through the presenter;
     * reconnect runs only while isEnableFunc returns true.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_main_common_top_error:
            case R.id.tv_main_common_top_error_fix:
                mPresenter.toFixTaskOrRestart();
                break;
            case R.id.iv_renew_tip_close:
                mPresenter.addCloseDeviceOrderID();
                break;
            case R.id.tv_main_common_top_buy:
                mPresenter.toBuy();
                break;
            case R.id.tv_main_common_top_name:
                mPresenter.toChangeName();
                break;
            case R.id.tv_main_common_top_renew:
                mPresenter.toRenew();
                break;
            case R.id.tv_main_common_top_vpn_reconnect:
                if (mPresenter.isEnableFunc()) {
                    mPresenter.toReconnectVPN();
                }
                break;
            // On the tip text, when isAcDevice is false, the order id is recorded as closed before
            // renewing, and the event is logged; any exception from collectData is swallowed so
            // logging cannot block the renew flow.
            case R.id.tv_renew_tip:
                if (!mPresenter.isAcDevice()) {
                    mPresenter.addCloseDeviceOrderID();
                    mPresenter.toRenew();
                    try {
                        mPresenter.collectData("Phone_tip_renew");
                    } catch (Exception ignored) {
                    }
                }
                break;
        }
    }


    /**
     * Refreshes through the presenter whenever the window becomes visible again, for example when
     * returning to the screen; the null check guards the period before a presenter exists.
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE && mPresenter != null) {
            mPresenter.onViewShow();
        }
    }

    /**
     * A non-blank tip from the caller replaces the default text unless this device's order id is
     * in the closed list stored in shared preferences under "sp_closetip_orderids" plus the user
     * id. In that case, or when the tip is blank, setDefaultTip decides, and it checks the
     * separate in-memory CommonConstant set, so the expiry tip can still appear.
     */
    @Override
    public void resetTip(String tip, UserMobileDevice userMobileDevice) {
        if (!StringUtil.isBlank(tip)) {
            CloseTipBean tipBean = SharedPreUtil.jsonToClassT(BaseApplication.context(), "sp_closetip_orderids" + UserManager.getInstance().getUserId(), CloseTipBean.class);
            boolean isClose = false;
            if (tipBean != null && !Util.isCollectionEmpty(tipBean.DeviceOrderIDs)) {
                // Scans the whole list without stopping early; any match sets isClose, and a null
                // device never matches.
                for (Long closeId : tipBean.DeviceOrderIDs) {
                    if (userMobileDevice != null && closeId == userMobileDevice.DeviceOrderID) {
                        isClose = true;
                    }
                }
            }

            if (isClose) {
                setDefaultTip(userMobileDevice);
            } else {
                llTip.setVisibility(VISIBLE);
                tvTip.setText(tip);
            }
        } else {
            setDefaultTip(userMobileDevice);
        }
    }

    @Override
    public void setPingInfo(PingInfo pingInfo) {
        // Returns early on a null info or an average that is not greater than zero; NaN also
        // returns here because !(NaN > 0) is true. In those cases the pinging icon stays.
        if (pingInfo == null || !(pingInfo.avg > 0)) return;
        if (ivPing1 != null) ivPing1.setVisibility(View.GONE);
        if (ivPing2 != null) ivPing2.setVisibility(View.VISIBLE);
        // The four bands are disjoint and cover every positive average: below 50, 50 to below 100,
        // 100 to below 200, and 200 or more, each with its own background and label. For example,
        // 120 ms selects speed3 and normal_network.
        if (pingInfo.avg < 50) {
            if (llPing != null) llPing.setBackgroundResource(R.drawable.icon_ping_speed1);
            if (tvPingText != null) tvPingText.setText(R.string.very_good_network);
        }

        if (pingInfo.avg >= 50 && pingInfo.avg < 100) {
            if (llPing != null) llPing.setBackgroundResource(R.drawable.icon_ping_speed2);
            if (tvPingText != null) tvPingText.setText(R.string.good_network);
        }

        if (pingInfo.avg >= 100 && pingInfo.avg < 200) {
            if (llPing != null) llPing.setBackgroundResource(R.drawable.icon_ping_speed3);
            if (tvPingText != null) tvPingText.setText(R.string.normal_network);
        }
        if (pingInfo.avg >= 200) {
            if (llPing != null) llPing.setBackgroundResource(R.drawable.icon_ping_speed4);
            if (tvPingText != null) tvPingText.setText(R.string.poor_network);
        }
        // The value is floored, so 48.7 shows "48ms" and 998.9 shows "998ms"; any average of 999
        // or more shows "999+ms".
        if (tvPingValue != null) {
            if (pingInfo.avg < 999)
                tvPingValue.setText(((int) Math.floor(pingInfo.avg)) + "ms");
            else
                tvPingValue.setText("999+ms");
        }

    }

    /**
     * Shows the given tip as is, and does nothing if the views have not been found yet.
     */
    @Override
    public void setTips(String tip) {
        if (llTip != null && tvTip != null) {
            llTip.setVisibility(VISIBLE);
            tvTip.setText(tip);
        }
    }


    @Override
    public void showToast(String msg) {

    }

    /**
     * Runs through post so callers on any thread get the widget changes on the UI thread. Status 0
     * shows the grey dot, the fixed failure text and the reconnect button; 1 shows the green dot
     * and the config name; 2 shows the row with the spinning icon; -1 hides the row. Any other
     * status changes nothing.
     */
    @Override
    public void showVPNState(int status, UserMobileDevice vm) {
        post(() -> {
            switch (status) {
                case 0:
                    viewVPNState.setVisibility(VISIBLE);
                    tvVPNName.setVisibility(VISIBLE);
                    viewVPNLoading.setVisibility(GONE);
                    viewVPNLoading.clearAnimation();
                    viewVPNState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    tvVPNReconnect.setVisibility(VISIBLE);
                    tvVPNName.setText("代理失败");
                    break;
                case 1:
                    viewVPNState.setVisibility(VISIBLE);
                    tvVPNName.setVisibility(VISIBLE);
                    viewVPNLoading.setVisibility(GONE);
                    viewVPNLoading.clearAnimation();
                    viewVPNState.setBackgroundResource(R.drawable.bg_s_1bff12_c2_5);
                    tvVPNReconnect.setVisibility(GONE);
                    tvVPNName.setText(vm.UserVpnConfigName);
                    break;
                case 2:
                    layoutVPN.setVisibility(VISIBLE);
                    tvVPNName.setVisibility(VISIBLE);
                    viewVPNState.setVisibility(GONE);
                    tvVPNReconnect.setVisibility(GONE);
                    viewVPNLoading.setVisibility(VISIBLE);
                    // Starts the rotation only when none is attached, so repeated state-2 calls do
                    // not restart it; states 0 and 1 clear it.
                    if (viewVPNLoading.getAnimation() == null) {
                        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.circle_rotate_vpn);
                        viewVPNLoading.startAnimation(animation);
                    }

                    // In state 2 the text depends on the presenter's health state: 21 shows
                    // vpn_starting, 22 shows vpn_close, and any other value shows the config name
                    // from vm. That means vm must be non-null for states 1 and 2.
                    if (mPresenter.getHealthState() == 21) {
                        tvVPNName.setText(R.string.vpn_starting);
                    } else if (mPresenter.getHealthState() == 22) {
                        tvVPNName.setText(R.string.vpn_close);
                    } else {
                        tvVPNName.setText(vm.UserVpnConfigName);
                    }

                    break;
                case -1:
                    layoutVPN.setVisibility(GONE);
                    break;
            }
        });

    }

    @Override
    public void showWait() {

    }

    /**
     * A null device leaves the whole view unchanged. The presenter gets the device through init
     * before any widget is touched, so clicks handled afterwards act on this device.
     */
    @Override
    public void toBindData(UserMobileDevice vm) {
        if (vm != null) {
            if (mPresenter == null) {
                mPresenter = new MainTopViewPresenter();
                mPresenter.setView(this);
                mPresenter.subscribe();
            }
            //同步数据到Presenter
            mPresenter.init(vm);

            // The tip starts hidden on each bind and is shown again below only through
            // setDefaultTip when fewer than three days remain.
            llTip.setVisibility(GONE);

            if (FlavorUtils.isNortaren() || FlavorUtils.isKpygn()) {
                llPing.setVisibility(GONE);
            } else {
                llPing.setVisibility(GONE);
            }


            PreManager.getInstance()
                    .toSetVipIcon(context, ivModelLogo, vm.ModelID);

            // Expiry, status and VPN handling all need MobileDeviceInfo; when it is null, only the
            // system background below is updated.
            if (vm.MobileDeviceInfo != null) {

                // GetType 4 shows the AC badge and the Buy button; every other type shows Renew.
                // The authorisation badge appears only for authorised devices whose type is not 4.
                ivAcDevice.setVisibility(vm.GetType == 4 ? VISIBLE : GONE);

                if (vm.GetType == 4) {
                    tvRenew.setVisibility(GONE);
                    tvBuy.setVisibility(VISIBLE);
                } else {
                    tvRenew.setVisibility(VISIBLE);
                    tvBuy.setVisibility(GONE);
                }

                ivHasDevice.setVisibility(vm.IsAuthoriza && (vm.GetType != 4) ? VISIBLE : GONE);
                // A blank device name keeps whatever text the label already had.
                if (!StringUtil.isBlank(vm.MobileDeviceInfo.MobileName)) {
                    tvName.setText(vm.MobileDeviceInfo.MobileName);
                }
                String expireText;
                // Whole days are shown once at least 86,400 s remain, with the count and the day
                // word in separate myfont spans that MyHtmlTagHandler handles. Counts of three or
                // more digits use smaller sizes, e.g. 9,000,000 s gives 104 days and the 24px or
                // 28px variant, while 864,000 s gives 10 days at 36px.
                if (vm.ExpireTime >= 24 * 3600) {
                    if ((vm.ExpireTime / (24 * 3600) + "").length() >= 3) {
                        if (FlavorUtils.isNortaren()) {
                            expireText = "<myfont  color='#343434' size='24px'>" + vm.ExpireTime / (24 * 3600) +
                                    "</myfont ><myfont  color='#343434' size='28px'>" + getResources().getString(R.string.day_) + "</myfont >";

                        } else {
                            expireText = "<myfont  color='#343434' size='28px'>" + vm.ExpireTime / (24 * 3600) +
                                    "</myfont ><myfont  color='#343434' size='32px'>" + getResources().getString(R.string.day_) + "</myfont >";

                        }
                    } else {
                        if (FlavorUtils.isNortaren()) {
                            expireText = "<myfont  color='#343434' size='36px'>" + vm.ExpireTime / (24 * 3600)
                                    + "</myfont ><myfont  color='#343434' size='32px'>" + getResources().getString(R.string.day_) + "</myfont >";
                        } else {
                            expireText = "<myfont  color='#343434' size='36px'>" + vm.ExpireTime / (24 * 3600)
                                    + "</myfont ><myfont  color='#343434' size='32px'>" + getResources().getString(R.string.day_) + "</myfont >";
                        }
                    }
                } else if (vm.ExpireTime >= 3600) {
                    // Between one hour and one day, whole hours are shown truncated, e.g. 7,200 s
                    // gives "2h". Exactly 3,600 s gives "1h".
                    expireText = (vm.ExpireTime / 3600) + "h";
                } else {
                    // Under 3,600 s the label shows a fixed "<1h" instead of a zero hour count.
                    expireText = "<1h";
                }
                // Point size is expireTime * 360 / expireTotal computed in long before the cast,
                // e.g. 15 of 30 days left gives 1,296,000 * 360 / 2,592,000 = 180. A zero or
                // negative total fills the gauge at 360, and exceptions from the gauge are
                // ignored.
                long expireTotal = vm.ExpireTotal;
                long expireTime = vm.ExpireTime;
                try {
                    if (expireTotal > 0) {
                        int size = (int) (expireTime * 360 / expireTotal);
                        customGauge.setPointSize(size);
                    } else {
                        customGauge.setPointSize(360);
                    }
                } catch (Exception ignored) {
                }
                // The hour forms are set as plain text, and the day markup is parsed as HTML; this
                // choice relies on the day markup containing no letter h.
                if (expireText.contains("h")) {
                    tvLessDay.setText(expireText);
                } else {
                    Spanned spanned = Html.fromHtml(expireText, null, new MyHtmlTagHandler("myfont"));
                    tvLessDay.setText(spanned);
                }

                // DeviceExpireTime is in seconds, so it is multiplied by 1000L in long arithmetic
                // to get milliseconds before formatting as yyyy.MM.dd HH:mm, followed by the
                // expire_ string.
                String lessTime = DateUtil.getStringDate(vm.DeviceExpireTime * 1000L, new SimpleDateFormat("yyyy.MM.dd HH:mm"));
                String tips = LocalApplication.getInstance().getString(R.string.expire_);
                tvLessTime.setText(lessTime + tips);

                // Under three days the date text and the gauge turn red and setDefaultTip decides
                // the banner; otherwise the date is a muted grey, the gauge runs yellow to orange,
                // and the banner is hidden.
                if (vm.ExpireTime < 24 * 3600 * 3) {
                    tvLessTime.setTextColor(Color.parseColor("#ff0000"));
                    customGauge.setPointStartColor(Color.parseColor("#ff0000"));
                    customGauge.setPointEndColor(Color.parseColor("#ff0000"));

                    setDefaultTip(vm);
                } else {
                    tvLessTime.setTextColor(Color.parseColor("#66343434"));
                    customGauge.setPointStartColor(Color.parseColor("#ffc400"));
                    customGauge.setPointEndColor(Color.parseColor("#ff5e00"));
                    llTip.setVisibility(GONE);
                }

                // Both panels are hidden before the switch so that only the panel chosen for the
                // current job state stays visible.
                flLoading.setVisibility(View.GONE);
                flError.setVisibility(View.GONE);
                // Set only for job state 22, so the VPN row below is shown even when no VPN config
                // id is set.
                boolean vpnDo = false;
                // States 0 and -1 change only the dot and label; 4 and 5 change only the label and
                // keep the previous dot background. Most other states show a loading panel, while
                // 40, 1001 and 1002 show the error panel with the finish_task button. Unknown
                // states show the exception label with both panels hidden.
                switch (vm.MobileDeviceInfo.JobState) {
                    case 0://0-正常
                        viewStatus.setBackgroundResource(R.drawable.bg_s_1bff12_c2_5);
                        tvStatus.setText(getContext().getResources().getString(R.string.running));
                        break;
                    case -1://故障
                        viewStatus.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                        tvStatus.setText(getContext().getResources().getString(R.string.malfunction));
                        break;
                    case 6://重置状态
                        setLoadingView(R.drawable.bg_s_9aa4b1_c11, R.string.reseting, R.string.device_reset_loading_text, R.drawable.icon_pre_reset);
                        break;
                    case 3://重启状态
                        setLoadingView(R.drawable.bg_s_9aa4b1_c11, R.string.restarting, R.string.device_restart_loading_text, R.drawable.icon_pre_restart);
                        break;
                    case 4://关机
                        tvStatus.setText(getContext().getResources().getString(R.string.shutdown));
                        break;
                    case 5://故障
                        tvStatus.setText(getContext().getResources().getString(R.string.malfunction));

                        break;
                    case 21://VPN设置中
                        // With feature code 1007 open, setting up a VPN also puts the VPN row into
                        // its in-progress state, in addition to the loading panel.
                        if (PreManager.getInstance().openCode(1007)) {
                            updateVPNState(2, vm.getUserVpnConfigName());
                        }
                        setLoadingView(R.drawable.bg_s_9aa4b1_c11, R.string.running, R.string.pre_vpn_setting, R.drawable.icon_pre_vpn);
                        break;
                    case 22://关闭代理中
                        vpnDo = true;
                        layoutVPN.setVisibility(View.VISIBLE);
                        updateVPNState(2, vm.getUserVpnConfigName());
                        break;
                    case 27:
                        setLoadingView(R.drawable.bg_s_9aa4b1_c11,
                                R.string.vpn_setting2, R.string.vpn_setting,
                                R.drawable.icon_pre_tk_vpn);
                        break;
                    case 28://系统设置中
                        setLoadingView(R.drawable.bg_s_9aa4b1_c11, R.string.change_system_actionging,
                                R.string.change_system_loading2, R.drawable.icon_pre_change_system);
                        break;

                    case 38://应用智能体
                        setLoadingView(R.drawable.bg_s_9aa4b1_c11,
                                R.string.change_intelligent_agents,
                                R.string.applying_intelligent_agents, R.drawable.icon_intelligent_agents);
                        break;
                    case 39:
                        setLoadingView(R.drawable.bg_s_9aa4b1_c11,
                                R.string.system_set_envoirnment,
                                R.string.system_set_envoirnmenting, R.drawable.icon_intelligent_agents);
                        break;
                    case 40:
                        setErrorView(R.drawable.bg_s_1bff12_c2_5, R.string.running,
                                R.string.ai_searching1001, R.string.finish_task, R.drawable.icon_ai_state_big);
                        break;
                    case 1001:
                        setErrorView(R.drawable.bg_s_1bff12_c2_5, R.string.running,
                                R.string.ai_searching1001, R.string.finish_task, R.drawable.icon_ai_state_big);
                        break;
                    case 1002:
                        setErrorView(R.drawable.bg_s_1bff12_c2_5, R.string.running,
                                R.string.ai_searching1002, R.string.finish_task, R.drawable.icon_ai_state_big);
                        break;
                    case 1003:
                        setLoadingView(R.drawable.bg_s_1bff12_c2_5, R.string.running,
                                R.string.ai_searching1003, R.drawable.icon_ai_state_big);
                        break;
                    case 8://重启
                    case 16:
                        setLoadingView(R.drawable.bg_s_9aa4b1_c11, R.string.restarting, R.string.device_restart_loading_text, R.drawable.icon_pre_restart);
                        break;
                    case 9://重置
                    case 17:
                        setLoadingView(R.drawable.bg_s_9aa4b1_c11, R.string.reseting, R.string.device_reset_loading_text, R.drawable.icon_pre_reset);
                        break;
                    case 10://备份
                    case 12:
                    case 14:
                    case 18:
                        setLoadingView(R.drawable.bg_s_9aa4b1_c11, R.string.info_coyping, R.string.info_coyping_tip, R.drawable.icon_pre_backup);
                        break;
                    case 11://还原
                    case 13:
                    case 15:
                    case 19:

                        // Restore states show the clone message when ExtendJson parses to a
                        // TaskCommand of "29"; a blank, unparsable or different value shows the
                        // restore message.
                        if (!StringUtil.isBlank(vm.MobileDeviceInfo.ExtendJson)) {
                            DeviceExtendJson json = JsonUtil.parsData(vm.MobileDeviceInfo.ExtendJson, DeviceExtendJson.class);
                            if (json != null && "29".equals(json.TaskCommand)) {
                                setLoadingView(R.drawable.bg_s_9aa4b1_c11, R.string.running, R.string.device_clone_loading, R.drawable.icon_clone_device);
                            } else {
                                setLoadingView(R.drawable.bg_s_9aa4b1_c11, R.string.info_restoring, R.string.info_restoring_tip, R.drawable.icon_pre_backup);
                            }
                        } else {
                            setLoadingView(R.drawable.bg_s_9aa4b1_c11, R.string.info_restoring, R.string.info_restoring_tip, R.drawable.icon_pre_backup);
                        }
                        break;
                    case 1129:
                        setLoadingView(R.drawable.bg_s_9aa4b1_c11, R.string.running, R.string.device_clone_loading, R.drawable.icon_clone_device);
                        break;
                    default:
                        viewStatus.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                        tvStatus.setText(getContext().getResources().getString(R.string.exception));
                        flLoading.setVisibility(View.GONE);
                        flError.setVisibility(View.GONE);
                        break;
                }

                // The VPN row is shown only while feature code 1007 is open, and then only with a
                // nonzero config id or during job state 22. updateVPNState posts its work, so for
                // states 21 and 22 its changes are applied after this block.
                if (!PreManager.getInstance().openCode(1007)) {
                    layoutVPN.setVisibility(GONE);
                } else {
                    if (vm.UserVpnConfigID != 0 || vpnDo) {
                        layoutVPN.setVisibility(VISIBLE);
                        tvVPNName.setText(vm.getUserVpnConfigName());
                    } else {
                        layoutVPN.setVisibility(GONE);
                    }
                }


                // Runs after the job switch and replaces whatever panel it chose. Health 5 with
                // job 0 or -1 shows the exception panel with a blue fix button; health 1 with job
                // -1, 14 or 15 shows the task-fail panel, so it overrides the loading panel of
                // backup state 14 and restore state 15.
                if (vm.MobileDeviceInfo.HealthState == 5 && (vm.MobileDeviceInfo.JobState == 0 || vm.MobileDeviceInfo.JobState == -1)) {
                    setErrorView(R.drawable.bg_s_ff0000_c11, R.string.exception, R.string.error_device_tip,
                            R.string.fix, R.drawable.icon_common_top_error,
                            R.color.blue_0289fa,
                            R.drawable.bg_c12_line1_s_0289fa);
                } else if (vm.MobileDeviceInfo.HealthState == 1 && (vm.MobileDeviceInfo.JobState == -1 ||
                        vm.MobileDeviceInfo.JobState == 14 ||
                        vm.MobileDeviceInfo.JobState == 15)) {
                    setErrorView(R.drawable.bg_s_ff0000_c11, R.string.malfunction, R.string.device_task_fail_loading_text, R.string.back_yun_phone, R.drawable.icon_common_top_task_fail);

                }

            }

            // Hidden first, then image types 7 through 17 each show their own background drawable;
            // any other type leaves it hidden. This step also runs when MobileDeviceInfo is null.
            ivSystemBg.setVisibility(GONE);
            if (vm.ImageType == 7) {
                ivSystemBg.setVisibility(VISIBLE);
                ivSystemBg.setImageResource(R.drawable.icon_top_systembg7);
            } else if (vm.ImageType == 8) {
                ivSystemBg.setVisibility(VISIBLE);
                ivSystemBg.setImageResource(R.drawable.icon_top_systembg8);
            } else if (vm.ImageType == 9) {
                ivSystemBg.setVisibility(VISIBLE);
                ivSystemBg.setImageResource(R.drawable.icon_top_systembg9);
            } else if (vm.ImageType == 10) {
                ivSystemBg.setVisibility(VISIBLE);
                ivSystemBg.setImageResource(R.drawable.icon_top_systembg10);
            } else if (vm.ImageType == 11) {
                ivSystemBg.setVisibility(VISIBLE);
                ivSystemBg.setImageResource(R.drawable.icon_top_systembg11);
            } else if (vm.ImageType == 12) {
                ivSystemBg.setVisibility(VISIBLE);
                ivSystemBg.setImageResource(R.drawable.icon_top_systembg12);
            } else if (vm.ImageType == 13) {
                ivSystemBg.setVisibility(VISIBLE);
                ivSystemBg.setImageResource(R.drawable.icon_top_systembg13);
            } else if (vm.ImageType == 14) {
                ivSystemBg.setVisibility(VISIBLE);
                ivSystemBg.setImageResource(R.drawable.icon_top_systembg14);
            } else if (vm.ImageType == 15) {
                ivSystemBg.setVisibility(VISIBLE);
                ivSystemBg.setImageResource(R.drawable.icon_top_systembg15);
            } else if (vm.ImageType == 16) {
                ivSystemBg.setVisibility(VISIBLE);
                ivSystemBg.setImageResource(R.drawable.icon_top_systembg16);
            } else if (vm.ImageType == 17) {
                ivSystemBg.setVisibility(VISIBLE);
                ivSystemBg.setImageResource(R.drawable.icon_top_systembg17);
            }
        }
    }


    /**
     * Opens the URL in WebViewActivity with the two-argument call; toBuyWeb below makes the same
     * call with an extra true argument.
     */
    @Override
    public void toBuyWeb2(String url) {
        WebViewActivity.toActivity(getContext(), url);
    }

    @Override
    public void toBuyWeb(String url) {
        WebViewActivity.toActivity(getContext(), url, true);
    }

    /**
     * Same posted state machine as showVPNState, but the text comes from the name argument, and
     * state 2 always shows that name without checking the presenter's health state. toBindData
     * calls it for job states 21 and 22.
     */
    public void updateVPNState(int status, final String name) {
        post(() -> {
            switch (status) {
                case 0:
                    viewVPNState.setVisibility(VISIBLE);
                    tvVPNName.setVisibility(VISIBLE);
                    viewVPNLoading.setVisibility(GONE);
                    viewVPNLoading.clearAnimation();
                    viewVPNState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    tvVPNReconnect.setVisibility(VISIBLE);
                    tvVPNName.setText("代理失败");
                    break;
                case 1:
                    viewVPNState.setVisibility(VISIBLE);
                    tvVPNName.setVisibility(VISIBLE);
                    viewVPNLoading.setVisibility(GONE);
                    viewVPNLoading.clearAnimation();
                    viewVPNState.setBackgroundResource(R.drawable.bg_s_1bff12_c2_5);
                    tvVPNReconnect.setVisibility(GONE);
                    tvVPNName.setText(name);
                    break;
                case 2:
                    layoutVPN.setVisibility(VISIBLE);
                    tvVPNName.setVisibility(VISIBLE);
                    viewVPNState.setVisibility(GONE);
                    tvVPNReconnect.setVisibility(GONE);
                    viewVPNLoading.setVisibility(VISIBLE);
                    if (viewVPNLoading.getAnimation() == null) {
                        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.circle_rotate_vpn);
                        viewVPNLoading.startAnimation(animation);
                    }

                    tvVPNName.setText(name);
                    break;
                case -1:
                    layoutVPN.setVisibility(GONE);
                    break;
            }
        });
    }
}

/*
 * Device card built from one inflated layout, with setters that fill its icon, name, health
 * status, expiry texts, gauge, action buttons and overlays. bindViews runs in the constructor
 * chain and caches every child, so all setters rely on it having finished. The loading and error
 * overlays are shown one at a time. The renew tip and renew button each hide themselves when given
 * no content.
 */
package com.lib.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.lib.base.R;

import pl.pawelkleczkowski.customgauge.CustomGauge;

public class DeviceCardView extends FrameLayout {
    public static final String TAG = "DeviceCardView";

    public ImageView modelIcon;
    public TextView nameText;
    public View healthStatusBar;
    public TextView healthStatusText;
    public TextView expireTimeText;
    public TextView remainingTimeText;
    public CustomGauge gauge;

    public ImageView systemBg;
    public ImageView acDeviceIcon;
    public ImageView hasAcIcon;
    public LinearLayout pingContainer;
    public LinearLayout vpnContainer;
    public TextView buyButton;
    public TextView renewButton;
    public LinearLayout renewTipContainer;
    public TextView renewTipText;
    public ImageView renewTipClose;

    public View loadingMask;
    public TextView loadingText;

    public View errorMask;
    public TextView errorText;
    public TextView errorFixText;


    /**
     * Delegates through the three-argument constructor, so bindViews runs for every creation path.
     */
    public DeviceCardView(@NonNull Context context) {
        this(context, null);
    }

    public DeviceCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bindViews();
    }

    /**
     * A null or empty URL clears the image at once; otherwise Glide loads it asynchronously into
     * the icon, tied to this view's context.
     */
    public void setModelIcon(@Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            modelIcon.setImageDrawable(null);
            return;
        }
        Glide.with(getContext())
                .load(url)
                .into(modelIcon);
    }

    public void setModelIcon(@DrawableRes int id) {
        modelIcon.setImageResource(id);
    }

    public void setDeviceName(CharSequence name) {
        nameText.setText(name);
    }

    /**
     * The bar gets the drawable resource as its background and the label gets the text; both
     * change together.
     */
    public void setHealthStatus(CharSequence statusText, @DrawableRes int backgroundRes) {
        healthStatusText.setText(statusText);
        healthStatusBar.setBackgroundResource(backgroundRes);
    }

    public void setExpireTime(CharSequence expireTime) {
        expireTimeText.setText(expireTime);
    }

    public void setExpireTimeColor(@ColorInt int color) {
        expireTimeText.setTextColor(color);
    }

    public void setRemainingTime(CharSequence remainingTime) {
        remainingTimeText.setText(remainingTime);
    }

    /**
     * The value is clamped to 0..360 before it reaches the gauge: 400 becomes 360 and -5 becomes
     * 0.
     */
    public void setGaugeProgress(int time) {
        gauge.setPointSize(Math.max(0, Math.min(360, time)));
    }

    public void setGaugeColors(@ColorInt int start, @ColorInt int end) {
        gauge.setPointStartColor(start);
        gauge.setPointEndColor(end);
    }

    /**
     * Toggles six optional views together, using GONE when hidden so they free their space. It
     * hides the renew tip either way, so a tip that should stay visible must be set again through
     * setRenewTip afterwards.
     */
    public void setOptionalContentVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        acDeviceIcon.setVisibility(visibility);
        hasAcIcon.setVisibility(visibility);
        pingContainer.setVisibility(visibility);
        vpnContainer.setVisibility(visibility);
        buyButton.setVisibility(visibility);
        renewButton.setVisibility(visibility);
        renewTipContainer.setVisibility(View.GONE);
        new StringBuilder().append("更新云机卡片可选区域：visible=").append(visible);
    }

    public void setOnNameClickListener(@Nullable OnClickListener listener) {
        nameText.setOnClickListener(listener);
    }

    public void setRenewAction(@Nullable OnClickListener listener) {
        // A null listener hides the button and clears its click handler; a non-null one shows it.
        // This overrides whatever setOptionalContentVisible chose for the button.
        renewButton.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        renewButton.setOnClickListener(listener);
        new StringBuilder().append("更新云机卡片续费入口：visible=").append(listener != null);
    }

    public void setRenewTip(@Nullable CharSequence message, @Nullable OnClickListener closeListener) {
        // Visibility follows the message. A null or empty message hides the container, clears the
        // text and detaches the close listener, so an old listener cannot fire.
        boolean visible = !TextUtils.isEmpty(message);
        renewTipContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        renewTipText.setText(visible ? message : null);
        renewTipClose.setOnClickListener(visible ? closeListener : null);
        new StringBuilder().append("更新云机卡片临期提示：visible=").append(visible);
    }

    public void showLoadingMask(CharSequence message, @DrawableRes int iconRes) {
        // The two masks are exclusive: showing the loading mask hides the error mask, and
        // showErrorMask does the reverse.
        loadingMask.setVisibility(View.VISIBLE);
        errorMask.setVisibility(View.GONE);
        setTextWithIcon(loadingText, message, iconRes);
        new StringBuilder().append("展示云机卡片运行中遮罩：message=").append(message);
    }

    public void showErrorMask(CharSequence message, @DrawableRes int iconRes) {
        loadingMask.setVisibility(View.GONE);
        errorMask.setVisibility(View.VISIBLE);
        // The fix text is hidden every time the error mask is shown; nothing in this class makes
        // it visible again.
        errorFixText.setVisibility(View.GONE);
        setTextWithIcon(errorText, message, iconRes);
        new StringBuilder().append("展示云机卡片故障遮罩：message=").append(message);
    }

    /**
     * Hides both masks and leaves the rest of the card as it is.
     */
    public void hideOverlays() {
        loadingMask.setVisibility(View.GONE);
        errorMask.setVisibility(View.GONE);
    }

    public final void setTextWithIcon(TextView target, CharSequence text, @DrawableRes int iconRes) {
        target.setText(text);
        // The icon is placed above the text at its intrinsic size; a resource id of 0 puts no
        // drawable there.
        target.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
    }

    public final void bindViews() {
        // Inflating with attachToRoot true adds the layout's content under this FrameLayout, and
        // the lookups below search that content. Each field then keeps its view for the card's
        // lifetime.
        LayoutInflater.from(getContext()).inflate(R.layout.view_device_card, this, true);
        modelIcon = findViewById(R.id.iv_main_common_top_model_logo);
        nameText = findViewById(R.id.tv_main_common_top_name);
        healthStatusBar = findViewById(R.id.view_main_common_top_healthstatus);
        healthStatusText = findViewById(R.id.tv_main_common_top_healthstatus);
        expireTimeText = findViewById(R.id.tv_main_common_top_less_time);
        remainingTimeText = findViewById(R.id.tv_main_common_less_day);
        gauge = findViewById(R.id.gague_main_common_top);
        systemBg = findViewById(R.id.iv_main_common_top_systembg);
        acDeviceIcon = findViewById(R.id.iv_main_common_top_ac_device);
        hasAcIcon = findViewById(R.id.iv_main_common_top_has_ac);
        pingContainer = findViewById(R.id.ll_main_common_top_ping);
        vpnContainer = findViewById(R.id.ll_main_common_top_vpn);
        buyButton = findViewById(R.id.tv_main_common_top_buy);
        renewButton = findViewById(R.id.tv_main_common_top_renew);
        renewTipContainer = findViewById(R.id.ll_renew_tip);
        renewTipText = findViewById(R.id.tv_renew_tip);
        renewTipClose = findViewById(R.id.iv_renew_tip_close);
        loadingMask = findViewById(R.id.fl_main_common_top_loading);
        loadingText = findViewById(R.id.tv_main_common_top_loading);
        errorMask = findViewById(R.id.fl_main_common_top_error);
        errorText = findViewById(R.id.tv_main_common_top_error);
        errorFixText = findViewById(R.id.tv_main_common_top_error_fix);
    }
}

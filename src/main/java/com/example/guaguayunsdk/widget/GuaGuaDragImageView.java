package com.example.guaguayunsdk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.guaguayun.sdk.R;
import com.lib.base.widget.MenuActionListener;

import me.jessyan.autosize.AutoSizeConfig;

import com.evtedex.commcon.config.AppPageUrlConfig;

/**
 * 短按不滑动：显示图标
 * 移动：显示可拖拽
 * 点击：显示菜单功能
 * 等待：4秒自动回归
 */
@SuppressLint("AppCompatCustomView")
public class GuaGuaDragImageView extends FrameLayout implements View.OnTouchListener {
    // 常量定义
    public static final int SIZE_SMALL_DP = 50;
    public static final int SIZE_LARGE_DP = 100;
    /**
     * Compared against raw pixel deltas, not dp: a move within 20 px on both axes still counts as
     * a tap.
     */
    public static final float TOUCH_SLOP = 20f;

    public static final long HIDE_DELAY_MS = 4000L;
    /**
     * Touches are ignored for this long after each release.
     */
    public static final long ENABLE_DELAY_MS = 300L;



    // 成员变量
    public FrameLayout rootLayout;
    public View bgView;
    public ImageView iconImage;
    public ImageView customerImage;
    public TextView tipsText;

    public final Handler handler = new Handler();
    public MenuActionListener dragListener;


    public boolean isDragging = false;
    public boolean isPanelShowing = false;
    /**
     * lastLeft changes only when a drag ends, so a tap never changes the dock side. It starts at
     * 0, so the first dock is on the left.
     */
    public float touchDownX, touchDownY, lastLeft;
    public int screenWidth, screenHeight, measuredWidth, measuredHeight;

    public int tipCount;
    public boolean hasUnread = false;

    // 构造与初始化
    public GuaGuaDragImageView(Context context) {
        this(context, null);
    }

    public GuaGuaDragImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuaGuaDragImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
        // Docks 4 s after creation even if never touched.
        scheduleDock();
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.view_drag_image, this);
        root.setClipChildren(false);

        rootLayout = root.findViewById(R.id.fl_root);
        bgView = root.findViewById(R.id.bg_view);
        iconImage = root.findViewById(R.id.iv1);
        customerImage = root.findViewById(R.id.iv2);
        tipsText = root.findViewById(R.id.tv_tips);

        iconImage.setOnTouchListener(this);
        customerImage.setOnTouchListener(this);
        tipsText.setOnTouchListener(this);
        bgView.setOnTouchListener(this);

        // Posted so the layout params set by the parent exist. The parent must give
        // FrameLayout.LayoutParams, or the casts here and in the touch code fail.
        root.post(this::layoutViews);
    }

    public final void layoutViews() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        int widthDp = getCurrentWidthDp();
        // Height is always 50 dp; width becomes 100 dp only when messages are pending, making room
        // for the customer image.
        int heightDp = SIZE_SMALL_DP;

        params.height = SizeUtils.dp2px(heightDp);
        params.width = SizeUtils.dp2px(widthDp);
        bgView.setVisibility(View.VISIBLE);
        tipsText.setVisibility(isTipsShown() ? View.VISIBLE : View.GONE);
        customerImage.setVisibility(hasPendingMessages() ? View.VISIBLE : View.GONE);
        setLayoutParams(params);

        // Icon layout
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(
                SizeUtils.dp2px(SIZE_SMALL_DP), SizeUtils.dp2px(SIZE_SMALL_DP));
        if (hasPendingMessages()) {
            iconParams.gravity = Gravity.START;
            iconParams.setMarginStart(0);
        } else {
            iconParams.gravity = Gravity.CENTER_HORIZONTAL;
        }
        iconImage.setLayoutParams(iconParams);

        // Background layout
        FrameLayout.LayoutParams bgParams = new FrameLayout.LayoutParams(
                SizeUtils.dp2px(widthDp), SizeUtils.dp2px(heightDp));
        bgView.setLayoutParams(bgParams);
        rootLayout.setLayoutParams(bgParams);

        // Customer image layout
        FrameLayout.LayoutParams customerParams = new FrameLayout.LayoutParams(
                SizeUtils.dp2px(43), SizeUtils.dp2px(43));
        // Placed just right of the 50 dp icon.
        customerParams.setMarginStart(SizeUtils.dp2px(SIZE_SMALL_DP));
        customerParams.gravity = Gravity.CENTER_VERTICAL;
        customerImage.setLayoutParams(customerParams);
        customerImage.setPadding(SizeUtils.dp2px(9), 0,SizeUtils.dp2px(9), 0);
    }


    public final int getCurrentWidthDp() {
        return hasPendingMessages() ? SIZE_LARGE_DP : SIZE_SMALL_DP;
    }

    // Lifecycle
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending dock and re-enable callbacks so none run after detach.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View parent = (View) getParent();
        screenWidth = parent.getWidth();
        screenHeight = parent.getHeight();

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        // Keeps the view inside the parent vertically; parent 800 px and view 150 px allow 0 to
        // 650. A view taller than its parent is pinned to 0.
        int clampedTop = Math.max(0, Math.min(lp.topMargin, screenHeight - getHeight()));
        if (lp.topMargin != clampedTop) {
            lp.topMargin = clampedTop;
            setLayoutParams(lp);
        }
    }

    public final void scheduleDock() {
        // Removing first keeps one pending dock, so each call restarts the 4 s wait.
        handler.removeCallbacks(dockRunnable);
        handler.postDelayed(dockRunnable, HIDE_DELAY_MS);
    }

    public void postDock() {
        // Does not cancel an earlier delayed dock, which still runs later.
        handler.post(dockRunnable);
    }

    public void dockImmediately() {
        handler.removeCallbacks(dockRunnable);
        handler.post(dockRunnable);
    }

    public final void cancelDock() {
        handler.removeCallbacks(dockRunnable);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sets the shared AutoSize design size on every measure, swapping 375 and 812 with
        // orientation. This affects the whole app.
        if (ScreenUtils.isPortrait()) {
            AutoSizeConfig.getInstance().setDesignWidthInDp(375).setDesignHeightInDp(812);
        }else {
            AutoSizeConfig.getInstance().setDesignWidthInDp(812).setDesignHeightInDp(375);
        }
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }

    // 触摸事件
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false while disabled lets the event through.
        if (!isEnabled()) return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onActionDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onActionMove(event);
                break;
            case MotionEvent.ACTION_UP:
                onActionUp(v, event);
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                // A move cancelled the pending dock, so a cancelled gesture schedules it again.
                scheduleDock();
                break;
        }
        // Consuming every other action keeps MOVE and UP coming to this listener.
        return true;
    }

    public final void onActionDown(MotionEvent event) {
        isDragging = false;
        isPanelShowing = false;
        // Coordinates are local to the touched child, which moves with this view, so getLeft() +
        // dx in the move handler gives the new position.
        touchDownX = event.getX();
        touchDownY = event.getY();

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.height = SizeUtils.dp2px(SIZE_SMALL_DP);
        lp.width = SizeUtils.dp2px(getCurrentWidthDp());
        lp.gravity = Gravity.NO_GRAVITY;

        // Keeps the right edge inside the parent after the width may have grown to 100 dp.
        if (lp.getMarginStart() > screenWidth - SizeUtils.dp2px(getCurrentWidthDp())) {
            lp.setMarginStart(screenWidth - SizeUtils.dp2px(getCurrentWidthDp()));
        }
        bgView.setVisibility(View.VISIBLE);
        tipsText.setVisibility(isTipsShown() ? View.VISIBLE : View.GONE);
        customerImage.setVisibility(hasPendingMessages() ? View.VISIBLE : View.GONE);
    }

    public final void onActionMove(MotionEvent event) {
        cancelDock();
        float dx = event.getX() - touchDownX;
        float dy = event.getY() - touchDownY;

        if (Math.abs(dx) <= TOUCH_SLOP && Math.abs(dy) <= TOUCH_SLOP) return;

        isDragging = true;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        // clampX uses the width from the last measure, not the width set below.
        lp.setMarginStart(clampX((int) (getLeft() + dx)));
        lp.topMargin = clampY((int) (getTop() + dy));
        lp.height = SizeUtils.dp2px(SIZE_SMALL_DP);
        lp.width = SizeUtils.dp2px(getCurrentWidthDp());
        bgView.setVisibility(View.VISIBLE);

        tipsText.setVisibility(isTipsShown() ? View.VISIBLE : View.GONE);
        customerImage.setVisibility(hasPendingMessages() ? View.VISIBLE : View.GONE);

        setLayoutParams(lp);
        resetIcon();
    }

    public final void onActionUp(View v, MotionEvent event) {
        setPressed(false);
        resetIcon();
        float dropX = getLeft() + (event.getX() - touchDownX);
        int newX = clampX((int) dropX);

        if (isDragging) {
            lastLeft = getLeft();
            isDragging = false;
        } else {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
            // Only a tap picks the docking side, from the drop point against the parent's middle.
            lp.gravity = newX > screenWidth / 2f ? Gravity.END : Gravity.START;
            setLayoutParams(lp);
            handleClick(v);
        }

        scheduleDock();
        setEnabled(false);
        handler.postDelayed(enableRunnable, ENABLE_DELAY_MS);
    }

    public final void handleClick(View v) {
        if (dragListener == null) return;
        int id = v.getId();
        // The icon, tips and background open the menu and iv2 goes to the customer action. Other
        // ids do nothing.
        if (id == R.id.iv1 || id == R.id.tv_tips || id == R.id.bg_view) {
            dragListener.clickMenu();
        } else if (id == R.id.iv2) {
            dragListener.toCustomer();
        }
    }

    // 辅助方法
    public final int clampX(int x) {
        // Range is 0 to screenWidth - measuredWidth; 1080 and 150 give 0 to 930. A view wider than
        // its parent returns 0.
        return Math.max(0, Math.min(x, screenWidth - measuredWidth));
    }

    public final int clampY(int y) {
        return Math.max(0, Math.min(y, screenHeight - measuredHeight));
    }

    public final void resetIcon() {
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(
                SizeUtils.dp2px(SIZE_SMALL_DP), SizeUtils.dp2px(SIZE_SMALL_DP));
        iconParams.gravity = Gravity.START;
        iconParams.setMarginStart(0);
        iconImage.setImageResource(R.drawable.icon_float_circle_yun_phone_high);
        iconImage.setLayoutParams(iconParams);
    }

    // 公开 API
    public boolean isDragging() {
        return isDragging;
    }

    public void setDragListener(MenuActionListener listener) {
        this.dragListener = listener;
    }

    public void setTips(int tipCount) {
        this.tipCount = tipCount;
        // A panel is docked showing an edge logo, so the dock runs again at once to pick the logo
        // for the new count.
        if (isPanelShowing) {
            handler.removeCallbacks(dockRunnable);  // 取消旧任务
            handler.postDelayed(dockRunnable, 0);
        } else {
            updateIcon();
        }
    }

    public void setUnreadTip(boolean show) {
        this.hasUnread = show;
    }

    public final boolean hasPendingMessages() {
        // Checked on every layout, touch and dock, so the view follows the config without a
        // refresh call.
        return !AppPageUrlConfig.getInstance().getPageUrls(6004L).isEmpty();
    }

    public final boolean isTipsShown() {
        return hasPendingMessages() && hasUnread;
    }

    /**
     * At most 100 gives g, 101 to 200 gives m, above 200 gives bad; negative counts fall in the
     * first band.
     */
    public final int getLogoResource(boolean isLeft) {
        if (tipCount <= 100) {
            return isLeft ? R.drawable.left_log_g : R.drawable.right_log_g;
        } else if (tipCount <= 200) {
            return isLeft ? R.drawable.left_log_m : R.drawable.right_log_m;
        } else {
            return isLeft ? R.drawable.left_log_bad : R.drawable.right_log_bad;
        }
    }

    public final void updateIcon() {
        // Same bands as getLogoResource.
        if (tipCount <= 100) {
            iconImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_float_circle_yun_phone_high));
        } else if (tipCount <= 200) {
            iconImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_float_circle_yun_phone_mid));
        } else {
            iconImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_float_circle_yun_phone_low));
        }
    }

    // Runnable
    public final Runnable dockRunnable = new Runnable() {
        @Override
        public void run() {
            // Dock has two states. With tips shown, it is a full 100 dp panel at the nearer edge.
            // Otherwise it is a 50 dp box with a 25 dp icon showing an edge logo.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
            lp.setMarginStart(0);
            lp.setMarginEnd(0);
            lp.height = SizeUtils.dp2px(SIZE_SMALL_DP);
            lp.width = SizeUtils.dp2px(SIZE_SMALL_DP);

            bgView.setVisibility(View.GONE);
            tipsText.setVisibility(View.GONE);
            customerImage.setVisibility(View.GONE);

            FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(
                    SizeUtils.dp2px(SIZE_SMALL_DP / 2), SizeUtils.dp2px(SIZE_SMALL_DP));
            if (isTipsShown()) {
                lp.width = SizeUtils.dp2px(SIZE_LARGE_DP);
                bgView.setVisibility(View.VISIBLE);
                tipsText.setVisibility(View.VISIBLE);
                customerImage.setVisibility(View.VISIBLE);

                iconParams = new FrameLayout.LayoutParams(
                        SizeUtils.dp2px(SIZE_SMALL_DP), SizeUtils.dp2px(SIZE_SMALL_DP));
                iconParams.gravity = Gravity.START;
                iconParams.setMarginStart(0);
                iconImage.setImageResource(R.drawable.icon_float_circle_yun_phone_high);
                iconImage.setLayoutParams(iconParams);

                // The side comes from the last drag end; up to half the parent width docks left.
                if (lastLeft <= screenWidth / 2f) {
                    lp.setMarginStart(0);
                    lp.gravity = Gravity.START;
                } else {
                    lp.gravity = Gravity.END;
                }
                setLayoutParams(lp);
                // false means the full panel, so setTips only updates the icon.
                isPanelShowing = false;
                invalidate();
            } else {
                if (lastLeft <= screenWidth / 2f) {
                    lp.setMarginStart(0);
                    lp.gravity = Gravity.START;
                    iconImage.setImageResource(getLogoResource(true));
                    iconParams.gravity = Gravity.START;
                    iconParams.setMarginStart(0);
                } else {
                    lp.gravity = Gravity.END;
                    iconImage.setImageResource(getLogoResource(false));
                    // On the right edge, the 25 dp icon is pushed to the box's inner half.
                    iconParams.setMarginStart(SizeUtils.dp2px(SIZE_SMALL_DP / 2));
                }
                iconImage.setLayoutParams(iconParams);
                setLayoutParams(lp);
                // true means the edge logo is shown; setTips then re-runs the dock.
                isPanelShowing = true;
                invalidate();
            }
        }
    };

    public final Runnable enableRunnable = new Runnable() {
        @Override
        public void run() {
            setEnabled(true);
        }
    };
}

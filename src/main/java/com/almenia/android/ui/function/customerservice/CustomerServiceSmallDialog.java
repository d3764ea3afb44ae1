/*
 * Shows a small floating customer-service bubble in a transparent, non-focusable dialog window
 * that the user can drag and that snaps, half hidden, to the nearer side edge after a pause. The
 * window position lives in the shared field lp and is mirrored in the static
 * BaseContranst.viewX/viewY, so a new dialog reopens where the last one was left. A single Handler
 * runnable does the edge snap; it is scheduled at construction, after the icon is measured, after
 * each touch release, after a host size change and after a screen orientation event, and each
 * reschedule cancels the pending one first. A tap on the bubble goes through the presenter, which
 * then calls back toChat to open the full chat or the login screen.
 */
package com.almenia.android.ui.function.customerservice;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.log.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.android.model.BaseContranst;
import com.almenia.android.ui.function.login.LoginActivity;
import com.almenia.data.bean.Event;
import com.almenia.data.model.UserManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 显示控制类
 */
public class CustomerServiceSmallDialog extends MvpDialog<CustomerServiceSmallContract.Presenter, CustomerServiceSmallContract.View> implements CustomerServiceSmallContract.View {
    private ImageView ivChat;
    private TextView tvTips;
    /**
     * Window attributes shared by the snap runnable, updateWindowBounds, the touch listener and
     * setup; gravity START|TOP makes x/y offsets from the top-left corner.
     */
    private WindowManager.LayoutParams lp;
    private Context context;
    private WindowManager mWindowManager;
    private Window win;
    private int screenWidth;
    private int screenHeight;
    /**
     * Full measured width of the chat icon, set in initData; stays 0 until that post has run, so
     * offsets derived from it are 0 before then.
     */
    private int chatWidth = 0;
    /**
     * True once the current gesture has moved more than 20 px from its down point; reset on
     * release.
     */
    private boolean isDrag = false;
    /**
     * True while the bubble sits snapped to an edge; a first tap on a snapped bubble only clears
     * it, and only a tap with it false opens the chat.
     */
    private boolean isTie = true;
    private boolean isFirst = true;
    /**
     * Activity content view whose size changes trigger a re-snap; kept so dismiss can remove the
     * listener.
     */
    private View hostContent;

    @Override
    public CustomerServiceSmallContract.Presenter getPresenter() {
        return new CustomerServiceSmallPresenter();
    }

    /**
     * Main-thread handler owning the snap runnable; set to null in dismiss, which is why every use
     * checks it first.
     */
    private Handler handler = new Handler();
     /**
      * Snaps the bubble to the nearer side edge so half of it hangs off screen, swapping to a
      * half-width edge icon and moving the tip to the inward side.
      */
     Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (!isShowing() || getContext() == null) {
                    return; // 如果Dialog已经被销毁，直接返回，避免抛出异常
                }
                if (getContext() instanceof Activity) {
                    Activity activity = (Activity) getContext();
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                }

                // Refreshes screen size and clamps y before the edge is chosen, so a rotated
                // screen is measured with its new width.
                updateWindowBounds();
                isTie = true;
                FrameLayout.LayoutParams lp;
                lp = new FrameLayout.LayoutParams(ScreenUtil.dip2px(getContext(), 25), ScreenUtil.dip2px(getContext(), 50));
                // Edge choice uses the stored position, not lp.x: with a 1080 px screen, viewX 500
                // is at or below 540 and goes left, viewX 700 goes right.
                if (BaseContranst.viewX <= screenWidth / 2) {
                    // 左边界吸附逻辑
                    CustomerServiceSmallDialog.this.lp.x = -chatWidth / 2;  // 让悬浮窗超出屏幕左边界一半
                    // Example: chatWidth 120 gives lp.x = -60, so the window starts 60 px left of
                    // the screen; viewX is left unchanged so a later touch can restore it.
                    ivChat.setImageResource(R.drawable.icon_small_service_left);

                    FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) ivChat.getLayoutParams();
                    lp2.width = chatWidth / 2;
                    lp2.gravity = Gravity.START | Gravity.BOTTOM;
                    ivChat.setLayoutParams(lp2);

                    lp = (FrameLayout.LayoutParams) tvTips.getLayoutParams();
                    lp.setMarginEnd(ScreenUtil.dip2px(LocalApplication.getInstance(),15));
                    lp.gravity = Gravity.END;

                    tvTips.setBackgroundResource(R.drawable.bg_s_ff740e_c12_outs_left);
                    tvTips.setLayoutParams(lp);
                } else {
                    // 右边界吸附逻辑
                    CustomerServiceSmallDialog.this.lp.x = screenWidth - chatWidth / 2;  // 让悬浮窗超出屏幕右边界一半
                    ivChat.setImageResource(R.drawable.icon_small_service_right);

                    FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) ivChat.getLayoutParams();
                    lp2.width = chatWidth / 2;
                    lp2.setMarginEnd(0);
                    lp2.gravity = Gravity.BOTTOM | Gravity.END;
                    ivChat.setLayoutParams(lp2);

                    lp = (FrameLayout.LayoutParams) tvTips.getLayoutParams();
                    lp.setMarginStart(ScreenUtil.dip2px(LocalApplication.getInstance(),15));
                    lp.gravity = Gravity.START;

                    tvTips.setBackgroundResource(R.drawable.bg_s_ff740e_c12_outs);
                    tvTips.setLayoutParams(lp);
                }

                // Applies the snapped position; throws IllegalArgumentException if the window has
                // left the window manager, which is caught below.
                getWindow().setAttributes(CustomerServiceSmallDialog.this.lp);
            } catch (IllegalArgumentException e) {
                MLog.error("CustomerServiceDialog","Window not attached to window manager",e);
            } catch (Exception e) {
                MLog.error("CustomerServiceDialog","Unexpected error in runnable",e);
            }

        }
    };

    /**
     * The context must be an Activity, since setup casts it for ImmersionBar, and a
     * FragmentActivity for toChat to show the chat dialog.
     */
    public CustomerServiceSmallDialog(@NonNull Context context) {
        super(context, R.style.MyDialog2);
        this.context = context;
        maskBackgroundColor = Color.parseColor("#00000000");
        screenWidth = ScreenUtil.getCurrentScreenWidth(context);
        screenHeight = ScreenUtil.getCurrentScreenHeight(context);
        if (handler != null) {
            handler.removeCallbacks(runnable);
            // First snap is tried 200 ms after construction; initData schedules another once the
            // icon width is known.
            handler.postDelayed(runnable,200);
        }
    }

    /**
     * Re-reads the screen size; when snapped and the width has changed, moves viewX to the
     * matching edge of the new width, then clamps y so the whole window stays on screen.
     */
    private void updateWindowBounds() {
        // 获取当前屏幕宽高（可能因为旋转而变化）
        int newScreenWidth = ScreenUtil.getCurrentScreenWidth(context);

        if (isTie && newScreenWidth != screenWidth) {
            // 重新判断停靠边
            if (BaseContranst.viewX > screenWidth / 2) {
                BaseContranst.viewX = newScreenWidth; // 保持右侧
            } else {
                BaseContranst.viewX = 0; // 保持左侧
            }
        }

        screenWidth = newScreenWidth;
        screenHeight = ScreenUtil.getCurrentScreenHeight(context);

        // 检查并修正 y 边界
        int windowHeight = win.getDecorView().getHeight(); // 动态获取窗口高度
        int minY = 0;
        int maxY = screenHeight - windowHeight;
        // Example: screen height 2340, window height 200 gives maxY 2140, so y 2300 becomes 2140;
        // if the window is taller than the screen maxY is negative and y becomes 0.
        lp.y = Math.max(minY, Math.min(lp.y, maxY));
        BaseContranst.viewY = lp.y;
    }
    @Override
    public void dismiss() {
        // 移除布局监听器
        if (hostContent != null) {
            // Removed before the handler is nulled below, since the listener posts to that
            // handler.
            hostContent.removeOnLayoutChangeListener(hostLayoutListener);
            hostContent = null;
        }

        super.dismiss();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null); // 移除所有消息
            handler = null;
        }
        Event.unregister(this);
    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        win = getWindow();
        //清除原有的flag，允许在对话框显示时点击其他区域
        win.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Not focusable, so the window takes no key focus and touches outside it go on to the
        // activity beneath.
        win.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        win.getDecorView().setPadding(0, 0, 0, 0);
        //设置对话框的位置
        win.setGravity(Gravity.START|Gravity.TOP);
        lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置默认位置
        if (BaseContranst.viewX == -1 && BaseContranst.viewY == -1) {
            lp.x = mWindowManager.getDefaultDisplay().getWidth() -  ScreenUtil.dip2px(LocalApplication.getInstance(),60);
            lp.y = mWindowManager.getDefaultDisplay().getHeight() - ScreenUtil.dip2px(LocalApplication.getInstance(),200);
            BaseContranst.viewX=lp.x;
            BaseContranst.viewY = lp.y;
        }else {
            lp.x = BaseContranst.viewX;
            lp.y = BaseContranst.viewY;
        }
        //设置对话框背景透明度
        lp.dimAmount = 0f;
        win.setAttributes(lp);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Casts the context to Activity, so a non-Activity context throws ClassCastException here.
        ImmersionBar.with((Activity) context).statusBarDarkFont(true).init();
        Event.register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_small;
    }

    @Override
    public CustomerServiceSmallContract.View getMvpView() {
        return this;
    }

    @Override
    public void hideTips() {
        tvTips.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        mPresenter.showDefTips();
        // Posted so it runs after layout, when getWidth returns the measured width rather than 0;
        // the snap is then delayed 4 seconds.
        ivChat.post(new Runnable() {
            @Override
            public void run() {
                chatWidth = ivChat.getWidth();
                if (handler != null) {
                    handler.postDelayed(runnable,4 * 1000);
                }
            }
        });
    }

    @Override
    public void initListener() {
        // Listener goes on the decor view so the whole window is the drag handle.
        win.getDecorView().setOnTouchListener(new FloatingOnTouchListener());
    }

    @Override
    public void initView() {
        tvTips = findViewById(R.id.tv_dlg_small_chat_tip);
        ivChat = findViewById(R.id.iv_dlg_small_chat);
    }

    private final View.OnLayoutChangeListener hostLayoutListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
        // Re-snaps only when the host's width or height changes; a pure move with the same size is
        // ignored.
        if ((right - left) != (oldRight - oldLeft) || (bottom - top) != (oldBottom - oldTop)) {
            handler.removeCallbacks(runnable);
            handler.post(runnable);
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // 获取Dialog的host content，监听其大小变化
        if (context instanceof Activity) {
            // Only an Activity host is watched; for other contexts hostContent stays null and
            // dismiss skips removal.
            hostContent = ((Activity) context).findViewById(android.R.id.content);
            hostContent.addOnLayoutChangeListener(hostLayoutListener);
        }

    }

    @Override
    public void setServiceData() {

    }

    @Override
    public void showDefTips(String msg) {
        tvTips.setText(msg);
        tvTips.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTips(String msg) {
        tvTips.setText("有新消息");
        tvTips.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showWait() {

    }

    @Override
    public void toChat() {
        if (UserManager.getInstance().isLogin()) {
            CustomerServiceDialog customerServiceDialog;
            customerServiceDialog = new CustomerServiceDialog(context, null);
            if (context instanceof FragmentActivity) {
                ((FragmentActivity) context).getSupportFragmentManager()
                        .beginTransaction()
                        .add(customerServiceDialog,"customerServiceDialog")
                        .commitAllowingStateLoss();
            }

        }else {
            LoginActivity.toActivity(context);
        }
    }

    @Override
    public void tran(int y) {
        if (!isShowing() || getContext() == null || (getContext() instanceof Activity && ((Activity)getContext()).isFinishing())) {
            return; // 如果Dialog已经被销毁，直接返回，避免抛出异常
        }

        int Y = mWindowManager.getDefaultDisplay().getHeight() - ScreenUtil.dip2px(LocalApplication.getInstance(),200);
        int defY = y == 0 ? Y : y;
        Window window = getWindow();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.y = defY;
        try {
            window.setAttributes(attributes);
        } catch (IllegalArgumentException e) {
            MLog.error("CustomerServiceDialog","Window not attached to window manager",e);
        }

    }

    /**
     * Delivered on the main thread; waits 300 ms before re-snapping so the new display size can be
     * read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataScreenOrienTation(Event.ScreenOrienTation orienTation) {
        // 更新悬浮窗高度并调整 Y 轴

        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable,300);
        }

    }

    /**
     * 悬浮窗移动监听器
     */
    public class FloatingOnTouchListener implements View.OnTouchListener {
        private int x;
        private int y;
        /**
         * Raw position at ACTION_DOWN, used only for the drag threshold; x and y hold the previous
         * event's position for per-move deltas.
         */
        private int downX;
        private int downY;

        private FloatingOnTouchListener() {}

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (!isShowing() || getContext() == null || (getContext() instanceof Activity && ((Activity)getContext()).isFinishing())) {
                return false; // 如果Dialog已经被销毁，直接返回，避免抛出异常
            }
            int id = event.getAction();
            switch (id) {

                case MotionEvent.ACTION_DOWN:

                    isFirst = false;

                    isDrag = false;
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();

                    downX = (int) event.getRawX();
                    downY = (int) event.getRawY();

                    // Restores the unsnapped x from viewX and shows the full icon at full width,
                    // undoing the half-hidden edge state while the finger is down.
                    lp.x = BaseContranst.viewX;

                    try {
                        win.setAttributes(lp);
                    } catch (IllegalArgumentException e) {
                        MLog.error("CustomerServiceDialog","Window not attached to window manager",e);
                        return false;
                    }

                    ivChat.setImageResource(R.drawable.icon_small_service);

                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ivChat.getLayoutParams();

                    lp.width = chatWidth;
                    lp.setMarginEnd(chatWidth / 5);

                    ivChat.setLayoutParams(lp);

                    MLog.i("mroe","onTouch:ACTION_DOWN ");

                    break;
                case MotionEvent.ACTION_MOVE:

                    if (handler != null) {
                        // Cancels the pending snap so it cannot pull the window to an edge
                        // mid-drag.
                        handler.removeCallbacks(runnable);
                    }

                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    int movedX = nowX - x;
                    int movedY = nowY - y;

                    // Measured from the down point, so a total movement of more than 20 px counts
                    // as a drag, however slowly it is made.
                    if (Math.abs(nowX - downX) > 20 || Math.abs(nowY - downY) > 20){
                        isDrag = true;
                    }

                    x = nowX;
                    y = nowY;

                    // Example: previous raw x 300, now 310, so viewX grows by 10; the static
                    // fields track the position so snap and restore use it.
                    BaseContranst.viewX = BaseContranst.viewX + movedX;
                    BaseContranst.viewY = BaseContranst.viewY + movedY;


                    CustomerServiceSmallDialog.this.lp.x = BaseContranst.viewX;
                    CustomerServiceSmallDialog.this.lp.y = BaseContranst.viewY;
                    try {
                        win.setAttributes(CustomerServiceSmallDialog.this.lp);
                    } catch (IllegalArgumentException e) {
                        MLog.error("CustomerServiceDialog","Window not attached to window manager",e);
                        return false;
                    }

                    MLog.i("mroe","onTouch:ACTION_MOVE ");

                    break;
                case MotionEvent.ACTION_UP:
                    int upX = (int) event.getRawX();
                    int upY = (int) event.getRawY();
                    if( isDrag) {
                        MLog.i("mroe","onTouch:ACTION_UP ");
                        isDrag = false;
                    } else {
                        // Tap on a snapped bubble only clears isTie; a second tap before the snap
                        // runs hides the tip and asks the presenter to open the chat.
                        if (!isTie) {
                            hideTips();
                            mPresenter.getServiceId();
                        }
                        isTie = false;
                    }

                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                        // Every release, drag or tap, restarts the 4-second countdown to the next
                        // snap.
                        handler.postDelayed(runnable, 4 * 1000);
                    }
                    break;
                default:
                    break;
            }

            return false;
        }
    }
}

/*
 * Sets up the window of every dialog built on it. Before views are created, it styles the system
 * bars through ImmersionBar. It then stretches the window to fill the screen, centres it, removes
 * decor padding and turns off dimming, so the subclass layout draws any backdrop itself. The host
 * activity for ImmersionBar comes from unwrapping the dialog's context, falling back to the top of
 * ActivityStack. applyMaskBackground paints the content root with the mask colour when the layout
 * gave it none, and isImmersiveWindow reports whether the host activity currently shows no system
 * bars.
 */
package com.lib.base.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.R;

import com.lib.base.stack.ActivityStack;

public abstract class BaseDialog extends com.lib.base.mvp.page.BaseDialog {
    /**
     * 是否为全屏样式的弹窗，默认否
     */
    protected boolean isFullDialog = false;
    /**
     * Zero means unset: getMaskBackgroundColor then resolves the dialog_mask_color resource
     * instead, so a subclass assigns this only to override that colour.
     */
    protected int maskBackgroundColor = 0;

    /**
     * Uses dialog_style1 as the theme when the caller gives none.
     */
    public BaseDialog(@NonNull Context context) {
        super(context, R.style.dialog_style1);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void doSomethingBeforeInitView() {
        initWindow();
    }

    public int getMaskBackgroundColor() {
        return maskBackgroundColor == 0
                ? ContextCompat.getColor(getContext(), R.color.dialog_mask_color)
                : maskBackgroundColor;
    }

    public void initWindow() {
        // 非全屏样式
        if (!isFullStyle()) {
            // ImmersionBar is bound to both the host activity and this dialog. Full style hides
            // the status and navigation bars, otherwise the bars stay visible with dark status bar
            // icons.
            ImmersionBar.with(getHostActivity(), this)
                    .statusBarDarkFont(true)
                    .init();
        } else {
            // 隐藏状态栏和导航栏
            ImmersionBar.with(getHostActivity(), this)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .init();
        }

        Window window = getWindow();
        // Skipped when the dialog has no window yet.
        if (window != null) {
            // 去除内间距
            window.getDecorView().setPadding(0, 0, 0, 0);

            // 设置居中
            window.setGravity(Gravity.CENTER);

            WindowManager.LayoutParams params = window.getAttributes();//获取当前的LayoutParams，可在基础上修改
            // 取消背景变暗
            params.dimAmount = 0.0f;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }
    /**
     * The activity the dialog was made on, else the top activity of ActivityStack.
     */
    private Activity getHostActivity() {
        Context context = getContext();
        // Activity is itself a ContextWrapper, so the loop stops on it, and other wrappers are
        // peeled one base context at a time. A context that is not a wrapper, or a chain with no
        // activity, falls through to the stack's current activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return ActivityStack.getInstance().currentActivity();
    }

    /**
     * 是否是全屏样式的对话框，默认是 false
     */
    public boolean isFullStyle() {
        return isFullDialog;
    }

    /**
     * 内容根布局未设置背景时，给它设置遮罩背景色
     */
    public final void applyMaskBackground() {
        // Only the first child of the content frame is touched, and only when it has no
        // background, so a background defined in the layout always wins. A missing content view, a
        // non-group, or an empty group all return quietly.
        View decor = findViewById(android.R.id.content);
        if (decor == null) {
            return;
        }

        if (!(decor instanceof ViewGroup)) {
            return;
        }

        ViewGroup decorGroup = (ViewGroup) decor;
        if (decorGroup.getChildCount() == 0) {
            return;
        }

        View rootView = decorGroup.getChildAt(0);
        if (rootView.getBackground() == null) {
            rootView.setBackgroundColor(getMaskBackgroundColor());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 判断 Activity 是否是全屏的
     */
    public final boolean isImmersiveWindow() {
        Activity activity;

        // Here wrappers are not unwrapped: only a context that is itself an Activity is used,
        // otherwise the stack's current activity.
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        } else {
            ActivityStack activityStack = ActivityStack.getInstance();
            activity = activityStack != null ? activityStack.currentActivity() : null;
        }

        if (activity == null) {
            return false;
        }

        Window window = activity.getWindow();
        if (window == null) {
            return false;
        }
        // 判断是否设置了全屏标志
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
            return true;
        }
        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
        // Insets are null while the decor view is not attached, which counts as not immersive.
        if (windowInsets == null) {
            return false;
        }
        // From API 30 the system bar insets are read through the typed Insets API; older versions
        // use the system window inset getters. Either way, top 0 and bottom 0 gives true, while a
        // 24 pixel top inset gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Insets insets = windowInsets.getInsets(WindowInsets.Type.systemBars());
            return insets.top == 0 && insets.bottom == 0;
        } else {
            return windowInsets.getSystemWindowInsetTop() == 0 && windowInsets.getSystemWindowInsetBottom() == 0;
        }
    }
}

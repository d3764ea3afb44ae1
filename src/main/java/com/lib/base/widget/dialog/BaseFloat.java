/*
 * Puts this view in its own window through WindowManager instead of a view hierarchy. show builds
 * default parameters once, lets the subclass adjust them in setParams, and adds the view. The
 * attached flag guards against adding it twice. dismiss removes the view and clears the flag, and
 * updateLayout pushes later edits to layoutParams, such as a new x or y, to the attached window.
 */
package com.lib.base.widget.dialog;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;


/**
 * 基类悬浮窗
 */
public abstract class BaseFloat extends RelativeLayout implements FloatWindow, FloatVisibility {


    // 悬浮窗管理器
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public int displayMode;
    /**
     * True from a successful addView in show until the next dismiss; show, dismiss and
     * updateLayout all check it.
     */
    public boolean attached = false;

    public BaseFloat(Context context) {
        super(context);
        // Only this constructor runs init; the constructors taking an AttributeSet do not call it.
        init();
    }

    public BaseFloat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFloat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Called from show after the defaults are set and before addView, so changes made here take
     * effect on first display.
     */
    public abstract void setParams(WindowManager.LayoutParams params);

    @Override
    public void show() {
        if (!attached) {
            windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;//层级

            layoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

            layoutParams.format = PixelFormat.RGBA_8888;
            // With top-left gravity, layoutParams.x and y are pixel offsets from the top-left
            // corner of the screen.
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.windowAnimations = android.R.style.Animation_Translucent;

            //自定义参数
            setParams(layoutParams);
            windowManager.addView(this, layoutParams);
            // Set only after addView returns, so an exception from addView leaves it false and a
            // later show rebuilds the parameters.
            attached = true;
        }
    }

    @Override
    public void onHide() {
    }

    // 初始化内容、事件与必要操作
    public final void init() {
        initContent();
        initEvents();
        initRequired();
    }

    @Override
    public void dismiss() {
        try {
            if (windowManager != null && attached) {
                windowManager.removeView(this);
            }
            // Cleared even when nothing was removed, so show can add the view again.
            attached = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void updateLayout() {
        // Does nothing before show or after dismiss.
        if (windowManager != null && layoutParams != null && attached) {
            windowManager.updateViewLayout(this, layoutParams);
        }
    }
}

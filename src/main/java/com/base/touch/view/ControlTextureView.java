package com.base.touch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TextureView;

import e.d.c.d.a_2;
import e.d.c.d.b_2;
import e.d.c.d.c_2;
import e.d.c.d.d_2;

/**
 * Same delegation as ControlSurfaceView, except that the controller's b() runs later from the
 * view's message queue.
 */
public class ControlTextureView extends TextureView implements c_2 {
    private a_2 controller;

    public ControlTextureView(Context context) {
        // Each chained constructor calls initController, so one construction creates a new a_2 at
        // every level, and only the last one stays in the field.
        this(context, null, 0);
        initController();
    }

    public ControlTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initController();
    }

    public ControlTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initController();
    }

    public void initController() {
        controller = new a_2(this);
        // b() is posted instead of called directly. The Runnable reads the field when it runs, so
        // it acts on the controller assigned last, once for each post.
        post(new Runnable() {
            @Override
            public void run() {
                controller.b();
            }
        });
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (controller != null) {
            controller.d();
        }
    }

    /**
     * 更新旋转画面
     */
    @Override
    public void a() {
        controller.f();
    }

    /**
     * 静音
     *
     * @param isMute
     */
    @Override
    public void b(boolean isMute) {
        controller.l(isMute);
    }

    /**
     * android Down键监听
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        controller.e(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 触摸屏幕监听
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        controller.g(event);
        // Returning true consumes every touch, so the whole gesture reaches this view.
        return true;
    }

    /**
     * 设置键盘事件监听
     *
     * @param onKeyEventListener
     */
    @Override
    public void setOnKeyEventListener(b_2 onKeyEventListener) {
        controller.h(onKeyEventListener);
    }

    /**
     * 设置触摸事件监听
     *
     * @param onTouchEventListener
     */
    @Override
    public void setOnTouchEventListener(d_2 onTouchEventListener) {
        controller.i(onTouchEventListener);
    }

    /**
     * 设置屏幕旋转角度
     *
     * @param rotate
     */
    @Override
    public void setScreenRotate(int rotate) {
        controller.j(rotate);
    }

    /**
     * Static accessor for a view's controller, returning whatever initController assigned last.
     */
    public static a_2 getController(ControlTextureView controlTextureView) {
        return controlTextureView.controller;
    }
}

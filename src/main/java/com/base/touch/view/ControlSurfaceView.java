package com.base.touch.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import e.d.c.d.a_2;
import e.d.c.d.b_2;
import e.d.c.d.c_2;
import e.d.c.d.d_2;

/**
 * Hands touch, key, rotation and listener calls straight to the a_2 controller that the
 * constructors create.
 */
public class ControlSurfaceView extends GLSurfaceView implements c_2 {
    private a_2 controller;

    public ControlSurfaceView(Context context) {
        this(context, null);
        // this(context, null) has already run initController, so this second call reuses that
        // controller and only runs b() on it again.
        initController();
    }

    public ControlSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initController();
    }

    @Override
    public void a() {
        controller.f();
    }

    @Override
    public void b(boolean isAttach) {
        controller.l(isAttach);
    }

    public void initController() {
        // An existing controller is kept, so repeated calls never replace it.
        if (controller == null) {
            controller = new a_2(this);
        }
        controller.b();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (controller != null) {
            controller.d();
        }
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
        // The key code goes to the controller first, and super still decides whether the event
        // counts as handled.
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
        // Returning true claims every touch, so the view keeps receiving the rest of the gesture
        // after ACTION_DOWN.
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
}

/*
 * A GLSurfaceView that sends every touch, key press and control call to one TouchController kept
 * in a field. The controller is built and initialised during construction. Touches and key presses
 * reach it before any default handling. It is released when the view leaves its window.
 */
package com.base.touch.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.base.touch.control.IControlView;
import com.base.touch.control.OnKeyEventListener;
import com.base.touch.control.OnTouchEventListener;
import com.base.touch.control.TouchController;

/**
 * Hands touch, key, rotation and listener calls straight to the TouchController that the
 * constructors create.
 */
public class ControlSurfaceView extends GLSurfaceView implements IControlView {
    /**
     * Set by initController and never cleared, so every forwarding method depends on a constructor
     * having run. After detach it still holds the released controller.
     */
    private TouchController controller;

    public ControlSurfaceView(Context context) {
        this(context, null);
        // The two-argument constructor has already created and initialised the controller. This
        // call keeps that same instance and only runs init again.
        initController();
    }

    public ControlSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initController();
    }

    @Override
    public void updateRotate() {
        controller.updateRotate();
    }

    @Override
    public void mute(boolean isAttach) {
        controller.mute(isAttach);
    }

    public void initController() {
        // The null check keeps one controller per view across repeated calls, while init runs on
        // every call.
        if (controller == null) {
            controller = new TouchController(this);
        }
        controller.init();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The controller's resources are let go on detach; the field keeps the instance.
        if (controller != null) {
            controller.release();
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
        controller.onKey(keyCode);
        // Only the key code is forwarded. The superclass result is returned, so default key
        // handling still decides whether the event is consumed.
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
        controller.onTouch(event);
        // Returning true claims every event, ACTION_DOWN included, so Android keeps delivering the
        // rest of each gesture to this view.
        return true;
    }

    /**
     * 设置键盘事件监听
     *
     * @param onKeyEventListener
     */
    @Override
    public void setOnKeyEventListener(OnKeyEventListener onKeyEventListener) {
        controller.setOnKeyEventListener(onKeyEventListener);
    }

    /**
     * 设置触摸事件监听
     *
     * @param onTouchEventListener
     */
    @Override
    public void setOnTouchEventListener(OnTouchEventListener onTouchEventListener) {
        controller.setOnTouchEventListener(onTouchEventListener);
    }

    /**
     * 设置屏幕旋转角度
     *
     * @param rotate
     */
    @Override
    public void setScreenRotate(int rotate) {
        controller.setScreenRotate(rotate);
    }
}

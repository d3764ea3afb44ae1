/*
 * A TextureView that routes touch, key and control calls to a TouchController held in one field.
 * Each initController call builds a fresh controller and posts its init to the view's message
 * queue, so init runs later on the UI thread rather than inside the constructor. Detaching from
 * the window releases the controller, and a static accessor hands it to outside code.
 */
package com.base.touch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TextureView;

import com.base.touch.control.IControlView;
import com.base.touch.control.OnKeyEventListener;
import com.base.touch.control.OnTouchEventListener;
import com.base.touch.control.TouchController;

public class ControlTextureView extends TextureView implements IControlView {
    private TouchController controller;

    public ControlTextureView(Context context) {
        // Each chained constructor calls initController, so one construction creates a new TouchController at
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
        controller = new TouchController(this);
        // The posted runnable reads the field when it runs, not when it is posted. So each queued
        // init acts on whichever controller the field holds at that moment.
        post(new Runnable() {
            @Override
            public void run() {
                controller.init();
            }
        });
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The field is not cleared here, so calls forwarded after detach still reach this released
        // controller.
        if (controller != null) {
            controller.release();
        }
    }

    /**
     * 更新旋转画面
     */
    @Override
    public void updateRotate() {
        controller.updateRotate();
    }

    /**
     * 静音
     *
     * @param isMute
     */
    @Override
    public void mute(boolean isMute) {
        controller.mute(isMute);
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
        // Only the key code goes to the controller. The superclass result is returned, so default
        // key handling is unchanged.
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
        // Returning true consumes every event, ACTION_DOWN included, so the whole gesture keeps
        // arriving here.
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

    /**
     * Returns the view's current controller, which is non-null once any constructor has finished.
     */
    public static TouchController getController(ControlTextureView controlTextureView) {
        return controlTextureView.controller;
    }
}

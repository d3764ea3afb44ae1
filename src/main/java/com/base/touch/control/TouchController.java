package com.base.touch.control;

import android.view.MotionEvent;
import android.view.View;

/**
 * Controller behind an IControlView: takes focus so keys arrive, turns the view to the screen
 * rotation, and hands key and touch events to the listeners unless muted.
 */
public class TouchController {
    private final View view;
    private OnKeyEventListener keyListener;
    private OnTouchEventListener touchListener;
    private int rotate;
    private boolean muted;

    public TouchController(View view) {
        this.view = view;
    }

    public void init() {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setKeepScreenOn(true);
    }

    public void updateRotate() {
        view.setRotation(rotate);
    }

    public void mute(boolean isMute) {
        this.muted = isMute;
    }

    public void release() {
        keyListener = null;
        touchListener = null;
    }

    public void onKey(int keyCode) {
        OnKeyEventListener l = keyListener;
        if (!muted && l != null) {
            l.onKeyEvent(keyCode);
        }
    }

    public void onTouch(MotionEvent event) {
        OnTouchEventListener l = touchListener;
        if (!muted && l != null) {
            l.onTouchEvent(event, rotate);
        }
    }

    public void setOnKeyEventListener(OnKeyEventListener onKeyEventListener) {
        this.keyListener = onKeyEventListener;
    }

    public void setOnTouchEventListener(OnTouchEventListener onTouchEventListener) {
        this.touchListener = onTouchEventListener;
    }

    public void setScreenRotate(int rotate) {
        this.rotate = rotate;
        updateRotate();
    }
}

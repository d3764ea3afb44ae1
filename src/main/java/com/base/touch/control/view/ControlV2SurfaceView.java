/*
 * A GLSurfaceView that forwards every key press and touch to the TouchHandler set through
 * setControl, which must be called before input reaches the view; it also stores the rotation
 * passed to setRoate.
 */
package com.base.touch.control.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.touch.TouchHandler;

import app.touch.ControlSurface;

public class ControlV2SurfaceView extends GLSurfaceView implements ControlSurface {
    public TouchHandler controlListener;
    public int rotation = 0;

    public ControlV2SurfaceView(Context context) {
        super(context);
    }

    public ControlV2SurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setControl(TouchHandler controlListener) {
        this.controlListener = controlListener;
    }

    @Override
    public void setRoate(int rotation) {
        this.rotation = rotation;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        controlListener.handleKey(keyCode);
        // The listener gets the key code first; default key handling still runs and its result is
        // returned.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        controlListener.onTouchEvent(ev);
        // Always consumes the touch event, whatever the listener does with it.
        return true;
    }
}

/*
 * Renders WebRTC video in a SurfaceViewRenderer, stamps each frame with a rotation set from
 * outside, and hands every key press and touch to the TouchHandler given through setControl, which
 * must be set before input arrives. On Android Q and later, layout changes and system UI
 * visibility changes both recompute the gesture strip this view claims.
 */
package com.base.touch.control.view;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoFrame;

import app.touch.TouchHandler;

import app.touch.ControlSurface;

public class ControlSurfaceViewRenderView extends SurfaceViewRenderer implements ControlSurface {

    public TouchHandler controlListener;
    public int rotation = 0;
    public final List<Rect> gestureExclusionRects = new ArrayList<>();

    public ControlSurfaceViewRenderView(Context context, int fillMode) {
        super(context);
        this.setCurrentFillMode(fillMode);
    }

    public ControlSurfaceViewRenderView(Context context, AttributeSet attrs) {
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
    public void onFrame(VideoFrame frame) {
        // Keeps the same buffer and timestamp, but the stored rotation replaces the source's, so
        // the picture turns by whatever setRoate last gave (0 until then).
        super.onFrame(new VideoFrame(frame.getBuffer(), rotation, frame.getTimestampNs()));
    }

    // While the navigation bar is hidden, keep the bottom system-gesture area for the view itself.
    public final void updateGestureExclusionRects() {
        if ((getWindowSystemUiVisibility() & SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                == SYSTEM_UI_FLAG_HIDE_NAVIGATION) {
            // If root insets are not available yet, nothing changes and any earlier rects stay in
            // force. Example: a height of 1080 and a bottom gesture inset of 48 give Rect(0, 1032,
            // width, 1080).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q&& getRootWindowInsets() != null) {
                Insets s =  getRootWindowInsets().getSystemGestureInsets();
                gestureExclusionRects.clear();
                gestureExclusionRects.add(
                        new Rect(0, getHeight() - s.bottom, getWidth(), getHeight()));
                setSystemGestureExclusionRects(gestureExclusionRects);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // An empty list releases any strip claimed earlier, once the navigation bar shows
                // again.
                setSystemGestureExclusionRects(new ArrayList<>());
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Only a real layout change recomputes the strip, because its top edge depends on
        // getHeight().
        if (changed && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            updateGestureExclusionRects();
        }
    }

    @Override
    public void onWindowSystemUiVisibilityChanged(int visible) {
        super.onWindowSystemUiVisibilityChanged(visible);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            updateGestureExclusionRects();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        controlListener.handleKey(keyCode);
        // The key code goes to the listener first; default key handling still runs and its result
        // is returned.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        controlListener.onTouchEvent(ev);
        // Always reports the touch as consumed, so the rest of the gesture keeps coming to this
        // view whatever the listener does.
        return true;
    }
}

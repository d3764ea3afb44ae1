/*
 * Renders WebRTC video in a TextureViewRenderer, stamps each frame with a rotation set from
 * outside, forwards keys and touches to a TouchHandler, and claims the bottom gesture strip while
 * the navigation bar is hidden. It also keeps the fill mode so it can switch to mode 0 for a
 * stretched small window and back. A source-orientation flag reaches a TouchController whichever
 * of setSourceLandscape and setControl runs last.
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

import org.webrtc.TextureViewRenderer;
import org.webrtc.VideoFrame;

import app.touch.TouchController;
import app.touch.TouchHandler;

import app.touch.ControlSurface;

public class ControlSurfaceViewTextureView extends TextureViewRenderer implements ControlSurface {

    public TouchHandler controlListener;
    /**
     * This field is volatile, so a rotation written by setRoate is seen by whichever thread calls
     * onFrame.
     */
    public volatile int rotation = 0;
    public final List<Rect> gestureExclusionRects = new ArrayList<>();
    /**
     * Holds the mode given at construction, which is restored when stretching ends; it stays 0
     * when the view is built from XML attributes.
     */
    public int fillMode;
    /**
     * Nullable; null is passed on to the TouchController as it is.
     */
    public Boolean sourceLandscape;

    public ControlSurfaceViewTextureView(Context context, int fillMode) {
        super(context);
        this.fillMode = fillMode;
        this.setCurrentFillMode(fillMode);
    }

    public ControlSurfaceViewTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSmallWindowStretch(boolean stretch) {
        // Example: for a view built with fillMode 2, true sets mode 0 and false sets 2 again.
        this.setCurrentFillMode(stretch ? 0 : fillMode);
    }

    public void setSourceLandscape(Boolean sourceLandscape) {
        this.sourceLandscape = sourceLandscape;
        if (controlListener instanceof TouchController) {
            ((TouchController) controlListener).setForcedLandscape(sourceLandscape);
        }
    }

    @Override
    public void setControl(TouchHandler controlListener) {
        this.controlListener = controlListener;
        // Re-sends the stored orientation, so a setSourceLandscape call made before the controller
        // was attached still takes effect.
        if (controlListener instanceof TouchController) {
            ((TouchController) controlListener).setForcedLandscape(this.sourceLandscape);
        }
    }

    @Override
    public void setRoate(int rotation) {
        this.rotation = rotation;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        // Buffer and timestamp are kept; only the rotation is replaced.
        super.onFrame(new VideoFrame(frame.getBuffer(), rotation, frame.getTimestampNs()));
    }

    // While the navigation bar is hidden, keep the bottom system-gesture area for the view itself.
    public final void updateGestureExclusionRects() {
        if ((getWindowSystemUiVisibility() & SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                == SYSTEM_UI_FLAG_HIDE_NAVIGATION) {
            // Without root insets nothing changes; otherwise the strip spans the full width and is
            // as tall as the bottom gesture inset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q&& getRootWindowInsets() != null) {
                Insets s =  getRootWindowInsets().getSystemGestureInsets();
                gestureExclusionRects.clear();
                gestureExclusionRects.add(
                        new Rect(0, getHeight() - s.bottom, getWidth(), getHeight()));
                setSystemGestureExclusionRects(gestureExclusionRects);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setSystemGestureExclusionRects(new ArrayList<>());
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Only a real layout change recomputes the strip, whose top edge depends on the height.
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
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        controlListener.onTouchEvent(ev);
        // Always consumes the touch, so later events of the gesture keep arriving here.
        return true;
    }
}

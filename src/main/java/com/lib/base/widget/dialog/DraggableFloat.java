package com.lib.base.widget.dialog;

import android.view.MotionEvent;

/**
 * The touch steps of a floating window the user drags.
 */
public interface DraggableFloat {
    void onTouchDown(MotionEvent event);

    void onTouchMove(MotionEvent event);

    void onTouchUp(MotionEvent event);
}

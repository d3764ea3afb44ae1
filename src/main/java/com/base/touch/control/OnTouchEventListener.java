package com.base.touch.control;

import android.view.MotionEvent;

public interface OnTouchEventListener {
    /**
     * rotate is the screen rotation (0, 90, 180 or 270) the event's coordinates belong to.
     */
    void onTouchEvent(MotionEvent event, int rotate);
}

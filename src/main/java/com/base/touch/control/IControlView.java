package com.base.touch.control;

/**
 * A video view driven by a TouchController: it redraws for the current rotation, can be muted,
 * and passes key and touch events to the listeners set here.
 */
public interface IControlView {
    void updateRotate();

    void mute(boolean isMute);

    void setOnKeyEventListener(OnKeyEventListener onKeyEventListener);

    void setOnTouchEventListener(OnTouchEventListener onTouchEventListener);

    void setScreenRotate(int rotate);
}

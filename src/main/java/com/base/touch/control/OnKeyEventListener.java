package com.base.touch.control;

public interface OnKeyEventListener {
    void onKeyEvent(int keyCode);
}

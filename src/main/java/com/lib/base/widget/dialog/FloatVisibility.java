package com.lib.base.widget.dialog;

/**
 * Told when a floating window is hidden.
 */
public interface FloatVisibility {
    void onHide();
}

package com.lib.base.widget.dialog;

/**
 * A view shown as its own floating window: built by initContent, initEvents and initRequired,
 * then shown and dismissed.
 */
public interface FloatWindow {
    void initContent();

    void initEvents();

    void initRequired();

    void show();

    void dismiss();
}

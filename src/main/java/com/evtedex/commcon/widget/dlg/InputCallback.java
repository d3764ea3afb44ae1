package com.evtedex.commcon.widget.dlg;

/**
 * Gets the text confirmed in InputDialog.
 */
public interface InputCallback {
    void input(String content);
}

/*
 * Callback the password tip dialog makes when OK is tapped, just before it closes.
 */
package com.almenia.android.ui.function.yunphone;

public interface SetPsdTipDialogDialogListener {
    void skipChangePsd();
}

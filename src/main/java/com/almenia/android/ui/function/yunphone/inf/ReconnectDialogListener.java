/*
 * Callbacks for cancel, reconnect, and switching line or IP type by int code.
 */
package com.almenia.android.ui.function.yunphone.inf;

public interface ReconnectDialogListener {
    void cancel();
    void reconnect();
    void changeline(int type);
    void changeIpType(int type);
}

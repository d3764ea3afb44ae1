package com.almenia.android.ui.function.floatwindow;

import android.text.TextUtils;

/**
 * Keeps the cloud phone's message connection (by its URL) held while the page hands its session
 * over to the small window. Only one connection is held at a time; release frees it only for the
 * URL that holds it.
 */
public class PipMsgConnectionHolder {
    private static final PipMsgConnectionHolder INSTANCE = new PipMsgConnectionHolder();
    private String heldUrl;

    public static PipMsgConnectionHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Holds the connection of messageUrl. Fails when there is no URL, the session is not ready,
     * or another connection is held already.
     */
    public synchronized boolean hold(String messageUrl, boolean sessionReady) {
        if (TextUtils.isEmpty(messageUrl) || !sessionReady) {
            return false;
        }
        if (heldUrl != null && !heldUrl.equals(messageUrl)) {
            return false;
        }
        heldUrl = messageUrl;
        return true;
    }

    public synchronized void release(String messageUrl) {
        if (heldUrl != null && heldUrl.equals(messageUrl)) {
            heldUrl = null;
        }
    }

    public synchronized boolean isHeld(String messageUrl) {
        return heldUrl != null && heldUrl.equals(messageUrl);
    }
}

/*
 * Carries a JsBridge callback so a later handler can send a result back to the calling page.
 */
package com.almenia.android.ui.web.event;

import com.github.lzyzsd.jsbridge.CallBackFunction;

public class KefuShotPic {
    public CallBackFunction callBackFunction;

    public KefuShotPic(CallBackFunction function) {
        this.callBackFunction = function;
    }
}

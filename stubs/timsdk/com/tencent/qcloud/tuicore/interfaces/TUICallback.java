package com.tencent.qcloud.tuicore.interfaces;

/**
 * Stand-in for Tencent TUIKit's TUICallback (com.tencent.qcloud.tuicore, not served): the end of a call.
 */
public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}

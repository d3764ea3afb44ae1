package com.evtedex.commcon.local;

/**
 * Gets the result of LocalManager's location lookup.
 */
public interface LocationResultCallBack {
    void callBack(LocalInfo localInfo);
}

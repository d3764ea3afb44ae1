/*
 * Callback receiving the results of pinging several addresses, in input order.
 */
package com.evtedex.rtcagent.callback;

import com.evtedex.rtcagent.bean.PingInfo;

/**
 * ping 多个
 */
public interface PingListCallBack {
    void onPingResult(PingInfo[] mPingInfo);
}

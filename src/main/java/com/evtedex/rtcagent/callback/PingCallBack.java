/*
 * Callback that receives one PingInfo, such as the lowest-average result chosen by
 * PingCallBackImpl.
 */
package com.evtedex.rtcagent.callback;

import com.evtedex.rtcagent.bean.PingInfo;

public interface PingCallBack {
    void onPingResult(PingInfo pingInfo);
}

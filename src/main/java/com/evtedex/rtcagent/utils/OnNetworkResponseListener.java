/*
 * Callback that delivers the ClientNetInfo resolved by PingUtils.IpDetailsAsyncTask.
 */
package com.evtedex.rtcagent.utils;

import com.evtedex.rtcagent.bean.ClientNetInfo;

public interface OnNetworkResponseListener {
    void onNetworkResponse(ClientNetInfo mClientNetInfo) ;
}

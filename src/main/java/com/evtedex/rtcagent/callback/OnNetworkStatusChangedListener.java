/*
 * Callback for a switch between mobile data and WIFI connections.
 */
package com.evtedex.rtcagent.callback;

/**
 * @Description: 网络状态变化监听器、切换wifi 或者切换4g
 */
public interface OnNetworkStatusChangedListener {
    void onConnectedMobile();

    void onConnectedWIFI();
}

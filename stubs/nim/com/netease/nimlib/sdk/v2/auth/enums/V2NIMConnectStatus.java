/* Stand-in for the NetEase NIM SDK (v2 API), which no registry here serves: only the members the app calls. */
package com.netease.nimlib.sdk.v2.auth.enums;

public enum V2NIMConnectStatus {
    V2NIM_CONNECT_STATUS_DISCONNECTED, V2NIM_CONNECT_STATUS_CONNECTED, V2NIM_CONNECT_STATUS_CONNECTING
}

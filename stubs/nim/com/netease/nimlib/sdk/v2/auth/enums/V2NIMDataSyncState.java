/* Stand-in for the NetEase NIM SDK (v2 API), which no registry here serves: only the members the app calls. */
package com.netease.nimlib.sdk.v2.auth.enums;

public enum V2NIMDataSyncState {
    V2NIM_DATA_SYNC_STATE_WAITING, V2NIM_DATA_SYNC_STATE_SYNCING, V2NIM_DATA_SYNC_STATE_COMPLETED
}

/* Stand-in for the NetEase NIM SDK (v2 API), which no registry here serves: only the members the app calls. */
package com.netease.nimlib.sdk.v2.auth.enums;

public enum V2NIMDataSyncType {
    V2NIM_DATA_SYNC_TYPE_MAIN, V2NIM_DATA_SYNC_TYPE_TEAM_MEMBER, V2NIM_DATA_SYNC_TYPE_SUPER_TEAM_MEMBER
}

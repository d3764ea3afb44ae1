/* Stand-in for the NetEase NIM SDK (v2 API), which no registry here serves: only the members the app calls. */
package com.netease.nimlib.sdk.v2.team.enums;

public enum V2NIMTeamType {
    V2NIM_TEAM_TYPE_INVALID, V2NIM_TEAM_TYPE_NORMAL, V2NIM_TEAM_TYPE_SUPER
}

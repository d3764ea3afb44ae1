/* Stand-in for the NetEase NIM SDK (v2 API), which no registry here serves: only the members the app calls. */
package com.netease.nimlib.sdk.v2.team.enums;

public enum V2NIMTeamChatBannedMode {
    V2NIM_TEAM_CHAT_BANNED_MODE_UNBAN, V2NIM_TEAM_CHAT_BANNED_MODE_BANNED_NORMAL, V2NIM_TEAM_CHAT_BANNED_MODE_BANNED_ALL
}

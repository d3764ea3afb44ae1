/* Stand-in for the NetEase NIM SDK (v2 API), which no registry here serves: only the members the app calls. */
package com.netease.nimlib.sdk.v2.team.model;

public class V2NIMTeamJoinActionInfo {
}

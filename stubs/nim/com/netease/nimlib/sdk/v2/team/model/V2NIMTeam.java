/* Stand-in for the NetEase NIM SDK (v2 API), which no registry here serves: only the members the app calls. */
package com.netease.nimlib.sdk.v2.team.model;

import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType;

import java.io.Serializable;

public class V2NIMTeam implements Serializable {
    private final String teamId;
    private final V2NIMTeamType teamType;
    private String serverExtension;

    public V2NIMTeam(String teamId, V2NIMTeamType teamType, String serverExtension) {
        this.teamId = teamId;
        this.teamType = teamType;
        this.serverExtension = serverExtension;
    }

    public String getTeamId() {
        return teamId;
    }

    public V2NIMTeamType getTeamType() {
        return teamType;
    }

    public String getServerExtension() {
        return serverExtension;
    }
}

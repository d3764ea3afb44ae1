/* Stand-in for the NetEase NIM SDK (v2 API), which no registry here serves: only the members the app calls. */
package com.netease.nimlib.sdk.v2.team;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.common.V2NIMAntispamConfig;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamChatBannedMode;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamMemberRole;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamJoinActionInfo;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamMember;
import com.netease.nimlib.sdk.v2.team.option.V2NIMTeamJoinActionInfoQueryOption;
import com.netease.nimlib.sdk.v2.team.option.V2NIMTeamMemberQueryOption;
import com.netease.nimlib.sdk.v2.team.params.V2NIMCreateTeamParams;
import com.netease.nimlib.sdk.v2.team.params.V2NIMUpdateSelfMemberInfoParams;
import com.netease.nimlib.sdk.v2.team.params.V2NIMUpdateTeamInfoParams;
import com.netease.nimlib.sdk.v2.team.result.V2NIMCreateTeamResult;
import com.netease.nimlib.sdk.v2.team.result.V2NIMTeamJoinActionInfoResult;
import com.netease.nimlib.sdk.v2.team.result.V2NIMTeamMemberListResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Teams kept in memory: the ones this client created; member operations succeed and change nothing. */
public class V2NIMTeamService {

    private final Map<String, V2NIMTeam> teams = new LinkedHashMap<>();
    private final List<V2NIMTeamListener> listeners = new ArrayList<>();

    public void createTeam(V2NIMCreateTeamParams params, List<String> accounts, String postscript, V2NIMAntispamConfig antispamConfig,
                           V2NIMSuccessCallback<V2NIMCreateTeamResult> success, V2NIMFailureCallback failure) {
        V2NIMTeam team = new V2NIMTeam(String.valueOf(teams.size() + 1), V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL, null);
        teams.put(team.getTeamId(), team);
        success.onSuccess(new V2NIMCreateTeamResult());
        for (V2NIMTeamListener l : new ArrayList<>(listeners)) {
            l.onTeamCreated(team);
        }
    }

    public void getTeamInfo(String teamId, V2NIMTeamType teamType, V2NIMSuccessCallback<V2NIMTeam> success, V2NIMFailureCallback failure) {
        V2NIMTeam team = teams.get(teamId);
        if (team == null) {
            failure.onFailure(new V2NIMError(404, "team not found"));
        } else {
            success.onSuccess(team);
        }
    }

    public void getTeamInfoByIds(List<String> teamIds, V2NIMTeamType teamType, V2NIMSuccessCallback<List<V2NIMTeam>> success, V2NIMFailureCallback failure) {
        List<V2NIMTeam> result = new ArrayList<>();
        for (String id : teamIds) {
            if (teams.containsKey(id)) {
                result.add(teams.get(id));
            }
        }
        success.onSuccess(result);
    }

    public int getJoinedTeamCount(List<V2NIMTeamType> teamTypes) {
        return teams.size();
    }

    public void getJoinedTeamList(List<V2NIMTeamType> teamTypes, V2NIMSuccessCallback<List<V2NIMTeam>> success, V2NIMFailureCallback failure) {
        success.onSuccess(new ArrayList<>(teams.values()));
    }

    public void dismissTeam(String teamId, V2NIMTeamType teamType, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        V2NIMTeam team = teams.remove(teamId);
        success.onSuccess(null);
        if (team != null) {
            for (V2NIMTeamListener l : new ArrayList<>(listeners)) {
                l.onTeamDismissed(team);
            }
        }
    }

    public void leaveTeam(String teamId, V2NIMTeamType teamType, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        V2NIMTeam team = teams.remove(teamId);
        success.onSuccess(null);
        if (team != null) {
            for (V2NIMTeamListener l : new ArrayList<>(listeners)) {
                l.onTeamLeft(team, false);
            }
        }
    }

    public void getTeamMemberList(String teamId, V2NIMTeamType teamType, V2NIMTeamMemberQueryOption option,
                                  V2NIMSuccessCallback<V2NIMTeamMemberListResult> success, V2NIMFailureCallback failure) {
        success.onSuccess(new V2NIMTeamMemberListResult());
    }

    public void getTeamMemberListByIds(String teamId, V2NIMTeamType teamType, List<String> accountIds,
                                       V2NIMSuccessCallback<List<V2NIMTeamMember>> success, V2NIMFailureCallback failure) {
        success.onSuccess(new ArrayList<>());
    }

    public void getTeamJoinActionInfoList(V2NIMTeamJoinActionInfoQueryOption option, V2NIMSuccessCallback<V2NIMTeamJoinActionInfoResult> success,
                                          V2NIMFailureCallback failure) {
        success.onSuccess(new V2NIMTeamJoinActionInfoResult());
    }

    public void inviteMember(String teamId, V2NIMTeamType teamType, List<String> accounts, String postscript,
                             V2NIMSuccessCallback<List<String>> success, V2NIMFailureCallback failure) {
        success.onSuccess(new ArrayList<>());
    }

    public void acceptInvitation(V2NIMTeamJoinActionInfo info, V2NIMSuccessCallback<V2NIMTeam> success, V2NIMFailureCallback failure) {
        failure.onFailure(new V2NIMError(404, "team not found"));
    }

    public void applyJoinTeam(String teamId, V2NIMTeamType teamType, String postscript, V2NIMSuccessCallback<V2NIMTeam> success,
                              V2NIMFailureCallback failure) {
        getTeamInfo(teamId, teamType, success, failure);
    }

    public void acceptJoinApplication(V2NIMTeamJoinActionInfo info, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        success.onSuccess(null);
    }

    public void rejectInvitation(V2NIMTeamJoinActionInfo info, String postscript, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        success.onSuccess(null);
    }

    public void rejectJoinApplication(V2NIMTeamJoinActionInfo info, String postscript, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        success.onSuccess(null);
    }

    public void kickMember(String teamId, V2NIMTeamType teamType, List<String> accounts, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        success.onSuccess(null);
    }

    public void setTeamChatBannedMode(String teamId, V2NIMTeamType teamType, V2NIMTeamChatBannedMode mode, V2NIMSuccessCallback<Void> success,
                                      V2NIMFailureCallback failure) {
        success.onSuccess(null);
    }

    public void setTeamMemberChatBannedStatus(String teamId, V2NIMTeamType teamType, String account, boolean banned,
                                              V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        success.onSuccess(null);
    }

    public void transferTeamOwner(String teamId, V2NIMTeamType teamType, String account, boolean leave, V2NIMSuccessCallback<Void> success,
                                  V2NIMFailureCallback failure) {
        success.onSuccess(null);
    }

    public void updateSelfTeamMemberInfo(String teamId, V2NIMTeamType teamType, V2NIMUpdateSelfMemberInfoParams params,
                                         V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        success.onSuccess(null);
    }

    public void updateTeamInfo(String teamId, V2NIMTeamType teamType, V2NIMUpdateTeamInfoParams params, V2NIMAntispamConfig antispamConfig,
                               V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        success.onSuccess(null);
    }

    public void updateTeamMemberNick(String teamId, V2NIMTeamType teamType, String account, String nick, V2NIMSuccessCallback<Void> success,
                                     V2NIMFailureCallback failure) {
        success.onSuccess(null);
    }

    public void updateTeamMemberRole(String teamId, V2NIMTeamType teamType, List<String> accounts, V2NIMTeamMemberRole role,
                                     V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        success.onSuccess(null);
    }

    public void addTeamListener(V2NIMTeamListener listener) {
        listeners.add(listener);
    }

    public void removeTeamListener(V2NIMTeamListener listener) {
        listeners.remove(listener);
    }
}

/*
 * Provides no-op bodies for all team listener callbacks, covering sync progress, team lifecycle,
 * member changes and join actions, so a subclass overrides only what it uses.
 */
package com.netease.yunxin.kit.chatkit.impl

import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.team.V2NIMTeamListener
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamJoinActionInfo
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamMember

open class TeamListenerImpl : V2NIMTeamListener {
  override fun onSyncStarted() {
  }

  override fun onSyncFinished() {
  }

  override fun onSyncFailed(error: V2NIMError?) {
  }

  override fun onTeamCreated(team: V2NIMTeam?) {
  }

  override fun onTeamInfoUpdated(team: V2NIMTeam?) {
  }

  override fun onTeamDismissed(team: V2NIMTeam?) {
  }

  override fun onTeamJoined(team: V2NIMTeam?) {
  }

  /**
   * The team may be null alongside the isKicked flag; the base body reads neither.
   */
  override fun onTeamLeft(team: V2NIMTeam?, isKicked: Boolean) {
  }

  override fun onTeamMemberInfoUpdated(teamMembers: MutableList<V2NIMTeamMember>?) {
  }

  /**
   * operatorAccountId and the member list are both nullable and passed separately, so an override
   * must handle either one being missing.
   */
  override fun onTeamMemberKicked(
    operatorAccountId: String?,
    teamMembers: MutableList<V2NIMTeamMember>?
  ) {
  }

  override fun onTeamMemberJoined(teamMembers: MutableList<V2NIMTeamMember>?) {
  }

  override fun onTeamMemberLeft(teamMembers: MutableList<V2NIMTeamMember>?) {
  }

  override fun onReceiveTeamJoinActionInfo(joinActionInfo: V2NIMTeamJoinActionInfo?) {
  }
}

/*
 * Hook that takes team-creation parameters as a map and returns a map.
 */
package com.netease.yunxin.kit.chatkit.listener

interface ITeamCustom {
  fun customCreateTeam(param: Map<String, Any?>): Map<String, Any?>
}

/*
 * Small helpers: a main-process check delegated to NIMUtil, and a test for whether a team counts
 * as a group chat.
 */
package com.netease.yunxin.kit.corekit.im2.utils

import android.content.Context
import com.netease.nimlib.sdk.util.NIMUtil
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam

object IMKitUtils {

    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        return NIMUtil.isMainProcess(context)
    }

    /**
     * 是否为群聊
     */
    @JvmStatic
    fun isTeamGroup(teamInfo: V2NIMTeam): Boolean {
        // A null server extension makes the first test false, which leaves only the invalid-type
        // check.
        return teamInfo.serverExtension?.contains("im_ui_kit_group") == true ||
            teamInfo.teamType == V2NIMTeamType.V2NIM_TEAM_TYPE_INVALID
    }
}

package com.netease.yunxin.kit.corekit.im2.provider

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.common.V2NIMAntispamConfig
import com.netease.nimlib.sdk.v2.team.V2NIMTeamListener
import com.netease.nimlib.sdk.v2.team.V2NIMTeamService
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamChatBannedMode
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamMemberRole
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamJoinActionInfo
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamMember
import com.netease.nimlib.sdk.v2.team.option.V2NIMTeamJoinActionInfoQueryOption
import com.netease.nimlib.sdk.v2.team.option.V2NIMTeamMemberQueryOption
import com.netease.nimlib.sdk.v2.team.params.V2NIMCreateTeamParams
import com.netease.nimlib.sdk.v2.team.params.V2NIMUpdateSelfMemberInfoParams
import com.netease.nimlib.sdk.v2.team.params.V2NIMUpdateTeamInfoParams
import com.netease.nimlib.sdk.v2.team.result.V2NIMCreateTeamResult
import com.netease.nimlib.sdk.v2.team.result.V2NIMTeamJoinActionInfoResult
import com.netease.nimlib.sdk.v2.team.result.V2NIMTeamMemberListResult
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.model.ErrorMsg
import com.netease.yunxin.kit.corekit.model.ResultInfo
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.JvmStatic

object TeamProvider {

    /**
     * The service lookup runs on first use, not when TeamProvider is loaded. The default lazy mode
     * also computes it only once, even if several threads touch it first.
     */
    private val teamService by lazy {
        NIMClient.getService(V2NIMTeamService::class.java)
    }

    /**
     * 批量查询群信息
     * @param teamIds 云信群Id集合
     * @param teamType 圈组类型
     * @param callback 回调
     */
    @JvmStatic
    fun getTeamInfoByIds(
        teamIds: List<String>,
        teamType: V2NIMTeamType,
        callback: FetchCallback<List<V2NIMTeam>>?
    ) {
        teamService.getTeamInfoByIds(teamIds, teamType, {
            callback?.onSuccess(it)
        }, { error ->
            callback?.onError(error.code, error.desc)
        })
    }

    /**
     * 批量查询群信息
     * @param teamIds 云信群Id集合
     * @param teamType 圈组类型
     */
    suspend fun getTeamInfoByIds(
        teamIds: List<String>,
        teamType: V2NIMTeamType
    ): ResultInfo<List<V2NIMTeam>> = suspendCoroutine { ctn ->
        teamService.getTeamInfoByIds(teamIds, teamType, {
            // A failure resumes normally with success = false instead of resuming with an
            // exception, so callers check success and need no try/catch. suspendCoroutine allows
            // exactly one resume; a second SDK callback would throw IllegalStateException. It is
            // also not cancellable, so cancelling the caller does not end the wait.
            ctn.resume(ResultInfo(it))
        }, { error ->
            ctn.resume(ResultInfo(success = false, msg = ErrorMsg(error.code, error.desc)))
        })
    }

    /**
     * 批量查询成员信息
     * @param tid 云信群Id
     * @param teamType 圈组类型
     * @param memberList AccIds集合
     * @param callback 回调
     */
    fun getTeamMemberListByIds(
        tid: String,
        teamType: V2NIMTeamType,
        memberList: List<String>,
        callback: FetchCallback<List<V2NIMTeamMember>>? = null
    ) {
        // With the default null callback the request is still sent, but its result and any error
        // are dropped.
        teamService.getTeamMemberListByIds(tid, teamType, memberList, {
            callback?.onSuccess(it)
        }, { error ->
            callback?.onError(error.code, error.desc)
        })
    }

    /**
     * 批量查询成员信息
     * @param tid 云信群Id
     * @param teamType 圈组类型
     * @param memberList AccIds集合
     */
    suspend fun getTeamMemberListByIds(
        tid: String,
        teamType: V2NIMTeamType,
        memberList: List<String>,
    ): ResultInfo<List<V2NIMTeamMember>> = suspendCoroutine { ctn ->
        teamService.getTeamMemberListByIds(tid, teamType, memberList, {
            ctn.resume(ResultInfo(it))
        }, { error ->
            ctn.resume(ResultInfo(success = false, msg = ErrorMsg(error.code, error.desc)))
        })
    }

    /**
     * 接受群、超级群邀请
     * @param invitationInfo 邀请信息
     * @param callback 回调
     */
    fun acceptInvite(invitationInfo: V2NIMTeamJoinActionInfo, callback: FetchCallback<V2NIMTeam>? = null) {
        teamService.acceptInvitation(invitationInfo, {
            callback?.onSuccess(it)
        }, { error ->
            callback?.onError(error.code, error.desc)
        })
    }

    /**
     * 接受群、超级群成员加入申请
     * @param invitationInfo 邀请信息
     * @param callback 回调
     */
    fun acceptJoinApplication(
        invitationInfo: V2NIMTeamJoinActionInfo,
        callback: FetchCallback<Void>? = null
    ) {
        // For FetchCallback<Void>, onSuccess receives whatever the SDK passes as its Void result,
        // which can only be null.
        teamService.acceptJoinApplication(invitationInfo, {
            callback?.onSuccess(it)
        }, { error ->
            callback?.onError(error.code, error.desc)
        })
    }

    /**
     * 添加群事件监听（包括群，超级群）
     * @param listener  监听器
     */
    fun addTeamListener(listener: V2NIMTeamListener) {
        // The listener is handed to the SDK as is; removeTeamListener must be given the same
        // instance to detach it.
        teamService.addTeamListener(listener)
    }

    /**
     * 申请加入群、超级群
     * @param teamId 云信群Id
     * @param teamType 圈组类型
     * @param postscript 附言
     * @param callback 回调
     */
    fun applyJoinTeam(
        teamId: String,
        teamType: V2NIMTeamType,
        postscript: String,
        callback: FetchCallback<V2NIMTeam>? = null
    ) {
        teamService.applyJoinTeam(teamId, teamType, postscript, {
            callback?.onSuccess(it)
        }, { error ->
            callback?.onError(error.code, error.desc)
        })
    }

    /**
     * 创建群、超级群
     * @param teamParam 创建参数
     * @param accountList 邀请成员列表
     * @param postscript 验证信息
     * @param antispamConfig 群反垃圾的配置
     * @param callback 回调
     */
    fun createTeam(
        teamParam: V2NIMCreateTeamParams,
        accountList: List<String>,
        postscript: String? = null,
        antispamConfig: V2NIMAntispamConfig? = null,
        callback: FetchCallback<V2NIMCreateTeamResult>? = null
    ) {
        // Omitted postscript and antispamConfig reach the SDK as null rather than as empty values.
        teamService.createTeam(teamParam, accountList, postscript, antispamConfig, {
            callback?.onSuccess(it)
        }, { error ->
            callback?.onError(error.code, error.desc)
        })
    }

    /**
     * 解散群组
     * @param teamId 云信群id
     * @param teamType 圈组类型
     * @param callback 回调
     */
    fun dismissTeam(
        teamId: String,
        teamType: V2NIMTeamType,
        callback: FetchCallback<Void>? = null
    ) {
        teamService.dismissTeam(teamId, teamType, {
            callback?.onSuccess(it)
        }, { error ->
            callback?.onError(error.code, error.desc)
        })
    }

    /**
     * 获取加入的群、超级群数量
     * @param teamTypeList 筛选的群类型列表
     */
    fun getJoinedTeamCount(teamTypeList: List<V2NIMTeamType>): Int {
        // This is synchronous and runs on the caller's thread, with no callback or error path of
        // its own.
        return teamService.getJoinedTeamCount(teamTypeList)
    }

    /**
     * 获取加入的群、超级群列表
     */
    fun getJoinedTeamList(
        callback: FetchCallback<List<V2NIMTeam>>,
    ) {
        // null is passed as the type filter, unlike getJoinedTeamListByType, which passes a
        // one-element list. This callback is non-null, so the result is always delivered.
        teamService.getJoinedTeamList(null, {
            callback.onSuccess(it)
        }, { error ->
            callback.onError(error.code, error.desc)
        })
    }

    /**
     * 根据某种圈组类型获取加入的群、超级群列表
     * @param teamType 某种圈组类型
     * @param callback 回调
     */
    fun getJoinedTeamListByType(
        teamType: V2NIMTeamType,
        callback: FetchCallback<List<V2NIMTeam>>,
    ) {
        // Only one type can be requested here. To filter by several types, the SDK call needs a
        // longer list.
        teamService.getJoinedTeamList(listOf(teamType), {
            callback.onSuccess(it)
        }, { error ->
            callback.onError(error.code, error.desc)
        })
    }

    /**
     * 获取群、超级群信息（默认圈组类型为普通群）
     * @param tid 云信群Id
     * @param callback 回调
     */
    fun getTeamInfo(tid: String, callback: FetchCallback<V2NIMTeam>? = null) {
        // The team type is fixed to V2NIM_TEAM_TYPE_NORMAL whatever the tid is. For any other
        // type, use getTeamInfoByType.
        teamService.getTeamInfo(tid, V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL, {
            callback?.onSuccess(it)
        }, { error ->
            callback?.onError(error.code, error.desc)
        })
    }

    /**
     * 获取群、超级群信息
     * @param tid 云信群Id
     * @param teamType 圈组类型
     * @param callback 回调
     */
    fun getTeamInfoByType(
        tid: String,
        teamType: V2NIMTeamType,
        callback: FetchCallback<V2NIMTeam>,
    ) {
        // Unlike getTeamInfo, the callback is required here, so the outcome is never silently
        // dropped.
        teamService.getTeamInfo(tid, teamType, {
            callback.onSuccess(it)
        }, { error ->
            callback.onError(error.code, error.desc)
        })
    }

    /**
     * 查询群邀请与申请信息
     * @param option 查询选项
     */
    suspend fun getTeamJoinActionInfoList(option: V2NIMTeamJoinActionInfoQueryOption):
            ResultInfo<V2NIMTeamJoinActionInfoResult> = suspendCoroutine { ctn ->
        teamService.getTeamJoinActionInfoList(option, {
            // The query result object is wrapped whole; filtering and paging come only from
            // option.
            ctn.resume(ResultInfo(it))
        }, { error ->
            ctn.resume(ResultInfo(success = false, msg = ErrorMsg(error.code, error.desc)))
        })
    }

    /**
     * 获取群、超级群成员列表
     * @param tid 云信群Id
     * @param teamType 圈组类型
     * @param option 成员查询选项
     * @param callback 回调
     */
    fun getTeamMemberList(
        tid: String,
        teamType: V2NIMTeamType,
        option: V2NIMTeamMemberQueryOption? = null,
        callback: FetchCallback<V2NIMTeamMemberListResult>? = null
    ) {
        // option may be null and is forwarded unchanged, so the SDK's own query defaults apply.
        teamService.getTeamMemberList(tid, teamType, option, {
            callback?.onSuccess(it)
        }, { error ->
            callback?.onError(error.code, error.desc)
        })
    }

    /**
     * 获取群、超级群成员列表
     * @param tid 云信群Id
     * @param teamType 圈组类型
     * @param option 成员查询选项
     */
    suspend fun getTeamMemberListCoroutine(
        tid: String,
        teamType: V2NIMTeamType,
        option: V2NIMTeamMemberQueryOption? = null
    ): ResultInfo<V2NIMTeamMemberListResult> = suspendCoroutine { ctn ->
        teamService.getTeamMemberList(tid, teamType, option, {
            // This has its own name because a call with only tid and teamType would use default
            // arguments in both this and getTeamMemberList, and Kotlin could not choose between
            // them.
            ctn.resume(ResultInfo(it))
        }, { error ->
            ctn.resume(ResultInfo(success = false, msg = ErrorMsg(error.code, error.desc)))
        })
    }

    /**
     * 邀请群、超级群成员
     * @param teamId 云信群id
     * @param teamType 圈组类型
     * @param accounts 被邀请人AccId集合
     * @param postscript 验证信息
     * @param callback 回调
     */
    fun inviteMember(
        teamId: String,
        teamType: V2NIMTeamType,
        accounts: List<String>,
        postscript: String? = null,
        callback: FetchCallback<List<String>>? = null
    ) {
        teamService.inviteMember(teamId, teamType, accounts, postscript, {
            callback?.onSuccess(it)
        }, { error ->
            callback?.onError(error.code, error.desc)
        })
    }

    /**
     * 踢出群成员
     * @param teamId 云信群Id
     * @param teamType 圈组类型
     * @param accounts 待踢群成员列表
     * @param callback 回调
     */
    fun kickMember(
        teamId: String,
        teamType: V2NIMTeamType,
        accounts: List<String>,
        callback: FetchCallback<Void>? = null
    ) {
        // accounts goes to the SDK in one request, so a failure is reported once for the whole
        // list.
        teamService.kickMember(teamId, teamType, accounts, {
            callback?.onSuccess(it)
        }, { error ->
            callback?.onError(error.code, error.desc)
        })
    }

    /**
     * 离开群、超级群
     * @param teamId 云信群Id
     * @param teamType 圈组类型
     * @param callback 回调
     */
    fun leaveTeam(
        teamId: String,
        teamType: V2NIMTeamType,
        callback: FetchCallback<Void>? = null
    ) {
        teamService.leaveTeam(teamId, teamType, {
            callback?.onSuccess(it)
        }, { error ->
            callback?.onError(error.code, error.desc)
        })
    }

    /**
     * 拒绝群、超级群邀请
     * @param invitationInfo 邀请信息
     * @param postscript 拒绝原因
     * @param callback 回调
     */
    fun rejectInvite(
        invitationInfo: V2NIMTeamJoinActionInfo,
        postscript: String? = null,
        callback: FetchCallback<Void>? = null
    ) {
        // A null postscript sends the rejection with no reason attached.
        teamService.rejectInvitation(invitationInfo, postscript, {
            callback?.onSuccess(it)
        }, { error ->
            callback?.onError(error.code, error.desc)
        })
    }

    /**
     * 拒绝群、超级群成员加入申请
     * @param invitationInfo 邀请信息
     * @param postscript 验证信息
     * @param callback 回调
     */
    fun rejectJoinApplication(
        invitationInfo: V2NIMTeamJoinActionInfo,
        postscript: String? = null,
        callback: FetchCallback<Void>? = null
    ) {
        teamService.rejectJoinApplication(invitationInfo, postscript, {
            callback?.onSuccess(it)
        }, { error ->
            callback?.onError(error.code, error.desc)
        })
    }

    /**
     * 取消添加群事件监听（包括群，超级群）
     * @param listener 监听器
     */
    fun removeTeamListener(listener: V2NIMTeamListener) {
        teamService.removeTeamListener(listener)
    }

    /*
     * 设置群禁言
     * @param teamId 群Id
     * @param teamType 圈组类型
     * @param mode 禁言模式
     * @param callback 回调
     */
    fun setTeamChatBannedMode(
        teamId: String,
        teamType: V2NIMTeamType,
        mode: V2NIMTeamChatBannedMode,
        callback: FetchCallback<Void>? = null
    ) {
        // mode applies to the whole team. For a single member, use setTeamMemberChatBannedStatus.
        teamService.setTeamChatBannedMode(teamId, teamType, mode, {
            callback?.onSuccess(it)
        }, { error ->
            callback?.onError(error.code, error.desc)
        })
    }

    /**
     * 设置群成员禁言-允许发言
     * @param teamId 群ID
     * @param teamType 圈组类型
     * @param account 云信id
     * @param isBanned 是否禁言
     * @param callback 回调
     */
    fun setTeamMemberChatBannedStatus(
        teamId: String,
        teamType: V2NIMTeamType,
        account: String,
        isBanned: Boolean,
        callback: FetchCallback<Void>? = null
    ) {
        // The same call bans or unbans: isBanned = false restores the member's right to speak.
        teamService.setTeamMemberChatBannedStatus(teamId, teamType, account, isBanned, {
            callback?.onSuccess(it)
        }, { error ->
            callback?.onError(error.code, error.desc)
        })
    }

    /**
     * 转让群主。
     * @param teamId 群 ID
     * @param teamType 圈组类型
     * @param account 转让群主帐号
     * @param leave 指定是否在转让后离开群组
     * @param callback 回调
     */
    fun transferTeamOwner(
        teamId: String,
        teamType: V2NIMTeamType,
        account: String,
        leave: Boolean,
        callback: FetchCallback<Void>? = null
    ) {
        // With leave = true, the current owner also leaves the team once ownership is transferred,
        // in this one request.
        teamService.transferTeamOwner(teamId, teamType, account, leave, {
            callback?.onSuccess(it)
        }, { error ->
            callback?.onError(error.code, error.desc)
        })
    }

    /**
     * 更新自己群群成员信息
     * @param teamId 群Id
     * @param teamType 圈组类型
     * @param updateSelfParam 群成员属性
     * @param callback 回调
     */
    fun updateSelfTeamMemberInfo(
        teamId: String,
        teamType: V2NIMTeamType,
        updateSelfParam: V2NIMUpdateSelfMemberInfoParams,
        callback: FetchCallback<Void>? = null
    ) {
        // This changes only the current user's own member record. Other members are changed
        // through updateTeamMemberNick or updateTeamMemberRole.
        teamService.updateSelfTeamMemberInfo(teamId, teamType, updateSelfParam, {
            callback?.onSuccess(it)
        }, { error ->
            callback?.onError(error.code, error.desc)
        })
    }

    /**
     * 修改群与超级群信息
     * @param teamId 群Id
     * @param teamType 圈组类型
     * @param updateTeamParams 群、超级群属性
     * @param antispamConfig 群反垃圾的配置
     * @param callback 回调
     */
    fun updateTeam(
        teamId: String,
        teamType: V2NIMTeamType,
        updateTeamParams: V2NIMUpdateTeamInfoParams,
        antispamConfig: V2NIMAntispamConfig? = null,
        callback: FetchCallback<Void>? = null
    ) {
        // The method is named updateTeam but calls updateTeamInfo. antispamConfig is forwarded as
        // null when omitted.
        teamService.updateTeamInfo(teamId, teamType, updateTeamParams, antispamConfig, {
            callback?.onSuccess(it)
        }, { error ->
            callback?.onError(error.code, error.desc)
        })
    }

    /**
     * 修改群成员昵称
     * @param teamId 群Id
     * @param teamType 圈组类型
     * @param account 团队成员帐号 ID
     * @param nick 修改之后的昵称
     * @param callback 回调
     */
    fun updateTeamMemberNick(
        teamId: String,
        teamType: V2NIMTeamType,
        account: String,
        nick: String,
        callback: FetchCallback<Void>? = null
    ) {
        teamService.updateTeamMemberNick(teamId, teamType, account, nick, {
            callback?.onSuccess(it)
        }, { error ->
            callback?.onError(error.code, error.desc)
        })
    }

    /**
     * 修改群成员等级
     * @param teamId 群Id
     * @param teamType 圈组类型
     * @param memberList 团队成员帐号 ID 列表
     * @param memberRole 修改到的群角色
     * @param callback 回调
     */
    fun updateTeamMemberRole(
        teamId: String,
        teamType: V2NIMTeamType,
        memberList: List<String>,
        memberRole: V2NIMTeamMemberRole,
        callback: FetchCallback<Void>? = null
    ) {
        // Every account in memberList is set to the same memberRole in one request.
        teamService.updateTeamMemberRole(teamId, teamType, memberList, memberRole, {
            callback?.onSuccess(it)
        }, { error ->
            callback?.onError(error.code, error.desc)
        })
    }
}

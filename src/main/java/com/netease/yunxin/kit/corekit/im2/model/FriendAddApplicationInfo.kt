/*
 * Kit-side friend request record holding accounts, postscript, status and time. It keeps the raw
 * SDK application, if any, alongside unread and handled flags.
 */
package com.netease.yunxin.kit.corekit.im2.model

import com.netease.nimlib.sdk.v2.friend.V2NIMFriendAddApplication
import com.netease.nimlib.sdk.v2.friend.enums.V2NIMFriendAddApplicationStatus

class FriendAddApplicationInfo(
    /**操作者用户账号*/
    var operatorAccountId: String,
    /** 申请者用户账号*/
    var applicantAccountId: String,
    /** 被申请的用户账号*/
    var recipientAccountId: String?,
    /** 附言*/
    var postscript: String?,
    /** 申请状态*/
    var status: V2NIMFriendAddApplicationStatus,
    /** 操作时间戳*/
    var time: Long,
    var nimApplication: V2NIMFriendAddApplication?,
    var unread: Boolean,
    var beenOperatedType: BeenOperatedType? = null
) {

    /**
     * These two objects are built once, at construction, from the constructor accounts with a null
     * second argument. Reassigning operatorAccountId or applicantAccountId later does not rebuild
     * them.
     */
    var operatorUserInfo = V2UserInfo(operatorAccountId, null)
    var applicantUserInfo = V2UserInfo(applicantAccountId, null)

}

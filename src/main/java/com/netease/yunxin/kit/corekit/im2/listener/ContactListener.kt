/*
 * Kit-level contact events: batched UserWithFriend changes tagged with a ContactChangeType, plus
 * friend requests and rejections wrapped as FriendAddApplicationInfo rather than raw SDK objects.
 */
package com.netease.yunxin.kit.corekit.im2.listener

import com.netease.yunxin.kit.corekit.im2.model.FriendAddApplicationInfo
import com.netease.yunxin.kit.corekit.im2.model.UserWithFriend

interface ContactListener {

    /**
     * 联系人变更回调
     * @param changeType 变更类型
     * @param contactList 变更联系人列表
     */
    fun onContactChange(changeType: ContactChangeType, contactList : List<UserWithFriend>)

    /**
     * 申请回调
     */
    fun onFriendAddApplication(friendApplication : FriendAddApplicationInfo)

    /**
     * 申请被拒绝回调
     */
    fun onFriendAddRejected(rejectionInfo: FriendAddApplicationInfo)
}

/*
 * Implements V2NIMFriendListener with empty bodies for every callback, so subclasses override only
 * the events they need.
 */
package com.netease.yunxin.kit.corekit.im2.listener

import com.netease.nimlib.sdk.v2.friend.V2NIMFriend
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendAddApplication
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendListener
import com.netease.nimlib.sdk.v2.friend.enums.V2NIMFriendDeletionType

/**
 * All parameters are nullable, so overrides must handle a null friend, account or type.
 */
open class FriendListener : V2NIMFriendListener {


    override fun onFriendAdded(friendInfo: V2NIMFriend?) {

    }

    /**
     * Deletion passes only the account ID and a deletion type, not a V2NIMFriend object.
     */
    override fun onFriendDeleted(accountId: String?, deletionType: V2NIMFriendDeletionType?) {

    }

    override fun onFriendInfoChanged(friendInfo: V2NIMFriend?) {

    }

    override fun onFriendAddApplication(applicationInfo: V2NIMFriendAddApplication?) {

    }

    override fun onFriendAddRejected(rejectionInfo: V2NIMFriendAddApplication?) {

    }
}

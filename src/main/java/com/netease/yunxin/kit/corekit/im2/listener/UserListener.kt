/*
 * Empty-bodied V2NIMUserListener for subclasses to override selectively. Block-list removal gives
 * only an account ID, and profile changes arrive as a nullable list.
 */
package com.netease.yunxin.kit.corekit.im2.listener

import com.netease.nimlib.sdk.v2.user.V2NIMUser
import com.netease.nimlib.sdk.v2.user.V2NIMUserListener

open class UserListener : V2NIMUserListener {


    override fun onBlockListAdded(user: V2NIMUser?) {

    }

    override fun onBlockListRemoved(accountId: String?) {

    }

    override fun onUserProfileChanged(users: MutableList<V2NIMUser>?) {

    }
}

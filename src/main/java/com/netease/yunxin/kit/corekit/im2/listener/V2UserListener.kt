/*
 * Callback for batches of changed users, delivered as a non-null V2UserInfo list.
 */
package com.netease.yunxin.kit.corekit.im2.listener

import com.netease.yunxin.kit.corekit.im2.model.V2UserInfo

interface V2UserListener {

    fun onUserChanged(userList: List<V2UserInfo>)
}

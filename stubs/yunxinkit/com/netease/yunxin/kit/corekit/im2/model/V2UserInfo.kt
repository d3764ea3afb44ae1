/* Stand-in for NetEase YunxinKit corekit-im2, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.corekit.im2.model

import com.netease.nimlib.sdk.v2.user.V2NIMUser

class V2UserInfo(val accountId: String, var user: V2NIMUser?) {
    val name: String
        get() = user?.name ?: accountId
}

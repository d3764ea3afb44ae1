/*
 * Contract for reading and updating V2NIMUser profiles, with each call reporting through an
 * optional FetchCallback. Get and fetch take the same account list and return the same list type.
 */
package com.netease.yunxin.kit.corekit.im2.extend

import com.netease.nimlib.sdk.v2.user.V2NIMUser
import com.netease.nimlib.sdk.v2.user.params.V2NIMUserUpdateParams

interface V2IUserInfoDelegate {

    /** 获取用户信息 */
    fun getUserInfo(accountList : List<String>, callback: FetchCallback<List<V2NIMUser>>?)

    /** 拉取用户信息 */
    fun fetchUserInfo(accountList: List<String>, callback: FetchCallback<List<V2NIMUser>>?)

    /** 更新用户信息 */
    fun updateUserInfo(params: V2NIMUserUpdateParams, callback: FetchCallback<Void>?)
}

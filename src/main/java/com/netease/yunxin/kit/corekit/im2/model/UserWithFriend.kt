/*
 * Pairs an account with an optional friend record and an optionally set user profile, and derives
 * display fields from them. getUserInfo prefers the explicitly set user and falls back to the
 * friend's embedded profile. The name getters fall back from alias to profile name to the raw
 * account. Equality and hashing use only the account, so two instances with different friend data
 * are equal.
 */
package com.netease.yunxin.kit.corekit.im2.model

import android.text.TextUtils
import com.netease.nimlib.sdk.v2.friend.V2NIMFriend
import com.netease.nimlib.sdk.v2.user.V2NIMUser
import java.util.Objects

open class UserWithFriend(var account : String, var friend : V2NIMFriend?) {

    private var user : V2NIMUser? = null

    /**
     * The exact class check means a subclass instance never equals a plain UserWithFriend, even
     * with the same account.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        if (other === this) {
            return true
        }
        return TextUtils.equals(account, (other as UserWithFriend).account)
    }

    /**
     * An empty alias is treated like a missing one and gives null.
     */
    fun getAlias() : String? {
        val alias = friend?.alias
        if (alias.isNullOrEmpty().not()) {
            return alias
        }
        return null
    }

    fun getAvatar() : String? {
        return getUserInfo()?.avatar
    }

    /**
     * Uses the same order as getName: non-empty alias, then non-empty profile name, else account.
     * For example, an empty alias and profile name "Ann" give "Ann".
     */
    fun getAvatarName() : String {
        friend.apply {
            if (this?.alias.isNullOrEmpty().not()) {
                return this!!.alias
            }
        }
        getUserInfo()?.apply {
            if (name.isNullOrEmpty().not()) {
                return this.name
            }
        }
        return account
    }

    fun getName() : String {
        getAlias()?.apply {
            return this
        }
        getUserInfo()?.apply {
            if (this.name.isNullOrEmpty().not()) {
                return this.name
            }
        }
        return account
    }

    /**
     * After setUserInfo(null), this falls back to friend.userProfile again.
     */
    fun getUserInfo() : V2NIMUser? {
        return this.user ?: this.friend?.userProfile
    }


    /**
     * Skips the alias, so a friend with an alias still shows the profile name here.
     */
    fun getUserName() : String {
        getUserInfo()?.apply {
            if (this.name.isNullOrEmpty().not()) {
                return this.name
            }
        }
        return account
    }

    fun setUserInfo(user: V2NIMUser?) {
        this.user = user
    }

    override fun hashCode(): Int {
        return Objects.hash(account)
    }
}

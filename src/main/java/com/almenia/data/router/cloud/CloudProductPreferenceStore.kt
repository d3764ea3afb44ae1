/*
 * Keeps each user's last chosen cloud product and switch-prompt flag in a key-value storage, with
 * keys built from the user ID. Every public method first rejects user IDs of zero or below. In
 * that case reads return the defaults (TAOXIN, false), and writes and clear do nothing. The
 * product is stored by its enum name and matched back on read.
 */
package com.almenia.data.router.cloud

import android.content.Context
import com.evtedex.utils.log.MLog
import com.almenia.cloud.service.CloudProduct

/**
 * 管理当前用户的云手机产品本地选择。
 *
 * 存储 key 包含用户 ID，每个用户的偏好相互独立。
 */
class CloudProductPreferenceStore(private val storage: CloudProductPreferenceStorage) {

    /**
     * 使用 SharedPreUtil 适配器，优先使用 applicationContext。
     */
    constructor(context: Context) : this(SharedPreCloudProductPreferenceStorage(context.applicationContext ?: context))

    /**
     * 每个用户独立保存最后选择的产品。
     */
    private fun getLastProductKey(masterUserId: Long): String {
        // Example: user 42 gives sp_cloud_last_product_42, so different users never share a key.
        return "sp_cloud_last_product_$masterUserId"
    }

    /**
     * 每个用户独立保存提示偏好。
     */
    private fun getSwitchPromptKey(masterUserId: Long): String {
        return "sp_cloud_switch_prompt_disabled_$masterUserId"
    }

    /**
     * 清理指定用户的本地产品偏好。
     */
    fun clear(masterUserId: Long) {
        // Non-positive IDs are ignored, so no key such as the one for user 0 is ever removed.
        if (masterUserId <= 0L) return
        storage.remove(getLastProductKey(masterUserId))
        storage.remove(getSwitchPromptKey(masterUserId))
        MLog.d(TAG, "清理当前用户的云手机产品偏好")
    }

    /**
     * 读取最后保存的产品。
     * 没有历史选择时默认桃心；值无效时回退桃心并写日志。
     */
    fun getLastProduct(masterUserId: Long): CloudProduct {
        if (masterUserId <= 0L) return CloudProduct.TAOXIN

        // The default is TAOXIN's own name, so a missing key resolves to TAOXIN through the lookup
        // below without logging an error.
        val productValue = storage.getString(getLastProductKey(masterUserId), CloudProduct.TAOXIN.name)
        // Exact, case-sensitive match against constant names; any other stored text gives null and
        // falls through to the error path.
        val product = CloudProduct.values().firstOrNull { candidate -> candidate.name == productValue }
        if (product != null) return product

        MLog.e(TAG, "云手机产品偏好值无效，已回退桃心：value=$productValue")
        return CloudProduct.TAOXIN
    }

    /**
     * 读取当前用户是否关闭了切换提示。
     */
    fun isSwitchPromptDisabled(masterUserId: Long): Boolean {
        if (masterUserId <= 0L) return false
        return storage.getBoolean(getSwitchPromptKey(masterUserId), false)
    }

    /**
     * 保存用户选择的云手机产品。
     */
    fun setLastProduct(masterUserId: Long, product: CloudProduct) {
        if (masterUserId <= 0L) {
            MLog.e(TAG, "忽略无效用户的云手机产品偏好写入")
            return
        }
        // The name is written here so that getLastProduct can match it back against values().
        storage.putString(getLastProductKey(masterUserId), product.name)
        MLog.d(TAG, "保存云手机产品偏好：product=$product")
    }

    /**
     * 保存是否关闭云手机切换提示。
     */
    fun setSwitchPromptDisabled(masterUserId: Long, disabled: Boolean) {
        if (masterUserId <= 0L) {
            MLog.e(TAG, "忽略无效用户的云手机切换提示偏好写入")
            return
        }
        // Only true and false are stored; isSwitchPromptDisabled reads false when nothing was ever
        // saved.
        storage.putBoolean(getSwitchPromptKey(masterUserId), disabled)
        MLog.d(TAG, "保存云手机切换提示偏好：disabled=$disabled")
    }

    private companion object {
        private const val TAG = "CloudProductPreference"
    }
}

/*
 * Key-value storage contract for product preferences: reads take a default, while writes and
 * removal go by key.
 */
package com.almenia.data.router.cloud

/**
 * 云手机产品偏好的存储接口。
 */
interface CloudProductPreferenceStorage {
    fun getString(key: String, defaultValue: String): String

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun putString(key: String, value: String)

    fun putBoolean(key: String, value: Boolean)

    fun remove(key: String)
}

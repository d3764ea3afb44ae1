/*
 * Implements the preference storage by forwarding each call to SharedPreUtil with the held
 * context. The store's secondary constructor passes applicationContext when it is not null. Both
 * put methods go through SharedPreUtil.put.
 */
package com.almenia.data.router.cloud

import android.content.Context
import com.evtedex.utils.SharedPreUtil

/**
 * data 模块对 SharedPreUtil 的最小封装。
 */
internal class SharedPreCloudProductPreferenceStorage(private val context: Context) :
    CloudProductPreferenceStorage {
    override fun getString(key: String, defaultValue: String): String {
        return SharedPreUtil.getString(context, key, defaultValue)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return SharedPreUtil.getBoolean(context, key, defaultValue)
    }

    override fun putString(key: String, value: String) {
        SharedPreUtil.put(context, key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        SharedPreUtil.put(context, key, value)
    }

    override fun remove(key: String) {
        // The store's clear calls this twice, once for the product key and once for the prompt
        // key.
        SharedPreUtil.remove(context, key)
    }
}

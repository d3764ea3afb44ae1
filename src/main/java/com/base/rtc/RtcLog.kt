/*
 * Logging helper in which only e writes output, to Android's error log under the given tag, and
 * only while debugMode is true; d, i, w and v have empty bodies.
 */
package com.base.rtc

import android.util.Log

object RtcLog {
    private const val TAG = "RtcLog"
    private var debugMode = true

    fun setDebug(debug: Boolean) {
        debugMode = debug
    }

    fun d(message: String, tag: String = TAG) {
    }

    fun i(message: String, tag: String = TAG) {
    }

    fun w(message: String, tag: String = TAG) {
    }

    fun e(message: String, tag: String = TAG) {
        if (debugMode) {
            Log.e(tag, message)
        }
    }

    fun v(message: String, tag: String = TAG) {
    }
}

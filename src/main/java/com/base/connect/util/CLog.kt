/*
 * Forwards log messages to MLog at five levels, all gated by one shared debugMode flag. When
 * setDebug(false) has been called, every call is dropped without logging.
 */
package com.base.connect.util

import com.evtedex.utils.log.MLog

/**
 * 日志打印
 */
object CLog {
    private val TAG = "ConnectLog"
    /**
     * Starts true, so messages are logged until setDebug(false) is called.
     */
    private var debugMode = true

    fun setDebug(debug: Boolean) {
        debugMode = debug
    }

    fun v(message: String, tag: String = TAG) {
        if (debugMode) {
            MLog.v(tag, message)
        }
    }

    fun d(message: String, tag: String = TAG) {
        if (debugMode) {
            MLog.d(tag, message)
        }
    }

    fun i(message: String, tag: String = TAG) {
        if (debugMode) {
            MLog.i(tag, message)
        }
    }

    fun w(message: String, tag: String = TAG) {
        if (debugMode) {
            MLog.w(tag, message)
        }
    }

    fun e(message: String, tag: String = TAG) {
        if (debugMode) {
            MLog.error(tag, message)
        }
    }
}

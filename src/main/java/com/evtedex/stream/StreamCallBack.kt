/*
 * Defines the callbacks a stream uses to report reconnects, closes, success, errors and media log
 * records.
 */
package com.evtedex.stream

import com.evtedex.rtc.MediaLogsInfo

interface StreamCallBack {
    fun onReConnect(message: String)
    fun onClose(message: String)
    fun onSuccess(data: String)
    fun onBigConnect(message: String)
    /**
     * The message is nullable, so listeners must cope with an error that has no description.
     */
    fun onError(message: String?)
    fun mediaLogs(mMediaLogsInfo: MediaLogsInfo)
}

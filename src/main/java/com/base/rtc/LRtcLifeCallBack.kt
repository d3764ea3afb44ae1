/*
 * Single callback receiving an RtcConnectionStatus value plus an optional, possibly null, message.
 */
package com.base.rtc

interface LRtcLifeCallBack {
    fun statue(status: RtcConnectionStatus, message: String?)
}

/*
 * Declares stream operations: setup, connect, mute, bitrate and frame-rate changes, status check,
 * teardown.
 */
package com.evtedex.stream

interface IStream {
    fun init()
    fun connect()
    fun mute(mute: Boolean)

    fun changeBitrate(bitrate: Int)

    fun changeFps(fps: Int)
    fun isSuccess(): Boolean
    fun onDestory(isForce: Boolean)
}

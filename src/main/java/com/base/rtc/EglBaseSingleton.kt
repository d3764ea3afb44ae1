/*
 * Hands out one process-wide, reference-counted EglBase. Each getInstance call creates the context
 * if it is absent and adds one reference. Each release drops one reference and frees the context
 * when the count reaches zero. Release calls beyond the count do nothing.
 */
package com.base.rtc

import com.evtedex.utils.log.MLog
import org.webrtc.EglBase

class EglBaseSingleton private constructor() {

    companion object {
        @Volatile
        private var instance: EglBaseSingleton? = null
        private const val TAG = "EglBaseSingleton"

        fun get(): EglBaseSingleton {
            // Double-checked locking: the volatile read skips the lock once the instance is set.
            return instance ?: synchronized(EglBaseSingleton::class.java) {
                instance ?: EglBaseSingleton().also { instance = it }
            }
        }
    }

    private var eglBase: EglBase? = null
    private var refCount = 0

    private fun initEglBase() {
        if (eglBase == null) {
            eglBase = EglBase.create()
            MLog.d(TAG, "EglBase 初始化完成")
        }
    }

    @Synchronized
    fun getInstance(): EglBase {
        initEglBase()
        refCount++
        return eglBase!!
    }

    @Synchronized
    fun release() {
        if (refCount>0){
            refCount--
            if(refCount == 0){
                eglBase?.release()
                eglBase = null
                MLog.d(TAG, "EglBase 已销毁")
            }
        }
    }

}

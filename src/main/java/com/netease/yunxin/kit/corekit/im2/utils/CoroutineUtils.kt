/*
 * Runs a callback's runIO work on the IO dispatcher in a fresh coroutine scope and, for run, hands
 * its result to runMain on the Main dispatcher.
 */
package com.netease.yunxin.kit.corekit.im2.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CoroutineUtils {

    @JvmStatic
    fun <T> run(callback: CoroutineCallback<T>) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = callback.runIO()
            // runMain starts only after runIO returns, so if runIO throws, runMain is never
            // reached.
            withContext(Dispatchers.Main) {
                callback.runMain(result)
            }
        }
    }

    @JvmStatic
    fun <T> runIO(callback: CoroutineCallback<T>) {
        CoroutineScope(Dispatchers.IO).launch {
            callback.runIO()
        }
    }

    interface CoroutineCallback<T> {

        fun runIO(): T

        fun runMain(param: T)
    }
}

/*
 * Bridges NIM SDK futures and ResultInfo results to the kit's FetchCallback, logging each outcome
 * under the ChatKit tag. Each future extension registers a RequestCallback that sends success to
 * onSuccess, a failure code to onError with the text "failed", and an exception to onError with
 * -1. toDispatchInformV2 does the same for a finished ResultInfo inside a coroutine, using the
 * dispatchers it is given.
 */
package com.netease.yunxin.kit.corekit.im2.utils

import com.netease.nimlib.sdk.AbortableFuture
import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.RequestCallback
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.model.ResultInfo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies convert to the SDK result before delivery, on whichever thread calls onSuccess, so the
 * callback receives R instead of T.
 */
fun <T, R> AbortableFuture<T>.toFetchCallback(
    convert: (T) -> R,
    callback: FetchCallback<R>?
) {
    setCallback(object : RequestCallback<T> {
        override fun onSuccess(param: T) {
            ALog.d("ChatKit", "FetchCallback", "success")
            callback?.onSuccess(convert.invoke(param))
        }

        override fun onFailed(code: Int) {
            ALog.d("ChatKit", "FetchCallback", "onFailed$code")
            callback?.onError(code, "failed")
        }

        override fun onException(exception: Throwable?) {
            ALog.d("ChatKit", "FetchCallback", "onException${exception?.message}")
            // Exceptions map to code -1, and the message may be null here, whereas
            // toDispatchInformV2 substitutes an empty string.
            callback?.onError(-1, exception?.message)
        }
    })
}

/**
 * Same mapping as the converting overload, but the SDK result is passed through unchanged.
 */
fun <T> AbortableFuture<T>.toFetchCallback(callback: FetchCallback<T>?) {
    setCallback(object : RequestCallback<T> {

        override fun onSuccess(param: T) {
            ALog.d("ChatKit", "FetchCallback", "success")
            callback?.onSuccess(param)
        }

        override fun onFailed(code: Int) {
            ALog.d("ChatKit", "FetchCallback", "onFailed$code")
            callback?.onError(code, "failed")
        }

        override fun onException(exception: Throwable?) {
            ALog.d("ChatKit", "FetchCallback", "onException${exception?.message}")
            callback?.onError(-1, exception?.message)
        }
    })
}

fun <T> InvocationFuture<T>.toFetchCallback(callback: FetchCallback<T>?) {
    setCallback(object : RequestCallback<T> {
        override fun onSuccess(param: T) {
            ALog.d("ChatKit", "FetchCallback", "success")
            callback?.onSuccess(param)
        }

        override fun onFailed(code: Int) {
            ALog.d("ChatKit", "FetchCallback", "onFailed$code")
            callback?.onError(code, "failed")
        }

        override fun onException(exception: Throwable?) {
            ALog.d("ChatKit", "FetchCallback", "onException${exception?.message}")
            callback?.onError(-1, exception?.message)
        }
    })
}

/**
 * Suspends until the callback has run; convert uses convertDispatcher (IO by default) and the
 * callback uses callbackDispatcher (Main by default).
 */
suspend fun <Source, Dest> ResultInfo<Source>.toDispatchInformV2(
    callback: FetchCallback<Dest>?,
    convertDispatcher: CoroutineContext = Dispatchers.IO,
    callbackDispatcher: CoroutineContext = Dispatchers.Main,
    convert: suspend (Source) -> Dest
) {
    if (callback == null) {
        return
    }
    if (success) {
        ALog.d("ChatKit", "toInform", "success")
        withContext(convertDispatcher) {
            val code = convert(this@toDispatchInformV2.value)
            // The switch happens inside the convert context, so the outer withContext returns only
            // after onSuccess completes.
            withContext(callbackDispatcher) {
                callback.onSuccess(code)
            }
        }
        return
    }
    // A failure without an exception reports msg.code, or -1 when msg is null, with an empty
    // message.
    if (msg?.exception == null) {
        ALog.d("ChatKit", "toInform", "onFailed" + (msg?.code ?: -1))
        withContext(callbackDispatcher) {
            callback.onError(
                msg?.code ?: -1,
                ""
            )
        }
        return
    }
    // Exception failures always report -1 instead of msg.code, with the exception's message or an
    // empty string.
    val exception = msg?.exception
    ALog.d("ChatKit", "toInform", "onException${exception?.message}")
    withContext(callbackDispatcher) {
        callback.onError(-1, exception?.message ?: "")
    }
}

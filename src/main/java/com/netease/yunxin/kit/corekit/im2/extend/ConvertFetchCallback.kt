/*
 * Lets a FetchCallback<R> receive T results. Errors pass through unchanged, and success data goes
 * through convert first, even when it is null.
 */
package com.netease.yunxin.kit.corekit.im2.extend

class ConvertFetchCallback<T, R>(private val callback: FetchCallback<R>, private val convert: (data: T?) -> R?) :
    FetchCallback<T> {
    override fun onError(errorCode: Int, errorMsg: String?) {
        callback.onError(errorCode, errorMsg)
    }

    override fun onSuccess(data: T?) {
        callback.onSuccess(convert(data))
    }
}

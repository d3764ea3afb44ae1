/*
 * Wraps an optional FetchCallback so the interceptor sees success data before the wrapped callback
 * does. Errors skip the interceptor, and either part may be null.
 */
package com.netease.yunxin.kit.corekit.im2.extend

class InterceptorFetchCallback<T>(private val callback: FetchCallback<T>?, var interceptor:((data:T?) -> Unit)? = null) : FetchCallback<T> {

    override fun onError(errorCode: Int, errorMsg: String?) {
        callback?.onError(errorCode, errorMsg)
    }

    override fun onSuccess(data: T?) {
        interceptor?.invoke(data)
        callback?.onSuccess(data)
    }
}

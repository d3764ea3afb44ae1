/*
 * Progress version of InterceptorFetchCallback: separate optional hooks for success and progress
 * run before the wrapped callback, and errors are only forwarded.
 */
package com.netease.yunxin.kit.corekit.im2.extend

class InterceptorProgressFetchCallback<T>(
    private val callback: ProgressFetchCallback<T>?,
    var interceptorSuccess:((data:T?) -> Unit)? = null,
    var interceptorProcess:((progress:Int) -> Unit)? = null
) : ProgressFetchCallback<T> {

    override fun onError(errorCode: Int, errorMsg: String) {
        callback?.onError(errorCode, errorMsg)
    }

    override fun onProgress(progress: Int) {
        interceptorProcess?.invoke(progress)
        callback?.onProgress(progress)
    }

    /**
     * The hook runs first, so anything it records is already in place when the wrapped onSuccess
     * fires.
     */
    override fun onSuccess(data: T?) {
        interceptorSuccess?.invoke(data)
        callback?.onSuccess(data)
    }
}

/*
 * Result callback with integer progress updates; unlike FetchCallback, the error message here is
 * non-null.
 */
package com.netease.yunxin.kit.corekit.im2.extend

interface ProgressFetchCallback<T> {

    fun onError(errorCode : Int,errorMsg: String)

    fun onProgress(progress: Int)

    fun onSuccess(data : T?)
}

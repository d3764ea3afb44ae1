/*
 * Two-path result callback: an error code with an optional message, or nullable success data.
 */
package com.netease.yunxin.kit.corekit.im2.extend

interface FetchCallback<T> {

    fun onError(errorCode : Int, errorMsg: String?)

    fun onSuccess(data : T?)
}

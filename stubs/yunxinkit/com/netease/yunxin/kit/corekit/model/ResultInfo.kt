/* Stand-in for NetEase YunxinKit corekit, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.corekit.model

/** A result of an IM call: the value on success, else the error and no value. */
open class ResultInfo<T>(val value: T, val success: Boolean = true, val msg: ErrorMsg? = null) {
    @Suppress("UNCHECKED_CAST")
    constructor(success: Boolean, msg: ErrorMsg?) : this(null as T, success, msg)
}

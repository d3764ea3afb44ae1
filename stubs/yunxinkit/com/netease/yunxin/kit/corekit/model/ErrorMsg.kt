/* Stand-in for NetEase YunxinKit corekit, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.corekit.model

class ErrorMsg(val code: Int, val message: String? = null, val exception: Throwable? = null)

/*
 * Declares three callbacks: one takes a key code, one takes a result code with a data string, and
 * one takes no arguments.
 */
package com.almenia.android.model.cloud

interface CloudModelCallBack {
    fun sendTouchKeyForMsg(keyCode:Int)

    fun connectTouchResult(code:Int,data:String)

    fun touchOrKeyDown()
}

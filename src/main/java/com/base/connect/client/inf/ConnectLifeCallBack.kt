/*
 * Reports a successful connection, or a failure as a numeric code with an optional message.
 */
package com.base.connect.client.inf

interface ConnectLifeCallBack{

    /**
     * 连接成功
     */
    fun connected()

    fun error(code:Int,msg:String?)
}

/*
 * Common contract for every transport client: connect with ConnectOptions and optional callbacks,
 * then send text or bytes, check the state or disconnect.
 */
package com.base.connect.client.inf

import com.base.connect.client.options.ConnectOptions

interface ConnectClient {
    /**
     * 连接
     */
    fun connect(
        options: ConnectOptions,
        connectLifeCallBack: ConnectLifeCallBack? = null,
        connectDataCallBack: ConnectDataCallBack? = null
    )

    /**
     * 断开连接
     */
    fun disconnect()

    /**
     * 数据发送
     */
    fun send(data: String)

    fun send(data: ByteArray)

    /**
     * 是否连接
     */
    fun isConnected(): Boolean

    fun setTag(tag: String)

}

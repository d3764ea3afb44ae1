/*
 * Wraps a connection client for the touch link. connect builds the options, gets a client for the
 * given type from the factory and starts it. disconnect, isConnected and send only forward to that
 * client and do nothing before connect has run.
 */
package com.base.cmd.connect.client

import com.base.connect.client.ConnectClientFactory
import com.base.connect.client.inf.ConnectClient
import com.base.connect.client.inf.ConnectDataCallBack
import com.base.connect.client.inf.ConnectLifeCallBack
import com.base.connect.client.options.ConnectOptions
import com.base.connect.client.options.HeartOptions
import com.base.connect.client.options.ReconnectOptions
import com.base.connect.util.CLog
import com.evtedex.utils.log.MLog

class TouchClient {
    private var client: ConnectClient? = null
    private val connectDataCallBack = object : ConnectDataCallBack {
        override fun onDataReceived(data: String) {
        }
    }
    var serverHeart = 0

    fun connect(
        ip: String, port: Int, heartData: String,
        type: String = "tcp",
        connectLifeCallBack: ConnectLifeCallBack?
    ) {
        MLog.i("wyc0506touch",heartData)
        // Reconnect options come from the builder with no fields set, and the heartbeat carries
        // the caller's heartData.
        val options = ConnectOptions.builder()
            .ip(ip).port(port).timeout(5000)
            .reconnectOptions(ReconnectOptions.builder().build())
            .heartOptions(
                HeartOptions.builder()
                    .data(heartData)
                    .build()
            )
            .build()

        CLog.i("connect 触控ip: $ip $port")

        // Each call replaces the stored client. Lifecycle events go to the caller's callback and
        // received data to the local one.
        client = ConnectClientFactory.createConnectClient(type)
        client?.setTag("touch")
        client?.connect(options, connectLifeCallBack, connectDataCallBack)
    }


    fun disconnect() {
        client?.disconnect()
    }

    fun isConnected(): Boolean {
        return client?.isConnected() == true
    }

    fun send(data: String) {
        client?.send(data)
    }
}

/*
 * Wraps a Java-WebSocket client for the URL in LWebSocketOptions. Each accepted connect builds a
 * new WebSocketClient and forwards its open, close, error and message events to the CallBack
 * passed to that call. A ConnectionState field is written by connect, disconnect and the event
 * overrides. It decides whether a repeat connect or disconnect is ignored and whether a message
 * may be sent. When options.ssl is set and the URL starts with wss:, a TLS socket factory is
 * installed before connecting.
 */
package com.base.rtc.websocket

import org.java_websocket.drafts.Draft_6455
import com.evtedex.utils.log.MLog
import org.java_websocket.handshake.ServerHandshake
import java.net.URI
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import org.java_websocket.client.WebSocketClient

/**
 * LWebSocketClient
 * WebSocket客户端
 */
class LWebSocketClient(private val options: LWebSocketOptions) {


    interface CallBack {

        // 接收的消息
        fun message(message: String?)

        // 成功
        fun connectSuccess()

        // 关闭
        fun connectClose(code: Int, reason: String?, remote: Boolean)

        // 失败
        fun connectError(ex: Exception?)
    }

    private var client: WebSocketClient? = null
    private var callback: CallBack? = null

    enum class ConnectionState {
        DISCONNECTED,       // 初始状态/断开连接
        CONNECTING,         // 正在连接中
        CONNECTED,          // 已连接成功 (握手完成)
        RECONNECTING,       // 正在重连
        DISCONNECTING,      // 正在主动断开
        CONNECTION_ERROR    // 连接失败
    }

    private var mConnectionState: ConnectionState = ConnectionState.DISCONNECTED


    // 建立连接
    fun connect(newCallback: CallBack?) {
        // URI parsing, SSLContext setup and the connect call can all throw. Any such exception is
        // logged and reported through connectError.
        try {
            // From any other state, including RECONNECTING and CONNECTION_ERROR, a new client
            // replaces the stored one.
            if (client != null && (mConnectionState == ConnectionState.CONNECTING || mConnectionState == ConnectionState.CONNECTED)) {
                return
            }
            callback = newCallback
            client = object : WebSocketClient(URI(options.url), Draft_6455(), null, options.timeOut) {
                init {
                    if (options.ssl && options.url.startsWith("wss:")) {
                        // 使用系统默认的 TrustManager 校验证书链
                        val sc = SSLContext.getInstance("TLS")
                        // Passing null key managers and null trust managers makes the context use
                        // the platform defaults.
                        sc.init(
                            null, null as Array<TrustManager>?, SecureRandom()
                        )
                        // 设置socket工厂
                        setSocketFactory(sc.socketFactory)
                    }
                }

                // 连接
                override fun onOpen(handshakedata: ServerHandshake?) {
                    mConnectionState = ConnectionState.CONNECTED
                    newCallback?.connectSuccess()
                }

                // 关闭
                override fun onClose(code: Int, reason: String?, remote: Boolean) {
                    // A close, whether started by disconnect or by the server, sets the state back
                    // to DISCONNECTED. From there, connect builds a new client.
                    mConnectionState = ConnectionState.DISCONNECTED
                    newCallback?.connectClose(code, reason, remote)
                }

                // 错误
                override fun onError(ex: Exception?) {
                    // CONNECTION_ERROR does not block connect, so the caller can connect again
                    // after an error.
                    mConnectionState = ConnectionState.CONNECTION_ERROR
                    newCallback?.connectError(ex)
                }

                // 消息
                override fun onMessage(message: String?) {
                    newCallback?.message(message)
                }

            }

            // The state is set before connect() so that an early onOpen or onError is not
            // overwritten back to CONNECTING.
            mConnectionState = ConnectionState.CONNECTING
            client?.connect()
        } catch (e: Exception) {
            MLog.error("LWebSocketClient", e)
            newCallback?.connectError(e)
        }
    }

    // 手动断开
    fun disconnect() {
        // Only these two states are skipped. From CONNECTING, CONNECTED or CONNECTION_ERROR, the
        // client is closed.
        if (mConnectionState == ConnectionState.DISCONNECTED || mConnectionState == ConnectionState.DISCONNECTING) {
            return
        }
        mConnectionState = ConnectionState.DISCONNECTING
        client?.close()
    }

    // 是否已经连接
    fun isConnected(): Boolean {
        // The socket must be open and the tracked state must be CONNECTED, so an open socket
        // counts as not connected while disconnect is in progress.
        return client?.isOpen() == true && mConnectionState == ConnectionState.CONNECTED
    }

    // 发送消息
    fun sendMessage(message: String?) {
        try {
            // A message sent while not connected is dropped, with no error or callback.
            if (isConnected()) {
                client?.send(message)
            }
        } catch (e: Exception) {
            MLog.error("LWebSocketClient", e)
        }
    }


}

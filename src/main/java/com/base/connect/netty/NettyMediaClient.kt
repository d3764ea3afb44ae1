/*
 * Keeps one TCP connection to a server through Netty and exchanges byte arrays framed with a
 * 4-byte length prefix. connect() stores the options and callbacks, and doConnect() builds a
 * Bootstrap whose pipeline frames the bytes, can add heartbeat handlers, and passes incoming data
 * to DataHandler. The result of each connect attempt goes to the life callback. When auto
 * reconnect is on, that handler calls reconnect(count), which runs doConnect() again with the
 * attempt count. disconnect() raises isClose and then tears down the channel and the event loop
 * group, which the next doConnect() rebuilds.
 */
package com.base.connect.netty

import com.base.connect.client.inf.ConnectClient
import com.base.connect.client.inf.ConnectDataCallBack
import com.base.connect.client.inf.ConnectLifeCallBack
import com.base.connect.client.options.ConnectOptions
import com.base.connect.util.CLog
import io.netty.bootstrap.Bootstrap
import io.netty.channel.Channel
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.EventLoopGroup
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.codec.LengthFieldBasedFrameDecoder
import io.netty.handler.codec.LengthFieldPrepender
import io.netty.handler.codec.bytes.ByteArrayDecoder
import io.netty.handler.codec.bytes.ByteArrayEncoder
import io.netty.handler.timeout.IdleStateHandler
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit

class NettyMediaClient : ConnectClient {
    /**
     * Set only when a connect succeeds, from the listener on a Netty thread, and read by callers
     * of send() and isConnected(), which is why it is volatile.
     */
    @Volatile
    private var channel: Channel? = null
    private var channelClient: Bootstrap? = null
    private var eventLoopGroup: EventLoopGroup? = null
    private var connectLifeCallBack: ConnectLifeCallBack? = null
    private var connectDataCallBack: ConnectDataCallBack? = null
    private var connectOptions: ConnectOptions? = null
    private var autoReconnectHandler: AdvancedAutoReconnectHandler? = null
    /**
     * Set before teardown in disconnect() so send() returns early while resources are being
     * released.
     */
    @Volatile
    private var isClose = false
    /**
     * The attempt count passed to each new reconnect handler, so the count carries over between
     * channels instead of restarting; a successful connect sets it back to 0.
     */
    private var reConnectCount = 0
    private var TAG = "touch"

        override fun send(data: String) {
        if (isClose) {
            return
        }
        // 消息为空，不要发送
        if (data.isEmpty()) {
            CLog.w("消息发送空了")
            return
        }
        if (isConnected()) {
            // FIRE_EXCEPTION_ON_FAILURE turns a failed write into an exceptionCaught event in the
            // pipeline rather than dropping the error silently.
            channel?.writeAndFlush(data.toByteArray())?.addListener(ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE)
        }else{
            CLog.w("发送消息的时候连接没有成功")
        }
    }

        /**
         * Unlike the String overload, this one does not reject empty input.
         */
        override fun send(data: ByteArray) {
        if (isClose) {
            return
        }
        if (isConnected()) {
            channel?.writeAndFlush(data)?.addListener(ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE)
        }else{
            CLog.w("发送消息的时候连接没有成功")
        }

    }

    /**
     * Cleans up resources safely, closing the channel and shutting down any event loop groups.
     */
    private fun cleanupResources() {
        try {
            // sync() blocks the caller until the channel has finished closing.
            channel?.close()?.sync()
        } catch (e: Exception) {
            CLog.e("Error closing channel: ${e.message}")
        }

        try {
            // shutdownGracefully() does not block, so its outcome is only logged from the
            // listener.
            eventLoopGroup?.shutdownGracefully()?.addListener { future ->
                if (future.isSuccess) {
                    CLog.i("EventLoopGroup shutdown successfully")
                } else {
                    CLog.e("Error shutting down event loop group: ${future.cause()}")
                }
            }
        } catch (e: Exception) {
            CLog.e("Error shutting down event loop group: ${e.message}")
        }

        // Nulling these fields makes the next doConnect() create a new NioEventLoopGroup and
        // Bootstrap.
        channel = null
        channelClient = null
        eventLoopGroup = null
    }

    private fun connectfaild(){
        connectLifeCallBack?.error(10002, "重连失败")
        CLog.i(TAG)
    }

    /**
     * Establishes a connection to the server.
     */
    private fun doConnect() {
        CLog.i("开始连接...")
        if (eventLoopGroup == null) {
            eventLoopGroup = NioEventLoopGroup()
        }
        // Closes any previous channel and waits for it, so two live channels are never held at
        // once.
        channel?.close()?.syncUninterruptibly()
        CLog.i("关闭就的成功")
        channelClient = Bootstrap().apply {
            group(eventLoopGroup!!)
            channel(NioSocketChannel::class.java)
            option(ChannelOption.SO_KEEPALIVE, true)
            option(ChannelOption.CONNECT_TIMEOUT_MILLIS, connectOptions?.timeout ?: 5000)
            option(ChannelOption.TCP_NODELAY, true)
            option(ChannelOption.SO_SNDBUF, 65536)
            handler(object : ChannelInitializer<SocketChannel>() {
                // Runs once for each new channel, so every connect attempt gets a fresh pipeline
                // and reconnect handler.
                override fun initChannel(ch: SocketChannel) {
                    val pipeline = ch.pipeline()
                    // 设置高低水位线
                    ch.config().setWriteBufferHighWaterMark(65536)
                    ch.config().setWriteBufferLowWaterMark(32768)
                    // 初始化自动重连处理器
                    if (connectOptions?.reconnectOptions?.enableAutoReconnect==true) {
                        // The handler from the previous channel is disconnected before it is
                        // replaced.
                        autoReconnectHandler?.disconnect()
                        autoReconnectHandler = AdvancedAutoReconnectHandler(
                            { count ->
                                // 执行实际的重连逻辑
                                reconnect(count)
                            },
                            {
                                connectfaild()
                            },
                            reConnectCount,
                            connectOptions?.reconnectOptions!!
                        )
                        pipeline.addLast("autoReconnectHandler", autoReconnectHandler)
                    }
                    // 长度字段解码器
                    pipeline.addLast(LengthFieldBasedFrameDecoder(Int.MAX_VALUE, 0, 4, 0, 4))
                    // 长度字段编码器
                    pipeline.addLast(LengthFieldPrepender(ByteOrder.BIG_ENDIAN, 4, 0, false))

                    // Outbound data passes through the handlers in reverse order, so
                    // ByteArrayEncoder turns the byte[] into a buffer before the prepender adds
                    // the length. Inbound frames reach DataHandler as byte[].
                    pipeline.addLast(ByteArrayDecoder())
                    pipeline.addLast(ByteArrayEncoder())

                    connectOptions?.heartOptions?.takeIf { it.enable }?.let {
                        // 心跳任务
                        pipeline.addLast(
                            "idleStateHandler",
                            IdleStateHandler(it.interval, it.interval, it.interval, TimeUnit.SECONDS)
                        )
                        pipeline.addLast("healthCheckHandler", HealthCheckHandler(connectOptions?.heartOptions!!))
                    }
                    pipeline.addLast("dataHandler", DataHandler(connectDataCallBack))
                }
            })
        }

        // When options are null this falls back to host "" and port 0.
        val future = channelClient?.connect(
            connectOptions?.ip ?: "",
            connectOptions?.port ?: 0
        )

        future?.addListener(ChannelFutureListener { future ->
            if (future.isSuccess) {
                // The channel is stored only on success, so isConnected() stays false while an
                // attempt is pending.
                channel = future.channel()
                reConnectCount = 0
                autoReconnectHandler?.resetReconnectAttempts()
                connectLifeCallBack?.connected()
            } else {
                if (connectOptions?.reconnectOptions?.enableAutoReconnect == true) {
                    // When auto reconnect is on, a failed attempt is handed to the handler and
                    // error 10001 is not reported.
                    autoReconnectHandler?.scheduleReconnect()
                } else {
                    connectLifeCallBack?.error(10001, future.cause().message)
                }
            }
        })
    }

    /**
     * Reconnects to the server.
     *
     * @param count The number of reconnect attempts made.
     */
    private fun reconnect(count: Int) {
        CLog.i("去重连了")
        CLog.i(TAG)
        // Stored before doConnect() so the handler built in initChannel continues from this count.
        reConnectCount = count
        doConnect()
    }

    override fun connect(options: ConnectOptions, connectLifeCallBack: ConnectLifeCallBack?,
                         connectDataCallBack:ConnectDataCallBack?) {
        this.connectOptions = options
        this.connectLifeCallBack = connectLifeCallBack
        this.connectDataCallBack = connectDataCallBack
        // Cleared so that send() works again after an earlier disconnect().
        isClose = false
        doConnect()
    }

    override fun disconnect() {
        isClose = true
        CLog.i("Disconnecting...")
        // The reconnect handler is reset and disconnected before cleanup closes the channel.
        autoReconnectHandler?.resetReconnectAttempts()
        autoReconnectHandler?.disconnect()
        cleanupResources()
    }

    override fun isConnected(): Boolean {
        return channel?.isActive == true
    }

    override fun setTag(TAG: String) {
        this.TAG = TAG
    }
}

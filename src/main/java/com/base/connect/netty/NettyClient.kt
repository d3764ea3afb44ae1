/*
 * Maintains one TCP client connection over Netty that exchanges length-prefixed byte frames and
 * can reconnect itself. connect stores the options and callbacks, then doConnect builds a fresh
 * Bootstrap. Its pipeline carries an optional reconnect handler, the framing codecs, optional idle
 * health checks and a data handler for received bytes. The reconnect handler calls reconnect with
 * its attempt count, which reruns doConnect and reuses the event loop group. disconnect sets the
 * close flag, stops the handler and releases the channel and group.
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

import java.util.concurrent.TimeUnit

/**
 * 高级Netty客户端 - 支持完整的自动重连机制
 */
class NettyClient : ConnectClient {

    private var TAG = "touch"
    /**
     * Written by the connect listener on a Netty thread and read by callers of send and
     * isConnected, hence volatile.
     */
    @Volatile
    private var channel: Channel? = null
    private var bootstrap: Bootstrap? = null
    private var connectOptions: ConnectOptions? = null
    private var connectLifeCallBack: ConnectLifeCallBack? = null
    private var connectDataCallBack: ConnectDataCallBack? = null
    /**
     * Attempt count handed to each new reconnect handler; reconnect sets it and a successful
     * connect resets it to 0.
     */
    private var reConnectCount = 0
    private var autoReconnectHandler: AdvancedAutoReconnectHandler? = null
    private var eventLoopGroup: EventLoopGroup? = null
    /**
     * Set by disconnect and cleared by connect; while true both send overloads return at once.
     */
    @Volatile
    private var isClose  = false


    /**
     * The string is encoded with Kotlin's default UTF-8 and then takes the same outbound path as a
     * ByteArray. A write failure is fired into the pipeline as an exception rather than returned,
     * and data sent while unconnected is dropped with a warning.
     */
    override fun send(data: String) {
        if(isClose){
            return
        }
        if (isConnected()) {
            channel?.let {
                it.writeAndFlush(data.toByteArray())
                    ?.addListener(ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE)
            }
        } else {
            CLog.w("发送消息的时候连接没有成功")
        }
    }

    override fun send(data: ByteArray) {
        if(isClose){
            return
        }
        if (isConnected()) {
            channel?.let {
                it.writeAndFlush(data)
                    ?.addListener(ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE)
            }
        } else {
            CLog.w("发送消息的时候连接没有成功")
        }
    }

    /**
     * 完整的资源清理
     */
    private fun cleanupResources() {
        // Each step has its own try, so a failed channel close still lets the event loop group
        // shut down.
        try {
            // 关闭通道
            channel?.close()?.sync()
        } catch (e: Exception) {
            CLog.e("Error closing channel: ${e.message}")
        }

        try {
            // 关闭事件循环组
            if (eventLoopGroup != null) {
                // Shutdown is asynchronous; its outcome is only logged, and this method does not
                // wait for it.
                eventLoopGroup?.shutdownGracefully()?.addListener { future ->
                    if (future.isSuccess) {
                        CLog.i("EventLoopGroup shutdown successfully")
                    } else {
                        CLog.e("Error shutting down event loop group: ${future.cause()}")
                    }
                }
            }
        } catch (e: Exception) {
            CLog.e("Error shutting down event loop group: ${e.message}")
        }

        // Clearing the group makes the next doConnect create a new NioEventLoopGroup instead of
        // reusing the shut-down one.
        channel = null
        bootstrap = null
        eventLoopGroup = null
    }

    /**
     * Called by the reconnect handler when it gives up, and reports 10002 to the life callback.
     */
    private fun connectfaild() {
        connectLifeCallBack?.error(10002, "重连失败")
        CLog.i(TAG)
    }

    private fun doConnect() {
        CLog.i("开始连接...")
        // 如果事件循环组不存在，创建新的
        if (eventLoopGroup == null) {
            eventLoopGroup = NioEventLoopGroup()
        }
        // The old channel is closed and waited on before a new one is opened.
        channel?.close()?.syncUninterruptibly()
        CLog.i("关闭就的成功")
        bootstrap = Bootstrap().apply {
            group(eventLoopGroup!!)
            channel(NioSocketChannel::class.java)
            option(ChannelOption.SO_KEEPALIVE, true)
            // The timeout is in milliseconds and falls back to 5000 when no options are set.
            option(ChannelOption.CONNECT_TIMEOUT_MILLIS, connectOptions?.timeout ?: 5000)
            option(ChannelOption.TCP_NODELAY, true)
            option(ChannelOption.SO_SNDBUF, 64 * 1024)
            handler(object : ChannelInitializer<SocketChannel>() {
                override fun initChannel(ch: SocketChannel) {
                    val pipeline = ch.pipeline()
                    // Once queued outbound bytes pass 64 KiB, the channel reports unwritable until
                    // they drain below 32 KiB.
                    ch.config().writeBufferHighWaterMark = 64 * 1024
                    ch.config().writeBufferLowWaterMark = 32 * 1024
                    // 1. 自动重连处理器（最前面）
                    connectOptions?.reconnectOptions?.let { reconnectOptions ->
                        if (reconnectOptions.enableAutoReconnect) {
                            // 创建重连处理器实例
                            autoReconnectHandler?.disconnect()
                            autoReconnectHandler = AdvancedAutoReconnectHandler(
                                reconnect = { reconnect(it) },
                                connectfaild = { connectfaild() },
                                reConnectCount = reConnectCount,
                                reconnectOptions = connectOptions?.reconnectOptions!!
                            )
                            // The previous handler is disconnected first. The new one starts from
                            // the current reConnectCount, so attempts keep counting across rebuilt
                            // pipelines.
                            pipeline.addLast("autoReconnectHandler", autoReconnectHandler)
                        }
                    }
                    // 粘包半包处理：
                    pipeline.addLast(LengthFieldBasedFrameDecoder(Int.MAX_VALUE, 0, 4, 0, 4))
                    // With the decoder above, each frame is a 4-byte big-endian length followed by
                    // the payload, and the decoder strips the header. A 10-byte send goes out as
                    // 14 bytes and arrives as the original 10.
                    pipeline.addLast(LengthFieldPrepender(4))
                    //咱们传输的是二进制数据
                    pipeline.addLast(ByteArrayDecoder())
                    // Outbound writes reach this encoder first, which turns the byte array into a
                    // buffer that the prepender then prefixes.
                    pipeline.addLast(ByteArrayEncoder())
                    // 健康检查心跳
                    connectOptions?.heartOptions?.let {
                        if (it.enable) {
                            // One interval in seconds serves the reader, writer and all-idle
                            // timeouts, so an interval of 30 fires idle events after 30 seconds
                            // without traffic.
                            pipeline.addLast(
                                "idleStateHandler",
                                IdleStateHandler(
                                    it.interval,
                                    it.interval,
                                    it.interval,
                                    TimeUnit.SECONDS
                                )
                            )
                            pipeline.addLast("healthCheckHandler", HealthCheckHandler(connectOptions?.heartOptions!!))
                        }
                    }
                    // 数据接受处理器：
                    pipeline.addLast("dataHandler", DataHandler(connectDataCallBack))
                }
            })
        }
        // Without options the connect targets an empty host on port 0. On success the channel is
        // stored and the counters are reset before the life callback hears of it.
        bootstrap?.connect(
            connectOptions?.ip ?: "",
            connectOptions?.port ?: 0
        )?.addListener(ChannelFutureListener { future ->
            if (future.isSuccess) {
                channel = future.channel()
                reConnectCount = 0
                autoReconnectHandler?.resetReconnectAttempts()
                connectLifeCallBack?.connected()
            } else {
                // 如果启用了重连机制，触发重连
                if (connectOptions?.reconnectOptions?.enableAutoReconnect == true) {
                    // With auto reconnect on, a failure goes to the handler. Error 10001 with the
                    // cause message is reported only when it is off.
                    autoReconnectHandler?.scheduleReconnect()
                } else {
                    connectLifeCallBack?.error(10001, future.cause().message)
                }
            }
        }
        )
    }


    private fun reconnect(count :Int) {
        CLog.i("去重连了")
        CLog.i(TAG)
        this.reConnectCount = count
        doConnect()
    }

    /**
     * Must run before send does anything, since it clears the close flag and supplies the options
     * doConnect reads.
     */
    override fun connect(
        options: ConnectOptions, connectLifeCallBack: ConnectLifeCallBack?,
        connectDataCallBack: ConnectDataCallBack?
    ) {
        this.isClose = false
        this.connectOptions = options
        this.connectLifeCallBack = connectLifeCallBack
        this.connectDataCallBack = connectDataCallBack

        doConnect()
    }

    /**
     * The flag is set first so sends stop, then the handler is reset and stopped so it won't
     * reconnect, and only then are the channel and group released.
     */
    override fun disconnect() {
        isClose = true
        CLog.i("Disconnecting...")

        // 停止重连尝试
        autoReconnectHandler?.resetReconnectAttempts()
        autoReconnectHandler?.disconnect()

        // 清理资源
        cleanupResources()
    }

    override fun isConnected(): Boolean {
        return channel?.isActive ?: false
    }

    /**
     * The tag is only logged, in connectfaild and reconnect.
     */
    override fun setTag(TAG: String) {
        this.TAG = TAG
    }
}

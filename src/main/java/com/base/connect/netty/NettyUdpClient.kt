/*
 * Wraps a Netty UDP channel behind the ConnectClient interface. connect stores the options and
 * callbacks, then doConnect builds a new Bootstrap on a lazily created event loop group; its
 * initializer sets up framing, byte-array codecs, optional heartbeat handlers, an optional
 * reconnect handler and a DataHandler that feeds connectDataCallBack. The connect listener either
 * records the channel and reports connected, or hands the failure to the reconnect handler or the
 * error callback. The reconnect handler calls back into reconnect, which runs doConnect again, and
 * disconnect stops that handler before cleanupResources closes the channel and shuts down the
 * group.
 */
package com.base.connect.netty

import com.base.connect.client.inf.ConnectClient
import com.base.connect.client.inf.ConnectDataCallBack
import com.base.connect.client.inf.ConnectLifeCallBack
import com.base.connect.client.options.ConnectOptions
import com.base.connect.util.CLog
import io.netty.bootstrap.Bootstrap
import io.netty.buffer.Unpooled
import io.netty.channel.Channel
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.EventLoopGroup
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.DatagramChannel
import io.netty.channel.socket.DatagramPacket
import io.netty.channel.socket.nio.NioDatagramChannel
import io.netty.handler.codec.LengthFieldBasedFrameDecoder
import io.netty.handler.codec.LengthFieldPrepender
import io.netty.handler.codec.bytes.ByteArrayDecoder
import io.netty.handler.codec.bytes.ByteArrayEncoder
import io.netty.handler.timeout.IdleStateHandler
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

class NettyUdpClient: ConnectClient {

    private var bootstrap: Bootstrap? = null
    private var eventLoopGroup: EventLoopGroup? = null
    /**
     * Written by the connect listener on the event loop thread and read by send and isConnected on
     * caller threads, so it is volatile.
     */
    @Volatile
    private var channel: Channel? = null
    private var connectOptions: ConnectOptions? = null
    private var connectLifeCallBack: ConnectLifeCallBack? = null
    private var connectDataCallBack: ConnectDataCallBack? = null
    private var autoReconnectHandler: AdvancedAutoReconnectHandler? = null
    /**
     * Attempt depth reported back through reconnect and handed to each newly built reconnect
     * handler, so the count carries over when the pipeline is rebuilt; it returns to 0 after a
     * successful connect.
     */
    private var reConnectCount = 0


    /**
     * Writes a bare byte array with no address, so it goes to the channel's connected remote;
     * ByteArrayEncoder and then LengthFieldPrepender turn it into a buffer with a 4-byte length
     * header, so "hi" goes out as 6 bytes.
     */
    override fun send(data: String) {
       if (isConnected()){
           channel?.writeAndFlush(data.toByteArray(Charsets.UTF_8))
               ?.addListener(ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE)
               ?.addListener {
                   if (!it.isSuccess) {
                       // 处理发送失败的情况
                       CLog.e("Error sending message: ${it.cause()}")
                   } else {
                       CLog.i("发送成功")
                   }
               }
       }else{
           CLog.w("发送消息的时候连接没有成功")
       }
    }


    /**
     * Unlike the String overload, this sends a DatagramPacket addressed to the configured ip and
     * port; the encoders match only byte arrays and plain buffers, so the packet passes them and
     * gets no length header.
     */
    override fun send(data: ByteArray) {
        if (isConnected()) {
            // 确保使用正确的远程地址
            val ip = connectOptions?.ip ?: ""
            val port = connectOptions?.port ?: 0

            // Missing options fall back to "" and 0 above, and this check then stops the send.
            if (ip.isEmpty() || port <= 0) {
                CLog.e("发送失败：目标IP或端口无效")
                return
            }

            val buf = Unpooled.copiedBuffer(data)
            val packet = DatagramPacket(buf, InetSocketAddress(ip, port))

            channel?.writeAndFlush(packet)?.addListener { future ->
                if (future.isSuccess) {
                    CLog.i("发送成功，字节长度：${data.size}")
                } else {
                    CLog.e("发送失败：${future.cause()?.message}")
                }
            }
        } else {
            CLog.w("发送失败：未连接到服务端")
        }
    }

    /**
     * Closing blocks until the channel is closed and a failure is only logged; the group shuts
     * down asynchronously, with its result logged by the listener.
     */
    private fun cleanupResources() {
        // 关闭通道和事件循环组
        try {
            channel?.close()?.sync()
        } catch (e: Exception) {
            CLog.e("Error closing channel: ${e.message}")
        }

        try {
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

        // With the fields null, a later doConnect creates a new NioEventLoopGroup instead of
        // reusing the one that is shutting down.
        channel = null
        bootstrap = null
        eventLoopGroup = null
    }



    /**
     * Given to the reconnect handler and reports code 10002 when it gives up.
     */
    private fun connectfaild(){
        connectLifeCallBack?.error(10002,"重连失败")
    }

    private fun doConnect() {
        CLog.i("开始连接...")
        if (eventLoopGroup == null) {
            eventLoopGroup = NioEventLoopGroup()
        }

        // Blocks until any previous channel is closed before a new one is opened; on the first
        // connect the channel is null and nothing is closed.
        channel?.close()?.syncUninterruptibly()
        CLog.i("关闭就的成功")
        val bootstrap = Bootstrap().apply {
            group(eventLoopGroup)
                .channel(NioDatagramChannel::class.java)
                .option(ChannelOption.SO_BROADCAST, true)
                .option(ChannelOption.SO_SNDBUF, 1048576) // 增加缓冲区大小到1MB
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 3000)
                .handler(object : ChannelInitializer<DatagramChannel>() {
                    // Inbound data passes the handlers in the order they are added, from the
                    // reconnect handler to DataHandler; outbound writes pass them in reverse
                    // order.
                    override fun initChannel(ch: DatagramChannel) {
                        CLog.i("开始连接配置")
                        val pipeline = ch.pipeline()
                          // 自动重连处理器
                        if (connectOptions?.reconnectOptions?.enableAutoReconnect==true) {
                            // The previous handler is told to disconnect before it is replaced;
                            // the new one starts from reConnectCount.
                            autoReconnectHandler?.disconnect()
                            autoReconnectHandler = AdvancedAutoReconnectHandler(
                                reconnect ={
                                             reconnect(it)
                                },
                                connectfaild = {
                                    connectfaild()
                                },
                                reConnectCount,
                                connectOptions?.reconnectOptions!!)

                            pipeline.addLast(
                                "autoReconnectHandler",
                                autoReconnectHandler
                            )
                        }
                        // 分包
                        pipeline.addLast(LengthFieldBasedFrameDecoder(Int.MAX_VALUE,0,4,0,4))
                        // The decoder reads a 4-byte length at offset 0 and strips it, so a
                        // 14-byte frame with length 10 yields 10 bytes; the prepender adds the
                        // same 4-byte header to outbound buffers.
                        pipeline.addLast(LengthFieldPrepender(4))

                        // 解码器与编码器
                        pipeline.addLast(ByteArrayDecoder())
                        pipeline.addLast(ByteArrayEncoder())

                        // 心跳与健康检查处理器
                        connectOptions?.heartOptions?.let { options ->
                            if (options.enable) {
                                // One interval serves reader, writer and all-idle timeouts in
                                // seconds; with 5, an idle event fires after 5 s without traffic.
                                pipeline.addLast(
                                    "idleStateHandler" ,
                                    IdleStateHandler(
                                        options.interval,
                                        options.interval,
                                        options.interval,
                                        TimeUnit.SECONDS
                                    )
                                )
                                pipeline.addLast(
                                    "healthCheckHandler" ,
                                    HealthCheckHandler(connectOptions?.heartOptions!!)
                                )
                            }
                        }
                        // 数据处理器
                        pipeline.addLast("dataHandler", DataHandler(connectDataCallBack))
                    }
                })
        }
        this.bootstrap = bootstrap

        // For UDP, connect only fixes the default peer and sends nothing, so success does not
        // prove the server is reachable.
        bootstrap.connect(connectOptions?.ip ?: "" , connectOptions?.port ?: 0)
            .addListener(ChannelFutureListener {  future ->
                if (future.isSuccess) {
                    CLog.i("连接成功")
                    // The channel is set only here, so isConnected stays false until a connect
                    // succeeds.
                    channel = future.channel()
                    reConnectCount = 0
                    autoReconnectHandler?.resetReconnectAttempts()
                    connectLifeCallBack?.connected()
                } else {
                    CLog.i("连接失败")
                    if (connectOptions?.reconnectOptions?.enableAutoReconnect==true){
                        // 只有在启用自动重连时，才考虑触发重连
                        CLog.i("连接失败，触发自动重连")
                        // With auto-reconnect on, the failure goes to the handler and no error
                        // callback fires.
                        autoReconnectHandler?.scheduleReconnect()
                    }else{
                        connectLifeCallBack?.error(10001,future.cause().message)
                    }

                }
            })
    }

    /**
     * Called by the reconnect handler with its current attempt depth.
     */
    private fun reconnect(currentDeep:Int){
        CLog.i("去重连了")
        reConnectCount = currentDeep
        doConnect()
    }


    /**
     * The options and callbacks are stored before doConnect because the initializer and the
     * connect listener read them.
     */
    override fun connect(
        options: ConnectOptions,
        connectLifeCallBack: ConnectLifeCallBack?,
        connectDataCallBack: ConnectDataCallBack?
    ) {
        this.connectOptions = options
        this.connectLifeCallBack = connectLifeCallBack
        this.connectDataCallBack = connectDataCallBack
        doConnect()
    }


    override fun disconnect() {
        CLog.i("Disconnecting...")
        // The reconnect handler is reset and stopped before cleanup closes the channel.
        autoReconnectHandler?.resetReconnectAttempts() // 重置计数器
        autoReconnectHandler?.disconnect()
        cleanupResources()
    }


    override fun isConnected(): Boolean {
        return channel?.isActive == true
    }

    /**
     * Has no effect.
     */
    override fun setTag(tag: String) {

    }
}

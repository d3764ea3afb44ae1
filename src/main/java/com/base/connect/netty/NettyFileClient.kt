/*
 * Keeps one Netty TCP client channel that sends byte payloads with a 4-byte length prefix, and
 * passes inbound bytes to a file-data callback set through setCallBack. connect stores the options
 * and callbacks, then doConnect builds a new Bootstrap on a shared event loop group. Its connect
 * listener stores the channel on success; on failure, with auto-reconnect on, it asks
 * AdvancedAutoReconnectHandler to schedule a retry, which calls back through reconnect into
 * doConnect. isClose and channel are volatile because the listener runs on an event loop thread
 * while send and disconnect may run on others. setCallBack must come before connecting, since each
 * channel's initializer captures the callback.
 */
package com.base.connect.netty

import com.base.connect.client.inf.ConnectClient
import com.base.connect.client.inf.ConnectDataCallBack
import com.base.connect.client.inf.ConnectLifeCallBack
import com.base.connect.client.options.ConnectOptions
import com.base.connect.util.CLog
import io.netty.bootstrap.Bootstrap
import io.netty.channel.Channel
import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelInboundHandlerAdapter
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.EventLoopGroup
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.codec.LengthFieldPrepender
import io.netty.handler.codec.bytes.ByteArrayEncoder
import io.netty.handler.timeout.IdleStateHandler
import java.util.concurrent.TimeUnit

class NettyFileClient :ConnectClient{

    /**
     * Set by disconnect and cleared by connect; while it is true, both send overloads return
     * without writing or logging.
     */
    @Volatile
    private var isClose: Boolean = false

    private var autoReconnectHandler: AdvancedAutoReconnectHandler? = null

    private var eventLoopGroup: EventLoopGroup? = null
    @Volatile
    private var channel: Channel? = null
    private var bootstrap: Bootstrap? = null

    private var connectOptions: ConnectOptions? = null
    private var connectLifeCallBack: ConnectLifeCallBack? = null
    private var connectDataCallBack: ConnectDataCallBack? = null
    private var mConnectFileDataCallBack: ConnectFileDataCallBack? = null

    /**
     * Attempt count handed back by the reconnect handler through reconnect and given to the next
     * handler built in initChannel, so counting carries across rebuilt pipelines; a successful
     * connect resets it to 0.
     */
    private var reConnectCount = 0

    override fun send(data: String) {
        if (isClose){
            return
        }
        when (isConnected()) {
            // Kotlin's toByteArray encodes as UTF-8. On the way out, ByteArrayEncoder wraps the
            // array before LengthFieldPrepender adds the length, because outbound handlers run
            // from the tail of the pipeline. A failed write is fired into the pipeline, where
            // FileDataHandler logs it.
            true -> channel?.writeAndFlush(data.toByteArray())
                ?.addListener(ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE)
            false -> {
                // The payload is dropped after this warning and is not queued.
                CLog.w("发送消息的时候连接没有成功")
            }
        }
    }

    override fun send(data: ByteArray) {
        if (isClose){
            return
        }
        when (isConnected()) {
            true -> channel?.writeAndFlush(data)
                ?.addListener(ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE)
            false -> {
                CLog.w("发送消息的时候连接没有成功")
            }
        }
    }

    /**
     * Waits for the channel to close, but only starts the group's graceful shutdown and logs its
     * result later. The fields are nulled so the next doConnect creates a new group.
     */
    private fun cleanupResources() {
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
        channel = null
        bootstrap = null
        eventLoopGroup = null
    }

    /**
     * Given to the reconnect handler as its give-up callback; it reports code 10002.
     */
    private fun connectfaild(){
        connectLifeCallBack?.error(10002,"重连失败")
    }

    private fun doConnect(){
        CLog.i("开始连接...")
        if (eventLoopGroup == null) {
            eventLoopGroup = NioEventLoopGroup()
        }
        // Closes any previous channel and waits before building the new bootstrap, so a reconnect
        // does not leave the old channel open.
        channel?.close()?.syncUninterruptibly()
        CLog.i("关闭就的成功")
        bootstrap = Bootstrap().apply {
            group(eventLoopGroup!!)
            channel(NioSocketChannel::class.java)
            option(ChannelOption.SO_KEEPALIVE, true)
            // Falls back to 5000 ms when the options or their timeout are null.
            option(ChannelOption.CONNECT_TIMEOUT_MILLIS, connectOptions?.timeout?:5000)
            option(ChannelOption.TCP_NODELAY, true)
            option(ChannelOption.SO_SNDBUF, 65536)
            handler(object : ChannelInitializer<SocketChannel>() {
                override fun initChannel(ch: SocketChannel) {
                    CLog.i("开始连接配置")
                    val pipeline = ch.pipeline()
                    //设置写缓冲区水位
                    ch.config().setWriteBufferHighWaterMark(64 * 1024)
                    ch.config().setWriteBufferLowWaterMark(32 * 1024)

                    // Each channel init tells the previous handler to disconnect and builds a new
                    // one seeded with reConnectCount.
                    if (connectOptions?.reconnectOptions?.enableAutoReconnect==true){
                        autoReconnectHandler?.disconnect()
                        autoReconnectHandler = AdvancedAutoReconnectHandler(this@NettyFileClient::reconnect
                            , this@NettyFileClient::connectfaild
                            ,
                            reConnectCount
                            , connectOptions?.reconnectOptions!!)
                        pipeline.addLast("autoReconnectHandler", autoReconnectHandler)
                    }


                    // 使用 LengthFieldPrepender 处理长度字段
                    pipeline.addLast(LengthFieldPrepender(4))

                    pipeline.addLast(ByteArrayEncoder())

                    val heartOptions = connectOptions?.heartOptions
                    if (heartOptions?.enable == true) {
                        // The same interval, in seconds, is used for reader, writer and all idle
                        // times. For example, an interval of 30 raises events after 30 s with no
                        // reads, no writes, or neither. HealthCheckHandler follows it in the
                        // pipeline to receive those events.
                        pipeline.addLast(
                            "idleStateHandler",
                            IdleStateHandler(heartOptions.interval.toLong(), heartOptions.interval.toLong(), heartOptions.interval.toLong(), TimeUnit.SECONDS)
                        )
                        pipeline.addLast("healthCheckHandler", HealthCheckHandler(heartOptions))
                    }

                    // 配置自定义处理器
                    pipeline.addLast("dataHandler", FileDataHandler(mConnectFileDataCallBack))
                }
            })
        }
        // 连接到远程服务器
        bootstrap?.connect(connectOptions?.ip ?: "", connectOptions?.port?:0)?.addListener(ChannelFutureListener { future: ChannelFuture ->
            if (future.isSuccess) {
                CLog.i("连接成功")
                // Storing the channel makes isConnected true, so sends are accepted from here on.
                channel = (future as ChannelFuture).channel()
                reConnectCount = 0
                autoReconnectHandler?.resetReconnectAttempts()
                connectLifeCallBack?.connected()
            } else {
                CLog.i("连接失败")
                // The retry is scheduled by the handler created in this attempt's initChannel.
                // Without auto-reconnect, the failure is reported as code 10001 with the cause's
                // message.
                if (connectOptions?.reconnectOptions?.enableAutoReconnect == true) {
                    CLog.i("连接失败，触发自动重连")
                    autoReconnectHandler?.scheduleReconnect()
                } else {
                    connectLifeCallBack?.error(10001,future.cause()?.message)
                }
            }
        })

    }

    /**
     * Invoked by the reconnect handler with its current attempt count, which is stored before
     * rebuilding.
     */
    private fun reconnect(count:Int){
        CLog.i("去重连了")
        reConnectCount = count
        doConnect()
    }


    override fun connect(
        options: ConnectOptions,
        connectLifeCallBack: ConnectLifeCallBack?,
        connectDataCallBack: ConnectDataCallBack?
    ) {
        // Cleared first so sends are accepted again after an earlier disconnect.
        isClose = false
        this.connectOptions = options
        this.connectLifeCallBack = connectLifeCallBack
        this.connectDataCallBack = connectDataCallBack
        doConnect()
    }

    override fun disconnect() {
        isClose = true
        CLog.i("Disconnecting...")
        // Stops the reconnect handler before the channel and group are released.
        autoReconnectHandler?.resetReconnectAttempts()
        autoReconnectHandler?.disconnect()
        cleanupResources()
    }


    override fun isConnected(): Boolean {
        // True only when a channel has been stored and Netty reports it active.
        return channel?.isActive ?: false
    }

    override fun setTag(tag: String) {
    }

    /**
     * Last inbound handler. No decoder precedes it, so reads normally arrive as ByteBuf, and the
     * length prefix is not stripped from incoming data.
     */
    class FileDataHandler(
        private val dataCallback: ConnectFileDataCallBack?
    ) : ChannelInboundHandlerAdapter() {
        
        override fun channelRead(ctx: io.netty.channel.ChannelHandlerContext, msg: Any) {
            when (msg) {
                is ByteArray -> {
                    try {
                        dataCallback?.onDataReceived(msg)
                    } catch (e: Exception) {
                        CLog.e("FileDataHandler 处理文件数据异常: ${e.message}")
                        e.printStackTrace()
                    }
                }
                
                is io.netty.buffer.ByteBuf -> {
                    try {
                        // Copies the readable bytes and releases the buffer here, because the
                        // message is not passed further. The callback only ever gets the copy.
                        val bytes = ByteArray(msg.readableBytes())
                        msg.readBytes(bytes)
                        msg.release()
                        dataCallback?.onDataReceived(bytes)
                    } catch (e: Exception) {
                        CLog.e("FileDataHandler 处理ByteBuf异常: ${e.message}")
                        e.printStackTrace()
                    }
                }
                
                else -> {
                    // Unknown types are logged and not released or forwarded.
                    CLog.w("FileDataHandler 收到未知类型: ${msg::class.java.name}")
                }
            }
        }
        
        /**
         * Also receives write failures from the send listeners; these are logged, and the channel
         * stays open.
         */
        override fun exceptionCaught(ctx: io.netty.channel.ChannelHandlerContext, cause: Throwable) {
            CLog.e("文件通道异常: ${cause.message}")
            cause.printStackTrace()
        }
    }

    /**
     * Receives each inbound chunk as a byte array on the channel's event loop thread.
     */
    interface ConnectFileDataCallBack {
        fun onDataReceived(data: ByteArray)
    }

    /**
     * Only channels initialized after this call get the new callback.
     */
    fun setCallBack(callBack: ConnectFileDataCallBack) {
        mConnectFileDataCallBack = callBack
    }


}

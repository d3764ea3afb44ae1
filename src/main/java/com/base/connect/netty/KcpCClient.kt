/*
 * Runs a KCP connection that reconnects on its own. connect stores the options and callbacks,
 * replaces any earlier KcpClient and registers a listener. On connect, the listener saves the
 * session and clears the retry state; on close or error, it calls scheduleReconnect. That method
 * sleeps on a background thread for a backoff delay, then calls connect again, up to the retry
 * limit. Sends go out only over an active session, and disconnect sets a flag that blocks further
 * retries.
 */
package com.base.connect.netty

import kcp.ChannelConfig
import kcp.KcpClient
import kcp.KcpListener
import kcp.Ukcp

import com.base.connect.client.inf.ConnectClient
import com.base.connect.client.inf.ConnectDataCallBack
import com.base.connect.client.inf.ConnectLifeCallBack
import com.base.connect.client.options.ConnectOptions
import com.evtedex.utils.log.MLog

import io.netty.buffer.ByteBuf
import io.netty.buffer.Unpooled

import java.net.ConnectException
import java.net.InetSocketAddress
import java.nio.charset.StandardCharsets

class KcpCClient : ConnectClient {
    private var client: KcpClient? = null
    private var mUkcp: Ukcp? = null
    private var connectLifeCallBack: ConnectLifeCallBack? = null
    private var connectDataCallBack: ConnectDataCallBack? = null
    private var connectOptions: ConnectOptions? = null


    /**
     * Counts attempts since the last successful connect; it rises with each scheduled retry and
     * returns to 0 only in resetReconnectAttempts.
     */
    private var reconnectCount = 0
    /**
     * True while a retry thread is pending, so repeated close or error events schedule just one
     * retry.
     */
    private var isReconnecting = false
    private var reconnectJob: Thread? = null
    /**
     * Set by disconnect and cleared by connect; while it is set, scheduleReconnect does nothing.
     */
    private var isClos=false

    override fun send(data: String) {
        if (mUkcp == null) return

        // A session that is inactive or whose getConv() returns -1 is treated as dead: it is
        // closed, this data is dropped and a reconnect is scheduled.
        if (!isConnected()||(mUkcp!=null&&mUkcp!!.getConv()==-1)){
            MLog.e("KCP","检测到 deadLink，触发主动关闭")
            mUkcp?.close()
            mUkcp=null
            scheduleReconnect()
            return
        }

        val sendBuffer = Unpooled.wrappedBuffer(data.toByteArray(StandardCharsets.UTF_8))
        mUkcp?.write(sendBuffer)
        sendBuffer.release()
    }

    override fun send(data: ByteArray) {
        if (mUkcp == null) return

        if (!isConnected()||(mUkcp!=null&&mUkcp!!.getConv()==-1)){
            MLog.e("KCP","检测到 deadLink，触发主动关闭")
            mUkcp?.close()
            mUkcp=null
            scheduleReconnect()
            return
        }
        val sendBuffer = Unpooled.wrappedBuffer(data)
        mUkcp?.write(sendBuffer)
        sendBuffer.release()
    }

    /**
     * 指数退避算法计算重连延迟
     */
    private fun calculateReconnectDelay(attempt: Int): Long {
        // With no options set, a fixed 3000 ms is used. Example: initialDelay 1000 at attempt 2
        // gives 1000 * 4 = 4000 plus 0 to 999 jitter, capped at maxDelay. Attempts above 6 keep
        // the multiplier at 64.
        val initialDelay = connectOptions?.reconnectOptions?.initialDelay ?: return 3000L
        val maxDelay = connectOptions?.reconnectOptions?.maxDelay ?: return 3000L

        // 指数退避：initialDelay * 2^attempt，但不超过maxDelay
        val baseDelay = initialDelay * (1L shl minOf(attempt, 6)) // 限制指数范围
        val jitter = (Math.random() * 1000).toLong() // 添加随机抖动
        val delay = baseDelay + jitter

        return minOf(delay, maxDelay)
    }

    /**
     * 重置重连相关状态
     */
    private fun resetReconnectAttempts() {
        reconnectCount = 0
        isReconnecting = false
        reconnectJob?.interrupt()
        reconnectJob = null
    }

    /**
     * 根据设置触发重连
     */
    private fun scheduleReconnect() {
        if (isClos) return
        if (isReconnecting) return
        val options = connectOptions ?: return
        val reconnectOptions = options.reconnectOptions ?: return

        if (!reconnectOptions.enableAutoReconnect) {
            // 自动重连未启用，通知断开连接
            connectLifeCallBack?.error(0, "连接已断开")
            return
        }

        if (reconnectCount >= reconnectOptions.maxAttempts) {
            // 达到最大重连次数
            connectLifeCallBack?.error(0, "重连失败，已达到最大重连次数")
            return
        }

        // The flag and the count are set before the thread starts, so an event arriving meanwhile
        // stops at the isReconnecting check.
        isReconnecting = true
        val delay = calculateReconnectDelay(reconnectCount)
        reconnectCount++

        // 取消之前的重连任务
        reconnectJob?.interrupt()

        val thread = Thread {
            try {
                // An interrupt during this sleep, as resetReconnectAttempts sends, ends in the
                // InterruptedException branch and cancels the retry.
                Thread.sleep(delay)

                isReconnecting = false
                // 执行重连
                connect(connectOptions!!, connectLifeCallBack, connectDataCallBack)
            } catch (e: InterruptedException) {
                // 重连被取消
                isReconnecting = false
            } catch (e: ConnectException) {
                // 重连失败
                isReconnecting = false
            }
        }
        reconnectJob = thread
        thread.start()
    }

    override fun connect(
        options: ConnectOptions,
        connectLifeCallBack: ConnectLifeCallBack?,
        connectDataCallBack: ConnectDataCallBack?
    ) {
        connectOptions = options
        isClos = false
        this.connectLifeCallBack = connectLifeCallBack
        this.connectDataCallBack = connectDataCallBack

        val address = InetSocketAddress(options.ip, options.port)
        // The new client is stored before the old one is stopped, so close events from the old
        // client fail the client === current check and start no reconnect.
        val previous = client
        client = KcpClient()
        val current = client
        previous?.stop()
        // Window sizes, MTU and nodelay settings are fixed here, not read from the options.
        val kcpConfig = ChannelConfig()
        kcpConfig.nodelay(true, 10, 5, true)
        kcpConfig.setSndwnd(2048)
        kcpConfig.setRcvwnd(2048)
        kcpConfig.setMtu(1000)
        kcpConfig.setAckNoDelay(true)
        client?.init(kcpConfig)
        client?.connect(
            address,
            kcpConfig,
            object : KcpListener {
                override fun handleClose(ukcp: Ukcp?) {
                    if (client === current) scheduleReconnect()
                }

                override fun handleException(e: Throwable?, ukcp: Ukcp?) {
                    connectLifeCallBack?.error(0, e?.message)
                    if (client === current) scheduleReconnect()
                }

                override fun handleReceive(byteBuf: ByteBuf?, ukcp: Ukcp?) {
                    val data = byteBuf?.toString(StandardCharsets.UTF_8).toString()
                    connectDataCallBack?.onDataReceived(data)
                }

                override fun onConnected(ukcp: Ukcp?) {
                    mUkcp = ukcp
                    // 重置重连相关状态
                    resetReconnectAttempts()
                    connectLifeCallBack?.connected()
                }
            })
    }

    override fun disconnect() {
        // The flag is set before stop, so the close event that stop may cause does not schedule a
        // reconnect.
        isClos=true
        resetReconnectAttempts()
        client?.stop()
    }

    override fun isConnected(): Boolean {
        return mUkcp != null && mUkcp!!.isActive()
    }

    override fun setTag(tag: String) {

    }
}

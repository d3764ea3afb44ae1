/*
 * Drives automatic reconnection for a Netty channel. Disconnects and pipeline exceptions both lead
 * into scheduleReconnect, which waits an exponentially growing, jittered delay on an IO coroutine
 * and then calls the reconnect callback with the updated attempt count. A lock-guarded
 * reconnectScheduled flag allows only one pending retry at a time, and channelActive clears that
 * state once a connection succeeds. Once reConnectCount reaches maxAttempts, connectfaild is
 * called instead of retrying. disconnect cancels the pending job and the whole scope, after which
 * the scope cannot launch new work.
 */
package com.base.connect.netty

import com.base.connect.client.options.ReconnectOptions
import com.base.connect.util.CLog
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdvancedAutoReconnectHandler(
    private val reconnect: (Int) -> Unit,
    private val connectfaild: () -> Unit,
    private var reConnectCount: Int,
    private val reconnectOptions: ReconnectOptions
) : ChannelInboundHandlerAdapter() {

    private var reconnectAttempts = 0

    private var reconnectJob: Job? = null
    /**
     * True from the moment a retry is claimed until its coroutine wakes or is cancelled; it is
     * only read or written under reconnectLock.
     */
    private var reconnectScheduled = false
    private val reconnectLock = Any()


    private val reconnectScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // 指数退避，加随机抖动，上限为 maxDelay
    private fun calculateDelay(attempt: Int): Long {
        // Doubling stops at attempt 6, so with an initialDelay of 1000, attempt 2 gives 4000 and
        // attempt 9 gives 64000, before jitter and the maxDelay cap.
        val baseDelay = reconnectOptions.initialDelay * (1L shl minOf(attempt, 6)) // 最多6次翻倍
        // Adds 0 to 999 ms so that clients dropped at the same moment do not retry in lockstep.
        val jitter = (Math.random() * 1000).toLong() // 添加随机抖动
        val delay = baseDelay + jitter
        return minOf(delay, reconnectOptions.maxDelay)
    }

    private fun cancelReconnect() {
        reconnectJob?.cancel()
        reconnectJob = null
    }

    override fun channelActive(ctx: ChannelHandlerContext) {
        super.channelActive(ctx)
        synchronized(reconnectLock) {
            reconnectAttempts = 0
            reconnectScheduled = false
            cancelReconnect()
        }
        CLog.i("连接上了")
    }

    override fun channelInactive(ctx: ChannelHandlerContext) {
        super.channelInactive(ctx)
        CLog.w("断开连接了")
        scheduleReconnect()
    }

    fun disconnect(){
        CLog.i("reconnect Disconnecting...")
        // 取消重连
        cancelReconnect()
        // 取消协程作用域
        reconnectScope.cancel()
    }

    @Deprecated("Deprecated in Java")
    override fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable) {
        super.exceptionCaught(ctx, cause)
        CLog.e("Channel exception: ${cause.message}")
        // Closing the channel normally fires channelInactive as well, and the reconnectScheduled
        // check turns that second call into a no-op while a retry is pending.
        ctx.close()
        scheduleReconnect()
    }

    fun resetReconnectAttempts() {
        synchronized(reconnectLock) {
            reconnectAttempts = 0
            reconnectScheduled = false
            cancelReconnect()
        }
    }

    /// 调用协程的方式 做重连机制
    fun scheduleReconnect() {
        synchronized(reconnectLock) {
            if (reconnectScheduled) {
                CLog.w("正在重连")
                return
            }
            // reConnectCount only ever grows in this class, so the cap counts retries across all
            // disconnects, including those after successful connects.
            if (reConnectCount >= reconnectOptions.maxAttempts) {
                CLog.w("连接已经达到上限 确认失败")
                connectfaild()
                return
            }
            reconnectScheduled = true
        }

        // The delay uses the count before the increment, so the first retry waits about
        // initialDelay and the callback receives 1.
        val delay = calculateDelay(reConnectCount)
        reConnectCount++
        CLog.i("当前重试的次数 $reConnectCount in ${delay}ms")

        // 取消之前的重连任务
        cancelReconnect()

        reconnectJob = reconnectScope.launch(Dispatchers.IO) {
            try {
                CLog.i("开始延迟 ${delay}ms 后重连，协程ID: ${coroutineContext[Job]}")
                delay(delay)
                CLog.i("延迟结束，准备执行重连")
                // The flag is cleared before reconnect runs, so a failure reported during that
                // attempt can schedule the next retry.
                synchronized(reconnectLock) {
                    reconnectScheduled = false
                    reconnectJob = null
                }
                reconnect(reConnectCount)
            } catch (e: CancellationException) {
                CLog.w("重连任务被取消: ${e.message}，协程ID: ${coroutineContext[Job]}")
                // Clearing the flag on cancellation keeps a later scheduleReconnect from being
                // rejected as already pending.
                synchronized(reconnectLock) {
                    reconnectScheduled = false
                    reconnectJob = null
                }
            } catch (e: Exception) {
                CLog.e("重连任务异常: ${e.message}，协程ID: ${coroutineContext[Job]}")
                synchronized(reconnectLock) {
                    reconnectScheduled = false
                    reconnectJob = null
                }
            }
        }

        // 打印协程状态
        CLog.i("协程已启动: ${reconnectJob?.isActive}")
    }
}

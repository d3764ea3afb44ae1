/*
 * Wraps a lifecycle callback to add automatic reconnection. Error statuses passing through statue
 * trigger handleReconnect, MEDIA_CONNECTED cancels any pending attempt and resets the counters,
 * and every status is then forwarded to the wrapped callback. handleReconnect enforces the attempt
 * limit and minimum gap, then schedules executeReconnect on the main thread after an exponential
 * backoff. stop disables the proxy for good by cancelling its scope and making every entry point
 * return early.
 */
package com.base.rtc.recount

import com.base.rtc.LRtcLifeCallBack
import com.base.rtc.RtcConnectionStatus
import com.base.rtc.RtcLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LRtcReconnectProxy(
    private val reconnectOptions: LRtcReOptions?,
    private val originalCallback: LRtcLifeCallBack,
    private val reconnectAction: () -> Unit,
) : LRtcLifeCallBack {
    
    // 使用协程实现可取消的延迟
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Holds at most one pending delayed reconnect; while it is active, new reconnect requests are
     * dropped.
     */
    private var reconnectJob: Job? = null  // 重连协程任务
    
    private var reconnectAttempt = 0
    fun getReconnectAttempt(): Int = reconnectAttempt
    
    /**
     * Makes sure the ERROR status for exhausted attempts is sent only once until the next reset.
     */
    private var hasReportedFinalFailure = false
    private var lastReconnectTime = 0L
    /**
     * statue and executeReconnect read this flag without holding the lock that stop sets it under.
     */
    @Volatile
    private var stopped = false
    
    init {
        resetReconnect()
    }
    
    /**
     * 计算重连延迟时间（指数退避算法）
     */
    private fun calculateDelay(attempt: Int): Long {
        // The 2000 fallback is not reached from handleReconnect, which returns early when options
        // are null. Example with baseDelay 1500: attempt 1 gives 1500, 2 gives 3000, 3 gives 6000,
        // 5 gives 24000, and 6 would give 48000, capped to 30000.
        val baseDelay = reconnectOptions?.baseDelay ?: 2000
        // 指数退避：baseDelay * (2^(attempt-1))，最大不超过 30 秒
        return (baseDelay * (1L shl (attempt - 1))).coerceAtMost(30000L)
    }
    
    /**
     * 获取距离上次重连的时间（毫秒）
     */
    fun getTimeSinceLastReconnect(): Long {
        return if (lastReconnectTime > 0) {
            System.currentTimeMillis() - lastReconnectTime
        } else {
            -1
        }
    }
    
    /**
     * 取消重连任务
     */
    @Synchronized
    private fun cancelReconnectJob() {
        reconnectJob?.cancel()
        reconnectJob = null
    }

    internal fun executeReconnect() {
        if (stopped) {
            RtcLog.d("重连代理已停止，取消本次重连执行")
            return
        }
        RtcLog.d("执行重连操作")
        // Sent straight to the wrapped callback, so this status does not go back through the
        // proxy's own statue handling.
        originalCallback.statue(
            RtcConnectionStatus.WEBSOCKET_CONNECTING,
            "正在重连... (第${reconnectAttempt}次)"
        )
        reconnectAction()
    }
    
    private fun resetReconnect() {
        reconnectAttempt = 0
        lastReconnectTime = 0L
        hasReportedFinalFailure = false
    }
    
    /**
     * 处理重连逻辑
     */
    @Synchronized
    fun handleReconnect() {
        if (stopped) {
            RtcLog.d("重连代理已停止，忽略重连请求")
            return
        }
        if (reconnectOptions == null) {
            RtcLog.d("未启用重连配置")
            return
        }
        
        // 检查是否已有重连任务等待执行
        if (reconnectJob?.isActive == true) {
            RtcLog.d("已有重连任务等待执行，忽略重复请求")
            return
        }
        
        // 检查是否达到最大重连次数
        if (reconnectAttempt >= reconnectOptions.maxCount) {
            if (hasReportedFinalFailure) {
                RtcLog.e("已达到最大重连次数，最终失败已上报")
                return
            }
            hasReportedFinalFailure = true
            RtcLog.e("达到最大重连次数")
            originalCallback.statue(RtcConnectionStatus.ERROR, "")
            return
        }
        
        // 检查连接间隔
        val currentTime = System.currentTimeMillis()
        val timeSinceLastReconnect = currentTime - lastReconnectTime
        
        // Example: with minConnectTime 1500, an error 400 ms after the last recorded attempt waits
        // 1100 ms; this path neither increments reconnectAttempt nor updates lastReconnectTime, so
        // the status message repeats the previous attempt number.
        if (lastReconnectTime > 0 && timeSinceLastReconnect < reconnectOptions.minConnectTime) {
            // 重连太频繁，需要延迟
            val waitTime = reconnectOptions.minConnectTime - timeSinceLastReconnect
            RtcLog.w("重连间隔太短，等待 ${waitTime}ms 后重连")
            
            // 使用协程延迟执行重连，避免阻塞主线程
            reconnectJob = coroutineScope.launch {
                delay(waitTime)
                executeReconnect()
            }
            return
        }
        
        // 记录本次重连
        reconnectAttempt++
        lastReconnectTime = currentTime
        
        // 计算智能延迟时间（指数退避）
        val delay = calculateDelay(reconnectAttempt)
        RtcLog.d("第 $reconnectAttempt 次重连，延迟 ${delay}ms")
        // A non-positive delay, from a baseDelay of 0 or less, reconnects at once on the calling
        // thread.
        if (delay > 0) {
            // 使用协程延迟，可随时取消
            reconnectJob = coroutineScope.launch {
                delay(delay)
                RtcLog.d("延迟后执行重连操作")
                executeReconnect()
            }
        } else {
            // 无延迟，立即执行
            executeReconnect()
        }
    }
    
    override fun statue(status: RtcConnectionStatus, message: String?) {
        if (stopped) {
            RtcLog.d("重连代理已停止，忽略状态: $status")
            return
        }
        // 监听特定状态，决定是否需要重连
        when (status) {
            RtcConnectionStatus.MEDIA_CONNECTED -> {
                // 音视频连接成功，取消所有待执行的重连任务
                cancelReconnectJob()
                resetReconnect()  // 连接成功，重置重连状态
            }
            RtcConnectionStatus.WEBSOCKET_ERROR,
            RtcConnectionStatus.RTC_ERROR,
            RtcConnectionStatus.ANSWER_ERROR,
            RtcConnectionStatus.OFFER_ERROR -> {
                // 错误状态，触发重连
                handleReconnect()
            }
            else -> {
                // 其他状态不处理
            }
        }
        originalCallback.statue(status,message)
    }
    
    /**
     * 停止重连代理，取消所有待执行的任务
     */
    @Synchronized
    fun stop() {
        // Repeated calls do nothing; once the scope is cancelled, the proxy cannot schedule
        // reconnects again.
        if (stopped) return
        stopped = true
        cancelReconnectJob()
        coroutineScope.cancel()
        resetReconnect()
    }
    
}

/*
 * Keeps the floating playback window's running and showing flags and a queue of actions that must
 * wait until the window is released. start rejects bad input and missing overlay permission, marks
 * the window running, then hands off to FloatMediaWindowService. When setRunning(false) is called,
 * queued actions are drained and posted to the main thread. stopAndRunAfterReleased runs its
 * action at once if nothing is running; otherwise it queues the action and requests a stop.
 */
package com.almenia.android.ui.function.floatwindow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import com.evtedex.utils.log.MLog
import com.almenia.data.router.AppServices

/**
 * 画中画/悬浮播放窗口管理器
 */
object FloatWindowManager {
    
    /**
     * Volatile so lock-free readers such as isRunning() see the latest value; writers in
     * setRunning hold the pendingAfterReleaseActions lock.
     */
    @Volatile
    private var isRunning = false

    /**
     * Changed only through setShowing, without volatile or a lock.
     */
    private var isShow=false
    
    /**
     * 启动悬浮窗（显示尺寸与媒体尺寸相同）
     */
    @JvmStatic
    fun start(context: Context, deviceOrderId: Long, streamW: Int, streamH: Int): Boolean {
        // 使用相同的宽高作为显示尺寸和媒体尺寸
        return start(context, deviceOrderId, streamW, streamH, streamW, streamH, -1, null, null, null, true)
    }

    /**
     * 启动悬浮窗（完整版本，含媒体宽高）
     */
    @JvmStatic
    fun start(
        context: Context, 
        deviceOrderId: Long, 
        streamW: Int, 
        streamH: Int,
        mediaW: Int,
        mediaH: Int,
        taskId: Int,
        deviceName: String?,
        backIntentExtras: Bundle?,
        messageUrl:String?,
        isRoomManager: Boolean
    ): Boolean {
        MLog.d(
            "PipRtcTrace",
            "请求启动悬浮窗，订单=$deviceOrderId，显示宽高=${streamW}x$streamH，媒体宽高=${mediaW}x$mediaH，任务=$taskId，isroommgr=${if (isRoomManager) 1 else 0}，运行中=$isRunning，显示中=$isShow"
        )
        // 防止重复启动
        if (isRunning || deviceOrderId <= 0L || streamW <= 0 || streamH <= 0) {
            // Reached when already running, or when the order id is zero or negative, or either
            // stream side is not positive (e.g. streamW=0); media sizes are not checked.
            MLog.d(
                "PipRtcTrace",
                "跳过启动悬浮窗，原因=运行中或参数无效，订单=$deviceOrderId"
            )
            return false
        }

        // 检查权限
        if (!hasOverlayPermission(context)) {
            MLog.d(
                "PipRtcTrace",
                "跳过启动悬浮窗，原因=无悬浮窗权限，订单=$deviceOrderId"
            )
            return false
        }

        // 标记为运行中
        setRunning(true)

        // The flag is set before the service starts, so a second start call made meanwhile is
        // rejected.
        MLog.d(
            "PipRtcTrace",
            "开始启动悬浮窗服务，订单=$deviceOrderId"
        )

        // 启动FloatMediaWindowService
        return FloatMediaWindowService.start(
            context,
            deviceOrderId, streamW, streamH,
            mediaW, mediaH,
            taskId,
            deviceName,
            backIntentExtras,
            messageUrl,
            isRoomManager
        )
    }
    
    /**
     * 关闭画中画服务
     */
    @JvmStatic
    fun close() {
        // Does nothing when no PiP service is registered.
        AppServices.findPipService()?.close()
    }
    
    /**
     * 检查悬浮窗权限
     */
    @JvmStatic
    fun hasOverlayPermission(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }

    @JvmStatic
    fun isEnabled():Boolean{
        // A missing service counts as disabled.
        return AppServices.findPipService()?.isEnabled()==true
    }
    
    /**
     * 设置运行状态；停止运行时把等待释放的任务投递到主线程执行
     */
    @JvmStatic
    internal fun setRunning(running: Boolean) {
        MLog.d(
            "PipRtcTrace",
            "悬浮窗运行状态=$isRunning->$running，显示中=$isShow"
        )
        // Writing the flag and taking the queue share one lock, so a concurrent
        // stopAndRunAfterReleased either queues before the snapshot or sees isRunning false and
        // runs its action itself.
        val actions = synchronized(pendingAfterReleaseActions) {
            isRunning = running
            if (running) {
                emptyList()
            } else {
                pendingAfterReleaseActions.toList().also { pendingAfterReleaseActions.clear() }
            }
        }
        MLog.d("PipRunningState","画中画运行状态:$running")
        if (!running) {
            // Posted rather than run, so actions run on the main looper after this call returns,
            // even when it is called from the main thread.
            actions.forEach { mainHandler.post(it) }
        }
    }
    
    /**
     * 检查是否正在运行
     */
    @JvmStatic
    fun isRunning(): Boolean {
        return isRunning
    }

    /**
     * 检查是否正在显示
     */
    @JvmStatic
    fun isShowing(): Boolean {
        return isShow
    }

    @JvmStatic
    internal fun setShowing(showing: Boolean) {
        MLog.d(
            "PipRtcTrace",
            "悬浮窗显示状态=$isShow->$showing，运行中=$isRunning"
        )
        isShow = showing
    }
    
    /**
     * 请求悬浮窗权限
     */
    @JvmStatic
    fun requestOverlayPermission(activity: Activity) {
        try {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${activity.packageName}")
            )
            // The result comes back to the activity's onActivityResult under this request code;
            // failures are only printed.
            activity.startActivityForResult(intent, 1026)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun stop(context: Context): Boolean {
        MLog.d(
            "PipRtcTrace",
            "请求停止悬浮窗服务，运行中=$isRunning，显示中=$isShow"
        )
        return FloatMediaWindowService.stop(context)
    }

    @JvmStatic
    fun stopAndRunAfterReleased(context: Context, action: Runnable) {
        var waitingCount = 0
        // The check and the enqueue happen under the lock that setRunning uses to drain, so an
        // action cannot be added after the drain and then be left waiting.
        val shouldRunNow = synchronized(pendingAfterReleaseActions) {
            if (!isRunning) {
                true
            } else {
                pendingAfterReleaseActions.add(action)
                waitingCount = pendingAfterReleaseActions.size
                false
            }
        }
        if (shouldRunNow) {
            action.run()
            return
        }
        MLog.d("PipRtcTrace","全屏页面等待画中画资源释放，等待任务数=$waitingCount")
        // A false stop result means no service is there to release the window, so clearing the
        // flag here drains the queue, including this action.
        if (!stop(context)) {
            MLog.d("PipRtcTrace","Service不存在，直接开放全屏页面初始化")
            setRunning(false)
        }
    }

    private val pendingAfterReleaseActions = mutableListOf<Runnable>()
    /**
     * Bound to the main looper so deferred actions run on the UI thread.
     */
    private val mainHandler = android.os.Handler(android.os.Looper.getMainLooper())
}

package com.almenia.android.ui.function.floatwindow

import android.app.ActivityManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import com.evtedex.utils.log.MLog

/**
 * 悬浮播放窗口服务：在其它应用之上显示云机小窗，点击小窗回到云机页面任务。
 */
class FloatMediaWindowService : Service() {

    private var windowView: View? = null
    private var messageUrl: String? = null
    private var taskId = -1

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null) {
            stopSelf()
            return START_NOT_STICKY
        }
        messageUrl = intent.getStringExtra(EXTRA_MESSAGE_URL)
        taskId = intent.getIntExtra(EXTRA_TASK_ID, -1)
        if (windowView == null) {
            showWindow(
                intent.getIntExtra(EXTRA_STREAM_W, 0),
                intent.getIntExtra(EXTRA_STREAM_H, 0),
                intent.getStringExtra(EXTRA_DEVICE_NAME)
            )
        }
        return START_NOT_STICKY
    }

    private fun showWindow(streamW: Int, streamH: Int, deviceName: String?) {
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // 小窗宽度取屏幕宽的 1/3，高度按码流宽高比
        val width = resources.displayMetrics.widthPixels / 3
        val height = if (streamW > 0) width * streamH / streamW else width
        val root = FrameLayout(this)
        root.setBackgroundColor(Color.BLACK)
        val title = TextView(this)
        title.text = deviceName ?: ""
        title.setTextColor(Color.WHITE)
        root.addView(title, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        root.setOnClickListener { backToPage() }
        val lp = WindowManager.LayoutParams(
            width, height,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        lp.gravity = Gravity.TOP or Gravity.END
        wm.addView(root, lp)
        windowView = root
        FloatWindowManager.setShowing(true)
        MLog.d("PipRtcTrace", "悬浮窗已显示，宽高=${width}x$height")
    }

    /** 回到云机页面所在任务并关闭小窗 */
    private fun backToPage() {
        if (taskId != -1) {
            val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            am.moveTaskToFront(taskId, 0)
        }
        stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
        windowView?.let {
            (getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(it)
        }
        windowView = null
        PipMsgConnectionHolder.getInstance().release(messageUrl)
        if (instance === this) instance = null
        FloatWindowManager.setShowing(false)
        FloatWindowManager.setRunning(false)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private const val EXTRA_DEVICE_ORDER_ID = "deviceOrderId"
        private const val EXTRA_STREAM_W = "streamW"
        private const val EXTRA_STREAM_H = "streamH"
        private const val EXTRA_MEDIA_W = "mediaW"
        private const val EXTRA_MEDIA_H = "mediaH"
        private const val EXTRA_TASK_ID = "taskId"
        private const val EXTRA_DEVICE_NAME = "deviceName"
        private const val EXTRA_BACK_EXTRAS = "backIntentExtras"
        private const val EXTRA_MESSAGE_URL = "messageUrl"
        private const val EXTRA_ROOM_MANAGER = "isRoomManager"

        @Volatile
        private var instance: FloatMediaWindowService? = null

        @JvmStatic
        fun start(
            context: Context, deviceOrderId: Long, streamW: Int, streamH: Int, mediaW: Int, mediaH: Int,
            taskId: Int, deviceName: String?, backIntentExtras: Bundle?, messageUrl: String?, isRoomManager: Boolean
        ): Boolean {
            val intent = Intent(context, FloatMediaWindowService::class.java)
                .putExtra(EXTRA_DEVICE_ORDER_ID, deviceOrderId)
                .putExtra(EXTRA_STREAM_W, streamW)
                .putExtra(EXTRA_STREAM_H, streamH)
                .putExtra(EXTRA_MEDIA_W, mediaW)
                .putExtra(EXTRA_MEDIA_H, mediaH)
                .putExtra(EXTRA_TASK_ID, taskId)
                .putExtra(EXTRA_DEVICE_NAME, deviceName)
                .putExtra(EXTRA_BACK_EXTRAS, backIntentExtras)
                .putExtra(EXTRA_MESSAGE_URL, messageUrl)
                .putExtra(EXTRA_ROOM_MANAGER, isRoomManager)
            val started = try {
                context.startService(intent) != null
            } catch (e: Exception) {
                MLog.e("PipRtcTrace", "悬浮窗服务启动失败：${e.message}")
                false
            }
            // 未能启动时放开运行标记，等待释放的任务随之执行
            if (!started) FloatWindowManager.setRunning(false)
            return started
        }

        /** 停止小窗服务；服务不存在时返回 false */
        @JvmStatic
        fun stop(context: Context): Boolean {
            if (instance == null) return false
            return context.stopService(Intent(context, FloatMediaWindowService::class.java))
        }
    }
}

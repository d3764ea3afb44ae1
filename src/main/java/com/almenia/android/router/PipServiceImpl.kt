/*
 * Implements PipService by keeping picture-in-picture state in volatile fields. Callers set the
 * enabled flag, and updateServiceState replaces the whole service snapshot. pipServiceBound and
 * pipServiceExpired compare the snapshot's deadline with SystemClock.elapsedRealtime, so a bound
 * service becomes expired once the deadline passes with no further update. close stops the float
 * window and clears the enabled flag.
 */
package com.almenia.android.router

import android.os.SystemClock
import android.provider.Settings
import com.lib.base.application.BaseApplication
import com.almenia.android.ui.function.floatwindow.FloatWindowManager
import com.almenia.data.bean.resp.DeviceExtServiceInfo
import com.almenia.data.router.PipService

/**
 * @desc   : 悬浮窗（画中画）服务提供实现。
 *   - [close] 停止悬浮窗时同步把 enabled 置为 false；
 *   - 画中画服务状态（ServerType=11）由 [updateServiceState] 写入，未同步前视为无服务。
 */
class PipServiceImpl : PipService {

    /** 悬浮窗是否启用，默认关闭。 */
    @Volatile
    private var mEnabled: Boolean = false

    /** 当前设备是否拥有 ServerType=11（画中画）服务。 */
    @Volatile
    private var mHasPipService: Boolean = false

    /** 画中画服务到期时间（SystemClock.elapsedRealtime 口径）。 */
    @Volatile
    private var mPipDeadlineElapsed: Long = 0L

    /** 最近一次同步服务状态的设备；0 表示设备服务状态尚未同步。 */
    @Volatile
    private var mServiceDeviceOrderId: Long = 0L

    override fun isEnabled(): Boolean = mEnabled

    override fun setEnabled(enabled: Boolean) {
        mEnabled = enabled
    }

    override fun systemSupported(): Boolean {
        return true
    }

    /** SYSTEM_ALERT_WINDOW（悬浮窗权限）是否已授予；查询异常时视为未授予。 */
    override fun overlayGranted(): Boolean {
        return try {
            Settings.canDrawOverlays(BaseApplication.context())
        } catch (e: Exception) {
            e.printStackTrace(); false
        }
    }

    /** 当前连接的是否为自有云手机，固定为 true。 */
    override fun ownCloudPhone(): Boolean = true

    /** 设备是否在线，固定为 true。 */
    override fun deviceOnline(): Boolean = true

    /** 画中画服务（ServerType=11）是否存在且未到期。 */
    override fun pipServiceBound(): Boolean {
        // This needs a synced device (order id above 0) and a type 11 entry. With a deadline of
        // 5000 and elapsedRealtime at 4000 it returns true; from 5000 on, pipServiceExpired
        // returns true instead.
        return mServiceDeviceOrderId > 0L &&
                mHasPipService &&
                mPipDeadlineElapsed > SystemClock.elapsedRealtime()
    }

    override fun pipServiceExpired(): Boolean {
        return mServiceDeviceOrderId > 0L &&
                mHasPipService &&
                mPipDeadlineElapsed <= SystemClock.elapsedRealtime()
    }

    override fun updateServiceState(deviceOrderId: Long, services: List<DeviceExtServiceInfo>?) {
        var latestPipService = false
        var latestPipDeadline = 0L

        // A null list or null entries are skipped. When several type 11 entries exist, the latest
        // deadline wins, so 3000 and 8000 give 8000.
        services.orEmpty().forEach { params ->
            if (params != null && params.ServerType == 11) {
                latestPipService = true
                latestPipDeadline = maxOf(latestPipDeadline, params.deadlineElapsed)
            }
        }

        // All three fields are overwritten, so a list with no type 11 entry clears a service
        // recorded earlier.
        mServiceDeviceOrderId = deviceOrderId
        mHasPipService = latestPipService
        mPipDeadlineElapsed = latestPipDeadline
    }

    /** 停止悬浮窗；停止失败时直接把运行态置为 false，并关闭启用状态。 */
    override fun close() {
        val context = BaseApplication.context()
        // If stop reports failure, the running flag is forced off so the manager is not left
        // marked as running.
        if (!FloatWindowManager.stop(context)) {
            FloatWindowManager.setRunning(false)
        }
        setEnabled(false)
    }
}

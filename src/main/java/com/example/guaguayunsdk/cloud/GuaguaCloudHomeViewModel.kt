/*
 * Drives the home screen for one master account. start builds a device repository and a state
 * machine whose state updates are mirrored into a LiveData, or it publishes Failed or Empty when
 * the provider is missing or the account is not logged in. While periodic refresh is enabled, a
 * main-thread handler runs a silent device-list reload every 60 seconds and merges successful
 * results into the current Content; a failed reload only logs and keeps what is shown. Rename,
 * connect and single-device refresh go through the same repository and are recorded so they can be
 * cancelled together. Until start succeeds, repository and stateMachine are null, so those paths
 * return early or report false.
 */
package com.example.guaguayunsdk.cloud

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtedex.utils.log.MLog
import com.almenia.cloud.service.CloudProduct
import com.almenia.cloud.service.GuaguaCloudProvider
import com.almenia.cloud.service.GuaguaCloudRequest
import com.almenia.cloud.service.MasterIdentity
import com.almenia.cloud.service.ServiceRegistry
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice
import com.almenia.data.model.UserManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 瓜瓜云首页状态模型 ViewModel。
 */
class GuaguaCloudHomeViewModel : ViewModel() {

    companion object {
        private const val TAG = "GuaguaHomeViewModel"  // 调试类名
        private const val PERF_TAG = "GuaguaHomePerf"  // 打印方法耗时排查类名
        /**
         * 60_000 ms is 60 seconds; the first tick comes one full interval after
         * startPeriodicRefresh, not immediately.
         */
        private const val DEVICE_REFRESH_INTERVAL_MILLIS = 60_000L  // 首页瓜瓜设备列表自动静默刷新间隔
    }

    /**
     * Written directly with value on the main thread and with postValue from request callbacks,
     * which LiveData accepts from any thread.
     */
    private val mutableState = MutableLiveData<GuaguaCloudHomeState>()  // 可变的状态模型

    /** 当前页面可观察状态。 */
    val state: LiveData<GuaguaCloudHomeState> = mutableState  // 当前页面可观察状态。

    /**
     * Null until start finds a provider and a logged-in user matching the requested id; cleared
     * and replaced whenever the master id changes.
     */
    private var stateMachine: GuaguaCloudHomeStateMachine? = null  // 首页状态机

    private var repository: GuaguaDeviceRepository? = null  // 获取设备列表的接口服务类

    /**
     * Starts at 0L; start compares against it to decide whether the existing state machine can be
     * reused.
     */
    private var expectedMasterUserId: Long = 0L  // 当前期望的主账号 id

    /** 当前页面状态机发起的动作请求，仅用于页面级取消和清理留存。 */
    private val actionRequests = ArrayList<GuaguaCloudRequest>()  // 当前页面状态机发起的动作请求，仅用于页面级取消和清理留存。

    /**
     * Bound to the main looper, so refreshRunnable and the reloads it launches start on the main
     * thread, where setting mutableState.value is allowed.
     */
    private val refreshHandler = Handler(Looper.getMainLooper())  // 在主线程进行处理

    private var periodicEnabled = false  // 定时刷新是否启动

    /**
     * Set true by whoever posts refreshRunnable and false when it runs or is stopped, so at most
     * one tick is queued at a time.
     */
    private val refreshPending = AtomicBoolean(false)  // 是否已有待执行的定时刷新

    /**
     * Held so stopPeriodicRefresh can cancel a running reload; cleared when its callback is
     * accepted.
     */
    private var heartbeatRequest: GuaguaCloudRequest? = null  // 心跳请求

    /**
     * Bumped by stopPeriodicRefresh; each reload captures it, and its callback drops the result if
     * the value moved, e.g. captured 3 but a stop made it 4. Volatile, so the callback sees the
     * new value whatever thread it runs on.
     */
    @Volatile
    private var heartbeatGeneration: Long = 0L  // 心跳状态变更标识

    /**
     * True from the moment a reload is launched until its accepted callback or
     * stopPeriodicRefresh, so manual and timed reloads never overlap.
     */
    private val deviceRefreshInFlight = AtomicBoolean(false)  // 瓜瓜首页设备列表刷新是否处于请求中

    private val refreshRunnable = Runnable {
        // Cleared before rescheduling so the compareAndSet in scheduleNextHeartbeat can succeed
        // and queue the next tick.
        refreshPending.set(false)  // 刷新状态归位
        heartbeatRefresh()  // 刷新设备
        // Rescheduled right after launching the reload rather than after it completes, so ticks
        // stay 60 seconds apart whatever the request takes.
        scheduleNextHeartbeat()  // 排定下一次定时刷新
    }

    /**
     * 切换瓜瓜账号时重新装配状态机、设备缓存和静默刷新。
     *
     * @param masterUserId 当前期望的瓜瓜 master 用户标识
     */
    fun start(masterUserId: Long) {
        val currentStateMachine = stateMachine
        // Same id and a live machine, e.g. start(42) after start(42), keeps the cached state: it
        // is republished and an immediate silent reload runs, which does nothing unless the state
        // is Content.
        if (currentStateMachine != null && expectedMasterUserId == masterUserId) {
            mutableState.value = currentStateMachine.state
            heartbeatRefresh()  // 复用当前状态机时立即刷新设备列表
            return
        }
        // Remembered because stopPeriodicRefresh below clears periodicEnabled; the timer restarts
        // only if it was running before the switch.
        val wasPeriodicEnabled = periodicEnabled
        // Stopping first bumps the generation so reload callbacks from the previous account are
        // discarded, and tracked actions are cancelled before the old machine is dropped.
        stopPeriodicRefresh()
        clearPageActions()
        stateMachine?.clear()
        stateMachine = null
        repository = null
        expectedMasterUserId = masterUserId
        val guaguaProvider = ServiceRegistry.getInstance()
            .find(CloudProduct.GUAGUA, GuaguaCloudProvider::class.java)
        // Publishes Failed and returns with repository and stateMachine still null, so later
        // retry, refresh and actions are no-ops or report false.
        if (guaguaProvider == null) {
            mutableState.value = GuaguaCloudHomeState.Failed(
                masterUserId = masterUserId,
                message = "瓜瓜云手机服务未初始化",
                true
            )
            MLog.e(TAG, "找不到瓜瓜 Provider：userId=$masterUserId")
            return
        }
        val userManager = UserManager.getInstance()
        // Counts as logged in only if the user manager is logged in as exactly this id with a
        // non-blank token; a login under another id also takes the guest path.
        val hasCurrentMasterLogin = userManager.isLogin &&
                userManager.userId == masterUserId &&
                userManager.jwtToken.isNotBlank()
        if (!hasCurrentMasterLogin) {
            mutableState.value = GuaguaCloudHomeState.Empty(masterUserId = masterUserId)
            // The ad request is tracked so an account switch or clearing cancels it; its callback
            // posts Empty for the same id again, with no machine created.
            trackActionRequest(
                guaguaProvider.loadHomeAds(
                    masterUserId = 0L,
                    callback = {
                        mutableState.postValue(GuaguaCloudHomeState.Empty(masterUserId = masterUserId))
                        MLog.d(TAG, "游客态瓜瓜广告请求结束：userId=$masterUserId")
                    }
                )
            )
            MLog.d(TAG, "游客态展示瓜瓜空设备页：userId=$masterUserId")
            return
        }
        val deviceRepository = GuaguaDeviceRepository(guaguaProvider)
        repository = deviceRepository
        // identitySource yields null as soon as the user manager reports an id other than
        // masterUserId, so no token of another account is handed to the machine.
        stateMachine = GuaguaCloudHomeStateMachine(
            expectedMasterUserId = masterUserId,
            identitySource = {
                val currentUserManager = UserManager.getInstance()
                if (currentUserManager.userId == masterUserId) {
                    MasterIdentity(
                        masterUserId = masterUserId,
                        jwtToken = currentUserManager.jwtToken
                    )
                } else {
                    null
                }
            },
            currentMasterUserId = {
                UserManager.getInstance().userId
            },
            bootstrap = guaguaProvider::bootstrap,
            loadDevices = deviceRepository::loadDevices,
            loadCachedDevices = DeviceCache.getInstance()::loadDeviceCache
        ).also { machine ->
            machine.stateListener = { cloudState ->
                mutableState.value = cloudState
            }
        }
        // The listener is attached before start, so the first state the machine emits already
        // reaches the LiveData.
        stateMachine?.start()
        if (wasPeriodicEnabled) {
            startPeriodicRefresh()
        }
    }

    /** 重新执行瓜瓜首页加载编排。 */
    fun retry() {
        // Does nothing before a logged-in start, including in the guest and Failed cases.
        stateMachine?.retry()
    }

    /** 立即静默刷新设备列表，无内容时重新加载。 */
    fun refreshNow() {
        MLog.d(TAG, "瓜瓜首页立即刷新：userId=$expectedMasterUserId")
        val currentState = stateMachine?.state
        // Only Content can be merged silently; any other state goes through a full retry.
        if (currentState is GuaguaCloudHomeState.Content) {
            heartbeatRefresh()
        } else {
            MLog.d(TAG, "瓜瓜首页无内容可静默刷新，重新加载：userId=$expectedMasterUserId")
            stateMachine?.retry()
        }
    }

    /**
     * 启用定时设备列表刷新，保留 60 秒静默刷新。
     */
    fun startPeriodicRefresh() {
        periodicEnabled = true
        // compareAndSet keeps repeated calls from queuing the runnable twice; periodicEnabled is
        // set even when a tick is already pending.
        if (refreshPending.compareAndSet(false, true)) {
            MLog.d(TAG, "启动瓜瓜首页定时刷新：userId=$expectedMasterUserId")
            refreshHandler.postDelayed(refreshRunnable, DEVICE_REFRESH_INTERVAL_MILLIS)
        }
    }

    /**
     * 暂停定时设备列表刷新。销毁或切换主账号时调用；
     * 同时递增内部代次，丢弃停止前已经到达后台的旧回调。
     */
    fun stopPeriodicRefresh() {
        // Incrementing first invalidates any reload in flight, whose callback sees a different
        // generation and returns before touching state.
        heartbeatGeneration += 1L
        periodicEnabled = false
        refreshPending.set(false)
        refreshHandler.removeCallbacks(refreshRunnable)
        heartbeatRequest?.cancel()
        heartbeatRequest = null
        // Reset here because a discarded callback returns without clearing the flag, which would
        // otherwise block every later reload.
        deviceRefreshInFlight.set(false)
        MLog.d(TAG, "停止瓜瓜首页定时刷新：userId=$expectedMasterUserId")
    }

    /**
     * 用最新本地排序偏好重排当前首页内容。
     */
    fun reapplySort() {
        // Publishes a sorted copy to the LiveData only; the machine's own state keeps the old
        // order, so its next emission replaces this one.
        val currentContent = stateMachine?.state as? GuaguaCloudHomeState.Content ?: return
        val sortedDevices = DeviceCache.sortDevices(currentContent.devices)
        mutableState.value = currentContent.copy(devices = sortedDevices)
        MLog.d(TAG, "瓜瓜首页应用最新排序：userId=$expectedMasterUserId")
    }

    /** 重命名设备，请求登记为页面动作。 */
    fun renameDevice(
        device: GuaGuaUserMobileDevice,
        position: Int,
        name: String,
        callback: (Boolean) -> Unit
    ) {
        // Before a logged-in start there is no repository, and the callback gets false at once.
        val deviceRepository = repository
        if (deviceRepository == null) {
            callback(false)
            return
        }
        val request = deviceRepository.renameDevice(device, name, callback)
        // A null request is reported as failure here and is not tracked; otherwise the repository
        // answers through callback.
        if (request == null) {
            callback(false)
            return
        }
        trackActionRequest(request)
    }

    /**
     * 刷新单台瓜瓜设备详情。
     * 复用整页设备刷新，并用目标设备快照回填当前列表项。
     *
     * @param deviceId 目标瓜瓜设备标识
     * @param callback 最终回调，仅在目标设备再次命中最新列表时返回 true
     */
    fun refreshDevice(deviceId: Long, callback: (Boolean) -> Unit) {
        val currentMachine = stateMachine
        // Works only from Content and only for a device already listed there; each miss calls back
        // false once.
        val currentContent = currentMachine?.state as? GuaguaCloudHomeState.Content
        if (currentContent == null) {
            callback(false)
            return
        }
        val targetDevice = currentContent.devices.firstOrNull {
            it.MobileDeviceInfo.MobileDeviceID == deviceId
        } ?: run {
            callback(false)
            return
        }
        val deviceRepository = repository
        if (deviceRepository == null) {
            callback(false)
            return
        }
        // Reloads the whole list for the account and picks the target by MobileDeviceID, e.g.
        // deviceId 15 matches only the entry whose id is 15.
        val request = deviceRepository.loadDevices(expectedMasterUserId) { result ->
            if (result !is GuaguaDeviceLoadResult.Success) {
                callback(false)
                MLog.e(TAG, "刷新瓜瓜单台设备失败：deviceId=$deviceId")
                return@loadDevices
            }
            val refreshedDevice = result.devices.firstOrNull {
                it.MobileDeviceInfo.MobileDeviceID == deviceId
            }
            if (refreshedDevice == null) {
                callback(false)
                MLog.e(TAG, "刷新瓜瓜单台设备未找到目标：deviceId=$deviceId")
                return@loadDevices
            }
            // Mutates the object held in the current Content list; no new state is posted to the
            // LiveData.
            copyDeviceInfo(
                target = targetDevice,
                source = refreshedDevice
            )
            callback(true)
            MLog.d(TAG, "刷新瓜瓜单台设备成功：deviceId=$deviceId")
        }
        if (request == null) {
            callback(false)
            return
        }
        trackActionRequest(request)
    }

    /** 连接云手机，请求登记为页面动作。 */
    fun connectPhone(
        device: GuaGuaUserMobileDevice,
        callback: (Boolean, String?) -> Unit
    ) {
        val deviceRepository = repository
        // The ?. call folds a missing repository and a null request into one failure path with no
        // message.
        val request = deviceRepository?.connectPhone(device, callback)
        if (request == null) {
            callback(false, null)
            return
        }
        trackActionRequest(request)
    }

    private fun scheduleNextHeartbeat() {
        // Checking periodicEnabled lets a stop between ticks end the chain.
        if (periodicEnabled && refreshPending.compareAndSet(false, true)) {
            refreshHandler.postDelayed(refreshRunnable, DEVICE_REFRESH_INTERVAL_MILLIS)  // 于60秒后请求
        }
    }

    /**
     * 逐字段提交服务端设备字段。
     *
     * @param target 当前首页列表中的目标设备对象
     * @param source 服务端最新返回的设备对象
     */
    private fun copyDeviceInfo(
        target: GuaGuaUserMobileDevice,
        source: GuaGuaUserMobileDevice
    ) {
        // Delegates to copyGuaGuaDeviceInfo, which copies the fields from source into target.
        copyGuaGuaDeviceInfo(target, source)
    }

    private fun heartbeatRefresh() {
        // Runs only over Content; this snapshot is what silentMergeDevices later merges the fresh
        // list into.
        val currentContent = stateMachine?.state as? GuaguaCloudHomeState.Content ?: return
        // A call made while a reload is in flight is skipped, not queued, e.g. refreshNow during a
        // timer reload adds nothing.
        if (!deviceRefreshInFlight.compareAndSet(false, true)) {
            MLog.d(PERF_TAG, "瓜瓜首页刷新已跳过：已有请求在途，userId=$expectedMasterUserId")
            return
        }
        // Captured before the request, so a stop while it is in flight makes the callback discard
        // the result.
        val generation = heartbeatGeneration
        val deviceRepository = repository
        if (deviceRepository == null) {
            deviceRefreshInFlight.set(false)
            return
        }
        val start = SystemClock.elapsedRealtime()  // 开始时间
        val request = deviceRepository.loadDevices(expectedMasterUserId) { result ->
            if (generation != heartbeatGeneration) {
                MLog.d(TAG, "丢弃过期瓜瓜定时刷新回调：userId=$expectedMasterUserId")
                return@loadDevices
            }
            deviceRefreshInFlight.set(false)
            heartbeatRequest = null
            when (result) {
                is GuaguaDeviceLoadResult.Success -> {
                    mutableState.postValue(silentMergeDevices(currentContent, result.devices))  // 合并数据
                    MLog.d(TAG, "瓜瓜首页定时刷新完成：deviceCount=${result.devices.size}")
                }
                is GuaguaDeviceLoadResult.Failure -> {
                    // The displayed content stays untouched; only the message is logged.
                    MLog.e(TAG, "瓜瓜首页定时刷新失败，保留当前内容：${result.message}")
                }
            }
            MLog.d(PERF_TAG, "瓜瓜首页刷新请求完成：total=${SystemClock.elapsedRealtime() - start}ms, userId=$expectedMasterUserId")
        }
        heartbeatRequest = request
    }

    /**
     * 收集页面级动作请求。
     *
     * @param request 页面状态机发起的动作请求
     */
    private fun trackActionRequest(request: GuaguaCloudRequest) {
        // Entries stay in the list until clearPageActions runs, whether or not the request has
        // finished.
        actionRequests += request
        MLog.d(PERF_TAG, "瓜瓜首页动作请求已登记：count=${actionRequests.size}")
    }

    /** 页面销毁或切换主账号时清理用户动作请求。 */
    fun clearPageActions() {
        if (actionRequests.isEmpty()) {
            return
        }
        val count = actionRequests.size
        // Calls cancel on every recorded request, then empties the list so a second call returns
        // early.
        actionRequests.forEach { action ->
            action.cancel()
        }
        actionRequests.clear()
        MLog.d(PERF_TAG, "瓜瓜首页动作请求已清理：count=$count")
    }

    override fun onCleared() {
        // Stops the timer first so no tick starts a reload against a machine being cleared.
        stopPeriodicRefresh()
        // Also removes any other messages on this handler, beyond refreshRunnable, which
        // stopPeriodicRefresh already removed.
        refreshHandler.removeCallbacksAndMessages(null)  // 移除所有
        stateMachine?.clear()
        clearPageActions()
        super.onCleared()
        MLog.d(TAG, "瓜瓜首页 ViewModel 已清理：userId=$expectedMasterUserId")
    }

}

/*
 * Runs the home-screen loading flow for one expected master user. It checks the identity, may show
 * cached devices, runs bootstrap, and loads devices once bootstrap reports READY, sending every
 * state change to the listener. A generation counter, raised by start, retry and clear, is
 * captured by each chain's callbacks, so replies from a replaced or cleared chain are ignored.
 * User ids are checked the same way. Content that is already shown survives a later bootstrap or
 * device failure, but Disabled, VerificationRequired, Conflict or an empty result replace it.
 */
package com.example.guaguayunsdk.cloud

import com.evtedex.utils.log.MLog
import com.almenia.cloud.service.GuaguaBootstrapState
import com.almenia.cloud.service.GuaguaBootstrapStatus
import com.almenia.cloud.service.GuaguaCloudCallback
import com.almenia.cloud.service.GuaguaCloudRequest
import com.almenia.cloud.service.MasterIdentity
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice

/**
 * 瓜瓜首页状态机。
 */
class GuaguaCloudHomeStateMachine(
    private val expectedMasterUserId: Long,
    private val identitySource: () -> MasterIdentity?,
    private val currentMasterUserId: () -> Long,
    private val bootstrap: (MasterIdentity, GuaguaCloudCallback<GuaguaBootstrapState>) -> GuaguaCloudRequest,
    private val loadDevices: (Long, GuaguaDeviceCallback) -> GuaguaCloudRequest,
    private val loadCachedDevices: (Long) -> List<GuaGuaUserMobileDevice> = { emptyList() }
) {
    // Handle of the in-flight bootstrap call, kept only so cancelActiveRequests can cancel it.
    private var bootstrapRequest: GuaguaCloudRequest? = null
    private var deviceRequest: GuaguaCloudRequest? = null
    // Each callback compares the value it captured at chain start with this one. For example,
    // start sets 1 and retry sets 2, so a late bootstrap reply tagged 1 is dropped.
    private var generation = 0L
    // Starts as Idle and changes only through updateState.
    var state: GuaguaCloudHomeState = GuaguaCloudHomeState.Idle(expectedMasterUserId)
        private set
    // Called synchronously from updateState; after clear sets it to null, updates still change
    // state but notify no one.
    var stateListener: ((GuaguaCloudHomeState) -> Unit)? = null

    fun start() {
        // Only the first load may show cached devices before the network answers.
        startLoadingChain(showCachedDevices = true)
    }

    fun retry() {
        MLog.d(TAG, "重试瓜瓜首页加载：userId=$expectedMasterUserId")
        // A retry skips the cache and shows Loading right away.
        startLoadingChain(showCachedDevices = false)
    }

    fun clear() {
        // Raising the generation makes any callback of the cleared chain fail isCurrent whenever
        // it arrives.
        generation += 1
        cancelActiveRequests()
        stateListener = null
        MLog.d(TAG, "清理瓜瓜首页请求：userId=$expectedMasterUserId")
    }

    private fun startLoadingChain(showCachedDevices: Boolean) {
        // Earlier requests are cancelled before the new generation is taken, so each chain's
        // handles belong to one generation.
        cancelActiveRequests()
        generation += 1
        val requestGeneration = generation
        val identity = identitySource()
        // Any of these four checks fails the load as non-retryable without sending a request. For
        // example, an identity for user 42 while 7 is expected fails.
        if (identity == null || identity.masterUserId <= 0L || identity.masterUserId != expectedMasterUserId || identity.jwtToken.isBlank()) {
            updateState(GuaguaCloudHomeState.Failed(expectedMasterUserId, "登录状态已失效", retryable = false))
            MLog.e(TAG, "瓜瓜首页启动失败：桃心身份无效，userId=$expectedMasterUserId")
            return
        }
        // Only start passes true here.
        if (showCachedDevices) {
            val cachedDevices = loadCachedDevices(expectedMasterUserId)
            // An empty cache shows Loading rather than an empty Content.
            if (cachedDevices.isNotEmpty()) {
                updateState(GuaguaCloudHomeState.Content(expectedMasterUserId, cachedDevices, fromCache = true))
            } else {
                updateState(GuaguaCloudHomeState.Loading(expectedMasterUserId))
            }
        } else {
            updateState(GuaguaCloudHomeState.Loading(expectedMasterUserId))
        }
        MLog.d(TAG, "开始瓜瓜首页 bootstrap：userId=$expectedMasterUserId, generation=$requestGeneration")
        // The lambda captures requestGeneration so handleBootstrap can reject replies from older
        // chains.
        bootstrapRequest = bootstrap(identity) { bootstrapState ->
            handleBootstrap(requestGeneration, bootstrapState)
        }
    }

    private fun handleBootstrap(requestGeneration: Long, bootstrapState: GuaguaBootstrapState) {
        // The user id reported by bootstrap must also match the expected one.
        if (!isCurrent(requestGeneration, bootstrapState.masterUserId)) return
        when (bootstrapState.status) {
            // READY continues the same chain into the device load, with the same generation.
            GuaguaBootstrapStatus.READY -> loadDevices(requestGeneration)
            GuaguaBootstrapStatus.IDLE,
            GuaguaBootstrapStatus.LOADING -> {
                // Interim statuses do not replace cached Content with a spinner.
                if (state !is GuaguaCloudHomeState.Content) {
                    updateState(GuaguaCloudHomeState.Loading(expectedMasterUserId))
                }
            }

            // Disabled, VerificationRequired and Conflict replace any state, including shown
            // Content; a blank message falls back to fixed text.
            GuaguaBootstrapStatus.DISABLED -> updateState(
                GuaguaCloudHomeState.Disabled(
                    expectedMasterUserId,
                    bootstrapState.message.ifBlank { "切换失败，请联系客服处理，错误码：guaguajinyong" }
                )
            )

            GuaguaBootstrapStatus.VERIFICATION_REQUIRED -> updateState(
                GuaguaCloudHomeState.VerificationRequired(
                    expectedMasterUserId,
                    bootstrapState.message.ifBlank { "需要验证身份后继续" }
                )
            )

            GuaguaBootstrapStatus.CONFLICT -> updateState(
                GuaguaCloudHomeState.Conflict(
                    expectedMasterUserId,
                    bootstrapState.message.ifBlank { "当前账号存在绑定冲突" }
                )
            )

            // A bootstrap failure keeps shown Content; otherwise the retryable flag comes from
            // bootstrap.
            GuaguaBootstrapStatus.FAILED -> {
                if (state is GuaguaCloudHomeState.Content) {
                    MLog.d(TAG, "瓜瓜 bootstrap 失败，保留已展示缓存内容：message=${bootstrapState.message}")
                } else {
                    updateState(
                        GuaguaCloudHomeState.Failed(
                            expectedMasterUserId,
                            bootstrapState.message.ifBlank { "瓜瓜云手机加载失败" },
                            retryable = bootstrapState.retryable
                        )
                    )
                }
            }
        }
    }

    private fun loadDevices(requestGeneration: Long) {
        // Checks staleness again, including the live user id, before sending the request.
        if (!isCurrent(requestGeneration, expectedMasterUserId)) return
        MLog.d(TAG, "开始加载瓜瓜设备：userId=$expectedMasterUserId, generation=$requestGeneration")
        // The handle is stored so a later start, retry or clear can cancel it; each reply is
        // checked again before use.
        deviceRequest = loadDevices(expectedMasterUserId) { result ->
            if (!isCurrent(requestGeneration, expectedMasterUserId)) return@loadDevices
            when (result) {
                is GuaguaDeviceLoadResult.Success -> {
                    // A successful empty list yields Empty even if cached Content was showing.
                    if (result.devices.isEmpty()) {
                        updateState(GuaguaCloudHomeState.Empty(expectedMasterUserId))
                    } else {
                        updateState(
                            GuaguaCloudHomeState.Content(
                                expectedMasterUserId,
                                result.devices
                            )
                        )
                    }
                }

                is GuaguaDeviceLoadResult.Failure -> {
                    // Like bootstrap failure, a device failure keeps shown Content and otherwise
                    // becomes Failed.
                    if (state is GuaguaCloudHomeState.Content) {
                        MLog.d(TAG, "瓜瓜设备刷新失败，保留已展示内容：message=${result.message}")
                    } else {
                        updateState(
                            GuaguaCloudHomeState.Failed(
                                expectedMasterUserId,
                                result.message.ifBlank { "设备加载失败" },
                                retryable = result.retryable
                            )
                        )
                    }
                }
            }
        }
    }

    // A callback counts only if its generation is the latest, its reported user is the expected
    // one, and currentMasterUserId still returns that user.
    private fun isCurrent(requestGeneration: Long, callbackMasterUserId: Long): Boolean {
        val actualMasterUserId = currentMasterUserId()
        val isCurrent = requestGeneration == generation &&
            callbackMasterUserId == expectedMasterUserId &&
            actualMasterUserId == expectedMasterUserId
        if (!isCurrent) {
            MLog.d(
                TAG,
                "丢弃过期瓜瓜回调：expected=$expectedMasterUserId, callbackUser=$callbackMasterUserId, actual=$actualMasterUserId, callbackGeneration=$requestGeneration, currentGeneration=$generation"
            )
        }
        return isCurrent
    }

    private fun updateState(newState: GuaguaCloudHomeState) {
        // state is set before the listener runs, so a listener reading state sees the new value.
        state = newState
        stateListener?.invoke(newState)
        MLog.d(TAG, "更新瓜瓜首页状态：userId=$expectedMasterUserId, state=${newState::class.java.simpleName}")
    }

    private fun cancelActiveRequests() {
        // Both handles are cancelled and then cleared, so a second call does nothing.
        bootstrapRequest?.cancel()
        deviceRequest?.cancel()
        bootstrapRequest = null
        deviceRequest = null
    }

    private companion object {
        const val TAG = "GuaguaHomeState"
    }
}

package com.almenia.android.ui.main.cloud

import com.almenia.cloud.service.GuaguaBootstrapStatus
import com.almenia.cloud.service.GuaguaCloudProvider
import com.almenia.cloud.service.GuaguaCloudRequest
import com.almenia.cloud.service.MasterIdentity
import com.evtedex.utils.log.MLog

/**
 * Exchanges the Taoxin master identity for a Guagua session (ticket) before the home tab switches
 * to Guagua. One exchange runs at a time; taps while it runs are ignored. The callback gets true
 * only when the session is READY; otherwise the user is told why and gets false.
 */
class GuaguaSwitchTicketGuard(
    private val providerProvider: () -> GuaguaCloudProvider?,
    private val tokenProvider: () -> String?,
    private val toastPresenter: (Int) -> Unit,
    private val emptyMessageRes: Int,
    private val failureMessageRes: Int
) {
    private var pending: GuaguaCloudRequest? = null

    fun ensureTicket(masterUserId: Long, onResult: (Boolean) -> Unit) {
        if (pending != null) {
            MLog.d(TAG, "瓜瓜换票进行中，忽略重复请求：userId=$masterUserId")
            return
        }
        val provider = providerProvider()
        if (provider == null) {
            toastPresenter(emptyMessageRes)
            onResult(false)
            return
        }
        val identity = MasterIdentity(masterUserId, tokenProvider().orEmpty())
        var done = false
        val request = provider.bootstrap(identity) { state ->
            // LOADING is only the first answer of a joined request; the final state follows.
            if (state.status == GuaguaBootstrapStatus.LOADING || done) return@bootstrap
            done = true
            pending = null
            when (state.status) {
                GuaguaBootstrapStatus.READY -> onResult(true)
                GuaguaBootstrapStatus.DISABLED -> {
                    toastPresenter(emptyMessageRes)
                    onResult(false)
                }
                else -> {
                    MLog.e(TAG, "瓜瓜换票失败：status=${state.status}, code=${state.errorCode}")
                    toastPresenter(failureMessageRes)
                    onResult(false)
                }
            }
        }
        if (!done) pending = request
    }

    private companion object {
        const val TAG = "GuaguaSwitchTicketGuard"
    }
}

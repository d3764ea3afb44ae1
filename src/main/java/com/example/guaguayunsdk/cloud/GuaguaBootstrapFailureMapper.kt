/*
 * Turns a bootstrap failure message into a GuaguaBootstrapState by keyword matching. The error
 * code and user id are only logged and carried into the result, and never affect the status.
 */
package com.example.guaguayunsdk.cloud

import com.evtedex.utils.log.MLog
import com.almenia.cloud.service.GuaguaBootstrapState
import com.almenia.cloud.service.GuaguaBootstrapStatus

/**
 * 将 bootstrap 失败信息映射为加载状态。
 */
internal object GuaguaBootstrapFailureMapper {
    private const val TAG = "GuaguaBootstrapError"
    private const val DEFAULT_FAILURE_MESSAGE = "瓜瓜云手机加载失败"

    private val VERIFICATION_KEYWORDS = listOf("验证", "验证码", "verify", "verification")
    private val CONFLICT_KEYWORDS = listOf("冲突", "已绑定", "already linked", "conflict")
    private val DISABLED_KEYWORDS = listOf("禁用", "封禁", "disabled", "banned")

    fun map(masterUserId: Long, errorCode: Int, message: String?): GuaguaBootstrapState {
        // A null or blank message is replaced by the default text, which matches no keyword, so
        // that case ends as FAILED and retryable.
        val normalizedDesc = message?.takeIf { it.isNotBlank() } ?: DEFAULT_FAILURE_MESSAGE
        val lower = normalizedDesc.lowercase()
        // The match is a case-insensitive substring search tried in order, and the first list that
        // matches wins. For example, a message with both "verify" and "conflict" becomes
        // VERIFICATION_REQUIRED, and any message containing "banned" becomes DISABLED.
        val status = when {
            DISABLED_KEYWORDS.any(lower::contains) -> GuaguaBootstrapStatus.DISABLED

            VERIFICATION_KEYWORDS.any(lower::contains) ->
                GuaguaBootstrapStatus.VERIFICATION_REQUIRED

            CONFLICT_KEYWORDS.any(lower::contains) -> GuaguaBootstrapStatus.CONFLICT
            else -> GuaguaBootstrapStatus.FAILED
        }
        // Only the unclassified FAILED status is retryable; the disabled, verification and
        // conflict statuses are not.
        val retryable = status == GuaguaBootstrapStatus.FAILED
        MLog.d(TAG, "映射瓜瓜 bootstrap 失败：userId=$masterUserId, code=$errorCode, status=$status")
        return GuaguaBootstrapState(
            status = status,
            masterUserId = masterUserId,
            retryable = retryable,
            errorCode = errorCode,
            message = normalizedDesc
        )
    }
}

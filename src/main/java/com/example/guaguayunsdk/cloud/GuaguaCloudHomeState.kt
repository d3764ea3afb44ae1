/*
 * States for one master user's cloud devices; the class is sealed, so a `when` can cover every
 * case without an else branch.
 */
package com.example.guaguayunsdk.cloud

import com.almenia.data.bean.resp.GuaGuaUserMobileDevice

/**
 * Overriding this open id as a constructor property puts it into each case's equals, hashCode and
 * copy.
 */
sealed class GuaguaCloudHomeState(open val masterUserId: Long) {
    data class Idle(override val masterUserId: Long) : GuaguaCloudHomeState(masterUserId)

    data class Loading(override val masterUserId: Long) : GuaguaCloudHomeState(masterUserId)

    /**
     * devices may still be empty here, since nothing routes an empty list to Empty; both flags
     * default to false.
     */
    data class Content(
        override val masterUserId: Long,
        val devices: List<GuaGuaUserMobileDevice>,
        val fromCache: Boolean = false,
        val silent: Boolean = false
    ) : GuaguaCloudHomeState(masterUserId)

    data class Empty(override val masterUserId: Long) : GuaguaCloudHomeState(masterUserId)

    data class Disabled(
        override val masterUserId: Long,
        val message: String
    ) : GuaguaCloudHomeState(masterUserId)

    data class Failed(
        override val masterUserId: Long,
        val message: String,
        val retryable: Boolean
    ) : GuaguaCloudHomeState(masterUserId)

    data class Conflict(
        override val masterUserId: Long,
        val message: String
    ) : GuaguaCloudHomeState(masterUserId)

    data class VerificationRequired(
        override val masterUserId: Long,
        val message: String
    ) : GuaguaCloudHomeState(masterUserId)
}

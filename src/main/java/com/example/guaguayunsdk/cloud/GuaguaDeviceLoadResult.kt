/*
 * Outcome of a device load: Success carries a list that may be empty, and Failure carries a
 * message and a retryable flag that defaults to true.
 */
package com.example.guaguayunsdk.cloud

import com.almenia.data.bean.resp.GuaGuaUserMobileDevice

sealed class GuaguaDeviceLoadResult {
    data class Success(val devices: List<GuaGuaUserMobileDevice>) : GuaguaDeviceLoadResult()
    data class Failure(val message: String, val retryable: Boolean = true) : GuaguaDeviceLoadResult()
}

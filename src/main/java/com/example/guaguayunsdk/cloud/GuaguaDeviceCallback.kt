/*
 * Single-method callback through which a device load hands back its result.
 */
package com.example.guaguayunsdk.cloud

fun interface GuaguaDeviceCallback {
    fun onResult(result: GuaguaDeviceLoadResult)
}

package com.almenia.cloud.service

/**
 * Handle returned by GuaguaCloudProvider's asynchronous calls. It offers only cancel().
 */
interface GuaguaCloudRequest {
    fun cancel()
}

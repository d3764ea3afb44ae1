/*
 * Handle returned by the callback-based Guagua calls, whose one method is cancel().
 */
package com.almenia.cloud.service

fun interface GuaguaCloudRequest {
    fun cancel()
}

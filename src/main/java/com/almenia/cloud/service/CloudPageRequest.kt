/*
 * The page to open, plus a device id that is 0L when not given.
 */
package com.almenia.cloud.service

data class CloudPageRequest(
    val page: CloudPage,
    val deviceId: Long = 0L
)

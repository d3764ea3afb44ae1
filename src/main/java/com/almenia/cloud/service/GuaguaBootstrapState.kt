/*
 * Snapshot of a bootstrap: its status and master user id, plus optional retry, error code and
 * message fields.
 */
package com.almenia.cloud.service

data class GuaguaBootstrapState(
    val status: GuaguaBootstrapStatus,
    val masterUserId: Long,
    val retryable: Boolean = false,
    val errorCode: Int = 0,
    val message: String = ""
)

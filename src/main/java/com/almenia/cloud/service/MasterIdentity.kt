/*
 * Pairs the master user ID with its JWT token.
 */
package com.almenia.cloud.service

/** 进程级主账号身份参数。 */
class MasterIdentity(val masterUserId: Long, val jwtToken: String) {
    /**
     * Prints a placeholder so the token stays out of this string.
     */
    override fun toString(): String = "MasterIdentity(masterUserId=$masterUserId, jwtToken=<redacted>)"
}

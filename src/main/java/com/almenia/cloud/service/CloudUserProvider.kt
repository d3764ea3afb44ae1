/*
 * Product-scoped provider that exposes the current user's id as a Long.
 */
package com.almenia.cloud.service

interface CloudUserProvider : CloudProductProvider {
    val userId: Long
}

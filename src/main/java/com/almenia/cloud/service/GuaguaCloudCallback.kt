/*
 * Single-method callback, usable as a lambda, that delivers a result of type T.
 */
package com.almenia.cloud.service

fun interface GuaguaCloudCallback<T> {
    fun onResult(result: T)
}

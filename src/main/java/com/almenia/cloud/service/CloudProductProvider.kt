/*
 * Base interface through which each product-scoped provider reports the CloudProduct it serves.
 */
package com.almenia.cloud.service

interface CloudProductProvider {
    fun product(): CloudProduct
}

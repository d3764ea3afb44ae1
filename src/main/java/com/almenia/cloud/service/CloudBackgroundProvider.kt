/*
 * Product-scoped provider that maps a model id to its CloudBackground.
 */
package com.almenia.cloud.service

interface CloudBackgroundProvider : CloudProductProvider {
    fun getModelBackground(modelId: Long): CloudBackground
}

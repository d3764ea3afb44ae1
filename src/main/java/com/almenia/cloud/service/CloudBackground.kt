/*
 * A model background made of an image URL plus a local fallback resource id.
 */
package com.almenia.cloud.service

data class CloudBackground(
    val imageUrl: String,
    val fallbackResId: Int
)

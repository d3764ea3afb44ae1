/*
 * Product-scoped check of whether a given CloudFeature is enabled.
 */
package com.almenia.cloud.service

interface CloudFeatureProvider : CloudProductProvider {
    fun isFeatureEnabled(feature: CloudFeature): Boolean
}

/*
 * Feature switches that a CloudFeatureProvider reports as enabled or disabled.
 */
package com.almenia.cloud.service

enum class CloudFeature {
    MSG_RED_POINT,
    AUTHORIZATION_CODE,
    IMPORT_PATCH,
    CHANGE_LINE,
    CLOUD_DEVICE_SET,
    PRIVACY_APP_MASK_ONLY,
    PIP
}

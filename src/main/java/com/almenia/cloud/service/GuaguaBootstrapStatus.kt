/*
 * The status values that a GuaguaBootstrapState can carry.
 */
package com.almenia.cloud.service

enum class GuaguaBootstrapStatus {
    IDLE,
    LOADING,
    READY,
    VERIFICATION_REQUIRED,
    CONFLICT,
    DISABLED,
    FAILED
}

/*
 * Opens the home screen for a chosen CloudProduct and reports the outcome as a Boolean.
 */
package com.almenia.cloud.service

import android.content.Context

interface CloudHomeNavigator {
    fun openHome(context: Context, targetProduct: CloudProduct): Boolean
}

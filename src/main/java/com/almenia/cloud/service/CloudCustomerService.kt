/*
 * Opens customer service from a given context and reports the outcome as a Boolean.
 */
package com.almenia.cloud.service

import android.content.Context

interface CloudCustomerService {
    fun openCustomerService(context: Context): Boolean
}

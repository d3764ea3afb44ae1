/*
 * Product-scoped page opener that takes a context and a CloudPageRequest and returns a Boolean.
 */
package com.almenia.cloud.service

import android.content.Context

interface CloudPageProvider : CloudProductProvider {
    fun openPage(context: Context, request: CloudPageRequest): Boolean
}

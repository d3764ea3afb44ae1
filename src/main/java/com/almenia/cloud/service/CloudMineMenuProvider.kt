/*
 * Product-scoped source of the menu fragment, which may return null.
 */
package com.almenia.cloud.service

import androidx.fragment.app.Fragment

interface CloudMineMenuProvider : CloudProductProvider {
    fun createMenuFragment(): Fragment?
}

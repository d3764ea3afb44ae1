/*
 * Provider for the GUAGUA product. Bootstrap and post-login sync report a GuaguaBootstrapState
 * through a callback and return a GuaguaCloudRequest that can be cancelled. It also loads ads,
 * builds model background URLs and creates fragments.
 */
package com.almenia.cloud.service

import androidx.fragment.app.Fragment

interface GuaguaCloudProvider : CloudProductProvider {
    /**
     * This is a fixed default, so implementations report GUAGUA without overriding it.
     */
    override fun product(): CloudProduct = CloudProduct.GUAGUA

    val sessionState: GuaguaBootstrapState

    fun bootstrap(
        identity: MasterIdentity,
        callback: GuaguaCloudCallback<GuaguaBootstrapState>
    ): GuaguaCloudRequest

    fun synchronizeAfterLogin(
        identity: MasterIdentity,
        callback: GuaguaCloudCallback<GuaguaBootstrapState>
    ): GuaguaCloudRequest

    fun loadHomeAds(
        masterUserId: Long,
        callback: GuaguaCloudCallback<Unit>
    ): GuaguaCloudRequest

    fun getModelBackgroundUrl(modelId: Long): String

    fun createHomeFragment(args: GuaguaHomeArgs): Fragment

    fun createGroupModeFragment(args: GuaguaHomeArgs): Fragment
}

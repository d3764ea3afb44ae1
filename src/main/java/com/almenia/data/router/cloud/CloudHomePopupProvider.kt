package com.almenia.data.router.cloud

import com.almenia.cloud.service.CloudProductProvider
import com.almenia.data.bean.resp.MsgInfo
import ok.z_2

/**
 * Cloud product provider that loads home popups and popup messages.
 */
interface CloudHomePopupProvider : CloudProductProvider {
    /**
     * Loads home popups for the given request; the result comes wrapped in z_2.
     */
    fun loadHomePopups(request: HomePopupLoadRequest): z_2<HomePopupPayload>
    /**
     * Takes no request, unlike loadHomePopups.
     */
    fun loadPopupMessages(): z_2<List<MsgInfo>>
}

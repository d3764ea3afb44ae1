package com.almenia.data.router.cloud

import com.almenia.cloud.service.CloudProductProvider
import com.almenia.data.bean.resp.MsgInfo
import io.reactivex.Observable

/**
 * Cloud product provider that loads home popups and popup messages.
 */
interface CloudHomePopupProvider : CloudProductProvider {
    /**
     * Loads home popups for the given request; the result comes wrapped in Observable.
     */
    fun loadHomePopups(request: HomePopupLoadRequest): Observable<HomePopupPayload>
    /**
     * Takes no request, unlike loadHomePopups.
     */
    fun loadPopupMessages(): Observable<List<MsgInfo>>
}

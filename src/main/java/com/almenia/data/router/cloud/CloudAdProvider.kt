/*
 * Adds getMineAdList, which returns AdInfo entries, to the CloudProductProvider contract.
 */
package com.almenia.data.router.cloud

import com.almenia.cloud.service.CloudProductProvider
import com.almenia.data.bean.resp.AdInfo

/**
 * 云手机广告契约。
 */
interface CloudAdProvider : CloudProductProvider {
    fun getMineAdList(): List<AdInfo>
}

package com.almenia.data.router.cloud

import com.almenia.data.bean.resp.AdInfo
import com.almenia.data.bean.resp.GetActDiscountSalesPackageResp
import com.almenia.data.bean.resp.MsgInfo

/**
 * Result of a home popup load; the sales package, message and video ad may each be null, while
 * mainAds is a list.
 */
data class HomePopupPayload(
    val salesPackage: GetActDiscountSalesPackageResp?,
    val mainAds: List<AdInfo>,
    val message: MsgInfo?,
    val videoAd: AdInfo?,
)

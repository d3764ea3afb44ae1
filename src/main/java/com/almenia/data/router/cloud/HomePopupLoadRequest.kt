package com.almenia.data.router.cloud

/**
 * Inputs for one home popup load: its trigger, the user, and whether a video ad is wanted.
 */
data class HomePopupLoadRequest(
    val trigger: HomePopupLoadTrigger,
    val userId: Long,
    val includeVideoAd: Boolean,
)

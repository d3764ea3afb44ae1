package com.almenia.data.router.cloud

/**
 * What started a home popup load: the first load or a sales refresh.
 */
enum class HomePopupLoadTrigger {
    INITIAL,
    SALES_REFRESH,
}

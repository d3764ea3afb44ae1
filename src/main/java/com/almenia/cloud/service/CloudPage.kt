/*
 * Pages that can be asked for through a CloudPageRequest and a CloudPageProvider.
 */
package com.almenia.cloud.service

enum class CloudPage {
    RENEW,
    REDEEM_CODE,
    ORDERS,
    PURCHASE,
    MESSAGES,
    SHARE,
    CHANGE_LINE
}

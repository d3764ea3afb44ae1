/*
 * Posted by CloudProductSwitchBar when an option is tapped; targetProduct is its PRODUCT_
 * constant.
 */
package com.lib.base.widget

class CloudProductSwitchRequest(
    val targetProduct: Int,
)

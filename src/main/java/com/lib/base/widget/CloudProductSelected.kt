/*
 * Holds the selected product's code for CloudProductSwitchBar, including as a sticky event.
 */
package com.lib.base.widget

class CloudProductSelected(
    val currentProduct: Int,
)

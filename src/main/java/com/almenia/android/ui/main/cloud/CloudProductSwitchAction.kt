/*
 * Names the three outcomes that CloudProductSwitchPolicy.decide returns for a product tap.
 */
package com.almenia.android.ui.main.cloud

/**
 * 云手机产品选择器点击后的行动。
 *
 *  - [NO_CHANGE]：目标产品与当前产品相同；忽略。
 *  - [SELECT_DIRECTLY]：切换提示已被用户禁用；立即应用选择且不弹窗。
 *  - [REQUIRE_CONFIRMATION]：需要用户确认切换后再应用。
 */
enum class CloudProductSwitchAction {
    NO_CHANGE,
    SELECT_DIRECTLY,
    REQUIRE_CONFIRMATION
}

/*
 * Maps a product tap to an action without side effects; the order of checks makes an unchanged
 * product yield NO_CHANGE even when prompts are disabled.
 */
package com.almenia.android.ui.main.cloud

import com.almenia.cloud.service.CloudProduct

/**
 * 纯函数策略：根据当前产品、目标产品以及"不再提示"偏好来
 * 判定用户点击后该采取的行动。
 */
object CloudProductSwitchPolicy {

    /**
     * @param currentProduct       当前激活的云手机产品。
     * @param targetProduct        用户点击后的目标产品。
     * @param switchPromptDisabled 用户是否关闭了切换提示。
     */
    fun decide(
        currentProduct: CloudProduct,
        targetProduct: CloudProduct,
        switchPromptDisabled: Boolean
    ): CloudProductSwitchAction = when {
        currentProduct == targetProduct -> CloudProductSwitchAction.NO_CHANGE
        // Reached only when the products differ.
        switchPromptDisabled -> CloudProductSwitchAction.SELECT_DIRECTLY
        else -> CloudProductSwitchAction.REQUIRE_CONFIRMATION
    }
}

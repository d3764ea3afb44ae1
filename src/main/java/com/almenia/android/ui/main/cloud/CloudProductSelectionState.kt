package com.almenia.android.ui.main.cloud

import com.almenia.cloud.service.CloudProduct

/**
 * 云手机产品选择状态（由 [CloudProductSelectionController] 产出）。
 *
 * @property masterUserId   状态所属的主账号 ID；0 表示未初始化。
 * @property currentProduct 当前选择的产品。
 * @property initialized    已为 [masterUserId] 恢复过上次选择时为 `true`。
 */
data class CloudProductSelectionState(
    val masterUserId: Long,
    val currentProduct: CloudProduct,
    val initialized: Boolean
)

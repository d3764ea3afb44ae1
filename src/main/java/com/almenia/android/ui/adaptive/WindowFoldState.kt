/*
 * Derives fold flags from a list of folding features at construction. Each hinge property picks
 * the first matching feature in list order, or null.
 */
package com.almenia.android.ui.adaptive

import androidx.window.layout.FoldingFeature

/** 折叠屏窗口状态（折叠/展开）。 */
class WindowFoldState(features: List<FoldingFeature>) {

    /** 是否存在任一 FoldingFeature。 */
    val hasFold: Boolean = features.isNotEmpty()

    /** 分隔折叠轴：第一个 isSeparating 或 FULL 遮挡的折叠特征。 */
    val separatingHinge: FoldingFeature? = features.firstOrNull {
        it.isSeparating || it.occlusionType == FoldingFeature.OcclusionType.FULL
    }

    /**
     * 首页双栏展开轴：第一个处于半折（HALF_OPENED）、isSeparating 或 FULL 遮挡的折叠特征。
     */
    val homeHinge: FoldingFeature? = features.firstOrNull {
        // A half-opened fold that is neither separating nor fully occluding yields a homeHinge,
        // while separatingHinge stays null.
        it.state == FoldingFeature.State.HALF_OPENED
            || it.isSeparating
            || it.occlusionType == FoldingFeature.OcclusionType.FULL
    }
}

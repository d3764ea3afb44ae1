package com.almenia.android.ui.main.cloud

import androidx.fragment.app.FragmentActivity
import androidx.window.layout.FoldingFeature

import com.almenia.android.ui.adaptive.WindowFoldObserver
import com.almenia.android.ui.main.adaptive.HomeWorkspaceLayout

/**
 * 首页的折叠屏适配：随宿主 onStart/onStop 监听折叠状态，把铰链方向和桌面（半开横向）姿态交给
 * [HomeWorkspaceLayout]，由它重新排布首页窗格。
 */
class HomeFoldObserver(activity: FragmentActivity, private val workspace: HomeWorkspaceLayout) {

    init {
        activity.lifecycle.addObserver(
            WindowFoldObserver(activity) { state ->
                val hinge = state.homeHinge
                // With no fold, vertical and tabletop are false and the workspace uses the window.
                val tableTop = hinge != null &&
                    hinge.state == FoldingFeature.State.HALF_OPENED &&
                    hinge.orientation == FoldingFeature.Orientation.HORIZONTAL
                workspace.setWindowHinge(
                    hinge?.bounds,
                    hinge?.orientation == FoldingFeature.Orientation.VERTICAL,
                    tableTop
                )
            },
        )
    }
}

/*
 * Wraps an activity's content view in a GroupFlowViewport and feeds window fold changes into it,
 * and offers lookups that work whether or not the wrap happened. attach must run after the content
 * view is set, since it moves the first child of android.R.id.content into the viewport; it does
 * nothing unless FlavorUtils.isTx returns true. content and isAdaptive look through the viewport
 * when present, and bindDialog hands both to GroupDialogArea.
 */
package com.almenia.android.ui.main.cloud

import android.app.Dialog
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.window.layout.FoldingFeature

import com.almenia.android.ui.adaptive.WindowFoldObserver
import com.almenia.android.ui.main.adaptive.GroupDialogArea
import com.almenia.android.utils.FlavorUtils

/**
 * 分组流程页面的折叠屏适配：把 Activity 的内容视图包进 [GroupFlowViewport]，
 * 随折叠状态更新方向，并让弹窗跟随内容区域。
 */
class GroupFlowFoldObserver private constructor() {

    companion object {

        @JvmStatic
        fun isAdaptive(activity: FragmentActivity): Boolean {
            val group = activity.findViewById<FrameLayout>(android.R.id.content)
            return (group.getChildAt(0) as? GroupFlowViewport)?.adaptive == true
        }

        @JvmStatic
        fun content(activity: FragmentActivity): View {
            val group = activity.findViewById<FrameLayout>(android.R.id.content)
            val child = group.getChildAt(0)
            // Without attach, the first child is returned as is and isAdaptive is false.
            return if (child is GroupFlowViewport) child.getChildAt(0) else child
        }

        @JvmStatic
        fun bindDialog(dialog: Dialog, activity: FragmentActivity) {
            GroupDialogArea.bind(dialog, content(activity)) { isAdaptive(activity) }
        }

        @JvmStatic
        fun attach(activity: FragmentActivity) {
            if (!FlavorUtils.isTx()) return
            val group = activity.findViewById<FrameLayout>(android.R.id.content)
            val child = group.getChildAt(0)
            val viewport = GroupFlowViewport(activity)
            // Removed first because a view that still has a parent cannot be added to another.
            group.removeView(child)
            viewport.addView(child, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            group.addView(viewport, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            activity.lifecycle.addObserver(
                WindowFoldObserver(activity) { state ->
                    val hinge = state.separatingHinge
                    // 不设置铰链区域，只按铰链方向标记是否为竖向折叠
                    viewport.hinge = null
                    // True only for a separating hinge with vertical orientation; when there is no
                    // hinge it is false.
                    viewport.vertical = hinge?.orientation == FoldingFeature.Orientation.VERTICAL
                    viewport.requestLayout()
                },
            )
        }
    }
}

package com.almenia.android.ui.main.cloud

import android.content.Context
import android.graphics.Rect
import android.widget.FrameLayout

import app.screen.AdaptWhitelist
import com.almenia.android.ui.main.adaptive.GroupFlowLayout

/**
 * 分组流程页面的视窗：把原内容视图按 [GroupFlowLayout] 算出的设计宽高测量，再按比例缩放铺满窗口。
 * 平板或竖向折叠时为自适应布局（[adaptive]），弹窗随内容区域摆放。
 */
class GroupFlowViewport(context: Context) : FrameLayout(context) {

    /** 铰链区域（窗口坐标）；为 null 时不避让铰链。 */
    var hinge: Rect? = null

    /** 铰链是否为竖向。 */
    var vertical: Boolean = false

    /** 最近一次测量是否为自适应布局。 */
    var adaptive: Boolean = false
        private set

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val density = resources.displayMetrics.density
        adaptive = vertical || AdaptWhitelist.isTablet(width, height, density)
        setMeasuredDimension(width, height)
        val child = getChildAt(0) ?: return
        val layout = GroupFlowLayout.calculate(width, height, density, density, !adaptive)
        child.measure(
            MeasureSpec.makeMeasureSpec(layout.width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(layout.height, MeasureSpec.EXACTLY)
        )
        child.pivotX = 0f
        child.pivotY = 0f
        child.scaleX = layout.scale
        child.scaleY = layout.scale
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val child = getChildAt(0) ?: return
        child.layout(0, 0, child.measuredWidth, child.measuredHeight)
    }
}

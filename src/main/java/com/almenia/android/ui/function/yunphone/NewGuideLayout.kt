/*
 * Draws a dimmed full-size mask with rounded cut-outs over two controls found in a bound page, and
 * aligns a Lottie guide animation to those controls. After bind, one pre-draw listener on both the
 * page and this view calls updateGuide before each frame. updateGuide finds the controls by id,
 * converts their screen bounds into local coordinates, and stops early unless the resulting
 * anchors differ from the last run. On a change it rebuilds the even-odd mask, hides a fixed set
 * of animation layers and pins four layers through applyControlPositions and moveLayer.
 */
package com.almenia.android.ui.function.yunphone

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.almenia.android.R
import com.airbnb.lottie.value.LottieValueCallback
import com.airbnb.lottie.model.KeyPath
import kotlin.math.min

class NewGuideLayout(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs) {
    private lateinit var animation: LottieAnimationView
    private lateinit var page: View
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xB3000000.toInt() }
    private val maskPath = Path()
    /**
     * Geometry of the last rebuild, compared in updateGuide so work happens only on change; bind's
     * composition listener clears it to force a rebuild.
     */
    private var lastAnchors: Anchors? = null
    /**
     * Shared by both observers so a layout pass in either tree refreshes the guide; returning true
     * lets the frame draw.
     */
    private val drawListener =
        ViewTreeObserver.OnPreDrawListener {
            updateGuide()
            true
        }

    /**
     * Structural equality drives the change check, and Rect equality compares all four edges.
     */
    data class Anchors(val width: Int, val height: Int, val animationWidth: Int, val content: Rect, val switch: Rect, val enter: Rect)

    init {
        /**
         * FrameLayout skips onDraw by default, so without this the mask would never be painted.
         */
        setWillNotDraw(false)
        setClipChildren(false)
        setClipToPadding(false)
    }

    /**
     * Binds the overlay to the page and re-runs the guide layout before each draw
     * and whenever the animation's composition is loaded.
     */
    fun bind(
        animation: LottieAnimationView,
        page: View,
    ) {
        this.animation = animation
        this.page = page
        page.viewTreeObserver.addOnPreDrawListener(drawListener)
        viewTreeObserver.addOnPreDrawListener(drawListener)
        // A new composition brings new bounds and layers, so the cached anchors are dropped to get
        // past the equality check.
        animation.addLottieOnCompositionLoadedListener {
            lastAnchors = null
            updateGuide()
        }
    }

    /**
     * Locates the product switch bar and the enter control in this view's coordinates,
     * then rebuilds the mask and repositions the animation layers when their bounds change.
     */
    private fun updateGuide() {
        val composition = animation.composition ?: return
        // Zero sizes mean layout has not run yet, and a zero animation width would give an
        // infinite scale in applyControlPositions.
        if (width == 0 || height == 0 || animation.width == 0) return
        val location = IntArray(2)
        getLocationOnScreen(location)
        // findTarget returns null for a hidden or fully clipped control, and the guide then stays
        // as last built.
        val switchTarget = findTarget(page, intArrayOf(R.id.cloud_product_switch_bar)) ?: return
        val enterTarget = findTarget(page, intArrayOf(R.id.fl_item_svga, R.id.enter_yunphone)) ?: return
        val scroller = switchTarget.view.parent as? View ?: page
        val content = visibleBounds(scroller) ?: return
        // visibleBounds yields screen coordinates, and subtracting this view's screen origin makes
        // them local; a bar at screen y 400 under an overlay at y 100 lands at y 300.
        content.offset(-location[0], -location[1])
        switchTarget.bounds.offset(-location[0], -location[1])
        enterTarget.bounds.offset(-location[0], -location[1])

        // densityDpi / 160 converts dp to pixels, so the corner radius is 12dp, which is 36px at
        // 480dpi.
        val density = resources.configuration.densityDpi / 160f
        val anchors = Anchors(width, height, animation.width, content, switchTarget.bounds, enterTarget.bounds)
        if (anchors == lastAnchors) return
        lastAnchors = anchors
        maskPath.reset()
        // Under EVEN_ODD, areas inside both the full rectangle and a rounded rect are covered
        // twice and left unfilled, which leaves holes over the controls.
        maskPath.fillType = Path.FillType.EVEN_ODD
        maskPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        animation.setClipToCompositionBounds(false)
        listOf(switchTarget.bounds, enterTarget.bounds).forEach {
            maskPath.addRoundRect(RectF(it), 12 * density, 12 * density, Path.Direction.CW)
        }
        // A constant opacity of 0 hides each listed layer for the whole animation.
        listOf(
            "Line 1",
            "Vector",
            "Rectangle 25",
            "Rectangle 29",
            "Rectangle 27",
            "Rectangle 28",
            "Rectangle 23",
            "Subtract",
            "Ellipse 1",
        ).forEach { animation.addValueCallback(KeyPath(it), LottieProperty.TRANSFORM_OPACITY, LottieValueCallback(0)) }
        applyControlPositions(
            content,
            switchTarget.bounds,
            enterTarget.bounds,
            composition.bounds.width() / 720f,
        )
        invalidate()
    }

    /**
     * Scales and places the animation between the switch bar and the enter control,
     * then moves each anchored layer onto its control in composition units.
     */
    private fun applyControlPositions(
        content: Rect,
        switch: Rect,
        enter: Rect,
        units: Float,
    ) {
        val layout =
            GuideAnimationLayout.betweenControls(
                content.width(),
                height,
                content.exactCenterX(),
                switch.bottom.toFloat(),
                enter.top.toFloat(),
                enter.width(),
            )
        // A top-left pivot keeps the origin fixed while scaling, so the translation alone sets
        // where the animation starts.
        animation.pivotX = 0f
        animation.pivotY = 0f
        // The view is scaled so its width spans 720 layout units times layout.scale; scale 1.5 on
        // a 1080px view gives 1080 / 1080 = 1.
        val guideRight = 720f * layout.scale
        animation.scaleX = guideRight / animation.width
        animation.scaleY = animation.scaleX
        animation.translationX = layout.left
        animation.translationY = layout.top

        moveLayer("", 555f, 313f, 563f, 113f, switch.exactCenterX(), switch.exactCenterY(), layout, units)
        moveLayer("Group 61", 370.17f, 818.16f, 563f, 113f, switch.exactCenterX(), switch.exactCenterY(), layout, units)
        moveLayer("Group 72", 361f, 1231f, 361f, 1231f, enter.exactCenterX(), enter.exactCenterY(), layout, units)
        // The tip goes 164.16 scaled units below the enter centre, clamped to 62 units above the
        // bottom; with scale 1, centre 1900 and height 2000, min(2064.16, 1938) = 1938.
        val tipTarget = min(enter.exactCenterY() + 164.16f * layout.scale, height - 62 * layout.scale)
        moveLayer("Group 62", 361f, 1395.16f, 361f, 1395.16f, enter.exactCenterX(), tipTarget, layout, units)
    }

    /**
     * Gives the named layer a constant position: GuideAnimationLayout.anchorPosition maps each
     * axis from the layer coordinate, anchor and on-screen target, and the result is multiplied by
     * units.
     */
    private fun moveLayer(
        name: String,
        x: Float,
        y: Float,
        anchorX: Float,
        anchorY: Float,
        targetX: Float,
        targetY: Float,
        geometry: GuideAnimationLayout,
        units: Float,
    ) {
        animation.addValueCallback(
            KeyPath(name),
            LottieProperty.TRANSFORM_POSITION,
            LottieValueCallback(PointF(geometry.anchorPosition(x, anchorX, targetX, geometry.left) * units, geometry.anchorPosition(y, anchorY, targetY, geometry.top) * units)),
        )
    }

    /**
     * Searches the shown subtree depth first; among matching ids with visible bounds, the largest
     * area wins, and a tie keeps the parent or the earlier sibling.
     */
    private fun findTarget(
        root: View,
        ids: IntArray,
    ): Target? {
        // A hidden view hides its descendants, so the whole branch is skipped.
        if (!root.isShown) return null
        var result = if (root.id in ids) visibleBounds(root)?.let { Target(root, it) } else null
        if (root is ViewGroup) {
            for (index in 0 until root.childCount) {
                val child = findTarget(root.getChildAt(index), ids)
                if (child != null && (result == null || child.bounds.width() * child.bounds.height() > result.bounds.width() * result.bounds.height())) {
                    result = child
                }
            }
        }
        return result
    }

    /**
     * getGlobalVisibleRect reports root-view coordinates, so adding the root's screen origin gives
     * screen coordinates matching getLocationOnScreen; null means nothing is visible.
     */
    private fun visibleBounds(view: View): Rect? {
        val rect = Rect()
        if (!view.getGlobalVisibleRect(rect)) return null
        val root = IntArray(2)
        view.rootView.getLocationOnScreen(root)
        rect.offset(root[0], root[1])
        return rect
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int,
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Anchors include width and height, so the next pre-draw sees a change and adds the
        // cut-outs back for the new size.
        maskPath.reset()
        maskPath.addRect(0f, 0f, w.toFloat(), h.toFloat(), Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // ViewGroup draws children after onDraw, so the animation appears above the mask.
        canvas.drawPath(maskPath, maskPaint)
    }

    fun release() {
        // Must follow bind, because page is lateinit.
        page.viewTreeObserver.removeOnPreDrawListener(drawListener)
        viewTreeObserver.removeOnPreDrawListener(drawListener)
    }

    /**
     * Bounds start in screen coordinates, and updateGuide shifts them in place to local ones.
     */
    data class Target(val view: View, val bounds: Rect)

    private companion object {
        const val SWITCH_TITLE_LAYER = ""
    }
}

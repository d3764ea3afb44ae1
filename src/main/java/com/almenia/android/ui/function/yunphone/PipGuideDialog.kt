/*
 * Shows a full-screen, non-cancelable guide before picture-in-picture is turned on, with an
 * animated image, a do-not-show-again toggle and confirm and cancel buttons. initView binds the
 * views and places the card. initData resets the toggle, loads the animation and blocks back-key
 * and outside-touch dismissal, and initListener wires the buttons. Toggling reports the new state
 * at once through onDoNotShowAgainChanged, so it is reported even if the user later cancels.
 * Dismissal clears the Glide load on the animation view.
 */
package com.almenia.android.ui.function.yunphone

import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.base.statistics.StatisticsManager
import com.bumptech.glide.Glide
import com.lib.base.widget.dialog.BaseDialog
import com.almenia.android.R

/**
 * 画中画（PiP）开启前的引导弹窗。
 *
 *  - 以满屏 [BaseDialog] 承载内容卡片：竖屏时卡片位于底部居中，横屏时居中显示。
 *  - "不再提示"复选框切换后立即通过 [onDoNotShowAgainChanged] 回调最新状态；
 *    [onConfirm] 仅处理点击确认后的画中画开启。
 *  - 卡片的位置与宽度由 [adaptCardContent] 处理，屏幕旋转时由外部调用 [onOrientationChanged]。
 */
class PipGuideDialog(
    context: Context,
    private val onConfirm: OnConfirmListener,
    private val onDoNotShowAgainChanged: OnDoNotShowAgainChangedListener,
) : BaseDialog(context) {

    /**
     * Assigned in initView; initData, the listeners and onOrientationChanged all read them, so
     * running any of those earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var doNotShowAgainIcon: ImageView
    private lateinit var animView: ImageView

    interface OnConfirmListener {
        /** @param doNotShowAgain 点击确认时"不再提示"复选框的状态 */
        fun onConfirm(doNotShowAgain: Boolean)
    }

    interface OnDoNotShowAgainChangedListener {
        /** @param doNotShowAgain 用户切换"不再提示"后的最新状态 */
        fun onChanged(doNotShowAgain: Boolean)
    }

    override fun doSomethingBeforeInitView() {
        // 满屏显示，卡片位置由 adaptCardContent 控制
        isFullDialog = true
        super.doSomethingBeforeInitView()
    }

    override fun getLayoutId(): Int = R.layout.dialog_pip_guide

    override fun initView() {
        doNotShowAgainIcon = findViewById(R.id.iv_pip_guide_do_not_show_again)
        animView = findViewById(R.id.iv_pip_guide_anim)
        // 按当前横竖屏贴合卡片
        adaptCardContent()
    }

    override fun initData() {
        // 默认不勾选
        doNotShowAgainIcon.isSelected = false
        loadGuideAnim()
        // 禁止返回键和点击外部关闭，只能通过按钮关闭
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun initListener() {
        setOnDismissListener {
            // 关闭时清理动画资源
            Glide.with(context).clear(animView)
        }
        // 不再提示复选框：仅做 UI 状态切换和即时回调，不关闭弹窗
        findViewById<View>(R.id.ll_pip_guide_do_not_show_again).setOnClickListener {
            doNotShowAgainIcon.isSelected = !doNotShowAgainIcon.isSelected
            val selected = doNotShowAgainIcon.isSelected
            onDoNotShowAgainChanged.onChanged(selected)
        }
        findViewById<View>(R.id.tv_pip_guide_confirm).setOnClickListener {
            // Read before dismiss so onConfirm gets the toggle state at the moment of the tap;
            // onConfirm itself runs after the dialog is already dismissed.
            val doNotShow = doNotShowAgainIcon.isSelected
            collectPipGuideClick("buoy_PiP_Confrm")
            dismiss()
            onConfirm.onConfirm(doNotShow)
        }
        findViewById<View>(R.id.tv_pip_guide_cancel).setOnClickListener {
            collectPipGuideClick("buoy_PiP_Cancel")
            // Cancel only dismisses and never calls onConfirm, but any toggle change was already
            // reported through onDoNotShowAgainChanged.
            dismiss()
        }
    }

    /**
     * 横竖屏切换时由外部调用：重设动画视图高度，并按新方向重新贴合卡片。
     */
    fun onOrientationChanged() {
        val layoutParams = animView.layoutParams
        // Re-read from resources so that a value defined for the new configuration, if any,
        // replaces the height set earlier.
        layoutParams.height = animView.resources.getDimensionPixelSize(
            com.almenia.android.R.dimen.pip_guide_anim_height,
        )
        animView.layoutParams = layoutParams
        adaptCardContent()
    }

    /**
     * 根据屏幕方向调整卡片内容容器的位置，并把宽度限制在 dp(368) 以内。
     *
     * 竖屏：底部水平居中，底部外边距 21dp；
     * 横屏：居中显示，底部外边距为 0。
     */
    private fun adaptCardContent() {
        // 左右各留 13dp，卡片可用宽度 = 屏幕宽度 - 2 * 13dp。
        val horizontalMargin = context.dpToPx(CONTENT_HORIZONTAL_MARGIN_DP)
        val displayWidth = context.resources.displayMetrics.widthPixels
        // For example, 1080 px wide at density 3 gives a 39 px margin, 1002 px available and a
        // 1104 px cap, so the card is 1002 px wide; a 2400 px width would be capped at 1104 px.
        val availableWidth = displayWidth - horizontalMargin * 2
        val maxCardWidth = context.dpToPx(CONTENT_MAX_WIDTH_DP)
        val contentView = findViewById<View>(R.id.ll_pip_guide_content)
        val lp = contentView.layoutParams as FrameLayout.LayoutParams
        val isLandscape = context.resources.configuration.orientation ==
                Configuration.ORIENTATION_LANDSCAPE
        lp.width = minOf(availableWidth, maxCardWidth)
        if (isLandscape) {
            lp.gravity = Gravity.CENTER
            lp.bottomMargin = 0
        } else {
            lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            lp.bottomMargin = context.dpToPx(CONTENT_BOTTOM_MARGIN_DP)
        }
        // Reassigning the params makes the view lay out again with the new width, gravity and
        // margin.
        contentView.layoutParams = lp
    }

    /**
     * Adds 0.5 before truncating so positive values round to the nearest pixel, e.g. 13 dp at
     * density 2.75 is 35.75 + 0.5, giving 36.
     */
    private fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * 上报引导弹窗的点击事件；采集异常只打印堆栈，不影响弹窗流程。
     */
    private fun collectPipGuideClick(eventCode: String) {
        try {
            StatisticsManager.getInstance().toCollectUserData(eventCode)
        } catch (throwable: Exception) {
            throwable.printStackTrace()
        }
    }

    /**
     * 用 Glide 把引导动画加载到 [animView]。
     */
    private fun loadGuideAnim() {
        Glide.with(context)
            .load(R.raw.pip_guide_anim)
            .into(animView)
    }

    private companion object {
        private const val TAG = "PipGuideDialog"
        private const val CONTENT_MAX_WIDTH_DP = 368
        private const val CONTENT_HORIZONTAL_MARGIN_DP = 13
        private const val CONTENT_BOTTOM_MARGIN_DP = 21
    }
}

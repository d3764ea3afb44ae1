/*
 * Shows a dialog that loops a Lottie animation over a supplied guide page view, then tells the
 * caller how it closed. initView must have run before initData, because initData uses the lateinit
 * animView and passes it with guidePage to the root layout's bind. A tap on the root sets
 * clickedByUser before dismissing. The dismiss listener then stops the animation, releases the
 * layout and reports that flag to onDismissed.
 */
package com.almenia.android.ui.function.yunphone

import android.content.Context
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.lib.base.widget.dialog.BaseDialog
import com.almenia.android.R

class NewGuideDialog(
    context: Context,
    private val guidePage: View,
    private val onDismissed: OnDismissedListener
) : BaseDialog(context) {

    companion object {
        private const val TAG = "NewGuideDialog"
        private const val GUIDE_ASSET_PATH = "lottie/new_guide.json"
        private const val GUIDE_IMAGES_FOLDER = "lottie/images"
    }

    fun interface OnDismissedListener {
        // byUser = true 表示用户点击引导页关闭
        fun onDismissed(byUser: Boolean)
    }

    private lateinit var animView: LottieAnimationView
    /**
     * Only the root click sets this, so dismissals by any other route report false.
     */
    private var clickedByUser = false

    override fun getLayoutId(): Int = R.layout.dialog_new_guide

    override fun doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView()
    }

    override fun initView() {
        animView = findViewById(R.id.iv_new_guide_anim)
    }

    override fun initData() {
        val guideLayout = findViewById<NewGuideLayout>(R.id.fl_new_guide_root)
        guideLayout.bind(animView, guidePage)

        animView.setAnimation(GUIDE_ASSET_PATH)
        animView.setImageAssetsFolder(GUIDE_IMAGES_FOLDER)
        // 无限循环
        animView.repeatCount = -1
        animView.playAnimation()

        findViewById<View>(R.id.fl_new_guide_root).setOnClickListener {
            clickedByUser = true
            dismiss()
        }
    }

    override fun initListener() {
        setOnDismissListener {
            // ——先停动画，再释放 View——
            animView.cancelAnimation()
            findViewById<NewGuideLayout>(R.id.fl_new_guide_root).release()
            onDismissed.onDismissed(clickedByUser)
        }
    }
}

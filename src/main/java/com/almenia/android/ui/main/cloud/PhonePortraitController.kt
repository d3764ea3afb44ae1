package com.almenia.android.ui.main.cloud

import android.app.Activity
import android.os.Build
import androidx.window.layout.FoldingFeature

import com.almenia.android.ui.adaptive.WindowFoldObserver
import com.almenia.android.ui.main.adaptive.PhonePortraitPolicy

/**
 * 首页竖屏控制：页面可见期间（start/stop）跟随折叠状态，按 [PhonePortraitPolicy] 决定是否锁定竖屏。
 * 手机锁竖屏；平板（最小宽度 ≥ 600dp）、桌面姿态和多窗口时交给系统。
 */
class PhonePortraitController(private val activity: Activity) {

    private val policy = PhonePortraitPolicy()
    private val foldObserver = WindowFoldObserver(activity) { state ->
        val hinge = state.homeHinge
        apply(
            hinge != null &&
                hinge.state == FoldingFeature.State.HALF_OPENED &&
                hinge.orientation == FoldingFeature.Orientation.HORIZONTAL
        )
    }
    private var started = false

    fun start() {
        if (started) return
        started = true
        // The first decision is made at once; fold updates follow while started.
        apply(false)
        foldObserver.start()
    }

    fun stop() {
        if (!started) return
        started = false
        foldObserver.stop()
    }

    private fun apply(tabletop: Boolean) {
        val smallestDp = activity.resources.configuration.smallestScreenWidthDp
        val current = activity.requestedOrientation
        val multiWindow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode
        val wanted = policy.orientation(smallestDp, tabletop, multiWindow, current)
        if (wanted != current) {
            activity.requestedOrientation = wanted
        }
    }
}

/*
 * Streams the activity's window layout info through Jetpack WindowManager. It wraps each
 * emission's folding features in a WindowFoldState and passes it to the changed callback.
 * Collection runs in a coroutine scope that start creates and stop cancels, and the lifecycle
 * callbacks onStart and onStop invoke these two methods.
 */
package com.almenia.android.ui.adaptive

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.FoldingFeature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 监听窗口 FoldingFeature 布局信息的变化。
 *
 * 用 Jetpack WindowManager 收集 layout info，每次布局信息变化时把其中的 FoldingFeature
 * 封装为 [WindowFoldState] 回调给 [changed]。
 *
 * 非折叠屏 displayFeatures 为空，WindowFoldState.hasFold=false、hinge=null。
 *
 * 作为生命周期观察者时随宿主 onStart/onStop 自动 start()/stop()。
 */
class WindowFoldObserver(
    private val activity: Activity,
    private val changed: (WindowFoldState) -> Unit,
) : DefaultLifecycleObserver {

    private var scope: CoroutineScope? = null

    override fun onStart(owner: LifecycleOwner) {
        start()
    }

    override fun onStop(owner: LifecycleOwner) {
        stop()
    }

    fun start() {
        // Main.immediate runs the collection, and therefore changed, on the main thread. A fresh
        // Job for each start lets stop cancel just this collection.
        val newScope = CoroutineScope(Job() + Dispatchers.Main.immediate)
        newScope.launch {
            WindowInfoTracker.getOrCreate(activity)
                .windowLayoutInfo(activity)
                .collect { info ->
                    val folds = info.displayFeatures.filterIsInstance<FoldingFeature>()
                    // This runs for every layout emission, including ones without a folding
                    // feature, which produce an empty state.
                    changed(WindowFoldState(folds))
                }
        }
        scope = newScope
    }

    fun stop() {
        // Cancelling the scope ends the collect. Clearing the field means a later start builds a
        // new scope.
        scope?.cancel()
        scope = null
    }
}

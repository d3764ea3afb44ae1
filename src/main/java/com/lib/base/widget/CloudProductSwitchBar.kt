/*
 * Shows a two-option product switch whose clicks never change the highlight directly: each click
 * posts a CloudProductSwitchRequest on the default EventBus. The highlight only changes when
 * render runs, which happens in init, on attach and when a CloudProductSelected event arrives.
 * While attached to a window, the bar is registered on the bus. On attach it also replays the last
 * sticky CloudProductSelected, so a bar created after a choice was made still shows it. Before any
 * such event, PRODUCT_TAOXIN is shown.
 */
package com.lib.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.lib.base.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 淘心 / 刮刮产品切换 Tab。
 */
class CloudProductSwitchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val androidAction: View
    private val iosAction: View
    private val androidIcon: ImageView
    private val iosIcon: ImageView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.bg_cloud_product_switch_pill)
        elevation = resources.getDimension(R.dimen.dp8)
        inflate(context, R.layout.view_cloud_product_switch_bar, this)
        androidAction = findViewById(R.id.cloud_product_android_action)
        iosAction = findViewById(R.id.cloud_product_ios_action)
        androidIcon = findViewById(R.id.cloud_product_android_icon)
        iosIcon = findViewById(R.id.cloud_product_ios_icon)
        // The android action requests PRODUCT_TAOXIN and the ios action requests PRODUCT_GUAGUA;
        // neither click re-renders here.
        androidAction.setOnClickListener { postSwitchRequest(PRODUCT_TAOXIN) }
        iosAction.setOnClickListener { postSwitchRequest(PRODUCT_GUAGUA) }
        // Default state until a sticky or posted CloudProductSelected says otherwise.
        render(PRODUCT_TAOXIN)
    }

    private fun postSwitchRequest(targetProduct: Int) {
        EventBus.getDefault().post(CloudProductSwitchRequest(targetProduct))
    }

    private fun render(product: Int) {
        // Any value other than PRODUCT_TAOXIN selects the ios side, not just PRODUCT_GUAGUA; for
        // example, render(5) highlights the ios action.
        val selectedAndroid = product == PRODUCT_TAOXIN
        androidAction.isSelected = selectedAndroid
        iosAction.isSelected = !selectedAndroid
        androidIcon.isSelected = selectedAndroid
        iosIcon.isSelected = !selectedAndroid
        androidAction.contentDescription =
            context.getString(if (selectedAndroid) R.string.cloud_product_android_selected else R.string.cloud_product_switch_to_android)
        iosAction.contentDescription =
            context.getString(if (selectedAndroid) R.string.cloud_product_switch_to_ios else R.string.cloud_product_ios_selected)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
        // The subscriber is not marked sticky, so the last sticky CloudProductSelected is fetched
        // by hand; null means none has been posted, and the current state stays.
        EventBus.getDefault().getStickyEvent(CloudProductSelected::class.java)?.let {
            render(it.currentProduct)
        }
    }

    override fun onDetachedFromWindow() {
        // Pairs with the register in onAttachedToWindow; EventBus throws if the same subscriber
        // registers twice, so attach and detach must stay balanced.
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    /**
     * Delivered on the main thread, so render can touch views even when the event is posted from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductSelected(event: CloudProductSelected) {
        render(event.currentProduct)
    }

    companion object {
        const val PRODUCT_TAOXIN = 0
        const val PRODUCT_GUAGUA = 1
    }
}

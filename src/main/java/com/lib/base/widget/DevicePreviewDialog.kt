/*
 * Shows a device name, a status background and a screenshot bitmap in a dialog built on
 * BaseDialog's layout hooks. initData, initListener and updatePreview use views bound in initView,
 * so initView must run first. The refresh callback leaves the dialog open, so the caller can push
 * a new bitmap through updatePreview. The enter callback runs and then the dialog dismisses.
 * Tapping the root dismisses it, while taps on the card are swallowed.
 */
package com.lib.base.widget

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.lib.base.R
import com.lib.base.widget.dialog.BaseDialog

/**
 * 设备卡片截图预览弹窗。
 */
class DevicePreviewDialog(
    context: Context,
    private val deviceName: String,
    @DrawableRes private val statusBackgroundRes: Int,
    initialPreview: Bitmap,
    private val onRefresh: () -> Unit,
    private val onEnter: () -> Unit,
) : BaseDialog(context) {
    private companion object {
        private const val TAG = "DevicePreviewDialog"
    }

    private lateinit var previewRoot: PreviewDialogLayout
    private lateinit var previewCard: ViewGroup
    private lateinit var previewImage: ImageView
    /**
     * Kept until initData can display it once the views exist.
     */
    private val initialPreview: Bitmap = initialPreview

    override fun getLayoutId(): Int {
        return R.layout.dialog_device_preview
    }

    override fun initData() {
        findViewById<TextView>(R.id.device_preview_name).text = deviceName
        findViewById<View>(R.id.device_preview_status).setBackgroundResource(statusBackgroundRes)
        updatePreview(initialPreview)
    }

    override fun initListener() {
        findViewById<View>(R.id.device_preview_root).setOnClickListener { dismiss() }
        // Swallow clicks on the card so they don't reach the dismissing root
        previewCard.setOnClickListener { }
        findViewById<View>(R.id.device_preview_refresh).setOnClickListener {
            onRefresh()
        }
        findViewById<View>(R.id.device_preview_enter).setOnClickListener {
            onEnter()
            dismiss()
        }
        // Outside-touch cancelling is off; the root click listener handles tap-to-dismiss instead.
        setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        previewRoot = findViewById(R.id.device_preview_root)
        previewCard = findViewById(R.id.device_preview_card)
        previewImage = findViewById(R.id.device_preview_image)
    }

    /**
     * Calling this before initView throws on the lateinit fields. The root takes the bitmap's
     * width-to-height ratio; for example, a 1080x1920 bitmap gives 1080:1920.
     */
    fun updatePreview(bitmap: Bitmap) {
        previewImage.setImageBitmap(bitmap)
        previewRoot.setAspectRatio(bitmap.width, bitmap.height)
    }
}

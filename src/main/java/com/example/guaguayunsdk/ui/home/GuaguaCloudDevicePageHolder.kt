/*
 * Renders one cloud device as a full page inside a RecyclerView and wires its touch and click
 * handling. bind() fills the device card from a GuaGuaUserMobileDevice: expiry date, remaining
 * time, a 0–360 gauge, a status badge with an optional mask, and a renew tip. It also installs
 * handlers that forward to the DeviceActionListener or to the preview and renew callbacks, with
 * preview gated on job and health state. Pressing the background swaps the static fingerprint in
 * the enter frame for an SVGA animation decoded from assets, and releasing the press restores the
 * static image. isEnterPressed and enterParser are shared with the asynchronous decode callback so
 * that a late result is dropped.
 */
package com.example.guaguayunsdk.ui.home

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.evtedex.utils.StringUtil
import com.evtedex.utils.log.MLog
import com.example.guaguayunsdk.adpter.DeviceActionListener
import com.example.guaguayunsdk.adpter.GuaguaHomeToolsAdapter
import com.example.guaguayunsdk.web.GuaGuaWebViewActivity
import com.guaguayun.sdk.R
import com.lib.base.widget.BannerGridRecyclerView
import com.lib.base.widget.DeviceCardView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.almenia.data.bean.CommonConstant
import com.almenia.data.bean.base.ChannelNameCofig
import com.almenia.data.bean.resp.AdInfo
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice
import com.almenia.data.bean.resp.QuickToolsBean
import com.almenia.data.bean.req.WebViewReqInfo
import com.evtedex.commcon.config.AppPageUrlConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A defaultBackgroundResId of 0 means there is no fallback image, so the background is cleared
 * instead. The two click callbacks are used only by the tools grid adapter, which is built once
 * per holder.
 */
class GuaguaCloudDevicePageHolder(
    itemView: View,
    private val defaultBackgroundResId: Int,
    onHomeToolClick: (QuickToolsBean) -> Unit,
    onAdClick: (AdInfo) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private companion object {
        const val TAG = "GuaguaDevicePage"
        const val HEALTH_STATE_RUNNING = 1
        const val HEALTH_STATE_FAULT = 5
        const val JOB_STATE_RESTARTING = 3
        /**
         * ExpireTime is read as remaining seconds, so this is 259200 seconds. Below it, the expiry
         * text and gauge turn red and the renew tip may appear.
         */
        const val EXPIRING_SOON_SECONDS = 3 * 24 * 60 * 60L
        const val DAY_SECONDS = 24 * 60 * 60L
        const val HOUR_SECONDS = 60 * 60L
        const val MINUTE_SECONDS = 60L
        const val ENTER_PRESS_ASSET = "goinquan.svga"

        /** 即将到期时到期时间文字与进度环使用的颜色 */
        val EXPIRING_COLOR = Color.parseColor("#ff0000")
        val NORMAL_EXPIRE_TEXT_COLOR = Color.parseColor("#66343434")
        val GAUGE_START_COLOR = Color.parseColor("#ffc400")
        val GAUGE_END_COLOR = Color.parseColor("#ff5e00")
    }

    /**
     * Holds the parser from the latest press so that a decode finishing after a newer press is
     * ignored.
     */
    private var enterParser: SVGAParser? = null
    /**
     * Written by the touch listener and read by the decode callback to decide whether the
     * animation may still be shown.
     */
    private var isEnterPressed = false

    private val deviceCard: DeviceCardView = itemView.findViewById(R.id.top_lay)
    private val background: ImageView = itemView.findViewById(R.id.cup_img)
    private val preview: ImageView = itemView.findViewById(R.id.iv_device_preview)
    private val enter: FrameLayout = itemView.findViewById(R.id.enter_yunphone)
    private val more: ImageView = itemView.findViewById(R.id.more_set_img)
    private val tools: BannerGridRecyclerView = itemView.findViewById(R.id.guagua_home_tools)
    private val search: View = itemView.findViewById(R.id.fl_yun_phone_rich_banner_list_item_search)

    init {
        tools.adapter = GuaguaHomeToolsAdapter(
            onHomeToolClick,
            onAdClick
        )
        search.setOnClickListener {
            openMessageList()
        }
        // Starts with the static fingerprint so the enter frame is never empty before the first
        // press.
        showEnterState(isNormal = true)
    }

    /**
     * Every listener is reassigned on each call, so a recycled holder never acts on a previously
     * bound device.
     */
    fun bind(
        device: GuaGuaUserMobileDevice,
        position: Int,
        listener: DeviceActionListener?,
        onPreview: (GuaGuaUserMobileDevice) -> Unit,
        onRenew: (GuaGuaUserMobileDevice) -> Unit
    ) {
        bindItemBackground(device.ModelID)
        deviceCard.setModelIcon(AppPageUrlConfig.getInstance().getModelIcon(device.ModelID))
        deviceCard.setDeviceName(device.MobileDeviceInfo.MobileName)
        deviceCard.setExpireTime(formatExpireTime(device.ExpireTime))
        // For example, 200000 remaining seconds is under 259200, so the text is red.
        deviceCard.setExpireTimeColor(
            if (device.ExpireTime < EXPIRING_SOON_SECONDS) {
                EXPIRING_COLOR
            } else {
                NORMAL_EXPIRE_TEXT_COLOR
            }
        )
        deviceCard.setRemainingTime(formatRemainingTime(device.ExpireTime))
        // Multiplies before dividing so integer division keeps precision. For example, 1296000
        // left of 2592000 gives 1296000*360/2592000 = 180, half the ring. A non-positive total
        // shows a full ring rather than dividing by zero.
        val progress = if (device.ExpireTotal > 0) {
            (device.ExpireTime * 360 / device.ExpireTotal).toInt()
        } else {
            360
        }
        deviceCard.setGaugeProgress(progress)
        if (device.ExpireTime < EXPIRING_SOON_SECONDS) {
            deviceCard.setGaugeColors(EXPIRING_COLOR, EXPIRING_COLOR)
        } else {
            deviceCard.setGaugeColors(GAUGE_START_COLOR, GAUGE_END_COLOR)
        }
        deviceCard.setOptionalContentVisible(false)
        deviceCard.setRenewAction {
            onRenew(device)
        }
        bindRenewTip(device)
        bindDeviceStatus(
            jobState = device.MobileDeviceInfo.JobState,
            healthState = device.MobileDeviceInfo.HealthState
        )
        deviceCard.setOnNameClickListener {
            listener?.edit(device, position)
        }
        // Restarting is checked first, so a restarting device is blocked even when its HealthState
        // is 1. Any state other than running or fault gets the "operating" toast.
        preview.setOnClickListener {
            when {
                device.MobileDeviceInfo.JobState == JOB_STATE_RESTARTING -> {
                    MLog.d(TAG, "拦截重启中云机预览：jobState=${device.MobileDeviceInfo.JobState}")
                    ToastUtils.showShort(R.string.guagua_home_device_operating)
                }

                device.MobileDeviceInfo.HealthState == HEALTH_STATE_RUNNING -> {
                    onPreview(device)
                }

                device.MobileDeviceInfo.HealthState == HEALTH_STATE_FAULT -> {
                    MLog.d(TAG, "拦截故障云机预览：healthState=${device.MobileDeviceInfo.HealthState}")
                    ToastUtils.showShort(R.string.guagua_home_fault_contact_service)
                }

                else -> {
                    MLog.d(TAG, "拦截非运行中云机预览：healthState=${device.MobileDeviceInfo.HealthState}")
                    ToastUtils.showShort(R.string.guagua_home_device_operating)
                }
            }
        }
        more.setOnClickListener {
            listener?.moreClick(device, position)
        }
        // ACTION_CANCEL also restores the static image when the gesture is taken away, for example
        // by the list scrolling.
        background.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    isEnterPressed = true
                    showEnterState(isNormal = false)
                    MLog.d(TAG, "按下瓜瓜设备页，开始播放进入指纹动画")
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    isEnterPressed = false
                    showEnterState(isNormal = true)
                    MLog.d(TAG, "结束瓜瓜设备页按压，恢复静态指纹")
                }
            }
            // Returning false leaves the event unconsumed, so the click listener below still fires
            // after ACTION_UP.
            false
        }
        background.setOnClickListener {
            listener?.interYun(device)
        }
        MLog.d(TAG, "绑定瓜瓜独立设备页：position=$position")
    }

    private fun bindItemBackground(modelId: Long) {
        // Cancels any load still pending from the previously bound device, so it cannot land in
        // this recycled view.
        Glide.with(itemView)
            .clear(background)

        val url = AppPageUrlConfig.getInstance().getModelBackgroundUrl(modelId)
        // A model ID of 0 or a blank URL skips the network load. A failed load falls back to the
        // default resource.
        if (modelId != 0L && !StringUtil.isBlank(url)) {
            Glide.with(itemView)
                .load(url)
                .error(defaultBackgroundResId)
                .into(background)
            return
        }

        if (defaultBackgroundResId == 0) {
            background.setImageDrawable(null)
        } else {
            background.setImageResource(defaultBackgroundResId)
        }
    }

    /**
     * 设备状态角标与遮罩：
     * - JobState=3 (重启中): 重启中角标，显示重启加载遮罩
     * - HealthState=1 (运行中): 运行中角标，不遮罩
     * - HealthState=5 (故障): 故障角标，显示故障遮罩
     * - 其他状态: 未知状态角标，不遮罩
     */
    private fun bindDeviceStatus(jobState: Int, healthState: Int) {
        // Restarting takes precedence over health. For example, jobState 3 with healthState 5
        // shows the restarting badge, not the fault badge.
        val statusInfo = when {
            jobState == JOB_STATE_RESTARTING -> {
                R.string.restarting to R.drawable.bg_s_9aa4b1_c11
            }
            healthState == HEALTH_STATE_RUNNING -> {
                R.string.guagua_home_running to R.drawable.bg_s_1bff12_c2_5
            }
            healthState == HEALTH_STATE_FAULT -> {
                R.string.guagua_home_fault to R.drawable.bg_s_ff0000_c11
            }
            else -> {
                R.string.guagua_home_unknown_status to R.drawable.bg_s_9aa4b1_c11
            }
        }
        deviceCard.setHealthStatus(itemView.context.getString(statusInfo.first), statusInfo.second)

        // Running and unknown states both clear the masks, so a mask from an earlier binding does
        // not stay visible.
        when {
            jobState == JOB_STATE_RESTARTING -> {
                deviceCard.showLoadingMask(
                    itemView.context.getString(R.string.guagua_home_device_restart_loading_text),
                    R.drawable.icon_pre_restart
                )
            }
            healthState == HEALTH_STATE_FAULT -> {
                deviceCard.showErrorMask(
                    itemView.context.getString(R.string.guagua_home_fault_overlay),
                    R.drawable.icon_common_top_error
                )
            }
            else -> {
                deviceCard.hideOverlays()
            }
        }
        MLog.d(TAG, "绑定瓜瓜设备状态：jobState=$jobState healthState=$healthState")
    }

    private fun bindRenewTip(device: GuaGuaUserMobileDevice) {
        val orderId = device.DeviceOrderID
        // Dismissal is remembered per order ID in a shared set, so a closed tip stays hidden on
        // later rebinds of the same order.
        val shouldShowTip = device.ExpireTime < EXPIRING_SOON_SECONDS &&
                !CommonConstant.HasCloseRenewTipSet.contains(orderId)
        if (!shouldShowTip) {
            deviceCard.setRenewTip(null, null)
            return
        }

        // Integer division rounds down. For example, 100000 seconds gives 27 hours.
        val expireHours = device.ExpireTime / HOUR_SECONDS
        val tipText = itemView.context.getString(R.string.guagua_home_renew_tip, expireHours)
        deviceCard.setRenewTip(
            tipText,
            View.OnClickListener {
                // The order ID is recorded first, then the tip is hidden at once without waiting
                // for a rebind.
                CommonConstant.HasCloseRenewTipSet.add(orderId)
                deviceCard.setRenewTip(null, null)
                MLog.d(TAG, "关闭瓜瓜设备临期提示：orderId=$orderId")
            }
        )
    }

    private fun formatExpireTime(remainingSeconds: Long): String {
        // Negative remaining time is clamped to zero, so an expired device shows the current time
        // as its expiry.
        val expireMillis = System.currentTimeMillis() + remainingSeconds.coerceAtLeast(0L) * 1000L
        val formatter = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())
        return formatter.format(Date(expireMillis)) + itemView.context.getString(com.lib.base.R.string.device_card_expire)
    }

    private fun formatRemainingTime(remainingSeconds: Long): CharSequence {
        return when {
            // For example, 90000 seconds gives "1" followed by the day unit. The digits are drawn
            // at 18sp and the unit at 14sp, with the span boundary placed at the digit count.
            remainingSeconds >= DAY_SECONDS -> {
                val days = (remainingSeconds / DAY_SECONDS).toString()
                val unit = itemView.context.getString(R.string.day_)
                SpannableStringBuilder(days + unit).apply {
                    setSpan(AbsoluteSizeSpan(ConvertUtils.sp2px(18f)), 0, days.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(AbsoluteSizeSpan(ConvertUtils.sp2px(14f)), days.length, length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // Exactly 3600 seconds shows "1h"; anything less, including negatives, shows "<1h".
            // For example, 7200 seconds shows "2h".
            remainingSeconds >= HOUR_SECONDS -> {
                "${remainingSeconds / HOUR_SECONDS}h"
            }
            else -> {
                "<1h"
            }
        }
    }

    private fun openMessageList() {
        val context = itemView.context ?: return
        // 6002：站内信页面地址
        val url = AppPageUrlConfig.getInstance().getPageUrl(6002L)!!
        if (url.isEmpty()) {
            MLog.e(TAG, "跳转消息列表失败：站内信 6002 地址为空")
            return
        }
        val reqInfo = WebViewReqInfo().apply {
            ChannelName = ChannelNameCofig.GGyunChange
        }
        // The flag passed to mapJsonForWeb tells it whether the URL already carries a query
        // string.
        GuaGuaWebViewActivity.toActivity(
            context,
            url + reqInfo.mapJsonForWeb(url.contains("?")),
            "站内信"
        )
        MLog.d(TAG, "跳转瓜瓜站内信消息列表：$url")
    }

    private fun showEnterState(isNormal: Boolean) {
        // Clearing first keeps at most one child in the frame. While pressed, the frame stays
        // empty until decoding completes.
        enter.removeAllViews()
        if (isNormal) {
            val staticImage = ImageView(itemView.context).apply {
                setImageResource(R.drawable.icon_zw_default)
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
            enter.addView(staticImage)
            return
        }
        // A new view and parser are made for every press. Storing the parser in enterParser makes
        // any earlier press's pending callback a no-op.
        val svgaImage = SVGAImageView(itemView.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
            loops = -1
        }
        val parser = SVGAParser(itemView.context).also {
            enterParser = it
        }
        parser.decodeFromAssets(
            ENTER_PRESS_ASSET,
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // 仅在仍处于按压状态且解析器未被替换时播放
                    if (!isEnterPressed || enterParser != parser) return
                    // A rendering failure is only logged, leaving the frame empty until release
                    // restores the static image.
                    try {
                        svgaImage.setImageDrawable(SVGADrawable(videoItem))
                        svgaImage.startAnimation()
                        enter.addView(svgaImage)
                        MLog.d(TAG, "瓜瓜设备页进入指纹动画开始播放")
                    } catch (e: Exception) {
                        MLog.e(TAG, "瓜瓜设备页进入指纹动画渲染失败：${e.message}")
                    }
                }

                // On a parse failure nothing is added, and the next ACTION_UP or ACTION_CANCEL
                // puts the static image back.
                override fun onError() {
                    MLog.e(TAG, "瓜瓜设备页进入指纹动画解析失败：$ENTER_PRESS_ASSET")
                }
            },
            null
        )
    }
}

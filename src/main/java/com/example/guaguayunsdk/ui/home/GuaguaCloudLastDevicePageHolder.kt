/*
 * Renders a RecyclerView page shown when no cloud device remains, with refresh and open buttons,
 * two ad banners and a video ad slot. The constructor looks up the views, attaches the banner
 * adapters and installs the touch handlers once. Each call to bind then wires the caller's
 * callbacks, reloads every ad area from UserSessionStore and logs how long each step took.
 * setPageVisible can be called on its own and forwards visibility to the video ad holder; the
 * pageVisible field itself is only read for logging. Taps on any banner item reach the owner
 * through onAdClick.
 */
package com.example.guaguayunsdk.ui.home

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtedex.utils.log.MLog
import com.example.guaguayunsdk.adpter.HomeAdAdapter
import com.guaguayun.sdk.R
import com.lib.base.widget.VideoAdBannerHolder
import com.almenia.data.bean.resp.AdInfo
import com.youth.banner.Banner
import com.evtedex.commcon.manager.UserSessionStore
import kotlin.math.abs

class GuaguaCloudLastDevicePageHolder(
    itemView: View,
    private val onAdClick: (AdInfo) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        private const val TAG = "GuaguaEmptyPage"
        private const val PERF_TAG = "GuaguaEmptyPerf"
        /**
         * Ad slot keys passed to UserSessionStore.getAdList for the title banner, the hero banner
         * and the video ad, in that order.
         */
        private const val TITLE_AD_LOCATION = 7
        private const val HERO_AD_LOCATION = 8
        private const val EMPTY_AD_LOCATION = 9
        /**
         * Scale applied while the refresh icon is pressed. It animates back to PRESS_SCALE_IDLE on
         * release or cancel, and each animation takes PRESS_DURATION_MILLIS.
         */
        private const val PRESS_SCALE = 0.85f
        private const val PRESS_SCALE_IDLE = 1f
        private const val PRESS_DURATION_MILLIS = 50L
    }

    private val refresh: ImageView = itemView.findViewById(R.id.guagua_empty_refresh)
    private val open: TextView = itemView.findViewById(R.id.guagua_empty_open)
    private val titleBanner: Banner<AdInfo, HomeAdAdapter> = itemView.findViewById(R.id.guagua_empty_title)
    /**
     * The title banner centers its images without cropping, while the hero adapter keeps
     * HomeAdAdapter's default scale type.
     */
    private val titleAdapter = HomeAdAdapter(null, ImageView.ScaleType.CENTER_INSIDE)
    private val heroBanner: Banner<AdInfo, HomeAdAdapter> = itemView.findViewById(R.id.guagua_empty_hero_banner)
    private val heroAdapter = HomeAdAdapter(null)
    /**
     * The supplied lambda reads the video slot's ad list from the session store each time the
     * holder invokes it. It therefore sees the list as it is at that moment, not one captured at
     * construction.
     */
    private val adVideoView = VideoAdBannerHolder(
        itemView.findViewById<ViewGroup>(R.id.guagua_empty_ad_video)
    ) {
        UserSessionStore.getInstance().getAdList(EMPTY_AD_LOCATION)
    }
    private val gapView: View = itemView.findViewById(R.id.guagua_empty_gap)
    private var pageVisible = false
    /**
     * Touch-down coordinates on gapView, kept between events so that ACTION_MOVE can measure the
     * drag distance from them.
     */
    private var downX = 0f
    private var downY = 0f

    init {
        titleBanner.setAdapter(titleAdapter)
        // Clicks on either banner forward the tapped ad to the onAdClick callback supplied by the
        // owner.
        titleBanner.setOnBannerListener { item, _ -> onAdClick(item!!) }
        heroBanner.setAdapter(heroAdapter)
        heroBanner.setOnBannerListener { item, _ -> onAdClick(item!!) }
        applyPressScaleEffect(refresh)
        // 横向滑动超过阈值时，允许父容器拦截触摸事件
        gapView.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.x - downX
                    val dy = event.y - downY
                    // For example, with a slop of 24 px, dx = 30 and dy = 10 passes both checks
                    // and hands interception back to the parent. With dx = 30 and dy = 40 the drag
                    // counts as vertical and nothing changes.
                    val touchSlop = ViewConfiguration.get(itemView.context).scaledTouchSlop
                    if (abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                        itemView.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            // Returning false leaves the event unconsumed, so gapView and its parent keep their
            // normal touch handling.
            false
        }
    }

    private fun applyPressScaleEffect(view: View) {
        view.setOnTouchListener { target, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    target.animate()
                        .scaleX(PRESS_SCALE)
                        .scaleY(PRESS_SCALE)
                        .setDuration(PRESS_DURATION_MILLIS)
                        .start()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    target.animate()
                        .scaleX(PRESS_SCALE_IDLE)
                        .scaleY(PRESS_SCALE_IDLE)
                        .setDuration(PRESS_DURATION_MILLIS)
                        .start()
                }
            }
            // Not consuming the event lets the click listener that bind sets on the same view
            // still fire after the scale animation.
            false
        }
    }

    /**
     * Each call replaces the refresh and open click listeners, so only the most recent callbacks
     * stay active. It then reloads the title, hero and video ads in that order and times each
     * step.
     */
    fun bind(onRefresh: () -> Unit, onOpen: () -> Unit) {
        val startTime = SystemClock.elapsedRealtime()
        MLog.d(
            PERF_TAG,
            "开始绑定瓜瓜尾页：position=$bindingAdapterPosition, pageVisible=$pageVisible, " +
                "attached=${itemView.isAttachedToWindow}, shown=${itemView.isShown}, " +
                "thread=${Thread.currentThread().name}"
        )
        refresh.setOnClickListener {
            MLog.d(TAG, "绑定瓜瓜无设备尾页刷新")
            onRefresh()
        }
        open.setOnClickListener { onOpen() }
        val titleStartTime = SystemClock.elapsedRealtime()
        refreshTitleBanner()
        MLog.d(PERF_TAG, "标题 Banner 刷新耗时：${SystemClock.elapsedRealtime() - titleStartTime}ms")
        val heroStartTime = SystemClock.elapsedRealtime()
        refreshHeroBanner()
        MLog.d(PERF_TAG, "主视觉 Banner 刷新耗时：${SystemClock.elapsedRealtime() - heroStartTime}ms")
        val videoStartTime = SystemClock.elapsedRealtime()
        adVideoView.refresh()
        MLog.d(
            PERF_TAG,
            "视频广告刷新耗时：${SystemClock.elapsedRealtime() - videoStartTime}ms, pageVisible=$pageVisible"
        )
        MLog.d(
            PERF_TAG,
            "完成绑定瓜瓜尾页：total=${SystemClock.elapsedRealtime() - startTime}ms, " +
                "position=$bindingAdapterPosition, pageVisible=$pageVisible"
        )
    }

    private fun refreshTitleBanner() {
        // orEmpty turns a null list into an empty one, so a missing slot hides the banner just as
        // a slot with no ads does.
        val datas = UserSessionStore.getInstance().getAdList(TITLE_AD_LOCATION).orEmpty()
        if (datas.isEmpty()) {
            titleBanner.setBackground(null)
            titleBanner.visibility = View.GONE
        } else {
            titleBanner.setBackground(null)
            titleBanner.visibility = View.VISIBLE
            titleAdapter.setDatas(datas)
        }
        MLog.d(TAG, "绑定瓜瓜尾页标题 Banner：adCount=${datas.size}")
    }

    private fun refreshHeroBanner() {
        // Same rule as the title banner: no ads for the hero slot means the banner is set to GONE
        // and its adapter is left untouched.
        val datas = UserSessionStore.getInstance().getAdList(HERO_AD_LOCATION).orEmpty()
        if (datas.isEmpty()) {
            heroBanner.visibility = View.GONE
        } else {
            heroBanner.visibility = View.VISIBLE
            heroAdapter.setDatas(datas)
        }
        MLog.d(TAG, "绑定瓜瓜尾页主视觉广告：adCount=${datas.size}")
    }

    /**
     * 记录当前页面是否对用户可见，并同步给视频广告。
     */
    fun setPageVisible(pageVisible: Boolean) {
        // The previous value is captured first so the log can show the old -> new transition. The
        // video holder is updated before the field changes.
        val oldVisible = this.pageVisible
        val startTime = SystemClock.elapsedRealtime()
        adVideoView.setPageVisible(pageVisible)
        this.pageVisible = pageVisible
        MLog.d(
            PERF_TAG,
            "更新瓜瓜尾页可见状态：$oldVisible -> $pageVisible, 耗时=${SystemClock.elapsedRealtime() - startTime}ms, " +
                "position=$bindingAdapterPosition"
        )
    }

}

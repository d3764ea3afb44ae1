/*
 * Backs a banner carousel of device pages that always ends with one extra empty page. On each bind
 * the adapter records which holder sits at which position. When the selected page or the parent's
 * visibility changes, it walks those holders and updates only the empty-page ones. `setDevices`
 * rebuilds the page list, and `release` drops the listener and the holder records.
 */
package com.example.guaguayunsdk.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.example.guaguayunsdk.adpter.DeviceActionListener
import com.guaguayun.sdk.R
import com.almenia.data.bean.resp.AdInfo
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice
import com.almenia.data.bean.resp.QuickToolsBean
import com.youth.banner.adapter.BannerAdapter

import java.lang.ref.WeakReference
import java.util.WeakHashMap

internal class GuaguaCloudDevicePageAdapter(
    devices: List<GuaGuaUserMobileDevice>,
    private val defaultBackgroundResId: Int,
    private val onHomeToolClick: (QuickToolsBean) -> Unit,
    private val onPreview: (GuaGuaUserMobileDevice) -> Unit,
    private val onRenew: (GuaGuaUserMobileDevice) -> Unit,
    private val onRefresh: () -> Unit,
    private val onOpen: () -> Unit,
    private val onAdClick: (AdInfo) -> Unit
) : BannerAdapter<GuaguaCloudDevicePage, RecyclerView.ViewHolder>(createDevicePages(devices)) {
    private companion object {
        private const val VIEW_TYPE_DEVICE = 0
        private const val VIEW_TYPE_EMPTY_DEVICE = 1
    }

    /**
     * Held weakly, so a holder bound after the listener has been collected gets null.
     */
    private var callbackRef: WeakReference<DeviceActionListener>? = null
    private var selectedPosition = 0
    private var parentPageVisible = true
    /**
     * Maps each bound holder to the last position it was bound at; weak keys let discarded holders
     * fall out without explicit removal.
     */
    private val boundHolders = WeakHashMap<RecyclerView.ViewHolder, Int>()

    override fun onBindView(
        holder: RecyclerView.ViewHolder,
        data: GuaguaCloudDevicePage,
        position: Int,
        size: Int
    ) {
        // Recorded on every bind, so a reused holder's entry always shows its newest position.
        boundHolders[holder] = position
        when (data) {
            is GuaguaCloudDevicePage.Device -> {
                (holder as GuaguaCloudDevicePageHolder).bind(
                    data.value,
                    position,
                    callbackRef?.get(),
                    onPreview,
                    onRenew
                )
            }

            GuaguaCloudDevicePage.EmptyDevice -> {
                val emptyHolder = holder as GuaguaCloudLastDevicePageHolder
                emptyHolder.bind(onRefresh, onOpen)
                // Set during bind as well, so a newly bound empty page starts in the right state
                // without waiting for the next selection change.
                emptyHolder.setPageVisible(isPageVisible(position))
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_EMPTY_DEVICE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_guagua_cloud_empty_device_page, parent, false)
            return GuaguaCloudLastDevicePageHolder(view, onAdClick)
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_guagua_cloud_device_page, parent, false)
        return GuaguaCloudDevicePageHolder(
            view,
            defaultBackgroundResId,
            onHomeToolClick,
            onAdClick
        )
    }

    override fun getItemViewType(position: Int): Int {
        // `EmptyDevice` is a singleton object, so this equality check identifies the trailing
        // page.
        return if (mDatas[position] == GuaguaCloudDevicePage.EmptyDevice) {
            VIEW_TYPE_EMPTY_DEVICE
        } else {
            VIEW_TYPE_DEVICE
        }
    }

    fun setDevices(devices: List<GuaGuaUserMobileDevice>) {
        setDatas(createDevicePages(devices))
    }

    fun notifyDeviceChanged(deviceId: Long) {
        // Finds the page by device id rather than by position; if the id is not in the list,
        // nothing is refreshed.
        val position = mDatas.indexOfFirst {
            it is GuaguaCloudDevicePage.Device && it.value.MobileDeviceInfo.MobileDeviceID == deviceId
        }
        if (position < 0) return
        notifyItemChanged(position)
    }

    fun release() {
        callbackRef = null
        // After this the adapter keeps no listener or holder references until the holders are
        // bound again.
        boundHolders.clear()
    }

    fun setListener(listener: DeviceActionListener?) {
        callbackRef = listener?.let { WeakReference(it) }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        updatePageVisibility()
    }

    fun setParentPageVisible(pageVisible: Boolean) {
        parentPageVisible = pageVisible
        updatePageVisibility()
    }

    private fun updatePageVisibility() {
        // Only empty-page holders react, because device pages have no visibility state here.
        boundHolders.forEach { (holder, holderPosition) ->
            if (holder is GuaguaCloudLastDevicePageHolder) {
                holder.setPageVisible(isPageVisible(holderPosition))
            }
        }
    }

    private fun isPageVisible(position: Int): Boolean {
        // Visible only when the parent is shown and this position is the selected one. With 3
        // devices the empty page sits at position 3, so it shows only while position 3 is
        // selected.
        return parentPageVisible && position == selectedPosition
    }
}

private fun createDevicePages(devices: List<GuaGuaUserMobileDevice>): List<GuaguaCloudDevicePage> {
    // The empty page is always appended. Two devices give three pages, and an empty list still
    // gives one page.
    return devices.map(GuaguaCloudDevicePage::Device) + GuaguaCloudDevicePage.EmptyDevice
}

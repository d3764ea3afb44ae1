/*
 * Supplies a BannerGridAdapter with one banner holder and one icon holder per quick tool. Tools
 * are read from GuaguaHomeQuickTools once, at construction. Tool holders show an icon and pass
 * taps to onToolClick. The banner holder fills itself once, when it is created, with ads from
 * UserSessionStore or a single placeholder image, and passes ad taps to onAdClick.
 */
package com.example.guaguayunsdk.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.example.guaguayunsdk.ui.home.GuaguaHomeQuickTools
import com.guaguayun.sdk.R
import com.lib.base.widget.BannerGridAdapter
import com.almenia.data.bean.resp.AdInfo
import com.almenia.data.bean.resp.QuickToolsBean
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter

import com.evtedex.commcon.manager.UserSessionStore

/**
 * 首页快捷工具。
 */
class GuaguaHomeToolsAdapter(
    private val onToolClick: (QuickToolsBean) -> Unit,
    private val onAdClick: (AdInfo) -> Unit
) : BannerGridAdapter() {

    /**
     * Built once per adapter, and both getDataItemCount and onBindDataViewHolder index this same
     * list.
     */
    private val tools = GuaguaHomeQuickTools.defaultTools()

    override fun getDataItemCount(): Int = tools.size

    override fun onCreateBannerViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BannerHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_guagua_home_banner, parent, false),
            onAdClick
        )
    }

    /**
     * Nothing is bound here because BannerHolder's init chooses the banner content, so rebinding
     * the holder does not read the ads again.
     */
    override fun onBindBannerViewHolder(holder: RecyclerView.ViewHolder) = Unit

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ActionHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_guagua_home_action, parent, false)
        )
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, dataPosition: Int) {
        val actionHolder = holder as ActionHolder
        val tool = tools[dataPosition]
        // The icon depends only on the tool's ToolType, so tools that share a type show the same
        // icon.
        actionHolder.icon.setImageResource(GuaguaHomeQuickTools.iconRes(tool.ToolType))
        actionHolder.itemView.setOnClickListener {
            // The position is looked up again at tap time instead of capturing dataPosition, so a
            // reused holder reports its current row. A negative or out-of-range result is dropped
            // without calling onToolClick.
            val position = getDataPosition(actionHolder)
            if (position >= 0 && position < tools.size) {
                onToolClick(tools[position])
            }
        }
    }

    class BannerHolder(
        itemView: View,
        onAdClick: (AdInfo) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        private val banner: Banner<Any, BannerAdapter<Any, RecyclerView.ViewHolder>> =
            itemView.findViewById(R.id.guagua_home_banner)

        /**
         * Ads are read once, when the holder is created, and a null list counts as empty. With no
         * ads the placeholder adapter is used and no banner listener is set, so tapping the
         * placeholder does nothing.
         */
        init {
            // 广告位为空时显示占位图。
            val ads = UserSessionStore.getInstance().getAds(TOOLS_AD_LOCATION).orEmpty()
            banner.setAdapter(
                if (ads.isEmpty()) {
                    PlaceholderBannerAdapter() as BannerAdapter<Any, RecyclerView.ViewHolder>
                } else {
                    HomeAdAdapter(ads) as BannerAdapter<Any, RecyclerView.ViewHolder>
                }
            )
            if (ads.isNotEmpty()) {
                banner.setOnBannerListener { data, _ -> onAdClick(data as AdInfo) }
            }
        }
    }

    class ActionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.guagua_home_action_icon)
    }

    /**
     * Banner adapter over a one-element list holding the placeholder drawable id, which onBindView
     * passes straight to the image view.
     */
    class PlaceholderBannerAdapter :
        BannerAdapter<Int, PlaceholderBannerHolder>(listOf(R.drawable.bg_guagua_home_banner_placeholder)) {
        override fun onBindView(holder: PlaceholderBannerHolder, data: Int, position: Int, size: Int) {
            holder.image.setImageResource(data)
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): PlaceholderBannerHolder {
            return PlaceholderBannerHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_guagua_home_banner_placeholder, parent, false)
            )
        }
    }

    class PlaceholderBannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.guagua_home_banner_placeholder_image)
    }

    private companion object {
        private const val TOOLS_AD_LOCATION = 10
    }
}

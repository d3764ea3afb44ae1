/*
 * Fills each row of the line-choice list from a ChangeLineBean. The label text comes from the
 * bean's name, adjusted by app flavour and by the current language string. The row's background
 * and text colours come from isOpen. BaseQuickAdapter calls convert once per bound row.
 */
package com.almenia.android.ui.function.yunphone

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lib.base.application.BaseApplication
import com.almenia.android.R
import com.almenia.android.utils.FlavorUtils
import com.almenia.data.bean.buildbean.ChangeLineBean
import com.almenia.data.model.LanguageManager

/**
 * Binds one line row; the label is localised only in the nortaren flavour, and the colours mark
 * whether the line is open.
 */
class ChangeLinePopRvAdapter: BaseQuickAdapter<ChangeLineBean, BaseViewHolder>(R.layout.change_line_pop_item) {
    override fun convert(holder: BaseViewHolder, itemBean: ChangeLineBean) {
        if (FlavorUtils.isNortaren()) {
            val localStr = LanguageManager.getInstance().getLocalStr(BaseApplication.context())
            holder.setText(R.id.tv_change_line_item_name, "")
            // Only the substring 线路 is replaced, so a name like 线路2 becomes line2 in English, with
            // no space added.
            if (localStr == "English") {
                holder.setText(R.id.tv_change_line_item_name, itemBean.name.replace("线路", "line"))
            } else if (localStr == "繁体中文") {
                holder.setText(R.id.tv_change_line_item_name, itemBean.name.replace("线路", "線路"))
            } else {
                holder.setText(R.id.tv_change_line_item_name, itemBean.name)
            }
        } else {
            holder.setText(R.id.tv_change_line_item_name, itemBean.name)
        }

        // Both branches set both the background and the text colour, so a reused holder never
        // keeps the other state's colours.
        if (itemBean.isOpen){
            holder.setBackgroundColor(R.id.view_change_line_item, context.getColor(R.color.color_change_line_item_bg_open))
            holder.setTextColor(R.id.tv_change_line_item_name, context.getColor(R.color.color_change_line_item_text_open))
        }else{
            holder.setBackgroundColor(R.id.view_change_line_item, context.getColor(R.color.transparent))
            holder.setTextColor(R.id.tv_change_line_item_name, context.getColor(R.color.color_change_line_item_text_unopen))
        }
    }
}

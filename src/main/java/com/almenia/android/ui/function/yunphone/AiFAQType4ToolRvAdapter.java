/*
 * Lists the tools attached to an AI answer, binding each AppToolBean's Name and Desc into a row.
 */
package com.almenia.android.ui.function.yunphone;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.data.bean.resp.AppToolBean;

/**
 * AI问答附加的工具列表
 */
public class AiFAQType4ToolRvAdapter extends BaseQuickAdapter<AppToolBean, BaseViewHolder> {
    public AiFAQType4ToolRvAdapter() {
        super(R.layout.item_ai_q4_child_tools_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AppToolBean item) {
        // The divider is hidden for the row at absolute position 0 and shown on every later row,
        // so lines appear only between tools.
        holder.setVisible(R.id.view_line, holder.getAbsoluteAdapterPosition() != 0);
        holder.setText(R.id.tv_item_ai_q4_child_item_title, item.Name);
        holder.setText(R.id.tv_item_ai_q4_child_item_content, item.Desc);
    }
}

/*
 * Binds each tool search result by showing its ToolName; the download button in the row is handled
 * by the activity's child click listener, not here.
 */
package com.almenia.android.ui.function.search;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.data.bean.resp.ToolInfo;

public class SearchToolAdapter extends BaseQuickAdapter<ToolInfo, BaseViewHolder> {
    public SearchToolAdapter() {
        super(R.layout.item_search_tool);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ToolInfo toolInfo) {
        holder.setText(R.id.tv_content,toolInfo.ToolName);
    }
}

/*
 * Shows each hot search label as plain text; the label string itself is the item, which the
 * activity reads back on click and uses as the search key.
 */
package com.almenia.android.ui.function.search;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;

public class HotLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HotLabelAdapter() {
        super(R.layout.item_search_hot_label);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String labelName) {
        holder.setText(R.id.tv_content, labelName);
    }
}

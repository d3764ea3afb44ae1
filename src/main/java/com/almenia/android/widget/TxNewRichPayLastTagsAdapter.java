/*
 * Binds each string in the list to the single text view of item_rich_last_pay_tag.
 */
package com.almenia.android.widget;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;

/**
 * 底部标签列表，只显示文本
 */

public class TxNewRichPayLastTagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TxNewRichPayLastTagsAdapter() {
        // Each row inflates this layout; convert fills it.
        super(R.layout.item_rich_last_pay_tag);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        //文本
        baseViewHolder.setText(R.id.tv_rich_bast_pay_tag,s);
    }
}

/*
 * Lists the apps attached to an AI answer, one AppIntroBean per row, showing only its Name; no
 * other field of the bean is read.
 */
package com.almenia.android.ui.function.yunphone;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.data.bean.resp.AppIntroBean;

/**
 * AI问答附加的应用列表
 */
public class AiFAQType4AppRvAdapter extends BaseQuickAdapter<AppIntroBean, BaseViewHolder> {
    public AiFAQType4AppRvAdapter() {
        super(R.layout.item_ai_q4_child_app_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AppIntroBean item) {
        holder.setText(R.id.tv_item_ai_q4_game_name, item.Name);
    }
}

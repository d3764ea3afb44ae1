/*
 * Row adapter for the message list: each MsgInfo fills the title, time and content text views of
 * activity_msg_list_item. Implementing LoadMoreModule gives it the load-more module that
 * MsgListFragment uses for paging.
 */
package com.almenia.android.ui.function.mime;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.data.bean.resp.MsgInfo;

import org.jetbrains.annotations.NotNull;

public class MsgActivityListRvAdapter extends BaseQuickAdapter<MsgInfo, BaseViewHolder> implements LoadMoreModule {

    @Override
    public void convert(@NotNull BaseViewHolder vbase, MsgInfo item) {
        vbase.setText(R.id.tv_activity_msg_list_item_title, item.Title);
        vbase.setText(R.id.tv_activity_msg_list_item_time, item.MsgDate);
        vbase.setText(R.id.tv_activity_msg_list_item_content, item.Content);
    }

    public MsgActivityListRvAdapter() {
        super(R.layout.activity_msg_list_item);
    }

}

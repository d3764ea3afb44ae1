package com.almenia.android.ui.function.mime;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.data.bean.resp.MsgInfo;

/**
 * Message preview rows on the "mine" tab: one title per message.
 */
public class MimeMsgRvAdapter extends BaseQuickAdapter<MsgInfo, BaseViewHolder> {

    public MimeMsgRvAdapter() {
        super(R.layout.mime_msg_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MsgInfo item) {
        helper.setText(R.id.tv_mine_msg_item, item.Title);
    }
}

/*
 * Adapter that inflates ticket_item for each string and writes the string into
 * tv_ticket_item_text.
 */
package com.almenia.android.widget.pop;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;

/**
 * 抵扣劵列表rv
 */
public class TicketRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TicketRvAdapter() {
        super(R.layout.ticket_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {
        // Items that StringUtil.isBlank judges blank are shown as empty text.
        holder.setText(R.id.tv_ticket_item_text,StringUtil.isBlank(item)?"":item);

    }
}

package com.almenia.android.ui.function.toolsbox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;
import com.almenia.data.bean.resp.PhoneParam;

import org.jetbrains.annotations.NotNull;

/**
 * Rows of the one-key new-phone scheme records: id, scheme name and creation time. LoadMoreModule
 * supplies the paging footer that KeyNewRecordFragment drives.
 */
public class OneKeyNewListRvAdapter extends BaseQuickAdapter<PhoneParam, BaseViewHolder> implements LoadMoreModule {

    public OneKeyNewListRvAdapter() {
        super(R.layout.one_key_new_record_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, PhoneParam item) {
        holder.setText(R.id.tv_one_key_new_record_item_id, String.valueOf(item.ID))
                .setText(R.id.tv_one_key_new_record_item_name, StringUtil.isBlank(item.SchemeName) ? "" : item.SchemeName)
                .setText(R.id.tv_one_key_new_record_item_time, StringUtil.isBlank(item.CreateTime) ? "" : item.CreateTime);
    }
}

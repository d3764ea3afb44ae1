/*
 * Shows each group as its name followed by DeviceCount in full-width brackets, for example
 * "Office（4）"; a blank or null name shows only the bracketed count.
 */
package com.almenia.android.ui.function.yunphone.groupmanager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;
import com.almenia.data.bean.resp.GroupInfo;

import org.jetbrains.annotations.NotNull;

public class OtherGroupListRvAdapter extends BaseQuickAdapter<GroupInfo, BaseViewHolder> {
    public OtherGroupListRvAdapter() {
        super(R.layout.activity_move_other_group_list_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, GroupInfo item) {
        // The count comes from the server's DeviceCount field, not from counting a device list.
        holder.setText(R.id.tv_move_other_group_list_item_name, new StringBuffer().append(StringUtil.isBlank(item.Name) ? "" : item.Name).append("（").append(item.DeviceCount).append("）").toString());
    }
}

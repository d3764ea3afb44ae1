/*
 * Lists device groups as rows labelled with the group name and its device count.
 */
package com.example.guaguayunsdk.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.guaguayun.sdk.R;
import com.almenia.data.bean.resp.GroupInfo;

import org.jetbrains.annotations.NotNull;

public class OtherGroupListRvAdapter extends BaseQuickAdapter<GroupInfo, BaseViewHolder> {


    public OtherGroupListRvAdapter() {
        super( R.layout.gg_activity_move_other_group_list_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, GroupInfo item) {
        // Builds name（count） with full-width brackets; a blank name leaves just the bracketed
        // count, for example （3）.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer
                .append( !StringUtil.isBlank(item.Name) ? item.Name : "")
                .append("（")
                .append(item.DeviceCount)
                .append("）");

        baseViewHolder.setText(R.id.tv_move_other_group_list_item_name, stringBuffer.toString());
    }
}

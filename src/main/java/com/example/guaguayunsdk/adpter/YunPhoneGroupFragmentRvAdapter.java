/*
 * Lists device groups as name and count labels whose background and text colour mark the selected
 * group.
 */
package com.example.guaguayunsdk.adpter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.guaguayun.sdk.R;
import com.almenia.data.bean.resp.GroupInfo;

import org.jetbrains.annotations.NotNull;

public class YunPhoneGroupFragmentRvAdapter extends BaseQuickAdapter<GroupInfo, BaseViewHolder> {

    public  YunPhoneGroupFragmentRvAdapter() {
        super(R.layout.dlg_yun_phone_group_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, GroupInfo item) {
        TextView tv = baseViewHolder.getView(R.id.tv_dlg_yun_phone_group_item_name);

        StringBuffer stringBuffer = new StringBuffer();
        // Builds name(count) with ASCII brackets; a blank name leaves only the count, for example
        // (4).
        stringBuffer.append(!StringUtil.isBlank(item.Name) ? item.Name : "")
                .append("(")
                .append(item.DeviceCount)
                .append(")");
        tv.setText(stringBuffer.toString());
        // isSelect picks both the background drawable and the text colour, #5e80fb when selected
        // and #5f5f5f otherwise; both are set on every bind, so a reused view never keeps the
        // other state.
        tv.setBackgroundResource(item.isSelect ? R.drawable.bg_s_edeffe_c6 : R.drawable.bg_s_f6_c6);
        tv.setTextColor(Color.parseColor(item.isSelect ? "#5e80fb" : "#5f5f5f"));
    }


}

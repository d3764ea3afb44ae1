/*
 * Binds each GroupInfo to a list item that shows the group's name and device count, highlighted
 * when the group is selected.
 */
package com.almenia.android.ui.function.yunphone;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;
import com.almenia.data.bean.resp.GroupInfo;

import org.jetbrains.annotations.NotNull;

public class YunPhoneGroupFragmentRvAdapter extends BaseQuickAdapter<GroupInfo, BaseViewHolder> {

    public YunPhoneGroupFragmentRvAdapter() {
        super(R.layout.dlg_yun_phone_group_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GroupInfo item) {
        TextView textView = helper.getView(R.id.tv_dlg_yun_phone_group_item_name);
        StringBuffer stringBuffer = new StringBuffer();
        // A blank name becomes empty, so the text reads like "Work(3)" or just "(0)".
        stringBuffer.append(!StringUtil.isBlank(item.Name)?item.Name:"")
                .append("(").append(item.DeviceCount).append(")");
        textView.setText(stringBuffer.toString());
        // isSelect sets the background and the text colour together, so selected items show the
        // edeffe background with #5e80fb text.
        textView.setBackgroundResource(item.isSelect?R.drawable.bg_s_edeffe_c6:R.drawable.bg_s_f6_c6);
        textView.setTextColor(Color.parseColor(item.isSelect?"#5e80fb":"#5f5f5f"));
    }
}

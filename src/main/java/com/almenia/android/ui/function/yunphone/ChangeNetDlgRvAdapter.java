/*
 * Fills rows of the change-network dialog: each row maps the entry's Type to a carrier label and
 * highlights rows whose Type equals currentType.
 */
package com.almenia.android.ui.function.yunphone;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.data.bean.resp.AgentWebInfo;

public class ChangeNetDlgRvAdapter extends BaseQuickAdapter<AgentWebInfo, BaseViewHolder> {

    /**
     * With the default 0, only items whose Type is 0 are highlighted; none of the labeled types 1
     * to 3 match.
     */
    private int currentType = 0;

    public ChangeNetDlgRvAdapter() {
        super(R.layout.change_ip_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AgentWebInfo item) {

        String name = "";

        // Types 1 to 3 get fixed Chinese carrier labels; any other type shows an empty name.
        switch (item.Type) {
            case 1:
                name = "移动";
                break;
            case 2:
                name = "电信";
                break;
            case 3:
                name = "联通";
                break;
        }

        helper.setText(R.id.tv_change_ip_item_name, name);

        // A matching row gets white text and the checked icon, and the others get grey text and
        // the unchecked icon.
        helper.setTextColor(R.id.tv_change_ip_item_name, Color.parseColor(item.Type == currentType ? "#ffffff" : "#696969"));

        helper.setImageResource(R.id.iv_change_ip_item_check, item.Type == currentType ? R.drawable.icon_reconnect_check : R.drawable.icon_reconnect_uncheck);
    }

    /**
     * Only stores the value; rows already shown change only after the adapter is notified.
     */
    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }
}

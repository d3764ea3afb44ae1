/*
 * Fills rows of the change-system dialog: each row shows the image's system name and a check icon
 * driven by its isCheck flag.
 */
package com.almenia.android.ui.function.yunphone;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;

public class ChangeSystemDlgRvAdapter extends BaseQuickAdapter<DeviceSystemImageListBean, BaseViewHolder> {
    public ChangeSystemDlgRvAdapter() {
        super(R.layout.dlg_change_system_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DeviceSystemImageListBean item) {

        // A blank name is shown as empty text.
        helper.setText(R.id.tv_dlg_change_system_item_name, !StringUtil.isBlank(item.SystemName)?item.SystemName:"");

        // isCheck is set by the dialog's row click handler; this method only draws it.
        helper.setImageResource(R.id.iv_dlg_change_system_item_check, item.isCheck ? R.drawable.icon_circle_check :
                R.drawable.icon_circle_grey_uncheck);

    }
}

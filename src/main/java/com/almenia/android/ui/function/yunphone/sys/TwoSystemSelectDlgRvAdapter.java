/*
 * Binds each system image bean to a list row: a background chosen by ImageSeries, a current-system
 * tag from IsUseImage and a check mark from isCheck.
 */
package com.almenia.android.ui.function.yunphone.sys;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;

public class TwoSystemSelectDlgRvAdapter extends BaseQuickAdapter<DeviceSystemImageListBean, BaseViewHolder> {
    public TwoSystemSelectDlgRvAdapter() {
        super(R.layout.dlg_twosys_choose_list_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DeviceSystemImageListBean info) {
        //设置样式
        if(info.ImageSeries == 10) {
            // Only series 10, 13 and 14 set a background here. Any other value sets none, so the
            // row keeps the background its view already had.
            baseViewHolder.setBackgroundResource(R.id.fl_dlg_twosys_choose_item_bg,
                    R.drawable.icon_system_select_10);
        }else if(info.ImageSeries == 13) {
            baseViewHolder.setBackgroundResource(R.id.fl_dlg_twosys_choose_item_bg,
                    R.drawable.icon_system_select_13);
        }else if(info.ImageSeries == 14) {
            baseViewHolder.setBackgroundResource(R.id.fl_dlg_twosys_choose_item_bg,
                    R.drawable.icon_system_select_14);
        }

        TextView tvCuer = baseViewHolder.getView(R.id.tv_dlg_twosys_choose_item_current_sys);
        // INVISIBLE keeps the tag's space, so rows with and without the tag keep the same layout.
        if(info.IsUseImage) {
            tvCuer.setVisibility(View.VISIBLE);
        } else {
            tvCuer.setVisibility(View.INVISIBLE);
        }

        FrameLayout flCheck = baseViewHolder.getView(R.id.fl_dlg_twosys_choose_item_check);
        // GONE, unlike the tag above, removes the check mark from the layout entirely when the row
        // is unchecked.
        if(info.isCheck) {
            flCheck.setVisibility(View.VISIBLE);
        }else {
            flCheck.setVisibility(View.GONE);
        }
    }
}

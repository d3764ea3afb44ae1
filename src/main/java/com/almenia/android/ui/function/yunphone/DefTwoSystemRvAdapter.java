/*
 * Binds each system image entry to a twosys_choose_list_item_default row by choosing the tile
 * background from the entry's ImageSeries.
 */
package com.almenia.android.ui.function.yunphone;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;

public class DefTwoSystemRvAdapter extends BaseQuickAdapter<DeviceSystemImageListBean, BaseViewHolder> {
    public DefTwoSystemRvAdapter(){
        super(R.layout.twosys_choose_list_item_default);
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, DeviceSystemImageListBean bean) {
        // Only ImageSeries values 10, 13 and 14 map to a drawable, and any other value sets no
        // background here. DefaultTwoSystemPresenter supplies exactly these three values.
        if(bean.ImageSeries==10){
            holder.setBackgroundResource(R.id.fl_def_twosys_choose_item_bg, R.drawable.icon_system_select_10);
        }else if(bean.ImageSeries==13){
            holder.setBackgroundResource(R.id.fl_def_twosys_choose_item_bg, R.drawable.icon_system_select_13);
        }else if(bean.ImageSeries==14){
            holder.setBackgroundResource(R.id.fl_def_twosys_choose_item_bg, R.drawable.icon_system_select_14);
        }
    }
}

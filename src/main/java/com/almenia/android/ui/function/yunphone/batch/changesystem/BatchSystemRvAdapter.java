/*
 * Binds each system image to a list row, showing its name, or empty text when SystemName is blank,
 * and a logo chosen by ImageSeries. Data arrives through setList from the activity.
 */
package com.almenia.android.ui.function.yunphone.batch.changesystem;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;

public class BatchSystemRvAdapter extends BaseQuickAdapter<DeviceSystemImageListBean, BaseViewHolder> {

    public BatchSystemRvAdapter() {
        // Every row inflates batch_system_item, which holds the tv_batch_system_item_name and
        // iv_batch_system_item_logo views used in convert.
        super(R.layout.batch_system_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, DeviceSystemImageListBean bean) {
        // A blank or null SystemName is replaced with an empty string, so a recycled row never
        // keeps the previous item's name.
        holder.setText(R.id.tv_batch_system_item_name,!StringUtil.isBlank(bean.SystemName)?bean.SystemName:"");
        // Only series 10, 13 and 14 set a logo. Any other series clears the image the
        // recycled row already holds.
        if(bean.ImageSeries==10){
            holder.setImageResource(R.id.iv_batch_system_item_logo, R.drawable.icon_batch_system_10_logo);
        }else if(bean.ImageSeries==13) {
            holder.setImageResource(R.id.iv_batch_system_item_logo, R.drawable.icon_batch_system_13_logo);
        }else if(bean.ImageSeries==14) {
            holder.setImageResource(R.id.iv_batch_system_item_logo, R.drawable.icon_batch_system_14_logo);
        }else {
            holder.setImageDrawable(R.id.iv_batch_system_item_logo, null);
        }
    }
}

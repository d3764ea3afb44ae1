/*
 * Binds each RichBannerListBean to a dlg_device_info_function_item row, setting its logo from
 * imgRes and its label from text.
 */
package com.almenia.android.ui.function.yunphone;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.data.bean.buildbean.RichBannerListBean;

public class DeviceInfoDlgFunctionRvAdapter extends BaseQuickAdapter<RichBannerListBean, BaseViewHolder> {
    public DeviceInfoDlgFunctionRvAdapter(){
        super(R.layout.dlg_device_info_function_item);
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, RichBannerListBean bean) {
        // imgRes is passed to setImageResource, so it must hold a drawable resource id.
        holder.setImageResource(R.id.iv_dlg_device_info_function_item_logo,bean.imgRes);
        holder.setText(R.id.tv_dlg_device_info_function_item_name,bean.text);
    }
}

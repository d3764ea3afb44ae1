package com.almenia.android.ui.function.toolsbox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;
import com.almenia.data.bean.resp.PhoneParam;

import org.jetbrains.annotations.NotNull;

/**
 * The models of one vendor inside a store row; a model shows its display name, or its model name
 * when that is blank.
 */
public class OneKeyNewDeviceStoreActivityListChildRvAdapter extends BaseQuickAdapter<PhoneParam, BaseViewHolder> {

    public OneKeyNewDeviceStoreActivityListChildRvAdapter() {
        super(R.layout.activity_one_key_new_device_store_item_child_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, PhoneParam item) {
        holder.setText(R.id.tv_activity_one_key_new_device_store_item_child_item_name,
                StringUtil.isBlank(item.ShowPhoneModel) ? (StringUtil.isBlank(item.PhoneModel) ? "" : item.PhoneModel) : item.ShowPhoneModel);
    }
}

/*
 * Binds one row per device library: the vendor name, an expand or collapse icon, and a nested list
 * of that vendor's models. Models flagged isHide are left out of the nested list. A tap on a
 * nested model is passed to the listener set through setChildItemClick, with the row position and
 * the model's position in the filtered list. The isOpen flag on each library decides whether its
 * nested list is visible, so toggling it and rebinding the row expands or collapses the vendor.
 */
package com.almenia.android.ui.function.toolsbox;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.android.ui.function.toolsbox.inf.OneKeyNewDeviceStoreActivityChildListener;
import com.almenia.data.bean.resp.DeviceLibrary;
import com.almenia.data.bean.resp.PhoneParam;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OneKeyNewDeviceStoreActivityRvAdapter extends BaseQuickAdapter<DeviceLibrary, BaseViewHolder> {
    /**
     * Set by setChildItemClick; while it is null, taps on nested models are ignored.
     */
    private OneKeyNewDeviceStoreActivityChildListener listener;


    public OneKeyNewDeviceStoreActivityRvAdapter() {
        super(R.layout.activity_one_key_new_device_store_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, DeviceLibrary bean) {
        holder.setText(R.id.tv_activity_one_key_new_device_store_item_name, bean.ShowVendor);
        // Each bind builds a fresh nested adapter, so a recycled row never shows a previous
        // vendor's models.
        RecyclerView rvList = holder.getView(R.id.rv_activity_one_key_new_device_store_item_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        OneKeyNewDeviceStoreActivityListChildRvAdapter childRvAdapter = new OneKeyNewDeviceStoreActivityListChildRvAdapter();
        rvList.setAdapter(childRvAdapter);
        // Visible models only; the click handler indexes this list, so a position matches what was
        // shown, not the position in bean.PhoneParams.
        List<PhoneParam> list = new ArrayList<>();
        for (PhoneParam phoneParam : bean.PhoneParams) {
            if (!phoneParam.isHide) {                                    // 排除隐藏的
                list.add(phoneParam);
            }
        }
        childRvAdapter.setNewInstance(list);
        childRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (listener != null) {
                    // getAbsoluteAdapterPosition is read at click time, so the parent position
                    // matches the row's current place in the list.
                    PhoneParam phoneParam = list.get(position);
                    listener.toSelectPhoneParam(holder.getAbsoluteAdapterPosition(), position, bean.Vendor,bean.ShowVendor,phoneParam);
                }
            }
        });
        ImageView ivOpen = holder.getView(R.id.iv_activity_one_key_new_device_store_item_isopen);
        // isOpen shows or hides the nested list and swaps the icon to match.
        if (bean.isOpen) {
            ivOpen.setImageResource(R.drawable.icon_store_open);
            rvList.setVisibility(View.VISIBLE);
        } else {
            ivOpen.setImageResource(R.drawable.icon_store_close);
            rvList.setVisibility(View.GONE);
        }
    }

    public void setChildItemClick(OneKeyNewDeviceStoreActivityChildListener listener) {
        this.listener = listener;
    }
}

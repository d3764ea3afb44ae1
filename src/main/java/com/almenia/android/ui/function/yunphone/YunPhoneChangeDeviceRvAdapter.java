/*
 * Renders each group as a header with its name and row count, plus a nested list of its phones
 * that is shown or hidden by the group's isOpen flag. Each bind builds a fresh child adapter,
 * hands it this adapter's selected-id set and routes child taps to the external listener as a
 * group position and child index pair. The selection lives in the adapter's own set, refreshed
 * through setSelectIds.
 */
package com.almenia.android.ui.function.yunphone;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.inf.YunPhoneChangeDeviceRvChildItemClickListener;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;
import com.almenia.data.bean.resp.GroupInoAggData;

import java.util.HashSet;
import java.util.Set;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

public class YunPhoneChangeDeviceRvAdapter extends BaseQuickAdapter<NewGroupManagerListBean, BaseViewHolder> {

    /**
     * Null until set; child taps are dropped while it is null.
     */
    public YunPhoneChangeDeviceRvChildItemClickListener listener;
    /**
     * Owned by the adapter: setSelectIds copies into it and does not keep the caller's set.
     */
    private Set<Long> mSelectIds = new HashSet<>();


    public YunPhoneChangeDeviceRvAdapter() {
        super(R.layout.dlg_change_device_list_item);
    }

    public void setMyChildItemClickListener(YunPhoneChangeDeviceRvChildItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, NewGroupManagerListBean item) {

        // Header is the name followed by the row count in full-width parentheses. Example: name
        // "Work" with 2 phones gives "Work（2）", and a blank name gives just "（2）". The count comes
        // from the list size, which the presenter keeps equal to DeviceCount.
        if(item.groupInfo!=null){
            GroupInoAggData groupInfo = item.groupInfo;
            StringBuffer userMobileDileNmae = new StringBuffer();
            userMobileDileNmae.append(!StringUtil.isBlank(groupInfo.Name)?groupInfo.Name:"");
            if(groupInfo.DeviceCount>=0){
                userMobileDileNmae.append("（")
                        .append(item.userMobileDeviceList !=null? item.userMobileDeviceList.size():0)
                        .append("）");
            }

            holder.setText(R.id.tv_dlg_change_device_list_item_group_name,userMobileDileNmae.toString());

        }
        ImageView ivOpen = holder.getView(R.id.iv_dlg_change_device_list_item_open);
        RecyclerView rvChild = holder.getView(R.id.rv_dlg_change_device_list_item_child_list);

        // A new layout manager and child adapter are made on every bind, so nothing from a
        // recycled row's child list carries over.
        rvChild.setLayoutManager(new LinearLayoutManager(getContext()));
        YunPhoneChangeDeviceChildRvAdapter childRvAdapter = new YunPhoneChangeDeviceChildRvAdapter();
        rvChild.setAdapter(childRvAdapter);
        childRvAdapter.setSelectIds(mSelectIds);
        childRvAdapter.setList(item.userMobileDeviceList);
        childRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The group position is read at tap time rather than captured at bind, so it stays
                // correct after rows above it move. It can be RecyclerView.NO_POSITION while the
                // row is being removed.
                if(listener!=null){
                    listener.childItemClick(holder.getAbsoluteAdapterPosition(),i);
                }
            }
        });

        // Only the flag drives visibility, so a change to isOpen shows after this row is bound
        // again.
        if(item.isOpen){
            rvChild.setVisibility(View.VISIBLE);
            ivOpen.setImageResource(R.drawable.icon_blue_sanj_open);
        }else{
            rvChild.setVisibility(View.GONE);
            ivOpen.setImageResource(R.drawable.icon_blue_sanj_close);
        }


    }

    /**
     * Replaces the contents rather than the reference, so later changes to the caller's set don't
     * reach this adapter; a null argument throws.
     */
    public void setSelectIds(Set<Long> selectIds){
        mSelectIds.clear();
        mSelectIds.addAll(selectIds);


    }



}

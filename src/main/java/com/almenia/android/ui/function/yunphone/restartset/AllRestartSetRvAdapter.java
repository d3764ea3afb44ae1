/*
 * Binds one group row of the bulk-restart screen and hosts that group's devices in a nested list
 * driven by AllRestartSetChildRvAdapter. Each bind reuses the nested layout manager and adapter
 * when the recycled row already has them, pushes the current selection set and device list into
 * the child adapter, and passes child taps back to the listener as a group position plus a device
 * index. The isOpen and isSelect flags on each item decide whether the nested list is shown and
 * whether the group's box is checked.
 */
package com.almenia.android.ui.function.yunphone.restartset;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.inf.AllRestartSetRvAdapterChildItemClickListener;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;
import com.almenia.data.bean.resp.GroupInoAggData;

import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class AllRestartSetRvAdapter extends BaseQuickAdapter<NewGroupManagerListBean, BaseViewHolder> {
    /**
     * Selection shared by all groups, keyed by DeviceOrderID; each bind copies it into the row's
     * child adapter, so a change only shows after rows are rebound.
     */
    private Set<Long> mSelectIds;
    public AllRestartSetRvAdapterChildItemClickListener listener;

    public AllRestartSetRvAdapter() {
        super(R.layout.activity_all_restart_set_item);
        mSelectIds = new HashSet<>();
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, NewGroupManagerListBean item) {
        GroupInoAggData groupInfo = item.groupInfo;
        //分组名称
        if (groupInfo != null) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(StringUtil.isBlank(groupInfo.Name)?"":groupInfo.Name);
            // The number shown is the size of userMobileDeviceList, not DeviceCount, which only
            // decides whether the full-width brackets appear; a null list shows (0).
            if (groupInfo.DeviceCount >= 0) {
                stringBuffer.append("（");
                stringBuffer.append(item.userMobileDeviceList!=null?item.userMobileDeviceList.size():0);
                stringBuffer.append("）");
            }

            holder.setText(R.id.tv_activity_all_restart_set_item_group_name,
                    stringBuffer.toString());
        }
        ImageView ivOpen = holder.getView(R.id.iv_activity_all_restart_set_item_open);
        ImageView ivSelect = holder.getView(R.id.iv_activity_all_restart_set_item_select);

        RecyclerView rvChildList = holder.getView(R.id.rv_activity_all_restart_set_item_child_list);

        LinearLayoutManager layoutManager = (LinearLayoutManager) rvChildList.getLayoutManager();
        // A recycled row keeps its nested layout manager and adapter, so these are created only on
        // a row's first bind.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(getContext());
            rvChildList.setLayoutManager(layoutManager);
        }

        AllRestartSetChildRvAdapter childRvAdapter = (AllRestartSetChildRvAdapter) rvChildList.getAdapter();
        if (childRvAdapter == null) {
            childRvAdapter = new AllRestartSetChildRvAdapter();
            rvChildList.setAdapter(childRvAdapter);
        }
        childRvAdapter.setSelectIds(mSelectIds);
        childRvAdapter.setList(item.userMobileDeviceList);
        // A new listener replaces the old one on every bind, so a recycled row never reports taps
        // for the group it showed before.
        childRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter,
                                        @NonNull View view, int i) {
                AllRestartSetRvAdapterChildItemClickListener listener = AllRestartSetRvAdapter.this.listener;
                if (listener != null) {
                    // The listener field and the group position are both read at tap time, so a
                    // listener set after binding is still used and a moved row reports its current
                    // position; i indexes userMobileDeviceList.
                    listener.childItemClick(holder.getAbsoluteAdapterPosition(), i);
                }
            }
        });

        //展开，关闭
        if (item.isOpen) {
            rvChildList.setVisibility(View.VISIBLE);
            ivOpen.setImageResource(R.drawable.icon_blue_sanj_open);
        } else {
            rvChildList.setVisibility(View.GONE);
            ivOpen.setImageResource(R.drawable.icon_blue_sanj_close);
        }
        //选择
        if (item.isSelect) {
            ivSelect.setImageResource(R.drawable.icon_check_box);
        } else {
            ivSelect.setImageResource(R.drawable.icon_uncheck_box);
        }


    }

    public void setMyChildItemClickListener(AllRestartSetRvAdapterChildItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectIds(Set<Long> ids) {
        mSelectIds.clear();
        mSelectIds.addAll(ids);
    }
}

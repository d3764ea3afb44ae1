/*
 * Renders one row per device group, with a header showing the group name and device count, an
 * expand arrow, a group select box, and a nested list of that group's devices that is visible only
 * while the group is open. Each bind builds a fresh child adapter and hands it this adapter's
 * selected-id set. Taps on a child device are forwarded to the registered listener as a pair of
 * positions: the group row's position and the child's position. setSelectIds refills the same set
 * object in place instead of swapping it, so later binds read the new contents.
 */
package com.almenia.android.ui.function.yunphone.batch.select;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.inf.AllRestartSetRvAdapterChildItemClickListener;
import com.almenia.android.ui.function.yunphone.restartset.AllRestartSetChildRvAdapter;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;
import com.almenia.data.bean.resp.GroupInoAggData;

import java.util.HashSet;
import java.util.Set;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

public class BatchSelectDevicesRvAdapter extends BaseQuickAdapter<NewGroupManagerListBean, BaseViewHolder> {

    /**
     * Created once and never reassigned; setSelectIds only clears and refills it, so the reference
     * given to child adapters stays the same object.
     */
    private Set<Long> mSelectIds = new HashSet<>();
    /**
     * Stays null until setMyChildItemClickListener is called; until then child taps are ignored.
     */
    public AllRestartSetRvAdapterChildItemClickListener listener;

    public BatchSelectDevicesRvAdapter() {
        super(R.layout.activity_all_restart_set_item);
    }

    public BatchSelectDevicesRvAdapter(boolean isOnlySelect) {
        super(R.layout.activity_all_restart_set_item);
        this.isOnlySelect = isOnlySelect;
    }

    /**
     * When true, the group select box is hidden on every row, so only individual devices can be
     * picked.
     */
    private boolean isOnlySelect;


    /**
     * 设置批量选择事件
     */
    public void setMyChildItemClickListener(AllRestartSetRvAdapterChildItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(@NotNull final BaseViewHolder holder, NewGroupManagerListBean item) {
        GroupInoAggData groupInfo = item.groupInfo;
        if (groupInfo != null) {
            StringBuffer nameDesc = new StringBuffer();
            nameDesc.append(StringUtil.isBlank(groupInfo.Name) ? "" : groupInfo.Name);
            // DeviceCount only decides whether the bracketed count appears, and a negative value
            // hides it; the number shown is the size of the device list. For example, DeviceCount
            // 5 with 3 listed devices shows "Name（3）", and a null list shows "Name（0）".
            if (groupInfo.DeviceCount >= 0) {
                nameDesc.append("（");
                if (item.userMobileDeviceList == null) {
                    nameDesc.append(0);
                } else {
                    nameDesc.append(item.userMobileDeviceList.size());
                }
                nameDesc.append("）");
            }
            holder.setText(R.id.tv_activity_all_restart_set_item_group_name,
                    nameDesc.toString());
        }
        // 展开图标
        ImageView ivSpread = holder.getView(R.id.iv_activity_all_restart_set_item_open);
        //选择图标
        ImageView ivSelect = holder.getView(R.id.iv_activity_all_restart_set_item_select);
        //云机列表
        RecyclerView rcChildList = holder.getView(R.id.rv_activity_all_restart_set_item_child_list);
        rcChildList.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new child adapter is built on every bind, so its data and click listener always match
        // the item now bound to this holder.
        AllRestartSetChildRvAdapter adapter = new AllRestartSetChildRvAdapter();
        rcChildList.setAdapter(adapter);
        adapter.setSelectIds(mSelectIds);
        adapter.setList(item.userMobileDeviceList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (listener != null) {
                    // The group position is read when the tap happens, not when the row is bound,
                    // so it follows the row if the list shifts after binding.
                    listener.childItemClick(holder.getAbsoluteAdapterPosition(), position);
                }
            }
        });

        if (item.isOpen) {
            //展开的
            rcChildList.setVisibility(View.VISIBLE);
            ivSpread.setImageResource(R.drawable.icon_blue_sanj_open);
        } else {
            //关闭的
            rcChildList.setVisibility(View.GONE);
            ivSpread.setImageResource(R.drawable.icon_blue_sanj_close);
        }
        //是否全选的判断
        if (item.isSelect) {
            ivSelect.setImageResource(R.drawable.icon_check_box);
        } else {
            ivSelect.setImageResource(R.drawable.icon_uncheck_box);
        }
        // This is applied on every bind, so calling setOnlySelect only affects rows bound after
        // the call.
        ivSelect.setVisibility(isOnlySelect ? View.GONE : View.VISIBLE);
    }


    public void setOnlySelect(boolean onlySelect) {
        isOnlySelect = onlySelect;
    }

    /**
     * The set is cleared before copying, so ids missing from the argument become unselected; a
     * null argument throws after the clear.
     */
    public void setSelectIds(Set<Long> mSelectIds) {
        this.mSelectIds.clear();
        this.mSelectIds.addAll(mSelectIds);
    }
}

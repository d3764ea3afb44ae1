/*
 * Binds each group row of a grouped device list: a header with the group name and a count, an
 * expand arrow, and a nested list of that group's devices shown through a fresh
 * MsgSynDevicesChildRvAdapter. A device click is forwarded to the registered listener as a pair of
 * group position and child position. The group's isOpen flag decides whether the nested list is
 * visible. The selected ids are copied in by setSelectIds and passed to each child adapter when a
 * row binds.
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

public class MsgSynDevicesRvAdapter extends BaseQuickAdapter<NewGroupManagerListBean, BaseViewHolder> {
    public AllRestartSetRvAdapterChildItemClickListener listener;
    private Set<Long> mSelectIds = new HashSet<>();

    public MsgSynDevicesRvAdapter() {
        super(R.layout.activity_msg_syn_devices_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, NewGroupManagerListBean newGroupManagerListBean) {
        //设置分组名称
        GroupInoAggData groupInfo = newGroupManagerListBean.groupInfo;

        if (groupInfo != null) {
            StringBuffer sb = new StringBuffer();
            //设置分组名字
            String name = "";
            String groupName = groupInfo.Name;
            if (!StringUtil.isBlank(groupName)) {//备注名不为空
                name = groupName;
            }
            sb.append(name);
            //设置分组数量
            long number = groupInfo.DeviceCount;
            // The bracket appears only when DeviceCount is zero or more. The number inside is the
            // size of the loaded device list, or 0 when that list is null. A DeviceCount of −1
            // hides the bracket entirely.
            if (number >= 0) {
                sb.append("（");
                sb.append(newGroupManagerListBean.userMobileDeviceList != null ? newGroupManagerListBean.userMobileDeviceList.size() : 0);
                sb.append("）");
            }
            baseViewHolder.setText(R.id.tv_activity_all_restart_set_item_group_name, sb.toString());
        }
        ImageView iv_activity_all_restart_set_item_open = baseViewHolder.getView(R.id.iv_activity_all_restart_set_item_open);
        RecyclerView rv_activity_all_restart_set_item_child_list = baseViewHolder.getView(R.id.rv_activity_all_restart_set_item_child_list);
        // Every bind builds a new layout manager and a new child adapter, so a recycled row keeps
        // nothing from the group it showed before.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        rv_activity_all_restart_set_item_child_list.setLayoutManager(linearLayoutManager1);
        MsgSynDevicesChildRvAdapter adapter = new MsgSynDevicesChildRvAdapter();
        rv_activity_all_restart_set_item_child_list.setAdapter(adapter);
        // The ids are handed over at bind time only. setSelectIds on this adapter does not trigger
        // a rebind, so children see a new selection only after their row is bound again.
        adapter.setSelectIds(mSelectIds);
        adapter.setList(newGroupManagerListBean.userMobileDeviceList);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (listener != null) {
                    // This position is read at click time, so the group index matches the row's
                    // current place in the list even if items moved after binding.
                    int absoluteAdapterPosition = baseViewHolder.getAbsoluteAdapterPosition();
                    listener.childItemClick(absoluteAdapterPosition, position);
                }
            }
        });
        // isOpen both shows or hides the nested list and switches the arrow icon between its open
        // and closed images.
        if (newGroupManagerListBean.isOpen) {
            rv_activity_all_restart_set_item_child_list.setVisibility(View.VISIBLE);
            iv_activity_all_restart_set_item_open.setImageResource(R.drawable.icon_blue_sanj_open);
        } else {
            rv_activity_all_restart_set_item_child_list.setVisibility(View.GONE);
            iv_activity_all_restart_set_item_open.setImageResource(R.drawable.icon_blue_sanj_close);
        }
    }

    public void setMyChildItemClickListener(AllRestartSetRvAdapterChildItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectIds(Set<Long> selectIds) {
        this.mSelectIds.clear();
        this.mSelectIds.addAll(selectIds);
    }
}

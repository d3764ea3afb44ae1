/*
 * Binds group rows for the device selection screen: a header with the group name and count, an
 * optional group checkbox, an expand arrow, and a nested list of devices shown through
 * AllRestartSetChildRvAdapter. The nested RecyclerView's layout manager and adapter are created
 * only when missing, so later binds reuse them. Each bind refreshes just the selected ids, the
 * device list and the click listener. setMulti decides whether the group checkbox is visible,
 * while each group's isSelect and isOpen flags choose the checkbox icon and whether the nested
 * list shows.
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

public class SelectDeviceRvAdapter extends BaseQuickAdapter<NewGroupManagerListBean, BaseViewHolder> {
    public AllRestartSetRvAdapterChildItemClickListener listener;
    private Set<Long> mSelectIds = new HashSet<>();
    /**
     * When this is false, the group checkbox is hidden on every row.
     */
    private boolean isMulti;

    public SelectDeviceRvAdapter() {
        super(R.layout.activity_all_restart_set_item);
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
            // Here the bracketed number is DeviceCount itself, not the loaded list size. For
            // example, group A with DeviceCount 4 reads A（4）.
            if (number >= 0) {
                sb.append("（");
                sb.append(newGroupManagerListBean.groupInfo.DeviceCount);
                sb.append("）");
            }
            baseViewHolder.setText(R.id.tv_activity_all_restart_set_item_group_name, sb.toString());
        }
        ImageView iv_activity_all_restart_set_item_open = baseViewHolder.getView(R.id.iv_activity_all_restart_set_item_open);
        ImageView iv_activity_all_restart_set_item_select = baseViewHolder.getView(R.id.iv_activity_all_restart_set_item_select);
        if (isMulti) {
            iv_activity_all_restart_set_item_select.setVisibility(View.VISIBLE);
        } else {
            iv_activity_all_restart_set_item_select.setVisibility(View.GONE);
        }
        RecyclerView rv_activity_all_restart_set_item_child_list = baseViewHolder.getView(R.id.rv_activity_all_restart_set_item_child_list);
        // A recycled row view already has its layout manager from an earlier bind, so a new one is
        // made only on the first bind of that view.
        LinearLayoutManager linearLayoutManager1 = (LinearLayoutManager) rv_activity_all_restart_set_item_child_list.getLayoutManager();
        if (linearLayoutManager1 == null) {
            linearLayoutManager1 = new LinearLayoutManager(getContext());
            rv_activity_all_restart_set_item_child_list.setLayoutManager(linearLayoutManager1);
        }
        // A reused child adapter still holds the previous group's devices until the setSelectIds
        // and setList calls below overwrite them with this group's data.
        AllRestartSetChildRvAdapter adapter = (AllRestartSetChildRvAdapter) rv_activity_all_restart_set_item_child_list.getAdapter();
        if (adapter == null) {
            adapter = new AllRestartSetChildRvAdapter();
            rv_activity_all_restart_set_item_child_list.setAdapter(adapter);
        }

        adapter.setSelectIds(mSelectIds);
        adapter.setList(newGroupManagerListBean.userMobileDeviceList);

        // A new listener is set on every bind and replaces the old one, so clicks always report
        // through the holder of the current bind.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (listener != null) {
                    int absoluteAdapterPosition = baseViewHolder.getAbsoluteAdapterPosition();
                    listener.childItemClick(absoluteAdapterPosition, position);
                }
            }
        });
        if (newGroupManagerListBean.isOpen) {
            rv_activity_all_restart_set_item_child_list.setVisibility(View.VISIBLE);
            iv_activity_all_restart_set_item_open.setImageResource(R.drawable.icon_blue_sanj_open);
        } else {
            rv_activity_all_restart_set_item_child_list.setVisibility(View.GONE);
            iv_activity_all_restart_set_item_open.setImageResource(R.drawable.icon_blue_sanj_close);
        }
        // isSelect only picks the checkbox image. The image may still be hidden if multi mode is
        // off.
        if (newGroupManagerListBean.isSelect) {
            iv_activity_all_restart_set_item_select.setImageResource(R.drawable.icon_check_box);
        } else {
            iv_activity_all_restart_set_item_select.setImageResource(R.drawable.icon_uncheck_box);
        }
    }

    public void setMyChildItemClickListener(AllRestartSetRvAdapterChildItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectIds(Set<Long> selectIds) {
        this.mSelectIds.clear();
        this.mSelectIds.addAll(selectIds);
    }

    /**
     * notifyDataSetChanged makes every group row rebind, so checkbox visibility follows the new
     * mode at once.
     */
    public void setMulti(boolean multi) {
        isMulti = multi;
        notifyDataSetChanged();
    }
}

/*
 * Binds one group row: the name with its device count, an expand arrow, a group check box and a
 * nested device list. Every bind builds a new child adapter, passes it the mode and the selected
 * IDs, and forwards child clicks to listener as a group position and a child position. The
 * presenter then uses those positions to index its own list.
 */
package com.almenia.android.ui.function.yunphone.restartset;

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
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;
import com.almenia.data.bean.resp.GroupInoAggData;

import java.util.HashSet;
import java.util.Set;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

public class AllRootRvAdapter extends BaseQuickAdapter<NewGroupManagerListBean, BaseViewHolder> {

    /**
     * Receives child clicks. When it is null, child taps are ignored.
     */
    public AllRestartSetRvAdapterChildItemClickListener listener;
    /**
     * Copy of the selected IDs, handed on to each child adapter at bind time.
     */
    private Set<Long> mSelectIds = new HashSet<>();
    /**
     * Mode forwarded to every child adapter, defaulting to 9.
     */
    private int type = 9;

    public AllRootRvAdapter() {
        super(R.layout.activity_all_root_item);

    }

    public void setSelectIds(Set<Long> selectIds) {
        mSelectIds.clear();
        mSelectIds.addAll(selectIds);

    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, NewGroupManagerListBean newGroupManagerListBean) {
        GroupInoAggData groupInfo = newGroupManagerListBean.groupInfo;
        if (groupInfo != null) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(!StringUtil.isBlank(groupInfo.Name) ? groupInfo.Name : "");
            // The count follows the name in full-width parentheses, e.g. "Phones（3）". A negative
            // count leaves only the name.
            if (groupInfo.DeviceCount >= 0) {
                stringBuffer.append("（");
                stringBuffer.append(newGroupManagerListBean.groupInfo.DeviceCount);
                stringBuffer.append("）");
            }
            holder.setText(R.id.tv_activity_all_root_item_group_name, stringBuffer.toString());
        }
        ImageView iv_activity_all_root_item_open = holder.getView(R.id.iv_activity_all_root_item_open);
        ImageView iv_activity_all_root_item_select = holder.getView(R.id.iv_activity_all_root_item_select);
        RecyclerView rv_activity_all_root_item_child_list = holder.getView(R.id.rv_activity_all_root_item_child_list);
        rv_activity_all_root_item_child_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new child adapter is built on every bind. That is how setItemData or setGroupList make
        // changed selections visible in the child rows.
        AllRootChildRvAdapter adapter = new AllRootChildRvAdapter();
        adapter.setType(type);
        rv_activity_all_root_item_child_list.setAdapter(adapter);
        // The selection is set before setList, so the child rows see it on their first bind.
        adapter.setSelectIds(mSelectIds);
        adapter.setList(newGroupManagerListBean.userMobileDeviceList);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, final int potion) {
                if (listener != null) {
                    // The group position is read when the click happens, not captured at bind
                    // time, so it follows the row if rows have shifted since binding.
                    listener.childItemClick(holder.getAbsoluteAdapterPosition(), potion);
                }
            }
        });


        // The arrow icon and the visibility of the child list follow the bean's isOpen flag.
        if (newGroupManagerListBean.isOpen) {
            rv_activity_all_root_item_child_list.setVisibility(View.VISIBLE);
            iv_activity_all_root_item_open.setImageResource(R.drawable.icon_blue_sanj_open);
        } else {
            rv_activity_all_root_item_child_list.setVisibility(View.GONE);
            iv_activity_all_root_item_open.setImageResource(R.drawable.icon_blue_sanj_close);
        }


        // The group check box reflects the bean's own isSelect, not whether all of its devices are
        // in mSelectIds.
        if (newGroupManagerListBean.isSelect) {
            iv_activity_all_root_item_select.setImageResource(R.drawable.icon_check_box);
        } else {
            iv_activity_all_root_item_select.setImageResource(R.drawable.icon_uncheck_box);
        }


    }

    /**
     * Set once by the owner. It is read on every child click and can be replaced at any time.
     */
    public void setMyChildItemClickListener(AllRestartSetRvAdapterChildItemClickListener listener) {
        this.listener = listener;
    }

    public void setType(int type) {
        this.type = type;
    }
}

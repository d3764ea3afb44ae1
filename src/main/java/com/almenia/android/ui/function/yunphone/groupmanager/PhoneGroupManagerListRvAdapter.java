/*
 * Binds one group row: its name with the device count, the expand icon, the rename and delete
 * icons, and a nested list of the group's devices. isOpen drives both the expand icon and whether
 * the nested list is shown, so toggling a group means changing the bean and rebinding the row.
 */
package com.almenia.android.ui.function.yunphone.groupmanager;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;
import com.almenia.data.bean.buildbean.GroupManagerListBean;

import org.jetbrains.annotations.NotNull;

public class PhoneGroupManagerListRvAdapter extends BaseQuickAdapter<GroupManagerListBean, BaseViewHolder> {

    public PhoneGroupManagerListRvAdapter() {
        super(R.layout.activity_group_manager_list_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GroupManagerListBean bean) {

        ImageView iv_open = helper.getView(R.id.iv_activity_group_manager_list_item_open);

        ImageView iv_change_name = helper.getView(R.id.iv_activity_group_manager_list_item_change_name);
        ImageView iv_del = helper.getView(R.id.iv_activity_group_manager_list_item_del);
        // groupInfo may be null here; a row without group info shows both icons.
        // Group ID -1 cannot be renamed or deleted. INVISIBLE keeps the icons' space so the layout
        // does not shift.
        if(bean.groupInfo != null && bean.groupInfo.ID == -1){
            iv_change_name.setVisibility(View.INVISIBLE);
            iv_del.setVisibility(View.INVISIBLE);
        }else{
            iv_change_name.setVisibility(View.VISIBLE);
            iv_del.setVisibility(View.VISIBLE);
        }

        if(bean.groupInfo != null){
            //名称
            StringBuffer stringBuffer = new StringBuffer();
            if(!StringUtil.isBlank(bean.groupInfo.Name)){
                stringBuffer.append(bean.groupInfo.Name);
            }else{
                stringBuffer.append("");
            }
            stringBuffer.append("（");
            stringBuffer.append(bean.groupInfo.DeviceCount);
            stringBuffer.append("）");
            helper.setText(R.id.tv_activity_group_manager_list_item_name, stringBuffer.toString());
        }

        if(bean.isOpen){
            // The close icon is shown while the group is open, and the open icon while it is
            // closed.
            iv_open.setImageResource(R.drawable.icon_group_manager_close);
        }else{
            iv_open.setImageResource(R.drawable.icon_group_manager_open);
        }

        RecyclerView rv_list = helper.getView(R.id.rv_activity_group_manager_list_item_list);
        // A new layout manager and child adapter are created on every bind, so nothing carries
        // over between recycled rows, at the cost of rebuilding the nested list each time.
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        PhoneGroupManagerListChildRvAdapter phoneGroupManagerListChildRvAdapter
                = new PhoneGroupManagerListChildRvAdapter();
        rv_list.setAdapter(phoneGroupManagerListChildRvAdapter);
        if(bean.userMobileDeviceList != null){
            // A null device list leaves the new child adapter with no rows.
            phoneGroupManagerListChildRvAdapter.setNewInstance(bean.userMobileDeviceList);
        }
        if(bean.isOpen){
            rv_list.setVisibility(View.VISIBLE);
        }else{
            rv_list.setVisibility(View.GONE);
        }
    }
}

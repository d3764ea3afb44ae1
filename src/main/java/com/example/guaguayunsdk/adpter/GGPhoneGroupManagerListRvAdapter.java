/*
 * Binds one group row: a header with the group name and device count, rename and delete icons, and
 * an open/close icon. Below it sits a nested list of the group's devices. The group with ID -1
 * keeps its header but hides the rename and delete icons. isOpen controls both the toggle icon and
 * whether the nested list is shown. Each bind gives the nested RecyclerView a fresh
 * LinearLayoutManager and GGPhoneGroupManagerListChildRvAdapter filled from userMobileDeviceList.
 */
package com.example.guaguayunsdk.adpter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.guaguayun.sdk.R;
import com.almenia.data.bean.buildbean.GuaguaGroupManagerListBean;
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;

import org.jetbrains.annotations.NotNull;

public class GGPhoneGroupManagerListRvAdapter extends BaseQuickAdapter<GuaguaGroupManagerListBean, BaseViewHolder> {

    public GGPhoneGroupManagerListRvAdapter() {
        super(R.layout.gg_activity_group_manager_list_item);

    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, GuaguaGroupManagerListBean item) {
        ImageView mIvOpen = holder.getView(R.id.iv_activity_group_manager_list_item_open);
        ImageView mIvChangeName = holder.getView(R.id.iv_activity_group_manager_list_item_change_name);
        ImageView mIvDel = holder.getView(R.id.iv_activity_group_manager_list_item_del);


        // ID为-1的分组不可改名、删除
        if(item.groupInfo != null && item.groupInfo.ID == -1){
            // INVISIBLE keeps the icons' space, so the header layout does not shift for this
            // group.
            mIvChangeName.setVisibility(View.INVISIBLE);
            mIvDel.setVisibility(View.INVISIBLE);
        }else{
            // Visibility is restored here because a recycled holder may come from a group with ID
            // -1.
            mIvChangeName.setVisibility(View.VISIBLE);
            mIvDel.setVisibility(View.VISIBLE);
        }
        // 分组名称和设备数量
        if(item.groupInfo!=null){
            StringBuffer str = new StringBuffer();
            // Example: Name "A" and DeviceCount 3 give "A（3）". A blank name gives just "（3）".
            str.append(StringUtil.isBlank(item.groupInfo.Name)?"":item.groupInfo.Name)
                    .append("（")
                    .append(item.groupInfo.DeviceCount)
                    .append("）");
            holder.setText(R.id.tv_activity_group_manager_list_item_name, str.toString());
        }
        // An open group shows the close icon, and a closed one shows the open icon.
        mIvOpen.setImageResource(item.isOpen ? R.drawable.icon_group_manager_close : R.drawable.icon_group_manager_open);
        // 分组下的设备列表
        RecyclerView mRvChildList = holder.getView(R.id.rv_activity_group_manager_list_item_list);
        mRvChildList.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new child adapter is made on every bind, so no device rows carry over from a previous
        // group bound to this holder.
        BaseQuickAdapter<GuaGuaUserMobileDevice, BaseViewHolder> phoneGroupManagerListChildAdapter = new GGPhoneGroupManagerListChildRvAdapter();
        mRvChildList.setAdapter(phoneGroupManagerListChildAdapter);
        // With a null list the new adapter keeps its own empty data.
        if (item.userMobileDeviceList != null) {
            phoneGroupManagerListChildAdapter.setNewInstance(item.userMobileDeviceList);
        }
        // GONE removes the nested list from layout, so a closed group takes only its header's
        // height.
        mRvChildList.setVisibility(item.isOpen ? View.VISIBLE : View.GONE);

    }
}

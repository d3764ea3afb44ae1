/*
 * Binds each permission row's name and switch. A user toggle writes straight into the row object,
 * with no call to the presenter.
 */
package com.almenia.android.ui.function.yunphone.apppermission;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.suke.widget.SwitchButton;
import com.almenia.android.R;
import com.almenia.data.bean.buildbean.PermissionBuildBean;

/**
 * 描    述：权限列表adapter
 */
public class PermissionListRvAdapter extends BaseQuickAdapter<PermissionBuildBean, BaseViewHolder> {

    public PermissionListRvAdapter() {
        super(R.layout.permission_list_item);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives each position its own type, so a row's
        // holder is never reused for another position.
        return position;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PermissionBuildBean module) {
        SwitchButton sb_permission_list_item = holder.getView(R.id.sb_permission_list_item);
        // Clearing the listener first keeps the setChecked below from firing an earlier listener
        // and writing into the wrong object.
        sb_permission_list_item.setOnCheckedChangeListener(null);
        sb_permission_list_item.setChecked(module.isCheck);
        // The lambda captures this row's object, so later taps update only this row.
        sb_permission_list_item.setOnCheckedChangeListener((view, isChecked) -> module.isCheck = isChecked);

        holder.setText(R.id.tv_permission_list_item_name,module.name);

    }
}

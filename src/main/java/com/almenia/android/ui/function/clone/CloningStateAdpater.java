/*
 * Binds one UserClonePhone per row of the cloning-state list, showing a status text and colour
 * chosen from ReloadState, a name and a model icon.
 */
package com.almenia.android.ui.function.clone;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.data.bean.resp.UserClonePhone;

import com.evtedex.utils.StringUtil;

public class CloningStateAdpater extends BaseQuickAdapter<UserClonePhone, BaseViewHolder> {

    public CloningStateAdpater() {
        super(R.layout.item_cloning_state);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, UserClonePhone userClonePhone) {
        // 1=克隆中；2=成功；3=失败
        if (userClonePhone.ReloadState == 1) {
            baseViewHolder.setText(R.id.tv_cloning_state, "克隆中");
            baseViewHolder.setTextColor(R.id.tv_cloning_state, Color.parseColor("#0289fa"));
        } else if (userClonePhone.ReloadState == 2) {
            baseViewHolder.setText(R.id.tv_cloning_state, "克隆成功");
            baseViewHolder.setTextColor(R.id.tv_cloning_state, Color.BLACK);
        } else if (userClonePhone.ReloadState == 3) {
            baseViewHolder.setText(R.id.tv_cloning_state, "克隆失败");
            baseViewHolder.setTextColor(R.id.tv_cloning_state, Color.RED);
        } else {
            // Any ReloadState other than 1, 2 or 3, such as 0, shows the unknown label in black.
            baseViewHolder.setText(R.id.tv_cloning_state, "未知");
            baseViewHolder.setTextColor(R.id.tv_cloning_state, Color.BLACK);
        }

        // An empty MobileDeviceName falls back to DeviceOrderID converted to text.
        baseViewHolder.setText(R.id.tv_cloning_name,
                StringUtil.isEmpty(userClonePhone.MobileDeviceName) ? String.valueOf(userClonePhone.DeviceOrderID) : userClonePhone.MobileDeviceName);

        // The icon is set by PreManager from the row's ModelID using the adapter's context.
        PreManager.getInstance().toSetVipIcon(getContext(), baseViewHolder.getView(R.id.iv_cloning_icon),userClonePhone.ModelID);
    }
}

/*
 * Lists line options in a selection dialog. The row whose Id equals selectedLineId gets the check
 * icon and every other row the unchecked one; setSelectedLineId stores a new ID and rebinds all
 * rows so the check moves to it.
 */
package com.example.guaguayunsdk.adpter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.guaguayun.sdk.R;
import com.almenia.data.bean.resp.LineConfigInfo;

import java.util.List;

public class LineConfigInfoRvAdapter extends BaseQuickAdapter<LineConfigInfo, BaseViewHolder> {

    /**
     * Compared by value with each item's Id; an ID that matches no item leaves every row
     * unchecked.
     */
    public int selectedLineId; // 当前选中的线路 ID


    public LineConfigInfoRvAdapter(List<LineConfigInfo> data, int selectedLineId) {
        super(R.layout.dialog_gg_change_line_item, data);
        this.selectedLineId = selectedLineId;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LineConfigInfo item) {
        holder.setText(R.id.tv_gg_change_line_item_name, item.Name);
        holder.setImageResource(R.id.iv_gg_change_line_item_check,
                item.Id == selectedLineId ? R.drawable.icon_line_check : R.drawable.icon_line_uncheck);
    }

    /**
     * 获取当前选中的线路 ID
     *
     * @return 选中的线路 ID
     */
    public int getSelectedLineId() {
        return selectedLineId;
    }

    /**
     * 设置选中的线路 ID
     *
     * @param selectedLineId 选中的线路 ID
     */
    public void setSelectedLineId(int selectedLineId) {
        this.selectedLineId = selectedLineId;
        // A full refresh is used because both the previously checked row and the newly checked row
        // must change.
        notifyDataSetChanged();
    }
}

/*
 * Shows a list of line configurations as rows with a name and a check icon. The icon is checked
 * when the item's Id equals selectedLineId. Every row except the last gets a bottom margin. The
 * selection is held only as an id: setSelectedLineId stores it and redraws all rows, and
 * getSelectedLine looks that id up in the current data.
 */
package com.example.guaguayunsdk.adpter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.guaguayun.sdk.R;
import com.almenia.data.bean.resp.LineConfigInfo;

import org.jetbrains.annotations.NotNull;

public class ChooseLineAdapter extends BaseQuickAdapter<LineConfigInfo, BaseViewHolder> {
    /**
     * Starts at -1, so no row shows the check until an id is set, unless some item has Id -1.
     */
    public int selectedLineId = -1;

    public ChooseLineAdapter() {
        super(R.layout.item_choose_line);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, LineConfigInfo item) {
        TextView tvLineName = holder.getView(R.id.tv_line_name);
        ImageView ivLineCheck = holder.getView(R.id.iv_line_check);
        RelativeLayout rlLineRoot = holder.getView(R.id.rl_line_root);

        String name = item.Name!=null?item.Name:"";
        tvLineName.setText(name);

        boolean isSelected = item.Id == selectedLineId;
        ivLineCheck.setImageResource(isSelected ? R.drawable.choose_bg : R.drawable.choose_nomal_bg);

        // getAdapterPosition returns -1 for a detached holder, which leaves the margin at 0. With
        // three items, positions 0 and 1 get dp8 and position 2 gets 0.
        int position = holder.getAdapterPosition();
        int bottomMargin = 0;
        if (position >= 0 && position < getData().size() - 1) {
            // 只有非最后一项才设置margin
            bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.dp8);
        }
        // 防止LayoutParams为null
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rlLineRoot.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getContext().getResources().getDimensionPixelSize(R.dimen.dp48));
        }
        // The margin is set on every bind because a recycled view would otherwise keep the margin
        // from its previous position.
        params.bottomMargin = bottomMargin;
        rlLineRoot.setLayoutParams(params);
    }

    public int getSelectedLineId() {
        return selectedLineId;
    }

    /**
     * Linear scan that returns the first item with a matching Id, or null when nothing matches or
     * the data is empty.
     */
    public LineConfigInfo getSelectedLine() {
        for (LineConfigInfo item : getData()) {
            if (item.Id == selectedLineId) {
                return item;
            }
        }
        return null;
    }

    public void setSelectedLineId(int id) {
        this.selectedLineId = id;
        // Rebinding every row also clears the check icon on the row that was selected before.
        notifyDataSetChanged();
    }
}

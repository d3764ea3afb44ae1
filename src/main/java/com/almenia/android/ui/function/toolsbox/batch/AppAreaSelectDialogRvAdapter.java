/*
 * Draws the area rows of the selection dialog, reusing the batch app list item layout. Each row
 * shows the area name, the area icon loaded round through Glide, and a check box. The check box
 * state comes from a list of selected AreaIDs that setSelectMap copies from the caller's map.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;
import com.almenia.data.bean.resp.AreaServerInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AppAreaSelectDialogRvAdapter extends BaseQuickAdapter<AreaServerInfo,BaseViewHolder> {
    private List<Long> selectIds = new ArrayList<>();
    public AppAreaSelectDialogRvAdapter() {
        super(R.layout.fragment_app_list_batch_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, AreaServerInfo model) {
        ImageView iv_fragment_app_list_batch_item_cover = baseViewHolder.getView(R.id.iv_fragment_app_list_batch_item_cover);
        // A blank AreaName shows as an empty label instead of its raw value.
        boolean isNoEmpty = !StringUtil.isBlank(model.AreaName);
        baseViewHolder.setText(R.id.tv_fragment_app_list_batch_item_name, isNoEmpty ?model.AreaName:"");
        // Any exception thrown while building the Glide request is printed and skipped, so the
        // rest of the row is still bound.
        try {
            boolean isIconNoEmpty = !StringUtil.isBlank(model.ICON);
            Glide.with(getContext())
                    .load(isIconNoEmpty? model.ICON :"")
                    .placeholder(R.drawable.icon_default_app_logo)
                    .circleCrop()
                    .into(iv_fragment_app_list_batch_item_cover);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ImageView iv_fragment_app_list_batch_item_check = baseViewHolder.getView(R.id.iv_fragment_app_list_batch_item_check);
        iv_fragment_app_list_batch_item_check.setImageResource(selectIds.contains(model.AreaID) ? R.drawable.icon_check_box : R.drawable.icon_uncheck_box);
    }


    /**
     * Copies only the keys and does not redraw the rows. It must run before the data is set, or be
     * followed by a refresh.
     */
    public void setSelectMap(HashMap<Long, AreaServerInfo> selectFiles) {
        selectIds.clear();
        Iterator<Long> selectIterator = selectFiles.keySet().iterator();
        while (selectIterator.hasNext()) {
            selectIds.add(selectIterator.next());
        }
    }
}

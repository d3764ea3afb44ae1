/*
 * Draws the app rows of the batch list. Each row shows the app name, the app icon loaded round
 * through Glide, and a check box. The box is on when any of the app's areas has its AreaID among
 * the selected ids that setSelectMap copied.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;
import com.almenia.data.bean.resp.AppInfo;
import com.almenia.data.bean.resp.AreaServerInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AppListBatchRvAdapter extends BaseQuickAdapter<AppInfo,BaseViewHolder> {
    private List<Long> selectIds = new ArrayList<>();
    public AppListBatchRvAdapter() {
        super(R.layout.fragment_app_list_batch_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, AppInfo model) {

        ImageView iv_fragment_app_list_batch_item_cover = baseViewHolder.getView(R.id.iv_fragment_app_list_batch_item_cover);
        boolean isListNoEmpty = !StringUtil.isBlank(model.Name);
        baseViewHolder.setText(R.id.tv_fragment_app_list_batch_item_name, isListNoEmpty ? model.Name : "");
        try {
            // ICON goes to Glide as it is, and the placeholder shows while it loads. Any exception
            // thrown while building the request is printed and skipped.
            Glide.with(getContext())
                    .load(model.ICON)
                    .placeholder(R.drawable.icon_default_app_logo)
                    .circleCrop()
                    .into(iv_fragment_app_list_batch_item_cover);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean isSelect = false;
        ImageView iv_fragment_app_list_batch_item_check = baseViewHolder.getView(R.id.iv_fragment_app_list_batch_item_check);
        List<AreaServerInfo> areas = model.Areas;
        // The loop stops at the first matching area, and an app with null Areas always shows
        // unchecked. Example: areas with AreaIDs 3 and 5 and selectIds [5] give a checked box.
        if (areas != null) {
            for (AreaServerInfo areaServerInfo : areas) {
                if (selectIds.contains(areaServerInfo.AreaID)) {
                    isSelect = true;
                    break;
                }
            }
        }
        iv_fragment_app_list_batch_item_check.setImageResource(isSelect ? R.drawable.icon_check_box : R.drawable.icon_uncheck_box);
    }


    /**
     * Copies only the map's keys and does not refresh the rows; AppListBatchFragment calls
     * notifyDataSetChanged right after.
     */
    public void setSelectMap(HashMap<Long, AreaServerInfo> selectFiles) {
        selectIds.clear();
        Iterator<Long> selectIterator = selectFiles.keySet().iterator();
        while (selectIterator.hasNext()) {
            selectIds.add(selectIterator.next());
        }
    }
}

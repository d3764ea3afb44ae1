/*
 * Binds each UploadApkInfo to one row of the list layout, filling its icon, name and size and
 * using defaults when a field is missing.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;
import com.almenia.data.bean.buildbean.UploadApkInfo;

import org.jetbrains.annotations.NotNull;

public class AppListChildFragmentRvAdapter extends BaseQuickAdapter<UploadApkInfo, BaseViewHolder> {
    public AppListChildFragmentRvAdapter() {
        super(R.layout.fragment_app_list_child_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, UploadApkInfo data) {
        ImageView ivIcon=holder.getView(R.id.iv_fragment_app_list_child_item_logo);
        // Rows are recycled, so setting the fallback image also clears an icon left by an earlier
        // item.
        if (data.getIcon()!=null){
            ivIcon.setImageDrawable(data.getIcon());
        }else {
            ivIcon.setImageResource(R.drawable.icon_default_app_logo);
        }
        holder.setText(R.id.tv_fragment_app_list_child_item_name,StringUtil.isBlank(data.getName())?"":data.getName());
        // A blank size shows "0MB" and a blank name shows empty text, so no row keeps text from a
        // recycled view.
        holder.setText(R.id.tv_fragment_app_list_child_item_size,StringUtil.isBlank(data.getSsize())?"0MB":data.getSsize());
    }
}

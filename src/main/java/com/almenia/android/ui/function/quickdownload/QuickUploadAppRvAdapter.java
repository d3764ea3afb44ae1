/*
 * Adapter that binds each UploadApkInfo to one row of item_quick_upload_app_list, showing its
 * icon, name and size with fallbacks for missing values.
 */
package com.almenia.android.ui.function.quickdownload;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;
import com.almenia.data.bean.buildbean.UploadApkInfo;

import org.jetbrains.annotations.NotNull;

/**
 * 快速上传应用
 */
public class QuickUploadAppRvAdapter  extends BaseQuickAdapter<UploadApkInfo, BaseViewHolder> {


    public QuickUploadAppRvAdapter() {
        super(R.layout.item_quick_upload_app_list);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, UploadApkInfo data) {
        //图标
        ImageView imageView = holder.getView(R.id.iv_quick_upload_app_item_logo);
        // The default logo is set when there is no icon, because rows are recycled and would
        // otherwise keep a previous app's image.
        if (data.getIcon()!=null){
            imageView.setImageDrawable(data.getIcon());
        }else {
            imageView.setImageResource(R.drawable.icon_default_app_logo);
        }
        //name
        holder.setText(R.id.tv_quick_upload_app_item_name,!StringUtil.isBlank(data.getName())?data.getName():"");
        // A blank size shows "0MB" rather than an empty label, while a blank name shows empty
        // text.
        holder.setText(R.id.tv_quick_upload_app_item_size,!StringUtil.isBlank(data.getSsize())?data.getSsize():"0MB");



    }


}

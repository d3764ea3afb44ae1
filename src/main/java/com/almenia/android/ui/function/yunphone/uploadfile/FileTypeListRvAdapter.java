/*
 * Binds one row of the flat type list: the file name without its extension, plus a thumbnail for
 * images or a generic file icon otherwise. Glide loads images from the file path, and its failures
 * are printed without breaking the bind.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;

import java.io.File;

public class FileTypeListRvAdapter extends BaseQuickAdapter<FileTypeListBean, BaseViewHolder> {
    public FileTypeListRvAdapter(){
        super(R.layout.file_type_list_item);
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, FileTypeListBean item) {
        if (!StringUtil.isBlank(item.path)){
            // Shows "" if the file no longer exists or the name is blank, otherwise the name
            // without its extension, for example "photo.jpg" becomes "photo".
            holder.setText(R.id.tv_file_type_list_item_name,!new File(item.path).exists() || StringUtil.isBlank(item.name)?"":FileUtils.getFileNameNoExtension(item.name));
        }
        ImageView ivCover = (ImageView) holder.getView(R.id.iv_file_type_list_item_icon);
        RequestBuilder requestBuilder = null;
        // Only type "image" loads a thumbnail, shown at 0.1 of full size with a placeholder while
        // loading; every other type shows the common file icon.
        if ("image".equals(item.fileType)){
            try {
                requestBuilder = (RequestBuilder) Glide.with(getContext()).load(item.path)
                        .placeholder(R.drawable.icon_default_app_logo);

                requestBuilder.thumbnail(0.1f).into(ivCover);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            ivCover.setImageResource(R.drawable.icon_file_common);
        }

    }
}

/*
 * Binds one file-type chip: a highlight background for the chosen position, an icon, and the
 * display name. The fragment sets the chosen position and then redraws the list, so the highlight
 * follows setCurrentPos.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.data.bean.resp.FileTypeInfo;

public class FileTypeRvAdapter extends BaseQuickAdapter<FileTypeInfo, BaseViewHolder> {
    public FileTypeRvAdapter(){
        super(R.layout.file_type_item);
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, FileTypeInfo item) {
        View flRoot = (FrameLayout) holder.getView(R.id.fl_file_type_item_root);
        // Compares the holder's absolute position with currentPos, so the highlight changes only
        // once the list is redrawn after setCurrentPos.
        if (holder.getAbsoluteAdapterPosition() == currentPos){
            flRoot.setBackgroundResource(R.drawable.bg_s_0289fa_c6);
        }else{
            flRoot.setBackgroundResource(R.drawable.bg_s_f6_c6);
        }
        ImageView ivLogo = holder.getView(R.id.iv_file_type_item_logo);
        // The isAll entry uses a built-in icon; any other type loads its Icon through Glide with a
        // circle crop and a placeholder.
        if (item.isAll){
            ivLogo.setImageResource(R.drawable.icon_all_file);
        }else{
            try {
                RequestBuilder requestBuilder = (RequestBuilder) Glide.with(getContext()).load(item.Icon)
                        .placeholder(R.drawable.icon_default_app_logo);
                ((RequestBuilder) requestBuilder.circleCrop()).into(ivLogo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        holder.setText(R.id.tv_file_type_item_name,item.ShowName);
    }

    /**
     * Starts at 0, so the first chip is highlighted until the fragment picks another.
     */
    private int currentPos = 0;


    /**
     * Only stores the value; the caller must refresh the list for the highlight to move.
     */
    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
    }
}

/*
 * Binds one row of the folder listing from a map of file details. Folders and files get different
 * icons and controls, so only files offer an upload button, and the fragment listens for taps on
 * it.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class FileListChildRvAdapter extends BaseQuickAdapter<Map<String,Object>, BaseViewHolder> {
    public FileListChildRvAdapter(){
        super(R.layout.fragment_file_list_child_list_item);
    }
    @Override
    public void convert(@NotNull BaseViewHolder holder, Map<String,Object> item) {
        ImageView ivCover = (ImageView) holder.getView(R.id.iv_fragment_list_child_list_item_cover);
        TextView tvName = (TextView) holder.getView(R.id.tv_fragment_list_child_list_item_file_name);
        TextView tvNumType = (TextView) holder.getView(R.id.tv_fragment_list_child_list_item_file_size_or_type);
        ImageView ivNext = (ImageView) holder.getView(R.id.iv_fragment_list_child_list_item_next);
        TextView tvBtnUpLoad = (TextView) holder.getView(R.id.tv_fragment_list_child_list_item_upload);

        // Folders show an arrow and hide upload; files show upload and hide the arrow. Both views
        // are set in each branch, so a recycled row never keeps the other kind's state.
        if ((Boolean)(item.get("fIsDir"))){
            ivCover.setImageResource(R.drawable.icon_file);
            ivNext.setVisibility(View.VISIBLE);
            tvBtnUpLoad.setVisibility(View.GONE);
        }else{
            ivCover.setImageResource(R.drawable.icon_file_common);
            tvBtnUpLoad.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.GONE);
        }

        // fName and fInfo are cast to String, so the code that fills the map must store them as
        // strings.
        tvName.setText((String) item.get("fName"));
        tvNumType.setText((String) item.get("fInfo"));
    }
}

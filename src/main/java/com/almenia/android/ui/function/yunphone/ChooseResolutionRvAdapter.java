/*
 * Binds each resolution entry to a choose_resolution_item row, showing its ResolutionName and a
 * checked or unchecked circle depending on isSelect.
 */
package com.almenia.android.ui.function.yunphone;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;

public class ChooseResolutionRvAdapter extends BaseQuickAdapter<PhonereSolutionconfigs, BaseViewHolder> {
    public ChooseResolutionRvAdapter(){
        super(R.layout.choose_resolution_item);
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, PhonereSolutionconfigs bean) {
        holder.setText(R.id.tv_resolution_item,bean.ResolutionName);
        // The icon follows isSelect alone, so the presenter re-sending the list is what moves the
        // check mark after a tap.
        holder.setImageResource(R.id.iv_resolution_item,bean.isSelect?R.drawable.icon_circle_check:R.drawable.icon_circle_uncheck);
    }
}

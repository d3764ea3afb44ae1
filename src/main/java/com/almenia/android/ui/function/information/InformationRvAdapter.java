/*
 * Binds NewInfo items to information_list_item rows. A non-blank Image is loaded with Glide,
 * center-cropped with rounded corners; otherwise the image view is hidden. A blank title or time
 * is shown as "". Implementing LoadMoreModule supplies the getLoadMoreModule that
 * InformationItemFragment uses for paging.
 */
package com.almenia.android.ui.function.information;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;
import com.almenia.data.bean.resp.NewInfo;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class InformationRvAdapter extends BaseQuickAdapter<NewInfo, BaseViewHolder> implements LoadMoreModule {
    public InformationRvAdapter() {
        super(R.layout.information_list_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NewInfo item) {
        ImageView ivLogo = holder.getView(R.id.iv_information_item_logo);
        if (!StringUtil.isBlank(item.Image)) {
            // Visibility is set in both branches because rows are reused and would otherwise keep
            // an earlier item's state.
            ivLogo.setVisibility(android.view.View.VISIBLE);
            // The 16 dp corner radius is converted to pixels with ScreenUtil before Glide rounds
            // the crop.
            Glide.with(getContext()).load(item.Image)
                    .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dip2px(getContext(), 16f)))
                    .into(ivLogo);
        } else {
            ivLogo.setVisibility(android.view.View.GONE);
        }
        // A blank value is written as "" rather than skipped, so a reused row never shows an
        // earlier item's text.
        holder.setText(R.id.iv_information_item_title, !StringUtil.isBlank(item.Title) ? item.Title : "");
        holder.setText(R.id.iv_information_item_time, !StringUtil.isBlank(item.CreateTime) ? item.CreateTime : "");
    }
}

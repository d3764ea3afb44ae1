/*
 * Binds each row of the feedback photo grid from the feed_back_item layout. An add entry shows the
 * add-image icon with its delete badge hidden, so it offers no delete; a photo entry shows its
 * delete badge and loads imgUrl, the picked file path, through the shared image loader. Taps on
 * both views are handled by the activity.
 */
package com.almenia.android.ui.function.mime;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.commcon.glide.ImageLoadManager;
import com.almenia.android.R;
import com.almenia.data.bean.buildbean.FeedBackBean;

import org.jetbrains.annotations.NotNull;

public class FeedBackActivityRvAdapter extends BaseQuickAdapter<FeedBackBean, BaseViewHolder> {
    public FeedBackActivityRvAdapter() {
        super(R.layout.feed_back_item);
    }
    @Override
    public void convert(@NotNull BaseViewHolder holder, FeedBackBean bean) {
        ImageView iv = holder.getView(R.id.iv_feedback_item_img);
        ImageView del = holder.getView(R.id.iv_feedback_item_del);
        if(bean.isAdd){
            del.setVisibility(View.GONE);
            iv.setImageResource(R.drawable.icon_add_img);
        }else{
            del.setVisibility(View.VISIBLE);
            ImageLoadManager.getImageLoad().loadImage(getContext(), iv, bean.imgUrl);
        }
    }
}

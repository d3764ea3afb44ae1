/*
 * Binds each AdInfo to an item_rich_last_video row, setting its title text and loading its large
 * image with rounded corners.
 */
package com.almenia.android.widget;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.commcon.glide.ImageLoadManager;
import com.almenia.android.R;
import com.almenia.data.bean.resp.AdInfo;

public class LastBannerVideoListAdapter extends BaseQuickAdapter<AdInfo, BaseViewHolder> {
    public LastBannerVideoListAdapter() {
        super(R.layout.item_rich_last_video);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AdInfo item) {
        helper.setText(R.id.tv_content, item.JumpTitle);
        ImageView mImageView = helper.getView(R.id.iv_video);
        // Passes ic_default_ad_video as the default image and 20 to loadRoundImage.
        ImageLoadManager.getImageLoad().loadRoundImage(getContext(), mImageView, item.BigAdUrl, R.drawable.ic_default_ad_video, 20);
    }
}

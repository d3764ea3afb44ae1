/*
 * Fills each rich banner list row from a RichBannerListBean using the item_yin_phone_rich_banner
 * layout.
 */
package com.almenia.android.widget;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.data.bean.buildbean.RichBannerListBean;

/**
 * 丰富界面内容的图片和文案
 */
public class RichBannerItemAdapter extends BaseQuickAdapter<RichBannerListBean, BaseViewHolder> {

    public RichBannerItemAdapter() {
        super(R.layout.item_yin_phone_rich_banner);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RichBannerListBean richBannerListBean) {
        // Sets the row's image from the bean's resource id and its caption from text.
        holder.setImageResource(R.id.iv_item_yun_phone_rich_banner_img, richBannerListBean.imgRes);
        holder.setText(R.id.tv_item_yun_phone_rich_banner_text, richBannerListBean.text);
    }
}

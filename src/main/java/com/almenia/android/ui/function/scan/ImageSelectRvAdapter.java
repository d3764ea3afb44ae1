/*
 * Binds each CameraImageBean to a row of the image_select_item layout by loading its name, used as
 * an image path, into the row's ImageView with Glide.
 */
package com.almenia.android.ui.function.scan;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.camera.scan.bean.CameraImageBean;
import com.almenia.android.R;

public class ImageSelectRvAdapter extends BaseQuickAdapter<CameraImageBean, BaseViewHolder> {
    @Override
    public void convert(@NonNull BaseViewHolder helper, CameraImageBean item) {
        ImageView imageView = helper.getView(R.id.iv_image_select_item_image);
        try {
            // A failed load request is only logged, so binding of the other rows continues.
            Glide.with(getContext())
                    .load(item.getName())
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ImageSelectRvAdapter() {
        super(R.layout.image_select_item);
    }
}

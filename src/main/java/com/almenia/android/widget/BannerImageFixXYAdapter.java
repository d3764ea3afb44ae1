package com.almenia.android.widget;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner image adapter whose images fill the item, stretched to its size (FIT_XY).
 */
public abstract class BannerImageFixXYAdapter<T> extends BannerImageAdapter<T> {

    public BannerImageFixXYAdapter(List<T> datas) {
        super(datas);
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        BannerImageHolder holder = super.onCreateHolder(parent, viewType);
        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return holder;
    }
}

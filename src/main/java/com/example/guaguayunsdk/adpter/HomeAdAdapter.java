/*
 * Feeds advertisement entries into a Banner carousel. onCreateHolder inflates one ad page per
 * holder, and onBindView applies the chosen scale type and loads the entry's AdUrl image through
 * the shared image loader.
 */
package com.example.guaguayunsdk.adpter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evtedex.commcon.glide.ImageLoadManager;
import com.example.guaguayunsdk.viewHolder.HomeAdHolder;
import com.guaguayun.sdk.R;
import com.almenia.data.bean.resp.AdInfo;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeAdAdapter extends BannerAdapter<AdInfo, HomeAdHolder> {
    public final ImageView.ScaleType scaleType;

    public HomeAdAdapter(List<AdInfo> datas) {
        this(datas, ImageView.ScaleType.CENTER_CROP);
    }

    public HomeAdAdapter(List<AdInfo> datas, ImageView.ScaleType scaleType) {
        super(datas);
        // A null scale type falls back to CENTER_CROP, the same default as the one-argument
        // constructor.
        this.scaleType = scaleType == null ? ImageView.ScaleType.CENTER_CROP : scaleType;
    }

    @Override
    public void onBindView(HomeAdHolder holder, AdInfo data, int position, int size) {
        holder.adImage.setScaleType(scaleType);
        ImageLoadManager.getImageLoad().loadImage(holder.context , holder.adImage , data.AdUrl);

    }

    @Override
    public HomeAdHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new HomeAdHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_ad_list, parent, false));
    }
}

package com.almenia.android.ui.function.yunphone.txbanner;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Base of the carousel card adapters shown in {@link MyBanner}: the youth BannerAdapter, whose
 * looped adapter positions map back to the data through getRealPosition.
 */
public abstract class MyBaseBannerAdapter<T, VH extends RecyclerView.ViewHolder> extends BannerAdapter<T, VH> {

    public MyBaseBannerAdapter(List<T> datas) {
        super(datas);
    }
}

/*
 * Inflates an ad banner layout into the given parent. It switches between a video ad pager with
 * its tag indicator and a no-ad placeholder, depending on the list from an AdProvider. The
 * constructor inflates first and then fills at once. refresh queries the provider again and
 * repeats the same switch. setPageVisible is passed straight to the video layout.
 */
package com.lib.base.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.base.R;
import com.almenia.data.bean.resp.AdInfo;

import java.util.List;

/**
 * 广告Banner
 */
public class VideoAdBannerHolder {
    public final ViewGroup parent;
    public final AdProvider adProvider;

    public RecyclerView tagsRecycler;
    public MyVideoLayout videoLayout;
    public View noVideoAdView;

    public VideoAdBannerHolder(ViewGroup parent, AdProvider adProvider) {
        this.parent = parent;
        this.adProvider = adProvider;
        inflateViews();
        updateAds();
    }

    public final Context getContext() {
        return parent.getContext();
    }

    public final void inflateViews() {
        // With parent as root, the layout is attached to parent and inflate returns parent. The
        // lookups below therefore search all of parent's children.
        View root = View.inflate(getContext(), R.layout.view_last_banner_ad, parent);
        tagsRecycler = root.findViewById(R.id.recycler_indicator_video_tags);
        videoLayout = root.findViewById(R.id.layout_video_ads);
        noVideoAdView = root.findViewById(R.id.iv_no_video_ad);

        // Runs before updateAds, so the indicator recycler is handed over before the first
        // setDatas call.
        videoLayout.setAdList(tagsRecycler);
        videoLayout.setPageVisible(false);
    }

    public final void updateAds() {
        List<AdInfo> ads = adProvider.getAds();
        // null and empty lists are handled alike. setDatas is not called in that case, so the
        // video layout keeps its earlier data while hidden.
        if (ads == null || ads.isEmpty()) {
            noVideoAdView.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.GONE);
            tagsRecycler.setVisibility(View.GONE);
        } else {
            noVideoAdView.setVisibility(View.GONE);
            videoLayout.setVisibility(View.VISIBLE);
            tagsRecycler.setVisibility(View.VISIBLE);
            videoLayout.setDatas(ads);
        }
    }

    public void refresh() {
        updateAds();
    }

    public void setPageVisible(boolean visible) {
        videoLayout.setPageVisible(visible);
    }

    /**
     * Queried once at construction and again on each refresh. It may return null.
     */
    public interface AdProvider {
        List<AdInfo> getAds();
    }
}

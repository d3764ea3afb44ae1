/*
 * Fills a caller-supplied ViewGroup with ad content for slot 21 from AdManager; it is a helper,
 * not a View itself. The constructor inflates the pager layout, binds its tag RecyclerView, and
 * loads data. That layout shows a placeholder image instead when the list is null or empty. An
 * alternative list mode uses LastBannerVideoListAdapter, whose play button opens
 * VideoAdPlayActivity. refresh chooses initData0 when model is 0 and initData1 otherwise.
 */
package com.almenia.android.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.almenia.ad.AdManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.search.VideoAdPlayActivity;
import com.almenia.data.bean.resp.AdInfo;

import java.util.List;

/**
 * @description:展示广告视频的view
 */
public class LastBannerAdVideoView {
    private MyVideoLayout layoutVideoAds;
    private View ivNoAdVideo;
    private RecyclerView mMagicIndicatorTags;
    private ViewGroup mViewGroup;
    /**
     * Starts at 0, which selects the pager layout path in refresh.
     */
    private int model = 0;


    public LastBannerAdVideoView(ViewGroup viewGroup) {
        mViewGroup = viewGroup;
        initView0();
        initData0();
    }

    private Context getContext(){
        return mViewGroup.getContext();
    }

    private void initView0(){
        // Inflating with a root attaches the layout to mViewGroup and returns that root, so the
        // lookups below search the whole group.
        View view = View.inflate(getContext(), R.layout.view_last_banner_ad,mViewGroup);
       mMagicIndicatorTags = view.findViewById(R.id.recycler_indicator_video_tags);
      layoutVideoAds = view.findViewById(R.id.layout_video_ads);
       ivNoAdVideo = view.findViewById(R.id.iv_no_video_ad);
        // Binds the pager to the tag list as its indicator.
        layoutVideoAds.bindMagicIndicator(mMagicIndicatorTags);
    }

    private void initView1() {
        mMagicIndicatorTags = new RecyclerView(getContext());
        mMagicIndicatorTags.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list fills the host group completely.
        mViewGroup.addView(mMagicIndicatorTags, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LastBannerVideoListAdapter mListAdapter = new LastBannerVideoListAdapter();
        mMagicIndicatorTags.setAdapter(mListAdapter);
        // Child clicks are reported only for ids registered here.
        mListAdapter.addChildClickViewIds(R.id.btn_to_play);
        mListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_to_play) {
                // The item position is passed as an index into the same slot-21 ad list.
                VideoAdPlayActivity.toActivity(getContext(), 21, position);
            }
        });
    }

    public void initData0() {
        List<AdInfo> mInfoList = AdManager.getInstance().getAdList(21);
        // Null and empty lists both show the placeholder and hide the pager and tags.
        if (mInfoList == null || mInfoList.isEmpty()) {
            ivNoAdVideo.setVisibility(View.VISIBLE);
            layoutVideoAds.setVisibility(View.GONE);
            mMagicIndicatorTags.setVisibility(View.GONE);
        } else {
            ivNoAdVideo.setVisibility(View.GONE);
            layoutVideoAds.setVisibility(View.VISIBLE);
            mMagicIndicatorTags.setVisibility(View.VISIBLE);
            layoutVideoAds.setDatas(mInfoList);
        }
    }

    public void initData1() {
        List<AdInfo> mInfoList = AdManager.getInstance().getAdList(21);
        // Data is replaced only when an adapter is attached, and the cast assumes it is a
        // BaseQuickAdapter, as set in initView1.
        if( mMagicIndicatorTags.getAdapter()!=null){
            ((BaseQuickAdapter)mMagicIndicatorTags.getAdapter()).setNewInstance(mInfoList);
        }
    }

    /**
     * Each call reads the ad list from AdManager again.
     */
    public void refresh(){
        if(model==0){
            initData0();
        }else {
            initData1();
        }
    }
}

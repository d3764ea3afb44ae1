/*
 * Plays a sequence of ads in one view, switching between an ImageView for still images and a
 * VideoView for videos, with an optional horizontal RecyclerView of titles acting as the
 * indicator. setDatas wraps each AdInfo in a VideoADBean and starts at index 0. setCurrentItem
 * shows one ad and arranges the move to the next one: a 5 s timer for images, or the completion,
 * error and load-failure callbacks for videos. Every advance goes through one main-thread Handler
 * message, and mLoadToken discards video loads that a newer selection has replaced. Playback
 * follows the host Activity's pause and resume, and the mute state is applied again to each newly
 * prepared player.
 */
package com.almenia.android.widget;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.statistics.StatisticsManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.commcon.util.VideoUtils;
import com.almenia.android.R;
import com.almenia.data.bean.resp.AdInfo;



import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class MyVideoLayout extends RelativeLayout implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener{

    private VideoView mVideoView;
    private List<VideoADBean> mInfos;
    private ImageView mImg;
    private RecyclerView mMagicIndicator;
    private int mCurrentIndex;
    private ImageView ivVideoLoading;
    private boolean muteAudio = true;//默认静音
    private View mBtnVoiceControl;
    private static final int LAYOUT_NEXT_PAGE = 999;
    private static final int SHOW_CONTROL_VIEW = 1000;
    private static final int HIDE_CONTROL_VIEW = 1001;
    /**
     * Player of the video that is currently prepared. It is set in onPrepared and cleared on
     * completion or error, so muting only reaches a player that is ready.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Incremented by every setCurrentItem call; a video load callback acts only if the token it
     * captured still matches this value.
     */
    private int mLoadToken;
    private Utils.ActivityLifecycleCallbacks mLifecycleCallbacks;

    /**
     * Handles the auto-advance. On LAYOUT_NEXT_PAGE it moves to the next index and lets
     * setCurrentItem wrap past the end: with 3 ads, index 2 becomes 3, which setCurrentItem resets
     * to 0.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (LAYOUT_NEXT_PAGE == msg.what) {
                if(mInfos!=null){
                    if(mCurrentIndex >= mInfos.size()) {
                        mCurrentIndex = 0;
                    }else{
                        mCurrentIndex++;
                    }
                    setCurrentItem(mCurrentIndex);
                }
            }
        }
    };

    public MyVideoLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public MyVideoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyVideoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Builds the title list on mInfos itself, so selection flags changed by updateVideoADBean show
     * when a row is rebound. Tapping a title jumps to that ad and records a statistics event whose
     * name ends with the position; a failing statistics call is only printed.
     */
    @NonNull
    private BaseQuickAdapter<VideoADBean, BaseViewHolder> createAdInfoAdapter() {
        BaseQuickAdapter<VideoADBean, BaseViewHolder> mAdapter = new BaseQuickAdapter<VideoADBean, BaseViewHolder>(
                R.layout.item_rich_last_ad_tag, mInfos) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, VideoADBean item) {

                helper.setText(R.id.tv_content, item.adInfo.JumpTitle);
                helper.getView(R.id.tv_content).setSelected(item.isSelect);
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            setCurrentItem(position);
            try {
                StatisticsManager.getInstance().toCollectUserData("Phone_video" + position);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        return mAdapter;
    }

    /**
     * The view's Context must be an Activity, because it is cast to register lifecycle callbacks.
     * These pause the video when the Activity pauses and start it again on resume if the VideoView
     * is visible.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_banner_video_holder, this);
        mVideoView = (VideoView) findViewById(R.id.vv_ad_video);
        ivVideoLoading = (ImageView) findViewById(R.id.iv_video_ad_loading);
        mImg = (ImageView) findViewById(R.id.iv_ad_img);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnPreparedListener(this);
        ActivityUtils.addActivityLifecycleCallbacks((Activity)getContext(),mLifecycleCallbacks = new Utils.ActivityLifecycleCallbacks(){
            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                super.onActivityPaused(activity);
                if (mVideoView != null) {
                    if(mVideoView.isPlaying()){
                        mVideoView.pause();
                    }
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                super.onActivityResumed(activity);
                if (mVideoView != null) {
                    if(!mVideoView.isPlaying() && mVideoView.getVisibility() == View.VISIBLE){
                        mVideoView.start();
                    }
                }
            }
        });
        // The button's selected state mirrors the mute state. It starts selected because audio is
        // muted by default, and each click flips both the state and the player volume.
        mBtnVoiceControl = findViewById(R.id.btn_voice_control);
        mBtnVoiceControl.setSelected(muteAudio);
        mBtnVoiceControl.setVisibility(VISIBLE);
        mBtnVoiceControl.setOnClickListener(v -> {
            boolean isSecond = v.isSelected();
            v.setSelected(!isSecond);
            muteAudio(!isSecond);
        });
    }

    /**
     * Does nothing until bindMagicIndicator has supplied a RecyclerView. With no ads the list is
     * hidden but keeps its space; otherwise a new adapter and a horizontal layout manager replace
     * any previous ones.
     */
    private void initMagicIndicator() {
        if(mMagicIndicator == null) return;
        if (mInfos == null || mInfos.isEmpty()) {
            mMagicIndicator.setVisibility(View.INVISIBLE);
        } else {
            mMagicIndicator.setVisibility(View.VISIBLE);
            BaseQuickAdapter<VideoADBean, BaseViewHolder> mAdapter = createAdInfoAdapter();
            mMagicIndicator.setAdapter(mAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mMagicIndicator.setLayoutManager(linearLayoutManager);
        }
    }

    /**
     * Stores the flag even when there is no player, so onPrepared can apply it later. Volume 0
     * mutes both channels and 1 restores full volume.
     */
    private void muteAudio(boolean isMute) {//控制静音
        muteAudio = isMute;
        float result = isMute ? 0 : 1;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(result,result);
        }
    }

    /**
     * Marks only the given position as selected and remembers the index that was selected before,
     * which stays -1 when none was. It then refreshes both rows and scrolls the chosen title into
     * view.
     */
    private void updateVideoADBean(int position) {
        int old = -1;
        for(int i=0; i<mInfos.size(); i++) {
            VideoADBean bean = mInfos.get(i);
            if(i==position) {
                bean.isSelect = true;
            }else if(bean.isSelect){
                bean.isSelect = false;
                old = i;
            }
        }
        if(mMagicIndicator!=null&&mMagicIndicator.getAdapter()!=null){
            mMagicIndicator.getAdapter().notifyItemChanged(old);
            mMagicIndicator.getAdapter().notifyItemChanged(position);
            mMagicIndicator.scrollToPosition(position);
        }
    }

    /**
     * Must be called before setDatas, because the indicator adapter is only created there.
     */
    public void bindMagicIndicator(RecyclerView magicIndicator) {
        mMagicIndicator = magicIndicator;
    }

    /**
     * Waits one second after a video ends before moving to the next ad.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        mHandler.sendEmptyMessageDelayed(LAYOUT_NEXT_PAGE, 1000);
        mediaPlayer = null;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again after a detach. ActivityUtils skips a callback the activity already has.
        ActivityUtils.addActivityLifecycleCallbacks((Activity) getContext(), mLifecycleCallbacks);
    }

    /**
     * Drops pending advance messages and stops playback, so nothing runs after the view leaves the
     * window. It also unregisters the lifecycle callbacks that init added.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        ActivityUtils.removeActivityLifecycleCallbacks((Activity) getContext(), mLifecycleCallbacks);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mHandler.sendEmptyMessageDelayed(LAYOUT_NEXT_PAGE, 1000);
        mediaPlayer = null;
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion and schedule a second advance.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (ivVideoLoading != null) {
            ivVideoLoading.setVisibility(GONE);
        }
        this.mediaPlayer = mp;
        // A new player starts at full volume, so the stored mute setting is applied again.
        muteAudio(muteAudio);
    }

    /**
     * Cancels any pending advance and bumps the load token before anything else, so a timer or
     * video load from the previous ad cannot skip past the new one. An index beyond the list wraps
     * to 0, and mInfos must not be empty here.
     */
    public void setCurrentItem(int index) {
        mHandler.removeMessages(LAYOUT_NEXT_PAGE);
        final int loadToken = ++mLoadToken;
        mCurrentIndex = index;
        if(mInfos == null) return;
        if(mCurrentIndex >= mInfos.size()) mCurrentIndex = 0;
        VideoADBean videoADBean = mInfos.get(mCurrentIndex);
        updateVideoADBean(mCurrentIndex);
        // AdType values other than 1 and 2 match no case, so no advance is scheduled and the
        // layout stays on that ad.
        switch (videoADBean.adInfo.AdType) {
            // Still image: hides the video, shows the picture and schedules the next ad after 5000
            // ms.
            case 1:
                ivVideoLoading.setVisibility(View.GONE);
                mVideoView.pause();
                mVideoView.setVisibility(View.INVISIBLE);
                mImg.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(videoADBean.adInfo.AdUrl).into(mImg);
                mHandler.sendEmptyMessageDelayed(LAYOUT_NEXT_PAGE, 5000);
                break;
            // Video: the loading GIF appears only when the file isn't cached yet, and onPrepared
            // hides it later.
            case 2:
                if(!VideoUtils.isCached(getContext(),videoADBean.adInfo.AdUrl)){
                    ivVideoLoading.setVisibility(View.VISIBLE);
                    try {
                        Glide.with(getContext()).asGif().load(R.drawable.video_loading).
                                into(ivVideoLoading);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                VideoUtils.loadVideo(MyVideoLayout.this, videoADBean.adInfo.AdUrl, new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        // Callbacks from a replaced selection are ignored; a current failure skips
                        // to the next ad after one second.
                        if (loadToken != mLoadToken) return false;
                        mHandler.sendEmptyMessageDelayed(LAYOUT_NEXT_PAGE, 1000);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        if (loadToken != mLoadToken) return false;
                        // Plays the downloaded local file, and only then swaps the image out for
                        // the video.
                        mVideoView.resume();
                        mVideoView.setVideoPath(resource.toString());
                        mVideoView.start();
                        mVideoView.setVisibility(View.VISIBLE);
                        mImg.setVisibility(View.INVISIBLE);
                        return false;
                    }
                });
                break;
        }
    }



    /**
     * adItems must not be null. Each item is wrapped in a new VideoADBean, so selection flags
     * start cleared. An empty list hides the whole layout; otherwise playback starts from the
     * first ad.
     */
    public void setDatas(List<AdInfo> adItems) {
        mHandler.removeMessages(LAYOUT_NEXT_PAGE);
        mInfos = new ArrayList<>();
        for(AdInfo item : adItems) {
            mInfos.add(new VideoADBean(item));
        }
        initMagicIndicator();
        if(mInfos == null || mInfos.isEmpty()) {
            this.setVisibility(View.GONE);
        } else {
            setCurrentItem(0);
            this.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Pairs an ad with the selection flag that the title list shows.
     */
    public static class VideoADBean {
        boolean isSelect;
        AdInfo adInfo;
        public VideoADBean(AdInfo adInfo){
            this.adInfo = adInfo;
            this.isSelect = false;
        }
    }
}

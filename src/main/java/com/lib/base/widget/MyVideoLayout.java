/*
 * Rotates through a list of ads, showing an image entry for five seconds or downloading a video
 * entry and playing it, and optionally highlights the current entry's title in a horizontal
 * RecyclerView. setDatas wraps each AdInfo in an AdEntry and starts at index 0, then
 * setCurrentItem, the MSG_NEXT_AD handler and the media callbacks drive the loop. Playback starts
 * only while both pageVisible and resumed are true; the activity lifecycle callbacks and
 * setPageVisible flip these flags, and tryResumePlayback restarts the current entry. loadToken and
 * mediaPlayer are shared state that every load path resets, so late results from an earlier pick
 * are dropped.
 */
package com.lib.base.widget;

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
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.base.R;
import com.almenia.data.bean.resp.AdInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The layout registers itself as the VideoView's prepared, completion and error listener in
 * initViews, so those callbacks drive the rotation.
 */
public class MyVideoLayout extends RelativeLayout implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public static final String TAG = "MyVideoLayout";

    /**
     * Set through setPageVisible; while false, setCurrentItem only updates the selection and
     * starts nothing.
     */
    public boolean pageVisible = true;
    /**
     * Driven by the activity pause and resume callbacks, and checked together with pageVisible
     * before any playback starts.
     */
    public boolean resumed = true;
    /**
     * Last value given to applyVolume, reapplied in onPrepared to each newly prepared player and
     * used as the voice button's initial selected state.
     */
    public boolean soundEnabled = true;

    /**
     * Pairs an AdInfo with the selected flag that the adapter reads to highlight its title;
     * markSelected keeps it true only on the entry it is given.
     */
    public static class AdEntry {

        public AdInfo info;
        public boolean selected;

        public AdEntry(AdInfo i) {
            info = i;
            selected = false;
        }
    }

    public VideoView videoView;
    public ImageView loadingView;
    public ImageView adImage;
    public RecyclerView adList;
    public View voiceControl;// 声音控制按钮
    public Utils.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * The list gets an adapter only from updateAdList, which runs inside setDatas, so call this
     * before setDatas.
     */
    public void setAdList(RecyclerView adList) {
        this.adList = adList;
    }

    /**
     * Null until setDatas runs, which is why the handler, setCurrentItem and tryResumePlayback
     * check it.
     */
    public List<AdEntry> ads;
    public int currentIndex;
    /**
     * Set in onPrepared and cleared on completion, error, detach and each new load;
     * tryResumePlayback treats null as "reload the entry" rather than "restart the player".
     */
    public MediaPlayer mediaPlayer;
    /** Bumped on every setCurrentItem, so a download started for an earlier pick is ignored. */
    public int loadToken;

    public static final int MSG_NEXT_AD = 999;
    /**
     * Bound to the main looper, so delayed advances run on the UI thread alongside the view and
     * media callbacks.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (MSG_NEXT_AD == msg.what) {
                if (ads == null) {
                    return;
                }
                // Increments past the end are wrapped by setCurrentItem: with three ads, index 2
                // becomes 3 here and setCurrentItem turns it into 0.
                if (currentIndex >= ads.size()) {
                    currentIndex = 0;
                } else {
                    currentIndex++;
                }
                //取消选择老的item
                setCurrentItem(currentIndex);
            }
        }

    };

    public MyVideoLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    public MyVideoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MyVideoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Called by every constructor; the context is cast to Activity for the lifecycle callbacks, so
     * the view must be created with an Activity context.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_banner_video_holder, this);
        videoView = findViewById(R.id.vv_ad_video);
        loadingView = findViewById(R.id.iv_video_ad_loading);
        adImage = findViewById(R.id.iv_ad_img);

        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnPreparedListener(this);
        // The same callbacks instance is re-added in onAttachedToWindow and removed in
        // onDetachedFromWindow.
        com.blankj.utilcode.util.ActivityUtils.addActivityLifecycleCallbacks(((Activity) getContext()), lifecycleCallbacks = new Utils.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                super.onActivityPaused(activity);
                resumed = false;
                if (null != videoView && videoView.isPlaying()) {
                    videoView.pause();
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                super.onActivityResumed(activity);
                resumed = true;
                if (pageVisible) {
                    tryResumePlayback();
                }
            }
        });
        voiceControl = findViewById(R.id.btn_voice_control);
        voiceControl.setSelected(soundEnabled);
        voiceControl.setVisibility(VISIBLE);
        voiceControl.setOnClickListener(this::onVoiceClick);
    }

    /**
     * Builds a fresh adapter over the ads list itself, so the selected flags set by markSelected
     * show up once rows are notified.
     */
    public final void updateAdList() {
        if (adList == null) {
            return;
        }
        if (null == ads || ads.isEmpty()) {
            adList.setVisibility(INVISIBLE);
        } else {
            adList.setVisibility(VISIBLE);
            BaseQuickAdapter<AdEntry, BaseViewHolder> adapter = createAdapter();
            adList.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            adList.setLayoutManager(layoutManager);
        }
    }

    @NonNull
    private BaseQuickAdapter<AdEntry, BaseViewHolder> createAdapter() {
        BaseQuickAdapter<AdEntry, BaseViewHolder> adapter = new BaseQuickAdapter<AdEntry, BaseViewHolder>(R.layout.item_rich_last_ad_tag, ads) {
            @Override
            public void convert(@NonNull BaseViewHolder baseViewHolder, AdEntry data) {
                baseViewHolder.setText(R.id.tv_content, data.info.JumpTitle);
                baseViewHolder.getView(R.id.tv_content).setSelected(data.selected);
            }
        };
        adapter.setOnItemClickListener(this::onAdItemClick);
        return adapter;
    }

    /**
     * Jumps to the tapped entry, then reports the position to statistics; a failure there is
     * printed so it cannot break the click.
     */
    private void onAdItemClick(BaseQuickAdapter adapter, View view, int position) {
        setCurrentItem(position);
        try {
            StatisticsManager.getInstance().toCollectUserData("Phone_video" + position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the button's selected state and passes the new state on, where applyVolume stores it
     * as soundEnabled.
     */
    private void onVoiceClick(View view) {
        boolean shouldMute = !view.isSelected();
        view.setSelected(shouldMute);
        applyVolume(shouldMute);
    }

    public void setCurrentItem(int index) {
        // Cancelling the pending advance and bumping the token first means neither an old timer
        // nor an earlier download can move the rotation after this pick.
        handler.removeMessages(MSG_NEXT_AD);
        final int token = ++loadToken;
        currentIndex = index;
        if (ads == null) {
            return;
        }
        if (index >= ads.size()) {
            index = 0;
            currentIndex = index;
        }
        AdEntry entry = ads.get(index);
        markSelected(index);
        // While the page is hidden only the selection moves; tryResumePlayback loads the entry
        // once the page shows again.
        if (!pageVisible) {
            return;
        }
        // Type 1 is shown as an image and advances after 5000 ms; type 2 is downloaded and played;
        // any other type only marks the selection and schedules no advance.
        if (entry.info.AdType == 1) {
            loadingView.setVisibility(GONE);
            // Clearing the player makes a later tryResumePlayback reload this entry instead of
            // restarting a stale video.
            mediaPlayer = null;
            videoView.pause();
            videoView.setVisibility(INVISIBLE);
            adImage.setVisibility(VISIBLE);
            Glide.with(getContext()).load(entry.info.AdUrl).into(adImage);
            handler.sendEmptyMessageDelayed(MSG_NEXT_AD, 5000);
        } else if (entry.info.AdType == 2) {
            loadingView.setVisibility(VISIBLE);

            try {
                Glide.with(getContext()).asGif().load(R.drawable.video_loading).into(loadingView);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Glide.with(this).downloadOnly()
                        .load(entry.info.AdUrl)
                        .addListener(new RequestListener<File>() {

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                // A failure from an older pick is ignored; a current one skips to
                                // the next entry after one second. Returning false leaves Glide's
                                // own failure handling in place.
                                if (token != loadToken) return false;
                                handler.sendEmptyMessageDelayed(MSG_NEXT_AD, 1000);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                // The token check drops downloads that finish after another entry
                                // was picked, and the flags keep a hidden or paused page from
                                // starting playback.
                                if (token == loadToken && pageVisible && resumed) {
                                    mediaPlayer = null;
                                    videoView.resume();
                                    videoView.setVideoPath(resource.toString());
                                    videoView.start();
                                    videoView.setVisibility(VISIBLE);
                                    adImage.setVisibility(INVISIBLE);
                                }
                                return false;
                            }
                        }).preload();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces all entries and clears any pending advance before rebuilding the list; an empty
     * list hides the whole layout, otherwise playback starts from index 0.
     */
    public void setDatas(List<AdInfo> infos) {
        handler.removeMessages(MSG_NEXT_AD);
        ads = new ArrayList<>();
        for (AdInfo a : infos) {
            ads.add(new AdEntry(a));
        }
        updateAdList();
        if (ads == null || ads.isEmpty()) {
            setVisibility(GONE);
        } else {
            setCurrentItem(0);
            setVisibility(VISIBLE);
        }
    }

    /**
     * A finished video moves to the next entry after one second.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.sendEmptyMessageDelayed(MSG_NEXT_AD, 1000);
        mediaPlayer = null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again after a detach. ActivityUtils skips a callback the activity already has.
        com.blankj.utilcode.util.ActivityUtils.addActivityLifecycleCallbacks((Activity) getContext(), lifecycleCallbacks);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
        VideoView video = videoView;
        if (null != video) {
            video.stopPlayback();
        }
        mediaPlayer = null;
        com.blankj.utilcode.util.ActivityUtils.removeActivityLifecycleCallbacks((Activity) getContext(), lifecycleCallbacks);
    }

    /**
     * Keeps the prepared player so applyVolume can reach it, and applies the stored sound setting
     * to every newly prepared video.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        if (null != loadingView) {
            loadingView.setVisibility(GONE);
        }
        mediaPlayer = mp;
        applyVolume(soundEnabled);
    }

    /**
     * The setting is stored even with no player, so the next onPrepared applies it.
     */
    public final void applyVolume(boolean enableSound) {
        soundEnabled = enableSound;
        int vol = enableSound ? 0 : 1;
        // A local copy keeps the null check and the call on the same instance; if setVolume throws
        // IllegalStateException, the field is cleared only when it still holds that player.
        MediaPlayer player = mediaPlayer;
        if (player == null) {
            return;
        }
        try {
            player.setVolume(vol, vol);
        } catch (IllegalStateException e) {
            if (mediaPlayer == player) {
                mediaPlayer = null;
            }
        }
    }

    /**
     * Acts only when resumed, visible, with ads, and not already playing.
     */
    public final void tryResumePlayback() {
        if (!resumed || !pageVisible) {
            return;
        }
        if (ads == null || ads.isEmpty()) {
            return;
        }
        VideoView video = videoView;
        if (video == null || video.isPlaying()) {
            return;
        }
        // With no prepared player the current entry is loaded again; otherwise the player is
        // restarted and checked after 400 ms, falling back to a reload if it is still not playing.
        if (mediaPlayer == null) {
            setCurrentItem(currentIndex);
        } else {
            videoView.start();
            handler.postDelayed(this::retryPlayCurrent, 400);
        }
    }

    private void retryPlayCurrent() {
        if (!resumed || !pageVisible) {
            return;
        }
        VideoView video = videoView;
        if (video == null || video.isPlaying()) {
            return;
        }
        setCurrentItem(currentIndex);
    }

    /**
     * Marks the given index and clears the previous selection, remembering its position so only
     * those two rows are refreshed before scrolling to the new one. The ads list must be non-null.
     */
    public final void markSelected(int index) {
        int unselectedPos = -1;
        for (int i = 0; i < ads.size(); i++) {
            AdEntry entry = ads.get(i);
            if (i == index) {
                entry.selected = true;
            } else if (entry.selected) {
                entry.selected = false;
                unselectedPos = i;
            }
        }
        if (adList != null && null != adList.getAdapter()) {
            adList.getAdapter().notifyItemChanged(unselectedPos);
            adList.getAdapter().notifyItemChanged(index);
            adList.scrollToPosition(index);
        }
    }

    /**
     * Repeated calls with the same value do nothing; hiding removes every pending message and
     * retry and pauses the video, while showing goes through tryResumePlayback.
     */
    public void setPageVisible(boolean visible) {
        if (pageVisible == visible) {
            return;
        }
        pageVisible = visible;
        if (visible) {
            tryResumePlayback();
        } else {
            handler.removeCallbacksAndMessages(null);
            VideoView video = videoView;
            if (video != null && video.isPlaying()) {
                videoView.pause();
            }
        }
    }

    /**
     * Returning true marks the error as handled so VideoView shows no error dialog; the rotation
     * moves on after one second.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        handler.sendEmptyMessageDelayed(MSG_NEXT_AD, 1000);
        mediaPlayer = null;
        return true;
    }

}

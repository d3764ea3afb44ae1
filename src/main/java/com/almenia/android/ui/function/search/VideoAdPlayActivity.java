/*
 * Plays the video ads of one ad type full screen, with a thumbnail list beside or below the player
 * depending on orientation. The launch intent carries the ad type and start index; initData
 * fetches that type's list from AdManager, plays the chosen entry and fills two adapters sharing
 * the same list. PlayIndex is shared state: clicks in either list change it, and both adapters
 * read it to mark the playing item. Prepare, complete and tap events drive a Handler that shows
 * the control bar and hides it again five seconds later.
 */
package com.almenia.android.ui.function.search;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.commcon.glide.ImageLoadManager;
import com.evtedex.commcon.util.VideoUtils;
import com.lib.base.mvp.page.BaseActivity;
import com.almenia.ad.AdManager;
import com.almenia.android.R;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.resp.AdInfo;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * <p>Description: 广告视频播放页面 </p>
 */
public class VideoAdPlayActivity extends BaseActivity {

    /**
     * Ad type and list position read from the intent; PlayIndex also changes on every list click
     * and decides which row is highlighted.
     */
    private int AdType = 0;
    private int PlayIndex = 0;
    /**
     * Starts muted; the voice button's selected state mirrors this flag and it is reapplied each
     * time a new video is prepared.
     */
    private boolean muteAudio = true;
    private TextView mTvTitle;
    private ViewGroup mViewContainer;
    private View mBtnBack;
    private VideoView mVideoView;
    private ViewGroup mViewControl;
    private View mBtnPlayControl;
    private View mBtnVoiceControl;
    private View mBtnFull;
    private RecyclerView mRecyclerVideoRight;
    private RecyclerView mRecyclerVideoBottom;
    private VideoListAdapter bottomAdapter;
    private VideoListAdapter rightAdapter;

    private int videoWidth;
    private int videoHeight;
    /**
     * Captured in the prepared callback, so volume changes made before the first video is ready
     * only update the flag.
     */
    private MediaPlayer mediaPlayer;

    /**
     * The extra keys written here are the ones initData reads back; a missing or out-of-range
     * index falls back to the first ad.
     */
    public static void toActivity(Context context,int AdType,int PlayIndex) {
        Intent intent = new Intent(context, VideoAdPlayActivity.class);
        intent.putExtra("AdType",AdType);
        intent.putExtra("PlayIndex",PlayIndex);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        // Fixes the AutoSize design size before the layout is inflated; setPortraitUI restores the
        // same values after rotating back.
        AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        return R.layout.activity_ad_play;
    }

    @Override
    public void initData() {
        AdType = getIntent().getIntExtra("AdType",0);
        List<AdInfo> adInfoList = AdManager.getInstance().getAdList(AdType);
        // With no ads for this type the page closes at once, leaving the adapters unassigned.
        if (adInfoList == null || adInfoList.isEmpty()) {
            ToastUtils.showShort("数据错误");
            finish();
            return;
        }

        PlayIndex = getIntent().getIntExtra("PlayIndex",0);
        // Clamps a bad index to zero, for example index 5 on a three-item list plays item 0.
        if (PlayIndex >= adInfoList.size() || PlayIndex < 0) {
            PlayIndex = 0;
        }
        AdInfo adInfo = adInfoList.get(PlayIndex);
        playVideo(adInfo);

        // The bottom list (portrait) and the right list (landscape, with titles) share one data
        // list, so a single index marks the current ad in both.
        bottomAdapter = new VideoListAdapter(false);
        mRecyclerVideoBottom.setAdapter(bottomAdapter);
        bottomAdapter.setNewInstance(adInfoList);
        rightAdapter = new VideoListAdapter(true);
        mRecyclerVideoRight.setAdapter(rightAdapter);
        rightAdapter.setNewInstance(adInfoList);
        setPortraitUI();


    }

    @Override
    public void initListener() {
        // bottomAdapter is only assigned after initData's list check passes, so null means the
        // page is closing and nothing is wired.
        if (bottomAdapter == null) {
            return;
        }
        mBtnBack.setOnClickListener(v -> {
            // In landscape, back first returns to portrait instead of closing.
            if (ScreenUtils.isLandscape()) {
                ScreenUtils.setPortrait(this);
            } else {
                finish();
            }
        });
        mBtnFull.setOnClickListener(v -> {
            if (ScreenUtils.isLandscape()) {
                ScreenUtils.setPortrait(this);
            } else {
                ScreenUtils.setLandscape(this);
            }
        });
        // A selected play button means paused: clicking it while selected resumes, otherwise it
        // pauses.
        mBtnPlayControl.setOnClickListener(v -> {
            boolean selected = v.isSelected();
            v.setSelected(!selected);
            if (selected) {
                mVideoView.start();
            } else {
                mVideoView.pause();
            }
        });

        // Toggles the selected state and passes the new state as the muted flag, so selected
        // equals muted.
        mBtnVoiceControl.setOnClickListener(v -> {
            boolean selected = v.isSelected();
            v.setSelected(!selected);
            muteAudio(!selected);
        });


        // Both lists are refreshed because each row's highlight is computed from PlayIndex in
        // convert.
        bottomAdapter.setOnItemClickListener((adapter, view, position) -> {
            PlayIndex = position;
            AdInfo adInfo = (AdInfo) adapter.getItem(position);
            playVideo(adInfo);
            adapter.notifyDataSetChanged();
            rightAdapter.notifyDataSetChanged();
        });

        rightAdapter.setOnItemClickListener((adapter, view, position) -> {
            PlayIndex = position;
            AdInfo adInfo = (AdInfo) adapter.getItem(position);
            playVideo(adInfo);
            adapter.notifyDataSetChanged();
            bottomAdapter.notifyDataSetChanged();
        });

        // Tapping the video area shows the control bar and restarts its five-second hide timer.
        mViewContainer.setOnClickListener(v -> {
            mHandler.sendEmptyMessage(1000);
        });

        // Video size is only known once prepared, so the container is resized here for the current
        // orientation, and the stored mute flag is applied to the new player.
        mVideoView .setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            if (ScreenUtils.isPortrait()) {
                setPortraitUI();
            } else {
                setLandscapeUI();
            }
            muteAudio(muteAudio);
            mBtnPlayControl.setSelected(false);
            mHandler.sendEmptyMessage(1000);
        });

         // Marks the play button as paused so the next click restarts playback, and shows the
         // controls.
         mVideoView .setOnCompletionListener(mp -> {
            mBtnPlayControl.setSelected(true);
            mHandler.sendEmptyMessage(1000);
        });

        // Returning false leaves VideoView's own error handling in place.
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            mBtnPlayControl.setSelected(true);
            return false;
        });
    }

    @Override
    public void initView() {
        mTvTitle = findViewById(R.id.tv_title);

        mViewContainer = findViewById(R.id.view_container);
        mVideoView  = findViewById(R.id.video_view);

        mViewControl = findViewById(R.id.view_control);
        // Controls start hidden and appear only through the Handler.
        mViewControl.setVisibility(View.INVISIBLE);

        mBtnPlayControl = findViewById(R.id.btn_play_control);
        mBtnVoiceControl = findViewById(R.id.btn_voice_control);
        // Initial selected state matches the muted default.
        mBtnVoiceControl .setSelected(muteAudio);
        mBtnFull = findViewById(R.id.btn_full);

        mRecyclerVideoBottom = findViewById(R.id.recycler_video_bottom);
        // Only the bottom list gets a layout manager here; the right list's must come from its
        // layout.
        mRecyclerVideoBottom.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerVideoRight = findViewById(R.id.recycler_video_right);

        mBtnBack = findViewById(R.id.btn_back);
        ScreenUtils.setFullScreen(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        // Each orientation rebuilds container size and list visibility; other values are ignored.
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            //横屏
            setLandscapeUI();
        } else if (Configuration.ORIENTATION_PORTRAIT == orientation) {
            //竖屏
            setPortraitUI();
        }
    }

    private void setLandscapeUI() {
        // Landscape lets the container fill the screen and drops the centering that portrait adds.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewContainer.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        mViewContainer.setLayoutParams(layoutParams);
        mViewContainer.postInvalidate();

        mRecyclerVideoRight.setVisibility(View.VISIBLE);
        mRecyclerVideoBottom.setVisibility(View.GONE);
        // Keeps the playing item in view after the list switch.
        mRecyclerVideoRight.scrollToPosition(PlayIndex);

        EventBus.getDefault().post(new Event.ScreenOrienTation());
    }

    private void setPortraitUI() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewContainer.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Portrait height follows the video's pixel height clamped to the dp203 to dp513 range;
        // before any video is prepared videoHeight is 0, so the minimum is used.
        int minHeight = (int) getResources().getDimension(R.dimen.dp203);
        int maxHeight = (int) getResources().getDimension(R.dimen.dp513);
        int videoPlayHeight;
        // For example a 1080-pixel-tall video larger than the dp513 value gets maxHeight, while
        // 100 pixels below dp203 gets minHeight.
        if (videoHeight > maxHeight || videoHeight < minHeight) {
            videoPlayHeight = videoHeight > maxHeight ? maxHeight : minHeight;
        } else {
            videoPlayHeight = videoHeight;
        }
        layoutParams.height = videoPlayHeight;
        // Re-adds the centering removed by setLandscapeUI.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mViewContainer.setLayoutParams(layoutParams);
        mViewContainer.postInvalidate();

        mRecyclerVideoRight.setVisibility(View.GONE);
        mRecyclerVideoBottom.setVisibility(View.VISIBLE);
        mRecyclerVideoBottom.scrollToPosition(PlayIndex);

        EventBus.getDefault().post(new Event.ScreenOrienTation());

        AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);

    }


    private void muteAudio(boolean muted) {
        this.muteAudio = muted;
        // Volume is all or nothing: 0 when muted, 1 otherwise, on both channels.
        float audioVolume = muted ? 0 : 1;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(audioVolume,audioVolume);
        }
    }

    /**
     * Updates the title, pauses the current video, then fetches the file through VideoUtils and
     * plays it only when Glide hands back the local file; on failure nothing else happens, so the
     * old video stays paused.
     */
    private void playVideo(AdInfo adInfo) {
        mTvTitle.setText(adInfo.JumpTitle);
        mVideoView.pause();
        VideoUtils.loadVideo(this,adInfo.AdUrl, new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false below lets Glide continue its normal result handling.
                mVideoView.setVideoPath(resource.toString());
                mVideoView.start();
                return false;
            }
        });
    }




    /**
     * Inner class so rows can read the activity's PlayIndex; the flag picks the row layout and
     * whether a title is shown.
     */
    public class VideoListAdapter extends BaseQuickAdapter<AdInfo, BaseViewHolder> {
        private boolean right;

        public VideoListAdapter(boolean right) {
            super(right ? R.layout.item_ad_list_play_right : R.layout.item_ad_list_play_bottom);
            this.right = right;
        }

        /**
         * Loads the ad thumbnail with a default placeholder and marks the row as playing when its
         * position equals PlayIndex.
         */
        @Override
        public void convert(@NonNull BaseViewHolder holder, AdInfo item) {
            ImageView mIvAd = holder.getView(R.id.iv_ad);
            ImageLoadManager.getImageLoad().loadImage(getContext(),mIvAd,item.BigAdUrl,R.drawable.ic_default_ad_video);
            boolean selected = PlayIndex == getItemPosition(item);
            holder.setVisible(R.id.flag_playing,selected);
            holder.getView(R.id.v_selected).setSelected(selected);
            if (right) {
                holder.setText(R.id.tv_name,item.JumpTitle);
            }
        }
    }






    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending hide message so it cannot run after destroy, and suspend releases the
        // video's playback resources.
        mHandler.removeCallbacksAndMessages(null);
        if (mVideoView != null) {
            mVideoView.suspend();
        }
    }

    //=====================自动隐藏按钮==========================
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // 1000 shows the controls and reschedules a single 1001 five seconds later; removing
            // earlier 1001s means each new tap extends the timer instead of an older one hiding
            // the bar early.
            switch (msg.what) {
                case 1000:
                    if (mViewControl != null) {
                        mViewControl.setVisibility(View.VISIBLE);
                    }
                    removeMessages(1001);
                    sendEmptyMessageDelayed(1001,5000);
                    break;
                case 1001:
                    if (mViewControl != null) {
                        mViewControl.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
        }
    };

    //=====================自动隐藏按钮==========================
}

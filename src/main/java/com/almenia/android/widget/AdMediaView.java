/*
 * Shows one ad's media inside a frame. Image URLs load through Glide, while video URLs show a
 * cover image until a player is attached, and the media type is chosen by the URL path suffix. The
 * owner attaches and detaches the player that renders frames in a PlayerView. After the first
 * rendered frame, a downscaled snapshot of the video surface goes into a process-wide LRU cache
 * keyed by URL. That snapshot is reused as the cover on detach, on refresh, or when another view
 * shows the same URL.
 */
package com.almenia.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.PlayerView;
import com.almenia.android.R;

import java.util.Locale;
import com.google.android.exoplayer2.ExoPlayer;

/**
 * 广告媒体展示子视图。
 * - 图片：GIF / 普通图均用 Glide 加载。
 * - 视频：常驻一个 PlayerView，attach 播放器时显示视频画面，detach 时隐藏 PlayerView 并显示封面。
 */
public class AdMediaView extends FrameLayout {

    private ImageView mImage;
    private PlayerView mPlayerView;
    private ProgressBar mLoading;

    @Nullable
    private String mUrl;

    /**
     * Matched against the lowercased path only, so a query such as ?v=1 does not hide the suffix.
     */
    private static final String[] VIDEO_SUFFIX = {".mp4", ".m3u8", ".mov", ".m4v",
            ".webm", ".mkv", ".3gp", ".flv", ".avi", ".ts"};

    public AdMediaView(@NonNull Context context) {
        this(context, null);
    }

    public AdMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_ad_media, this, true);
        mImage = findViewById(R.id.iv_ad_media_image);
        mPlayerView = findViewById(R.id.pv_ad_media_video);
        mLoading = findViewById(R.id.pb_ad_media_loading);
    }

    /**
     * Null or empty URLs give an empty path, so they are never treated as video.
     */
    public static boolean isVideoUrl(@Nullable String url) {
        String path = pathOf(url);
        for (String ext : VIDEO_SUFFIX) {
            if (path.endsWith(ext)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isGifUrl(@Nullable String url) {
        return pathOf(url).endsWith(".gif");
    }

    /**
     * 去掉 query/fragment 并小写，用于后缀判断。
     */
    private static String pathOf(@Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Cuts at the first ? or #, whichever comes earlier, e.g. "A.MP4#t=1?x" becomes "a.mp4".
        int end = url.length();
        int q = url.indexOf('?');
        if (q >= 0) {
            end = q;
        }
        int f = url.indexOf('#');
        if (f >= 0 && f < end) {
            end = f;
        }
        return url.substring(0, end).toLowerCase(Locale.ROOT);
    }

    /**
     * 加载一张图片，GIF 使用 asGif 按动图解码。
     */
    private void loadImage(String url) {
        // FIT_XY stretches the image to the view bounds, ignoring its aspect ratio.
        mImage.setScaleType(ImageView.ScaleType.FIT_XY);
        mImage.setVisibility(VISIBLE);
        if (isGifUrl(url)) {
            Glide.with(this)
                    .asGif()
                    .load(url)
                    .into(mImage);
        } else {
            Glide.with(this)
                    .load(url)
                    .into(mImage);
        }
    }

    public void setMediaUrl(@Nullable String url) {
        // Setting the same URL again, null included, leaves the current image or video state
        // untouched.
        if (TextUtils.equals(mUrl, url)) {
            return;
        }
        mUrl = url;
        // Video is tested first; an empty URL fails the suffix test and falls through to the empty
        // branch.
        if (isVideoUrl(url)) {
            showVideoCover();
        } else if (TextUtils.isEmpty(url)) {
            hideImage();
        } else {
            // 普通图片直接加载
            loadImage(url);
        }
    }

    @Nullable
    public String getMediaUrl() {
        return mUrl;
    }

    public void showLoading(boolean show) {
        mLoading.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 常驻 PlayerView 作视频渲染。
     *
     * @param player 要绑定的播放器
     */
    public void attachPlayer(@NonNull ExoPlayer player) {
        // Made visible before binding; the loading indicator stays until the player reports ready.
        mPlayerView.setVisibility(VISIBLE);
        mPlayerView.setPlayer(player);
        // 3 为 STATE_READY
        showLoading(player.getPlaybackState() != 3);
    }

    /**
     * Called once a frame is on screen: the cover hides, and if no cover is cached for this URL
     * and no capture is pending, a snapshot is scheduled for the next animation frame.
     * onFirstFrame runs only if that snapshot is stored.
     */
    public void onVideoFrameRendered(@NonNull Runnable onFirstFrame) {
        hideImage();
        showLoading(false);
        if (VIDEO_COVERS.get(mUrl) == null && mCaptureVideoCover == null) {
            mCaptureVideoCover = () -> {
                // Cleared first, so later calls and detachPlayer see no pending capture.
                mCaptureVideoCover = null;
                if (cacheVideoCover()) {
                    onFirstFrame.run();
                }
            };
            postOnAnimation(mCaptureVideoCover);
        }
    }

    @Nullable
    private Runnable mCaptureVideoCover;
    /**
     * Longest edge of a stored cover, in pixels.
     */
    private static final int VIDEO_COVER_MAX_EDGE = 960;
    // 视频封面缓存，按字节数计，上限 12MB
    private static final LruCache<String, Bitmap> VIDEO_COVERS = new LruCache<String, Bitmap>(12 * 1024 * 1024) {
        @Override
        public int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private boolean cacheVideoCover() {
        TextureView surface = (TextureView) mPlayerView.getVideoSurfaceView();
        int width = surface.getWidth(), height = surface.getHeight(), longEdge = Math.max(width, height);
        // Scales so the long edge is at most 960, e.g. a 1920x1080 surface becomes 960x540.
        float scale = longEdge > VIDEO_COVER_MAX_EDGE ? VIDEO_COVER_MAX_EDGE / (float) longEdge : 1f;
        try {
            Bitmap bitmap = surface.getBitmap(Math.round(width * scale), Math.round(height * scale));
            // A transparent center pixel counts as no frame yet, so nothing is cached.
            if (bitmap == null || Color.alpha(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2)) == 0) {
                return false;
            }
            VIDEO_COVERS.put(mUrl, bitmap);
            return true;
        } catch (IllegalStateException ignored) {
            return false;
        }
    }

    public void refreshVideoCover() {
        // Replaces the image only while the cover is visible for a video URL; without a cached
        // cover, the current image stays.
        if (mImage.getVisibility() == VISIBLE && isVideoUrl(mUrl)) {
            Bitmap cover = VIDEO_COVERS.get(mUrl);
            if (cover != null) {
                mImage.setImageBitmap(cover);
            }
        }
    }

    /**
     * 只隐藏视频层，不 release player。
     */
    public void detachPlayer() {
        // A pending capture is dropped so it does not run after the player is unbound.
        if (mCaptureVideoCover != null) {
            removeCallbacks(mCaptureVideoCover);
            mCaptureVideoCover = null;
        }
        // If the cover was hidden during playback it is shown again, using the cached snapshot
        // when one exists.
        if (mImage.getVisibility() != VISIBLE) {
            showVideoCover();
        }
        mPlayerView.setPlayer(null);
        mPlayerView.setVisibility(GONE);
        showLoading(false);
    }

    private void showVideoCover() {
        // Clearing the Glide request first stops an earlier image load from overwriting the cover.
        Glide.with(this).clear(mImage);
        mImage.setScaleType(ImageView.ScaleType.FIT_XY);
        mImage.setVisibility(VISIBLE);
        Bitmap cover = VIDEO_COVERS.get(mUrl);
        // 有缓存封面时显示封面，否则显示占位背景
        if (cover != null) {
            mImage.setImageBitmap(cover);
        } else {
            mImage.setImageResource(R.drawable.bg_s_1b1b1b_c14);
        }
    }

    private void hideImage() {
        // Clearing Glide here too keeps a pending load from setting an image after the view is
        // hidden.
        Glide.with(this).clear(mImage);
        mImage.setImageDrawable(null);
        mImage.setVisibility(GONE);
    }
}

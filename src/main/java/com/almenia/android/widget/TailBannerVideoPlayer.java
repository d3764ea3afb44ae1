/*
 * Plays looping ad videos through one lazily built ExoPlayer that is moved between AdMediaView
 * instances rather than created per view. playFor compares the view and its URL with the bound
 * target and currentUrl. It detaches when either differs, swaps the media item only on a URL
 * change, reattaches, prepares when needed and plays. detachFrom, onPlayerError and release all go
 * through pauseAndDetach, and release also frees the player and forgets the URL. The mute flag
 * outlives the player and is reapplied whenever a new one is built.
 */
package com.almenia.android.widget;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.almenia.android.utils.media.AdVideoCache;

/**
 * 尾页横幅视频播放器包装。
 *
 * <p>持有一个共享的 {@link ExoPlayer} 实例，在多个 {@link AdMediaView} 之间切换绑定。
 */
public final class TailBannerVideoPlayer implements Player.Listener {

    /**
     * 默认静音，通过 {@link #toggleMute()} 切换。
     */
    private boolean muted = true;

    /**
     * Null until the first playFor with a video URL, and null again after release. target is only
     * set once this exists, so a non-null target implies a non-null player.
     */
    private ExoPlayer player;
    @Nullable
    private AdMediaView target;
    /**
     * Kept by pauseAndDetach, so binding the same URL to another view reuses the loaded media
     * item; only release clears it.
     */
    @Nullable
    private String currentUrl;

    /**
     * Handed to the bound view when the first video frame renders.
     */
    private final Runnable coverReady;

    public TailBannerVideoPlayer(@NonNull Runnable coverReady) {
        this.coverReady = coverReady;
    }

    /**
     * 把共享 player 绑定到指定 banner，并加载视频 URL；非视频 URL 时暂停并解绑。
     */
    public void playFor(@NonNull AdMediaView view) {
        String url = view.getMediaUrl();
        // A non-video URL still detaches whatever view is bound, even when it is a different one.
        if (!AdMediaView.isVideoUrl(url)) {
            pauseAndDetach();
            return;
        }

        // Example: same view and same URL while the player sits idle after an error. Both flags
        // are false, so nothing is detached or reloaded, and only the IDLE check below re-prepares
        // it.
        boolean urlChanged = !TextUtils.equals(currentUrl, url);
        boolean targetChanged = target != view;
        if (targetChanged || urlChanged) {
            // target is null after this, so the attach step below also runs when only the URL
            // changed on the same view.
            pauseAndDetach();
        }

        if (player == null) {
            // Built with the first view's context; the data source factory made here serves all
            // later URLs.
            player = new ExoPlayer.Builder(view.getContext())
                    .setMediaSourceFactory(new DefaultMediaSourceFactory(buildDataSourceFactory(view.getContext())))
                    .build();
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            player.addListener(this);
            // Applies a mute state that may have been toggled before any player existed.
            applyVolume();
        }

        if (urlChanged) {
            currentUrl = url;
            player.setMediaItem(MediaItem.fromUri(url));
        }

        if (target != view) {
            target = view;
            view.attachPlayer(player);
        }

        // URL 变更或播放器处于 IDLE 时需要重新 prepare
        if (urlChanged || player.getPlaybackState() == Player.STATE_IDLE) {
            // A new media item takes effect only after prepare, and an idle player (fresh or after
            // an error) also needs it before playing.
            player.prepare();
        }
        player.play();
    }

    /**
     * 视频播放媒体源：
     * <ul>
     *     <li>有 {@link AdVideoCache#get()} 缓存时包成 {@link CacheDataSource}，读取并写入本地缓存；</li>
     *     <li>没有缓存时直接使用默认数据源。</li>
     * </ul>
     */
    private DataSource.Factory buildDataSourceFactory(Context context) {
        AdVideoCache.warmUp(context);
        DefaultDataSource.Factory upstream = new DefaultDataSource.Factory(context);
        Cache cache = AdVideoCache.get();
        if (cache == null) return upstream;
        // Reads go through the cache and fetched data is written back; on cache errors reads
        // bypass the cache and go upstream.
        return new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(upstream)
                .setCacheWriteDataSinkFactory(new CacheDataSink.Factory().setCache(cache))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }

    /**
     * 解绑指定 banner（仅当前绑着它时）。暂停 player 但不释放。
     */
    public void detachFrom(@NonNull AdMediaView view) {
        // Identity check, so calls for a view that is not bound do nothing.
        if (target == view) {
            pauseAndDetach();
        }
    }

    /** 把当前绑着的 banner 摘下来：暂停并通知 view 解绑 player。 */
    public void pauseAndDetach() {
        // This guard keeps player.pause from running on a null player.
        if (target == null) return;
        player.pause();
        AdMediaView prev = target;
        target = null;
        prev.detachPlayer();
    }

    /** 释放播放器资源。 */
    public void release() {
        pauseAndDetach();
        if (player != null) {
            player.removeListener(this);
            player.release();
            player = null;
            // Makes the next playFor see a URL change, so the new player gets its media item.
            currentUrl = null;
        }
    }

    public boolean isMuted() {
        return muted;
    }

    public void toggleMute() {
        // With no player only the flag changes; it is applied when one is built.
        muted = !muted;
        if (player != null) applyVolume();
    }

    private void applyVolume() {
        // 静音时不处理音频焦点
        player.setAudioAttributes(AUDIO_ATTRIBUTES, !muted);
        player.setVolume(muted ? 0f : 1f);
    }

    private static final AudioAttributes AUDIO_ATTRIBUTES = new AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .build();

    @Override
    public void onRenderedFirstFrame() {
        // 视频首帧渲染后交给当前 view 处理封面回调
        if (target != null) target.onVideoFrameRendered(coverReady);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // 进入 STATE_READY 后隐藏加载中状态
        if (target != null && playbackState == Player.STATE_READY) {
            target.showLoading(false);
        }
    }

    /**
     * The player is left idle with currentUrl kept, so a later playFor for the same URL
     * re-prepares through the IDLE check.
     */
    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        // 出错则暂停并解绑
        pauseAndDetach();
    }
}

/*
 * Holds one shared ExoPlayer disk cache for ad videos, created once in a background task started
 * by warmUp. Callers read it through get, which returns null until creation finishes, or for good
 * if it failed, so playback has to handle a missing cache.
 */
package com.almenia.android.utils.media;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtedex.utils.ThreadPoolManager;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;



/**
 * 视频广告的磁盘缓存（LRU，200MB），目录位于 app cache dir 下。
 */
public final class AdVideoCache {

    private static final String DIR_NAME = "ad_video";
    /**
     * 200 MiB; once this is exceeded, the LRU evictor removes the least recently used content.
     */
    private static final long MAX_BYTES = 200L * 1024 * 1024;

    @Nullable
    private static volatile SimpleCache sCache;
    private static volatile boolean sStarted;

    private AdVideoCache() {
    }

    /**
     * 懒创建（内部会做一次 open cache 的同步 IO，应在后台线程调用）。幂等，可并发安全调用。
     */
    private static synchronized void create(@NonNull Context context) {
        // Checked under the class lock, so concurrent calls create only one SimpleCache.
        if (sCache != null) {
            return;
        }
        File dir = new File(context.getCacheDir(), DIR_NAME);
        sCache = new SimpleCache(dir,
                new LeastRecentlyUsedCacheEvictor(MAX_BYTES),
                new StandaloneDatabaseProvider(context));
    }

    /**
     * 获取缓存实例；尚未初始化时返回 null。
     */
    @Nullable
    public static Cache get() {
        return sCache;
    }

    /**
     * 预热：在后台线程初始化缓存，只会发起一次。
     */
    public static void warmUp(@NonNull Context context) {
        if (sCache != null || sStarted) {
            return;
        }
        // Set before the task runs, so later calls return without queuing another task; a failed
        // creation is therefore not retried by warmUp.
        sStarted = true;
        // The application context is passed so the static cache does not hold on to an Activity.
        final Context app = context.getApplicationContext();
        ThreadPoolManager.execute(() -> {
            try {
                create(app);
            } catch (Throwable ignored) {
                // 预热失败时缓存保持为空
            }
        });
    }
}

package com.evtedex.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's shared pool for short background jobs (pings, command handling, caching).
 */
public class ThreadPoolManager {

    private static volatile ExecutorService sPool;

    public static void initThreadPool() {
        if (sPool == null) {
            synchronized (ThreadPoolManager.class) {
                if (sPool == null) {
                    final AtomicInteger count = new AtomicInteger();
                    int size = Math.max(2, Runtime.getRuntime().availableProcessors());
                    sPool = Executors.newFixedThreadPool(size, new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable r) {
                            Thread t = new Thread(r, "ThreadPoolManager-" + count.incrementAndGet());
                            t.setDaemon(true);
                            return t;
                        }
                    });
                }
            }
        }
    }

    public static void execute(Runnable runnable) {
        initThreadPool();
        sPool.execute(runnable);
    }
}

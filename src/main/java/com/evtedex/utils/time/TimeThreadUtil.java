/*
 * Runs a Runnable repeatedly on its own thread. It waits once for the optional delay, then loops,
 * sleeping the period before each run. Starting again cancels the previous thread first. Each
 * thread keeps running only while it is still the one stored in mThread. That way an old thread
 * that wakes after a restart has reset isCancel still stops instead of running alongside the new
 * one.
 */
package com.evtedex.utils.time;

import android.util.TimeUtils;

import com.evtedex.utils.log.MLog;

import java.util.Random;

/**
 * 使用线程方式实现
 */
public class TimeThreadUtil {
    private final static String TAG = TimeUtils.class.getSimpleName();
    private volatile boolean isCancel = false;
    private volatile Thread mThread;
    private boolean isDelay;
    private Runnable mRunnable;
    private String name;
    private String msg;

    public void cancelTimer() {
        // The interrupt wakes the thread from sleep so it sees the flag without waiting out the
        // period.
        isCancel = true;
        if (mThread != null) {
            mThread.interrupt();
        }
    }

    /**
     * Must be called before startTimer, since Thread.setName throws NullPointerException for a
     * null name.
     */
    public TimeThreadUtil setName(String name) {
        this.name = name;
        return this;
    }

    public void startTimer(final long delay, final long period, Runnable runnable) {
        msg = name + new Random().nextInt();
        // Stops any earlier thread before the fields are reused for the new one.
        cancelTimer();
        if (delay != 0) {
            isDelay = true;
        }
        isCancel = false;
        mRunnable = runnable;
        mThread = new Thread(new Runnable() {

            private void callRunnable() {
                // Checked again after each sleep because a cancel or restart can happen while the
                // thread sleeps.
                if (!isCancel && mThread == Thread.currentThread() && mRunnable != null) {
                    mRunnable.run();
                }
            }

            @Override
            public void run() {
                while (!isCancel && mThread == Thread.currentThread()) {
                    if (isDelay) {
                        isDelay = false;
                        // If interrupted during the delay, the interrupt is logged and the loop
                        // goes on to the period sleep. The interrupt flag is cleared by the
                        // exception, so the full period is slept, and then callRunnable sees the
                        // cancel and skips the run.
                        try {
                            Thread.sleep(delay);
                        } catch (InterruptedException e) {
                            MLog.error("TimeThreadUtil", e);
                        }
                        MLog.d("内置线程的倒计时延迟结束");
                    }
                    try {
                        // An interrupt here skips callRunnable, and the loop condition then ends
                        // the thread if it was cancelled or replaced.
                        Thread.sleep(period);
                        callRunnable();
                    } catch (InterruptedException e) {
                        MLog.error("TimeThreadUtil", e);
                    }
                }
            }
        });
        mThread.setName(name);
        mThread.start();
    }
}

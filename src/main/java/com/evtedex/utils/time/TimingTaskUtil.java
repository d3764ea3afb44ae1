/*
 * Runs a TimingCallback at a fixed rate on a single-thread ScheduledThreadPoolExecutor. Each start
 * first ends the previous schedule and builds a new executor. TimingRunnable reads the outer
 * timingCallback field on every run. Clearing that field in endTimingTask therefore stops
 * notifications even for a tick already in progress.
 */
package com.evtedex.utils.time;

import com.evtedex.utils.log.MLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 定时任务辅助类
 */
public class TimingTaskUtil {

    private ScheduledThreadPoolExecutor scheduledThreadPoolExecutor;
    private TimingCallback timingCallback;
    private TimingRunnable timingRunnable;

    /**
     * 定时任务执行
     *
     * @param period
     */
    public void startTimingTask(long period, TimingCallback timingCallback) {
        // A period below 1 ms returns early without ending the current schedule, so an earlier
        // task keeps running.
        if (period < 1) {
            return;
        }
        endTimingTask();
        scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1);
        this.timingCallback = timingCallback;
        timingRunnable = new TimingRunnable();
        // The first tick runs at once, then every period ms; for 1000 that is 0, 1000, 2000 ms.
        // The executor has one thread, so a slow tick delays the next one and two ticks never
        // overlap.
        scheduledThreadPoolExecutor.scheduleAtFixedRate(timingRunnable, 0, period, TimeUnit.MILLISECONDS);
    }

    /**
     * 定时任务执行
     *
     * @param period
     */
    public void startTimingTask(long DEF_DEALY_TIME, long period, TimingCallback timingCallback) {
        if (period < 1) {
            return;
        }
        endTimingTask();
        scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1);
        this.timingCallback = timingCallback;
        timingRunnable = new TimingRunnable();
        // Same as above, except the first tick waits DEF_DEALY_TIME ms.
        scheduledThreadPoolExecutor.scheduleAtFixedRate(timingRunnable, DEF_DEALY_TIME, period, TimeUnit.MILLISECONDS);
    }

    /**
     * 定时任务结束
     */
    public void endTimingTask() {
        // Cleared first so a tick that checks the field after this point skips the callback.
        timingCallback = null;
        ExecutorService executor = scheduledThreadPoolExecutor;
        // Nothing is scheduled, or the executor is already shut down, so there is nothing to
        // cancel.
        if (executor == null || executor.isShutdown()) {
            timingRunnable = null;
            return;
        }
        // Cancels pending runs and interrupts a tick in progress.
        scheduledThreadPoolExecutor.shutdownNow();
        if (timingRunnable != null) {
            scheduledThreadPoolExecutor.remove(timingRunnable);
        }
        scheduledThreadPoolExecutor = null;
        timingRunnable = null;
    }

    /**
     * 定时执行的runnable
     */
    public class TimingRunnable implements Runnable {

        /**
         * Private, so only the enclosing class can create instances.
         */
        private TimingRunnable() {}

        @Override
        public void run() {
            // Catching here keeps the schedule alive, because scheduleAtFixedRate stops all later
            // runs once a run throws.
            try {
                if (timingCallback != null) {
                    timingCallback.intervalAction();
                }
            } catch (Exception e) {
                MLog.error("TimingTaskUtil", e);
            }
        }
    }

    /**
     * Invoked on the executor thread, not on the thread that started the task.
     */
    public interface TimingCallback {
        void intervalAction();
    }
}

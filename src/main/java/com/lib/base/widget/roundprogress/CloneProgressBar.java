/*
 * Moves a numbered progress bar toward 99 on a main-thread timer and saves the value per clone id
 * in the "Clone" data store, so it carries over between views. Start and resume load the saved
 * value, then scheduleTicks posts a task that reschedules itself; attaching and detaching the view
 * remove and repost that task.
 */
package com.lib.base.widget.roundprogress;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.evtedex.utils.datastore.AppDataStore;

import java.util.Random;

public class CloneProgressBar extends NumberProgressBar {

    public long cloneId;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable tickTask;
    public static final String PROGRESS_KEY="current_progress";

    public int progress = 0;
    public boolean ticking=false;
    public static final int MAX_PROGRESS = 99;
    public CloneProgressBar(Context context) {
        super(context);
    }

    public CloneProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CloneProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startCloneProgress(long cloneId){
        this. cloneId = cloneId;
        this.progress = AppDataStore.with("Clone").getInt(String.valueOf(cloneId));
        setProgress(this.progress);
        // The ticking flag stops a second timer chain from being started.
        if (!ticking) {
            scheduleTicks(0);
        }

    }


    /**
     * A sleep of 0 picks a new random delay on each tick; any other value is used as the delay in
     * milliseconds.
     */
    public final void scheduleTicks(long sleep) {
        if (progress >= MAX_PROGRESS) {
            // Ensure the progress does not exceed MAX_PROGRESS
            setProgress(MAX_PROGRESS);
            return;
        }
        tickTask = new Runnable() {
            @Override
            public void run() {
                if (progress<MAX_PROGRESS) {
                        ticking=true;
                        // The step is 1 or 2, and the random delay is 10 to 29 seconds; e.g.
                        // nextInt(20) = 5 gives 15000 ms.
                        int randomIncrement = 1 + new Random().nextInt(2);
                        long sleepRandom = sleep==0?(10 + new Random().nextInt(20)) * 1000:sleep; // Seconds to milliseconds
                        progress+=randomIncrement;

                        // Clamp the value; e.g. 98 + 2 = 100 becomes 99.
                        if (progress>MAX_PROGRESS){
                            progress=MAX_PROGRESS;

                        }
                        setProgress(progress);
                        AppDataStore.with("Clone").put(String.valueOf(cloneId),progress);
                        // The task only reposts while progress is below 99, so the chain ends
                        // there, but ticking stays true.
                        handler.postDelayed(this, sleepRandom);
                    }

            }
        };

        ticking=true;
        handler.post(tickTask);
    }


    public void resumeCloneProgress(long cloneId) {
        this. cloneId = cloneId;
        this.progress = AppDataStore.with("Clone").getInt(String.valueOf(cloneId));
        setProgress(this.progress);
        if (!ticking) {
            // Passes 20, so resumed ticks repeat every 20 ms.
            scheduleTicks(20);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ticking && tickTask != null) {
            // Removing the task first means a reattach never leaves two pending copies.
            handler.removeCallbacks(tickTask);
            handler.post(tickTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (tickTask != null) {
            handler.removeCallbacks(tickTask);
        }
        super.onDetachedFromWindow();
    }
}

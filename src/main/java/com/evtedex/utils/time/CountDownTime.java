/*
 * Runs a Runnable once after a delay on a Context's main looper. setContext must come before
 * start, because start posts nothing while no Handler exists; stop cancels the task if it is still
 * pending.
 */
package com.evtedex.utils.time;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class CountDownTime {

    private Handler handler;

    private Runnable runnable;

    private long time;

    private Context mContext;

    public Handler getHandler() {
        return handler;
    }

    public void setContext(Context context){
        this.mContext = context;
        // The Handler is created only once; a later context is stored but the first looper is
        // kept.
        if(handler == null){
            handler = new Handler(mContext.getMainLooper()){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                }
            };
        }
    }

    public void start(Runnable runnable, long time) {
        this.time = time;
        this.runnable = runnable;
        if (handler != null){
            handler.postDelayed(runnable, time);
        }
    }


    public void stop() {

        // Removes only the runnable from the latest start; one posted by an earlier start still
        // runs.
        if (handler != null && runnable != null){
            handler.removeCallbacks(runnable);
        }

    }

}

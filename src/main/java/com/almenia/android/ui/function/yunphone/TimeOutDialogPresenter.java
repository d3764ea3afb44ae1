package com.almenia.android.ui.function.yunphone;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down from 10 seconds once a second; at 0 the view is told to exit. The countdown stops
 * when the dialog goes away (unsubscribe).
 */
public class TimeOutDialogPresenter extends TimeOutDialogContract.Presenter {
    private static final int COUNT_DOWN_SECONDS = 10;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int second;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (mView == null) {
                return;
            }
            second--;
            mView.toSetCountDownTv(second);
            if (second <= 0) {
                mView.toExit();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void init() {
        handler.removeCallbacks(tick);
        second = COUNT_DOWN_SECONDS;
        if (mView != null) {
            mView.toSetCountDownTv(second);
        }
        handler.postDelayed(tick, 1000);
    }

    @Override
    public void unsubscribe() {
        handler.removeCallbacks(tick);
        super.unsubscribe();
    }
}

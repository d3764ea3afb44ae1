/*
 * Counts down from five in one-second steps on a Handler, sending each remaining number to the
 * view, then enables OK.
 */
package com.almenia.android.ui.function.yunphone.sys;

import android.os.Handler;

public class TwoSystemChangeConfirmPresenter extends TwoSystemChangeConfirmContract.Presenter {

    private int cutTime = 5;

    private Handler handler = new Handler();

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Trace: init shows 5, the ticks show 4, 3, 2, 1 and 0, and the tick after 0 sends
            // blank text with enabled true. OK therefore unlocks about six seconds after init.
            if(cutTime > 0) {
                cutTime--;
                mView.setOkText(cutTime + "", false);
                handler.postDelayed(runnable, 1000);
            }else {
                mView.setOkText("", true);
            }
        }
    };


    @Override
    public void init() {
        mView.setOkText(cutTime + "", false);
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        if(handler != null) {
            // Removing every pending post stops the countdown, so no tick reaches the view after
            // unsubscribe.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}

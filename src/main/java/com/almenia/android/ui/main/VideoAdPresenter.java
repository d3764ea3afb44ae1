/*
 * Decides when the ad may be skipped: a null ad or one with IsSkip set is skippable at once.
 * Otherwise the skip control starts hidden and a Handler enables it 5000 ms later by calling
 * setSkipView(true).
 */
package com.almenia.android.ui.main;

import android.os.Handler;

import com.base.statistics.StatisticsManager;
import com.almenia.data.bean.resp.AdInfo;

public class VideoAdPresenter extends VideoAdContract.Presenter {
    private AdInfo mInfo;

    private boolean isSkip = true;

    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isSkip = true;
            mView.setSkipView(isSkip);
        }
    };

    @Override
    public void collectData(String eventId) {
        StatisticsManager.getInstance().toCollectUserData(eventId);
    }

    @Override
    public void initData(AdInfo info) {
        mInfo = info;
        isSkip = mInfo == null || mInfo.IsSkip;
        mView.setInfo(info);
        mView.setSkipView(isSkip);
        if(!isSkip){
            handler.postDelayed(runnable,5000);
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        if(handler!=null){
            // Removing every callback and dropping the handler stops a pending enable from
            // reaching the view after unsubscribe.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}

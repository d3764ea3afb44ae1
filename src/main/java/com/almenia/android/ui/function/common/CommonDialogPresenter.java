/*
 * Counts the commit button down from 5 to 0, one step per second, by reposting a Runnable on a
 * Handler bound to the constructing thread's looper; passing false shows 0 at once.
 */
package com.almenia.android.ui.function.common;

import android.os.Handler;

/**
 * 对话框 Presenter
 */
public class CommonDialogPresenter extends CommonDialogContract.Presenter {

    // 初始化值：5秒
    private int cutDownTime = 5;
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mView!=null){
                mView.setCommitCutDown(cutDownTime);
                // Trace: the view sees 5 at once, then 4, 3, 2, 1 and finally 0 about five seconds
                // later, when nothing more is posted; a null view also ends the loop.
                if (cutDownTime > 0) {
                    cutDownTime--;
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };

    @Override
    public void setIsCommitFive(boolean isCommitFive) {
        if (isCommitFive) {
            handler.post(runnable);
        } else {
            mView.setCommitCutDown(0);
        }
    }

}

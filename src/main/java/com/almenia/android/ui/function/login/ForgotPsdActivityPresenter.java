/*
 * Runs the password-reset requests and holds the state behind them: whether a code countdown is
 * running, the seconds left, and whether the password is masked. The countdown starts on a Handler
 * only after a code request succeeds, ticks once per second through the view, and unsubscribe
 * stops any pending tick.
 */
package com.almenia.android.ui.function.login;

import android.os.Handler;

import com.evtedex.api.api.HttpManager;
import com.almenia.data.bean.base.BaseWrapperResInfo;

import io.reactivex.functions.Consumer;

public class ForgotPsdActivityPresenter extends ForgotPsdActivityContract.Presenter {

    private Handler handler = new Handler();
    private int countDownTime = 60;
    /**
     * Blocks repeat code requests from the moment one is sent until its countdown ends or the
     * request fails.
     */
    private boolean isCountDowning = false;

    private boolean isHidePsd = true;
    @Override
    public void init() {

    }

    @Override
    public void toCommit(String phoneNumber, String psd,String code) {
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().ForgotPass(phoneNumber, psd, code,6), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                mView.dismissWait();
                mView.success();

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure only the wait indicator is cleared; the view gets no further call.
                mView.dismissWait();
            }
        });
    }

    @Override
    public void toGetCode(String phonenumber) {
        if (isCountDowning) {
            return;
        }
        isCountDowning = true;
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().GetEmailCode(phonenumber, 2,false), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo phoneCodeResInfoPhoneCodeResInfoLiveDataCloud) throws Exception {
                mView.dismissWait();
                // Counting starts right away, so the first tick shows 60.
                handler.post(runnable);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.dismissWait();
                // Cleared so the user can ask again after a failed request.
                isCountDowning = false;
            }
        });
    }

    @Override
    public void toHideShowPsd() {
        // Starts true, so the first tap reveals the password.
        if (isHidePsd) isHidePsd = false;
        else isHidePsd = true;
        mView.toHidePsd(isHidePsd);
    }


    /**
     * Each tick shows the current value, decrements it and reposts after one second: 60, 59, down
     * to 1, then at 0 the view gets 0, the flag clears and the counter resets to 60 for the next
     * request.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (countDownTime == 0) {
                isCountDowning = false;
                mView.setGetCount(countDownTime);
                countDownTime = 60;
            } else {
                mView.setGetCount(countDownTime);
                countDownTime--;
                handler.postDelayed(runnable, 1000);
            }

        }
    };

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        if (handler != null) {
            // Passing null removes every pending tick, so the runnable no longer reaches the view
            // after unsubscribe.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}

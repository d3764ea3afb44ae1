/*
 * Presenter for the password reset; it requests a code, runs a 60-second Handler countdown on the
 * view's code button, toggles password visibility and submits the reset through
 * HttpManager.ForgotPass. The countdown flag blocks repeat code requests until the timer ends or
 * the request fails.
 */
package com.almenia.android.ui.function.login;

import android.os.Handler;

import com.evtedex.api.api.HttpManager;
import com.almenia.data.bean.base.BaseWrapperResInfo;

import io.reactivex.functions.Consumer;

public class ChangePsdActivityPresenter extends ChangePsdActivityContract.Presenter {
    private Handler handler = new Handler();
    private int countDownTime = 60;
    private boolean isCountDowning = false;
    /**
     * Starts true, so the first toggle shows the password.
     */
    private boolean isHidePsd = true;
    @Override
    public void init() {

    }

    /**
     * Shows 60 down to 1 once a second; then 0 restores the button, clears the flag, resets the
     * counter to 60 and stops rescheduling.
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
    public void toCommit(String phone, String psd, String code) {
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().ForgotPass(phone,psd,code),
                new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                        mView.dismissWait();
                        mView.success();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dismissWait();
                    }
                });
    }

    @Override
    public void toGetCode(String phone) {
        if (isCountDowning) {
            return;
        }
        isCountDowning = true;
        mView.showWait();
        // The code request uses the arguments 2 and false, and the countdown begins only after it
        // succeeds.
        mHttpTask.startTask(HttpManager.getInstance().GetEmailCode(phone, 2, false),
                new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                        mView.dismissWait();
                        handler.post(runnable);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dismissWait();
                        // Clearing the flag on failure lets the user ask again at once.
                        isCountDowning = false;
                    }
                });
    }

    @Override
    public void toHideShowPsd() {
        if (isHidePsd) {
            isHidePsd = false;
        } else {
            isHidePsd = true;
        }
        // Always reports the new state, so the view's icon and input type stay in step with
        // isHidePsd.
        mView.toHidePsd(isHidePsd);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}

/*
 * Handles the bind-phone screen. It sends the bind request and asks for a verification code, then
 * counts down on the view once per second. toGetCode sets isCountDowning before its request, so
 * repeat taps are ignored. A failed request clears the flag, and a successful one starts the
 * runnable on handler, which clears it when the count reaches zero. unsubscribe removes pending
 * callbacks and drops the handler.
 */
package com.almenia.android.ui.function.yunphone;

import android.os.Handler;

import com.evtedex.api.api.HttpManager;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.data.bean.base.BaseWrapperResInfo;

import io.reactivex.functions.Consumer;

/**
 * desc  : 绑定手机
 */
public class BindPhonePresenter extends BindPhoneContract.Presenter {

    /**
     * Handler tied to the creating thread's looper, used here only to schedule the countdown
     * ticks.
     */
    private Handler handler = new Handler();
    /**
     * Seconds shown on the view; it counts down from 60 to 0 and is reset to 60 after the last
     * tick.
     */
    private int countDownTime = 60;
    /**
     * Blocks a second code request while a request is pending or the countdown is still running.
     */
    private boolean isCountDowning = false;

    @Override
    public void toBind(String account, String code, String pwd) {

        mView.showWait();
        // On success the view gets back the account that was just bound; on failure only the wait
        // dialog is closed and no message is shown.
        mHttpTask.startTask(HttpManager.getInstance().toBindAccount(account,code,pwd), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {

                mView.dismissWait();
                mView.success(account);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                mView.dismissWait();

            }
        });
    }

    @Override
    public void toGetCode(String account) {

        if(isCountDowning){
            return;
        }

        // Set before the request goes out, so taps made while waiting for the reply are ignored
        // too.
        isCountDowning = true;

        mView.showWait();

        mHttpTask.startTask(HttpManager.getInstance().GetEmailCode(account,3, FlavorUtils.isNortaren()), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {

                mView.dismissWait();

                // Starts the countdown at once, so the first tick shows 60.
                handler.post(runnable);
            }

        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                mView.dismissWait();

                // Clears the guard so the user can ask for a code again right away.
                isCountDowning = false;

            }
        });
    }

    //循环
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Example: ticks show 60, 59, … 1 one second apart, then the zero tick shows 0, clears
            // the guard and resets the counter for the next request without scheduling another
            // tick.
            if (countDownTime == 0) {
                isCountDowning = false;
                mView.setGetCount(countDownTime);
                countDownTime  = 60;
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
        if(handler != null){
            // Passing null removes every pending callback and message, so no further tick reaches
            // the view after unsubscribe.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}

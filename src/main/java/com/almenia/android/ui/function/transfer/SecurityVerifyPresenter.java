/*
 * Requests a verification code for a phone number and, on success, runs a 60-second countdown on a
 * Handler, reporting each remaining second to the view through setGetCount. isCountDowning blocks
 * overlapping requests from the moment a request starts until the countdown ends or the request
 * fails. countDownTime is shared across runs and reset to 60 when a countdown finishes.
 * unsubscribe removes pending ticks.
 */
package com.almenia.android.ui.function.transfer;

import android.os.Handler;
import android.text.TextUtils;

import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.base.BaseWrapperResInfo;

import io.reactivex.functions.Consumer;

public class SecurityVerifyPresenter extends SecurityVerifyContract.Presenter {

    private final String TAG = "SecurityVerifyPresenter";
    /**
     * Bound to the looper of the thread that creates the presenter, so countdown ticks run on that
     * thread.
     */
    private Handler handler = new Handler();
    private int countDownTime = 60;
    private boolean isCountDowning = false;

    // 转移确认使用的验证码类型
    private static final int CODE_TYPE_TRANSFER = 11;

    @Override
    public void init() {

    }

    @Override
    public void sendVerificationCode(String phone) {
        if (mView == null) return;
        // Ignores taps while a request is in flight or a countdown is running.
        if (isCountDowning) return;

        if (TextUtils.isEmpty(phone)) {
            mView.showToast("未获取到手机号");
            return;
        }

        // Set before the network call so a second tap during the request is ignored; only the
        // failure path or the final tick clears it.
        isCountDowning = true;
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().GetEmailCode(phone, CODE_TYPE_TRANSFER, false),
            new Consumer<BaseWrapperResInfo>() {
                @Override
                public void accept(BaseWrapperResInfo baseWrapperResInfo) {
                    if (mView == null) return;
                    mView.dismissWait();
                    mView.showToast("验证码已发送");
                    // Starts the countdown with an immediate tick instead of waiting one second.
                    handler.post(runnable);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MLog.e(TAG, throwable.toString());
                    if (mView == null) return;
                    mView.dismissWait();
                    mView.showToast(throwable.getMessage());
                    // Releases the guard after a failure so the user can try again.
                    isCountDowning = false;
                }
            });
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        if (handler != null) {
            // Drops queued ticks so no more setGetCount calls arrive after teardown.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The view shows 60, 59 … 1, since each tick displays the value and then decrements
            // it. At 0 the view receives 0, which restores the button, and the counter resets to
            // 60 for the next request. That makes 61 ticks, about 60 seconds.
            if (countDownTime <= 0) {
                isCountDowning = false;
                if (mView != null) {
                    mView.setGetCount(countDownTime);
                }
                countDownTime = 60;
            } else {
                if (mView != null) {
                    mView.setGetCount(countDownTime);
                }
                countDownTime--;
                handler.postDelayed(this, 1000);
            }
        }
    };
}

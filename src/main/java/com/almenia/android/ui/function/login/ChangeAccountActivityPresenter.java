/*
 * Presenter for the change-phone flow; it calls HttpManager for codes, for the old-code check and
 * for the final change. One Handler-driven 60-second countdown is shared by both code buttons, and
 * mType, set by the latest toGetCode call, picks which button receives the ticks. toNext stores
 * the verified old code, and toCommit later sends it with the new number and its code, so toNext
 * must succeed before toCommit.
 */
package com.almenia.android.ui.function.login;

import android.os.Handler;

import com.evtedex.api.api.HttpManager;
import com.almenia.data.bean.base.BaseWrapperResInfo;

import io.reactivex.functions.Consumer;

public class ChangeAccountActivityPresenter extends ChangeAccountActivityContract.Presenter {
    private Handler handler = new Handler();
    private int countDownTime = 60;
    /**
     * Set while a code request or countdown is running; it blocks further requests of either type
     * until it clears.
     */
    private boolean isCountDowning = false;
    private int mType = 1;
    /**
     * Code accepted by toNext; it stays null until that check succeeds.
     */
    private String oldCode;
    @Override
    public void init() {

    }

    /**
     * Ticks once a second, showing the current value and then decrementing. Example: starting at
     * 60 it shows 60, 59 … 1; on 0 it shows 0, which restores the button, clears the flag and
     * resets to 60 without rescheduling.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (countDownTime == 0) {
                isCountDowning = false;
                mView.setGetCount(countDownTime, mType);
                countDownTime = 60;
            } else {
                mView.setGetCount(countDownTime, mType);
                countDownTime--;
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    /**
     * 确定
     *
     * @param newPhone 新手机号
     * @param code 验证码
     */
    @Override
    public void toCommit(String newPhone, String code) {
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().ChangePhone(newPhone, code, oldCode),
                new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                        // mType reflects the last code request. After a type 2 request, pending
                        // ticks are cancelled and success is shown; otherwise nextSuccess is
                        // shown.
                        if (mType==1){
                            mView.dismissWait();
                            mView.nextSuccess();
                        }else{
                            handler.removeCallbacksAndMessages(null);
                            isCountDowning = false;
                            mView.dismissWait();
                            mView.success();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dismissWait();
                    }
                });
    }

    @Override
    public void toGetCode(String phone,int type) {
        // mType is updated even when a countdown is already running, so later ticks move to the
        // newly chosen button.
        mType = type;
        if (isCountDowning) {
            return;
        }
        isCountDowning = true;
        mView.showWait();
        // Both types send the same extra arguments, 7 and false; type only affects which button
        // counts down.
        mHttpTask.startTask(HttpManager.getInstance().GetEmailCode(phone, 7, false),
                new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                        mView.dismissWait();
                        // The countdown starts only once the code request succeeds; on failure the
                        // flag is cleared so the user can retry.
                        handler.post(runnable);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dismissWait();
                        isCountDowning = false;
                    }
                });
    }

    @Override
    public void toNext(String phone, final String emailCode) {
        mHttpTask.startTask(HttpManager.getInstance().CheckPhoneCodeNoUse(phone, emailCode, 7),
                new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                        // Kept for toCommit, which sends it as the old code.
                        oldCode = emailCode;
                        // Stops any running countdown and resets the counter and flag so the
                        // new-phone button can start fresh at 60.
                        handler.removeCallbacksAndMessages(null);
                        mView.dismissWait();
                        mView.nextSuccess();
                        countDownTime = 60;
                        isCountDowning = false;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dismissWait();
                    }
                });
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Removes pending ticks so the runnable no longer calls into the view after teardown, then
        // drops the handler.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}

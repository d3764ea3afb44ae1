/*
 * Runs the phone-change requests and the resend countdown for the phone-change screen. Each
 * request opens a wait dialog and closes it in both the success and the error callback. One
 * Handler ticks the countdown once per second, and its callbacks are cleared when the change
 * succeeds or the presenter unsubscribes. The isCountDowning flag blocks a second code request
 * while one is pending or its countdown runs.
 */
package com.almenia.android.ui.function.login;

import android.os.Handler;

import com.evtedex.api.HttpErrorException;
import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.StringUtil;
import com.almenia.data.bean.base.BaseWrapperResInfo;

import io.reactivex.functions.Consumer;

public class PhoneStopActivityPresenter extends PhoneStopActivityContract.Presenter  {

    /**
     * Starts true, so the first toggle reveals the password.
     */
    private boolean isHidePsd = true;
    private Handler handler = new Handler();
    private int countDownTime = 60;
    private boolean isCountDowning = false;
    /**
     * Each tick reports the count, decrements it and reschedules itself one second later, so the
     * label shows 60s down to 1s. The next tick sees 0: it reports 0 to restore the label, clears
     * the flag and resets the count to 60 for the next request.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(countDownTime == 0) {
                isCountDowning = false;
                mView.setGetCount(countDownTime);
                countDownTime = 60;
            } else{
                mView.setGetCount(countDownTime);
                countDownTime--;
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    @Override
    public void init() {

    }

    @Override
    public void toCommit(String oldPhone, String psd) {
        // Verification uses the check dialog, which dismissCheckWait closes; the other requests
        // use showWait.
        mView.showCheckDlg();
        mHttpTask.startTask(HttpManager.getInstance().StopChangePhoneVerify(oldPhone, psd), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo wrapperResInfo) throws Exception {
                mView.dismissCheckWait();
                mView.showNewView();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                mView.dismissCheckWait();
                try {
                    // A non-HTTP error fails the cast, and the exception is caught and ignored;
                    // such errors, and blank server messages, show no dialog.
                    if(!StringUtil.isBlank(((HttpErrorException)e).wrapper.Msg)) {
                        mView.showErrorDlg(((HttpErrorException)e).wrapper.Msg);
                    }
                }catch (Exception ex){

                }
            }
        });
    }

    @Override
    public void toCommitNew(String phone, String psd, String phoneNew, String code) {
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().StopChangePhone(phone, psd, phoneNew, code), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo wrapperResInfo) throws Exception {
                // A successful change stops any running countdown before the activity clears the
                // session.
                handler.removeCallbacksAndMessages(null);
                isCountDowning = false;
                mView.dismissWait();
                mView.success();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                mView.dismissWait();
            }
        });
    }

    @Override
    public void toGetCode(String phone) {
        // Ignores taps while a request is pending or the countdown runs.
        if(isCountDowning) {
            return;
        }
        isCountDowning = true;
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().GetEmailCode(phone, 10, false), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo wrapperResInfo) throws Exception {
                mView.dismissWait();
                handler.post(runnable);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                mView.dismissWait();
                // A failed request resets the flag so the user can try again straight away.
                isCountDowning = false;
            }
        });
    }

    @Override
    public void toHideShowPsd() {
        if(isHidePsd) {
            isHidePsd = false;
        }  else {
            isHidePsd = true;
        }
        mView.toHidePsd(isHidePsd);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        if(handler != null) {
            // Removes pending ticks so the runnable no longer fires after the view is gone.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}

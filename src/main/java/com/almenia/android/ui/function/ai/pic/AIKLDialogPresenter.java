/*
 * Runs the resend countdown for the code button on a Handler bound to the constructing thread's
 * looper, and resets it when a failed-send event arrives. getCode triggers the send, then posts a
 * runnable that reports the remaining seconds once per second. Event-bus registration happens in
 * subscribe and is undone in unsubscribe, which also drops pending ticks.
 */
package com.almenia.android.ui.function.ai.pic;

import android.os.Handler;

import com.hjq.toast.Toaster;
import com.almenia.data.bean.Event;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class AIKLDialogPresenter extends AIKLDialogContract.Presenter {
    /**
     * First value shown, and restored after each finished or failed run.
     */
    private int countDownTime = 60;//60s后重新发送
    private boolean isCountDowning = false;
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A run shows 60, 59 and so on down to 1 at one-second steps, then 0 about 60 s in,
            // which re-enables the button.
            if (countDownTime == 0) {
                //停止掉runnable
                isCountDowning = false;
                mView.setGetCount(countDownTime);
                countDownTime = 60;
            } else {
                mView.setGetCount(countDownTime);
                //通过代码控制计时器秒数
                countDownTime--;
                //60秒代码执行完后,handler自己再跑一遍刚才的逻辑
                handler.postDelayed(runnable, 1000);  //通过handler自己来调用runnable自身达到计时器的效果
            }
        }
    };
    @Override
    public void init() {

    }

    @Override
    public void getCode() {
        // Repeat taps during a countdown do nothing, so only one runnable chain is ever queued.
        if(isCountDowning){
            return;
        }
        mView.toSendCode();
        isCountDowning = true;
        // Posted without delay, so "60s" appears at once.
        handler.post(runnable);

    }
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void keSendCode(Event.KLSendCode klSendCode){
        // Only failure is handled: pending ticks are removed and the state is reset just as the 0
        // branch does.
        if(!klSendCode.success){
            Toaster.show("获取可灵短信失败");
            handler.removeCallbacks(runnable);
            isCountDowning = false;
            mView.setGetCount(0);
            countDownTime = 60;
        }
    }
    @Override
    public void subscribe() {
        super.subscribe();
        Event.register(this);
    }
    @Override
    public void unsubscribe() {
        super.unsubscribe();
        Event.unregister(this);
        if(handler != null){
            // A null token removes every queued tick, so none reaches the view afterwards.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

}

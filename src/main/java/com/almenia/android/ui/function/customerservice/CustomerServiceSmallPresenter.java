/*
 * Drives the floating bubble's tip text and its tap action for the view it is attached to. The
 * field tip is shared by two handler runnables: one shows it as an incoming-message tip and the
 * other as a default tip. Event-bus messages set or hide the tip once subscribe has registered the
 * presenter, and unsubscribe unregisters before dropping the handler.
 */
package com.almenia.android.ui.function.customerservice;

import android.os.Handler;

import com.base.statistics.StatisticsManager;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.almenia.android.PreManager;
import com.almenia.data.bean.Event;
import com.ixmelia.libtxim.IMManager;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerServiceSmallPresenter extends CustomerServiceSmallContract.Presenter {

    private int countTime = 3;
    /**
     * Text read by both runnables; last written by showDefTips or toShowTip.
     */
    private String tip = "";
    private Handler handler = new Handler();

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mView != null) {
                mView.showTips(tip);
            }
        }
    };

    private Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            if (!StringUtil.isBlank(tip) && mView != null) {
                mView.showDefTips(tip);
            }
        }
    };

    @Override
    public void getServiceId() {
        try {
            String userId = IMManager.getInstance().userKey;
            // A non-blank IM user key opens the chat at once; otherwise a statistics event is
            // recorded first, and any exception from these lookups still falls through to toChat.
            if (!StringUtil.isBlank(userId)) {
                mView.toChat();
                return;
            }
            StatisticsManager.getInstance().toCollectUserData("Phone_service");

        } catch (Exception e) {

        }

        mView.toChat();
    }

    @Override
    public void showDefTips() {
        // Default tip is only picked when TodayUtil reports false; example: a list of 3 strings
        // gives nextInt(3), an index from 0 to 2.
        boolean isShow = TodayUtil.getAppIsShow();
        if (!isShow) {
            List<String> stringList = PreManager.getInstance().getCustomString();
            if (stringList != null && stringList.size() > 0) {
                tip = stringList.get(new Random().nextInt(stringList.size()));
                handler.post(runnable2);
            }
        }

        boolean hasMessage = IMManager.getInstance().hasLastMessage();
        if (hasMessage) {
            // Posted after the default-tip runnable on the same handler, so when both are queued
            // the message tip is shown last.
            handler.post(runnable);
        }
    }

    @Override
    public void subscribe() {
        super.subscribe();
        Event.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toChatYTran(Event.ChatYTran tran) {
        MLog.d("jdoe","客服移动？" + tran.isTran);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toHideTip(Event.ChatTipHide hide) {
        MLog.d("jdoe","收到退出客服弹窗");
        if (mView != null) {
            mView.hideTips();
        }
    }

    @Override
    public void toServiceChat() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toShowTip(Event.ChatTip customerMessage) {
        MLog.d("jdoe","收到客服发送的消息事件");
        MLog.d("jdoe","内容==>" + customerMessage.tip);
        if (!StringUtil.isBlank(customerMessage.tip)) {
            tip = customerMessage.tip;
            handler.post(runnable);
        }
    }

    @Override
    public void unsubscribe() {
        // Unregisters before nulling the handler, since toShowTip posts to it.
        Event.unregister(this);
        super.unsubscribe();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null); // 移除所有消息
            handler = null;
        }
    }
}

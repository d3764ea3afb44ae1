/*
 * Runs one Alipay payment. toPay starts a background thread that calls PayTask.payV2, which blocks
 * until the payment ends, then sends the result map to mHandler. handleMessage reads resultStatus
 * as an int and gives it to the listener. 4000 is reported when the call throws a RuntimeException
 * or the status is not numeric.
 */
package com.almenia.android.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.evtedex.utils.log.MLog;
import com.almenia.android.pay.inf.AliPayResultListener;

import java.util.Map;

public class ZfbPayModel {

    private AliPayResultListener listener;
    private Context context;

    /**
     * The context must be an Activity because toPay casts it; otherwise the ClassCastException is
     * caught there and reported as 4000.
     */
    public ZfbPayModel(Context context, AliPayResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void toPay(String orderinfo){
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                try {

                    PayTask alipay = new PayTask((Activity) context);
                    Map<String, String> result = alipay.payV2(orderinfo, true);

                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    // obtainMessage copies what and obj into a new message; the msg built above is
                    // not sent itself.
                    mHandler.obtainMessage(msg.what,msg.obj).sendToTarget();
                }catch (RuntimeException e){
                    // Posted to the Handler so the listener runs on the handler's thread, the same
                    // as on the normal path.
                    mHandler.post(() -> listener.payResult(4000));
                }
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final int SDK_PAY_FLAG = 1;


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int aliPayCode = 4000;
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResultStatus();
                    MLog.e("alipay",resultInfo);
                    try {
                        // Example: "9000" gives 9000; a null, empty or non-numeric status throws
                        // NumberFormatException and 4000 is kept.
                        int a = Integer.parseInt(resultInfo);
                        aliPayCode = a;
                    } catch (NumberFormatException e) {

                    }
                    listener.payResult(aliPayCode);
                    break;
                }

                default:
                    break;
            }
        };
    };
}

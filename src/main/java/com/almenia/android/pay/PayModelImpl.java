/*
 * Routes the three IPayModel calls to payment helpers: Alipay to a new ZfbPayModel, WeChat to the
 * static PayModel, and Google to a new GooglePayModel. Each helper reports to the listener it was
 * given.
 */
package com.almenia.android.pay;

import android.content.Context;

import com.evtedex.utils.log.MLog;
import com.almenia.android.pay.inf.AliPayResultListener;
import com.almenia.android.pay.inf.GoogleResultListener;
import com.almenia.android.pay.inf.IPayModel;
import com.almenia.android.pay.inf.PayResultListener;
import com.almenia.data.bean.web.GooglePayInfo;

/**
 * payResult(1)  支付成功
 * payResult(0)  支付失败
 */
public class PayModelImpl implements IPayModel {

    @Override
    public void payZFB(Context context, String orderInfo, AliPayResultListener listener) {
        ZfbPayModel zfbPayModel = new ZfbPayModel(context,listener);
        // Only exceptions from toPay are caught; they are logged, and the listener gets no result
        // from here.
        try {
            zfbPayModel.toPay(orderInfo);
        } catch (Exception e) {
            MLog.error("PayModelImpl",e);
        }
    }

    @Override
    public void payWx(Context context, WebWxPayInfo payInfo, PayResultListener listener) {
        // The listener is kept in PayModel's static field until a result arrives.
        PayModel.payWx(context,payInfo,listener);
    }

    @Override
    public void payGoogle(Context context, GooglePayInfo payInfo, GoogleResultListener listener) {
        // A fresh model per payment, like payZFB: Play's answer reaches this listener only.
        new GooglePayModel(context, listener).toPay(payInfo);
    }
}

package com.almenia.android.pay.inf;

import android.content.Context;

import com.almenia.android.pay.WebWxPayInfo;
import com.almenia.data.bean.web.GooglePayInfo;

/**
 * 支付模型
 */
public interface IPayModel {

    //谷歌
    void payGoogle(Context context, GooglePayInfo googlePayInfo, GoogleResultListener resultListener);
    //支付宝
    void payZFB(Context context, String orderInfo, AliPayResultListener resultListener);
    //微信支付
    void payWx(Context context, WebWxPayInfo webWxPayInfo, PayResultListener resultListener);

}

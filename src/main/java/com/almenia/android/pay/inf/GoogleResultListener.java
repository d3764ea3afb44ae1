package com.almenia.android.pay.inf;

/**
 * google支付监听
 */
public interface GoogleResultListener {

    //支付
    void onPay(String orderId,String url);

    //支付成功
    void onSuccess(String orderId,String transactionReceipt);

    //支付失败
    void onError(String message);
}

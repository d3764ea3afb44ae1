package com.almenia.android.pay.inf;

/**
 * Alipay result status, e.g. 9000 paid, 6001 cancelled, 4000 failed.
 */
public interface AliPayResultListener {
    void payResult(int code);
}

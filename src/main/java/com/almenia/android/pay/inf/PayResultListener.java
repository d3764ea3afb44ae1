package com.almenia.android.pay.inf;

/**
 * WeChat pay result: 1 when the payment went through, 0 otherwise.
 */
public interface PayResultListener {
    void payResult(int errCode);
}

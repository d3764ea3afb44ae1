/*
 * Single-method callback that implementers use to receive a finish request.
 */
package com.almenia.android.ui.function.yunphone;

public interface FAQCollcetCallBack {
    void toFinish();
}

/*
 * Callback interface with one method that receives a single String.
 */
package com.almenia.android.widget;

public interface LockScreenViewCallBack {
    void userLine(String userLine);
}

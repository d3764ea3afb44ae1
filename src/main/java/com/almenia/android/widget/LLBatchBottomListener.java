/*
 * Receives swipe-up-while-collapsed and swipe-down-while-expanded notifications from
 * LLBatchBottom.
 */
package com.almenia.android.widget;

public interface LLBatchBottomListener {
    void up();
    void down();
}

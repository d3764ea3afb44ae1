/*
 * Throttles repeated taps with one shared timestamp. Each check returns true while less than its
 * window of 500, 1000 or 2000 ms has passed since the last accepted call. Otherwise it records the
 * current time and returns false.
 */
package com.evtedex.utils;

public class FastClickUtils {

    private static long lastClickTime = 0L;

    /**
     * 500ms内仅允许点击一次
     */
    public static boolean IsFastClick() {

        long now = System.currentTimeMillis();
        long diff = now - lastClickTime;
        // A diff of 0 counts as not fast, and since all three methods share lastClickTime, a call
        // accepted by one also throttles the others.
        if (0 < diff && diff < 500) {
            return true;
        } else {
            lastClickTime = now;
            return false;
        }
    }

    public static boolean IsFastClick1() {
        long now = System.currentTimeMillis();
        long diff = now - lastClickTime;
        if (0 < diff && diff < 1000) {
            return true;
        } else {
            lastClickTime = now;
            return false;
        }
    }

    public static boolean IsFastClick2() {
        long now = System.currentTimeMillis();
        long diff = now - lastClickTime;
        if (0 < diff && diff < 2000) {
            return true;
        } else {
            lastClickTime = now;
            return false;
        }
    }
}

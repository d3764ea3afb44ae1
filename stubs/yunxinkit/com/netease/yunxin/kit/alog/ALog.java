/* Stand-in for NetEase YunxinKit alog, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.alog;

import android.util.Log;

/** The kit's log: writes to logcat. */
public class ALog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String subTag, String msg) {
        Log.d(tag, subTag + ": " + msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String subTag, String msg) {
        Log.e(tag, subTag + ": " + msg);
    }
}

// Stand-in for Umeng common (com.umeng.commonsdk, not in the build): its log, written to android.util.Log.
package com.umeng.commonsdk.statistics.common;

import android.util.Log;

public class MLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

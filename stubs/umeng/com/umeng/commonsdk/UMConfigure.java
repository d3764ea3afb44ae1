// Stand-in for Umeng common (com.umeng.commonsdk, not in the build): keeps the settings, contacts nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;
    private static boolean inited;
    private static boolean logEnabled;

    public static void preInit(Context context, String appkey, String channel) {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        inited = true;
    }

    public static boolean isInit() {
        return inited;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}

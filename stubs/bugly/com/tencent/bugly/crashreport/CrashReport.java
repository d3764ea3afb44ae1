// Stand-in for Bugly crash reporting (com.tencent.bugly, not in the build): nothing is reported.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}

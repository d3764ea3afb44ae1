// Stand-in for the Umeng vendor push channel xiaomi (org.android.agoo, not served): no vendor push here.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey, boolean checkManifest) {
    }
}

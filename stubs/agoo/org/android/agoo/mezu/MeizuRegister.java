// Stand-in for the Umeng vendor push channel mezu (org.android.agoo, not served): no vendor push here.
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}

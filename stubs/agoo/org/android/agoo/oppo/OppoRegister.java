// Stand-in for the Umeng vendor push channel oppo (org.android.agoo, not served): no vendor push here.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}

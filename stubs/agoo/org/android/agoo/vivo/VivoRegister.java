// Stand-in for the Umeng vendor push channel vivo (org.android.agoo, not served): no vendor push here.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}

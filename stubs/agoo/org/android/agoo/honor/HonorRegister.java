// Stand-in for the Umeng vendor push channel honor (org.android.agoo, not served): no vendor push here.
package org.android.agoo.honor;

import android.content.Context;

public class HonorRegister {
    public static void register(Context context) {
    }
}

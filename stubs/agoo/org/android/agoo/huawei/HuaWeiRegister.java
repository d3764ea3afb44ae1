// Stand-in for the Umeng vendor push channel huawei (org.android.agoo, not served): no vendor push here.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {
    public static void register(Context context) {
    }
}

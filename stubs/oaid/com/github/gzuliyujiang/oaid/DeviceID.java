// Stand-in for Android-OAID (com.github.gzuliyujiang.oaid, not served): there is no OAID provider here, so
// the getter gets an error.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {
    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("OAID not supported"));
    }
}

// Stand-in for Android-OAID (com.github.gzuliyujiang.oaid, not served): registration only.
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public final class DeviceIdentifier {
    public static void register(Application application) {
    }
}

/*
 * Push client contract: register with a callback, then read the registration ID.
 */
package app.push.vendor;

import android.content.Context;

public interface PushClient {
    String getRegistrationId();
    void register(Context app, PushCallback callback);
}

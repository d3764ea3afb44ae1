/* Stand-in for OkSocket (com.tonystark.android:socket, not served by Maven Central): the members the app calls, over plain java.net sockets. */
package com.xuhao.didi.socket.client.sdk.client.connection;

/** Decides whether a dropped or failed connection is tried again, and after how long. */
public abstract class AbsReconnectionManager {
    public abstract boolean shouldReconnect(int failedAttempts);

    public long delayMillis(int failedAttempts) {
        return 0;
    }
}

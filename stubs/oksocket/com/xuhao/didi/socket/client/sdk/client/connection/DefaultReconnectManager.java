/* Stand-in for OkSocket (com.tonystark.android:socket, not served by Maven Central): the members the app calls, over plain java.net sockets. */
package com.xuhao.didi.socket.client.sdk.client.connection;

/** Retries a failed or dropped connection up to 12 times, the wait growing by 3 s each time. */
public class DefaultReconnectManager extends AbsReconnectionManager {
    private static final int MAX_ATTEMPTS = 12;

    @Override
    public boolean shouldReconnect(int failedAttempts) {
        return failedAttempts < MAX_ATTEMPTS;
    }

    @Override
    public long delayMillis(int failedAttempts) {
        return 3000L * (failedAttempts + 1);
    }
}

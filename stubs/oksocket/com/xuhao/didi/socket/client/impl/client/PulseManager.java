/* Stand-in for OkSocket (com.tonystark.android:socket, not served by Maven Central): the members the app calls, over plain java.net sockets. */
package com.xuhao.didi.socket.client.impl.client;

import com.xuhao.didi.core.iocore.interfaces.IPulseSendable;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Sends the pulse packet at once and then every pulse period while the connection is up. */
public class PulseManager {
    private final IConnectionManager manager;
    private final long frequencyMillis;
    private IPulseSendable sendable;
    private ScheduledExecutorService timer;
    private ScheduledFuture<?> task;

    public PulseManager(IConnectionManager manager, long frequencyMillis) {
        this.manager = manager;
        this.frequencyMillis = frequencyMillis;
    }

    public synchronized PulseManager setPulseSendable(IPulseSendable sendable) {
        this.sendable = sendable;
        return this;
    }

    public synchronized PulseManager pulse() {
        dead();
        if (sendable == null) {
            return this;
        }
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "oksocket-pulse");
            t.setDaemon(true);
            return t;
        });
        task = timer.scheduleWithFixedDelay(() -> {
            if (manager.isConnect()) {
                manager.send(sendable);
            }
        }, 0, Math.max(1, frequencyMillis), TimeUnit.MILLISECONDS);
        return this;
    }

    public synchronized void dead() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
        if (timer != null) {
            timer.shutdownNow();
            timer = null;
        }
    }
}

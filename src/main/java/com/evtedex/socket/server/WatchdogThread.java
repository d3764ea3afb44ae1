package com.evtedex.socket.server;

import com.evtedex.socket.data.ClientInfoBean;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IClient;

import java.util.Map;

/**
 * Checks the server's clients every few seconds and disconnects those that have neither read nor
 * written for the idle limit, counting from their connect time when they never did.
 */
public class WatchdogThread extends Thread {
    private static final long CHECK_INTERVAL_MS = 5 * 1000;
    private static final long IDLE_LIMIT_MS = 3 * 60 * 1000;

    private final Map<String, ClientInfoBean> mClients;
    private volatile boolean isShutdown = false;

    public WatchdogThread(Map<String, ClientInfoBean> clients) {
        super("SocketServerWatchdog");
        setDaemon(true);
        mClients = clients;
    }

    @Override
    public void run() {
        while (!isShutdown) {
            long now = System.currentTimeMillis();
            for (ClientInfoBean info : mClients.values()) {
                long last = Math.max(info.getLastActionTime(), info.getCreateTime());
                if (now - last > IDLE_LIMIT_MS) {
                    IClient client = info.getIClient();
                    if (client != null) {
                        client.disconnect(new Exception("空闲超时"));
                    }
                }
            }
            try {
                Thread.sleep(CHECK_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void shutdown() {
        isShutdown = true;
        interrupt();
    }

    public boolean isShutdown() {
        return isShutdown;
    }
}

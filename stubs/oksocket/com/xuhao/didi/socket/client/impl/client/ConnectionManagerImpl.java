/* Stand-in for OkSocket (com.tonystark.android:socket, not served by Maven Central): the members the app calls, over plain java.net sockets. */
package com.xuhao.didi.socket.client.impl.client;

import com.xuhao.didi.core.iocore.FrameReader;
import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One client connection: connects on its own thread, reads frames on it and reports them to the
 * registered adapters, writes on a single writer thread, and reconnects as the options' manager
 * says until disconnect() is called.
 */
public class ConnectionManagerImpl implements IConnectionManager {
    public static final String ACTION_CONNECTION_SUCCESS = "action_connection_success";
    public static final String ACTION_CONNECTION_FAILED = "action_connection_failed";
    public static final String ACTION_DISCONNECTION = "action_disconnection";
    public static final String ACTION_READ_RESPONSE = "action_read_response";

    private final ConnectionInfo info;
    private final List<SocketActionAdapter> adapters = new CopyOnWriteArrayList<>();
    private OkSocketOptions options = new OkSocketOptions.Builder().build();
    private PulseManager pulseManager;
    private volatile Socket socket;
    private volatile boolean manualClose;
    private volatile Thread ioThread;
    private ExecutorService writer;
    private int failedAttempts;

    public ConnectionManagerImpl(ConnectionInfo info) {
        this.info = info;
    }

    @Override
    public IConnectionManager option(OkSocketOptions options) {
        this.options = options;
        return this;
    }

    @Override
    public IConnectionManager registerReceiver(SocketActionAdapter adapter) {
        if (adapter != null && !adapters.contains(adapter)) {
            adapters.add(adapter);
        }
        return this;
    }

    @Override
    public IConnectionManager unRegisterReceiver(SocketActionAdapter adapter) {
        adapters.remove(adapter);
        return this;
    }

    @Override
    public synchronized void connect() {
        if (isConnect() || (ioThread != null && ioThread.isAlive())) {
            return;
        }
        manualClose = false;
        failedAttempts = 0;
        writer = Executors.newSingleThreadExecutor();
        ioThread = new Thread(this::run, "oksocket-" + info.getIp() + ":" + info.getPort());
        ioThread.setDaemon(true);
        ioThread.start();
    }

    private void run() {
        while (!manualClose) {
            Socket s = new Socket();
            try {
                s.connect(new InetSocketAddress(info.getIp(), info.getPort()),
                        options.getConnectTimeoutSecond() * 1000);
                s.setTcpNoDelay(true);
                socket = s;
                failedAttempts = 0;
                for (SocketActionAdapter a : adapters) {
                    a.onSocketConnectionSuccess(info, ACTION_CONNECTION_SUCCESS);
                }
            } catch (IOException e) {
                closeQuietly(s);
                if (manualClose) {
                    return;
                }
                for (SocketActionAdapter a : adapters) {
                    a.onSocketConnectionFailed(info, ACTION_CONNECTION_FAILED, e);
                }
                if (!waitForRetry()) {
                    return;
                }
                continue;
            }
            Exception cause;
            try {
                int max = Math.max(1, options.getMaxReadDataMB()) * 1024 * 1024;
                while (!manualClose) {
                    OriginalData data = FrameReader.read(s.getInputStream(), max);
                    for (SocketActionAdapter a : adapters) {
                        a.onSocketReadResponse(info, ACTION_READ_RESPONSE, data);
                    }
                }
                return;
            } catch (IOException e) {
                cause = e;
            }
            socket = null;
            closeQuietly(s);
            if (pulseManager != null) {
                pulseManager.dead();
            }
            if (manualClose) {
                return;
            }
            for (SocketActionAdapter a : adapters) {
                a.onSocketDisconnection(info, ACTION_DISCONNECTION, cause);
            }
            if (!waitForRetry()) {
                return;
            }
        }
    }

    private boolean waitForRetry() {
        if (options.getReconnectionManager() == null
                || !options.getReconnectionManager().shouldReconnect(failedAttempts)) {
            return false;
        }
        long delay = options.getReconnectionManager().delayMillis(failedAttempts);
        failedAttempts++;
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            return false;
        }
        return !manualClose;
    }

    @Override
    public void disconnect() {
        manualClose = true;
        if (pulseManager != null) {
            pulseManager.dead();
        }
        Socket s = socket;
        socket = null;
        Thread t = ioThread;
        ioThread = null;
        if (t != null) {
            t.interrupt();
        }
        if (writer != null) {
            writer.shutdown();
        }
        if (s != null) {
            closeQuietly(s);
            for (SocketActionAdapter a : adapters) {
                a.onSocketDisconnection(info, ACTION_DISCONNECTION, null);
            }
        }
    }

    @Override
    public boolean isConnect() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    @Override
    public IConnectionManager send(ISendable sendable) {
        final Socket s = socket;
        final ExecutorService w = writer;
        if (s == null || w == null || w.isShutdown()) {
            return this;
        }
        final byte[] bytes = sendable.parse();
        w.execute(() -> {
            try {
                OutputStream out = s.getOutputStream();
                out.write(bytes);
                out.flush();
            } catch (IOException e) {
                closeQuietly(s);
            }
        });
        return this;
    }

    @Override
    public synchronized PulseManager getPulseManager() {
        if (pulseManager == null) {
            pulseManager = new PulseManager(this, options.getPulseFrequency());
        }
        return pulseManager;
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}

/* Stand-in for OkSocket (com.tonystark.android:socket, not served by Maven Central): the members the app calls, over plain java.net sockets. */
package com.xuhao.didi.socket.server.impl;

import com.xuhao.didi.core.iocore.FrameReader;
import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.dispatcher.IRegister;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IClient;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IClientIOCallback;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IClientPool;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IServerActionListener;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IServerManager;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** A framed TCP server on one port: accepts clients, reads their frames, reports to listeners. */
public class ServerManagerImpl implements IRegister<IServerActionListener, IServerManager>, IServerManager,
        IClientPool<IClient, String> {
    private static final int MAX_FRAME = 10 * 1024 * 1024;
    private final int port;
    private final List<IServerActionListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, ClientImpl> clients = new ConcurrentHashMap<>();
    private volatile ServerSocket serverSocket;

    public ServerManagerImpl(int port) {
        this.port = port;
    }

    @Override
    public IServerManager registerReceiver(IServerActionListener receiver) {
        if (receiver != null && !listeners.contains(receiver)) {
            listeners.add(receiver);
        }
        return this;
    }

    @Override
    public IServerManager unRegisterReceiver(IServerActionListener receiver) {
        listeners.remove(receiver);
        return this;
    }

    @Override
    public synchronized void listen() {
        if (isLive()) {
            return;
        }
        try {
            serverSocket = new ServerSocket(port);
        } catch (IOException e) {
            for (IServerActionListener l : listeners) {
                l.onServerWillBeShutdown(port, this, this, e);
            }
            return;
        }
        for (IServerActionListener l : listeners) {
            l.onServerListening(port);
        }
        Thread accept = new Thread(() -> {
            ServerSocket ss = serverSocket;
            while (ss != null && !ss.isClosed()) {
                try {
                    Socket s = ss.accept();
                    ClientImpl client = new ClientImpl(s);
                    clients.put(client.getUniqueTag(), client);
                    for (IServerActionListener l : listeners) {
                        l.onClientConnected(client, port, this);
                    }
                    client.start();
                } catch (IOException e) {
                    break;
                }
            }
        }, "oksocket-server-" + port);
        accept.setDaemon(true);
        accept.start();
    }

    @Override
    public boolean isLive() {
        ServerSocket ss = serverSocket;
        return ss != null && !ss.isClosed();
    }

    @Override
    public synchronized void shutdown() {
        ServerSocket ss = serverSocket;
        serverSocket = null;
        if (ss == null) {
            return;
        }
        try {
            ss.close();
        } catch (IOException ignored) {
        }
        for (ClientImpl c : clients.values()) {
            c.disconnect(null);
        }
        for (IServerActionListener l : listeners) {
            l.onServerAlreadyShutdown(port);
        }
    }

    @Override
    public void sendToAll(ISendable sendable) {
        for (ClientImpl c : clients.values()) {
            c.send(sendable);
        }
    }

    @Override
    public IClient findByUniqueTag(String tag) {
        return clients.get(tag);
    }

    @Override
    public int size() {
        return clients.size();
    }

    private class ClientImpl implements IClient {
        private final Socket socket;
        private final String tag;
        private final List<IClientIOCallback> callbacks = new CopyOnWriteArrayList<>();

        ClientImpl(Socket socket) {
            this.socket = socket;
            this.tag = socket.getInetAddress().getHostAddress() + ":" + socket.getPort();
        }

        void start() {
            Thread reader = new Thread(() -> {
                try {
                    while (!socket.isClosed()) {
                        OriginalData data = FrameReader.read(socket.getInputStream(), MAX_FRAME);
                        for (IClientIOCallback cb : callbacks) {
                            cb.onClientRead(data, this, ServerManagerImpl.this);
                        }
                    }
                } catch (IOException ignored) {
                }
                disconnect(null);
            }, "oksocket-client-" + tag);
            reader.setDaemon(true);
            reader.start();
        }

        @Override
        public String getUniqueTag() {
            return tag;
        }

        @Override
        public void addIOCallback(IClientIOCallback callback) {
            callbacks.add(callback);
        }

        @Override
        public void removeAllIOCallback() {
            callbacks.clear();
        }

        @Override
        public synchronized IClient send(ISendable sendable) {
            try {
                socket.getOutputStream().write(sendable.parse());
                socket.getOutputStream().flush();
                for (IClientIOCallback cb : callbacks) {
                    cb.onClientWrite(sendable, this, ServerManagerImpl.this);
                }
            } catch (IOException e) {
                disconnect(e);
            }
            return this;
        }

        @Override
        public void disconnect(Exception e) {
            if (clients.remove(tag) == null) {
                return;
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            for (IServerActionListener l : listeners) {
                l.onClientDisconnected(this, port, ServerManagerImpl.this);
            }
        }
    }
}

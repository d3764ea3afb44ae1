/* Stand-in for OkSocket (com.tonystark.android:socket, not served by Maven Central): the members the app calls, over plain java.net sockets. */
package com.xuhao.didi.socket.client.sdk;

import com.xuhao.didi.socket.client.impl.client.ConnectionManagerImpl;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.dispatcher.IRegister;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IServerActionListener;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IServerManager;
import com.xuhao.didi.socket.server.impl.ServerManagerImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Entry point: one connection manager per "ip:port" and one server per port, kept for reuse. */
public class OkSocket {
    private static final Map<String, IConnectionManager> CONNECTIONS = new ConcurrentHashMap<>();
    private static final Map<Integer, ServerManagerImpl> SERVERS = new ConcurrentHashMap<>();

    public static IConnectionManager open(String ip, int port) {
        return open(new ConnectionInfo(ip, port));
    }

    public static IConnectionManager open(ConnectionInfo info) {
        return CONNECTIONS.computeIfAbsent(info.getIp() + ":" + info.getPort(),
                k -> new ConnectionManagerImpl(info));
    }

    public static IRegister<IServerActionListener, IServerManager> server(int port) {
        return SERVERS.computeIfAbsent(port, ServerManagerImpl::new);
    }
}

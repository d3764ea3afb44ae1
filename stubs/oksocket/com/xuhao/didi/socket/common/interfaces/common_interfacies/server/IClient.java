/* Stand-in for OkSocket (com.tonystark.android:socket, not served by Maven Central): the members the app calls, over plain java.net sockets. */
package com.xuhao.didi.socket.common.interfaces.common_interfacies.server;

import com.xuhao.didi.core.iocore.interfaces.ISendable;

public interface IClient {
    String getUniqueTag();

    void addIOCallback(IClientIOCallback callback);

    void removeAllIOCallback();

    IClient send(ISendable sendable);

    void disconnect(Exception e);
}

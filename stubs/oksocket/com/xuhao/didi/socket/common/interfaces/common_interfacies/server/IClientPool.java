/* Stand-in for OkSocket (com.tonystark.android:socket, not served by Maven Central): the members the app calls, over plain java.net sockets. */
package com.xuhao.didi.socket.common.interfaces.common_interfacies.server;

import com.xuhao.didi.core.iocore.interfaces.ISendable;

public interface IClientPool<T, K> {
    void sendToAll(ISendable sendable);

    T findByUniqueTag(K tag);

    int size();
}

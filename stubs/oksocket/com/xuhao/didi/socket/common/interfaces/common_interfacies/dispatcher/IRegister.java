/* Stand-in for OkSocket (com.tonystark.android:socket, not served by Maven Central): the members the app calls, over plain java.net sockets. */
package com.xuhao.didi.socket.common.interfaces.common_interfacies.dispatcher;

public interface IRegister<T, E> {
    E registerReceiver(T receiver);

    E unRegisterReceiver(T receiver);
}

package com.evtedex.socket.client;

/**
 * A socket connection to "host:port": connect (optionally reconnecting), send text or bytes,
 * an optional heartbeat, and a life callback.
 */
public interface ConnectModel {
    void connect(String address);

    void connect(String address, int port);

    void connect(String address, boolean isAutoReconnect);

    void connect(String address, int port, boolean isAutoReconnect);

    void send(String msg);

    void send(byte[] b);

    void init();

    void onDestory();

    void setAutionHeart(boolean isAuto);

    void setHeartData(String str);

    void setLife(ConnectLifeCallBack back);
}

package com.evtedex.socket.client;

/**
 * Life of one socket connection: connected, a frame body received (as text), a failed connect,
 * a drop reported by the peer side, and a normal close.
 */
public interface ConnectLifeCallBack {
    void success();

    void response(String data);

    void error(String error);

    void disconnectForServer(String error);

    void close();
}

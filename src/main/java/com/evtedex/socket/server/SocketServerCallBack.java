package com.evtedex.socket.server;

/**
 * Text read from a client of SocketServerModel, with the client's unique tag.
 */
public interface SocketServerCallBack {
    void onClientRead(String uniqueTag, String content);
}

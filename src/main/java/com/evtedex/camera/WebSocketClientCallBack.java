package com.evtedex.camera;

/**
 * Signalling socket events for CameraWebrtcHelper: the socket opened, and a text message arrived.
 */
public interface WebSocketClientCallBack {
    void createLocalPeerConnection();

    void parseSignalMsgData(String msg);
}

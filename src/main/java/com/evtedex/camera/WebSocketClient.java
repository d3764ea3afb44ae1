package com.evtedex.camera;

import com.evtedex.utils.log.MLog;

import java.net.URI;

import org.java_websocket.handshake.ServerHandshake;

/**
 * Signalling socket of the camera stream: on open the peer connection is built, and each text
 * message goes to the parser, both through WebSocketClientCallBack.
 */
public class WebSocketClient extends org.java_websocket.client.WebSocketClient {
    private static final String TAG = CameraWebrtcHelper.TAG;
    private final WebSocketClientCallBack mCallBack;

    public WebSocketClient(URI serverUri, WebSocketClientCallBack callBack) {
        super(serverUri);
        this.mCallBack = callBack;
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        mCallBack.createLocalPeerConnection();
    }

    @Override
    public void onMessage(String message) {
        mCallBack.parseSignalMsgData(message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        MLog.d(TAG, "websocket onClose, code= " + code + " reason= " + reason);
    }

    @Override
    public void onError(Exception ex) {
        MLog.d(TAG, "websocket onError, err= " + ex);
    }
}

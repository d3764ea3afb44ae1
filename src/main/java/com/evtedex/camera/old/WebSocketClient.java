package com.evtedex.camera.old;

import com.evtedex.utils.log.MLog;

import java.net.URI;

import org.java_websocket.handshake.ServerHandshake;

/**
 * Signalling socket bound to one WebRtcClient. Open builds its peer connection, and each text
 * message goes to its parser.
 */
public class WebSocketClient extends org.java_websocket.client.WebSocketClient {
    private WebRtcClient rtcClient;

    private static final String TAG = CameraWebrtcHelper.TAG;
    public WebSocketClient(URI serverUri, WebRtcClient rtcClient){
        super(serverUri);
        this.rtcClient = rtcClient;
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        rtcClient.createLocalPeerConnection();
    }

    @Override
    public void onMessage(String message) {
        rtcClient.parseSignalMsgData(message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // Any close, local or remote, stops only the client this socket is bound to, not a newer
        // one the helper singleton may hold by now.
        rtcClient.destroySignalConnection();
    }

    @Override
    public void onError(Exception ex) {
        MLog.d(TAG, "websocket onError, err= "+ex);
    }
}

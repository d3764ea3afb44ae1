/*
 * Process-wide holder that, on each connect, builds a fresh peer connection manager and a
 * signaling client, wires them to each other and starts the signaling connection. It then forwards
 * ping, disconnect, audio and video toggles and rendering setup to them. The forwarding methods
 * other than startRendering check for a missing client first, so they do nothing or return false
 * before connect.
 */
package app.webrtc;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

import org.webrtc.EglBase;

//云连接管理器
//这个类的作用是管理云连接的建立、断开、音视频的开启和关闭等操作。
//它使用单例模式来确保在整个应用程序中只有一个实例，并通过 SignalClient 和 PeerConnectionManager
// 来处理信号传输和对等连接的管理。
public class CloudConnectManager {

    /**
     * Read without a lock in getInstance; volatile makes a fully built instance visible to other
     * threads.
     */
    public static volatile CloudConnectManager instance;

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second null
     * check stops two racing threads from each creating one.
     */
    public static CloudConnectManager getInstance() {
        if (null == instance) {
            synchronized (CloudConnectManager.class) {
                if (null == instance) {
                    instance = new CloudConnectManager();
                }
            }
        }
        return instance;
    }


    public void sendPing() {
        if (signalClient != null) {
            signalClient.sendPing();
        }
    }

    public PeerConnectionManager peerClient;
    public SignalClient signalClient;

    public void connect(String wss, String trunSerivce, String token, long usetid, int resolutionWidth, int resolutionHeight,
                        ConnectCallback callback) {
        LogUtils.i("开始链接", "connect wss:" + wss + "trunSerivce:" + trunSerivce +
                "usetid" + usetid);
        // Each call replaces both clients, so references taken from the getters before a reconnect
        // point to the old pair.
        this.peerClient = new PeerConnectionManager(trunSerivce);
        this.signalClient = new SignalClient(peerClient);
        // The two clients are wired both ways before signaling starts, so incoming SDP and ICE can
        // reach the peer manager and local SDP and ICE can be sent back.
        peerClient.setSignalingClient(signalClient);
        signalClient.connect(wss,
                token, usetid,
                resolutionWidth,
                resolutionHeight,
                callback);
    }

    public PeerConnectionManager getPeerClient() {
        return peerClient;
    }

    public SignalClient getSignalClient() {
        return signalClient;
    }
    /**
     * Must follow connect, because peerClient is used here without a null check.
     */
    public void startRendering(Context context, EglBase eglBase) {
        peerClient.initContext(context, eglBase);
    }

    public boolean isPeerConnected() {
        // True only when a peer client exists and its audio is enabled.
        return peerClient != null && peerClient.isAudioEnabled();
    }

    public boolean isPeerReady() {
        // True only when a peer client exists and its video is enabled.
        return peerClient != null && peerClient.isVideoEnabled();
    }


    /**
     * Only the signaling socket is closed; the peer manager and both fields are kept.
     */
    public void disconnect() {

        if (signalClient != null) {
            signalClient.disconnect();
        }

    }


    public void setAudioEnabled(boolean enabled) {
        if (null != peerClient) {
            peerClient.setAudioEnabled(enabled);
        }
    }

    public void setVideoEnabled(boolean enabled) {
        if (null != peerClient) {
            peerClient.setVideoEnabled(enabled);
        }
    }


}

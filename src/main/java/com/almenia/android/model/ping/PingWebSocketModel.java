package com.almenia.android.model.ping;

import com.evtedex.utils.log.MLog;

import java.net.URI;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;


import org.java_websocket.client.WebSocketClient;
import org.java_websocket.WebSocket;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;


public class PingWebSocketModel {
    private WebSocketClient mWebSocketClient;
    private ScheduledExecutorService scheduler;
    private long mStartPingTime;
    private final CallBack mCallBack;
    private final String id;
    private String mUrl;

    public PingWebSocketModel(String id, String url, CallBack callBack) {
        mUrl = url;
        this.id = id;
        mCallBack = callBack;
        mWebSocketClient = new WebSocketClient(URI.create("ws://" + mUrl)) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                // onDestory may null the client before the handshake finishes; in that case this
                // late connection is closed at once.
                if (mWebSocketClient == null) {
                    close();
                    return;
                }
                startPingPongLoop();
            }

            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                stopPingPongLoop();
                if (mCallBack != null) {
                    mCallBack.close(PingWebSocketModel.this.id);
                }
            }

            @Override
            public void onError(Exception ex) {
                stopPingPongLoop();
                onDestory();
            }
            @Override
            public void onWebsocketPong(WebSocket conn, Framedata f) {
                super.onWebsocketPong(conn, f);
                if (mCallBack != null) {
                    // This is half the round trip since the last ping. A ping sent at 1000 with
                    // its pong at 1120 gives 60. mStartPingTime holds only the latest ping time.
                    long ms = (long) ((System.currentTimeMillis() - mStartPingTime) * 1.0 / 2);
                    MLog.d("ping返回=" + PingWebSocketModel.this.id + "     " + mUrl + "    " + ms);
                    mCallBack.result(PingWebSocketModel.this.id, ms);
                }
            }
        };
    }

    private void startPingPongLoop() {
        // Only one scheduler may exist; without this, a second open would run two ping loops.
        stopPingPongLoop(); // 确保停止之前的调度任务
        scheduler = Executors.newScheduledThreadPool(1);
        // The first ping runs immediately and each later one runs five seconds after the previous
        // run ends. No ping is sent while the socket is not open.
        scheduler.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                // 检查WebSocket连接是否已打开
                if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
                    mStartPingTime = System.currentTimeMillis();
                    // 发送Ping
                    mWebSocketClient.sendPing();
                }
            }
        }, 0, 5, TimeUnit.SECONDS);
    }

    private void stopPingPongLoop() {
        if (scheduler != null) {
            // shutdownNow stops the thread, and nulling the field lets the next open create a new
            // scheduler.
            scheduler.shutdownNow();
            scheduler = null;
        }
    }


    public String getUrl() {
        return mUrl;
    }

    public boolean isAlive(){
        if (mWebSocketClient != null){
            return mWebSocketClient.isOpen();
        }
        return false;
    }


    public void onDestory() {
        stopPingPongLoop();
        if (mWebSocketClient != null) {
            mWebSocketClient.close();
        }
        mWebSocketClient = null;
    }

    public void start() {
        mWebSocketClient.connect();
    }

    public interface CallBack {
        void result(String id,long ms);

        void close(String id);
    }
}

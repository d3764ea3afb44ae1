package com.almenia.standin;

/*
 * Stand-in for the cloud phone's signalling WebSocket server (what app.webrtc.SignalClient reaches).
 * It runs on loopback. It answers the 5001 sign-in with quality and ExportArea, answers a 5101 offer
 * with a 5101 answer SDP, keeps every message received in received, and pushes server events on
 * demand (send), such as the 5010 kick-out.
 */

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SignalPeer extends WebSocketServer {
    public final BlockingQueue<JsonObject> received = new LinkedBlockingQueue<>();
    private final CountDownLatch started = new CountDownLatch(1);

    public SignalPeer() {
        super(new InetSocketAddress("127.0.0.1", 0));
        setReuseAddr(true);
    }

    /** Starts listening and returns the ws:// URL once the port is bound. */
    public String startAndGetUrl() throws InterruptedException {
        start();
        started.await(10, TimeUnit.SECONDS);
        return "ws://127.0.0.1:" + getPort();
    }

    /** Pushes one server event, e.g. {"type":5010}, to every connected client. */
    public void send(int type) {
        JsonObject event = new JsonObject();
        event.addProperty("type", type);
        broadcast(event.toString());
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject msg = JsonParser.parseString(message).getAsJsonObject();
        received.add(msg);
        int type = msg.get("type").getAsInt();
        JsonObject reply = new JsonObject();
        reply.addProperty("type", type);
        if (type == 5001) {
            reply.addProperty("quality", 2);
            reply.addProperty("ExportArea", 3);
        } else if (type == 5101) {
            JsonObject sdp = new JsonObject();
            sdp.addProperty("type", "answer");
            sdp.addProperty("sdp", "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
            reply.add("sdp", sdp);
        } else {
            return;
        }
        conn.send(reply.toString());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }
}

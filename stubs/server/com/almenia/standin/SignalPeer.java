package com.almenia.standin;

/*
 * Stand-in for the cloud phone's signalling WebSocket server, in both protocols the app speaks.
 * It runs on loopback and keeps every message received in received.
 * - The stream's (com.base.rtc.LRtcModel): the video info the stream opens with (no "type") is
 *   answered with a {"code":16001} offer whose "msg" holds the SDP: a video section of the size the
 *   video info asks for, and an audio section; the app's {"type":"answer"} is kept.
 * - app.webrtc.SignalClient's (and app.screenshot's): it answers the 5001 sign-in with isSuccess 1,
 *   quality and ExportArea, a 5101 offer with a 5101 answer SDP, a 5005 restart with isSuccess 1, a
 *   5007 screenshot request with the phone's capture in base64 (its command peer's picture of the
 *   screen, as 100016 gives it), and pushes server events on demand (send), such as the 5010 kick-out.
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
    /** The phone whose screen a 5007 captures: its command peer. */
    public volatile CmdPeer phone;

    public SignalPeer() {
        super(new InetSocketAddress("127.0.0.1", 0));
        setReuseAddr(true);
        // Java-WebSocket's server can hold an answer back: when its selector thread finishes writing to a
        // connection just as a worker queues the answer, it sets the connection back to reading only, and
        // the answer waits for the next write to that connection. A ping every 2 s is such a write.
        setConnectionLostTimeout(2);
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
        if (!msg.has("type")) {
            conn.send(offer(msg).toString());
            return;
        }
        if (!msg.get("type").getAsString().matches("\\d+")) {
            return;
        }
        int type = msg.get("type").getAsInt();
        JsonObject reply = new JsonObject();
        reply.addProperty("type", type);
        if (type == 5001) {
            reply.addProperty("isSuccess", 1);
            reply.addProperty("quality", 2);
            reply.addProperty("ExportArea", 3);
        } else if (type == 5101) {
            JsonObject sdp = new JsonObject();
            sdp.addProperty("type", "answer");
            sdp.addProperty("sdp", "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
            reply.add("sdp", sdp);
        } else if (type == 5005) {
            reply.addProperty("isSuccess", 1);
        } else if (type == 5007) {
            try {
                reply.addProperty("base64", phone.screen(phone.screenWidth, phone.screenHeight));
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        } else {
            return;
        }
        conn.send(reply.toString());
    }

    /** The 16001 offer for a stream's video info: one video section of its size, one audio section. */
    private static JsonObject offer(JsonObject videoInfo) {
        int width = videoInfo.has("width") ? videoInfo.get("width").getAsInt() : 0;
        int height = videoInfo.has("height") ? videoInfo.get("height").getAsInt() : 0;
        JsonObject sdp = new JsonObject();
        sdp.addProperty("type", "offer");
        sdp.addProperty("sdp", "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
                + "m=video 9 UDP/TLS/RTP/SAVPF 96\r\nc=IN IP4 127.0.0.1\r\na=mid:0\r\na=sendonly\r\n"
                + "a=rtpmap:96 H264/90000\r\na=framesize:96 " + width + "-" + height + "\r\n"
                + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 127.0.0.1\r\na=mid:1\r\na=sendonly\r\n"
                + "a=rtpmap:111 opus/48000/2\r\n");
        JsonObject offer = new JsonObject();
        offer.addProperty("code", 16001);
        offer.addProperty("msg", sdp.toString());
        return offer;
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }
}

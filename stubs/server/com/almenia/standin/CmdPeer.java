package com.almenia.standin;

/*
 * Stand-in for the cloud phone's command and touch socket (what CmdClientModel reaches over Netty and
 * CmdClinetTouchModel over OkSocket). It runs on loopback. Frames are a 4-byte big-endian length and a
 * CmdWrapReqInfo JSON. It answers the heartbeat (100022) with a heartbeat, keeps the clipboard text that
 * 100017 sets and answers with it, takes touches (100023) without a reply, and answers any other command
 * with isSuccess true. Every frame received is kept, in order, in received.
 */

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class CmdPeer implements Closeable {
    public final BlockingQueue<JsonObject> received = new LinkedBlockingQueue<>();
    public volatile String clipboard = "";
    private final ServerSocket server;

    public CmdPeer() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptLoop, "cmd-peer");
        t.setDaemon(true);
        t.start();
    }

    /** "127.0.0.1:port", the id form CmdClientManager takes. */
    public String address() {
        return "127.0.0.1:" + server.getLocalPort();
    }

    public int port() {
        return server.getLocalPort();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "cmd-peer-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (Socket socket = s) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            while (true) {
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                JsonObject cmd = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                received.add(cmd);
                int type = cmd.get("cmdType").getAsInt();
                if (type == 100023) {
                    continue;
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("cmdType", type);
                reply.addProperty("isSuccess", true);
                reply.addProperty("reqid", cmd.has("reqid") ? cmd.get("reqid").getAsInt() : 0);
                if (type == 100017) {
                    clipboard = cmd.get("data").getAsString();
                    reply.addProperty("data", clipboard);
                } else {
                    reply.addProperty("data", "");
                }
                byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
                synchronized (out) {
                    out.writeInt(bytes.length);
                    out.write(bytes);
                    out.flush();
                }
            }
        } catch (IOException | RuntimeException e) {
            // the client went away
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}

package com.almenia.standin;

/*
 * Stand-in for the cloud phone's file-export socket (what FileDownClient reaches through
 * FileExportSocketManager). It runs on loopback and serves one file's bytes. A connection that opens
 * with the frame "LOAD_FILE:<FileExportBean JSON>" (4-byte big-endian length first) gets the file
 * from the bean's exportSize on, as a raw stream. A connection that sends a CmdWrapReqInfo frame
 * (progress 100107) is answered with isSuccess true, and the reported FileExportBean is kept in
 * progress.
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

public class ExportPeer implements Closeable {
    public final BlockingQueue<JsonObject> progress = new LinkedBlockingQueue<>();
    private final byte[] content;
    private final ServerSocket server;

    public ExportPeer(byte[] content) throws IOException {
        this.content = content;
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptLoop, "export-peer");
        t.setDaemon(true);
        t.start();
    }

    public String address() {
        return "127.0.0.1:" + server.getLocalPort();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "export-peer-client");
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
                String text = new String(body, StandardCharsets.UTF_8);
                if (text.startsWith("LOAD_FILE:")) {
                    JsonObject bean = JsonParser.parseString(text.substring("LOAD_FILE:".length())).getAsJsonObject();
                    int from = bean.has("exportSize") ? (int) bean.get("exportSize").getAsLong() : 0;
                    out.write(content, from, content.length - from);
                    out.flush();
                    continue;
                }
                JsonObject cmd = JsonParser.parseString(text).getAsJsonObject();
                progress.add(JsonParser.parseString(cmd.get("data").getAsString()).getAsJsonObject());
                JsonObject reply = new JsonObject();
                reply.addProperty("cmdType", cmd.get("cmdType").getAsInt());
                reply.addProperty("isSuccess", true);
                reply.addProperty("data", "");
                byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
                out.writeInt(bytes.length);
                out.write(bytes);
                out.flush();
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

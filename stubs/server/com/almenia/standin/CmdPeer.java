package com.almenia.standin;

/*
 * Stand-in for the cloud phone's command and touch socket (what CmdClientModel reaches over Netty and
 * CmdClinetTouchModel over OkSocket). It runs on loopback. Frames are a 4-byte big-endian length and a
 * CmdWrapReqInfo JSON. It answers the heartbeat (100022) with a heartbeat, keeps the clipboard text that
 * 100017 sets and answers with it, takes touches (100023) and the app's answer to its file-permission
 * request (100109, which push sends) without a reply, answers the screen capture
 * (100016) with a picture of the phone's screen (screenWidth x screenHeight, scaled to the width and
 * height the request asks for; a base64 JPEG), answers whether the launcher is on top (100055: "1" or
 * "0", from launcher), takes a resolution change (100090, in the CmdVResolutionReqInfo form: its width,
 * height and density become screenWidth, screenHeight and screenDpi), answers the screen size (100091, in
 * the CmdResolutionRespInfo form: the phone's screenWidth x screenHeight and screenDpi), and answers
 * any other command with isSuccess true. Every reply carries the phone's command version (version).
 * Every frame received is kept, in order, in received.
 * It also keeps the phone's installed apps with their root flag (listed on 100003, changed by the lists of
 * a 100004), the system root switch (100018 "1"/"0"), and files the phone offers for export: offerFile
 * pushes the 100106 offer, and a connection that opens with "LOAD_FILE:<FileExportBean JSON>" gets that
 * file's bytes from the bean's exportSize on, as a raw stream. push sends any other request of the
 * phone's (such as 1000411, its input method asking for the keyboard) to every connected client.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class CmdPeer implements Closeable {
    public final BlockingQueue<JsonObject> received = new LinkedBlockingQueue<>();
    public volatile String clipboard = "";
    /** Installed apps by package name: root granted or not. */
    public final Map<String, Boolean> apps = new ConcurrentHashMap<>();
    public volatile boolean systemRoot;
    /** The phone's command version, sent with every reply. */
    public volatile int version = 1090;
    /** Whether the phone shows its launcher (no app on top), as 100055 asks. */
    public volatile boolean launcher = true;
    /** The phone's screen, in pixels. */
    public volatile int screenWidth = 720;
    public volatile int screenHeight = 1280;
    public volatile int screenDpi = 320;
    /** Files offered for export, by FileExportBean id. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Set<DataOutputStream> clients = ConcurrentHashMap.newKeySet();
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
            clients.add(out);
            while (true) {
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                String text = new String(body, StandardCharsets.UTF_8);
                if (text.startsWith("LOAD_FILE:")) {
                    clients.remove(out);
                    JsonObject bean = JsonParser.parseString(text.substring("LOAD_FILE:".length())).getAsJsonObject();
                    byte[] content = files.get(bean.get("id").getAsString());
                    int from = bean.has("exportSize") ? (int) bean.get("exportSize").getAsLong() : 0;
                    out.write(content, from, content.length - from);
                    out.flush();
                    continue;
                }
                JsonObject cmd = JsonParser.parseString(text).getAsJsonObject();
                int type = cmd.get("cmdType").getAsInt();
                if (type == 100023 || type == 100109) {
                    received.add(cmd);
                    continue;
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("cmdType", type);
                reply.addProperty("isSuccess", true);
                reply.addProperty("reqid", cmd.has("reqid") ? cmd.get("reqid").getAsInt() : 0);
                reply.addProperty("version", version);
                if (type == 100016) {
                    JsonObject size = cmd.has("data") && cmd.get("data").isJsonPrimitive() ? JsonParser.parseString(cmd.get("data").getAsString()).getAsJsonObject() : new JsonObject();
                    reply.addProperty("data", screen(size.has("width") ? size.get("width").getAsInt() : screenWidth,
                            size.has("height") ? size.get("height").getAsInt() : screenHeight));
                } else if (type == 100017) {
                    clipboard = cmd.get("data").getAsString();
                    reply.addProperty("data", clipboard);
                } else if (type == 100003) {
                    JsonArray list = new JsonArray();
                    apps.forEach((pkg, root) -> {
                        JsonObject app = new JsonObject();
                        app.addProperty("packageName", pkg);
                        app.addProperty("name", pkg.substring(pkg.lastIndexOf('.') + 1));
                        app.addProperty("isRoot", root);
                        list.add(app);
                    });
                    reply.addProperty("data", list.toString());
                } else if (type == 100004) {
                    JsonObject req = JsonParser.parseString(cmd.get("data").getAsString()).getAsJsonObject();
                    setRoot(req, "rootApps", true);
                    setRoot(req, "cancelRootApps", false);
                    reply.addProperty("data", "");
                } else if (type == 100055) {
                    reply.addProperty("data", launcher ? "1" : "0");
                } else if (type == 100091) {
                    JsonObject size = new JsonObject();
                    size.addProperty("mirrorW", screenWidth);
                    size.addProperty("mirrorH", screenHeight);
                    size.addProperty("density", screenDpi);
                    size.addProperty("physicalW", screenWidth);
                    size.addProperty("physicalH", screenHeight);
                    reply.addProperty("data", size.toString());
                } else if (type == 100090) {
                    JsonObject size = JsonParser.parseString(cmd.get("data").getAsString()).getAsJsonObject();
                    screenWidth = size.get("width").getAsInt();
                    screenHeight = size.get("height").getAsInt();
                    screenDpi = size.get("density").getAsInt();
                    reply.addProperty("data", "");
                } else if (type == 100018) {
                    systemRoot = "1".equals(cmd.get("data").getAsString());
                    reply.addProperty("data", "");
                } else {
                    reply.addProperty("data", "");
                }
                // kept once the state it changes is set, so whoever sees it reads the new state
                received.add(cmd);
                write(out, reply);
            }
        } catch (IOException | RuntimeException e) {
            // the client went away
        }
    }

    private void setRoot(JsonObject req, String list, boolean root) {
        if (req.has(list) && req.get(list).isJsonArray()) {
            for (JsonElement pkg : req.getAsJsonArray(list)) {
                apps.replace(pkg.getAsString(), root);
            }
        }
    }

    /** The phone's screen, scaled to width x height, as a base64 JPEG. */
    String screen(int width, int height) throws IOException {
        java.awt.image.BufferedImage screen = new java.awt.image.BufferedImage(screenWidth, screenHeight, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = screen.createGraphics();
        g.setColor(new java.awt.Color(0x2E7D32));
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.setColor(java.awt.Color.BLACK);
        g.fillRect(0, 0, screenWidth, screenHeight / 20);
        g.dispose();
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(Math.max(1, width), Math.max(1, height), java.awt.image.BufferedImage.TYPE_INT_RGB);
        g = image.createGraphics();
        g.drawImage(screen, 0, 0, image.getWidth(), image.getHeight(), null);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "jpg", out);
        return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** The phone offers a file for export: the 100106 push every connected client gets. */
    public void offerFile(String id, String name, byte[] content) {
        files.put(id, content);
        JsonObject bean = new JsonObject();
        bean.addProperty("id", id);
        bean.addProperty("name", name);
        bean.addProperty("size", content.length);
        JsonObject push = new JsonObject();
        push.addProperty("cmdType", 100106);
        push.addProperty("isSuccess", true);
        push.addProperty("data", bean.toString());
        for (DataOutputStream out : clients) {
            try {
                write(out, push);
            } catch (IOException e) {
                clients.remove(out);
            }
        }
    }

    /** A request of the phone's, pushed to every connected client. */
    public void push(int cmdType, String data) {
        JsonObject push = new JsonObject();
        push.addProperty("cmdType", cmdType);
        push.addProperty("isSuccess", true);
        push.addProperty("data", data);
        for (DataOutputStream out : clients) {
            try {
                write(out, push);
            } catch (IOException e) {
                clients.remove(out);
            }
        }
    }

    private static void write(DataOutputStream out, JsonObject frame) throws IOException {
        byte[] bytes = frame.toString().getBytes(StandardCharsets.UTF_8);
        synchronized (out) {
            out.writeInt(bytes.length);
            out.write(bytes);
            out.flush();
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}

/*
 * Sends one 5005 command to a device over a short-lived WebSocket and reports success through
 * MessageCallback. Each connect2 call opens an independent, untracked SocketSession. onOpen sends
 * a 5001 request with the token and user id, a successful 5001 reply triggers the 5005 command,
 * and a successful 5005 reply invokes the callback with the token and closes. A failed 5001 or
 * 5005 reply, an error or an invalid URI ends the exchange without calling the callback.
 */
package app.screenshot;

import com.alibaba.fastjson.JSON;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.soket.BaseWebSoketRequest;
import com.almenia.data.bean.soket.SenCmdRequest;
import com.almenia.data.bean.soket.WebSoketRequest;
import com.almenia.data.bean.soket.WebSoketResp;
import com.almenia.data.model.GuaGuaUserManager;

import com.evtedex.commcon.config.AppPageUrlConfig;

import java.net.IDN;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.SecureRandom;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.java_websocket.client.WebSocketClient;

import org.java_websocket.handshake.ServerHandshake;

/**
 * 负责发送 5005 指令的 WebSocket 建连与消息处理。
 */
public class SocketConnector {
    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built
     * connector.
     */
    public static volatile SocketConnector instance;

    public static SocketConnector getInstance() {
        if (instance == null) {
            synchronized (SocketConnector.class) {
                if (instance == null) {
                    instance = new SocketConnector();
                }
            }
        }
        return instance;
    }

    /**
     * WebSocket 连接器
     */
    public class SocketSession extends WebSocketClient {

        public SocketSession(URI serverUri, String deviceToken, long deviceId, MessageCallback callback) {
            super(serverUri);
            // TLS only for a wss address: a TLS socket to a ws:// peer would wait forever for its handshake
            if ("wss".equals(serverUri.getScheme())) {
                setupSsl();
            }
            this.callback = callback;
            this.token = deviceToken;
            this.deviceId = deviceId;
        }

        /**
         * Invoked at most once per successful 5005 reply, on the WebSocket client's thread rather
         * than the main thread.
         */
        public MessageCallback callback;
        public String token;
        public long deviceId;

        public void closeSession() {
            close();
        }

        /**
         * 建立 wss 连接前配置 SSL，使用系统默认的证书校验
         */
        public void setupSsl() {
            try {
                // Passing null managers makes the context use the platform's default key and trust
                // managers.
                SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, null, new SecureRandom());
                SSLSocketFactory factory = sslContext.getSocketFactory();
                setSocketFactory(factory);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        @Override
        public void onOpen(ServerHandshake serverHandshakeData) {
            MLog.e("mySoket", "onOpen");
            WebSoketRequest message = new WebSoketRequest();
            message.type = "5001";
            message.deviceToken = this.token;
            message.userid = GuaGuaUserManager.getInstance().getUserId();
            message.type2 = "102";
            // Unlike ScreenshotConnection there is no release guard, so the request is sent on
            // every open.
            send(JSON.toJSONString(message));
        }

        @Override
        public void onMessage(String s) {
            MLog.e("mySoket", "onMessage");
            WebSoketResp resp = JsonUtil.parsData(s, WebSoketResp.class);
            // Any reply type other than 5001 or 5005 falls through all branches and leaves the
            // session open.
            if (resp != null && resp.type == 5001 && resp.isSuccess ==  1) {
                BaseWebSoketRequest message = new SenCmdRequest();
                message.type = 5005;
                message.deviceToken = this.token;
                send(JSON.toJSONString(message));

            } else if (resp!=null && resp.type == 5005 && resp.isSuccess == 1) {
                // The callback runs before the close, so it completes before close() is called for
                // this session.
                callback.onResult(this.token);
                closeSession();
            } else if (resp != null && (resp.type == 5001 || resp.type == 5005)) {
                // A 5001 or 5005 reply without isSuccess == 1 ends the session without notifying
                // the caller.
                closeSession();
            }
        }



        @Override
        public void onClose(int i, String s, boolean b) {
            // Only logs, because the session holds no shared state to release.
            MLog.e("mySoket", "onClose");
        }

        @Override
        public void onError(Exception e) {
            MLog.e("mySoket", "onError" + e.toString());
            e.printStackTrace();
            // The caller is never told about the error; the session is just closed.
            closeSession();
        }
    }

    public interface MessageCallback {
        void onResult(String token);
    }

    public final String rewriteHost(String url) {
        try {
            String[] parts = url.split("//");
            String host = parts[1].split("/")[0];
            String asciiHost = toAsciiHost(host);
            int pathStart = url.indexOf("/", parts[0].length() + 2);
            String path = url.substring(pathStart);
            return parts[0] + "//" + asciiHost + path;
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }

    public final String toAsciiHost(String host) {
        try {
            return IDN.toASCII(host);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return host;
        }
    }

    /**
     * This is a whole-string match, so an empty string is not counted as ASCII.
     */
    public final boolean isAscii(String text) {
        return Pattern.matches("[\\x20-\\x7E]+", text);
    }
    public final String normalizeUrl(String rawUrl) {
        if (!isAscii(rawUrl)) {
            return rewriteHost(rawUrl);
        }
        return rawUrl;
    }

    /**
     * The address is the configured base followed by deviceUuid, "/", accountUserId and "/".
     * connect() does not block, so this method returns before the handshake completes.
     */
    public void connect2(long deviceId, String accountUserId, String deviceUuid, String deviceToken, MessageCallback callback) {
        try {
            URI serverUri = new URI(normalizeUrl(AppPageUrlConfig.getInstance().getWebSocketUrl() + deviceUuid + "/" + accountUserId + "/"));
            SocketSession clients = new SocketSession(serverUri, deviceToken, deviceId,callback);
            clients.connect();

        } catch (URISyntaxException e) {
            // An invalid address is only logged, and the callback is never invoked.
            e.printStackTrace();
            System.out.println("WebSocket URI is invalid.");
        }
    }


}

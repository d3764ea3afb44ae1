/*
 * Runs the WebSocket signaling channel for one peer connection. connect opens the socket and sends
 * a 5001 auth request once it is open. Incoming JSON is then dispatched by numeric type, either to
 * the peer manager (remote SDP answer, remote ICE) or out as EventBus events (kick-out,
 * orientation, reconnect). Local SDP, ICE, commands and pings go out only while the socket is
 * open, and all but ping carry the stored device token. Quality and export area from the auth
 * reply are kept for callers to read.
 */
package app.webrtc;

import com.alibaba.fastjson.JSON;
import org.greenrobot.eventbus.EventBus;
import com.blankj.utilcode.util.LogUtils;
import com.evtedex.commcon.manager.AppDataColletManager;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.soket.CandiDataInfo;
import com.almenia.data.bean.soket.SdpInfo;
import com.almenia.data.bean.soket.SenCidRequest;
import com.almenia.data.bean.soket.SenCmdRequest;
import com.almenia.data.bean.soket.SenSdpRequest;
import com.almenia.data.bean.soket.WebSoketRequest;
import com.almenia.data.bean.soket.WebSoketResp;
import com.almenia.data.model.GuaGuaUserManager;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public class SignalClient {

    public static final String LOG_TAG = "xunyou";
    public static final int CONNECT_RETRY_LIMIT = 14;

    /**
     * Set once by the constructor; remote SDP answers and ICE candidates from the server are
     * passed to it.
     */
    public final PeerConnectionManager peerClient;
    /**
     * Emptied at the start of each connect.
     */
    public final List<String> candidateList = new ArrayList<>();
    public WebSocketClient webSocket;
    public String deviceToken;
    public String serverUrl;
    public long mobileDeviceId;
    public long userId = 0;
    /**
     * Starts at 1 until a 5001 reply or setQuality replaces it.
     */
    private int quality = 1;

    /**
     * Starts at 1 until a 5001 reply replaces it; it is also pushed to GuaGuaUserManager as the
     * chosen line.
     */
    private int exportArea = 1;    //导出端点

    /**
     * Closes with the normal-closure code 1000; webSocket is assigned only in connect, so this
     * needs connect first.
     */
    public void disconnect() {
        webSocket.close(1000, "退出云机");
    }

    public int resolutionWidth;
    public int resolutionHeight;

    public SignalClient(PeerConnectionManager peerClient) {
        this.peerClient = peerClient;
    }


    public void connect(String wss, String token, long usetid,
                        int resolutionWidth,
                        int resolutionHeight,
                        ConnectCallback webSocketCallBack) {
        // Stored so later sends and buildLogInfo can use it; mobileDeviceId and userId both take
        // usetid.
        this.deviceToken = token;
        serverUrl = wss;
        mobileDeviceId = usetid;
        userId = usetid;
        this.resolutionWidth = resolutionWidth;
        this.resolutionHeight = resolutionHeight;
        candidateList.clear();
        // If the URL fails to parse, the exception is printed and uri stays null.
        URI uri = null;
        try {
            uri = new URI(wss);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        LogUtils.d("连接排查", "信令建连: wss=" + wss + " usid=" + usetid + " 分辨率=" + resolutionWidth + "x" + resolutionHeight);
        AppDataColletManager.getInstance().toAppDataCollect("connect_start", buildLogInfo());
        webSocket = new WebSocketClient(uri) {

            @Override
            public void onClose(int code, String reason, boolean remote) {
                MLog.e(LOG_TAG, "onClose:   code:" + code + "      reason:" + reason + "       remote:" + remote);
                LogUtils.d("连接排查", "信令连接关闭 onClose code=" + code + " reason=" + reason + " remote=" + remote);
            }

            @Override
            public void onError(Exception ex) {
                MLog.e(LOG_TAG, "cadidate_data:     ex" + ex);
                LogUtils.d("连接排查", "信令连接异常 onError: " + ex);
                AppDataColletManager.getInstance().toAppDataCollect("connect_msg_error", buildLogInfo());
            }

            @Override
            public void onOpen(ServerHandshake handshakedata) {
                MLog.e(LOG_TAG, "onOpen: ");
                LogUtils.d("连接排查", "信令连接已建立 onOpen");
                AppDataColletManager.getInstance().toAppDataCollect("connect_msg_success", buildLogInfo());
                sendAuthMessage(token, usetid, resolutionWidth, resolutionHeight);
            }

            @Override
            public void onMessage(String message) {
                WebSoketResp webSoketResponse = JsonUtil.parsData(message, WebSoketResp.class);
                // A message that parses to null is logged and dropped.
                if (webSoketResponse == null) {
                    LogUtils.d("连接排查", "onMessage 解析失败: " + message);
                    return;
                }
                LogUtils.d("连接排查", "onMessage 收到消息 type=" + webSoketResponse.type);
                // Types not listed below are ignored.
                switch (webSoketResponse.type) {
                    case 5001:  // 认证回复
                        // Quality and export area are stored only when a callback was given, so
                        // with a null callback they keep their earlier values.
                        if (webSocketCallBack != null) {
                            SignalClient.this.quality = webSoketResponse.quality;
                            SignalClient.this.exportArea = webSoketResponse.ExportArea;
                            GuaGuaUserManager.getInstance().setChooseLine(exportArea);
                            LogUtils.d("连接排查", "5001 认证成功 quality=" + quality + " ExportArea=" + exportArea + " 节点=" + exportArea);
                            webSocketCallBack.onSuccess();
                        } else {
                            LogUtils.d("连接排查", "5001 已收到但 webSocketCallBack 为空");
                        }
                        break;
                    case 5101:  // 协商
                        LogUtils.d("连接排查", "收到远端 Answer(5101)，进入 SDP 协商");
                        setRemoteAnswer(webSoketResponse.sdp);
                        break;
                    case 5102:  //协商
                        LogUtils.d("连接排查", "收到远端 ICE(5102)");
                        addRemoteCandidate(webSoketResponse.ice);
                        break;
                    case 5010: //虚机被踢下线
                        LogUtils.d("连接排查", "5010 互踢事件");
                        EventBus.getDefault().post(new Event.TrukOUtEvent(1));

                        break;
                    case 5003: //方向变化
                        MLog.e(LOG_TAG, "onMessage:" + message);
                        LogUtils.d("连接排查", "5003 旋转事件 Orientation=" + webSoketResponse.Orientation + " W=" + webSoketResponse.Width + " H=" + webSoketResponse.Height);
                        EventBus.getDefault().post(new Event.ScrieeOrienTation(webSoketResponse.Orientation, webSoketResponse.Width, webSoketResponse.Height));
                        break;
                    // 5027 and 5030 fall through to the same reconnect event.
                    case 5027: //切换画质类型
                    case 5030: //切换端点
                        LogUtils.d("连接排查", "5027/5030 切换事件，触发页面内重连");
                        EventBus.getDefault().post(new Event.SoketReconnetEvent());

                        break;
                }
            }
        };
        // For a wss URL, a socket from a fresh TLS context is installed before connecting; null
        // key and trust managers mean the defaults. Any failure here is printed, and connect still
        // runs without the custom socket.
        if (wss.startsWith("wss")) {
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // 使用系统默认的证书校验
                sslContext.init(null, null, new SecureRandom());
                SocketFactory socketFactory = sslContext.getSocketFactory();
                if (socketFactory != null) {
                    webSocket.setSocket(socketFactory.createSocket());
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The library connects on its own thread, so this returns before onOpen fires.
        webSocket.connect();
    }

    /**
     * Built by string joining; with userId 42 the mobileDeviceID field is the quoted string "42",
     * not a number.
     */
    public String buildLogInfo() {
        return "{\"mwss\":" + "\"" + serverUrl + "\"" + "," +
                "\"mobileDeviceID\":" + "\"" + userId + "\"" + "}";
    }

    public int getExportArea() {
        return exportArea;
    }

    public int getQuality() {
        return quality;
    }

    /**
     * A missing SDP is logged and nothing is passed to the peer manager.
     */
    private void setRemoteAnswer(SdpInfo sdpInfo) {
        if (sdpInfo != null) {
            LogUtils.d("连接排查", "设置远端 Answer SDP type=" + sdpInfo.type);
            peerClient.setSdpResource(sdpInfo);
        } else {
            LogUtils.d("连接排查", "远端 Answer 数据为 null");
        }
    }

    private void addRemoteCandidate(CandiDataInfo candidate) {
        if (candidate != null) {
            // Fields are mapped as sdpMid, sdpMLineIndex, candidate text, the order the
            // IceCandidate constructor takes.
            IceCandidate iceCandidate = new IceCandidate(candidate.sdpMid, candidate.sdpMLineIndex,
                    candidate.candidate);
            peerClient.addRemoteIceCandidate(iceCandidate);
        } else {
            LogUtils.d("连接排查", "远端 ICE 数据为 null");
        }
    }


    public void sendPing() {
        if (null == webSocket || !webSocket.isOpen()) {
            LogUtils.d("连接排查", "心跳 Ping 失败：WebSocket 未打开");
            return;
        }
        webSocket.sendPing();
    }

    /**
     * Synchronized with sendLocalIce on the same object, so local SDP and ICE sends never run at
     * once. Only the description text goes out under type 5101; the SDP type is only logged.
     */
    public synchronized void sendLocalSdp(final SessionDescription sessionDescription) {
        if (null == webSocket || !webSocket.isOpen()) {
            LogUtils.d("连接排查", "发送本地 SDP 失败：WebSocket 未打开");
            return;
        }

        SdpInfo sdpInfo = new SdpInfo();
        sdpInfo.sdp = sessionDescription.description;

        SenSdpRequest senSdpRequest = new SenSdpRequest();
        senSdpRequest.type = 5101;
        senSdpRequest.deviceToken = deviceToken;
        senSdpRequest.sdp = sdpInfo;

        LogUtils.d("连接排查", "发送本地 SDP(5101) type=" + sessionDescription.type);
        webSocket.send(JSON.toJSONString(senSdpRequest));
    }


    /**
     * For type 500700 the request goes out as 5006 with state 1. The third argument is sent as
     * quality for 5027 and as ExportArea for 5030; for example, (5030, null, 2) sends type 5030
     * with ExportArea 2.
     */
    public void sendCommand(int type, String desc, int quality) {
        if (null == webSocket || !webSocket.isOpen()) {
            return;
        }
        SenCmdRequest senCmdRequest = new SenCmdRequest();
        if (type == 500700)
        {
            senCmdRequest.type = 5006;
            senCmdRequest.state = 1;
        } else {
            senCmdRequest.type = type;
        }

        // Text is attached only for type 5008.
        if (type == 5008) {
            senCmdRequest.text = desc;
        }
        if (type == 5027) {
            senCmdRequest.quality = quality;
        }
        if (type == 5030) {
            senCmdRequest.ExportArea = quality;
        }

        senCmdRequest.deviceToken = deviceToken;
        String message = JSON.toJSONString(senCmdRequest);
        webSocket.send(message);
    }

    public synchronized void sendLocalIce(final IceCandidate iceCandidate) {
        if (null == webSocket || !webSocket.isOpen()) {
            LogUtils.d("连接排查", "发送本地 ICE 失败：WebSocket 未打开");
            return;
        }
        // With sdpMLineIndex 0 this gives {"candidate":"…","sdpMid":"0","sdpMLineIndex":0}. sdpMid
        // is always "0", and the whole JSON is placed as a string inside the outer request.
        String jsonCandidate = "{\"candidate\":\"" + iceCandidate.sdp + "\",\"sdpMid\":\"0\",\"sdpMLineIndex\":"
                + iceCandidate.sdpMLineIndex + "}";


        SenCidRequest senCidRequest = new SenCidRequest();
        senCidRequest.type = 5102;
        senCidRequest.deviceToken = deviceToken;
        senCidRequest.ice = jsonCandidate;
        webSocket.send(JSON.toJSONString(senCidRequest));
    }

    /**
     * Only updates the local value; nothing is sent to the server.
     */
    public void setQuality(int quality) {
        this.quality = quality;
    }

    /**
     * The userid sent comes from GuaGuaUserManager, not from usetid, and the token goes in as the
     * stored deviceToken. type and type2 are sent as strings here.
     */
    private void sendAuthMessage(String token, long useid, int resolutionWidth, int resolutionHeight) {
        if (null == webSocket || !webSocket.isOpen()) {
            LogUtils.d("连接排查", "发送 5001 失败：WebSocket 未打开");
            return;
        }
        WebSoketRequest sendMessage = new WebSoketRequest();
        sendMessage.type = "5001";
        sendMessage.deviceToken = deviceToken;

        sendMessage.userid = GuaGuaUserManager.getInstance().getUserId();
        sendMessage.type2 = "102";

        LogUtils.d("连接排查", "发送 5001 认证请求 userid=" + sendMessage.userid + " type2=102");
        webSocket.send(JSON.toJSONString(sendMessage));
    }
}

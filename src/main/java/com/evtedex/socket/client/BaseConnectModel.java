/*
 * Wraps an OkSocket connection manager behind the ConnectModel interface: connect takes or parses
 * a host and port, builds options with or without reconnection, registers one shared action
 * adapter and starts connecting. The adapter turns connection failure, success, disconnection and
 * incoming data into calls on a softly referenced lifecycle callback, and starts the heartbeat on
 * success when it is enabled. Sends are dropped once onDestory has set isClose, when the input is
 * empty or null, or when the manager is not connected. The heartbeat settings and the callback
 * should be set before connecting so the success handler can see them.
 */
package com.evtedex.socket.client;

import android.text.TextUtils;

import com.evtedex.socket.data.SocketByteDataInfo;
import com.evtedex.socket.data.SocketDataInfo;
import com.evtedex.socket.data.SocketHeartDataInfo;
import com.evtedex.utils.log.MLog;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.OkSocket;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;
import com.xuhao.didi.socket.client.sdk.client.connection.AbsReconnectionManager;
import com.xuhao.didi.socket.client.sdk.client.connection.DefaultReconnectManager;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;
import com.xuhao.didi.socket.client.sdk.client.connection.NoneReconnect;

import java.lang.ref.SoftReference;
import java.nio.charset.StandardCharsets;

public abstract class BaseConnectModel implements ConnectModel {
    /**
     * Set by onDestory and cleared by every connect; each send method checks it first and returns
     * without sending.
     */
    protected boolean isClose = false;
    protected IConnectionManager iConnectionManager;
    private DefaultReconnectManager mDefaultReconnectManager;
    private String mHeartData;
    private boolean isAutoHeart;
    /**
     * Held softly, so the garbage collector may clear the callback; every handler checks get() for
     * null and then skips the call.
     */
    private SoftReference<ConnectLifeCallBack> mConnectLifeCallBack;

    private String address;
    private boolean isFirst = true;
    /**
     * One adapter instance serves every manager that connect opens, so all of them report to the
     * same callback.
     */
    private SocketActionAdapter socketActionAdapter = new SocketActionAdapter() {
        @Override
        public void onSocketConnectionFailed(ConnectionInfo info, String action, Exception e) {
            super.onSocketConnectionFailed(info, action, e);
            String responseStr = "地址=" + address + "   action=" + action + "     Exception=" + e.getMessage();
            MLog.dCmd(responseStr);
            if (mConnectLifeCallBack != null && mConnectLifeCallBack.get() != null) {
                mConnectLifeCallBack.get().error(responseStr);
            }
        }

        @Override
        public void onSocketConnectionSuccess(ConnectionInfo info, String action) {
            super.onSocketConnectionSuccess(info, action);
            MLog.dCmd(address + "   socket连接成功");
            if (mConnectLifeCallBack != null && mConnectLifeCallBack.get() != null) {
                mConnectLifeCallBack.get().success();
            }
            // Read when the connection succeeds, so setAutionHeart and setHeartData must be called
            // before then; the pulse repeats at the frequency set in createOkOptions.
            if (isAutoHeart) {
                MLog.dCmd("消息发送:" + mHeartData + "  心跳  id:" + info.getTimestamp());
                OkSocket.open(info).getPulseManager()
                        .setPulseSendable(new SocketHeartDataInfo(mHeartData)).pulse();
            }
        }


        @Override
        public void onSocketDisconnection(ConnectionInfo info, String action, Exception e) {
            super.onSocketDisconnection(info, action, e);
            // A non-null exception marks an unexpected drop, and the callback hears of it only
            // when the message is non-empty and the action is action_disconnection. A null
            // exception is reported as close.
            if (e != null) {
                String responseStr = "地址=" + address + "   action=" + action + "     Exception=" + e.getMessage();
                MLog.dCmd(responseStr);
                if (mConnectLifeCallBack != null && mConnectLifeCallBack.get() != null && !TextUtils.isEmpty(e.getMessage()) && !TextUtils.isEmpty(action) && action.equals("action_disconnection")) {
                    mConnectLifeCallBack.get().disconnectForServer(responseStr);
                }
            } else {
                MLog.dCmd(address + "   socket断开成功");
                if (mConnectLifeCallBack != null && mConnectLifeCallBack.get() != null) {
                    mConnectLifeCallBack.get().close();
                }
            }

        }

        @Override
        public void onSocketReadResponse(ConnectionInfo info, String action, OriginalData data) {
            if (mConnectLifeCallBack != null && mConnectLifeCallBack.get() != null) {
                // The body is decoded as UTF-8 without checks, so bytes that are not valid UTF-8
                // become replacement characters.
                String str = new String(data.getBodyBytes(), StandardCharsets.UTF_8);
                mConnectLifeCallBack.get().response(str);
            }
        }
    };

    @Override
    public void connect(String address) {
        connect(address, false);
    }

    @Override
    public void connect(String address, int port) {
        connect(address, port, false);
    }

    @Override
    public void connect(String address, boolean isAutoReconnect) {
        // Splits at the last colon, so "host:9000" gives host "host" and port 9000. Without a
        // colon, lastIndexOf returns -1 and substring throws; a non-numeric port throws
        // NumberFormatException.
        connect(address.substring(0, address.lastIndexOf(":")), Integer.parseInt(address.substring(address.lastIndexOf(":") + 1, address.length())), isAutoReconnect);
    }

    @Override
    public void connect(String address, int port, boolean isAutoReconnect) {
        // Cleared here so a model closed by onDestory can send again after it reconnects.
        isClose = false;
        this.address = address + ":" + port;
        // Kept only for auto-reconnect; otherwise a NoneReconnect goes into the options instead.
        mDefaultReconnectManager = isAutoReconnect ? new DefaultReconnectManager() : null;
        // Each call opens a manager for this host and port, and the shared adapter is registered
        // on it before connect is called, so the first events are not missed.
        iConnectionManager = OkSocket.open(address, port).option(
                createOkOptions(isAutoReconnect ? mDefaultReconnectManager : new NoneReconnect()));
        iConnectionManager.registerReceiver(socketActionAdapter);// 调用通道进行连接
        iConnectionManager.connect();
    }

    @Override
    public void send(String msg) {
        if (isClose) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            MLog.dCmd("消息发送空了");
            return;
        }
        MLog.dCmd("消息发送" + msg);
        // A message sent while disconnected is logged and then dropped, not queued.
        if (iConnectionManager != null && iConnectionManager.isConnect()) {
            SocketDataInfo sendable = new SocketDataInfo(msg);
            iConnectionManager.send(sendable);
        }
    }

    @Override
    public void send(byte[] b) {
        if (isClose) {
            return;
        }
        if (b == null) {
            MLog.dCmd("消息发送空了");
            return;
        }
        if (iConnectionManager != null && iConnectionManager.isConnect()) {
            SocketByteDataInfo sendable = new SocketByteDataInfo(b);
            iConnectionManager.send(sendable);
        }
    }

    /**
     * 这里是配置参数的地方
     */
    public OkSocketOptions createOkOptions(AbsReconnectionManager absReconnectionManager) {
        // Sets a six-second connect timeout and a pulse frequency of 60 * 1000; the reconnection
        // manager passed in decides whether lost connections are retried.
        return new OkSocketOptions.Builder()
                .setReconnectionManager(absReconnectionManager)
                .setConnectTimeoutSecond(6) // 参数配置
                .setMaxReadDataMB(100)
                .setReadPackageBytes(10240000)
                .setWritePackageBytes(10240000)
                .setPulseFrequency(60 * 1000)
                .setPulseFeedLoseTimes(-1)
                .build();
    }

    @Override
    public void init() {

    }


    @Override
    public void onDestory() {
        // Set first so that later sends are rejected; the adapter is unregistered before
        // disconnect, so this manager's events no longer reach the callback.
        isClose = true;
        if (iConnectionManager != null) {
            iConnectionManager.unRegisterReceiver(socketActionAdapter);
            iConnectionManager.disconnect();
        }
    }

    @Override
    public void setAutionHeart(boolean isAuto) {
        isAutoHeart = isAuto;
    }

    @Override
    public void setHeartData(String str) {
        mHeartData = str;
    }

    @Override
    public void setLife(ConnectLifeCallBack back) {
        mConnectLifeCallBack = new SoftReference<ConnectLifeCallBack>(back);
    }


}

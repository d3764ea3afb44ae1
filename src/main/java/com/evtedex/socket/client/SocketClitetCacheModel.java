package com.evtedex.socket.client;

import android.text.TextUtils;

import com.evtedex.socket.data.SocketByteDataInfo;
import com.evtedex.socket.data.SocketDataInfo;
import com.evtedex.utils.log.MLog;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

/**
 * Variant that keeps the last text message's SocketDataInfo. Each send creates a new one, because
 * the socket's writer thread parses a queued message only when it writes it.
 */
public class SocketClitetCacheModel extends BaseConnectModel {
    private SocketDataInfo mSocketDataInfo;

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
        if (iConnectionManager != null && iConnectionManager.isConnect()) {
            // A new one per send, so a message still queued is not overwritten by the next one.
            mSocketDataInfo = new SocketDataInfo(msg);
            iConnectionManager.send(mSocketDataInfo);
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
}

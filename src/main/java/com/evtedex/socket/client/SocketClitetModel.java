/*
 * Concrete connection model that takes connect, the lifecycle adapter and teardown from
 * BaseConnectModel. Its two send methods apply the same checks as the base class, wrapping text in
 * SocketDataInfo and bytes in SocketByteDataInfo.
 */
package com.evtedex.socket.client;

import android.text.TextUtils;

import com.evtedex.socket.data.SocketByteDataInfo;
import com.evtedex.socket.data.SocketDataInfo;
import com.evtedex.utils.log.MLog;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

public class SocketClitetModel extends BaseConnectModel {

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
        // Anything sent while disconnected is logged and then dropped.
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
        // Only null is rejected; an empty array is still wrapped and sent.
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

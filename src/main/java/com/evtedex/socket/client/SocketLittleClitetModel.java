/*
 * Connection model that sends through SocketLittleDataInfo and SocketByteLittleDataInfo rather
 * than the data classes the base uses, so what goes on the wire follows those classes' encoding;
 * connect, callbacks and teardown come from BaseConnectModel.
 */
package com.evtedex.socket.client;

import android.text.TextUtils;

import com.evtedex.socket.data.SocketByteLittleDataInfo;
import com.evtedex.socket.data.SocketLittleDataInfo;
import com.evtedex.utils.log.MLog;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

public class SocketLittleClitetModel extends BaseConnectModel {


    @Override
    public void send(String msg) {
        if (isClose) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            MLog.dCmd("消息发送空了");
            return;
        }
        // Unlike the other variants, the text is not logged before sending, and a message sent
        // while disconnected is silently dropped.
        if (iConnectionManager != null && iConnectionManager.isConnect()) {
            SocketLittleDataInfo sendable = new SocketLittleDataInfo(msg);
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
            SocketByteLittleDataInfo sendable = new SocketByteLittleDataInfo(b);
            iConnectionManager.send(sendable);
        }
    }
}

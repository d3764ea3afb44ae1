package com.evtedex.socket.client;

import android.text.TextUtils;

import com.evtedex.socket.data.SocketByteDataInfo;
import com.evtedex.socket.data.SocketDataInfo;
import com.evtedex.utils.log.MLog;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

/**
 * Variant that reuses one SocketDataInfo for every text message, replacing its content each time,
 * instead of creating one per send.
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
            // Created on the first send made while connected. Later sends only replace its
            // content.
            if (mSocketDataInfo == null)
                mSocketDataInfo = new SocketDataInfo(msg);
            mSocketDataInfo.setContent(msg);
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

/*
 * Opens a TCP connection to a "host:port" address, writes one stored payload once connected, and
 * reports results tagged with an id to a caller's callback. req parses the address and hands the
 * two listener fields to the connect client, and those listeners drive resultSuccess, resultError
 * and resultResponse. The connection stays open after replies, so send can push more data until
 * onDestory disconnects and clears the client.
 */
package com.base.cmd.connect.client;

import com.base.cmd.data.resp.CmdWrapRespInfo;
import com.base.connect.client.ConnectClientFactory;
import com.base.connect.client.inf.ConnectClient;
import com.base.connect.client.inf.ConnectDataCallBack;
import com.base.connect.client.inf.ConnectLifeCallBack;
import com.base.connect.client.options.ConnectOptions;
import com.base.connect.client.options.HeartOptions;
import com.base.connect.client.options.ReconnectOptions;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.log.MLog;

import java.lang.ref.WeakReference;

public class CmdClinetSimpleMoreModel {

    private boolean isProxy;
    private String mSendData;
    private String mAddress;
    private String mConnectData;

    /**
     * Held weakly so this model does not keep the caller's listener alive; get() returns null once
     * it has been collected, and the methods that check for that skip the report.
     */
    private WeakReference<CmdClinetSimpleMoreCallBack> mCallBack;
    private ConnectClient mConnectClient;
    private String mId;

    /**
     * Sets the id carried by every callback result, then delegates; calling the shorter overload
     * directly leaves mId unchanged, null if never set.
     */
    public void req(String id, String address, String connectUrl, boolean isProxy, String sendData, CmdClinetSimpleMoreCallBack callBack) {
        this.mId = id;
        req(address, connectUrl, isProxy, sendData, callBack);
    }

    public void req(String address, String connectUrl, boolean isProxy, String sendData, CmdClinetSimpleMoreCallBack callBack) {
        this.mAddress = address;
        this.mConnectData = connectUrl;
        this.mSendData = sendData;
        this.isProxy = isProxy;
        this.mCallBack = new WeakReference<>(callBack);
        String[] connection = address.split(":");
        if (connection.length != 2) {
            resultError("Invalid URL format");
            return;
        }

        String ip = connection[0];
        int port;
        try {
            port = Integer.parseInt(connection[1]);
        } catch (NumberFormatException e) {
            resultError("Invalid port format");
            return;
        }
        
        // Reconnect and heartbeat are both off, so a dropped connection is reported once through
        // error and never retried.
        ReconnectOptions reconnectOptions = ReconnectOptions.Companion.builder()
                .enableAutoReconnect(false)
                .build();
        HeartOptions heartOptions = HeartOptions.Companion.builder()
                .enable(false)
                .build();
        ConnectOptions connectOptions = ConnectOptions.Companion.builder()
                .ip(ip)
                .port(port)
                .timeout(5000)
                .reconnectOptions(reconnectOptions)
                .heartOptions(heartOptions)
                .build();
        
        mConnectClient = ConnectClientFactory.INSTANCE.createConnectClient("tcp");
        mConnectClient.connect(connectOptions, mConnectLifeCallBack, mConnectDataCallBack);
    }

    private final ConnectLifeCallBack mConnectLifeCallBack = new ConnectLifeCallBack() {
        @Override
        public void connected() {
            // Success is reported before the payload is written, so the caller hears of the
            // connection even if the write then fails.
            resultSuccess();
            if (mConnectClient != null) {
                mConnectClient.send(mSendData);
            }
        }

        @Override
        public void error(int errorCode, String message) {
            resultError(message);
        }
    };

    private final ConnectDataCallBack mConnectDataCallBack = new ConnectDataCallBack() {
        @Override
        public void onDataReceived(String data) {
            MLog.dCmd(mAddress + "简易消息回调=");
            CmdWrapRespInfo respResult = JsonUtil.parsData(data, CmdWrapRespInfo.class);
            // Replies that fail to parse or are not marked successful are dropped without any
            // callback, and the connection is left open in both cases.
            if (respResult != null && respResult.isSuccess) {
                resultResponse(respResult.data, respResult.cmdType);
            }
        }
    };

    /**
     * A second call does nothing because the client is already null, and send becomes a no-op
     * until the next req.
     */
    public void onDestory() {
        if (mConnectClient != null) {
            mConnectClient.disconnect();
            mConnectClient = null;
        }
    }

    public void resultClose() {
        if (mCallBack != null) mCallBack.get().close(mId);
    }

    public void resultDisconnectForServer() {
        if (mCallBack != null) mCallBack.get().disconnectForServer(mId);
    }

    public void resultError(String msg) {
        if (mCallBack != null && mCallBack.get() != null) mCallBack.get().error(mId, msg);
    }

    public void resultResponse(String msg, int cmdId) {
        CmdClinetSimpleMoreCallBack callBack = mCallBack != null ? mCallBack.get() : null;
        if (callBack != null) callBack.response(mId, msg, cmdId);
    }

    public void resultSuccess() {
        CmdClinetSimpleMoreCallBack callBack = mCallBack != null ? mCallBack.get() : null;
        if (callBack != null) callBack.success(mId);
    }

    public void send(String sendData) {
        if (mConnectClient != null) {
            mConnectClient.send(sendData);
        }
    }
}

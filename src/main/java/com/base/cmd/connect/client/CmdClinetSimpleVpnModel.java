/*
 * Sends one payload over a short-lived TCP connection and forwards the first successful reply to a
 * caller's callback, tagged with an id. req parses "host:port", builds options with reconnect and
 * heartbeat off, and connects with the two listener fields. On connection success is reported and
 * the payload written; the first data message, parsed or not, closes the connection, as does any
 * connection error.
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

import java.lang.ref.SoftReference;

public class CmdClinetSimpleVpnModel {

    private boolean isProxy;
    private String mSendData;
    private String mAddress;
    private String mConnectUrl;

    /**
     * Soft reference: results are skipped by the null-checking methods once the referent has been
     * cleared.
     */
    private SoftReference<CmdClinetSimpleMoreCallBack> mCallBack;
    private ConnectClient mConnectClient;

    private String mId;

    /**
     * The id is set before delegating so every later callback carries it.
     */
    public void req(String id, String address, String connectUrl, boolean isProxy, String sendData, CmdClinetSimpleMoreCallBack callBack) {
        this.mId = id;
        this.isProxy = isProxy;
        req(address, connectUrl, isProxy, sendData, callBack);
    }

    public void req(String address, String connectUrl, boolean isProxy, String sendData, CmdClinetSimpleMoreCallBack callBack) {
        this.mAddress = address;
        this.mSendData = sendData;
        this.mConnectUrl = connectUrl;
        this.isProxy = isProxy;
        mCallBack = new SoftReference<>(callBack);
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

    private ConnectLifeCallBack mConnectLifeCallBack = new ConnectLifeCallBack() {
        @Override
        public void connected() {
            // The caller is told of the connection before the stored payload is sent.
            resultSuccess();
            if (mConnectClient != null) {
                mConnectClient.send(mSendData);
            }
        }

        @Override
        public void error(int errorCode, String message) {
            resultError(message);
            onDestory();
        }
    };

    private ConnectDataCallBack mConnectDataCallBack = new ConnectDataCallBack() {
        @Override
        public void onDataReceived(String data) {
            CmdWrapRespInfo respResult = JsonUtil.parsData(data, CmdWrapRespInfo.class);
            // Only a reply marked successful is forwarded as data and command type; others are
            // dropped silently.
            if (respResult != null && respResult.isSuccess) {
                resultResponse(respResult.data, respResult.cmdType);
            }
            // Closing after the first message means send afterwards does nothing, since the client
            // is cleared; a new req is needed for more traffic.
            onDestory();
        }
    };

    public void onDestory() {
        if (mConnectClient != null) {
            mConnectClient.disconnect();
            mConnectClient = null;
        }
    }

    public void resultClose() {
        if (mCallBack != null) mCallBack.get().close(mId);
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

    /**
     * Does nothing before req has connected or after onDestory has cleared the client.
     */
    public void send(String sendData) {
        if (mConnectClient != null) {
            mConnectClient.send(sendData);
        }
    }
}

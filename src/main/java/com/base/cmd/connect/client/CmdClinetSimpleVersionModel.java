/*
 * Asks a server for its version over a one-shot TCP connection. req parses "host:port" and
 * connects with reconnect and heartbeat off, and the connected listener then writes the stored
 * payload. The first data message is parsed and its version is reported as a string through
 * success, or the raw text through error, and the connection is then torn down. A connection error
 * likewise reports and disconnects. The callback is held through a SoftReference, so results are
 * dropped if it has been cleared.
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

import java.lang.ref.SoftReference;

public class CmdClinetSimpleVersionModel {

    private boolean isProxy;
    private String mSendData;
    private String mAddress;
    private SoftReference<CmdClinetSimpleCallBack> mCmdClinetSimpleCallBack;
    private String mConnectData;

    private ConnectClient mConnectClient;
    public String mId;

    /**
     * Stores the id that tags every result, then delegates to the overload that does the
     * connecting.
     */
    public void req(String id, String address, String connectUrl, boolean isProxy, String sendData, CmdClinetSimpleCallBack cmdClinetSimpleCallBack) {
        this.mId = id;
        this.isProxy = isProxy;
        req(address, connectUrl, isProxy, sendData, cmdClinetSimpleCallBack);
    }

    public void req(String address, String connectUrl, boolean isProxy, String sendData, CmdClinetSimpleCallBack cmdClinetSimpleCallBack) {
        MLog.dCmd(address + "开始连接 CmdClinetSimpleModel");
        this.mAddress = address;
        this.mSendData = sendData;
        this.mConnectData = connectUrl;
        this.isProxy = isProxy;
        mCmdClinetSimpleCallBack = new SoftReference<>(cmdClinetSimpleCallBack);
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

    private final ConnectLifeCallBack mConnectLifeCallBack = new ConnectLifeCallBack() {
        @Override
        public void connected() {
            if (mConnectClient != null) {
                mConnectClient.send(mSendData);
            }
        }

        @Override
        public void error(int errorCode, String message) {
            resultError(message);
            // Errors end the attempt because auto-reconnect is disabled in the options.
            onDestory();
        }
    };

    private final ConnectDataCallBack mConnectDataCallBack = new ConnectDataCallBack() {
        @Override
        public void onDataReceived(String data) {
            CmdWrapRespInfo respResult = JsonUtil.parsData(data, CmdWrapRespInfo.class);
            // A reply parsed with isSuccess true and version 3 reaches success as "3"; unparsable
            // or unsuccessful replies pass the raw data to error.
            if (respResult != null && respResult.isSuccess) {
                resultSuccess(String.valueOf(respResult.version));
            }else {
                resultError(data);
            }
            // Disconnecting after every message means only the first reply is ever handled.
            onDestory();
        }
    };

    /**
     * Nulling the client makes later calls do nothing, including a second error or data callback.
     */
    public void onDestory() {
        if (mConnectClient != null) {
            mConnectClient.disconnect();
            mConnectClient = null;
        }
    }

    public void resultClose() {
        if (mCmdClinetSimpleCallBack != null) mCmdClinetSimpleCallBack.get().close(mId);
    }

    public void resultError(String msg) {
        if (mCmdClinetSimpleCallBack != null && mCmdClinetSimpleCallBack.get() != null) mCmdClinetSimpleCallBack.get().error(mId, msg);
    }

    public void resultSuccess(String result) {
        if (mCmdClinetSimpleCallBack != null && mCmdClinetSimpleCallBack.get() != null) mCmdClinetSimpleCallBack.get().success(mId, result);
    }
}

/*
 * Performs one request over a fresh TCP connection. The target "ip:port" string is split and
 * parsed, and the client connects with a 5000 ms timeout. The send data goes out once the
 * connection is established. The first message received is parsed as CmdWrapRespInfo and reported
 * to the caller through the soft-referenced callback, after which the connection is dropped. Bad
 * address input or a connection error is reported through the error callback instead.
 */
package com.base.cmd.connect.client;

import com.base.cmd.data.resp.CmdWrapRespInfo;
import com.base.connect.client.ConnectClientFactory;
import com.base.connect.client.inf.ConnectClient;
import com.base.connect.client.inf.ConnectDataCallBack;
import com.base.connect.client.inf.ConnectLifeCallBack;
import com.base.connect.client.options.ConnectOptions;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.log.MLog;

import java.lang.ref.SoftReference;

public class CmdClinetSimpleModel {

    /**
     * Held softly so the callback can be collected; result methods check get() before calling it.
     */
    private SoftReference<CmdClinetSimpleCallBack> mCmdClinetSimpleCallBack;

    private ConnectClient mConnectClient;

    public String mId;

    private String mAddress, mSendData, mConnectData;

    private boolean isProxy;

    /**
     * Only this overload sets mId; the other keeps whatever id an earlier call left, and every
     * callback reports that id.
     */
    public void req(String id, String msgUrl, String msgLocalUrl, boolean isProxy, String data, CmdClinetSimpleCallBack callBack) {
        mId = id;
        this.isProxy = isProxy;
        req(msgUrl, msgLocalUrl, isProxy, data, callBack);
    }

    public void req(String address, String connectData, boolean isProxy, String sendData, CmdClinetSimpleCallBack callBack) {
        MLog.dCmd(address + "开始连接 CmdClinetSimpleModel");
        mAddress = address;
        mSendData = sendData;
        mConnectData = connectData;
        this.isProxy = isProxy;
        mCmdClinetSimpleCallBack = new SoftReference<>(callBack);

        String[] parts = address.split(":");
        if (parts.length != 2) {
            resultError("Invalid URL format");
            return;
        }

        String ip = parts[0];
        int port;
        try {
            port = Integer.parseInt(parts[1]);
        } catch (NumberFormatException e) {
            resultError("Invalid port format");
            return;
        }

        ConnectOptions options = ConnectOptions.Companion.builder()
                .ip(ip)
                .port(port)
                .timeout(5000)
                .build();


        mConnectClient = ConnectClientFactory.INSTANCE.createConnectClient("tcp");
        mConnectClient.connect(options,mConnectLifeCallBack,mConnectDataCallBack);
        mConnectClient.setTag("simple");
    }

    private final ConnectLifeCallBack mConnectLifeCallBack = new ConnectLifeCallBack() {
        @Override
        public void connected() {
            // Checked because onDestory may already have cleared the client before the connection
            // completes.
            if (mConnectClient != null) {
                mConnectClient.send(mSendData);
            }
        }

        @Override
        public void error(int code, String message) {
            resultError(message);
            onDestory();
        }
    };

    private final ConnectDataCallBack mConnectDataCallBack = new ConnectDataCallBack() {
        @Override
        public void onDataReceived(String str) {
            // A message that fails to parse, or has isSuccess false, is passed unchanged to the
            // error callback as its message.
            CmdWrapRespInfo cmdWrapRespInfo = JsonUtil.parsData(str, CmdWrapRespInfo.class);
            if(cmdWrapRespInfo != null&&cmdWrapRespInfo.isSuccess){
                resultSuccess(cmdWrapRespInfo.data);
            }else {
                resultError(str);
            }
            // Disconnects after the first message, so any later data on this connection is never
            // handled.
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
        if (mCmdClinetSimpleCallBack != null) {
            mCmdClinetSimpleCallBack.get().close(mId);
        }
    }

    /**
     * Does nothing if req was never called or the callback has been collected.
     */
    public void resultError(String message) {
        if (mCmdClinetSimpleCallBack != null&&mCmdClinetSimpleCallBack.get() != null) {
            mCmdClinetSimpleCallBack.get().error(mId, message);
        }
    }

    public void resultSuccess(String data) {
        if (mCmdClinetSimpleCallBack != null&&mCmdClinetSimpleCallBack.get() != null) {
            mCmdClinetSimpleCallBack.get().success(mId, data);
        }
    }
}

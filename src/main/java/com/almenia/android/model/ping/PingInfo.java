/*
 * Holds one address, its last ping value, a listener and a connection model.
 */
package com.almenia.android.model.ping;

public class PingInfo {
    public String url;
    public long pingValue;
    public PingCallBack callBack;

    //最新的Ping对象
    public PingWebSocketModel mPingWebSocketModel;
}

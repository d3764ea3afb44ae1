/*
 * Receives a measured ping time in milliseconds for one address.
 */
package com.almenia.android.model.ping;

public interface PingCallBack {
    void pingCallBack(String url, long ms);

}

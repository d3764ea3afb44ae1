package com.almenia.data.bean.soket;

/**
 * Common part of the numbered commands sent over the device web socket.
 */
public class BaseWebSoketRequest {

    public int type;
    public String deviceToken;
}

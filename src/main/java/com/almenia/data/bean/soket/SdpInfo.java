package com.almenia.data.bean.soket;

/**
 * A session description: type is the canonical form ("offer", "answer"), sdp the description.
 */
public class SdpInfo {

    public String type;
    public String sdp;
}

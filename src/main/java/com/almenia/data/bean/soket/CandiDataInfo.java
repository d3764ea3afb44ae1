package com.almenia.data.bean.soket;

/**
 * A remote ICE candidate received from the device (5102).
 */
public class CandiDataInfo {

    public String sdpMid;
    public int sdpMLineIndex;
    public String candidate;
}

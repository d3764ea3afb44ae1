package com.almenia.data.bean.soket;

/**
 * Local SDP sent to the device (5101).
 */
public class SenSdpRequest extends BaseWebSoketRequest {

    public SdpInfo sdp;
}

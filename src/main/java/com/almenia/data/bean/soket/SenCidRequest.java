package com.almenia.data.bean.soket;

/**
 * Local ICE candidate sent to the device (5102); ice is the candidate as a JSON string.
 */
public class SenCidRequest extends BaseWebSoketRequest {

    public String ice;
}

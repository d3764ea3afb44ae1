package com.almenia.data.bean.soket;

/**
 * A message received over the device web socket. type names the message: 5001 authorization reply
 * (isSuccess, quality, ExportArea), 5003 orientation (Orientation, Width, Height), 5005 command
 * reply, 5007 screenshot (base64), 5101 remote SDP (sdp), 5102 remote ICE (ice).
 */
public class WebSoketResp {

    public int type;
    public int isSuccess;
    public int quality;
    public int ExportArea;
    public int Orientation;
    public int Width;
    public int Height;
    public String base64;
    public SdpInfo sdp;
    public CandiDataInfo ice;
}

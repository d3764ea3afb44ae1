/*
 * Holds the STUN server address, the signaling server address and a message string, each set once
 * through the constructor.
 */
package com.evtedex.camera;

public class StreamConfig {
    //配置信令服务器地址，stun服务器地址
    public String stunServerAddr;
    public String signalServerAddr;
    public String serverMsg;

    public StreamConfig(String stunServerAddr, String signalServerAddr, String serverMsg) {
        this.stunServerAddr = stunServerAddr;
        this.signalServerAddr = signalServerAddr;
        this.serverMsg = serverMsg;
    }
}

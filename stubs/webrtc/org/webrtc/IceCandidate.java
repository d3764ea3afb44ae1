/* Stand-in for WebRTC (org.webrtc; the served AARs need native code): the members the app calls. Renderers,
   codecs, capturers and the audio device are plain stand-ins that draw, decode and capture nothing; the peer
   connection answers SDP steps locally so the app's own signalling runs; no media flows. */
package org.webrtc;

public class IceCandidate {
    public final String sdpMid;
    public final int sdpMLineIndex;
    public final String sdp;
    public final String serverUrl;

    public IceCandidate(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
        this.serverUrl = "";
    }

    @Override
    public String toString() {
        return sdpMid + ":" + sdpMLineIndex + ":" + sdp + ":" + serverUrl;
    }
}

package com.evtedex.camera;

import org.webrtc.IceCandidate;

/**
 * What WebRtcClient hands to the signalling side: each local ICE candidate and the local offer SDP.
 */
public interface WebRtcClientCallBack {
    void ice(IceCandidate iceCandidate);

    void sdp(String sdp);
}

/* Stand-in for WebRTC (org.webrtc; the served AARs need native code): the members the app calls. Renderers,
   codecs, capturers and the audio device are plain stand-ins that draw, decode and capture nothing; the peer
   connection answers SDP steps locally so the app's own signalling runs; no media flows. */
package org.webrtc;

/** Offers no codec: nothing is encoded in this build. */
public class SoftwareVideoEncoderFactory implements VideoEncoderFactory {
    public SoftwareVideoEncoderFactory() {
    }

    @Override
    public VideoEncoder createEncoder(VideoCodecInfo info) {
        return null;
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        return new VideoCodecInfo[0];
    }
}

/* Stand-in for WebRTC (org.webrtc; the served AARs need native code): the members the app calls. Renderers,
   codecs, capturers and the audio device are plain stand-ins that draw, decode and capture nothing; the peer
   connection answers SDP steps locally so the app's own signalling runs; no media flows. */
package org.webrtc;

public class MediaStreamTrack {
    public static final String VIDEO_TRACK_KIND = "video";
    public static final String AUDIO_TRACK_KIND = "audio";

    private final String id;
    private final String kind;
    private boolean enabled = true;
    private boolean disposed;

    MediaStreamTrack(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }

    public String id() {
        return id;
    }

    public String kind() {
        return kind;
    }

    public boolean enabled() {
        checkTrack();
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        checkTrack();
        this.enabled = enable;
        return true;
    }

    public void dispose() {
        disposed = true;
    }

    void checkTrack() {
        if (disposed) {
            throw new IllegalStateException("MediaStreamTrack has been disposed.");
        }
    }
}

/*
 * Callback handed a remote MediaStream once the peer connection reports it added.
 */
package app.webrtc;

import org.webrtc.MediaStream;

public interface MediaStreamCallback {
    void onAddStream(MediaStream stream);
}

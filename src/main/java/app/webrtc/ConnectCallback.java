/*
 * Callback that connect runs when signaling authentication succeeds.
 */
package app.webrtc;

public interface ConnectCallback {
        void onSuccess();
    }

/* Stand-in for WebRTC (org.webrtc): what the two renderers share. It counts the frames a renderer gets and
   reports the first frame and each size change to its events; nothing is drawn. */
package org.webrtc;

final class RendererFrames {
    private RendererCommon.RendererEvents events;
    private boolean initialized;
    private int frameWidth;
    private int frameHeight;
    private int frameRotation;
    private long framesReceived;

    void init(RendererCommon.RendererEvents rendererEvents) {
        this.events = rendererEvents;
        this.initialized = true;
        this.framesReceived = 0;
    }

    void release() {
        this.initialized = false;
        this.events = null;
    }

    void onFrame(VideoFrame frame) {
        if (!initialized) {
            return;
        }
        framesReceived++;
        RendererCommon.RendererEvents ev = events;
        if (ev == null) {
            return;
        }
        if (framesReceived == 1) {
            ev.onFirstFrameRendered();
        }
        int w = frame.getBuffer().getWidth();
        int h = frame.getBuffer().getHeight();
        if (w != frameWidth || h != frameHeight || frame.getRotation() != frameRotation) {
            frameWidth = w;
            frameHeight = h;
            frameRotation = frame.getRotation();
            ev.onFrameResolutionChanged(w, h, frame.getRotation());
        }
    }
}

/* Stand-in for WebRTC (org.webrtc; the served AARs need native code): the members the app calls. Renderers,
   codecs, capturers and the audio device are plain stand-ins that draw, decode and capture nothing; the peer
   connection answers SDP steps locally so the app's own signalling runs; no media flows. */
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/** A renderer on a TextureView (found only in a custom WebRTC build). */
public class TextureViewRenderer extends TextureView implements VideoSink {
    public TextureViewRenderer(Context context) {
        super(context);
    }

    public TextureViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private final RendererFrames frames = new RendererFrames();
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private boolean mirror;
    private int fillMode;

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        frames.init(rendererEvents);
    }

    public void release() {
        frames.release();
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    public void setEnableHardwareScaler(boolean enabled) {
    }

    public void disableFpsReduction() {
    }

    /** The fill mode of this build's renderer (0 stretches to the view). */
    public void setCurrentFillMode(int fillMode) {
        this.fillMode = fillMode;
    }

    /** Counts the frame and reports the first frame and size changes; draws nothing. */
    @Override
    public void onFrame(VideoFrame frame) {
        frames.onFrame(frame);
    }
}

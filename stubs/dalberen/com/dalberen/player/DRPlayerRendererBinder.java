/* Stand-in for the JNI renderer side of the DR RTC player kit (com.dalberen, native libraries not shipped):
   plain renderers and an audio sink that keep state and draw or play nothing. */
package com.dalberen.player;

import android.opengl.GLSurfaceView;

import com.dalberen.config.DRRtcConfig;

/** Binds a GLSurfaceView to a player; keeps the fill mode and orientation, draws nothing. */
public class DRPlayerRendererBinder {
    private final GLSurfaceView view;
    private final DRRtcConfig.FillMode fillMode;
    private final boolean useHevc;
    private DRRtcConfig.RenderOrientationMode orientationMode = DRRtcConfig.RenderOrientationMode.RenderOrientationMode0;
    private DRVideoFrame lastFrame;

    public DRPlayerRendererBinder(GLSurfaceView view, DRRtcConfig.FillMode fillMode, boolean useHevc) {
        this.view = view;
        this.fillMode = fillMode;
        this.useHevc = useHevc;
    }

    public void setRenderOrientationMode(DRRtcConfig.RenderOrientationMode mode) {
        this.orientationMode = mode;
    }

    public void setRenderOrientationMode(DRRtcConfig.RenderOrientationMode mode, int animationTime) {
        this.orientationMode = mode;
    }

    public void changeRenderOrientationMode(DRRtcConfig.RenderOrientationMode mode) {
        this.orientationMode = mode;
    }

    public void changeRenderOrientationMode(DRRtcConfig.RenderOrientationMode mode, int animationTime) {
        this.orientationMode = mode;
    }

    public DRRtcConfig.RenderOrientationMode getRenderOrientationMode() {
        return orientationMode;
    }

    void render(DRVideoFrame frame) {
        lastFrame = frame;
    }
}

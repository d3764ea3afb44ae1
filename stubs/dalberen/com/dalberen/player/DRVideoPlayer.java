/* Stand-in for the JNI renderer side of the DR RTC player kit (com.dalberen, native libraries not shipped):
   plain renderers and an audio sink that keep state and draw or play nothing. */
package com.dalberen.player;

public class DRVideoPlayer implements IDRVideoRendererJni {
    private DRPlayerRendererBinder binder;

    public void setRendererBinder(DRPlayerRendererBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onVideoFrame(DRVideoFrame frame) {
        DRPlayerRendererBinder b = binder;
        if (b != null) {
            b.render(frame);
        }
    }
}

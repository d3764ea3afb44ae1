/* Stand-in for the JNI renderer side of the DR RTC player kit (com.dalberen, native libraries not shipped):
   plain renderers and an audio sink that keep state and draw or play nothing. */
package com.dalberen.player;

/** Hard-decoded frames from the native player. */
public interface IDRVideoHardRendererJni {
    void onVideoFrame(DRVideoFrame frame);
}

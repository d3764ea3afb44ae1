/* Stand-in for the JNI renderer side of the DR RTC player kit (com.dalberen, native libraries not shipped):
   plain renderers and an audio sink that keep state and draw or play nothing. */
package com.dalberen.player;

/** Decoded PCM from the native player. */
public interface IDRAudioRendererJni {
    void onAudioData(byte[] data, int length, long timestamp);
}

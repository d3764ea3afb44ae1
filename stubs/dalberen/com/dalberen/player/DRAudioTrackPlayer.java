/* Stand-in for the JNI renderer side of the DR RTC player kit (com.dalberen, native libraries not shipped):
   plain renderers and an audio sink that keep state and draw or play nothing. */
package com.dalberen.player;

/** The audio output: keeps the mute state and drops the PCM it is given. */
public class DRAudioTrackPlayer implements IDRAudioRendererJni {
    private volatile boolean mute;
    private volatile boolean stopped;

    public boolean getMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void stop() {
        stopped = true;
    }

    @Override
    public void onAudioData(byte[] data, int length, long timestamp) {
    }
}

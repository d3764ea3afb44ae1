/* Stand-in for the JNI renderer side of the DR RTC player kit (com.dalberen, native libraries not shipped):
   plain renderers and an audio sink that keep state and draw or play nothing. */
package com.dalberen.player;

/** What the native player asks of a Java hard decoder. */
public interface IDRVideoHardDecoderJni {
    boolean decodeVideoFrame(byte[] bytes, int length, long timestamp);

    boolean decodeVideoKeyFrame(byte[] sps, int spsLength, byte[] pps, int ppsLength, byte[] sei, int seiLength,
                                int videoHeaderSize, long timestamp);

    DRVideoFrame getDecodeVideoFrame();

    void releaseVideoFrame(DRVideoFrame videoFrame);

    boolean reset();

    void pause();
}

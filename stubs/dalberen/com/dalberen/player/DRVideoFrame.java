/* Stand-in for the JNI renderer side of the DR RTC player kit (com.dalberen, native libraries not shipped):
   plain renderers and an audio sink that keep state and draw or play nothing. */
package com.dalberen.player;

import java.nio.ByteBuffer;

/** One decoded picture: a copy of the codec's output buffer and its layout. */
public class DRVideoFrame {
    /** Marks the decoder's shared error frame, handed out when decoding failed. */
    public boolean bError;
    public byte[] data = new byte[0];
    public int timestamp;
    public int colorFormat;
    public int width;
    public int height;
    public int stride;
    public int sliceHeight;

    public void updateImage(ByteBuffer buffer, int timestamp, int colorFormat, int width, int height,
                            int stride, int sliceHeight) {
        int size = buffer.remaining();
        if (data.length != size) {
            data = new byte[size];
        }
        buffer.get(data);
        this.timestamp = timestamp;
        this.colorFormat = colorFormat;
        this.width = width;
        this.height = height;
        this.stride = stride;
        this.sliceHeight = sliceHeight;
    }

    public void reset() {
        data = new byte[0];
        timestamp = 0;
        width = 0;
        height = 0;
        stride = 0;
        sliceHeight = 0;
    }
}

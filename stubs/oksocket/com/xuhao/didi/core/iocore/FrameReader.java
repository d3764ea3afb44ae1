/* Stand-in for OkSocket (com.tonystark.android:socket, not served by Maven Central): the members the app calls, over plain java.net sockets. */
package com.xuhao.didi.core.iocore;

import com.xuhao.didi.core.pojo.OriginalData;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Reads OkSocket's default frame: a 4-byte big-endian body length, then the body. */
public final class FrameReader {
    private FrameReader() {
    }

    public static OriginalData read(InputStream in, int maxBodyBytes) throws IOException {
        DataInputStream din = new DataInputStream(in);
        byte[] head = new byte[4];
        din.readFully(head);
        int length = ByteBuffer.wrap(head).getInt();
        if (length < 0 || length > maxBodyBytes) {
            throw new IOException("frame length out of range: " + length);
        }
        byte[] body = new byte[length];
        din.readFully(body);
        OriginalData data = new OriginalData();
        data.setHeadBytes(head);
        data.setBodyBytes(body);
        return data;
    }
}

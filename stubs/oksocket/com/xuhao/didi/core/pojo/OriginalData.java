/* Stand-in for OkSocket (com.tonystark.android:socket, not served by Maven Central): the members the app calls, over plain java.net sockets. */
package com.xuhao.didi.core.pojo;

/** One frame read from the wire: the 4-byte length header and the body. */
public class OriginalData {
    private byte[] headBytes;
    private byte[] bodyBytes;

    public byte[] getHeadBytes() {
        return headBytes;
    }

    public void setHeadBytes(byte[] headBytes) {
        this.headBytes = headBytes;
    }

    public byte[] getBodyBytes() {
        return bodyBytes;
    }

    public void setBodyBytes(byte[] bodyBytes) {
        this.bodyBytes = bodyBytes;
    }
}

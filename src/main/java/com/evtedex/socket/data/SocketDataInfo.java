/*
 * Frames a string for sending. parse encodes the string with the platform default charset and puts
 * the byte count first, as a big-endian int. setContent swaps the text so one instance can be
 * reused.
 */
package com.evtedex.socket.data;

import com.xuhao.didi.core.iocore.interfaces.ISendable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public class SocketDataInfo implements ISendable {
    private String content;

    public SocketDataInfo(String content) {
        this.content = content;
    }

    @Override
    public byte[] parse() {
        // The prefix counts encoded bytes, not characters, so a multi-byte character adds more
        // than one.
        byte[] src = content.getBytes(Charset.defaultCharset());
        ByteBuffer allocate = ByteBuffer.allocate(4 + src.length);
        allocate.order(ByteOrder.BIG_ENDIAN);
        allocate.putInt(src.length);
        allocate.put(src);
        return allocate.array();
    }

    public void setContent(String content) {
        this.content = content;
    }
}

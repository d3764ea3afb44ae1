/*
 * Wraps a raw byte array as a sendable packet. parse puts the array's length first, as a 4-byte
 * big-endian int, so a 3-byte payload becomes 7 bytes.
 */
package com.evtedex.socket.data;

import com.xuhao.didi.core.iocore.interfaces.ISendable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SocketByteDataInfo implements ISendable {
    private byte[] content;

    public SocketByteDataInfo(byte[] content) {
        this.content = content;
    }

    @Override
    public byte[] parse() {
        ByteBuffer allocate = ByteBuffer.allocate(4 + content.length);
        allocate.order(ByteOrder.BIG_ENDIAN);
        allocate.putInt(content.length);
        allocate.put(content);
        return allocate.array();
    }
}

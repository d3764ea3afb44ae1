/*
 * Wraps a raw byte array as a sendable packet with a 4-byte little-endian length prefix, so a
 * 2-byte payload yields 6 bytes starting 02 00 00 00.
 */
package com.evtedex.socket.data;

import com.xuhao.didi.core.iocore.interfaces.ISendable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SocketByteLittleDataInfo implements ISendable {
    private byte[] content;

    public SocketByteLittleDataInfo(byte[] content) {
        this.content = content;
    }

    @Override
    public byte[] parse() {
        ByteBuffer allocate = ByteBuffer.allocate(4 + content.length);
        allocate.order(ByteOrder.LITTLE_ENDIAN);
        allocate.putInt(content.length);
        allocate.put(content);
        return allocate.array();
    }
}

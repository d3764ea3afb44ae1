package com.evtedex.socket.data;

import com.xuhao.didi.core.iocore.interfaces.ISendable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public class SocketLittleDataInfo implements ISendable {
    private String content;

    public SocketLittleDataInfo(String content) {
        this.content = content;
    }

    @Override
    public byte[] parse() {
        // Same frame as SocketDataInfo but the 4-byte length is little-endian.
        byte[] src = content.getBytes(Charset.defaultCharset());
        ByteBuffer allocate = ByteBuffer.allocate(4 + src.length);
        allocate.order(ByteOrder.LITTLE_ENDIAN);
        allocate.putInt(src.length);
        allocate.put(src);
        return allocate.array();
    }
}

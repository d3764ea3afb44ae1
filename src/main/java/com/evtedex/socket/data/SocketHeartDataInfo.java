/*
 * Builds the pulse packet for the socket library. The public text is encoded with the default
 * charset and prefixed by its byte length as a 4-byte big-endian int.
 */
package com.evtedex.socket.data;

import com.xuhao.didi.core.iocore.interfaces.IPulseSendable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public class SocketHeartDataInfo implements IPulseSendable {
    public String content;

    public SocketHeartDataInfo(String content) {
        this.content = content;
    }

    @Override
    public byte[] parse() {
        byte[] src = content.getBytes(Charset.defaultCharset());
        ByteBuffer allocate = ByteBuffer.allocate(4 + src.length);
        allocate.order(ByteOrder.BIG_ENDIAN);
        allocate.putInt(src.length);
        allocate.put(src);
        return allocate.array();
    }
}

/* Stand-in for java-kcp (io.jpower.kcp:kcp-base, not served by Maven Central): the members the app calls. Each message travels as one UDP datagram; KCP's own retransmission and windows are not reproduced. */
package kcp;

import io.netty.buffer.ByteBuf;

public interface KcpListener {
    void onConnected(Ukcp ukcp);

    void handleReceive(ByteBuf byteBuf, Ukcp ukcp);

    void handleException(Throwable ex, Ukcp ukcp);

    void handleClose(Ukcp ukcp);
}

/* Stand-in for java-kcp (io.jpower.kcp:kcp-base, not served by Maven Central): the members the app calls. Each message travels as one UDP datagram; KCP's own retransmission and windows are not reproduced. */
package kcp;

import io.netty.buffer.ByteBuf;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

/** One link: writes go out as datagrams to the connected peer. */
public class Ukcp {
    private final DatagramSocket socket;
    private final KcpListener listener;
    private final int conv;
    private volatile boolean active = true;

    Ukcp(DatagramSocket socket, KcpListener listener, int conv) {
        this.socket = socket;
        this.listener = listener;
        this.conv = conv;
    }

    public boolean write(ByteBuf byteBuf) {
        if (!active) {
            return false;
        }
        byte[] bytes = new byte[byteBuf.readableBytes()];
        byteBuf.getBytes(byteBuf.readerIndex(), bytes);
        try {
            socket.send(new DatagramPacket(bytes, bytes.length));
            return true;
        } catch (IOException e) {
            listener.handleException(e, this);
            return false;
        }
    }

    public int getConv() {
        return active ? conv : -1;
    }

    public boolean isActive() {
        return active;
    }

    public void close() {
        if (!active) {
            return;
        }
        active = false;
        socket.close();
        listener.handleClose(this);
    }
}

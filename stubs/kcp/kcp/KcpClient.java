/* Stand-in for java-kcp (io.jpower.kcp:kcp-base, not served by Maven Central): the members the app calls. Each message travels as one UDP datagram; KCP's own retransmission and windows are not reproduced. */
package kcp;

import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/** Opens links to servers; each link has a reader thread that hands datagrams to its listener. */
public class KcpClient {
    private static final AtomicInteger CONV = new AtomicInteger(1);
    private final List<Ukcp> links = new CopyOnWriteArrayList<>();
    private ChannelConfig config = new ChannelConfig();

    public void init(ChannelConfig channelConfig) {
        this.config = channelConfig;
    }

    public Ukcp connect(InetSocketAddress address, ChannelConfig channelConfig, KcpListener listener) {
        final DatagramSocket socket;
        try {
            socket = new DatagramSocket();
            socket.connect(address);
        } catch (IOException e) {
            listener.handleException(e, null);
            return null;
        }
        final Ukcp ukcp = new Ukcp(socket, listener, CONV.getAndIncrement());
        links.add(ukcp);
        final int size = Math.max(channelConfig.getMtu(), 65507);
        Thread reader = new Thread(() -> {
            byte[] buf = new byte[size];
            while (ukcp.isActive()) {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                try {
                    socket.receive(packet);
                } catch (IOException e) {
                    break;
                }
                listener.handleReceive(Unpooled.copiedBuffer(packet.getData(), 0, packet.getLength()), ukcp);
            }
        }, "kcp-" + address);
        reader.setDaemon(true);
        listener.onConnected(ukcp);
        reader.start();
        return ukcp;
    }

    public void stop() {
        for (Ukcp ukcp : links) {
            ukcp.close();
        }
        links.clear();
    }
}

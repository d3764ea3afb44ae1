/* Stand-in for java-kcp (io.jpower.kcp:kcp-base, not served by Maven Central): the members the app calls. Each message travels as one UDP datagram; KCP's own retransmission and windows are not reproduced. */
package kcp;

public class ChannelConfig {
    private boolean nodelay;
    private int interval = 100;
    private int fastresend;
    private boolean nocwnd;
    private int sndwnd = 32;
    private int rcvwnd = 32;
    private int mtu = 1400;
    private boolean ackNoDelay;

    public void nodelay(boolean nodelay, int interval, int resend, boolean nc) {
        this.nodelay = nodelay;
        this.interval = interval;
        this.fastresend = resend;
        this.nocwnd = nc;
    }

    public void setSndwnd(int sndwnd) {
        this.sndwnd = sndwnd;
    }

    public void setRcvwnd(int rcvwnd) {
        this.rcvwnd = rcvwnd;
    }

    public void setMtu(int mtu) {
        this.mtu = mtu;
    }

    public int getMtu() {
        return mtu;
    }

    public void setAckNoDelay(boolean ackNoDelay) {
        this.ackNoDelay = ackNoDelay;
    }
}

/*
 * Mutable holder for one sample of network statistics: round-trip time, pil, packet counts,
 * jitter, byte counts, NACK count and the last-packet timestamp. An instance is what
 * MediaManagerCallBack.currentNetInfo receives.
 */
package com.evtedex.media.data.bean;

public class MediaNetInfo {

    private int rtt;
    private int pil;
    private int packetsReceived;
    /**
     * The lost and received counts are independent fields; nothing here derives a loss rate from
     * them.
     */
    private int packetsLost;
    private double jitter;
    /**
     * The timestamp is kept as text and is never parsed here.
     */
    private String lastPacketReceivedTimestamp;
    private int headerBytesReceived;
    /**
     * Byte counts are ints, so they hold at most 2,147,483,647 bytes.
     */
    private int bytesReceived;
    private int nackCount;

    /**
     * Leaves the numbers at zero and the timestamp null until the setters fill them.
     */
    public MediaNetInfo() {

    }

    /**
     * Seven int parameters sit side by side, so swapping two of them, such as packetsReceived and
     * packetsLost, still compiles; callers must keep this order.
     */
    public MediaNetInfo(int rtt, int pil, int packetsReceived, int packetsLost,
                        double jitter, String lastPacketReceivedTimestamp,
                        int headerBytesReceived, int bytesReceived, int nackCount) {
        this.rtt = rtt;
        this.pil = pil;
        this.packetsReceived = packetsReceived;
        this.packetsLost = packetsLost;
        this.jitter = jitter;
        this.lastPacketReceivedTimestamp = lastPacketReceivedTimestamp;
        this.headerBytesReceived = headerBytesReceived;
        this.bytesReceived = bytesReceived;
        this.nackCount = nackCount;
    }


    /**
     * The getters and setters below are plain field accessors without validation, so negative or
     * inconsistent counts are stored as given.
     */
    public int getBytesReceived() {
        return bytesReceived;
    }

    public int getHeaderBytesReceived() {
        return headerBytesReceived;
    }

    public double getJitter() {
        return jitter;
    }

    public String getLastPacketReceivedTimestamp() {
        return lastPacketReceivedTimestamp;
    }

    public int getNackCount() {
        return nackCount;
    }

    public int getPacketsLost() {
        return packetsLost;
    }

    public int getPacketsReceived() {
        return packetsReceived;
    }

    public int getPil() {
        return pil;
    }

    public int getRtt() {
        return rtt;
    }

    public void setBytesReceived(int bytesReceived) {
        this.bytesReceived = bytesReceived;
    }

    public void setHeaderBytesReceived(int headerBytesReceived) {
        this.headerBytesReceived = headerBytesReceived;
    }

    public void setJitter(double jitter) {
        this.jitter = jitter;
    }

    public void setLastPacketReceivedTimestamp(String lastPacketReceivedTimestamp) {
        this.lastPacketReceivedTimestamp = lastPacketReceivedTimestamp;
    }

    public void setNackCount(int nackCount) {
        this.nackCount = nackCount;
    }

    public void setPacketsLost(int packetsLost) {
        this.packetsLost = packetsLost;
    }

    public void setPacketsReceived(int packetsReceived) {
        this.packetsReceived = packetsReceived;
    }

    public void setPil(int pil) {
        this.pil = pil;
    }

    public void setRtt(int rtt) {
        this.rtt = rtt;
    }

    /**
     * The timestamp is wrapped in single quotes, so a null one prints as 'null'.
     */
    @Override
    public String toString() {
        return "MediaNetInfo{" +
                "rtt=" + rtt +
                ", pil=" + pil +
                ", packetsReceived=" + packetsReceived +
                ", packetsLost=" + packetsLost +
                ", jitter=" + jitter +
                ", lastPacketReceivedTimestamp='" + lastPacketReceivedTimestamp + '\'' +
                ", headerBytesReceived=" + headerBytesReceived +
                ", bytesReceived=" + bytesReceived +
                ", nackCount=" + nackCount +
                '}';
    }
}

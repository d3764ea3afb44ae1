package com.evtedex.rtcagent.bean;

import java.util.Map;

public class ClientAgentIPBean {

    /**
     * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
     */
    private static final long TIME_OUT = 1 * 60 * 60 * 1000;

    public long createTime;
    public Map<String, PingInfo> queryMaps;

    /**
     * Expired once more than an hour has passed since createTime. A createTime of 0 always counts
     * as expired.
     */
    public boolean isTimeout() {
        long curentTime = System.currentTimeMillis();
        if (curentTime - createTime > TIME_OUT) {
            return true;
        }
        return false;

    }
}

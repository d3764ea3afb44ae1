package com.qiniu.android.common;

/**
 * Stand-in for Qiniu's FixedZone (com.qiniu.android): a region given by its upload hosts.
 */
public class FixedZone extends Zone {
    private final String[] upHosts;

    public FixedZone(String[] upHosts) {
        this.upHosts = upHosts;
    }

    @Override
    public String[] getUpHosts() {
        return upHosts;
    }
}

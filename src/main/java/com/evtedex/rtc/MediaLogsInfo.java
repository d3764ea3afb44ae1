/*
 * Mutable holder of media statistics whose constructor fills the three string fields, while the
 * jitter fields, nackCount and JitterDelay keep their defaults (0, 0.0 or null) until assigned
 * directly.
 */
package com.evtedex.rtc;

import org.jetbrains.annotations.NotNull;

public class MediaLogsInfo {

    public MediaLogsInfo(String loss, String fps, String RTT) {
        this.Loss = loss;
        this.fps = fps;
        this.RTT = RTT;
    }

    public String Loss;
    @NotNull
    public String fps;
    public String RTT;
    public double jitterOriginalBufferDelay;
    public double jitterBufferEmittedCount;
    public long nackCount;
    public String JitterDelay;


}

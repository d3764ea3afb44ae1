package com.evtedex.utils.time;

/**
 * Told on each countdown tick of a registered timer.
 */
public interface TimeCountDownCallBack {

    /**
     * @param delayCurrCount ticks counted so far
     * @param delayCurrTime  time counted so far
     */
    void timeCountDown(int delayCurrCount, int delayCurrTime);
}

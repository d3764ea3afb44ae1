/*
 * Tracks elapsed time against one TimeCfgInfo, reporting through isLegal each time an interval
 * completes.
 */
package com.evtedex.utils.time;

public class TimeCfgModifiedModel {
    private TimeCfgInfo timeCfgInfo;

    private int delayCurrCount;

    private int delayCurrTime;

    //当前执行时间（间隔时间 内累加 ）
    private int delayCurrTimeCount;

    public TimeCfgModifiedModel(TimeCfgInfo timeCfgInfo){
        this.timeCfgInfo = timeCfgInfo;

    }

    public int getDelayCurrCount() {
        return delayCurrCount;
    }

    public int getDelayCurrTime() {
        return delayCurrTime;
    }

    /***
     * 此处处理间隔时间和执行次数
     * @param count  本次增加的时间
     * @return 累计时间达到间隔时间时返回 true
     */
    public boolean isLegal(int count){
        //判断是否超出执行次数
        if (timeCfgInfo.delayCount != 0 && delayCurrCount >= timeCfgInfo.delayCount){
            // A delayCount of zero means no limit; once the limit is reached, calls return false
            // without adding time.
            return false;
        }

        //累加总时间和间隔内时间
        delayCurrTime += count;
        delayCurrTimeCount += count;
        if (delayCurrTimeCount  < timeCfgInfo.delayTime){
            return false;
        }else {
            // Overshoot is dropped: with delayTime 10 and ticks of 4, the totals run 4, 8, 12, so
            // the third call returns true and restarts at 0, losing 2.
            delayCurrTimeCount = 0;
            delayCurrCount += 1;
            return true;
        }
    }
}

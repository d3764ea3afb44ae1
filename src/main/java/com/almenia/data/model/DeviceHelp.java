/*
 * Static yes/no checks on a MobileDevice's JobState and HealthState codes; each reads item's
 * fields directly, so a null item throws NullPointerException.
 */
package com.almenia.data.model;

import com.almenia.data.bean.resp.MobileDevice;

public class DeviceHelp {
    //任务状态为 0、1001、1002、1003 时可以执行任务
    public   static boolean SelectDeviceCanDoJob(MobileDevice item){
        return item.JobState == 0 ||
                item.JobState == 1001 ||
                item.JobState == 1002||
                item.JobState == 1003 ;
    }

    /**
     * True for any nonzero JobState unless HealthState is 5, so states 1001 to 1003 count here
     * too.
     */
    public   static boolean isJob(MobileDevice item){
        return item.JobState != 0
                &&item.HealthState != 5;
    }

    public   static boolean noJob(MobileDevice item){
        return item.HealthState == 1 ;
    }
}

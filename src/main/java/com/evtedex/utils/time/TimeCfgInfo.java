/*
 * Carries three timing settings (interval, run count, first delay) and moves them between Android
 * components as a Parcelable.
 */
package com.evtedex.utils.time;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeCfgInfo implements Parcelable {

    /**间隔时间**/
    public int delayTime ;
    /***执行次数**/
    public int delayCount;
    /***首次延迟**/
    public int firDelayTime ;

    /**
     * Parameters map by position: time_interval to delayTime, run_count to delayCount,
     * delayed_time to firDelayTime.
     */
    public TimeCfgInfo(int time_interval, int run_count, int delayed_time){
        this.delayTime = time_interval;
        this.delayCount = run_count;
        this.firDelayTime = delayed_time;
    }

    /**
     * Reads the ints in the same order writeToParcel writes them; changing only one of the two
     * orders swaps the fields.
     */
    public TimeCfgInfo(Parcel in) {
        delayTime = in.readInt();
        delayCount = in.readInt();
        firDelayTime = in.readInt();
    }

    public static final Creator<TimeCfgInfo> CREATOR = new Creator<TimeCfgInfo>() {
        @Override
        public TimeCfgInfo createFromParcel(Parcel in) {
            return new TimeCfgInfo(in);
        }

        @Override
        public TimeCfgInfo[] newArray(int size) {
            return new TimeCfgInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(delayTime);
        dest.writeInt(delayCount);
        dest.writeInt(firDelayTime);
    }
}

/*
 * Holds an order id, a job state, a timestamp and a fault-confirm count, written to a Parcel as
 * long, int, long, int. The constructor and readFromParcel must keep that exact order because
 * Parcel reads go by position. Swapping the two longs would silently mix up the order id and the
 * timestamp.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

public class JobStateTimeItem implements Parcelable {

    public long DeviceOrderID;
    public int JobState;
    public long timestamp;//生成时间戳
    /**
     *   故障确认次数
     */
    public int FaultConfirmCount;

    public JobStateTimeItem(){}

    /**
     * Reads the four values in the order writeToParcel wrote them.
     */
    public JobStateTimeItem(Parcel in) {
        DeviceOrderID = in.readLong();
        JobState = in.readInt();
        timestamp = in.readLong();
        FaultConfirmCount = in.readInt();
    }

    public static final Creator<JobStateTimeItem> CREATOR = new Creator<JobStateTimeItem>() {
        @Override
        public JobStateTimeItem createFromParcel(Parcel in) {
            return new JobStateTimeItem(in);
        }

        @Override
        public JobStateTimeItem[] newArray(int size) {
            return new JobStateTimeItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this instance with the same sequence as the Parcel constructor; both must change
     * together.
     */
    public void readFromParcel(Parcel in) {
        DeviceOrderID = in.readLong();
        JobState = in.readInt();
        timestamp = in.readLong();
        FaultConfirmCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(DeviceOrderID);
        dest.writeInt(JobState);
        dest.writeLong(timestamp);
        dest.writeInt(FaultConfirmCount);
    }
}

/*
 * Records the install state of one batch entry on one device and parcels it as long, long, int. It
 * is the element type of InstallBatchInfo's log list, which rebuilds each entry through CREATOR.
 * That makes this field order part of the enclosing parcel's layout too.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class InstallBatchLog implements Parcelable {
    /**
     * "MobileDeviceID": 173,
     * "DeviceOrderID": 0,
     * "InstallState": 1
     */

    public long MobileDeviceID;
    public long DeviceOrderID;
    public int InstallState;

    public InstallBatchLog() {
    }

    public InstallBatchLog(Parcel in) {
        MobileDeviceID = in.readLong();
        DeviceOrderID = in.readLong();
        InstallState = in.readInt();
    }

    public static final Creator<InstallBatchLog> CREATOR = new Creator<InstallBatchLog>() {
        @Override
        public InstallBatchLog createFromParcel(Parcel in) {
            return new InstallBatchLog(in);
        }

        @Override
        public InstallBatchLog[] newArray(int size) {
            return new InstallBatchLog[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(MobileDeviceID);
        dest.writeLong(DeviceOrderID);
        dest.writeInt(InstallState);
    }

    /**
     * Makes the same reads as the Parcel constructor; both must stay in step with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.MobileDeviceID = source.readLong();
        this.DeviceOrderID = source.readLong();
        this.InstallState = source.readInt();
    }
}

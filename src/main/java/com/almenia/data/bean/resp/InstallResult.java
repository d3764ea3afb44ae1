/*
 * Holds one device's install outcome, made up of the device id, device order id and a status code,
 * and parcels it as long, long, int. The Parcel constructor and readFromParcel read back in the
 * order writeToParcel writes.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class InstallResult implements Parcelable {
    /**
     * "MobileDeviceID": 173,
     * "DeviceOrderID": 0,
     * "Status": 1
     */

    public long MobileDeviceID;
    public long DeviceOrderID;
    public int Status;

    public InstallResult() {
    }

    public InstallResult(Parcel in) {
        MobileDeviceID = in.readLong();
        DeviceOrderID = in.readLong();
        Status = in.readInt();
    }

    public static final Creator<InstallResult> CREATOR = new Creator<InstallResult>() {
        @Override
        public InstallResult createFromParcel(Parcel in) {
            return new InstallResult(in);
        }

        @Override
        public InstallResult[] newArray(int size) {
            return new InstallResult[size];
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
        dest.writeInt(Status);
    }

    /**
     * Overwrites all three fields of an existing instance, longs first and then the int status.
     */
    public void readFromParcel(Parcel source) {
        this.MobileDeviceID = source.readLong();
        this.DeviceOrderID = source.readLong();
        this.Status = source.readInt();
    }
}

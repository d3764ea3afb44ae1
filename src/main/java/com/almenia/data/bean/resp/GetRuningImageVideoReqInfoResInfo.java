/*
 * Moves two long values, TaskID and DeviceOrderID, through a Parcel. Both are written with
 * writeLong in that order and read back with readLong in the same order by the constructor and
 * readFromParcel.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class GetRuningImageVideoReqInfoResInfo implements Parcelable {
    /**
     * 任务ID
     */
    public long TaskID;
    /**
     * 订单ID
     */
    public long DeviceOrderID;

    public GetRuningImageVideoReqInfoResInfo() {
        super();
    }

    public GetRuningImageVideoReqInfoResInfo(Parcel in) {
        // readLong must pair with writeLong; reading a long slot with readInt would take only part
        // of the value and shift every later read.
        TaskID = in.readLong();
        DeviceOrderID = in.readLong();
    }

    public void readFromParcel(Parcel in) {
        TaskID = in.readLong();
        DeviceOrderID = in.readLong();
    }

    public static final Creator<GetRuningImageVideoReqInfoResInfo> CREATOR = new Creator<GetRuningImageVideoReqInfoResInfo>() {
        @Override
        public GetRuningImageVideoReqInfoResInfo createFromParcel(Parcel in) {
            return new GetRuningImageVideoReqInfoResInfo(in);
        }

        @Override
        public GetRuningImageVideoReqInfoResInfo[] newArray(int size) {
            return new GetRuningImageVideoReqInfoResInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.TaskID);
        // Second long; its position must match both readers.
        parcel.writeLong(this.DeviceOrderID);
    }

}

package com.almenia.data.bean.req;

import android.os.Parcel;

import com.almenia.data.bean.base.BaseUserReqInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The base-class fields, DeviceOrderIDs and JobState go into the parcel, and all three parcel
 * methods handle them in that order.
 */
public class UpdateMobileDeviceJobStateReqInfo extends BaseUserReqInfo {

    public List<Long> DeviceOrderIDs;

    public int JobState;

    public UpdateMobileDeviceJobStateReqInfo(){}

    /**
     * Reads in the order writeToParcel writes: the base fields, the ID list, then JobState. A null
     * list is written as -1 and reads back as an empty list, not null.
     */
    public UpdateMobileDeviceJobStateReqInfo(Parcel in) {
        super(in);
        DeviceOrderIDs = new ArrayList<>();
        in.readList(DeviceOrderIDs, Long.class.getClassLoader());
        JobState = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpdateMobileDeviceJobStateReqInfo> CREATOR = new Creator<UpdateMobileDeviceJobStateReqInfo>() {
        @Override
        public UpdateMobileDeviceJobStateReqInfo createFromParcel(Parcel in) {
            return new UpdateMobileDeviceJobStateReqInfo(in);
        }

        @Override
        public UpdateMobileDeviceJobStateReqInfo[] newArray(int size) {
            return new UpdateMobileDeviceJobStateReqInfo[size];
        }
    };

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        DeviceOrderIDs = new ArrayList<>();
        source.readList(DeviceOrderIDs, Long.class.getClassLoader());
        JobState = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(DeviceOrderIDs);
        dest.writeInt(JobState);
    }
}

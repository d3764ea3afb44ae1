package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BasePageReqInfo;

/**
 * Paging request that parcels the paging fields, then GroupID and ModelID.
 */
public class DeviceGroupListReqInfo extends BasePageReqInfo implements Parcelable {

    public long GroupID;
    public long ModelID;


    public static final Parcelable.Creator<DeviceGroupListReqInfo> CREATOR = new Parcelable.Creator<DeviceGroupListReqInfo>() {

        @Override
        public DeviceGroupListReqInfo createFromParcel(Parcel source) {
            return new DeviceGroupListReqInfo(source);
        }

        @Override
        public DeviceGroupListReqInfo[] newArray(int size) {
            return new DeviceGroupListReqInfo[size];
        }
    };


    /**
     * Reads the base fields, then two longs, GroupID then ModelID. Swapping the order on one side
     * alone would silently exchange the two values, since both are longs.
     */
    public DeviceGroupListReqInfo(Parcel in) {
        super(in);
        this.GroupID = in.readLong();
        this.ModelID = in.readLong();
    }

    public DeviceGroupListReqInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(Parcel dest) {
        super.readFromParcel(dest);
        this.GroupID = dest.readLong();
        this.ModelID = dest.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.GroupID);
        dest.writeLong(this.ModelID);
    }
}

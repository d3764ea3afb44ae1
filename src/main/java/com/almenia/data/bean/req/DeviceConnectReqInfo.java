/*
 * Request carrying two long ids and an int connect type on top of paging. The constructor,
 * readFromParcel and writeToParcel each handle them in one shared sequence, so an edit to one must
 * be mirrored in the other two.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BasePageReqInfo;

/**
 * Extends the paging request and parcels its fields, then MobileDeviceID, DeviceOrderID and
 * ConnectType.
 */
public class DeviceConnectReqInfo extends BasePageReqInfo {
    public int ConnectType;
    public long MobileDeviceID;
    public long DeviceOrderID;

    public static final Parcelable.Creator<DeviceConnectReqInfo> CREATOR = new Parcelable.Creator<DeviceConnectReqInfo>() {

        @Override
        public DeviceConnectReqInfo createFromParcel(Parcel source) {
            return new DeviceConnectReqInfo(source);
        }

        @Override
        public DeviceConnectReqInfo[] newArray(int size) {
            return new DeviceConnectReqInfo[size];
        }
    };

    /**
     * The read order base fields, MobileDeviceID, DeviceOrderID, ConnectType differs from
     * declaration order and must match writeToParcel.
     */
    public DeviceConnectReqInfo(Parcel source) {
        super(source);
        // MobileDeviceID and DeviceOrderID are both longs, so swapping them here alone would
        // exchange the two ids without any error.
        this.MobileDeviceID = source.readLong();
        this.DeviceOrderID = source.readLong();
        this.ConnectType = source.readInt();
    }

    public DeviceConnectReqInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Performs the constructor's reads on an existing object, replacing the base fields and then
     * all three fields.
     */
    @Override
    public void readFromParcel(Parcel dest) {
        super.readFromParcel(dest);
        this.MobileDeviceID = dest.readLong();
        this.DeviceOrderID = dest.readLong();
        this.ConnectType = dest.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.MobileDeviceID);
        dest.writeLong(this.DeviceOrderID);
        // ConnectType is written last as an int, matching the final read in both readers.
        dest.writeInt(this.ConnectType);
    }


}

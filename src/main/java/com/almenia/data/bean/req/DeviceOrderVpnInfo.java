/*
 * Pairs a device order id with a user VPN config id and parcels them as two longs, with no base
 * class fields in front.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceOrderVpnInfo implements Parcelable {
    public long DeviceOrderID;
    public long UserVpnConfigID;

    public static final Parcelable.Creator<DeviceOrderVpnInfo> CREATOR = new Parcelable.Creator<DeviceOrderVpnInfo>() {

        @Override
        public DeviceOrderVpnInfo createFromParcel(Parcel source) {
            return new DeviceOrderVpnInfo(source);
        }

        @Override
        public DeviceOrderVpnInfo[] newArray(int size) {
            return new DeviceOrderVpnInfo[size];
        }
    };

    /**
     * Both values are longs, so reading them in a different order than writeToParcel would swap
     * the ids silently rather than fail.
     */
    public DeviceOrderVpnInfo(Parcel source) {
        this.DeviceOrderID = source.readLong();
        this.UserVpnConfigID = source.readLong();
    }

    public DeviceOrderVpnInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.DeviceOrderID);
        dest.writeLong(this.UserVpnConfigID);
    }
}

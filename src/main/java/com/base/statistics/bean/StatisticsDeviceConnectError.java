/*
 * Envelope for a device connection event, holding the device ID, order ID, user ID, access token
 * and a message string. The connect model fills the IDs once, swaps Msg for each event and
 * serializes the whole object as the posted data. The Parcelable methods read and write the five
 * fields in one fixed order.
 */
package com.base.statistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StatisticsDeviceConnectError implements Parcelable {
    public long MobileDeviceID;
    public long DeviceOrderID;
    public long UserID;
    public String AccessToken;
    /**
     * When sent from the connect model, this carries the nested JSON of the connect log.
     */
    public String Msg;

    public StatisticsDeviceConnectError() {
    }

    /**
     * The order is the three longs, then the token, then the message, matching writeToParcel.
     */
    public StatisticsDeviceConnectError(Parcel in) {
        MobileDeviceID = in.readLong();
        DeviceOrderID = in.readLong();
        UserID = in.readLong();
        AccessToken = in.readString();
        Msg = in.readString();
    }

    public static final Creator<StatisticsDeviceConnectError> CREATOR = new Creator<StatisticsDeviceConnectError>() {
        @Override
        public StatisticsDeviceConnectError createFromParcel(Parcel in) {
            return new StatisticsDeviceConnectError(in);
        }

        @Override
        public StatisticsDeviceConnectError[] newArray(int size) {
            return new StatisticsDeviceConnectError[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in){
        MobileDeviceID = in.readLong();
        DeviceOrderID = in.readLong();
        UserID = in.readLong();
        AccessToken = in.readString();
        Msg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(MobileDeviceID);
        dest.writeLong(DeviceOrderID);
        dest.writeLong(UserID);
        dest.writeString(AccessToken);
        dest.writeString(Msg);
    }
}

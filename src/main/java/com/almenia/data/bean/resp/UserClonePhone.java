/*
 * Holds one device's model and order data and moves it through an Android Parcel. It writes two
 * longs, two strings and an int in a fixed order, which the Parcel constructor, reached via
 * CREATOR, reads back.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class UserClonePhone implements Parcelable {
    public long ModelID; //	是 	Int 	机型ID
    public String ModelName; //	是 	String 	 机型名称
    public long DeviceOrderID; //	是 	Int 	设备订单ID
    public String MobileDeviceName; //	是 	String 	安卓设备名称
    public int ReloadState;


    public UserClonePhone() {
    }

    /**
     * Reads in writeToParcel's order (long, string, long, string, int); any change to one side
     * must be made to the other.
     */
    public UserClonePhone(Parcel in) {
        ModelID = in.readLong();
        ModelName = in.readString();
        DeviceOrderID = in.readLong();
        MobileDeviceName = in.readString();
        ReloadState = in.readInt();
    }

    public static final Creator<UserClonePhone> CREATOR = new Creator<UserClonePhone>() {
        @Override
        public UserClonePhone createFromParcel(Parcel in) {
            return new UserClonePhone(in);
        }

        @Override
        public UserClonePhone[] newArray(int size) {
            return new UserClonePhone[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ModelID);
        dest.writeString(ModelName);
        dest.writeLong(DeviceOrderID);
        dest.writeString(MobileDeviceName);
        dest.writeInt(ReloadState);
    }
}

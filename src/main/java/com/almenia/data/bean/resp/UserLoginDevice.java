/*
 * Describes one device a user has logged in from, plus two local selection and edit flags, and
 * moves all seven fields through an Android Parcel. writeToParcel writes them in declaration
 * order, and the Parcel constructor used by CREATOR and readFromParcel read them back the same
 * way.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class UserLoginDevice implements Parcelable {

    public String DeviceCode;
    public String DeviceName;
    public long LastLoginTime;
    public int DeviceType;
    public String City;

    /**
     * Although these two flags are local, writeToParcel includes them, so a selected or edited
     * state survives the Parcel round trip.
     */
    public boolean isSelect;// 自定义字段
    public boolean isEdit;// 自定义字段

    public UserLoginDevice(){

    }
    public UserLoginDevice(Parcel in) {
        DeviceCode = in.readString();
        DeviceName = in.readString();
        LastLoginTime = in.readLong();
        DeviceType = in.readInt();
        City = in.readString();
        // Each flag is one byte, written as 1 or 0; any nonzero byte reads back as true.
        isSelect = in.readByte() != 0;
        isEdit = in.readByte() != 0;
    }

    public static final Creator<UserLoginDevice> CREATOR = new Creator<UserLoginDevice>() {
        @Override
        public UserLoginDevice createFromParcel(Parcel in) {
            return new UserLoginDevice(in);
        }

        @Override
        public UserLoginDevice[] newArray(int size) {
            return new UserLoginDevice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        DeviceCode = in.readString();
        DeviceName = in.readString();
        LastLoginTime = in.readLong();
        DeviceType = in.readInt();
        City = in.readString();
        isSelect = in.readByte() != 0;
        isEdit = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(DeviceCode);
        dest.writeString(DeviceName);
        dest.writeLong(LastLoginTime);
        dest.writeInt(DeviceType);
        dest.writeString(City);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeByte((byte) (isEdit ? 1 : 0));
    }
}

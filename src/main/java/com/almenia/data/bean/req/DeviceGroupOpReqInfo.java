/*
 * Carries an integer operation code, a group id and a group name, parcelled as an int, a long and
 * a string after the base request fields. The constructor and readFromParcel read them back in
 * that order.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

public class DeviceGroupOpReqInfo extends BaseUserReqInfo {
    public int Op;
    public long GroupID;
    public String GroupName;


    public static final Parcelable.Creator<DeviceGroupOpReqInfo> CREATOR = new Parcelable.Creator<DeviceGroupOpReqInfo>() {

        @Override
        public DeviceGroupOpReqInfo createFromParcel(Parcel source) {
            return new DeviceGroupOpReqInfo(source);
        }

        @Override
        public DeviceGroupOpReqInfo[] newArray(int size) {
            return new DeviceGroupOpReqInfo[size];
        }
    };

    public DeviceGroupOpReqInfo(Parcel source) {
        super(source);
        this.Op = source.readInt();
        this.GroupID = source.readLong();
        this.GroupName = source.readString();
    }

    public DeviceGroupOpReqInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites the base fields and then Op, GroupID and GroupName on an existing instance, using
     * the same reads as the constructor.
     */
    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        this.Op = in.readInt();
        this.GroupID = in.readLong();
        this.GroupName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.Op);
        dest.writeLong(this.GroupID);
        // A null GroupName is written as a null string and reads back as null.
        dest.writeString(this.GroupName);
    }

}

/*
 * Extends the base statistics request with a mobile device ID, a device order ID and a phone GUID
 * for device events. StatisticsManager fills it and posts it as JSON.
 */
package com.base.statistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

//设备统计需要的bean
public class StatisticsDeviceReqInfo extends StatisticsReqInfo {

    public long MobileDeviceID;
    public long DeviceOrderID;
    public String PhoneGUID;

    public StatisticsDeviceReqInfo() {
    }

    /**
     * Reads the parent's fields first through super.readFromParcel, then this class's three. This
     * mirrors writeToParcel, which writes the parent's part before its own.
     */
    public StatisticsDeviceReqInfo(Parcel in) {
        super.readFromParcel(in);
        MobileDeviceID = in.readLong();
        DeviceOrderID = in.readLong();
        PhoneGUID = in.readString();
    }

    public static final Parcelable.Creator<StatisticsDeviceReqInfo> CREATOR = new Parcelable.Creator<StatisticsDeviceReqInfo>() {
        @Override
        public StatisticsDeviceReqInfo createFromParcel(Parcel in) {
            return new StatisticsDeviceReqInfo(in);
        }

        @Override
        public StatisticsDeviceReqInfo[] newArray(int size) {
            return new StatisticsDeviceReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(Parcel in) {
        //父类
        super.readFromParcel(in);
        MobileDeviceID = in.readLong();
        DeviceOrderID = in.readLong();
        PhoneGUID = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //写入父类变量
        super.writeToParcel(dest, flags);
        // These three must follow the parent's data in the same order that readFromParcel reads
        // them.
        dest.writeLong(MobileDeviceID);
        dest.writeLong(DeviceOrderID);
        dest.writeString(PhoneGUID);
    }
}

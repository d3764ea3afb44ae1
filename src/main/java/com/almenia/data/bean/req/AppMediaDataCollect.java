/*
 * Parcels a media report: the BaseUserReqInfo portion, then the DataType and Data strings, then
 * the device order ID and the mobile device ID. writeToParcel fixes that order. The Parcel
 * constructor, reached through CREATOR, and readFromParcel read it back identically so that each
 * value lands in its own field.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * @ClassName : AppMediaDataCollect
 * @Description : 应用上报信息
 */
public class AppMediaDataCollect extends BaseUserReqInfo implements Parcelable {

    public String DataType;
    public String Data;
    public long DeviceOrderID;
    public long MobileDeviceID;


    public AppMediaDataCollect() {

    }

    public AppMediaDataCollect(Parcel in) {
        super(in);
        this.DataType = in.readString();
        this.Data = in.readString();
        // Both IDs are longs, so DeviceOrderID must be read before MobileDeviceID exactly as
        // written; swapped reads would exchange them silently.
        DeviceOrderID = in.readLong();
        MobileDeviceID = in.readLong();
    }

    public static final Creator<AppMediaDataCollect> CREATOR = new Creator<AppMediaDataCollect>() {
        @Override
        public AppMediaDataCollect createFromParcel(Parcel in) {
            return new AppMediaDataCollect(in);
        }

        @Override
        public AppMediaDataCollect[] newArray(int size) {
            return new AppMediaDataCollect[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.DataType = source.readString();
        this.Data = source.readString();
        DeviceOrderID = source.readLong();
        MobileDeviceID = source.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.DataType);
        dest.writeString(this.Data);
        dest.writeLong(DeviceOrderID);
        dest.writeLong(MobileDeviceID);
    }
}

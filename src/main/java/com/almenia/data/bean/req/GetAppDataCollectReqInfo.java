/*
 * Parcels a data collection request: the inherited user request fields go first through super,
 * then DataType, Data, DeviceOrderID and MobileDeviceID. CREATOR rebuilds the object by reading in
 * the same order, so each field's position in writeToParcel fixes where it must be read.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.almenia.data.bean.base.BaseUserReqInfo;

public class GetAppDataCollectReqInfo extends BaseUserReqInfo implements Parcelable {
    public String DataType;
    /**
     * Starts as an empty string rather than null for objects built with the no-argument
     * constructor. A parcel round trip replaces it with whatever was written, which can be null.
     */
    public String Data="";
    public long  DeviceOrderID;
    public long  MobileDeviceID;
    public GetAppDataCollectReqInfo() {
    }

    /**
     * Reads the base fields, two strings, then two longs, matching writeToParcel. With no
     * readFromParcel here, instances come back only through CREATOR.
     */
    public GetAppDataCollectReqInfo(Parcel in) {
        super(in);
        DataType = in.readString();
        Data = in.readString();
        DeviceOrderID = in.readLong();
        MobileDeviceID = in.readLong();
    }

    public static final Creator<GetAppDataCollectReqInfo> CREATOR = new Creator<GetAppDataCollectReqInfo>() {
        @Override
        public GetAppDataCollectReqInfo createFromParcel(Parcel in) {
            return new GetAppDataCollectReqInfo(in);
        }

        @Override
        public GetAppDataCollectReqInfo[] newArray(int size) {
            return new GetAppDataCollectReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(DataType);
        parcel.writeString(Data);
        parcel.writeLong(DeviceOrderID);
        parcel.writeLong(MobileDeviceID);
    }
}

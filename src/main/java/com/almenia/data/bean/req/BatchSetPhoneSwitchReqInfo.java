/*
 * Parcels a batch switch request for several devices: the BaseUserReqInfo portion, the device
 * order ID list, an IsOpen flag and an operation type. writeToParcel fixes that order. The Parcel
 * constructor and readFromParcel read it back the same way.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName : BatchSetPhoneSwitchReqInfo
 * @Description : 批量设置手机开关
 * {"IsOpen":false,"DeviceOrderIDs":[2],"OptType":0}
 */
public class BatchSetPhoneSwitchReqInfo extends BaseUserReqInfo {

    /**
     * DeviceOrderIDs :
     * IsOpen : false
     * OptType : 0
     */

    public List<Long> DeviceOrderIDs;
    public boolean IsOpen;
    public int OptType;

    public BatchSetPhoneSwitchReqInfo() {

    }

    public BatchSetPhoneSwitchReqInfo(Parcel in) {
        super(in);
        DeviceOrderIDs = new ArrayList<Long>();
        in.readList(DeviceOrderIDs, Long.class.getClassLoader());
        // The flag travels as one byte and any non-zero byte reads as true, so the 1 written for
        // true and the 0 written for false come back as the original value.
        IsOpen = in.readByte() != 0;
        OptType = in.readInt();
    }

    public static final Parcelable.Creator<BatchSetPhoneSwitchReqInfo> CREATOR = new Parcelable.Creator<BatchSetPhoneSwitchReqInfo>() {
        @Override
        public BatchSetPhoneSwitchReqInfo createFromParcel(Parcel in) {
            return new BatchSetPhoneSwitchReqInfo(in);
        }

        @Override
        public BatchSetPhoneSwitchReqInfo[] newArray(int size) {
            return new BatchSetPhoneSwitchReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        // readFromParcel replaces DeviceOrderIDs with a new list instead of adding to the old one,
        // so refilling an instance keeps no IDs from an earlier read.
        DeviceOrderIDs = new ArrayList<Long>();
        source.readList(DeviceOrderIDs, Long.class.getClassLoader());
        IsOpen = source.readByte() != 0;
        OptType = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(DeviceOrderIDs);
        dest.writeByte(IsOpen ? (byte) 1 : (byte) 0);
        dest.writeInt(OptType);
    }
}

/*
 * Parcels a device-switch request: the BaseUserReqInfo portion, the FaildDeviceOrderID and a
 * NeedbackupData flag. writeToParcel writes the long and then the flag as a single byte. The
 * Parcel constructor and readFromParcel both read the long first and then the byte.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * @ClassName : ChangeDeviceReqInfo
 * @Description :切换至新的隶属设备
 */
public class ChangeDeviceReqInfo extends BaseUserReqInfo {


    /**
     * FaildDeviceOrderID : 0
     * NeedbackupData : false
     */

    public long FaildDeviceOrderID;
    public boolean NeedbackupData;

    public ChangeDeviceReqInfo() {

    }

    public ChangeDeviceReqInfo(Parcel in) {
        super(in);
        FaildDeviceOrderID = in.readLong();
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes for the
        // flag.
        NeedbackupData = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ChangeDeviceReqInfo> CREATOR = new Parcelable.Creator<ChangeDeviceReqInfo>() {
        @Override
        public ChangeDeviceReqInfo createFromParcel(Parcel in) {
            return new ChangeDeviceReqInfo(in);
        }

        @Override
        public ChangeDeviceReqInfo[] newArray(int size) {
            return new ChangeDeviceReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        FaildDeviceOrderID = source.readLong();
        NeedbackupData = source.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(FaildDeviceOrderID);
        dest.writeByte(NeedbackupData ? (byte) 1 : (byte) 0);
    }
}

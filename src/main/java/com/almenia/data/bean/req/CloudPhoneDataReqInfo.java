/*
 * Request about one device order's data, with a backup mode and an optional batch UniqueCode.
 * After the base fields it is parcelled as DeviceOrderID, BackupMode and UniqueCode.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

public class CloudPhoneDataReqInfo extends BaseUserReqInfo implements Parcelable {

    public CloudPhoneDataReqInfo(){

    }


    /**
     * Convenience constructor for the usual case; UniqueCode is left null.
     */
    public CloudPhoneDataReqInfo(long deviceOrderID,int backupMode){
        this.DeviceOrderID = deviceOrderID;
        this.BackupMode = backupMode;
    }

    public long DeviceOrderID;

    public String UniqueCode;//批次code

    /**
     * 备份方式
     */
    public int BackupMode;

    /**
     * UniqueCode is declared before BackupMode but is read last, because that is where
     * writeToParcel places it.
     */
    public CloudPhoneDataReqInfo(Parcel in) {
        super(in);
        DeviceOrderID = in.readLong();
        BackupMode = in.readInt();
        UniqueCode = in.readString();
    }

    public static final Creator<CloudPhoneDataReqInfo> CREATOR = new Creator<CloudPhoneDataReqInfo>() {
        @Override
        public CloudPhoneDataReqInfo createFromParcel(Parcel in) {
            return new CloudPhoneDataReqInfo(in);
        }

        @Override
        public CloudPhoneDataReqInfo[] newArray(int size) {
            return new CloudPhoneDataReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(DeviceOrderID);
        dest.writeInt(BackupMode);
        dest.writeString(UniqueCode);
    }
}

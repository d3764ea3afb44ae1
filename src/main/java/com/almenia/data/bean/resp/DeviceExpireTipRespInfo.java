/*
 * Carries the single tip string returned by the device expiry check and passes it through a
 * Parcel.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设备到期时间判定返回的信息
 */
public class DeviceExpireTipRespInfo implements Parcelable {
    public DeviceExpireTipRespInfo() {
    }
    /**
     * 到期提示
     */
    public String Tips;

    /**
     * Only Tips is stored, so the constructor, readFromParcel and writeToParcel each touch one
     * string. A null tip comes back as null.
     */
    public DeviceExpireTipRespInfo(Parcel in) {
        Tips = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Tips);
    }

    public static final Creator<DeviceExpireTipRespInfo> CREATOR = new Creator<DeviceExpireTipRespInfo>() {
        @Override
        public DeviceExpireTipRespInfo createFromParcel(Parcel in) {
            return new DeviceExpireTipRespInfo(in);
        }

        @Override
        public DeviceExpireTipRespInfo[] newArray(int size) {
            return new DeviceExpireTipRespInfo[size];
        }
    };

    public void readFromParcel(Parcel in) {
        Tips = in.readString();
    }
}

/*
 * Carries an access token with its expiry timestamp and countdown across a Parcel. The Parcel
 * constructor and readFromParcel both read the three fields in the order writeToParcel writes
 * them.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 颁发设备访问接口权限令牌
 */
public class DeviceAuthToken implements Parcelable {
    public DeviceAuthToken() {
    }

    /**
     * 访问token
     */
    public String AccessToken;
    /**
     * 过期时间戳
     */
    public long ExpireTime;
    /**
     * 过期倒计时
     */
    public long ExpireCountDown;

    /**
     * The string comes first, then two longs; changing this order without changing writeToParcel
     * would misread both timestamps.
     */
    public DeviceAuthToken(Parcel in) {
        AccessToken = in.readString();
        ExpireTime = in.readLong();
        ExpireCountDown = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AccessToken);
        dest.writeLong(ExpireTime);
        dest.writeLong(ExpireCountDown);
    }

    public static final Creator<DeviceAuthToken> CREATOR = new Creator<DeviceAuthToken>() {
        @Override
        public DeviceAuthToken createFromParcel(Parcel in) {
            return new DeviceAuthToken(in);
        }

        @Override
        public DeviceAuthToken[] newArray(int size) {
            return new DeviceAuthToken[size];
        }
    };

    /**
     * Refills an existing instance instead of creating a new one. It must keep the same order as
     * the constructor and writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        AccessToken = in.readString();
        ExpireTime = in.readLong();
        ExpireCountDown = in.readLong();
    }
}

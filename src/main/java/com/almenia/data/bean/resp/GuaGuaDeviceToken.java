/*
 * Parcels one device access token with its expiry time and countdown. writeToParcel writes a
 * String, a long and an int, and the Parcel constructor used by CREATOR reads them back in that
 * order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * 设备令牌
 */
public class GuaGuaDeviceToken implements Parcelable {

    public String AccessToken;      // 访问令牌
    public long ExpireTime;         // 过期时间
    public int ExpireCountDown;     // 过期倒数


    public GuaGuaDeviceToken() {
    }

    /**
     * ExpireTime is a long and ExpireCountDown an int, so the reads must keep these widths and
     * order.
     */
    public GuaGuaDeviceToken(Parcel in) {
        AccessToken = in.readString();
        ExpireTime = in.readLong();
        ExpireCountDown = in.readInt();
    }

    public static final Creator<GuaGuaDeviceToken> CREATOR = new Creator<GuaGuaDeviceToken>() {
        @Override
        public GuaGuaDeviceToken createFromParcel(Parcel in) {
            return new GuaGuaDeviceToken(in);
        }

        @Override
        public GuaGuaDeviceToken[] newArray(int size) {
            return new GuaGuaDeviceToken[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null AccessToken is written as a null string and reads back as null.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(AccessToken);
        dest.writeLong(ExpireTime);
        dest.writeInt(ExpireCountDown);
    }
}

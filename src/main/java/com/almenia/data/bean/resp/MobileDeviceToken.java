/*
 * Pairs a device order ID with its nested auth token object and carries both through a Parcel. The
 * long comes first and the token second, the same order used for writing and for both reading
 * paths.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileDeviceToken  implements Parcelable{

    public long DeviceOrderID; //	int64	√
    public DeviceAuthToken DeviceAuthToken; //	DeviceAuthToken	√

    public MobileDeviceToken(Parcel in) {
        DeviceOrderID = in.readLong();
        // The token type's class loader is used to recreate the token, and a null token written
        // out reads back as null.
        DeviceAuthToken = in.readParcelable(DeviceAuthToken.class.getClassLoader());
    }

    public static final Creator<MobileDeviceToken> CREATOR = new Creator<MobileDeviceToken>() {
        @Override
        public MobileDeviceToken createFromParcel(Parcel in) {
            return new MobileDeviceToken(in);
        }

        @Override
        public MobileDeviceToken[] newArray(int size) {
            return new MobileDeviceToken[size];
        }
    };

    public MobileDeviceToken() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance with the same two reads as the constructor, long first and
     * token second.
     */
    public void readFromParcel(Parcel in) {
        DeviceOrderID = in.readLong();
        DeviceAuthToken=in.readParcelable(DeviceAuthToken.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(DeviceOrderID);
        dest.writeParcelable(DeviceAuthToken,flags);
    }
}

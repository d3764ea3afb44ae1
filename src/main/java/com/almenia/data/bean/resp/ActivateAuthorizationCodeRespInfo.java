/*
 * Carries the one value returned after activating an authorization code, a device order id, as a
 * Parcelable. The constructor, readFromParcel and writeToParcel each move just that long, so
 * adding a field means extending all three in the same order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivateAuthorizationCodeRespInfo implements Parcelable {
    /**
     * DeviceOrderID : 1920473678923376640
     */

    public long DeviceOrderID;

    public ActivateAuthorizationCodeRespInfo() {
    }

    public ActivateAuthorizationCodeRespInfo(Parcel in) {
        DeviceOrderID = in.readLong();
    }

    /**
     * Builds each new instance through the Parcel constructor; newArray only sizes an array of
     * nulls.
     */
    public static final Creator<ActivateAuthorizationCodeRespInfo> CREATOR = new Creator<ActivateAuthorizationCodeRespInfo>() {
        @Override
        public ActivateAuthorizationCodeRespInfo createFromParcel(Parcel in) {
            return new ActivateAuthorizationCodeRespInfo(in);
        }

        @Override
        public ActivateAuthorizationCodeRespInfo[] newArray(int size) {
            return new ActivateAuthorizationCodeRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        DeviceOrderID = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(DeviceOrderID);
    }
}

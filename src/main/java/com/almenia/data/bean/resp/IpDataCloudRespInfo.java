/*
 * Wraps an IpDataCloud location. Its parcel methods carry no fields: writeToParcel writes nothing
 * and the Parcel constructor reads nothing. An instance rebuilt through CREATOR therefore has
 * location set to null.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class IpDataCloudRespInfo implements Parcelable {
    public IpDataCloud location;

    /**
     * "elapsed": "7.881ms",
     *   "path": ""
     */

    public IpDataCloudRespInfo(Parcel in) {
    }

    public static final Creator<IpDataCloudRespInfo> CREATOR = new Creator<IpDataCloudRespInfo>() {
        @Override
        public IpDataCloudRespInfo createFromParcel(Parcel in) {
            return new IpDataCloudRespInfo(in);
        }

        @Override
        public IpDataCloudRespInfo[] newArray(int size) {
            return new IpDataCloudRespInfo[size];
        }
    };

    public IpDataCloudRespInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

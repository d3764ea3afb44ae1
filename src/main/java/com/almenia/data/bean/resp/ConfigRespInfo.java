/*
 * Wraps a single storage configuration string so it can pass through an Android Parcel.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfigRespInfo implements Parcelable {
    public String StorageConfig;

    public ConfigRespInfo(Parcel in) {
        StorageConfig = in.readString();
    }

    public ConfigRespInfo() {

    }

    public static final Creator<ConfigRespInfo> CREATOR = new Creator<ConfigRespInfo>() {
        @Override
        public ConfigRespInfo createFromParcel(Parcel in) {
            return new ConfigRespInfo(in);
        }

        @Override
        public ConfigRespInfo[] newArray(int size) {
            return new ConfigRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance from a Parcel with the same single string read as the Parcel
     * constructor; the CREATOR does not call this, and builds new objects through the constructor
     * instead.
     */
    public void readFromParcel(Parcel source) {
        StorageConfig = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(StorageConfig);
    }
}

/*
 * Holds a network's name and code as two strings and copies them through a Parcel, name first,
 * then code.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class NetworkBean implements Parcelable {
    /**
     * 网络名称
     */
    public String NetworkName;

    /**
     * 网络code
     */
    public String NetworkCode;

    public NetworkBean() {
    }

    public NetworkBean(Parcel in) {
        NetworkName = in.readString();
        NetworkCode = in.readString();
    }

    public static final Creator<NetworkBean> CREATOR = new Creator<NetworkBean>() {
        @Override
        public NetworkBean createFromParcel(Parcel in) {
            return new NetworkBean(in);
        }

        @Override
        public NetworkBean[] newArray(int size) {
            return new NetworkBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance from a Parcel written by writeToParcel. Both fields are
     * strings, so swapping the reads would not fail but would silently exchange name and code.
     */
    public void readFromParcel(Parcel source) {
        // Member ordering is consistent
        NetworkName = source.readString();
        NetworkCode = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(NetworkName);
        dest.writeString(NetworkCode);
    }
}

/*
 * Holds one service entry (id, state, name and url) and moves it between Android components as a
 * Parcelable. writeToParcel writes the two ints and then the two strings. The Parcel constructor
 * and readFromParcel read them back in that same order, and CREATOR relies on this.
 */
package com.example.guaguayunsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MineServiceBean implements Parcelable {
    /**
     * Starts at -1 rather than 0 for beans made with the no-arg constructor; reading from a Parcel
     * overwrites it.
     */
    public int serviceId=-1;
    public int serviceState;
    public String serviceName;
    public String serviceUrl;

    public MineServiceBean() {
    }

    public MineServiceBean(Parcel in) {
        this.serviceId = in.readInt();
        this.serviceState = in.readInt();
        this.serviceName = in.readString();
        this.serviceUrl = in.readString();
    }

    public void readFromParcel(Parcel dest) {
        this.serviceId = dest.readInt();
        this.serviceState = dest.readInt();
        this.serviceName = dest.readString();
        this.serviceUrl = dest.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the wire format: reordering any write without the matching reads
        // shifts every later value.
        dest.writeInt(this.serviceId);
        dest.writeInt(this.serviceState);
        dest.writeString(this.serviceName);
        dest.writeString(this.serviceUrl);
    }

    public static final Creator<MineServiceBean> CREATOR = new Creator<MineServiceBean>() {
        @Override
        public MineServiceBean createFromParcel(Parcel source) {
            return new MineServiceBean(source);
        }

        @Override
        public MineServiceBean[] newArray(int size) {
            return new MineServiceBean[size];
        }
    };
}

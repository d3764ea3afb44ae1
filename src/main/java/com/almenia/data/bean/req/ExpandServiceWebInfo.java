/*
 * Extends the web view request with an expand service id, a server type code and name, and an
 * expire time, all parcelled after the fields WebViewReqInfo writes.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpandServiceWebInfo extends WebViewReqInfo {
    public long DeviceExpandServiceID;
    public int ServerType;
    public String ServerTypeName;
    public long ExpireTime;


    public static final Parcelable.Creator<ExpandServiceWebInfo> CREATOR = new Parcelable.Creator<ExpandServiceWebInfo>() {

        @Override
        public ExpandServiceWebInfo createFromParcel(Parcel source) {
            return new ExpandServiceWebInfo(source);
        }

        @Override
        public ExpandServiceWebInfo[] newArray(int size) {
            return new ExpandServiceWebInfo[size];
        }
    };


    /**
     * Reads a long, an int, a string and a long after the base fields, mirroring writeToParcel.
     * The base constructor must consume exactly what the base writeToParcel wrote, or every field
     * below is read from the wrong offset.
     */
    public ExpandServiceWebInfo(Parcel in) {
        super(in);
        this.DeviceExpandServiceID = in.readLong();
        this.ServerType = in.readInt();
        this.ServerTypeName = in.readString();
        this.ExpireTime = in.readLong();
    }

    public ExpandServiceWebInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.DeviceExpandServiceID);
        dest.writeInt(this.ServerType);
        dest.writeString(this.ServerTypeName);
        dest.writeLong(this.ExpireTime);
    }
}

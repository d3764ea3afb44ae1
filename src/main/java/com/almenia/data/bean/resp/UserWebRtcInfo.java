/*
 * Holds the remote and local address and port of a WebRTC endpoint and moves them through a
 * Parcel; UserMobileDevice nests one of these inside its own parcel.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class UserWebRtcInfo implements Parcelable {
    public long WebRtcID;
    public String WebRtcIP;
    public String WebRtcLocalIP;
    public int WebRtcIPPort;
    public int WebRtcLocalPort;

    public UserWebRtcInfo() {
    }

    /**
     * The parcel order is ID, IP, IP port, local IP, local port, which differs from the field
     * declarations; the Parcel constructor, readFromParcel and writeToParcel must all keep this
     * same sequence.
     */
    public UserWebRtcInfo(Parcel in) {
        WebRtcID = in.readLong();
        WebRtcIP = in.readString();
        WebRtcIPPort = in.readInt();
        WebRtcLocalIP = in.readString();
        WebRtcLocalPort = in.readInt();
    }

    public static final Creator<UserWebRtcInfo> CREATOR = new Creator<UserWebRtcInfo>() {
        @Override
        public UserWebRtcInfo createFromParcel(Parcel in) {
            return new UserWebRtcInfo(in);
        }

        @Override
        public UserWebRtcInfo[] newArray(int size) {
            return new UserWebRtcInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        WebRtcID = in.readLong();
        WebRtcIP = in.readString();
        WebRtcIPPort = in.readInt();
        WebRtcLocalIP = in.readString();
        WebRtcLocalPort = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(WebRtcID);
        dest.writeString(WebRtcIP);
        dest.writeInt(WebRtcIPPort);
        dest.writeString(WebRtcLocalIP);
        dest.writeInt(WebRtcLocalPort);
    }
}

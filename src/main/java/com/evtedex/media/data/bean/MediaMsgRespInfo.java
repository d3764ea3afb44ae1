/*
 * Parcelable message reply holding an int type and a message string, written and read in that
 * order.
 */
package com.evtedex.media.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaMsgRespInfo implements Parcelable {
    public int type;
    public String msg;

    public MediaMsgRespInfo() {
    }

    /**
     * Reads type, then msg. readFromParcel repeats this order to refill an existing instance, and
     * both must match writeToParcel.
     */
    public MediaMsgRespInfo(Parcel in) {
        type = in.readInt();
        msg = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        type = in.readInt();
        msg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(msg);
    }

    /**
     * CREATOR lets Android rebuild instances and arrays from a parcel.
     */
    public static final Creator<MediaMsgRespInfo> CREATOR = new Creator<MediaMsgRespInfo>() {
        @Override
        public MediaMsgRespInfo createFromParcel(Parcel in) {
            return new MediaMsgRespInfo(in);
        }

        @Override
        public MediaMsgRespInfo[] newArray(int size) {
            return new MediaMsgRespInfo[size];
        }
    };
}

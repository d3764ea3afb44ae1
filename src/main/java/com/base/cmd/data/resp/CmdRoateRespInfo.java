/*
 * Sends width, height, rotate and multiMode through a Parcel as four ints, in that order in
 * writeToParcel, the Parcel constructor and readFromParcel.
 */
package com.base.cmd.data.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdRoateRespInfo implements Parcelable {
    public int width;
    public int height;
    public int rotate;
    public int multiMode;

    /**
     * Fields stay 0 until assigned.
     */
    public CmdRoateRespInfo() {
    }

    public CmdRoateRespInfo(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        rotate = in.readInt();
        multiMode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(rotate);
        dest.writeInt(multiMode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CmdRoateRespInfo> CREATOR = new Creator<CmdRoateRespInfo>() {
        @Override
        public CmdRoateRespInfo createFromParcel(Parcel in) {
            return new CmdRoateRespInfo(in);
        }

        @Override
        public CmdRoateRespInfo[] newArray(int size) {
            return new CmdRoateRespInfo[size];
        }
    };

    /**
     * Refills this instance in place instead of creating a new one; keep the order matching
     * writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        rotate = in.readInt();
        multiMode = in.readInt();
    }

}

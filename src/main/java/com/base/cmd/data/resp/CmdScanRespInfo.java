/*
 * Pairs an int type with a string payload and passes them through a Parcel as one int followed by
 * one string. writeToParcel and both readers use this order.
 */
package com.base.cmd.data.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdScanRespInfo implements Parcelable {
    public int type;
    public String data;
    /**
     * Stores the arguments unchanged; data may be null, which writeString encodes and readString
     * returns as null.
     */
    public CmdScanRespInfo(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public CmdScanRespInfo() {
    }

    public CmdScanRespInfo(Parcel in) {
        type = in.readInt();
        data = in.readString();
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CmdScanRespInfo> CREATOR = new Creator<CmdScanRespInfo>() {
        @Override
        public CmdScanRespInfo createFromParcel(Parcel in) {
            return new CmdScanRespInfo(in);
        }

        @Override
        public CmdScanRespInfo[] newArray(int size) {
            return new CmdScanRespInfo[size];
        }
    };

    /**
     * Refills an existing instance in the same int-then-string order.
     */
    public void readFromParcel(Parcel in) {
        type = in.readInt();
        data = in.readString();
    }
}

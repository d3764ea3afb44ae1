/*
 * Holds a broadcast action string plus a typed list of BroadcastExtraInfo entries for Parcel
 * transport. The action is written first and the list second, and both read paths decode in that
 * order, rebuilding the list through BroadcastExtraInfo.CREATOR.
 */
package com.base.cmd.data.req;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CmdSendBroadcastReqInfo implements Parcelable {
    public List<BroadcastExtraInfo> extraInfos;
    public String action;

    public CmdSendBroadcastReqInfo(Parcel in) {
        this.action = in.readString();
        // createTypedArrayList returns null when a null list was written, so extraInfos can be
        // null after decoding.
        this.extraInfos = in.createTypedArrayList(BroadcastExtraInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        this.action = in.readString();
        this.extraInfos = in.createTypedArrayList(BroadcastExtraInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.action);
        dest.writeTypedList(this.extraInfos);
    }

    public CmdSendBroadcastReqInfo() {
    }

    public static final Creator<CmdSendBroadcastReqInfo> CREATOR = new Creator<CmdSendBroadcastReqInfo>() {
        @Override
        public CmdSendBroadcastReqInfo createFromParcel(Parcel in) {
            return new CmdSendBroadcastReqInfo(in);
        }

        @Override
        public CmdSendBroadcastReqInfo[] newArray(int size) {
            return new CmdSendBroadcastReqInfo[size];
        }
    };
}

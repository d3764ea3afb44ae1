/*
 * Parcelable pair of strings, channel then oem, sent with an app-sort request. writeToParcel and
 * both readers use that exact order, so adding a field means changing all three methods together.
 */
package com.base.cmd.data.req;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdSortAppReqInfo implements Parcelable {
    public String channel;
    public String oem;

    public CmdSortAppReqInfo(Parcel in) {
        this.channel = in.readString();
        this.oem = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        this.channel = in.readString();
        this.oem = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings survive the round trip, because Parcel.writeString records null and
        // readString returns it.
        dest.writeString(this.channel);
        dest.writeString(this.oem);
    }

    public CmdSortAppReqInfo() {
    }

    public static final Creator<CmdSortAppReqInfo> CREATOR = new Creator<CmdSortAppReqInfo>() {
        @Override
        public CmdSortAppReqInfo createFromParcel(Parcel in) {
            return new CmdSortAppReqInfo(in);
        }

        @Override
        public CmdSortAppReqInfo[] newArray(int size) {
            return new CmdSortAppReqInfo[size];
        }
    };
}

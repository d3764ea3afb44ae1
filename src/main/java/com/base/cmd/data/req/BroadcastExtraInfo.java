package com.base.cmd.data.req;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One extra of a broadcast sent on the cloud phone: its key and its value as text.
 */
public class BroadcastExtraInfo implements Parcelable {
    public String key;
    public String value;

    public BroadcastExtraInfo() {
    }

    public BroadcastExtraInfo(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    public static final Creator<BroadcastExtraInfo> CREATOR = new Creator<BroadcastExtraInfo>() {
        @Override
        public BroadcastExtraInfo createFromParcel(Parcel in) {
            return new BroadcastExtraInfo(in);
        }

        @Override
        public BroadcastExtraInfo[] newArray(int size) {
            return new BroadcastExtraInfo[size];
        }
    };
}

package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product the automatic purchase script buys: its name and how many.
 */
public class CmdMultiAutoNaiScriptProductInfo implements Parcelable {
    public String name;
    public int count;

    public CmdMultiAutoNaiScriptProductInfo() {
    }

    public CmdMultiAutoNaiScriptProductInfo(Parcel in) {
        name = in.readString();
        count = in.readInt();
    }

    public static final Creator<CmdMultiAutoNaiScriptProductInfo> CREATOR = new Creator<CmdMultiAutoNaiScriptProductInfo>() {
        @Override
        public CmdMultiAutoNaiScriptProductInfo createFromParcel(Parcel in) {
            return new CmdMultiAutoNaiScriptProductInfo(in);
        }

        @Override
        public CmdMultiAutoNaiScriptProductInfo[] newArray(int size) {
            return new CmdMultiAutoNaiScriptProductInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        name = source.readString();
        count = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(count);
    }
}

/*
 * Parcelable key-value pair of an int config code and its string value, written and read as int
 * then string.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class ParamConfigsInfo implements Parcelable {

    public int ConfigCode;

    public String Value;

    public ParamConfigsInfo() {
    }

    /**
     * Reads the code before the value to match writeToParcel. A null Value is written and read
     * back as null.
     */
    public ParamConfigsInfo(Parcel in) {
        ConfigCode = in.readInt();
        Value = in.readString();
    }

    public static final Creator<ParamConfigsInfo> CREATOR = new Creator<ParamConfigsInfo>() {
        @Override
        public ParamConfigsInfo createFromParcel(Parcel in) {
            return new ParamConfigsInfo(in);
        }

        @Override
        public ParamConfigsInfo[] newArray(int size) {
            return new ParamConfigsInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reuses an existing instance by overwriting both fields from the Parcel.
     */
    public void readFromParcel(Parcel source) {
        // Member ordering is consistent
        ConfigCode = source.readInt();
        Value = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ConfigCode);
        dest.writeString(Value);
    }
}

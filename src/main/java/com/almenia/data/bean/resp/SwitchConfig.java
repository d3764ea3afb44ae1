/*
 * Pairs an int config code with an on/off flag and carries the pair through an Android Parcel,
 * writing the int first and the flag second as one byte.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class SwitchConfig implements Parcelable {
    public int ConfigCode;
    public boolean IsOpen;

    public SwitchConfig(Parcel in) {
        ConfigCode = in.readInt();
        // Any non-zero byte reads as true, and writeToParcel only ever writes 1 or 0.
        IsOpen = in.readByte() != 0;
    }

    public SwitchConfig(){}

    public static final Creator<SwitchConfig> CREATOR = new Creator<SwitchConfig>() {
        @Override
        public SwitchConfig createFromParcel(Parcel in) {
            return new SwitchConfig(in);
        }

        @Override
        public SwitchConfig[] newArray(int size) {
            return new SwitchConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same order as the Parcel constructor, applied to an existing object.
     */
    public void readFromParcel(Parcel in) {
        ConfigCode = in.readInt();
        IsOpen = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ConfigCode);
        dest.writeByte((byte) (IsOpen ? 1:0));
    }
}

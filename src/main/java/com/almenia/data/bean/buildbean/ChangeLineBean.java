/*
 * Holds a named option with an open flag and an integer type, and parcels them as name, isOpen as
 * one byte, then mType; the constructor and readFromParcel read in that order.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChangeLineBean implements Parcelable {
    public String name;
    public boolean isOpen;
    public int mType;

    public ChangeLineBean() {
    }

    public ChangeLineBean(Parcel in) {
        name = in.readString();
        isOpen = in.readByte() != 0;
        mType = in.readInt();
    }

    public static final Creator<ChangeLineBean> CREATOR = new Creator<ChangeLineBean>() {
        @Override
        public ChangeLineBean createFromParcel(Parcel in) {
            return new ChangeLineBean(in);
        }

        @Override
        public ChangeLineBean[] newArray(int size) {
            return new ChangeLineBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel parcel) {
        name = parcel.readString();
        isOpen = parcel.readByte() != 0;
        mType = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        // Writes 1 for true and 0 for false; the readers treat any non-zero byte as true.
        parcel.writeByte((byte)(isOpen? 1 :0));
        parcel.writeInt(mType);

    }
}

/*
 * Stores a height, width and dpi as three ints and copies them through a Parcel, either into a new
 * object via CREATOR or into an existing one via readFromParcel.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class ResolutionInfo implements Parcelable {
    public int height;
    public int width;
    public int dpi;

    public ResolutionInfo() {

    }

    public ResolutionInfo(Parcel in) {
        height = in.readInt();
        width = in.readInt();
        dpi = in.readInt();
    }

    public static final Creator<ResolutionInfo> CREATOR = new Creator<ResolutionInfo>() {
        @Override
        public ResolutionInfo createFromParcel(Parcel in) {
            return new ResolutionInfo(in);
        }

        @Override
        public ResolutionInfo[] newArray(int size) {
            return new ResolutionInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites this instance in place, reading height, width and dpi in the order writeToParcel
     * wrote them; reordering these lines would swap the width and height values without any error.
     */
    public void readFromParcel(Parcel source) {
        height = source.readInt();
        width = source.readInt();
        dpi = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(height);
        dest.writeInt(width);
        dest.writeInt(dpi);
    }
}

/*
 * Parcelable pair of a news label ID (a long) and its display name, written and read as long then
 * string.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述：返回新闻标签信息
 **/

public class NewLabel implements Parcelable {


    /**
     * 标签id
     */
    public long Label;

    /**
     * 标签名称
     */
    public String NavigationName;

    public NewLabel() {
    }

    public NewLabel(Parcel in) {
        Label = in.readLong();
        NavigationName = in.readString();
    }

    public static final Creator<NewLabel> CREATOR = new Creator<NewLabel>() {
        @Override
        public NewLabel createFromParcel(Parcel in) {
            return new NewLabel(in);
        }

        @Override
        public NewLabel[] newArray(int size) {
            return new NewLabel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites both fields of an existing instance. The Parcel must be positioned at data
     * written by writeToParcel, since reading a string where the long is expected would misalign
     * every read after it.
     */
    public void readFromParcel(Parcel source) {
        // Member ordering is consistent
        Label = source.readLong();
        NavigationName = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(Label);
        dest.writeString(NavigationName);
    }
}

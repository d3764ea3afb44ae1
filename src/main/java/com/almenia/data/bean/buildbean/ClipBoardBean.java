/*
 * Holds a piece of text with a selection flag and is parcelable for passing between components.
 * Two beans are compared by their text alone.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

public class ClipBoardBean implements Parcelable {
    public String content;
    public boolean isSelect;

    public ClipBoardBean(String content) {
        this.content = content;
    }

    public ClipBoardBean() {
    }

    /**
     * Reads the string first, then one byte for the flag. Null content written by writeToParcel
     * comes back as null.
     */
    public ClipBoardBean(Parcel in) {
        this.content = in.readString();
        this.isSelect = in.readByte() != 0;
    }

    public static final Creator<ClipBoardBean> CREATOR = new Creator<ClipBoardBean>() {
        @Override
        public ClipBoardBean createFromParcel(Parcel in) {
            return new ClipBoardBean(in);
        }

        @Override
        public ClipBoardBean[] newArray(int size) {
            return new ClipBoardBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        this.content = source.readString();
        this.isSelect = source.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    /**
     * Equality looks only at content and ignores isSelect. A bean holding "abc" that is selected
     * equals an unselected "abc", and a hash set keeps just one of them. Two beans with null
     * content are also equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClipBoardBean)) return false;
        ClipBoardBean that = (ClipBoardBean) o;
        return content != null ? content.equals(that.content) : that.content == null;
    }

    /**
     * Matches equals, so null content hashes to 0.
     */
    @Override
    public int hashCode() {
        return content != null ? content.hashCode() : 0;
    }
}

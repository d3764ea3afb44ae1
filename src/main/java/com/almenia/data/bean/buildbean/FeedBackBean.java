/*
 * Parcelable entry carrying an image URL and an isAdd flag, written as the string followed by one
 * byte.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 意见反馈
 */
public class FeedBackBean implements Parcelable {
    public String imgUrl;
    public boolean isAdd;

    public FeedBackBean() {
    }

    /**
     * Reads imgUrl before the flag byte, and any nonzero byte means true. A null imgUrl comes back
     * null.
     */
    public FeedBackBean(Parcel in) {
        this.imgUrl = in.readString();
        this.isAdd = in.readByte() != 0;
    }

    public static final Creator<FeedBackBean> CREATOR = new Creator<FeedBackBean>() {
        @Override
        public FeedBackBean createFromParcel(Parcel in) {
            return new FeedBackBean(in);
        }

        @Override
        public FeedBackBean[] newArray(int size) {
            return new FeedBackBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this instance in the same order as the constructor.
     */
    public void readFromParcel(Parcel source) {
        this.imgUrl = source.readString();
        this.isAdd = source.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgUrl);
        dest.writeByte(this.isAdd ? (byte) 1 : (byte) 0);
    }
}

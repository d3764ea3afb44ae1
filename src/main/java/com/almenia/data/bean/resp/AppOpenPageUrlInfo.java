/*
 * Pairs a page code with the address to open for it, and passes both through a Parcel. The Parcel
 * constructor, readFromParcel and writeToParcel all use the order long then String. readFromParcel
 * lets a caller refill an existing instance instead of creating a new one.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class AppOpenPageUrlInfo implements Parcelable {

    /**
     * 页面编码
     */
    public long PageCode;

    /**
     * 访问地址
     */
    public String OpenUrl;


    public AppOpenPageUrlInfo() {
    }

    public AppOpenPageUrlInfo(Parcel in) {
        PageCode = in.readLong();
        OpenUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppOpenPageUrlInfo> CREATOR = new Creator<AppOpenPageUrlInfo>() {
        @Override
        public AppOpenPageUrlInfo createFromParcel(Parcel in) {
            return new AppOpenPageUrlInfo(in);
        }

        @Override
        public AppOpenPageUrlInfo[] newArray(int size) {
            return new AppOpenPageUrlInfo[size];
        }
    };

    /**
     * Same reads, in the same order, as the Parcel constructor, applied to this instance.
     */
    public void readFromParcel(Parcel in) {
        PageCode = in.readLong();
        OpenUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(PageCode);
        dest.writeString(OpenUrl);
    }
}

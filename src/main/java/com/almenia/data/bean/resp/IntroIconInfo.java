/*
 * Pairs a step description with an icon URL and parcels the two strings, description first, with
 * the Parcel constructor reading them back in that order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class IntroIconInfo implements Parcelable {
    /**
     * "IntroInfo": "第1步简介",
     * "IconUrl": "http://img.example/001.png"
     */

    public String IntroInfo;
    public String IconUrl;

    public IntroIconInfo() {
    }

    public IntroIconInfo(Parcel in) {
        IntroInfo = in.readString();
        IconUrl = in.readString();
    }

    public static final Creator<IntroIconInfo> CREATOR = new Creator<IntroIconInfo>() {
        @Override
        public IntroIconInfo createFromParcel(Parcel in) {
            return new IntroIconInfo(in);
        }

        @Override
        public IntroIconInfo[] newArray(int size) {
            return new IntroIconInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null IntroInfo or IconUrl is written and read back as null.
        dest.writeString(IntroInfo);
        dest.writeString(IconUrl);
    }
}

/*
 * Moves a base64 string and its height and width through a Parcel, in string, int, int order.
 * Unlike most classes in this package it has no readFromParcel. An instance is therefore filled
 * from a Parcel only through CREATOR or the Parcel constructor.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class KefuNewShotBackBean implements Parcelable {
    /**
     * base64
     */
    public String base64;
    /**
     * height
     */
    public int height;
    /**
     * width
     */
    public int width;

    /**
     * Reads height before width to match writeToParcel; both are ints, so swapping them would
     * raise no error and go unnoticed.
     */
    public KefuNewShotBackBean(Parcel in) {
        base64 = in.readString();
        height = in.readInt();
        width = in.readInt();
    }

    public static final Creator<KefuNewShotBackBean> CREATOR = new Creator<KefuNewShotBackBean>() {
        @Override
        public KefuNewShotBackBean createFromParcel(Parcel in) {
            return new KefuNewShotBackBean(in);
        }

        @Override
        public KefuNewShotBackBean[] newArray(int size) {
            return new KefuNewShotBackBean[size];
        }
    };

    public KefuNewShotBackBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(base64);
        dest.writeInt(height);
        dest.writeInt(width);
    }
}

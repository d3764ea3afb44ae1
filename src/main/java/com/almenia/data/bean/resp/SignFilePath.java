/*
 * Carries a file path result with an existence flag, an expiry in seconds and a key, and moves it
 * through an Android Parcel. writeToParcel, the Parcel constructor and readFromParcel all share
 * one order: flag byte, path string, expiry int, key string.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class SignFilePath implements Parcelable {
    public boolean FileExists;
    public String FilePath;
    public int ExpireSecond;
    public String Key;

    public static final Creator<SignFilePath> CREATOR = new Creator<SignFilePath>() {
        @Override
        public SignFilePath createFromParcel(Parcel parcel) {
            return new SignFilePath(parcel);
        }

        @Override
        public SignFilePath[] newArray(int size) {
            return new SignFilePath[size];
        }
    };

    public SignFilePath(Parcel in){
        // The flag travels as one byte, and any non-zero byte reads back as true.
        FileExists = in.readByte() != 0;
        FilePath = in.readString();
        ExpireSecond = in.readInt();
        Key = in.readString();
    }
    public SignFilePath(){}

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this existing object in place, in the same order as the Parcel constructor, so the
     * two readers must change together with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        FileExists = in.readByte() != 0;
        FilePath = in.readString();
        ExpireSecond = in.readInt();
        Key = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (FileExists ? 1:0));
        dest.writeString(FilePath);
        dest.writeInt(ExpireSecond);
        dest.writeString(Key);
    }
}

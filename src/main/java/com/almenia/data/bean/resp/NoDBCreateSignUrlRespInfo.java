/*
 * Parcelable holder of three strings (a domain, a file path and a sign token), written and read
 * back in that order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class NoDBCreateSignUrlRespInfo implements Parcelable {

    public String Domain;
    public String FilePath;
    public String SignToken;


    public NoDBCreateSignUrlRespInfo() {
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them. Since all are strings, a
     * mismatch would not throw but would put values into the wrong fields.
     */
    public NoDBCreateSignUrlRespInfo(Parcel in) {
        Domain = in.readString();
        FilePath = in.readString();
        SignToken = in.readString();
    }

    public static final Creator<NoDBCreateSignUrlRespInfo> CREATOR = new Creator<NoDBCreateSignUrlRespInfo>() {
        @Override
        public NoDBCreateSignUrlRespInfo createFromParcel(Parcel in) {
            return new NoDBCreateSignUrlRespInfo(in);
        }

        @Override
        public NoDBCreateSignUrlRespInfo[] newArray(int size) {
            return new NoDBCreateSignUrlRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Domain);
        dest.writeString(FilePath);
        dest.writeString(SignToken);
    }
}

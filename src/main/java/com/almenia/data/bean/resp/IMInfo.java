/*
 * Holds a chat account name and its signature string and parcels them as two strings, signature
 * first, with the Parcel constructor and readFromParcel keeping that order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class IMInfo implements Parcelable {

    public IMInfo() {
    }

    public String IMUserSign;
    public String IMAccount;

    public IMInfo(Parcel in) {
        IMUserSign = in.readString();
        IMAccount = in.readString();
    }

    public static final Creator<IMInfo> CREATOR = new Creator<IMInfo>() {
        @Override
        public IMInfo createFromParcel(Parcel in) {
            return new IMInfo(in);
        }

        @Override
        public IMInfo[] newArray(int size) {
            return new IMInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either string may be null, because writeString and readString carry null through
        // unchanged.
        dest.writeString(IMUserSign);
        dest.writeString(IMAccount);
    }


    public void readFromParcel(Parcel source) {
        this.IMUserSign = source.readString();
        this.IMAccount = source.readString();
    }
}

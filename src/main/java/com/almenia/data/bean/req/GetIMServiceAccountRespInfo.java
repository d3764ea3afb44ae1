/*
 * Wraps one customer service IM account string so it can pass through a Parcel. writeToParcel
 * writes it, and it is read back either by CREATOR, through the Parcel constructor, or by
 * readFromParcel on an existing object.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

public class GetIMServiceAccountRespInfo implements Parcelable {
    public String CustomerServiceIMAccount;
    public GetIMServiceAccountRespInfo() {
    }

    public GetIMServiceAccountRespInfo(Parcel in) {
        CustomerServiceIMAccount = in.readString();
    }

    public static final Creator<GetIMServiceAccountRespInfo> CREATOR = new Creator<GetIMServiceAccountRespInfo>() {
        @Override
        public GetIMServiceAccountRespInfo createFromParcel(Parcel in) {
            return new GetIMServiceAccountRespInfo(in);
        }

        @Override
        public GetIMServiceAccountRespInfo[] newArray(int size) {
            return new GetIMServiceAccountRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads a single string, matching writeToParcel, which writes only that one value.
     */
    public void readFromParcel(Parcel source) {
        CustomerServiceIMAccount = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CustomerServiceIMAccount);
    }
}

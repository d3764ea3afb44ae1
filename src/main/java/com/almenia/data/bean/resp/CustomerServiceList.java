/*
 * Holds an IM account string and a nickname for one entry, and parcels them as two strings with
 * the account first.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerServiceList implements Parcelable {
    public String IMAccount;
    public String NickName;

    public CustomerServiceList(Parcel in) {
        IMAccount = in.readString();
        // Both fields are strings, so a mismatch between read and write order would not fail but
        // would silently exchange account and nickname.
        NickName = in.readString();
    }

    public CustomerServiceList() {

    }

    public static final Creator<CustomerServiceList> CREATOR = new Creator<CustomerServiceList>() {
        @Override
        public CustomerServiceList createFromParcel(Parcel in) {
            return new CustomerServiceList(in);
        }

        @Override
        public CustomerServiceList[] newArray(int size) {
            return new CustomerServiceList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing object with the same two reads, in the same order, as the constructor.
     */
    public void readFromParcel(Parcel source) {
        IMAccount = source.readString();
        NickName = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(IMAccount);
        dest.writeString(NickName);
    }
}

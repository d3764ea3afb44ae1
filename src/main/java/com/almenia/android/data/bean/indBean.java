/*
 * Parcelable wrapper for one boolean flag, stored in a Parcel as a single byte: 1 for true, 0 for
 * false.
 */
package com.almenia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class indBean implements Parcelable {
    public boolean isSelect;

    public indBean(Parcel in) {
        // Any nonzero byte reads as true, so a byte of 2 still yields isSelect true.
        isSelect = in.readByte() != 0;
    }

    public indBean() {
    }

    public static final Creator<indBean> CREATOR = new Creator<indBean>() {
        @Override
        public indBean createFromParcel(Parcel in) {
            return new indBean(in);
        }

        @Override
        public indBean[] newArray(int size) {
            return new indBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this existing instance from the Parcel instead of creating a new one; it must read
     * exactly the one byte that writeToParcel writes.
     */
    public void readFromParcel(Parcel in) {
        isSelect = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }
}

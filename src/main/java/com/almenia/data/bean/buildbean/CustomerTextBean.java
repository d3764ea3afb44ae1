/*
 * Parcelable holder for a single int code, written and read as one int.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerTextBean implements Parcelable {
    public int code;

    public CustomerTextBean() {
    }

    /**
     * A bean made with the no-argument constructor has code 0, and that value round-trips
     * unchanged.
     */
    public CustomerTextBean(Parcel in) {
        this.code = in.readInt();
    }

    public static final Creator<CustomerTextBean> CREATOR = new Creator<CustomerTextBean>() {
        @Override
        public CustomerTextBean createFromParcel(Parcel in) {
            return new CustomerTextBean(in);
        }

        @Override
        public CustomerTextBean[] newArray(int size) {
            return new CustomerTextBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites code on this instance with the next int in the parcel.
     */
    public void readFromParcel(Parcel source) {
        this.code = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
    }
}

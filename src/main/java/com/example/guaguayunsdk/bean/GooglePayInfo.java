/*
 * Carries an order id and a receipt string between Android components as a Parcelable. The Parcel
 * constructor, readFromParcel and writeToParcel all handle orderId first and receipt second, and
 * CREATOR rebuilds instances through the Parcel constructor.
 */
package com.example.guaguayunsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GooglePayInfo implements Parcelable {
    public String orderId;
    public String receipt;
    public GooglePayInfo() {
    }

    public GooglePayInfo(Parcel in) {
        this.orderId = in.readString();
        this.receipt = in.readString();
    }

    public void readFromParcel(Parcel dest) {
        this.orderId = dest.readString();
        this.receipt = dest.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel fields are read by position, so this write order must match the read order in the
        // Parcel constructor and in readFromParcel.
        dest.writeString(this.orderId);
        dest.writeString(this.receipt);
    }

    public static final Creator<GooglePayInfo> CREATOR = new Creator<GooglePayInfo>() {
        @Override
        public GooglePayInfo createFromParcel(Parcel source) {
            return new GooglePayInfo(source);
        }

        @Override
        public GooglePayInfo[] newArray(int size) {
            return new GooglePayInfo[size];
        }
    };
}

/*
 * Wraps one PaymentInfo and passes it through a Parcel as a nested Parcelable. The Parcel
 * constructor reads it back with PaymentInfo's class loader, so the nested class is resolved from
 * the loader that defines it.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class BuySalesRespInfo implements Parcelable {
   public PaymentInfo Payment;

    public BuySalesRespInfo(Parcel in) {
        Payment = in.readParcelable(PaymentInfo.class.getClassLoader());
    }

    public static final Creator<BuySalesRespInfo> CREATOR = new Creator<BuySalesRespInfo>() {
        @Override
        public BuySalesRespInfo createFromParcel(Parcel in) {
            return new BuySalesRespInfo(in);
        }

        @Override
        public BuySalesRespInfo[] newArray(int size) {
            return new BuySalesRespInfo[size];
        }
    };

    public BuySalesRespInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on so the nested object writes itself under the same parcelable
        // flags.
        dest.writeParcelable(this.Payment, flags);
    }
}

/*
 * Holds one extension entry of a sale label, made of a type code, text content and an order
 * number, and round-trips it through a Parcel as int, string, int.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class SaleLabelInfoExtend implements Parcelable {
    public int ExtendType;
    public String ExtendContent;
    public int ExtendOrder;

    public SaleLabelInfoExtend() {
    }

    public SaleLabelInfoExtend(Parcel in) {
        ExtendType = in.readInt();
        ExtendContent = in.readString();
        ExtendOrder = in.readInt();
    }

    public static final Creator<SaleLabelInfoExtend> CREATOR = new Creator<SaleLabelInfoExtend>() {
        @Override
        public SaleLabelInfoExtend createFromParcel(Parcel in) {
            return new SaleLabelInfoExtend(in);
        }

        @Override
        public SaleLabelInfoExtend[] newArray(int size) {
            return new SaleLabelInfoExtend[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This int, string, int sequence must mirror the Parcel constructor; a mismatch would read
     * ExtendContent from the bytes of an int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ExtendType);
        dest.writeString(ExtendContent);
        dest.writeInt(ExtendOrder);
    }
}

/*
 * Extension entry attached to a SalesPackageLabel, holding a content string, a numeric type and
 * order, and an image URL, Parcelable so it can be nested in the label's parcel. The Parcel
 * constructor reads ExtendType, ImageUrl, ExtendContent, then ExtendOrder, the same order
 * writeToParcel uses but not the declaration order, so both methods must change together when
 * fields are added.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class SalePackageLabelExtend implements Parcelable {

    public SalePackageLabelExtend() {
    }


    public String ExtendContent;
    public int ExtendType;
    public int ExtendOrder;
    public String ImageUrl;

    public SalePackageLabelExtend(Parcel in) {
        ExtendType = in.readInt();
        ImageUrl = in.readString();
        ExtendContent = in.readString();
        ExtendOrder = in.readInt();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(ExtendType);
        dest.writeString(ImageUrl);
        dest.writeString(ExtendContent);
        dest.writeInt(ExtendOrder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SalePackageLabelExtend> CREATOR = new Creator<SalePackageLabelExtend>() {
        @Override
        public SalePackageLabelExtend createFromParcel(Parcel in) {
            return new SalePackageLabelExtend(in);
        }

        @Override
        public SalePackageLabelExtend[] newArray(int size) {
            return new SalePackageLabelExtend[size];
        }
    };
}

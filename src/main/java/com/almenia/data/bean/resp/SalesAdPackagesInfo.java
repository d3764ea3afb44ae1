/*
 * Describes one ad sales package, with its id, price, display price, name, package type, label id
 * and room id, and flattens it into a Parcel in that fixed order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class SalesAdPackagesInfo implements Parcelable {
    /**
     * SalesPackageID is read and written as a long, so it keeps values beyond the int range that
     * LabelID and RoomID are limited to.
     */
    public long SalesPackageID;
    public double Price;
    public double ShowPrice;
    public String Name;
    public int PackageType;
    public int LabelID;
    public int RoomID;

    public SalesAdPackagesInfo() {

    }

    public SalesAdPackagesInfo(Parcel in) {
        SalesPackageID = in.readLong();
        Price = in.readDouble();
        ShowPrice = in.readDouble();
        Name = in.readString();
        PackageType = in.readInt();
        LabelID = in.readInt();
        RoomID = in.readInt();
    }

    public static final Creator<SalesAdPackagesInfo> CREATOR = new Creator<SalesAdPackagesInfo>() {
        @Override
        public SalesAdPackagesInfo createFromParcel(Parcel in) {
            return new SalesAdPackagesInfo(in);
        }

        @Override
        public SalesAdPackagesInfo[] newArray(int size) {
            return new SalesAdPackagesInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Price and ShowPrice are written as raw doubles, so their exact binary values, including any
     * rounding error, survive the Parcel round trip unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(SalesPackageID);
        dest.writeDouble(Price);
        dest.writeDouble(ShowPrice);
        dest.writeString(Name);
        dest.writeInt(PackageType);
        dest.writeInt(LabelID);
        dest.writeInt(RoomID);
    }

}

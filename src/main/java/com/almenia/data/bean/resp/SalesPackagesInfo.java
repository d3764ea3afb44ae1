/*
 * Models one sales package as received from the server and passes it through a Parcel. Gson maps
 * two JSON keys onto fields with other names, so the parsed object exposes SalesPackageID as ID
 * and PackageType as PayType. The Parcel constructor and writeToParcel walk all thirteen fields in
 * one matching order, and a new field must be added at the same position in both.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SalesPackagesInfo implements Parcelable {
    /**
     * Gson fills this from the JSON key SalesPackageID rather than from a key named ID, so
     * renaming the Java field does not change parsing.
     */
    @SerializedName(value = "SalesPackageID")
    public long ID;
    public String Name;
    public int Currency;
    public double Price;
    public double ShowPrice;
    public String SaleChannel;
    public String GooglePlayProductID;
    /**
     * Gson reads this from the JSON key PackageType; IsNew below is a plain int, not a boolean,
     * and is parcelled as an int.
     */
    @SerializedName(value = "PackageType")
    public int PayType;
    public int IsNew;
    public int DeviceCount;
    public String SaleChannelProductID;
    public String ImgUrl;
    public String ExtendJson;

    public SalesPackagesInfo() {
    }

    public SalesPackagesInfo(Parcel in) {
        ID = in.readLong();
        Name = in.readString();
        Currency = in.readInt();
        Price = in.readDouble();
        ShowPrice = in.readDouble();
        SaleChannel = in.readString();
        GooglePlayProductID = in.readString();
        PayType = in.readInt();
        IsNew = in.readInt();
        DeviceCount = in.readInt();
        SaleChannelProductID = in.readString();
        ImgUrl = in.readString();
        ExtendJson = in.readString();
    }

    public static final Creator<SalesPackagesInfo> CREATOR = new Creator<SalesPackagesInfo>() {
        @Override
        public SalesPackagesInfo createFromParcel(Parcel in) {
            return new SalesPackagesInfo(in);
        }

        @Override
        public SalesPackagesInfo[] newArray(int size) {
            return new SalesPackagesInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ID);
        dest.writeString(Name);
        dest.writeInt(Currency);
        dest.writeDouble(Price);
        dest.writeDouble(ShowPrice);
        dest.writeString(SaleChannel);
        dest.writeString(GooglePlayProductID);
        dest.writeInt(PayType);
        dest.writeInt(IsNew);
        dest.writeInt(DeviceCount);
        dest.writeString(SaleChannelProductID);
        dest.writeString(ImgUrl);
        dest.writeString(ExtendJson);
    }
}

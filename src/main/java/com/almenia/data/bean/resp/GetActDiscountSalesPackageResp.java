/*
 * Carries one discounted sales package: label and package IDs, real and shown price, name, image
 * URL, and integer codes for currency, pay type, popup and room. It can be parceled, but the
 * Parcel order is not the declaration order. The order starts with SalesPackageID and ends with
 * LabelID and RoomID, and the constructor, readFromParcel and writeToParcel all follow it.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class GetActDiscountSalesPackageResp implements Parcelable {

    /**
     * LabelID : int64
     * SalesPackageID : int64
     * Price : double
     * ShowPrice : double
     * SalesName : string
     * ImgUrl : string
     * Currency : 0
     * PayType : 0
     * IsPopup : 0
     * RoomID : 0
     */

    public long LabelID; // 标签id
    public long SalesPackageID; // 套餐id
    public double Price;
    public double ShowPrice;
    public String SalesName;
    public String ImgUrl;
    public int Currency;
    public int PayType;
    public int IsPopup;
    public int RoomID;

    public GetActDiscountSalesPackageResp() {
    }

    /**
     * Reads in parcel order, not declaration order; ShowPrice comes before Price here, so swapping
     * them on one side only would silently exchange the two prices.
     */
    public GetActDiscountSalesPackageResp(Parcel in) {
        SalesPackageID = in.readLong();
        SalesName = in.readString();
        ImgUrl = in.readString();
        ShowPrice = in.readDouble();
        Price = in.readDouble();
        Currency = in.readInt();
        IsPopup = in.readInt();
        PayType = in.readInt();
        // LabelID is read ninth even though it is declared first, matching its position in
        // writeToParcel.
        LabelID = in.readLong();
        RoomID = in.readInt();
    }

    public static final Creator<GetActDiscountSalesPackageResp> CREATOR = new Creator<GetActDiscountSalesPackageResp>() {
        @Override
        public GetActDiscountSalesPackageResp createFromParcel(Parcel in) {
            return new GetActDiscountSalesPackageResp(in);
        }

        @Override
        public GetActDiscountSalesPackageResp[] newArray(int size) {
            return new GetActDiscountSalesPackageResp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    public void readFromParcel(Parcel source) {
        this.SalesPackageID = source.readLong();
        this.SalesName = source.readString();
        this.ImgUrl = source.readString();
        this.ShowPrice = source.readDouble();
        this.Price = source.readDouble();
        this.Currency = source.readInt();
        this.IsPopup = source.readInt();
        this.PayType = source.readInt();
        this.LabelID = source.readLong();
        this.RoomID = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write sequence defines the wire order that both readers must mirror.
        parcel.writeLong(SalesPackageID);
        parcel.writeString(SalesName);
        parcel.writeString(ImgUrl);
        parcel.writeDouble(ShowPrice);
        parcel.writeDouble(Price);
        parcel.writeInt(Currency);
        parcel.writeInt(IsPopup);
        parcel.writeInt(PayType);
        parcel.writeLong(LabelID);
        parcel.writeInt(RoomID);
    }
}

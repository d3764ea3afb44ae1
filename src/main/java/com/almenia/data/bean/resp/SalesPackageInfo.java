/*
 * Sales package with prices, device count, pay type and several flags, Parcelable so it can be
 * nested in SalesPackageLabel. The Parcel constructor and writeToParcel follow one sequence in
 * which UserDailyResidue comes before the two boolean flags although it is declared after them, so
 * the two methods must be edited together.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class SalesPackageInfo implements Parcelable {

    public SalesPackageInfo() {
    }

    public long ID;
    public String  Cornermark  ;
    public double  Currency ;
    public double Price ;

    public double ShowPrice ;
    public int DeviceCount ;
    public int PayType ;

    //是否是新玩法0否，1是
    public int IsNew ;
    public boolean IsCollapse;
    //是否订阅
    public boolean IsSubscribe;

    public int UserDailyResidue;

    public SalesPackageInfo(Parcel in) {
        ID = in.readLong();
        Cornermark = in.readString();
        // Currency, Price and ShowPrice are written as full doubles, so their values round-trip
        // exactly.
        Currency = in.readDouble();
        Price = in.readDouble();
        ShowPrice = in.readDouble();
        DeviceCount = in.readInt();
        PayType = in.readInt();
        IsNew = in.readInt();
        UserDailyResidue = in.readInt();
        // Each boolean is a single byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        IsCollapse = in.readByte() != 0;
        IsSubscribe = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ID);
        dest.writeString(Cornermark);
        dest.writeDouble(Currency);
        dest.writeDouble(Price);
        dest.writeDouble(ShowPrice);
        dest.writeInt(DeviceCount);
        dest.writeInt(PayType);
        dest.writeInt(IsNew);
        dest.writeInt(UserDailyResidue);
        dest.writeByte((byte) (IsCollapse ? 1 : 0));
        dest.writeByte((byte) (IsSubscribe ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SalesPackageInfo> CREATOR = new Creator<SalesPackageInfo>() {
        @Override
        public SalesPackageInfo createFromParcel(Parcel in) {
            return new SalesPackageInfo(in);
        }

        @Override
        public SalesPackageInfo[] newArray(int size) {
            return new SalesPackageInfo[size];
        }
    };
}

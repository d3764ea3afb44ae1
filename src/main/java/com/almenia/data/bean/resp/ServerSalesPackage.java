/*
 * Holds one package with its id, name, currency, prices, category, server type, extension JSON, a
 * nested list of ThirdRights and that list's limit, secondary name and intro, and flattens all of
 * them into a Parcel. Reading happens two ways that share one order: the Parcel constructor builds
 * a new object and readFromParcel refills an existing one. Both must stay in step with
 * writeToParcel field for field, including the nested list between ExtendJson and
 * ThirdRightsLimit.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 服务市场套餐
 */
public class ServerSalesPackage implements Parcelable{

    public long ID;//服务市场套餐ID
    public String Name;//服务市场套餐名称
    public int Currency;//货币
    public double Price;//价格
    public double ShowPrice;
    public int PriceCategory;//金额类型
    public int ServerType;//服务器类型
    public String ExtendJson;//扩展数据
    /**
     * Each element is parcelled with ThirdRights.CREATOR; a null list is written as a length of -1
     * and read back as null.
     */
    public List<ThirdRights> ThirdRightsList;
    public int ThirdRightsLimit;
    public String ThirdRightsSecondaryName;
    public String ThirdRightsIntro;//简介

    public ServerSalesPackage() {
    }

    public ServerSalesPackage(Parcel in) {
        ID = in.readLong();
        Name = in.readString();
        Currency = in.readInt();
        Price = in.readDouble();
        ShowPrice = in.readDouble();
        PriceCategory = in.readInt();
        ServerType = in.readInt();
        ExtendJson = in.readString();
        // The nested list sits in the middle of the stream, so its element format must match
        // ThirdRights' own writeToParcel exactly, or every later field is read from the wrong
        // offset.
        ThirdRightsList = in.createTypedArrayList(ThirdRights.CREATOR);
        ThirdRightsLimit = in.readInt();
        ThirdRightsSecondaryName = in.readString();
        ThirdRightsIntro = in.readString();
    }

    public static final Creator<ServerSalesPackage> CREATOR = new Creator<ServerSalesPackage>() {
        @Override
        public ServerSalesPackage createFromParcel(Parcel in) {
            return new ServerSalesPackage(in);
        }

        @Override
        public ServerSalesPackage[] newArray(int size) {
            return new ServerSalesPackage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        ID = source.readLong();
        Name = source.readString();
        Currency = source.readInt();
        Price = source.readDouble();
        ShowPrice = source.readDouble();
        PriceCategory = source.readInt();
        ServerType = source.readInt();
        ExtendJson = source.readString();
        ThirdRightsList = source.createTypedArrayList(ThirdRights.CREATOR);
        ThirdRightsLimit = source.readInt();
        ThirdRightsSecondaryName = source.readString();
        ThirdRightsIntro = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ID);
        dest.writeString(Name);
        dest.writeInt(Currency);
        dest.writeDouble(Price);
        dest.writeDouble(ShowPrice);
        dest.writeInt(PriceCategory);
        dest.writeInt(ServerType);
        dest.writeString(ExtendJson);
        dest.writeTypedList(ThirdRightsList);
        dest.writeInt(ThirdRightsLimit);
        dest.writeString(ThirdRightsSecondaryName);
        dest.writeString(ThirdRightsIntro);
    }
}

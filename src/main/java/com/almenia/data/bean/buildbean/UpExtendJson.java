/*
 * Carries operator, netType, UserID, IP, Brand, BrandModel and SystemVersion through an Android
 * Parcel. UserID is a long and the other six fields are strings. writeToParcel, the Parcel
 * constructor and readFromParcel all use that exact sequence.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

public class UpExtendJson implements Parcelable {
    public String operator;

    public String netType;

    public long UserID;

    public String IP;
    public String Brand;
    public String BrandModel;
    public String SystemVersion;

    //无参构造方法
    public UpExtendJson(){}

    //有参构造方法
    public UpExtendJson(Parcel source) {
        operator = source.readString();
        netType = source.readString();
        // UserID sits between netType and IP as a long, so reading it as a string or out of place
        // would misalign every field after it.
        UserID = source.readLong();
        IP = source.readString();
        Brand = source.readString();
        BrandModel = source.readString();
        SystemVersion = source.readString();

    }

    //内容描述，一般为0
    @Override
    public int describeContents() {
        return 0;
    }



    //读取
    public void readFromParcel(Parcel source) {
        operator = source.readString();
        netType = source.readString();
        UserID = source.readLong();
        IP = source.readString();
        Brand = source.readString();
        BrandModel = source.readString();
        SystemVersion = source.readString();
    }

    //新建对象
    public static final Creator<UpExtendJson> CREATOR = new Creator<UpExtendJson>() {

        @Override
        public UpExtendJson createFromParcel(Parcel source) {
            return new UpExtendJson(source);
        }

        @Override
        public UpExtendJson[] newArray(int size) {
            return new UpExtendJson[size];
        }

    };

    //写入Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this sequence in step with both readers, and add any new field at the same position
        // in all three.
        dest.writeString(operator);
        dest.writeString(netType);
        dest.writeLong(UserID);
        dest.writeString(IP);
        dest.writeString(Brand);
        dest.writeString(BrandModel);
        dest.writeString(SystemVersion);
    }
}

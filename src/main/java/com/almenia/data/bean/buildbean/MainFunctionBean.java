/*
 * Stores one entry of the main page's function list: a function code, a type, a package name and a
 * logo path. Both ints are written before both strings. The Parcel constructor and readFromParcel
 * must keep that order, because reads go by position.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 主页的功能存储的应用列表
 */
public class MainFunctionBean implements Parcelable {
    /**
     * 应用功能类型
     */
    public int functionCode;
    /**
     * 应用类型 darker system
     */
    public int functionType;//1 darker 2 system


    /**
     * Written with writeString, so a null value survives the round trip as null.
     */
    public String packageName;


    public String appLogoPath;

    public MainFunctionBean() {

    }

    /**
     * Reads the code, type, package name and logo path in write order.
     */
    public MainFunctionBean(Parcel in) {
        functionCode = in.readInt();
        functionType = in.readInt();
        packageName = in.readString();
        appLogoPath = in.readString();
    }

    public static final Creator<MainFunctionBean> CREATOR = new Creator<MainFunctionBean>() {
        @Override
        public MainFunctionBean createFromParcel(Parcel in) {
            return new MainFunctionBean(in);
        }

        @Override
        public MainFunctionBean[] newArray(int size) {
            return new MainFunctionBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance with the same sequence as the Parcel constructor.
     */
    public void readFromParcel(Parcel in){
        functionCode = in.readInt();
        functionType = in.readInt();
        packageName = in.readString();
        appLogoPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(functionCode);
        dest.writeInt(functionType);
        dest.writeString(packageName);
        dest.writeString(appLogoPath);
    }
}

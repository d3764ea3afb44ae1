/*
 * Holds only operator and netType strings and moves them through an Android Parcel. These are the
 * same two leading fields as in UpExtendJson. The constructor, readFromParcel and writeToParcel
 * all use the order operator then netType.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

public class UpExtendJson2 implements Parcelable {
    public String operator;

    public String netType;

    //无参构造方法
    public UpExtendJson2(){}

    //有参构造方法
    public UpExtendJson2(Parcel source) {
        // A null string round-trips as null, and the order must match writeToParcel or the two
        // values swap.
        operator = source.readString();
        netType = source.readString();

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
    }

    //新建对象
    public static final Creator<UpExtendJson2> CREATOR = new Creator<UpExtendJson2>() {

        @Override
        public UpExtendJson2 createFromParcel(Parcel source) {
            return new UpExtendJson2(source);
        }

        @Override
        public UpExtendJson2[] newArray(int size) {
            return new UpExtendJson2[size];
        }

    };

    //写入Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operator);
        dest.writeString(netType);
    }
}

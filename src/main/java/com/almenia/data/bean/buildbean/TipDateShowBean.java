/*
 * Wraps a single date string so it can be passed in an Android Parcel; the write path and both
 * read paths each handle just that one string.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

public class TipDateShowBean implements Parcelable {
    public String date;

    //无参构造方法
    public TipDateShowBean(){}

    //有参构造方法
    public TipDateShowBean(Parcel source) {
        // A null date written by writeToParcel comes back as null here, not as an empty string.
        date = source.readString();
    }

    //内容描述，一般为0
    @Override
    public int describeContents() {
        return 0;
    }

    //读取
    public void readFromParcel(Parcel source) {
        date = source.readString();
    }

    //新建对象
    public static final Creator<TipDateShowBean> CREATOR = new Creator<TipDateShowBean>() {

        @Override
        public TipDateShowBean createFromParcel(Parcel source) {
            return new TipDateShowBean(source);
        }

        @Override
        public TipDateShowBean[] newArray(int size) {
            return new TipDateShowBean[size];
        }

    };

    //写入Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
    }
}

/*
 * Carries two longs, lastTime and lastSize, through an Android Parcel as consecutive values. The
 * Parcel constructor, readFromParcel and writeToParcel all use the order lastTime then lastSize.
 * CREATOR builds each instance through that constructor.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

public class SpeedBean implements Parcelable {
    public long lastTime;

    public long lastSize;

    //无参构造方法
    public SpeedBean(){}

    //有参构造方法
    public SpeedBean(Parcel source) {
        // Reading is positional: a parcel holding 1000 then 2048 gives lastTime 1000 and lastSize
        // 2048, so this order must mirror writeToParcel.
        lastTime = source.readLong();
        lastSize = source.readLong();
    }

    //内容描述，一般为0
    @Override
    public int describeContents() {
        return 0;
    }

    //读取
    public void readFromParcel(Parcel source) {
        lastTime = source.readLong();
        lastSize = source.readLong();
    }

    //新建对象
    public static final Creator<SpeedBean> CREATOR = new Creator<SpeedBean>() {

        @Override
        public SpeedBean createFromParcel(Parcel source) {
            return new SpeedBean(source);
        }

        @Override
        public SpeedBean[] newArray(int size) {
            return new SpeedBean[size];
        }

    };

    //写入Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(lastTime);
        dest.writeLong(lastSize);
    }
}

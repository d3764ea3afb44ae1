/*
 * Pairs a UserMobileDevice with an AdInfo so both can travel together in one Android Parcel. Each
 * is written as a nested Parcelable. The constructor and readFromParcel read them back with each
 * type's own class loader, device first and ad second.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.UserMobileDevice;

public class TxAdDeviceBuildBean implements Parcelable {
    public UserMobileDevice userMobileDevice;
    public AdInfo adInfo;

    //无参构造方法
    public TxAdDeviceBuildBean(){}

    //有参构造方法
    public TxAdDeviceBuildBean(Parcel source) {
        // The class loader lets readParcelable find each nested type's CREATOR; a null written for
        // either field reads back as null.
        userMobileDevice = source.readParcelable(UserMobileDevice.class.getClassLoader());
        adInfo = source.readParcelable(AdInfo.class.getClassLoader());
    }

    //内容描述，一般为0
    @Override
    public int describeContents() {
        return 0;
    }

    //读取
    public void readFromParcel(Parcel source) {
        userMobileDevice = source.readParcelable(UserMobileDevice.class.getClassLoader());
        adInfo = source.readParcelable(AdInfo.class.getClassLoader());
    }

    //新建对象
    public static final Creator<TxAdDeviceBuildBean> CREATOR = new Creator<TxAdDeviceBuildBean>() {

        @Override
        public TxAdDeviceBuildBean createFromParcel(Parcel source) {
            return new TxAdDeviceBuildBean(source);
        }

        @Override
        public TxAdDeviceBuildBean[] newArray(int size) {
            return new TxAdDeviceBuildBean[size];
        }

    };

    //写入Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The incoming flags are handed to both nested objects unchanged.
        dest.writeParcelable(userMobileDevice,flags);
        dest.writeParcelable(adInfo,flags);
    }
}

/*
 * Holds nine string fields, from imgUrl to reason, and moves them through an Android Parcel. count
 * and price are kept as strings, so no numeric parsing happens here. writeToParcel and both
 * readers walk the fields in the same fixed order, and that order is the only thing tying each
 * value to its field.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

public class TjBean implements Parcelable {
    public String imgUrl;

    public String appName;

    public String appPackageName;

    public String link;

    public String title;

    public String shopName;

    public String count;

    public String price;

    public String reason;

    //无参构造方法
    public TjBean(){}

    //有参构造方法
    public TjBean(Parcel source) {
        // Every field is a string, so reads are matched only by position; reading price before
        // count would silently swap their values rather than fail.
        imgUrl = source.readString();
        appName = source.readString();
        appPackageName = source.readString();
        link = source.readString();
        title = source.readString();
        shopName = source.readString();
        count = source.readString();
        price = source.readString();
        reason = source.readString();

    }

    //内容描述，一般为0
    @Override
    public int describeContents() {
        return 0;
    }



    //读取
    public void readFromParcel(Parcel source) {
        imgUrl = source.readString();
        appName = source.readString();
        appPackageName = source.readString();
        link = source.readString();
        title = source.readString();
        shopName = source.readString();
        count = source.readString();
        price = source.readString();
        reason = source.readString();
    }

    //新建对象
    public static final Creator<TjBean> CREATOR = new Creator<TjBean>() {

        @Override
        public TjBean createFromParcel(Parcel source) {
            return new TjBean(source);
        }

        @Override
        public TjBean[] newArray(int size) {
            return new TjBean[size];
        }

    };

    //写入Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay identical to the constructor and readFromParcel, so a new field has
        // to go in the same position in all three places.
        dest.writeString(imgUrl);
        dest.writeString(appName);
        dest.writeString(appPackageName);
        dest.writeString(link);
        dest.writeString(title);
        dest.writeString(shopName);
        dest.writeString(count);
        dest.writeString(price);
        dest.writeString(reason);
    }
}

/*
 * Holds an isRemerber flag with account and psd strings and carries them through an Android
 * Parcel. writeToParcel writes the flag as one byte and then the two strings. Both the Parcel
 * constructor and readFromParcel read them back in that same order, so all three must change
 * together.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

public class SpRememberAccountPsdBean  implements Parcelable
{
    public boolean isRemerber;
    public String account;
    public String psd;

    //无参构造方法
    public SpRememberAccountPsdBean(){}

    //有参构造方法
    public SpRememberAccountPsdBean(Parcel source) {
        //布尔值以byte形式存储
        isRemerber = source.readByte() != 0;
        // The strings are matched only by position, account then psd, so swapping either side
        // would put each value in the other field.
        account = source.readString();
        psd = source.readString();
    }

    //内容描述，一般为0
    @Override
    public int describeContents() {
        return 0;
    }



    //读取
    public void readFromParcel(Parcel source) {
        isRemerber = source.readByte() != 0;
        account = source.readString();
        psd = source.readString();
    }

    //新建对象
    public static final Creator<SpRememberAccountPsdBean> CREATOR = new Creator<SpRememberAccountPsdBean>() {

        @Override
        public SpRememberAccountPsdBean createFromParcel(Parcel source) {
            return new SpRememberAccountPsdBean(source);
        }

        @Override
        public SpRememberAccountPsdBean[] newArray(int size) {
            return new SpRememberAccountPsdBean[size];
        }

    };

    //写入Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //布尔值以byte形式存储
        dest.writeByte((byte) (isRemerber ? 1 : 0));
        // A null account or psd is written as a null marker and reads back as null, not as an
        // empty string.
        dest.writeString(account);
        dest.writeString(psd);
    }
}

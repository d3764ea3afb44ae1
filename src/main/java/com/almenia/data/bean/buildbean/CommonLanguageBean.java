/*
 * Holds a language setting: a modified flag, a modified-language string and a local-language
 * string. They are flattened to a Parcel in the order flag, ModifyStr, SystemStr.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonLanguageBean implements Parcelable {
    public boolean isModify;
    public String ModifyStr;//修改语言
    public String SystemStr;//本地语言


    public CommonLanguageBean() {
    }

    /**
     * The flag is one byte, and nonzero means true. Either string may be null and comes back null.
     */
    public CommonLanguageBean(Parcel in) {
        this.isModify = in.readByte() != 0;
        this.ModifyStr = in.readString();
        this.SystemStr = in.readString();
    }

    public static final Creator<CommonLanguageBean> CREATOR = new Creator<CommonLanguageBean>() {
        @Override
        public CommonLanguageBean createFromParcel(Parcel in) {
            return new CommonLanguageBean(in);
        }

        @Override
        public CommonLanguageBean[] newArray(int size) {
            return new CommonLanguageBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        this.isModify = source.readByte() != 0;
        this.ModifyStr = source.readString();
        this.SystemStr = source.readString();
    }

    /**
     * Must keep the same order as the constructor and readFromParcel. Both values are strings, so
     * swapping the two string writes would silently swap ModifyStr and SystemStr on the reading
     * side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isModify ? (byte) 1 : (byte) 0);
        dest.writeString(this.ModifyStr);
        dest.writeString(this.SystemStr);
    }
}

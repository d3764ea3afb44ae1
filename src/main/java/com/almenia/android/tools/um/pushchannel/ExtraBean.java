package com.almenia.android.tools.um.pushchannel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The extra part of a vendor-channel push message (MfrMessageBean.extra).
 */
public class ExtraBean implements Parcelable {

    public ExtraBean() {
    }

    protected ExtraBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExtraBean> CREATOR = new Creator<ExtraBean>() {
        @Override
        public ExtraBean createFromParcel(Parcel source) {
            return new ExtraBean(source);
        }

        @Override
        public ExtraBean[] newArray(int size) {
            return new ExtraBean[size];
        }
    };
}

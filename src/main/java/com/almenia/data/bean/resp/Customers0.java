/*
 * Holds two lists of strings, QQ and WeChat, and parcels them as string lists in that order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Customers0 implements Parcelable {
    public List<String> QQ;
    public List<String> WeChat;

    public Customers0(Parcel in) {
        // createStringArrayList returns null for a list written as null and a new ArrayList
        // otherwise, so either field may be null after unparcelling.
        QQ = in.createStringArrayList();
        WeChat = in.createStringArrayList();
    }

    public Customers0() {

    }

    public static final Creator<Customers0> CREATOR = new Creator<Customers0>() {
        @Override
        public Customers0 createFromParcel(Parcel in) {
            return new Customers0(in);
        }

        @Override
        public Customers0[] newArray(int size) {
            return new Customers0[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the constructor so that an existing instance can be refilled.
     */
    public void readFromParcel(Parcel source) {
        QQ = source.createStringArrayList();
        WeChat = source.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(QQ);
        dest.writeStringList(WeChat);
    }
}

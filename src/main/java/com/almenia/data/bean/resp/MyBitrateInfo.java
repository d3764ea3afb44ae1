/*
 * Parcels a type string and a list of BitrateInfoItem entries, written in that order and read back
 * in the same order by the Parcel constructor and readFromParcel.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyBitrateInfo implements Parcelable {
    public String type; //视屏或者录屏

    public List<BitrateInfoItem> qList; //录屏码率列表


    public MyBitrateInfo() {
    }

    public MyBitrateInfo(Parcel in) {
        type = in.readString();
        qList = in.createTypedArrayList(BitrateInfoItem.CREATOR);
    }

    public static final Creator<MyBitrateInfo> CREATOR = new Creator<MyBitrateInfo>() {
        @Override
        public MyBitrateInfo createFromParcel(Parcel in) {
            return new MyBitrateInfo(in);
        }

        @Override
        public MyBitrateInfo[] newArray(int size) {
            return new MyBitrateInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        // Member ordering is consistent
        type = source.readString();
        qList = source.createTypedArrayList(BitrateInfoItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        // writeTypedList marks a null list, so createTypedArrayList gives null back on the reading
        // side instead of an empty list.
        dest.writeTypedList(qList);
    }
}

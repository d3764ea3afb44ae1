/*
 * Pairs a device order id with the number of replacements it has left, as a Parcelable in a fixed
 * long-then-int order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcel constructor, readFromParcel and writeToParcel all share the same two-field order.
 */
public class RemainReplaceNumInfo implements Parcelable {

    public long DeviceOrderID;// 设备id

    public int RemainReplaceNum;//设备剩余可替换次数

    public RemainReplaceNumInfo() {
    }


    public RemainReplaceNumInfo(Parcel in) {
        // The long is read first, then the int, to match writeToParcel.
        DeviceOrderID = in.readLong();
        RemainReplaceNum = in.readInt();
    }

    /**
     * Refills an existing instance in the same order as the constructor.
     */
    public void readFromParcel(Parcel in) {
        DeviceOrderID = in.readLong();
        RemainReplaceNum = in.readInt();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If this order changes, the two read paths must change with it.
        dest.writeLong(DeviceOrderID);
        dest.writeInt(RemainReplaceNum);
    }

    public static final Creator<RemainReplaceNumInfo> CREATOR = new Creator<RemainReplaceNumInfo>() {
        @Override
        public RemainReplaceNumInfo createFromParcel(Parcel in) {
            return new RemainReplaceNumInfo(in);
        }

        @Override
        public RemainReplaceNumInfo[] newArray(int size) {
            return new RemainReplaceNumInfo[size];
        }
    };
}

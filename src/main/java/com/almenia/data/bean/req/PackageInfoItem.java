/*
 * Parcelable pair of strings, Package then Command, written and read in that order. Either value
 * may be null, because writeString and readString carry null through.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

public class PackageInfoItem implements Parcelable {


    public String Package;//包名

    public String Command;//指令

    public PackageInfoItem(){

    }

    public PackageInfoItem(Parcel in) {
        Package = in.readString();
        Command = in.readString();
    }

    public static final Creator<PackageInfoItem> CREATOR = new Creator<PackageInfoItem>() {
        @Override
        public PackageInfoItem createFromParcel(Parcel in) {
            return new PackageInfoItem(in);
        }

        @Override
        public PackageInfoItem[] newArray(int size) {
            return new PackageInfoItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance in place with the same two reads as the constructor.
     */
    public void readFromParcel(Parcel in) {
        Package = in.readString();
        Command = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Package);
        dest.writeString(Command);
    }
}

/*
 * Bundles the list of sales packages with a list of integer pay channel codes and sends both
 * through a Parcel, with the packages first and the channels second.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SalesPackagesRespInfo implements Parcelable {
    public List<SalesPackagesInfo> SalesPackages;
    /*
     * 支付渠道
     */
    public List<Integer> PayChannel;

    public SalesPackagesRespInfo() {

    }

    /**
     * Reads the package list and pay channels written by writeToParcel, and null stays null.
     */
    public SalesPackagesRespInfo(Parcel in) {
        // Each package is rebuilt with SalesPackagesInfo.CREATOR, which matches writeTypedList
        // because that call writes the element bodies without class names.
        SalesPackages = in.createTypedArrayList(SalesPackagesInfo.CREATOR);
        // writeList tags each Integer with its value type, and readArrayList rebuilds an ArrayList
        // from those tags using the given class loader.
        PayChannel = in.readArrayList(Integer.class.getClassLoader());
    }

    public static final Creator<SalesPackagesRespInfo> CREATOR = new Creator<SalesPackagesRespInfo>() {
        @Override
        public SalesPackagesRespInfo createFromParcel(Parcel in) {
            return new SalesPackagesRespInfo(in);
        }

        @Override
        public SalesPackagesRespInfo[] newArray(int size) {
            return new SalesPackagesRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(SalesPackages);
        dest.writeList(PayChannel);
    }
}

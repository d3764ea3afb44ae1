/*
 * Wraps a list of SaleLabelInfo entries so the whole list can travel in one Parcel, and leaves
 * each element to SaleLabelInfo's own CREATOR.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SaleLabelRespInfo implements Parcelable {
    public List<SaleLabelInfo> SalesPackageLabels;

    public SaleLabelRespInfo() {
    }

    public SaleLabelRespInfo(Parcel in) {
        // A list that writeTypedList wrote as null comes back as null here, not as an empty list,
        // so callers must check it before iterating.
        SalesPackageLabels = in.createTypedArrayList(SaleLabelInfo.CREATOR);
    }

    public static final Creator<SaleLabelRespInfo> CREATOR = new Creator<SaleLabelRespInfo>() {
        @Override
        public SaleLabelRespInfo createFromParcel(Parcel in) {
            return new SaleLabelRespInfo(in);
        }

        @Override
        public SaleLabelRespInfo[] newArray(int size) {
            return new SaleLabelRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(SalesPackageLabels);
    }
}

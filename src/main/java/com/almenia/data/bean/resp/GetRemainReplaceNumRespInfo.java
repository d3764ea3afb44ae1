/*
 * Wraps a list of RemainReplaceNumInfo records for Parcel transfer, with writeToParcel writing the
 * typed list and the Parcel constructor or readFromParcel recreating it through the element's
 * CREATOR.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetRemainReplaceNumRespInfo implements Parcelable {

    public List<RemainReplaceNumInfo> RemainReplaceNumList;

    public GetRemainReplaceNumRespInfo() {
        super();
    }

    public GetRemainReplaceNumRespInfo(Parcel in) {
        // A new list is built on each read; a null list that was written comes back as null.
        RemainReplaceNumList = in.createTypedArrayList(RemainReplaceNumInfo.CREATOR);
    }

    public void readFromParcel(Parcel in) {
        RemainReplaceNumList = in.createTypedArrayList(RemainReplaceNumInfo.CREATOR);
    }

    public static final Creator<GetRemainReplaceNumRespInfo> CREATOR = new Creator<GetRemainReplaceNumRespInfo>() {
        @Override
        public GetRemainReplaceNumRespInfo createFromParcel(Parcel in) {
            return new GetRemainReplaceNumRespInfo(in);
        }

        @Override
        public GetRemainReplaceNumRespInfo[] newArray(int size) {
            return new GetRemainReplaceNumRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeTypedList has each element write itself with no class name, which is why the
        // readers need the element CREATOR.
        parcel.writeTypedList(this.RemainReplaceNumList);
    }



}

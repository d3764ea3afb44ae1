/*
 * Wraps a list of AdInfo entries so an ad list can be parceled. It writes the list with
 * writeTypedList and rebuilds it with createTypedArrayList through AdInfo.CREATOR.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 广告列表
 */
public class GetAdvertiseResponse implements Parcelable {

    public List<AdInfo> AdList;

    public GetAdvertiseResponse() {
    }

    public GetAdvertiseResponse(Parcel in) {
        // Element reconstruction is delegated to AdInfo.CREATOR, one element for each entry
        // written by writeTypedList.
        AdList = in.createTypedArrayList(AdInfo.CREATOR);
    }

    public static final Creator<GetAdvertiseResponse> CREATOR = new Creator<GetAdvertiseResponse>() {
        @Override
        public GetAdvertiseResponse createFromParcel(Parcel in) {
            return new GetAdvertiseResponse(in);
        }

        @Override
        public GetAdvertiseResponse[] newArray(int size) {
            return new GetAdvertiseResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Replaces the current list with a newly created one.
     */
    public void readFromParcel(Parcel source) {
        this.AdList = source.createTypedArrayList(AdInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(AdList);
    }
}

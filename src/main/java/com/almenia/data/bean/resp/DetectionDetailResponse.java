/*
 * Wraps a list of DetectionDetailInfo entries and parcels it as a typed list, handing each element
 * to DetectionDetailInfo.writeToParcel and its CREATOR.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DetectionDetailResponse implements Parcelable {
    public List<DetectionDetailInfo> DetectionDetailList;

    public DetectionDetailResponse(Parcel in) {
        // Only the five parcelled fields of each entry survive the round trip: index and head of
        // every element read back as 0 and null, and a list written as null reads back as null.
        DetectionDetailList = in.createTypedArrayList(DetectionDetailInfo.CREATOR);
    }

    public DetectionDetailResponse() {

    }

    public static final Creator<DetectionDetailResponse> CREATOR = new Creator<DetectionDetailResponse>() {
        @Override
        public DetectionDetailResponse createFromParcel(Parcel in) {
            return new DetectionDetailResponse(in);
        }

        @Override
        public DetectionDetailResponse[] newArray(int size) {
            return new DetectionDetailResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(DetectionDetailList);
    }
}

/*
 * Holds a list of image and video results with no paging data, and passes it through a Parcel as a
 * single typed list. The Parcel constructor and readFromParcel both rebuild it with
 * ImageVideoInfo.CREATOR. A null list survives the round trip as null.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AiImageVideoResultListResponse implements Parcelable {

    /**
     * 资源列表
     */
    public List<ImageVideoInfo> ImageVideoList;

    public AiImageVideoResultListResponse(Parcel in) {
        ImageVideoList = in.createTypedArrayList(ImageVideoInfo.CREATOR);
    }

    public AiImageVideoResultListResponse() {
    }

    public static final Creator<AiImageVideoResultListResponse> CREATOR = new Creator<AiImageVideoResultListResponse>() {
        @Override
        public AiImageVideoResultListResponse createFromParcel(Parcel in) {
            return new AiImageVideoResultListResponse(in);
        }

        @Override
        public AiImageVideoResultListResponse[] newArray(int size) {
            return new AiImageVideoResultListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces ImageVideoList on an existing instance. The read mirrors writeToParcel, which
     * writes the list as its only value.
     */
    public void readFromParcel(Parcel in) {
        ImageVideoList = in.createTypedArrayList(ImageVideoInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(ImageVideoList);
    }
}

/*
 * Wraps a list of DetectionInfo records together with a Pages object, and moves the whole response
 * across a Parcel.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DetectionResponse implements Parcelable {
    public DetectionResponse() {
    }

    public Pages Page;
    public List<DetectionInfo> DetectionList;



    /**
     * The list is read first and Page second, matching writeToParcel. DetectionInfo.CREATOR
     * rebuilds each element.
     */
    public DetectionResponse(Parcel in) {
        DetectionList = in.createTypedArrayList(DetectionInfo.CREATOR);
        Page = in.readParcelable(Pages.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(DetectionList);
        // Page is written as a generic parcelable, so its class name travels with it and is
        // resolved with Pages' class loader on reading.
        dest.writeParcelable(Page, flags);
    }

    public static final Creator<DetectionResponse> CREATOR = new Creator<DetectionResponse>() {
        @Override
        public DetectionResponse createFromParcel(Parcel in) {
            return new DetectionResponse(in);
        }

        @Override
        public DetectionResponse[] newArray(int size) {
            return new DetectionResponse[size];
        }
    };
}

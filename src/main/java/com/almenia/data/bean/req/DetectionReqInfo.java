/*
 * Adds a single detection id to the paging request fields and parcels it as one long after them.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BasePageReqInfo;

public class DetectionReqInfo extends BasePageReqInfo {
    public long DetectionID;

    public static final Parcelable.Creator<DetectionReqInfo> CREATOR = new Parcelable.Creator<DetectionReqInfo>() {

        @Override
        public DetectionReqInfo createFromParcel(Parcel source) {
            return new DetectionReqInfo(source);
        }

        @Override
        public DetectionReqInfo[] newArray(int size) {
            return new DetectionReqInfo[size];
        }
    };


    /**
     * Reads the paging fields through the base constructor, then the long that writeToParcel
     * appends last; reading DetectionID first would consume bytes of the paging fields instead.
     */
    public DetectionReqInfo(Parcel source) {
        super(source);
        this.DetectionID = source.readLong();
    }

    public DetectionReqInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.DetectionID);
    }


}

/*
 * Carries a single int, Total, across a Parcel, with the write and both read paths each moving
 * exactly that one value.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class GetQuickExpireNumRespInfo implements Parcelable {

    /**
     * Stays 0 when an instance is built with the no-argument constructor and never assigned.
     */
    public int Total;

    public GetQuickExpireNumRespInfo() {
        super();
    }

    public GetQuickExpireNumRespInfo(Parcel in) {
        Total = in.readInt();
    }

    public void readFromParcel(Parcel in) {
        Total = in.readInt();
    }

    public static final Creator<GetQuickExpireNumRespInfo> CREATOR = new Creator<GetQuickExpireNumRespInfo>() {
        @Override
        public GetQuickExpireNumRespInfo createFromParcel(Parcel in) {
            return new GetQuickExpireNumRespInfo(in);
        }

        @Override
        public GetQuickExpireNumRespInfo[] newArray(int size) {
            return new GetQuickExpireNumRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This is the whole payload; adding a field means adding matching reads to the constructor
        // and readFromParcel at the same position.
        parcel.writeInt(this.Total);
    }



}

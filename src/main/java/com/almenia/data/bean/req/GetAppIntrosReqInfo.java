/*
 * Parcels a request made of one keyword string and a PlatformType int. writeToParcel writes them
 * in that order, and the Parcel constructor, called through CREATOR, reads them back the same way.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.almenia.data.bean.base.BaseReqInfo;

public class GetAppIntrosReqInfo extends BaseReqInfo implements Parcelable {

    public String keyword;
    public int PlatformType;


    public GetAppIntrosReqInfo() {
    }

    public GetAppIntrosReqInfo(Parcel in) {
        // readString returns null when null was written, so an unset keyword comes back from the
        // round trip as null.
        keyword = in.readString();
        PlatformType = in.readInt();
    }

    public static final Creator<GetAppIntrosReqInfo> CREATOR = new Creator<GetAppIntrosReqInfo>() {
        @Override
        public GetAppIntrosReqInfo createFromParcel(Parcel in) {
            return new GetAppIntrosReqInfo(in);
        }

        @Override
        public GetAppIntrosReqInfo[] newArray(int size) {
            return new GetAppIntrosReqInfo[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(keyword);
        parcel.writeInt(PlatformType);
    }

}

/*
 * Moves a list of InstallBatchInfo records and a PageInfo object across a Parcel. The list is
 * written first and the page object second, and both the Parcel constructor and readFromParcel
 * read them back in that order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.page.PageInfo;

import java.util.List;

public class GetInstallLogResponse implements Parcelable {
    public List<InstallBatchInfo> InstallBatchInfos;
    /**
     * The page object is PageInfo from the page package and is read with that class's loader.
     */
    public PageInfo Page;
    public GetInstallLogResponse() {
        super();
    }

    public GetInstallLogResponse(Parcel in) {
        InstallBatchInfos = in.createTypedArrayList(InstallBatchInfo.CREATOR);
        // A null page written by writeParcelable comes back as null.
        Page = in.readParcelable(PageInfo.class.getClassLoader());
    }

    public void readFromParcel(Parcel in) {
        InstallBatchInfos = in.createTypedArrayList(InstallBatchInfo.CREATOR);
        Page = in.readParcelable(PageInfo.class.getClassLoader());
    }

    public static final Creator<GetInstallLogResponse> CREATOR = new Creator<GetInstallLogResponse>() {
        @Override
        public GetInstallLogResponse createFromParcel(Parcel in) {
            return new GetInstallLogResponse(in);
        }

        @Override
        public GetInstallLogResponse[] newArray(int size) {
            return new GetInstallLogResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.InstallBatchInfos);
        parcel.writeParcelable(this.Page, i);
    }

}

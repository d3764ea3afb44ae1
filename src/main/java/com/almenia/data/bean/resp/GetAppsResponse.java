/*
 * Pairs a list of AppInfo entries with a Pages paging object for parceling. The list goes first
 * via writeTypedList, then the page object via writeParcelable, and both readers take them back in
 * that order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetAppsResponse implements Parcelable {

    /**
     * AppInfos : [{"PackageID":0,"AppName":"string","AppPic":"string","AppVersion":"string","PackageName":"string"}]
     * Page : {"AllRecordsCount":0,"AllPageCount":0,"CurrentPage":0,"PageSize":0}
     */



    public List<AppInfo> AppInfos;

    public Pages Page;

    public GetAppsResponse() {
    }

    public GetAppsResponse(Parcel in) {
        AppInfos = in.createTypedArrayList(AppInfo.CREATOR);
        // Passing the Pages class loader lets readParcelable locate that class's CREATOR when the
        // page object is read back.
        Page = in.readParcelable(Pages.class.getClassLoader());
    }

    public static final Creator<GetAppsResponse> CREATOR = new Creator<GetAppsResponse>() {
        @Override
        public GetAppsResponse createFromParcel(Parcel in) {
            return new GetAppsResponse(in);
        }

        @Override
        public GetAppsResponse[] newArray(int size) {
            return new GetAppsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Reuses this instance, replacing both the list and the page object with newly read ones.
     */
    public void readFromParcel(Parcel source) {
        this.AppInfos = source.createTypedArrayList(AppInfo.CREATOR);
        this.Page = source.readParcelable(Pages.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(AppInfos);
        parcel.writeParcelable(Page, i);
    }
}

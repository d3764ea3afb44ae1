/*
 * Pairs a list of ToolInfo entries with a Pages paging object and parcels both, the list first and
 * the page object second. ToolInfos is public and is also reachable through a getter and setter
 * that read and replace the same field.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetAppToolsResponse implements Parcelable {

    public List<ToolInfo> getToolInfos() {
        return ToolInfos;
    }

    public void setToolInfos(List<ToolInfo> toolInfos) {
        ToolInfos = toolInfos;
    }

    /**
     * ToolInfos : [{"ToolName":"string","ToolPic":"string"}]
     * Page : {"AllRecordsCount":0,"AllPageCount":0,"CurrentPage":0,"PageSize":0}
     */



    public List<ToolInfo> ToolInfos;

    public Pages Page;


    public GetAppToolsResponse() {
    }

    public GetAppToolsResponse(Parcel in) {
        ToolInfos = in.createTypedArrayList(ToolInfo.CREATOR);
        // readParcelable needs a class loader to find the CREATOR of Pages, so it is given the
        // Pages loader; it pairs with writeParcelable in writeToParcel.
        Page = in.readParcelable(Pages.class.getClassLoader());
    }

    public static final Creator<GetAppToolsResponse> CREATOR = new Creator<GetAppToolsResponse>() {
        @Override
        public GetAppToolsResponse createFromParcel(Parcel in) {
            return new GetAppToolsResponse(in);
        }

        @Override
        public GetAppToolsResponse[] newArray(int size) {
            return new GetAppToolsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(ToolInfos);
        parcel.writeParcelable(Page, i);
    }
}

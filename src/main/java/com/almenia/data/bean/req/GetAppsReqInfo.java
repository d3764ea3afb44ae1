/*
 * Parcels an app list query: a PhoneGUID string, an AppType int, a SearchKey string, then
 * CurrentPage and PageSize for paging. The Parcel constructor, used by CREATOR, and
 * readFromParcel, which refills an existing object, both read in the exact order writeToParcel
 * writes. The strings and ints must therefore stay interleaved as they are.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseReqInfo;

public class GetAppsReqInfo extends BaseReqInfo implements Parcelable {
    public String PhoneGUID;
    public int AppType;
    public String SearchKey;

    /**
     * 第几页
     */
    public int CurrentPage;
    /**
     * 每页数量
     */
    public int PageSize;


    public GetAppsReqInfo() {
    }

    public GetAppsReqInfo(Parcel in) {
        PhoneGUID = in.readString();
        AppType = in.readInt();
        SearchKey = in.readString();
        CurrentPage = in.readInt();
        PageSize = in.readInt();
    }

    public static final Creator<GetAppsReqInfo> CREATOR = new Creator<GetAppsReqInfo>() {
        @Override
        public GetAppsReqInfo createFromParcel(Parcel in) {
            return new GetAppsReqInfo(in);
        }

        @Override
        public GetAppsReqInfo[] newArray(int size) {
            return new GetAppsReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must match the constructor's read order; reading CurrentPage before SearchKey would misread
     * every later field.
     */
    public void readFromParcel(Parcel source) {
        PhoneGUID= source.readString();
        AppType = source.readInt();
        SearchKey = source.readString();
        CurrentPage = source.readInt();
        PageSize = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PhoneGUID);
        dest.writeInt(AppType);
        dest.writeString(SearchKey);
        dest.writeInt(CurrentPage);
        dest.writeInt(PageSize);
    }
}

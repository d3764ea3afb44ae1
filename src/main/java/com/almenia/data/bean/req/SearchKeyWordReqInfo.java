/*
 * Wraps one search keyword for a request and carries it through a Parcel.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseReqInfo;

public class SearchKeyWordReqInfo extends BaseReqInfo implements Parcelable {

    public String SearchWord;

    public SearchKeyWordReqInfo() {
    }

    /**
     * Only SearchWord crosses the parcel: neither this constructor nor writeToParcel reads or
     * writes anything belonging to BaseReqInfo.
     */
    public SearchKeyWordReqInfo(Parcel in) {
        SearchWord = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(SearchWord);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchKeyWordReqInfo> CREATOR = new Creator<SearchKeyWordReqInfo>() {
        @Override
        public SearchKeyWordReqInfo createFromParcel(Parcel in) {
            return new SearchKeyWordReqInfo(in);
        }

        @Override
        public SearchKeyWordReqInfo[] newArray(int size) {
            return new SearchKeyWordReqInfo[size];
        }
    };
}

/*
 * Wraps a list of keyword strings and moves it through a Parcel using the string-list helpers.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchKeyWordResponse implements Parcelable {
    public List<String> KeyWordList;

    public SearchKeyWordResponse() {

    }

    public SearchKeyWordResponse(Parcel in) {
        // createStringArrayList pairs with writeStringList: a null list reads back as null, an
        // empty list reads back as a new empty ArrayList, and null entries inside the list stay
        // null.
        KeyWordList = in.createStringArrayList();
    }

    public static final Creator<SearchKeyWordResponse> CREATOR = new Creator<SearchKeyWordResponse>() {
        @Override
        public SearchKeyWordResponse createFromParcel(Parcel in) {
            return new SearchKeyWordResponse(in);
        }

        @Override
        public SearchKeyWordResponse[] newArray(int size) {
            return new SearchKeyWordResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(KeyWordList);
    }
}

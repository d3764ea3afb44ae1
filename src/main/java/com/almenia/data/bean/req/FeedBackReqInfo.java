/*
 * Sends feedback text with a list of picture strings. Title and Content are both strings, so their
 * order must agree across the constructor, readFromParcel and writeToParcel, or the two would be
 * exchanged without error.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

import java.util.List;

/**
 * Parcels the base request fields, then Title, Content and Pics.
 */
public class FeedBackReqInfo extends BaseUserReqInfo {
    public String Title;
    public String Content;
    public List<String> Pics;

    public static final Parcelable.Creator<FeedBackReqInfo> CREATOR = new Parcelable.Creator<FeedBackReqInfo>() {

        @Override
        public FeedBackReqInfo createFromParcel(Parcel source) {
            return new FeedBackReqInfo(source);
        }

        @Override
        public FeedBackReqInfo[] newArray(int size) {
            return new FeedBackReqInfo[size];
        }
    };


    /**
     * Performs the same reads as readFromParcel, and both must follow writeToParcel's order.
     * A null Pics comes back as null.
     */
    public FeedBackReqInfo(Parcel source) {
        super(source);
        this.Title = source.readString();
        this.Content = source.readString();
        this.Pics = source.createStringArrayList();
    }

    public FeedBackReqInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance: the base fields are read first, then Title, Content and a
     * newly created Pics list that replaces the old one.
     */
    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.Title = source.readString();
        this.Content = source.readString();
        this.Pics = source.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Title);
        dest.writeString(this.Content);
        // writeStringList records the list length before the items, and createStringArrayList uses
        // it to rebuild the list, so an empty list comes back empty.
        dest.writeStringList(this.Pics);
    }
}

package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * Parcels only UserFileID. The base request fields are not carried.
 */
public class DeleteFileReqInfo extends BaseUserReqInfo {
    public long UserFileID;


    public static final Parcelable.Creator<DeleteFileReqInfo> CREATOR = new Parcelable.Creator<DeleteFileReqInfo>() {

        @Override
        public DeleteFileReqInfo createFromParcel(Parcel source) {
            return new DeleteFileReqInfo(source);
        }

        @Override
        public DeleteFileReqInfo[] newArray(int size) {
            return new DeleteFileReqInfo[size];
        }
    };

    /**
     * Must mirror writeToParcel and readFromParcel, which use a single long.
     */
    public DeleteFileReqInfo(Parcel source) {
        this.UserFileID = source.readLong();
    }

    public DeleteFileReqInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites UserFileID from the next long and leaves the base fields untouched.
     */
    @Override
    public void readFromParcel(Parcel dest) {
        this.UserFileID = dest.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.UserFileID);
    }

}

package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * Parcels the base request fields, then UserFileID.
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
     * Must mirror writeToParcel and readFromParcel, which use the base fields and a single long.
     */
    public DeleteFileReqInfo(Parcel source) {
        super(source);
        this.UserFileID = source.readLong();
    }

    public DeleteFileReqInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites the base fields, then UserFileID from the next long.
     */
    @Override
    public void readFromParcel(Parcel dest) {
        super.readFromParcel(dest);
        this.UserFileID = dest.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.UserFileID);
    }

}

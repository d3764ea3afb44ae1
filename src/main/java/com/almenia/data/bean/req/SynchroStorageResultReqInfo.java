/*
 * Carries one upload file ID for a storage-sync result request and moves it through a Parcel as a
 * single long.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.almenia.data.bean.base.BaseReqInfo;

public class SynchroStorageResultReqInfo extends BaseReqInfo implements Parcelable{
    public long UploadFileId;

    public SynchroStorageResultReqInfo() {
    }

    public SynchroStorageResultReqInfo(Parcel in) {
        UploadFileId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing object from the same single long the constructor reads. Nothing from
     * BaseReqInfo is written or read, so the parcel carries only UploadFileId.
     */
    public void readFromParcel(@NonNull Parcel in) {
        UploadFileId = in.readLong();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeLong(UploadFileId);
    }

    public static final Creator<SynchroStorageResultReqInfo> CREATOR = new Creator<SynchroStorageResultReqInfo>() {
        @Override
        public SynchroStorageResultReqInfo createFromParcel(Parcel in) {
            return new SynchroStorageResultReqInfo(in);
        }

        @Override
        public SynchroStorageResultReqInfo[] newArray(int size) {
            return new SynchroStorageResultReqInfo[size];
        }
    };
}

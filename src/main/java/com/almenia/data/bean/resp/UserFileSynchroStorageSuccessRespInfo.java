/*
 * Carries two longs from a storage-sync success result through an Android Parcel. writeToParcel
 * writes UploadFileSize and then UploadFileId, and both the constructor used by CREATOR and
 * readFromParcel read them in that order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class UserFileSynchroStorageSuccessRespInfo implements Parcelable {

    /**
     * Unlike UploadFileSuccessRespInfo, this size is a long and is written with writeLong, so a
     * Parcel from one class cannot be read as the other.
     */
    public long UploadFileSize;// Int64	上传进度大小
    public long UploadFileId;// Int64	用户文件ID

    public UserFileSynchroStorageSuccessRespInfo(Parcel in) {
        UploadFileSize = in.readLong();
        UploadFileId = in.readLong();
    }

    public static final Creator<UserFileSynchroStorageSuccessRespInfo> CREATOR = new Creator<UserFileSynchroStorageSuccessRespInfo>() {
        @Override
        public UserFileSynchroStorageSuccessRespInfo createFromParcel(Parcel in) {
            return new UserFileSynchroStorageSuccessRespInfo(in);
        }

        @Override
        public UserFileSynchroStorageSuccessRespInfo[] newArray(int size) {
            return new UserFileSynchroStorageSuccessRespInfo[size];
        }
    };

    public UserFileSynchroStorageSuccessRespInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        UploadFileSize = in.readLong();
        UploadFileId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(UploadFileSize);
        dest.writeLong(UploadFileId);
    }
}

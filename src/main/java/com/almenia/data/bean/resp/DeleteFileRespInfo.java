/*
 * Reports an upload size as a double and an upload count as an int, parcelled size first and then
 * count.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class DeleteFileRespInfo implements Parcelable {
    public double UploadFileSize;
    public int UploadFileCount;

    public DeleteFileRespInfo(Parcel in) {
        // The double is read first because writeToParcel writes it first; reading the int first
        // would split the double's bytes and yield wrong numbers for both fields.
        UploadFileSize = in.readDouble();
        UploadFileCount = in.readInt();
    }

    public DeleteFileRespInfo() {

    }

    public static final Creator<DeleteFileRespInfo> CREATOR = new Creator<DeleteFileRespInfo>() {
        @Override
        public DeleteFileRespInfo createFromParcel(Parcel in) {
            return new DeleteFileRespInfo(in);
        }

        @Override
        public DeleteFileRespInfo[] newArray(int size) {
            return new DeleteFileRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Applies the same two reads as the constructor to this instance.
     */
    public void readFromParcel(Parcel source) {
        UploadFileSize = source.readDouble();
        UploadFileCount = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(UploadFileSize);
        dest.writeInt(UploadFileCount);
    }
}

/*
 * Holds the result of a successful file upload, a file ID plus a total count, and parcels the two
 * values as a long followed by an int.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class FileUploadSuccessRespInfo implements Parcelable {
    /**
     * FileID : int64
     * SynchroStorageTotalNum : 15169612
     */

    public long FileID;

    /**
     * Kept as an int, so it is written and read with writeInt and readInt; changing it to long
     * would mean changing all three parcel methods together.
     */
    public int SynchroStorageTotalNum;

    public FileUploadSuccessRespInfo() {
    }

    public FileUploadSuccessRespInfo(Parcel in) {
        FileID = in.readLong();
        SynchroStorageTotalNum = in.readInt();
    }

    public static final Creator<FileUploadSuccessRespInfo> CREATOR = new Creator<FileUploadSuccessRespInfo>() {
        @Override
        public FileUploadSuccessRespInfo createFromParcel(Parcel in) {
            return new FileUploadSuccessRespInfo(in);
        }

        @Override
        public FileUploadSuccessRespInfo[] newArray(int size) {
            return new FileUploadSuccessRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Uses the same long-then-int read sequence as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.FileID = source.readLong();
        this.SynchroStorageTotalNum = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(FileID);
        parcel.writeInt(SynchroStorageTotalNum);
    }
}

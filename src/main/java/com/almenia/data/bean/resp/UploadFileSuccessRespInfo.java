/*
 * Carries the result of a successful upload as five numbers moved through an Android Parcel.
 * writeToParcel writes a double, an int, two longs and an int; the Parcel constructor used by
 * CREATOR and readFromParcel read the same types in the same order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadFileSuccessRespInfo implements Parcelable {

    public double UploadFileSize;//	是	Double	上传进度大小
    public int UploadFileCount	;//	是	Int	上传进度数量
    public long UploadFileId	;//	是	Int64	文件添加记录ID
    public long FileID	;//	是	Int64	文件ID
    public int SynchroStorageTotalNum	;//	是	Int	总上传进度数量

    /**
     * Reads must mirror writeToParcel exactly; UploadFileSize is a double, so reading it as a long
     * or an int would misalign the four values after it.
     */
    public UploadFileSuccessRespInfo(Parcel in) {
        UploadFileSize = in.readDouble();
        UploadFileCount = in.readInt();
        UploadFileId = in.readLong();
        FileID = in.readLong();
        SynchroStorageTotalNum = in.readInt();
    }

    public UploadFileSuccessRespInfo() {

    }

    public static final Creator<UploadFileSuccessRespInfo> CREATOR = new Creator<UploadFileSuccessRespInfo>() {
        @Override
        public UploadFileSuccessRespInfo createFromParcel(Parcel in) {
            return new UploadFileSuccessRespInfo(in);
        }

        @Override
        public UploadFileSuccessRespInfo[] newArray(int size) {
            return new UploadFileSuccessRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites an already built instance from a Parcel, using the constructor's read order.
     */
    public void readFromParcel(Parcel in) {
        UploadFileSize = in.readDouble();
        UploadFileCount = in.readInt();
        UploadFileId = in.readLong();
        FileID = in.readLong();
        SynchroStorageTotalNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(UploadFileSize);
        dest.writeInt(UploadFileCount);
        dest.writeLong(UploadFileId);
        dest.writeLong(FileID);
        dest.writeInt(SynchroStorageTotalNum);
    }
}

/*
 * Carries sync progress for an uploaded file together with its size: the size, the total and
 * successful sync counts and the upload file ID, all passed through an Android Parcel. The layout
 * is long, int, int, long with the file ID last, while SynchroStorageResultResInfo puts it first,
 * so the two layouts cannot be read as each other.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class SynchroStorageResultRespInfo implements Parcelable {
    public long FileSize;//文件大小
    public int SynchroStorageTotalNum; //需要同步分配总数量
    public int SynchroSuccessNum; //当前已成功同步的数量
    public long UploadFileId;

    public SynchroStorageResultRespInfo(){}
    public SynchroStorageResultRespInfo(Parcel in) {
        FileSize = in.readLong();
        SynchroStorageTotalNum = in.readInt();
        SynchroSuccessNum = in.readInt();
        UploadFileId = in.readLong();
    }

    public static final Creator<SynchroStorageResultRespInfo> CREATOR = new Creator<SynchroStorageResultRespInfo>() {
        @Override
        public SynchroStorageResultRespInfo createFromParcel(Parcel in) {
            return new SynchroStorageResultRespInfo(in);
        }

        @Override
        public SynchroStorageResultRespInfo[] newArray(int size) {
            return new SynchroStorageResultRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites an existing instance using the constructor's order.
     */
    public void readFromParcel(Parcel in) {
        FileSize = in.readLong();
        SynchroStorageTotalNum = in.readInt();
        SynchroSuccessNum = in.readInt();
        UploadFileId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(FileSize);
        dest.writeInt(SynchroStorageTotalNum);
        dest.writeInt(SynchroSuccessNum);
        dest.writeLong(UploadFileId);
    }
}

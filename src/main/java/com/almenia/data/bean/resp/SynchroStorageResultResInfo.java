/*
 * Reports sync progress for one uploaded file: its long ID, how many sync allocations are needed
 * in total and how many have succeeded so far. The three values are parceled as long, int, int,
 * and readFromParcel refills an existing object in that same order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class SynchroStorageResultResInfo implements Parcelable {
    public long UploadFileId;//文件Id
    public int SynchroStorageTotalNum; //需要同步分配总数量
    public int SynchroSuccessNum; //当前已成功同步的数量

    public SynchroStorageResultResInfo(){}
    public SynchroStorageResultResInfo(Parcel in) {
        UploadFileId = in.readLong();
        // Nothing ties the success count to the total: for example, 3 of 5 is written and read
        // back exactly as 3 and 5, with no range check.
        SynchroStorageTotalNum = in.readInt();
        SynchroSuccessNum = in.readInt();
    }

    public static final Creator<SynchroStorageResultResInfo> CREATOR = new Creator<SynchroStorageResultResInfo>() {
        @Override
        public SynchroStorageResultResInfo createFromParcel(Parcel in) {
            return new SynchroStorageResultResInfo(in);
        }

        @Override
        public SynchroStorageResultResInfo[] newArray(int size) {
            return new SynchroStorageResultResInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        UploadFileId = in.readLong();
        SynchroStorageTotalNum = in.readInt();
        SynchroSuccessNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(UploadFileId);
        dest.writeInt(SynchroStorageTotalNum);
        dest.writeInt(SynchroSuccessNum);
    }
}
